/*
 * Shows a list of MenuItem entries in a RecyclerView. onCreateViewHolder builds each row as a
 * themed text view through MenuItemViewFactory and wraps it in MenuViewHolder, whose click handler
 * passes the row's current adapter position to the ItemClickListener. onBindViewHolder highlights
 * the row whose item id equals selectedId as activated and bold, draws the others in the medium
 * font, and sets each row's text and left icon from the item's resource ids. Nothing in this class
 * rebinds rows when selectedId changes, so rows only show a new value once they are bound again.
 */
package app.navdrawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read on every count and bind, so a change to this list needs a
     * matching notify from the caller.
     */
    public final List<MenuItem> items;

    /**
     * This holds an item id, not a position. It starts at 0, so an item whose id is 0 shows as
     * selected until another value is stored.
     */
    public int selectedId;

    public final ItemClickListener listener;

    /**
     * Finds the title view once when the holder is created and installs the row's click handling.
     */
    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public MenuViewHolder(View view, MenuAdapter adapter) {
            super(view);
            if (view == null) {
                Intrinsics.throwIllegalArgument("itemView");
                throw null;
            } else if (adapter != null) {
                // The row built by MenuItemViewFactory is itself the view with id title, and
                // View.findViewById matches the view it is called on, so this returns the row's
                // root.
                View title = view.findViewById(R.id.title);
                Intrinsics.checkExpressionValueIsNotNull(title, "findViewById(id)");
                TextView textView = (TextView) title;
                this.titleView = textView;
                final class ViewHolderClickAction extends Lambda implements Function1 {

                    @Override
                    public Object invoke(Object obj) {
                        View clicked = (View) obj;
                        // NO_POSITION is never passed on, so the listener only gets other
                        // positions.
                        int adapterPosition = MenuViewHolder.this.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            adapter.listener.onItemClick(adapterPosition);
                        }
                        return Unit.INSTANCE;
                    }

                    ViewHolderClickAction() {
                        super(1);
                    }
                }
                ViewHolderClickAction viewHolderClickAction = new ViewHolderClickAction();
                // MenuClickListener passes the clicked view to the lambda, which then reads the
                // position at click time, not at bind time.
                view.setOnClickListener(new MenuClickListener(viewHolderClickAction));
            } else {
                Intrinsics.throwIllegalArgument("adapter");
                throw null;
            }
        }
    }

    /**
     * Builds one row: a single text view, not wrapped in a layout, styled by the MenuItem theme.
     */
    public static final class MenuItemViewFactory implements AnkoComponent<ViewGroup> {

        public View createView(AnkoContext<? extends ViewGroup> ui) {
            if (ui == null) {
                Intrinsics.throwIllegalArgument("ui");
                throw null;
            }
            Context context;
            if (ui instanceof ViewGroup) {
                context = ((ViewGroup) ui).getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "manager.context");
            } else {
                if (!(ui instanceof AnkoContext)) {
                    throw new AnkoException(ui + " is the wrong parent");
                }
                context = ((AnkoContextImpl) ui).ctx;
            }
            // Reuses the context when it already is an AnkoContextThemeWrapper for MenuItem, otherwise wraps it once.
            Context themedContext = !(context instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) context).theme != R.style.MenuItem
                    ? new AnkoContextThemeWrapper(context, R.style.MenuItem) : context;
            AppCompatTextView textView = new AppCompatTextView(themedContext);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setId(R.id.title);
            Context heightContext = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(heightContext, "context");
            // A 64dp minimum height is 128px at density 2.0; centred gravity keeps the text
            // vertically in the middle of taller rows.
            textView.setMinHeight(DimensionsKt.dip(heightContext, 64));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            Context leftContext = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(leftContext, "context");
            CustomViewPropertiesKt.setLeftPadding(textView, DimensionsKt.dip(leftContext, 16));
            Context rightContext = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(rightContext, "context");
            CustomViewPropertiesKt.setRightPadding(textView, DimensionsKt.dip(rightContext, 16));
            Context paddingContext = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(paddingContext, "context");
            // This 16dp is the gap between the left icon set in onBindViewHolder and the title
            // text.
            textView.setCompoundDrawablePadding(DimensionsKt.dip(paddingContext, 16));
            textView.setBackgroundResource(R.drawable.clickable_background);
            // In onCreateViewHolder the AnkoContext is made with false, so the row is handed back
            // unattached and the RecyclerView adds it itself.
            if (ui instanceof ViewGroup) {
                ((ViewGroup) ui).addView(textView);
            } else if (ui instanceof AnkoContext) {
                ui.addView(textView, null);
            } else {
                throw new AnkoException(ui + " is the wrong parent");
            }
            return textView;
        }
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        Typeface typeface = null;
        if (holder == null) {
            Intrinsics.throwIllegalArgument("holder");
            throw null;
        }
        // Selection is decided by comparing ids, so two items sharing the selected id would both
        // be highlighted.
        MenuItem item = items.get(position);
        boolean selected;
        if (items.get(position).id == selectedId) {
            selected = true;
        } else {
            selected = false;
        }
        if (item == null) {
            Intrinsics.throwIllegalArgument("menuItem");
            throw null;
        }
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The activated flag is written on every bind, false included, so a recycled row that
        // showed the selected item earlier loses its highlight.
        view.setActivated(selected);
        TextView textView;
        if (selected) {
            textView = holder.titleView;
            View boldItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(boldItemView, "itemView");
            Context context = boldItemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // A missing font resource throws NotFoundException; the catch leaves the typeface
            // null, so the fallback just below takes over.
            try {
                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.bold);
            } catch (Resources.NotFoundException ignored) {
            }
            if (typeface == null) {
                typeface = Typeface.DEFAULT_BOLD;
                Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.DEFAULT_BOLD");
            }
        } else {
            textView = holder.titleView;
            View mediumItemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(mediumItemView, "itemView");
            Context mediumContext = mediumItemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(mediumContext, "itemView.context");
            try {
                typeface = androidx.core.content.res.ResourcesCompat.getFont(mediumContext, R.font.medium);
            } catch (Resources.NotFoundException ignored) {
            }
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
                Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.DEFAULT");
            }
        }
        // The typeface is also reset on every bind, which undoes bold left behind on a recycled
        // row.
        textView.setTypeface(typeface);
        // Both title and icon are resource ids; an icon of 0 leaves the row with no left drawable.
        Sdk25PropertiesKt.setTextResource(holder.titleView, item.title);
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            MenuItemViewFactory factory = new MenuItemViewFactory();
            AnkoContext.Companion companion = AnkoContext.Companion;
            Context context = viewGroup.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            View view = factory.createView(companion.create(context, viewGroup, false));
            return new MenuViewHolder(view, this);
        }
        Intrinsics.throwIllegalArgument("parent");
        throw null;
    }

    /**
     * Both arguments are required; a null one throws IllegalArgumentException naming that
     * parameter.
     */
    public MenuAdapter(List<MenuItem> items, ItemClickListener listener) {
        super();
        if (items == null) {
            Intrinsics.throwIllegalArgument("items");
            throw null;
        } else if (listener != null) {
            this.items = items;
            this.listener = listener;
        } else {
            Intrinsics.throwIllegalArgument("listener");
            throw null;
        }
    }
}
