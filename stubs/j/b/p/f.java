package j.b.p;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The shrunk name of androidx.appcompat.widget.AppCompatButton (appcompat, served): the same view.
 */
public class f extends AppCompatButton {

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
