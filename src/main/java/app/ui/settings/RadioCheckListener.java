/*
 * Adapts RadioGroup check changes to a Kotlin two-argument function, passing the group and the
 * checked id boxed as an Integer on every change.
 */
package app.ui.settings;

import android.widget.RadioGroup;

import kotlin.jvm.functions.Function2;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Function2 callback;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.callback.invoke(group, Integer.valueOf(checkedId));
    }

    public RadioCheckListener(Function2 callback) {
        this.callback = callback;
    }
}
