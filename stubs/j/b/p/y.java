package j.b.p;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The shrunk name of androidx.appcompat.widget.AppCompatTextView (appcompat, served): the same view.
 */
public class y extends AppCompatTextView {

    public y(Context context) {
        super(context);
    }
}
