/*
 * Builds the server-list popup as a RelativeLayout: a title, a close button at top right, a frame
 * wrapping a RecyclerView bound to the adapter, and an info line at the bottom. favoritesMode
 * picks the title and info strings and the info text's look. Utils.isTabletUserInterface picks the
 * title placement, the close icon and the frame width. Sibling rules point at the close, title,
 * frame and info ids that createView sets itself, so those ids must stay set and distinct. The
 * close button dismisses the owning ServerListFragment through a CloseAction wrapped in a
 * FunctionClickListener.
 */
package app.serverlist;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;

public final class ServerListLayout implements AnkoComponent<ServerListFragment> {
    /**
     * Bound to the RecyclerView in createView; this class only attaches it.
     */
    public final ServerAdapter adapter;
    /**
     * True for the favorites list: it swaps the title and info strings and hides the info text.
     */
    public final boolean favoritesMode;

    /**
     * A null adapter stops construction with an argument error naming adapter, before any field is
     * set.
     */
    public ServerListLayout(ServerAdapter serverAdapter, boolean favoritesMode) {
        if (serverAdapter == null) {
            Intrinsics.throwIllegalArgument("adapter");
            throw null;
        }
        this.adapter = serverAdapter;
        this.favoritesMode = favoritesMode;
    }

    /**
     * Builds a fresh tree on each call. The host must be non-null, and its owner must be a
     * ServerListFragment for the close action to work.
     */
    public View createView(AnkoContext<? extends ServerListFragment> screenHost) {
        if (screenHost == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // A ViewGroup host lends its own context and later receives the root directly; any other
        // host supplies ctx as an AnkoContextImpl.
        boolean hostIsViewGroup = screenHost instanceof ViewGroup;
        Context ctx;
        if (hostIsViewGroup) {
            ctx = ((ViewGroup) screenHost).getContext();
            Intrinsics.checkExpressionValueIsNotNull(ctx, "manager.context");
        } else {
            ctx = ((AnkoContextImpl) screenHost).ctx;
        }
        if (ctx == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The factory yields an Anko _RelativeLayout, which the cast below relies on.
        View rootView = layoutFactory.invoke(ctx);
        _RelativeLayout screenLayout = (_RelativeLayout) rootView;
        // The root fills its parent in both directions.
        screenLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Chosen here but applied only after the title view exists.
        int titleRes = this.favoritesMode ? R.string.favorite_servers : R.string.all_servers;
        Context layoutContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(layoutContext, "manager.context");
        if (layoutContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // Reuse the context when it already carries the popup title theme
        Context themedContext = !(layoutContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) layoutContext).theme != R.style.PopupWindowTitle
                ? new AnkoContextThemeWrapper(layoutContext, R.style.PopupWindowTitle) : layoutContext;
        // Built on the themed context, so attributes from the PopupWindowTitle style reach the
        // title's text.
        AppCompatTextView title = new AppCompatTextView(themedContext);
        title.setId(R.id.title);
        title.setGravity(Gravity.CENTER);
        title.setText(titleRes);
        // Added before the close button it may align with; RelativeLayout resolves id rules at
        // measure time, so sibling order does not break them.
        screenLayout.addView(title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // In the first branch the title takes the close button's top and
        // bottom edges (ALIGN_TOP, ALIGN_BOTTOM), so both share one row. Otherwise it is pinned to
        // the parent top (ALIGN_PARENT_TOP).
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The tablet checks and the drawable, font and divider lookups below all read ctx from
        // this cast, so the host must be an AnkoContextImpl.
        AnkoContextImpl host = (AnkoContextImpl) screenHost;
        if (Utils.isTabletUserInterface(host.ctx)) {
            titleParams.addRule(RelativeLayout.ALIGN_TOP, R.id.close);
            titleParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.close);
        } else {
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            Context titleContext = screenLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleContext, "context");
            // setMargin applies 16dp to all four sides; dip scales by display density, e.g. 16
            // becomes 32 px at density 2.0.
            CustomLayoutPropertiesKt.setMargin(titleParams, DimensionsKt.dip(titleContext, 16));
        }
        title.setLayoutParams(titleParams);
        Function1<Context, ImageView> imageViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context closeContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(closeContext, "manager.context");
        if (closeContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View closeView = imageViewFactory.invoke(closeContext);
        ImageView close = (ImageView) closeView;
        close.setId(R.id.close);
        // CloseAction keeps the host; on click it casts the host's owner to ServerListFragment and
        // dismisses it.
        CloseAction closeAction = new CloseAction(screenHost, this);
        // FunctionClickListener passes the clicked view to CloseAction, whose Unit result
        // satisfies the listener's non-null check.
        close.setOnClickListener(new FunctionClickListener(closeAction));
        close.setBackgroundResource(R.drawable.clickable_background);
        Context paddingContext = close.getContext();
        Intrinsics.checkExpressionValueIsNotNull(paddingContext, "context");
        // One 16dp value pads every side, widening the clickable background around the icon.
        int padding = DimensionsKt.dip(paddingContext, 16);
        close.setPadding(padding, padding, padding, padding);
        // Tablets get ic_close_circle by resource id, while phones load ic_close through
        // AppCompatResources; this is the same test that placed the title.
        if (Utils.isTabletUserInterface(host.ctx)) {
            close.setImageResource(R.drawable.ic_close_circle);
        } else {
            close.setImageDrawable(AppCompatResources.getDrawable(host.ctx, R.drawable.ic_close));
        }
        if (closeView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        screenLayout.addView(closeView);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Top-right corner; the tablet title shares this row through ALIGN_TOP and ALIGN_BOTTOM.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeView.setLayoutParams(closeParams);
        Function1<Context, _FrameLayout> frameFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        Context frameContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(frameContext, "manager.context");
        if (frameContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View frameView = frameFactory.invoke(frameContext);
        _FrameLayout frame = (_FrameLayout) frameView;
        // The info text's ALIGN_LEFT and ALIGN_RIGHT rules need this id; without it createView
        // throws AnkoException.
        frame.setId(R.id.frame);
        Function1<Context, _RecyclerView> recyclerViewFactory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
        Context listContext = frame.getContext();
        Intrinsics.checkExpressionValueIsNotNull(listContext, "manager.context");
        if (listContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // Created on the frame's context, since the frame becomes its parent.
        View listView = recyclerViewFactory.invoke(listContext);
        _RecyclerView recyclerView = (_RecyclerView) listView;
        // VERTICAL draws the divider between stacked rows, which matches the LinearLayoutManager
        // below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(host.ctx, DividerItemDecoration.VERTICAL);
        Drawable divider = AppCompatResources.getDrawable(host.ctx, R.drawable.server_list_divider);
        // A missing server_list_divider drawable ends the build with a NullPointerException rather
        // than a list without dividers.
        if (divider == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(this.adapter);
        // LinearLayoutManager defaults to vertical scrolling, with one row per adapter item.
        recyclerView.setLayoutManager(new LinearLayoutManager(host.ctx));
        recyclerView.setBackgroundResource(R.drawable.server_list_background);
        if (listView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        frame.addView(listView);
        // Full width, wrapped height, gravity TOP, so a short list sits at the top of the
        // frame rather than centering.
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        listParams.gravity = Gravity.TOP;
        listView.setLayoutParams(listParams);
        if (frameView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        screenLayout.addView(frameView);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        frameParams.height = WRAP_CONTENT;
        // Either a fixed width derived from 340 or MATCH_PARENT. The choice uses the same
        // check that places the title and picks the close icon.
        Context frameWidthContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(frameWidthContext, "context");
        // Tablet example: at density 2.0 the frame is 680 px wide and centered by a later rule.
        // Phones use the full width less the 18dp side margins.
        frameParams.width = Utils.isTabletUserInterface(host.ctx) ? DimensionsKt.dip(frameWidthContext, 340) : MATCH_PARENT;
        // With BELOW title and ABOVE info both set, RelativeLayout fixes both vertical edges, so
        // the frame spans the gap between them instead of wrapping its content.
        frameParams.addRule(RelativeLayout.ABOVE, R.id.info);
        Context bottomMarginContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bottomMarginContext, "context");
        // 14dp keeps the frame clear of the info text below it.
        frameParams.bottomMargin = DimensionsKt.dip(bottomMarginContext, 14);
        Context sideMarginContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(sideMarginContext, "context");
        CustomLayoutPropertiesKt.setHorizontalMargin(frameParams, DimensionsKt.dip(sideMarginContext, 18));
        frameParams.addRule(RelativeLayout.BELOW, R.id.title);
        frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // When an anchor is GONE, the parent is used instead. In favorites mode the info text is
        // GONE, so ABOVE info falls back to the parent's bottom edge.
        frameParams.alignWithParent = true;
        frameView.setLayoutParams(frameParams);
        Function1<Context, TextView> textViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
        Context infoContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(infoContext, "manager.context");
        if (infoContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View infoView = textViewFactory.invoke(infoContext);
        TextView info = (TextView) infoView;
        info.setId(R.id.info);
        // ic_info sits at the left of the text, 16dp away from it.
        info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0);
        Context drawablePaddingContext = info.getContext();
        Intrinsics.checkExpressionValueIsNotNull(drawablePaddingContext, "context");
        info.setCompoundDrawablePadding(DimensionsKt.dip(drawablePaddingContext, 16));
        // Favorites mode centers the text and hides it. Otherwise it is start-top aligned and
        // visible.
        info.setGravity(this.favoritesMode ? Gravity.CENTER : Gravity.TOP | Gravity.START);
        info.setText(this.favoritesMode ? R.string.favorites_info : R.string.server_list_info);
        // The font is loaded from host.ctx; the setTextSize values below are in scaled pixels.
        info.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(host.ctx, R.font.regular));
        CustomViewPropertiesKt.setTextColorResource(info, R.color.white);
        info.setTextSize(this.favoritesMode ? 18.0F : 14.0F);
        info.setVisibility(this.favoritesMode ? View.GONE : View.VISIBLE);
        if (infoView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        screenLayout.addView(infoView);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        Context infoBottomMarginContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(infoBottomMarginContext, "context");
        // 8dp lifts the text off the bottom edge, and the 18dp side margins match the frame's.
        infoParams.bottomMargin = DimensionsKt.dip(infoBottomMarginContext, 8);
        Context infoMarginContext = screenLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(infoMarginContext, "context");
        CustomLayoutPropertiesKt.setHorizontalMargin(infoParams, DimensionsKt.dip(infoMarginContext, 18));
        // Always pinned to the parent bottom. Outside favorites mode it takes the frame's left and
        // right edges (ALIGN_LEFT, ALIGN_RIGHT). That needs the frame's id, and an unset id (NO_ID)
        // throws.
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (this.favoritesMode) {
            infoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            // ALIGN_LEFT adds the info's own left margin to the frame's left edge. On phones the
            // text therefore starts 18dp inside the frame, 36dp from the root's padding edge.
            int startId = frameView.getId();
            if (startId == View.NO_ID) {
                throw new AnkoException("Id is not set for " + frameView);
            }
            infoParams.addRule(RelativeLayout.ALIGN_LEFT, startId);
            int endId = frameView.getId();
            if (endId == View.NO_ID) {
                throw new AnkoException("Id is not set for " + frameView);
            }
            infoParams.addRule(RelativeLayout.ALIGN_RIGHT, endId);
        }
        infoView.setLayoutParams(infoParams);
        if (rootView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // Uses the host kind found at the start: a ViewGroup takes the root as a child, otherwise
        // the Anko context takes it with null params.
        if (hostIsViewGroup) {
            ((ViewGroup) screenHost).addView(rootView);
        } else {
            screenHost.addView(rootView, null);
        }
        // Returns the root just handed to the host.
        return rootView;
    }
}
