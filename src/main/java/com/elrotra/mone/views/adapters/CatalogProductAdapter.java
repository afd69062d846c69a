/*
 * Feeds a RecyclerView with catalog products, drawing each as a list or grid card with image,
 * name, price and discount details, and also has a footer button type. getItemViewType picks the
 * type from showFooter and viewMode, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills only ProductHolder rows, from the product's selected SKU. Images go
 * through Glide as bitmaps into a CatalogProductBitmapTarget, and each row's root view gets a
 * CatalogProductClickListener built on this adapter.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.elrotra.model.entities.Product;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final TapListener listener;
    private final Context context;
    private List<Product> products;
    private int lastPosition = -1;
    /**
     * 1 selects the list layout; any other value, including the default 0, selects the grid
     * layout.
     */
    private int viewMode;
    /**
     * Only getItemViewType reads this; while it is false, no position is typed as the footer.
     */
    private boolean showFooter;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up once the
     * adapter is notified.
     */
    public CatalogProductAdapter(ArrayList<Product> products, Context context, TapListener listener) {

        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    /**
     * True only for the index one past the last product, e.g. position 10 when there are 10
     * products.
     */
    private boolean isFooterPosition(int position) {
        return position == products.size();
    }

    public void setViewMode(int viewMode) {

        this.viewMode = viewMode;
    }

    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Type codes are 2 for the footer, 0 for a list row and 1 for a grid row. With viewMode 1 and
     * showFooter true, position products.size() gives 2 and every other position gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (showFooter) {
            if (isFooterPosition(position)) {
                return 2;
            } else if (viewMode == 1) {
                return 0;
            } else {
                return 1;
            }
        } else if (viewMode == 1) {
            return 0;

        } else {
            return 1;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer holders skip this block and are left unbound.
        if (viewHolder instanceof ProductHolder) {

            ProductHolder holder = (ProductHolder) viewHolder;

            Product product = getItem(position);

            int bannerImageWidth = (int) context.getResources().getDimension(R.dimen.branch_image_width);
            int bannerImageHeight = (int) context.getResources().getDimension(R.dimen.branch_image_size);

           // The URL is the app's image base followed by the first image entry of the product's
           // selected SKU.
           BitmapTypeRequest<String> loadBitmap = com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(MoneApp.getImageUrl() + product.getSKUList().get(product.getSelectedSku()).getImage().get(0))
                    .asBitmap();

            loadBitmap.centerCrop();


            // The bitmap target is given this adapter, the two dimension values, truncated to
            // whole pixels, and the holder.
            loadBitmap.into(new CatalogProductBitmapTarget(this, bannerImageWidth, bannerImageHeight, holder));
            holder.mtvProductName.setText(product.getProductName());
            // A selected-SKU price of exactly 0.0 hides the price and discount views instead of
            // showing a zero amount.
            if (product.getSKUList().get(product.getSelectedSku()).getPrice() == 0.0) {
                holder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                holder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
                holder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                holder.llDiscountView.setVisibility(View.INVISIBLE);
            } else {
                holder.mtvProductNewAmount.setVisibility(View.VISIBLE);

                // With a discount, the full price is shown struck through beside the discounted
                // price, and the discount block is made visible.
                if (product.getSKUList().get(product.getSelectedSku()).isDiscountApplied()) {
                    holder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    holder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    holder.llDiscountView.setVisibility(View.VISIBLE);

                    // Strike Price View
                    holder.mtvProductOldAmount.setText(CurrencyUtils.getCurrencySymbol(product.getCurrency()) + " " + AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice())));
                    // ORing in the strike flag keeps whatever paint flags the view already has.
                    holder.mtvProductOldAmount.setPaintFlags(holder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Discount View
                    if (product.getSKUList().get(product.getSelectedSku()).getDiscountFactor().equals("28")) {
                        // Only discount factor "28" reaches here: it puts the currency symbol
                        // before the value. "26", just below, hides the symbol and shows a % label
                        // instead, e.g. value 15 with %. Any other code changes neither label, so
                        // both keep whatever this holder last showed.
                        holder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        holder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(product.getCurrency()) + " ");
                        holder.mtvDiscountPercentage.setVisibility(View.GONE);
                        holder.mtvDiscountValue.setText(String.format("%s", product.getSKUList().get(product.getSelectedSku()).getDiscountFactorValue()));

                    } else if (product.getSKUList().get(product.getSelectedSku()).getDiscountFactor().equals("26")) {
                        holder.mtvDiscountCurrencySymbol.setVisibility(View.GONE);
                        holder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        holder.mtvDiscountPercentage.setText("%");
                        holder.mtvDiscountValue.setText(String.format("%s", product.getSKUList().get(product.getSelectedSku()).getDiscountFactorValue()));

                    }

                    // Actual Price View
                    holder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(product.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getDiscountedPrice()))));

                } else {
                    holder.mtvProductNewAmount.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice()));
                    // Without a discount, only the plain price stays visible, with the currency
                    // symbol in front.
                    holder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
                    holder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                    holder.llDiscountView.setVisibility(View.INVISIBLE);
                    holder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(product.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice()))));

                }
            }

            // Tags are reset on every bind because a recycled holder may have shown another
            // position before.
            holder.itemView.setTag(position);
            holder.llStoreDetail.setTag(position);
            holder.itemView.setOnClickListener(new CatalogProductClickListener(this));


        }
    }

    /**
     * viewType 2 builds a footer holder, 0 the list layout, and any other value the grid layout;
     * both product layouts share ProductHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v;
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            footerViewHolder.mbtnOtherStores.setText(R.string.view_other_stores);
            // Setting the flags outright leaves underline as the button's only paint flag.
            footerViewHolder.mbtnOtherStores.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            return footerViewHolder;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                v = (ViewGroup) inflater.inflate(R.layout.item_catalog_product_list, parent, false);
            } else {
                v = (ViewGroup) inflater.inflate(R.layout.item_catalog_product_grid, parent, false);
            }
            return new ProductHolder(v);
        }
    }

    /**
     * A plain holder base; onBindViewHolder fills only its ProductHolder subclass.
     */
    public class BaseProductHolder extends RecyclerView.ViewHolder {
        public BaseProductHolder(View v) {
            super(v);
        }
    }


    /**
     * Holder for the footer row; the whole footer view is registered with this holder as its click
     * listener.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Filled from the btnLoadMore view by ButterKnife.bind in the constructor.
         */
        Button mbtnOtherStores;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Holder for both list and grid product rows. ButterKnife.bind fills every field, so each
     * bound id must exist in the inflated layout.
     */
    public class ProductHolder extends BaseProductHolder {
        TextView mtvProductName;

        TextView mtvProductOldAmount;

        TextView mtvProductNewAmount;

        ImageView mivProduct;

        TextView mtvDiscountValue;

        TextView mtvDiscountCurrencySymbol;

        TextView mtvDiscountPercentage;

        LinearLayout llDiscountView;

        LinearLayout llStoreDetail;

        public ProductHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
