/*
 * Takes the state name out of one comma-separated state line and sets ConnectionState by that
 * name.
 */
package app.parser;

import app.state.ConnectionState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateLineParser {
    public final void parseState(String line) {
        if (line == null) {
            Intrinsics.throwIllegalArgument("text");
            throw null;
        }
        // The state name is the second comma-separated field of the line.
        int start = StringsKt.indexOf(line, ',', 0, false) + 1;
        ConnectionState.Companion.setStateByName(
                line.substring(start,
                        StringsKt.indexOf(line, ',', start, false)));
    }
}
