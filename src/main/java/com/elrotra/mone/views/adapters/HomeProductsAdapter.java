/*
 * Shows SingleItemModel products in a RecyclerView in one of two cell styles, chosen once by the
 * viewType given to the constructor. The constructor derives a square cell size from the screen
 * width, getItemViewType reports that one style for every row, and onCreateViewHolder inflates the
 * matching layout into a ProductGridHolder. onBindViewHolder sizes and loads the product image,
 * then shows the price in one of three forms. The price is hidden when it is zero, shown as old
 * and new amounts with a discount badge when a discount applies, and otherwise shown as a single
 * formatted amount. Each amount uses the symbol for the stored currency code.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ItemRemoveListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<SingleItemModel> items;
    final ItemRemoveListener listener;
    int itemWidth;
    int itemHeight;
    int viewType;
    int margin;
    String currencyCode;

    /**
     * The context must implement ItemRemoveListener, or the cast below throws ClassCastException.
     * Cells are square, since width and height are computed by the same formula.
     */
    public HomeProductsAdapter(ArrayList<SingleItemModel> movies, Context context, int viewType, int margin, String currencyCode) {
        this.items = movies;
        this.context = context;
        this.listener = (ItemRemoveListener) context;

        switch (viewType) {
            case 1:
                // Style 1, like any unknown style, gives a third of the screen: on a 1080 px wide
                // screen, 360 by 360.
                itemWidth = (AppUtils.getScreenWidth() / 3);
                itemHeight = (AppUtils.getScreenWidth() / 3);
                break;

            case 2:
                int spacing = (int) context.getResources().getDimension(R.dimen.margin_standard_normal);
                // Style 2 gives half the screen less the standard margin. With a 1080 px screen
                // and a 16 px margin, that is 540 - 16 = 524 px a side. Integer division drops an
                // odd pixel before the subtraction.
                itemWidth = (AppUtils.getScreenWidth() / 2) - spacing;
                itemHeight = (AppUtils.getScreenWidth() / 2) - spacing;
                break;

            default:
                itemWidth = (AppUtils.getScreenWidth() / 3);
                itemHeight = (AppUtils.getScreenWidth() / 3);
                break;
        }
        this.viewType = viewType;
        this.margin = margin;
        this.currencyCode = currencyCode;
    }

    class HomeBannerHolder extends ProductBaseHolder {

        ViewPager bannerVIewPager;

        protected HomeBannerHolder() {
            super(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style is fixed per adapter, so all rows share one type: 2 for style 2, and 1 for
        // style 1 or anything else. onCreateViewHolder picks the layout from this value.
        int item_view_type = 0;

        switch (viewType) {
            case 1:
                item_view_type = 1;
                break;
            case 2:
                item_view_type = 2;
                break;
            default:
                item_view_type = 1;
                break;
        }
        return item_view_type;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SingleItemModel item = items.get(position);

        // Both layouts produce a ProductGridHolder, so every row created by this adapter takes
        // this branch.
        if (holder instanceof ProductGridHolder) {
            ProductGridHolder productGridHolder = (ProductGridHolder) holder;

            ViewGroup.LayoutParams params = productGridHolder.ivProductImage.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;

            DrawableRequestBuilder glideRequest = Glide.with(context).load(MoneApp.getImageUrl() + item.getImageUrl());
            glideRequest.placeholder(R.drawable.ic_place_holder);
            glideRequest.fitCenter();
            // Glide decodes the image at the cell size and shows ic_place_holder both while
            // loading and on error.
            glideRequest.override(itemWidth, itemHeight);
            glideRequest.error(R.drawable.ic_place_holder);
            glideRequest.into(productGridHolder.ivProductImage);
            // Setting the edited params back is what makes the view re-measure at the cell size.
            productGridHolder.ivProductImage.setLayoutParams(params);
            productGridHolder.mtvProductName.setText(item.getName());

            // A zero price hides all price and discount views with INVISIBLE, so they keep their
            // space in the layout.
            if (item.getPrice() == 0.0) {
                productGridHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                productGridHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
                productGridHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                productGridHolder.llDiscountView.setVisibility(View.INVISIBLE);
            } else {
                productGridHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
                // Rows are recycled, so each branch sets the visibility of the views it uses again
                // instead of relying on the state left by an earlier item.
                if (item.getIsDiscountApplied()) {
                    productGridHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    productGridHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    productGridHolder.llDiscountView.setVisibility(View.VISIBLE);
                    // The old amount is the undiscounted price run through formatToTwoDecimals,
                    // joined to the currency symbol with an empty separator, so no gap appears.
                    productGridHolder.mtvProductOldAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currencyCode), "", AppUtils.formatToTwoDecimals(String.valueOf(item.getPrice()))));

                    // OR-ing in the strike-through bit keeps the view's other paint flags while
                    // crossing out the old price.
                    productGridHolder.mtvProductOldAmount.setPaintFlags(productGridHolder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // fixed-amount discount
                    if (item.getDiscountFactor() == 28) {
                        // The fixed-amount badge shows the currency symbol, and the percentage
                        // view is GONE so it takes no room.
                        productGridHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        productGridHolder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + "");
                        productGridHolder.mtvDiscountPercentage.setVisibility(View.GONE);
                        productGridHolder.mtvDiscountValue.setText(String.format("%s", item.getDiscountValue() + "0"));
                    // percentage discount
                    } else if (item.getDiscountFactor() == 26) {
                        // The percentage badge does the opposite: the symbol view is GONE and a
                        // literal % sign is shown next to the value.
                        productGridHolder.mtvDiscountCurrencySymbol.setVisibility(View.GONE);
                        productGridHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        productGridHolder.mtvDiscountPercentage.setText("%");
                        productGridHolder.mtvDiscountValue.setText(String.format("%s", item.getDiscountValue() + "0"));
                    }

                    // The new amount comes from getDiscountedPrice; it is not worked out here.
                    productGridHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currencyCode), "", AppUtils.formatToTwoDecimals(String.valueOf(item.getDiscountedPrice()))));

                } else {
                    productGridHolder.mtvProductNewAmount.setText(String.valueOf(item.getPrice()));
                    productGridHolder.mtvProductOldAmount.setVisibility(View.GONE);
                    productGridHolder.mtvDiscountValue.setVisibility(View.GONE);
                    // The discount container is INVISIBLE rather than GONE, so it still holds its
                    // space while the old amount and the discount value collapse.
                    productGridHolder.llDiscountView.setVisibility(View.INVISIBLE);
                    // Without a discount, the symbol and amount are joined by a single space, and
                    // this text replaces whatever was set on the new-amount view just before.
                    productGridHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currencyCode), " ", AppUtils.formatToTwoDecimals(String.valueOf(item.getPrice()))));

                }
            }


            // A fresh listener on each bind ties the row to the item it now shows.
            holder.itemView.setOnClickListener(new HomeProductClickListener(HomeProductsAdapter.this, item));

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup v1;
        // Style 2 inflates the horizontal layout, and every other type uses item_home_product.
        // Both yield a ProductGridHolder, so its binding must find all ten views in either layout.
        switch (viewType) {

            default:
                v1 = (ViewGroup) inflater.inflate(R.layout.item_home_product, parent, false);
                viewHolder = new ProductGridHolder(v1);
                break;

            case 2:
                v1 = (ViewGroup) inflater.inflate(R.layout.item_home_product_horizontal, parent, false);
                viewHolder = new ProductGridHolder(v1);
                break;


        }

        return viewHolder;


    }

    /**
     * Holds the product-row views for both layouts; ButterKnife.bind in the constructor fills
     * every field from the inflated row.
     */
    public class ProductGridHolder extends ProductBaseHolder {


        ImageView ivProductImage;
        TextView mtvProductName;
        TextView mtvProductOldAmount;
        TextView mtvProductNewAmount;
        TextView mtvDiscountValue;
        TextView mtvDiscountCurrencySymbol;
        TextView mtvDiscountPercentage;
        LinearLayout llDiscountView;
        RelativeLayout rlProductDetail;
        CardView card_view;

        public ProductGridHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    class ProductListHolder extends ProductBaseHolder {
        ImageView ivProductImage;
        TextView mtvProductName;
        TextView mtvProductOldAmount;
        TextView mtvProductNewAmount;
        TextView mtvDiscountValue;
        TextView mtvDiscountCurrencySymbol;
        TextView mtvDiscountPercentage;
        LinearLayout llDiscountView;
        RelativeLayout rlProductDetail;
        CardView card_view;

        protected ProductListHolder() {
            super(null);
        }
    }

    /**
     * Common base of the product holders, handing the row view straight to
     * RecyclerView.ViewHolder.
     */
    class ProductBaseHolder extends RecyclerView.ViewHolder {

        public ProductBaseHolder(View itemView) {
            super(itemView);
        }
    }
}
