/*
 * Checks that the open log screen shows lines logged from another thread after it opened, and
 * colours them by level. The logging thread is joined before the main looper is idled, so both log
 * calls have returned before the text is read.
 */
package app.logview;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import com.ellevan.secure.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import p.log.Logger;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Test
    public void showsLinesLoggedWhileOpenColouredByLevel() throws Exception {
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        // The engine logs from its own threads.
        Thread engine = new Thread(() -> {
            Logger.info("P: Initialization Sequence Completed");
            Logger.error("P: Connection reset");
        });
        engine.start();
        engine.join();
        // Runs the main looper for a simulated second, so any work queued for the TextView,
        // including posts from the logging thread, runs before the view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView log = activity.findViewById(R.id.log);
        String text = log.getText().toString();
        assertTrue(text.contains("P: Initialization Sequence Completed"));
        assertTrue(text.contains("P: Connection reset"));
        Spanned spanned = (Spanned) log.getText();
        // The info line and the error line must differ in colour. Each offset is where that line
        // starts in the shown text.
        assertNotEquals(color(spanned, text.indexOf("P: Initialization")), color(spanned, text.indexOf("P: Connection")));
    }

    private static int color(Spanned text, int at) {
        // Takes the first span that covers the single character at the offset. If no span covers
        // it, indexing the empty array throws and the test fails.
        return text.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }
}
