/*
 * Shows log records as colored lines in a scrolling text view while the activity is started.
 * onCreate builds the views through LogLayout and finds them by id. onStart writes three header
 * lines and registers with the logger, and onStop unregisters and clears the text. Each record
 * reaches onLogRecord, which moves to the UI thread, colors the line by its level and scrolls to
 * the end if the view was already at the bottom.
 */
package app.logview;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ellevan.secure.R;

import org.jetbrains.anko.AnkoContext;

public final class LogActivity extends AppCompatActivity implements LogLayout.Host, p.log.LogListener {

    public TextView logView;
    public ScrollView scrollView;

    /**
     * The record's level picks the color and its message supplies the text.
     */
    @Override
    public void onLogRecord(final p.log.LogRecord logRecord) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A new builder is made for each record, so length below is 0 and the span starts
                // at the first character.
                SpannableStringBuilder builder = new SpannableStringBuilder();

                int color = levelColor(logRecord.level);

                ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(
                        color
                    );

                int length = builder.length();
                builder.append(logRecord.message).append(System.getProperty("line.separator"));
                // The span covers both the message and the line separator, so the whole line,
                // including its break, takes the level's color.
                builder.setSpan(
                    colorSpan,
                    length,
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                SpannedString spanned = new SpannedString(builder);
                // This is read before the append, because the longer text can make the view
                // scrollable even when it was at the bottom.
                boolean canScrollDown = scrollView.canScrollVertically(1);
                logView.append(spanned);
                // Keep following the end of the log when it was already shown.
                if (!canScrollDown) {
                    // The scroll is posted so it runs after the appended text has been laid out.
                    // Otherwise it would stop short of the new line.
                    scrollView.post(new Runnable() {
                        @Override
                        public final void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * The level is mapped to an opaque ARGB color. DEBUG, INFO and WARN each get their own value,
     * ERROR and ASSERT share one, and any other level, such as VERBOSE, gets the last one. For
     * example, WARN gives 0xFFDE935F. The casts keep the bits as a negative int.
     */
    public final int levelColor(int level) {
        return (int) (level != Log.DEBUG
                ? level != Log.INFO ? level != Log.WARN ? level != Log.ERROR && level != Log.ASSERT ? 0xFFC5C8C6L : 0xFFA54242L : 0xFFDE935FL : 0xFF8C9440L
                : 0xFF5F819DL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag makes AnkoContext set the built view as the content, so the findViewById
        // calls below can find the ids set in LogLayout.
        new LogLayout().createView(AnkoContext.Companion.create(this, this, true));
        logView = findViewById(R.id.log);
        scrollView = findViewById(R.id.scroll);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the UI thread runOnUiThread runs at once, so these lines are in the view before
        // addListener is called.
        onLogRecord(new p.log.LogRecord(Log.VERBOSE, "com.example.app"));
        onLogRecord(new p.log.LogRecord(Log.VERBOSE, "debug: false"));
        onLogRecord(new p.log.LogRecord(Log.VERBOSE, "version: 2.2.2.20011913"));
        p.log.Logger.INSTANCE.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        p.log.Logger.INSTANCE.removeListener(this);
        // Clearing the text means the next onStart begins with only its header lines.
        logView.setText(null);
    }
}
