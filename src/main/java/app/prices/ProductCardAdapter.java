package app.prices;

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

/**
 * Binds ProductInfo items to cards. A card tap reports the tapped position to ItemClickFunction,
 * and a tap on the order button reports it to onButtonClick.
 */
public final class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.ProductViewHolder> {

    public final Function1<Integer, Unit> onButtonClick;

    /**
     * Stores adapter positions, not products, so a selection stays on the same index when products
     * is replaced. A selected position shows its expanded layout, is drawn activated and gets view
     * type 1.
     */
    public final Set<Integer> selectedPositions;

    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    public List<ProductInfo> products;

    /**
     * Non-null only while attached. It is set in onAttachedToRecyclerView and cleared in
     * onDetachedFromRecyclerView.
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
     * Every id looked up here must exist in the built card and have the cast type, or construction
     * throws.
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

        public ProductViewHolder(@NotNull View itemView, @NotNull Function1<? super Integer, Unit> onItemClick,
                @NotNull Function1<? super Integer, Unit> onButtonClick) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
            Intrinsics.checkParameterIsNotNull(onButtonClick, "onButtonClick");
            View findViewById = itemView.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(id)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.subtitle);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(id)");
            this.subtitleView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.prefix);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(id)");
            this.prefixView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "findViewById(id)");
            this.priceView = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.background);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "findViewById(id)");
            this.backgroundView = findViewById5;
            View findViewById6 = itemView.findViewById(R.id.info);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "findViewById(id)");
            this.infoView = (TextView) findViewById6;
            // descriptionContainer and descriptionView are the same R.id.description view. Rows
            // are added to it, and its visibility is toggled through the second field.
            View findViewById7 = itemView.findViewById(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "findViewById(id)");
            this.descriptionContainer = (ViewGroup) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(findViewById8, "findViewById(id)");
            this.descriptionView = findViewById8;
            View findViewById9 = itemView.findViewById(R.id.order_now);
            Intrinsics.checkExpressionValueIsNotNull(findViewById9, "findViewById(id)");
            this.orderButton = (Button) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.expanded_layout);
            Intrinsics.checkExpressionValueIsNotNull(findViewById10, "findViewById(id)");
            this.expandedLayout = findViewById10;
            // The card background and the order button each report the holder's current adapter
            // position to their own callback.
            this.backgroundView.setOnClickListener(new ActionClickListener(new ViewClickAction(0, this, onItemClick)));
            this.orderButton.setOnClickListener(new ActionClickListener(new ViewClickAction(1, this, onButtonClick)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NotNull ProductViewHolder productViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(productViewHolder, "holder");
        ProductInfo productInfo = (ProductInfo) this.products.get(i);
        View itemView = productViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Context context = itemView.getContext();
        boolean contains = this.selectedPositions.contains(Integer.valueOf(i));
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Card colour, check mark and button background cycle by position. With three entries,
        // position 4 uses index 1. Each array must be non-empty, because a zero length makes the
        // modulo throw.
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.product_card_colors);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray, "context.resources.obtain\u2026rray.product_card_colors)");
        int color2 = obtainTypedArray.getResourceId(i % obtainTypedArray.length(), 0);
        // Each TypedArray is recycled as soon as its resource id is read and is not touched
        // afterwards.
        obtainTypedArray.recycle();
        int color = ContextCompat.getColor(context, color2);
        TypedArray obtainTypedArray2 = context.getResources().obtainTypedArray(R.array.check_marks);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray2, "context.resources.obtain\u2026rray(R.array.check_marks)");
        int resourceId = obtainTypedArray2.getResourceId(i % obtainTypedArray2.length(), 0);
        obtainTypedArray2.recycle();
        TypedArray obtainTypedArray3 = context.getResources().obtainTypedArray(R.array.button_backgrounds);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray3, "context.resources.obtain\u2026array.button_backgrounds)");
        int resourceId2 = obtainTypedArray3.getResourceId(i % obtainTypedArray3.length(), 0);
        obtainTypedArray3.recycle();
        Intrinsics.checkParameterIsNotNull(productInfo, "product");
        View view = productViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setActivated(contains);
        productViewHolder.titleView.setText(productInfo.getTitle());
        productViewHolder.subtitleView.setText(productInfo.getSubtitle());
        productViewHolder.prefixView.setText(productInfo.getPrefix());
        productViewHolder.priceView.setText(productInfo.getPrice());
        productViewHolder.backgroundView.setBackgroundColor(color);
        productViewHolder.infoView.setText(productInfo.getInfo());
        // Holders are reused, so the previous card's rows must be cleared first, or rows pile up
        // on every bind.
        productViewHolder.descriptionContainer.removeAllViews();
        if (productInfo.getDescription().length() > 0) {
            // One row is created per line. A trailing newline still yields an empty last row,
            // which shows a bare check mark.
            List<String> lines = StringsKt.split(productInfo.getDescription(), new String[]{"\n"}, false, 0);
            // Each description line may contain HTML markup; only its plain text is shown
            ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
            for (String line : lines) {
                // Flag 0 is legacy mode on API 24 and above. Older APIs have only the one-argument
                // form.
                texts.add((Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(line, 0) : Html.fromHtml(line)).toString());
            }
            for (String str : texts) {
                ViewGroup viewGroup = productViewHolder.descriptionContainer;
                Context parentContext = viewGroup.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parentContext, "parent.context");
                AnkoContextImpl<Context> ankoContext = new AnkoContextImpl<>(parentContext, parentContext, false);
                Context themedContext = AnkoInternals.INSTANCE.wrapContextIfNeeded(ankoContext.getCtx(),
                        R.style.ProductCardDescription);
                AppCompatTextView textView = new AppCompatTextView(themedContext);
                textView.setText(str);
                // Rows span the full width and wrap their height, with a 14dp gap above each one.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1,
                        -2);
                Context context2 = textView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                layoutParams.topMargin = DimensionsKt.dip(context2, 14);
                textView.setLayoutParams(layoutParams);
                Context context3 = textView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                textView.setCompoundDrawablePadding(DimensionsKt.dip(context3, 10));
                // The check mark sits at the start of the row, 10dp away from the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
                ankoContext.addView(textView, null);
                viewGroup.addView(ankoContext.getView());
            }
            productViewHolder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.descriptionView.setVisibility(View.GONE);
        }
        productViewHolder.orderButton.setBackgroundResource(resourceId2);
        // Only selected cards show their expanded layout.
        productViewHolder.expandedLayout.setVisibility(contains ? View.VISIBLE : View.GONE);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // The view type is ignored, so both types get the same card. Selection differences are
        // applied in onBindViewHolder.
        return new ProductViewHolder(
                new ProductCardBuilder().createView(
                        AnkoContext.Companion.create(context, viewGroup, false)),
                new ItemClickFunction(this), this.onButtonClick);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type 1 marks selected positions, so selected and unselected cards never share a view
        // type.
        return this.selectedPositions.contains(Integer.valueOf(i)) ? 1 : 0;
    }
}
