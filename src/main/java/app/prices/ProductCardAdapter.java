/*
 * Shows product cards in a RecyclerView. onCreateViewHolder builds each card with
 * ProductCardBuilder and wraps it in a ProductViewHolder, which finds the child views and routes
 * taps on the card and order button to callbacks as adapter positions. onBindViewHolder fills a
 * holder from products at its position, picking colour, check mark and button background by
 * cycling resource arrays. A position in selectedPositions is shown activated and expanded, and it
 * also changes getItemViewType, so selected and unselected cards use separate view types.
 */
package app.prices;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ping.ProductInfo;
import app.ui.layout.ActionClickListener;

import com.ellevan.secure.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.ProductViewHolder> {

    /**
     * Receives the adapter position when a card's order button is tapped; every holder gets this
     * same callback.
     */
    public final Function1<Integer, Unit> onButtonClick;

    /**
     * Positions shown as selected, read by bind and getItemViewType; as a set it ignores
     * duplicates and keeps insertion order.
     */
    public final Set<Integer> selectedPositions;

    /**
     * Backing data, read by position; it starts empty, so the list shows nothing until it is
     * replaced.
     */
    public List<ProductInfo> products;

    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise.
     */
    @Nullable
    public RecyclerView recyclerView;

    public ProductCardAdapter(@NotNull Function1<? super Integer, Unit> onButtonClick) {
        Intrinsics.checkParameterIsNotNull(onButtonClick, "onButtonClick");
        this.onButtonClick = (Function1<Integer, Unit>) onButtonClick;
        this.products = (List) EmptyList.INSTANCE;
        this.selectedPositions = new LinkedHashSet();
    }

    /**
     * Caches a card's child views and, when built, sends taps on the background and the order
     * button to the given callbacks as adapter positions.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView subtitleView;

        public final TextView prefixView;

        public final TextView priceView;

        public final View backgroundView;

        public final TextView infoView;

        public final ViewGroup descriptionContainer;

        public final View descriptionView;

        public final Button orderButton;

        public final View expandedLayout;

        /**
         * Every lookup is checked, so a card layout missing any of these ids fails here rather
         * than later during bind.
         */
        public ProductViewHolder(@NotNull View itemView, @NotNull Function1<? super Integer, Unit> onItemClick,
                @NotNull Function1<? super Integer, Unit> onButtonClick) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
            Intrinsics.checkParameterIsNotNull(onButtonClick, "onButtonClick");
            View title = itemView.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "findViewById(id)");
            this.titleView = (TextView) title;
            View subtitle = itemView.findViewById(R.id.subtitle);
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "findViewById(id)");
            this.subtitleView = (TextView) subtitle;
            View prefix = itemView.findViewById(R.id.prefix);
            Intrinsics.checkExpressionValueIsNotNull(prefix, "findViewById(id)");
            this.prefixView = (TextView) prefix;
            View price = itemView.findViewById(R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(price, "findViewById(id)");
            this.priceView = (TextView) price;
            View background = itemView.findViewById(R.id.background);
            Intrinsics.checkExpressionValueIsNotNull(background, "findViewById(id)");
            this.backgroundView = background;
            View info = itemView.findViewById(R.id.info);
            Intrinsics.checkExpressionValueIsNotNull(info, "findViewById(id)");
            this.infoView = (TextView) info;
            View descriptionContainer = itemView.findViewById(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(descriptionContainer, "findViewById(id)");
            this.descriptionContainer = (ViewGroup) descriptionContainer;
            // Uses the same id as the container above, so both fields hold one view; bind's
            // visibility change applies to the container of description lines.
            View description = itemView.findViewById(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(description, "findViewById(id)");
            this.descriptionView = description;
            View orderButton = itemView.findViewById(R.id.order_now);
            Intrinsics.checkExpressionValueIsNotNull(orderButton, "findViewById(id)");
            this.orderButton = (Button) orderButton;
            View expandedLayout = itemView.findViewById(R.id.expanded_layout);
            Intrinsics.checkExpressionValueIsNotNull(expandedLayout, "findViewById(id)");
            this.expandedLayout = expandedLayout;
            // Variant 0 reads this holder's adapter position and passes it to onItemClick,
            // dropping taps while the holder has no position.
            this.backgroundView.setOnClickListener(new ActionClickListener(new ViewClickAction(0, this, onItemClick)));
            // Variant 1 does the same for the order button and forwards to onButtonClick.
            this.orderButton.setOnClickListener(new ActionClickListener(new ViewClickAction(1, this, onButtonClick)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NotNull ProductViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position must be below getItemCount; if products changes without a matching notify,
        // get can throw IndexOutOfBoundsException.
        ProductInfo productInfo = (ProductInfo) this.products.get(position);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Context context = itemView.getContext();
        // Selection is keyed by index, so if products is reordered it stays with the position, not
        // the product.
        boolean selected = this.selectedPositions.contains(Integer.valueOf(position));
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        TypedArray cardColors = context.getResources().obtainTypedArray(R.array.product_card_colors);
        Intrinsics.checkExpressionValueIsNotNull(cardColors, "context.resources.obtain\u2026rray.product_card_colors)");
        // The colour cycles through the array: with 4 colours, position 5 uses index 5 % 4 = 1. An
        // empty array would make the modulo throw ArithmeticException.
        int colorRes = cardColors.getResourceId(position % cardColors.length(), 0);
        // Recycled as soon as the id is read, as TypedArray requires.
        cardColors.recycle();
        int color = ContextCompat.getColor(context, colorRes);
        TypedArray checkMarks = context.getResources().obtainTypedArray(R.array.check_marks);
        Intrinsics.checkExpressionValueIsNotNull(checkMarks, "context.resources.obtain\u2026rray(R.array.check_marks)");
        // Check marks cycle by position the same way, independent of how many colours there are.
        int checkMarkRes = checkMarks.getResourceId(position % checkMarks.length(), 0);
        checkMarks.recycle();
        TypedArray buttonBackgrounds = context.getResources().obtainTypedArray(R.array.button_backgrounds);
        Intrinsics.checkExpressionValueIsNotNull(buttonBackgrounds, "context.resources.obtain\u2026array.button_backgrounds)");
        int buttonBackgroundRes = buttonBackgrounds.getResourceId(position % buttonBackgrounds.length(), 0);
        buttonBackgrounds.recycle();
        Intrinsics.checkParameterIsNotNull(productInfo, "product");
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The activated state lets state-list drawables in the card show selection.
        view.setActivated(selected);
        holder.titleView.setText(productInfo.getTitle());
        holder.subtitleView.setText(productInfo.getSubtitle());
        holder.prefixView.setText(productInfo.getPrefix());
        holder.priceView.setText(productInfo.getPrice());
        holder.backgroundView.setBackgroundColor(color);
        holder.infoView.setText(productInfo.getInfo());
        // Holders are reused, so rows added by an earlier bind must be removed or they would pile
        // up.
        holder.descriptionContainer.removeAllViews();
        // An empty description hides the section; otherwise one row is built for each line.
        if (productInfo.getDescription().length() > 0) {
            // Splits on newlines only and keeps empty pieces: "a\nb\n" gives three lines, and the
            // last, empty one still gets a row and check mark.
            List<String> lines = StringsKt.split(productInfo.getDescription(), new String[]{"\n"}, false, 0);
            // Each description line may contain HTML markup; only its plain text is shown
            ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
            for (String line : lines) {
                // Uses FROM_HTML_MODE_LEGACY on API 24 and newer and the one-argument form below
                // that.
                texts.add((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(line)).toString());
            }
            for (String text : texts) {
                ViewGroup parent = holder.descriptionContainer;
                Context parentContext = parent.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parentContext, "parent.context");
                // Each row gets its own AnkoContextImpl, which is not set as content; it holds the
                // single text view and hands it back through getView.
                AnkoContextImpl<Context> ankoContext = new AnkoContextImpl<>(parentContext, parentContext, false);
                // Wraps the context in the ProductCardDescription style, so the text view takes
                // its look from that theme.
                Context themedContext = AnkoInternals.INSTANCE.wrapContextIfNeeded(ankoContext.getCtx(),
                        R.style.ProductCardDescription);
                AppCompatTextView textView = new AppCompatTextView(themedContext);
                textView.setText(text);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(MATCH_PARENT,
                        WRAP_CONTENT);
                Context topMarginContext = textView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(topMarginContext, "context");
                // 14dp is converted by screen density, for example to 28px at density 2.0.
                layoutParams.topMargin = DimensionsKt.dip(topMarginContext, 14);
                textView.setLayoutParams(layoutParams);
                Context drawablePaddingContext = textView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(drawablePaddingContext, "context");
                textView.setCompoundDrawablePadding(DimensionsKt.dip(drawablePaddingContext, 10));
                // The check mark for this position sits to the left of the text at its intrinsic
                // size, 10dp from the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(checkMarkRes, 0, 0, 0);
                ankoContext.addView(textView, null);
                parent.addView(ankoContext.getView());
            }
            // Shown again, because an earlier bind of this holder may have hidden it.
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        holder.orderButton.setBackgroundResource(buttonBackgroundRes);
        // Set in both directions because holders are reused across selected and unselected
        // positions.
        holder.expandedLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // The card is built without being attached to the parent, since RecyclerView adds it
        // itself. viewType is not read here, so both view types get the same layout and differ
        // only in how bind sets them up.
        return new ProductViewHolder(
                new ProductCardBuilder().createView(
                        AnkoContext.Companion.create(context, parent, false)),
                new ItemClickFunction(this), this.onButtonClick);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // Cleared so the adapter no longer holds the detached RecyclerView.
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Selected positions get type 1 and the rest type 0; RecyclerView reuses a holder only for
        // a position of the same type.
        return this.selectedPositions.contains(Integer.valueOf(position)) ? 1 : 0;
    }
}
