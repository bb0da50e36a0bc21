/*
 * Builds the log screen in code: a padded ScrollView with id scroll that holds one monospace,
 * selectable TextView with id log. It then attaches the ScrollView to the given AnkoContext.
 * LogActivity ignores the returned view and finds both views by these ids.
 */
package app.logview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellevan.secure.R;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko._ScrollView;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.DimensionsKt;

public final class LogLayout implements AnkoComponent<LogLayout.Host> {

    public interface Host {}

    @Override
    public View createView(AnkoContext<? extends Host> ui) {
        Function1<Context, ? extends _ScrollView> scrollViewFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getSCROLL_VIEW();
        // Both the context and the attach step depend on whether ui is itself a ViewGroup, so this
        // is checked once and used twice.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ui.getCtx();
        }
        _ScrollView scrollView = scrollViewFactory.invoke(context);
        scrollView.setId(R.id.scroll);
        scrollView.setFillViewport(true);
        scrollView.setKeepScreenOn(true);
        // Together with the padding, this lets the text scroll through the padded edge instead of
        // being cut off at it.
        scrollView.setClipToPadding(false);
        // dip converts 8 dp to pixels for the device density. At density 2.0, this gives 16 pixels
        // on every side.
        int padding = DimensionsKt.dip(scrollView.getContext(), 8);
        scrollView.setPadding(padding, padding, padding, padding);
        scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        Function1<Context, TextView> textViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
        TextView textView = textViewFactory.invoke(scrollView.getContext());
        textView.setFitsSystemWindows(true);
        textView.setId(R.id.log);
        textView.setTextSize(14f);
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        // The full width with wrapped height lets the text view grow past the screen, which is
        // what makes the ScrollView scroll.
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        if (isViewGroup) {
            ((ViewGroup) ui).addView(scrollView);
        } else {
            // Passing null as the layout params leaves the sizing to the parent's defaults.
            ui.addView(scrollView, null);
        }
        return scrollView;
    }
}
