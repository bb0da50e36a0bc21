package app.client.ui.screen.layout;

import android.view.View;

import org.jetbrains.anko.AnkoContext;

/**
 * What one rule of the main screen's tablet constraint set (ViewConstraintsBlock) reads: the view it
 * constrains and the ids of the views it is placed against.
 */
public final class LayoutViews {
    /** The view this rule constrains. */
    public final View view;
    /** The left bar: the title sits right of it, the menu below it. */
    public final int anchorId;
    /** The title: the custom toolbar covers it, main content and toolbar shadow go below it. */
    public final int containerId;
    /** The menu, whose right edge the menu shadow follows. */
    public final int sideId;
    /** The screen's AnkoContext. */
    public final AnkoContext item;

    public LayoutViews(View view, int anchorId, int containerId, int sideId, AnkoContext item) {
        this.view = view;
        this.anchorId = anchorId;
        this.containerId = containerId;
        this.sideId = sideId;
        this.item = item;
    }
}
