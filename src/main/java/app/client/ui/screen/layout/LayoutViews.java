package app.client.ui.screen.layout;

import android.view.View;

import org.jetbrains.anko.AnkoContext;

/**
 * What one rule of the main screen's tablet constraint set (TabletViewConstraints) reads: the view it
 * constrains and the ids of the views it is placed against.
 */
public final class LayoutViews {
    /** The view this rule constrains. */
    public final View view;
    /** The left bar: the title sits right of it, the menu below it. */
    public final int leftBarId;
    /** The title: the custom toolbar covers it, main content and toolbar shadow go below it. */
    public final int titleId;
    /** The menu, whose right edge the menu shadow follows. */
    public final int menuId;
    /** The screen's AnkoContext. */
    public final AnkoContext ui;

    public LayoutViews(View view, int leftBarId, int titleId, int menuId, AnkoContext ui) {
        this.view = view;
        this.leftBarId = leftBarId;
        this.titleId = titleId;
        this.menuId = menuId;
        this.ui = ui;
    }
}
