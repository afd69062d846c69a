/*
 * Feeds a RecyclerView a mixed list of Product entries: header rows, catalog rows and product
 * cards, chosen per item by getItemViewType. onCreateViewHolder inflates the layout for the view
 * type. For product cards it also uses the mode: item_wishlist when mode is 2,
 * item_catalog_product_list otherwise. onBindViewHolder fills each holder from the product at that
 * position and reads mode again to pick the image path. Cards show the selected SKU's image,
 * price, discount and stock.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context context;
    /**
     * Package-private so listeners in this package, such as WishlistItemClickListener2, can call
     * onViewChanged with a row position.
     */
    final
    ViewChangeListener listener;
    /**
     * The caller's list is held by reference, so any change to it needs a matching notify call
     * before the next bind reads it.
     */
    private List<Product> products;
    Cart cart;
    /**
     * Mode 2 selects item_wishlist with a direct Glide load; any other value selects the catalog
     * card with a bitmap target. The default is 0.
     */
    private int mode;


    public WishlistAdapter(ArrayList<Product> productArrayList, Context context, ViewChangeListener listener) {
        this.products = productArrayList;
        this.context = context;
        this.listener = listener;
        cart = MoneApp.getCart();
    }

    /**
     * Call this before product holders are created: a holder keeps the layout inflated at
     * creation, while binding reads the current mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }


    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * Header wins over catalog, so an item flagged as both gets type 2. The types 2, 1 and 0 match
     * the branches in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (products.get(position).isHeader())
            return 2;
        else if (products.get(position).isCatalog())
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            final ProductHolder productViewHolder = (ProductHolder) holder;
            final Product productDataHolder = getItem(position);

            // Both sizes read branch_image_size, so every override below is square; the casts
            // truncate getDimension's float pixels.
            int imageSize = (int) context.getResources().getDimension(R.dimen.branch_image_size);
            int branchImageWidth = (int) context.getResources().getDimension(R.dimen.branch_image_size);

            // Mode 2 loads straight into the ImageView with placeholder and error drawables, and
            // sets the view's layout params to the same square size.
            if (getMode() == 2) {

                ViewGroup.LayoutParams params = productViewHolder.mivProduct.getLayoutParams();
                params.width = imageSize;
                params.height = imageSize;


                // The URL is the app prefix plus the first image of the selected SKU; a selected
                // SKU with no images throws IndexOutOfBoundsException here.
                DrawableTypeRequest request = Glide.with(context).load(MoneApp.getImageUrl() + productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getImage().get(0));
                request.placeholder(R.drawable.ic_place_holder);
                request.override(imageSize, imageSize);
                request.fitCenter();
                request.error(R.drawable.ic_place_holder);
                request.into(productViewHolder.mivProduct);

                productViewHolder.mivProduct.setLayoutParams(params);
            } else {
                // Other modes load a bitmap without animation and hand it to a WishlistImageTarget
                // built with this adapter, the size and the holder.
                BitmapTypeRequest<String> request = Glide.with(context.getApplicationContext()).load(MoneApp.getImageUrl() + productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getImage().get(0)).asBitmap();
                request.override(imageSize, branchImageWidth);
                request.dontAnimate();
                request.into(new com.elrotra.mone.views.adapters.WishlistImageTarget(WishlistAdapter.this, imageSize, branchImageWidth, productViewHolder));
            }
            productViewHolder.mtvProductName.setText(productDataHolder.getProductName());


            // A price of exactly 0 hides both price fields and the discount views, so the card
            // shows no amount at all.
            if (productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getPrice() == 0) {
                productViewHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                productViewHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);

                productViewHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                productViewHolder.llDiscountView.setVisibility(View.INVISIBLE);

            } else {
                productViewHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);

                // For a discounted SKU, the struck-through old amount shows the full price and the
                // new amount the discounted price. Each is the currency symbol followed directly
                // by AppUtils.formatToTwoDecimals.
                if (productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).isDiscountApplied()) {
                    productViewHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    productViewHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    productViewHolder.llDiscountView.setVisibility(View.VISIBLE);
                    productViewHolder.mtvProductOldAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productDataHolder.getCurrency()), "", AppUtils.formatToTwoDecimals(String.valueOf(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getPrice()))));
                    productViewHolder.mtvProductOldAmount.setPaintFlags(productViewHolder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // Discount factor "28" shows the value after a currency symbol and hides the
                    // percent sign, and "26" hides the symbol and shows "%". Any other factor
                    // leaves those views as the recycled holder last had them.
                    if (productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getDiscountFactor().equals("28")) {
                        productViewHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        productViewHolder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(productDataHolder.getCurrency()) + "");
                        productViewHolder.mtvDiscountPercentage.setVisibility(View.INVISIBLE);

                        productViewHolder.mtvDiscountValue.setText(String.format("%s", productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getDiscountFactorValue()));
                    } else if (productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getDiscountFactor().equals("26")) {
                        productViewHolder.mtvDiscountCurrencySymbol.setVisibility(View.INVISIBLE);
                        productViewHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        productViewHolder.mtvDiscountPercentage.setText("%");

                        productViewHolder.mtvDiscountValue.setText(String.format("%s", productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getDiscountFactorValue()));
                    }
                    productViewHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productDataHolder.getCurrency()), "", AppUtils.formatToTwoDecimals(String.valueOf(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getDiscountedPrice()))));

                } else {
                    productViewHolder.mtvProductNewAmount.setText(String.valueOf(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getPrice()));
                    productViewHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);

                    productViewHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                    productViewHolder.llDiscountView.setVisibility(View.INVISIBLE);
                    // Without a discount, the text is the currency symbol, a space, then
                    // formatToTwoDecimals of the price's string form.
                    productViewHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productDataHolder.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getPrice()))));

                }


            }


            // Stock state is set on every bind so recycled cards do not keep another product's
            // dimming or badge.
            bindStockState(productDataHolder, productViewHolder);

            // Position tags are rewritten on each bind so a recycled view always carries its
            // current position.
            productViewHolder.itemView.setTag(position);
            productViewHolder.llStoreDetail.setTag(position);
            productViewHolder.itemView.setOnClickListener(new WishlistItemClickListener(this));

            // Products with SKUs show the selected SKU's name and its label. Others hide both with
            // INVISIBLE, which keeps their space.
            if (productDataHolder.isHaveSku()) {
                productViewHolder.tvProductskuName.setVisibility(View.VISIBLE);
                productViewHolder.plSKUName.setVisibility(View.VISIBLE);
                productViewHolder.plSKUName.setText(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getSKUName());
                productDataHolder.getSKUList().size();
            } else {
                productViewHolder.tvProductskuName.setVisibility(View.INVISIBLE);
                productViewHolder.plSKUName.setVisibility(View.INVISIBLE);
            }

            // The heart is hidden in item_catalog_product_list, whose branch-catalog rows have none.
            productViewHolder.plyProductLike.setVisibility(View.VISIBLE);
            // The like button's listener captures this product and this bind's position.
            productViewHolder.plyProductLike.setOnClickListener(new WishlistSkuClickListener(this, productDataHolder, position));


        } else if (holder instanceof HeaderViewHolder) {
            // Header rows show only the product's header label.
            Product productDataHolder = getItem(position);
            ((HeaderViewHolder) holder).mbtnOtherStores.setText(productDataHolder.getMsHeaderLabel());

        } else if (holder instanceof CatalogHolder) {
            Product productDataHolder = getItem(position);
            CatalogHolder catalogHolder = (CatalogHolder) holder;
            catalogHolder.iscCatalogName.setText(productDataHolder.getProductName());
            // Catalog rows tag their position so WishlistItemClickListener2 can pass it to
            // listener.onViewChanged on a tap.
            catalogHolder.itemView.setTag(position);
            catalogHolder.itemView.setOnClickListener(new WishlistItemClickListener2(this));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // View type 2 returns early with a HeaderViewHolder; type 0 becomes a ProductHolder, and
        // any other type becomes a CatalogHolder on item_search_catalog.
        if (i == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_more_footer, viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            if (i == 0) {
                ViewGroup layout;
                LayoutInflater productListInflater = LayoutInflater.from(viewGroup.getContext());
                // The mode at creation time fixes the card layout, so both layouts must hold every
                // ID that ProductHolder's binding requires.
                if (getMode() == 2) {
                    layout = (ViewGroup) productListInflater.inflate(R.layout.item_wishlist, viewGroup, false);
                } else {

                    layout = (ViewGroup) productListInflater.inflate(R.layout.item_catalog_product_list, viewGroup, false);
                }

                holder = new ProductHolder(layout);
            } else {
                ViewGroup layout;
                LayoutInflater catprod = LayoutInflater.from(viewGroup.getContext());
                layout = (ViewGroup) catprod.inflate(R.layout.item_search_catalog, viewGroup, false);
                holder = new CatalogHolder(layout);
            }
        }


        return holder;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {


        public BaseViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mbtnOtherStores;

        /**
         * After ButterKnife binds mbtnOtherStores, the whole header view takes this holder as its
         * click listener.
         */
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class CatalogHolder extends BaseViewHolder {

        TextView iscCatalogName;

        public CatalogHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * ButterKnife fills these fields in the constructor from whichever product layout
     * onCreateViewHolder inflated. llStoreDetail is typed ViewGroup so either layout's container
     * fits.
     */
    public class ProductHolder extends BaseViewHolder {

        TextView mtvProductName;

        TextView plSKUName;


        TextView mtvProductOldAmount;

        TextView mtvProductNewAmount;

        ImageView mivProduct;

        TextView mtvDiscountValue;

        TextView mtvDiscountCurrencySymbol;

        TextView mtvDiscountPercentage;

        LinearLayout llDiscountView;

        ViewGroup llStoreDetail;

        TextView tvProductskuName;

        RelativeLayout ivProductOutOfStockView;

        TextView stockLabel;

        TextView stockHeader;

        CardView card_view;

        Button plyProductLike;

        LinearLayout llCartView;


        public ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Runs two independent checks on the selected SKU. Dimming needs stock at or below 0 with
     * out-of-stock sales not allowed. It sets card alpha to 0.75 and shows the cart overlay
     * disabled; otherwise the alphas go back to full and the overlay is hidden. The badge needs
     * stock above 0 and then shows AppUtils.formatBadgeCount(stock). For example, stock 0 with
     * allowOutOfStock false gives a dimmed card with no badge. Stock 0 with it true gives a full
     * card with no badge, and stock 3 gives a full card with the badge.
     */
    private void bindStockState(Product productDataHolder, ProductHolder productViewHolder) {

        if (!productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).isAllowOutOfStock() && productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getStock() <= 0) {
            productViewHolder.card_view.setAlpha(0.75f);
            productViewHolder.llCartView.setVisibility(View.VISIBLE);
            productViewHolder.llCartView.setEnabled(false);
        } else {
            productViewHolder.llCartView.setEnabled(false);
            productViewHolder.llCartView.setVisibility(View.INVISIBLE);
            productViewHolder.mivProduct.setImageAlpha(255);
            productViewHolder.card_view.setAlpha(1.0f);
        }

        if (productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getStock() <= 0) {
            productViewHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
            productViewHolder.stockLabel.setVisibility(View.INVISIBLE);
            productViewHolder.stockHeader.setVisibility(View.INVISIBLE);
        } else {
            productViewHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
            productViewHolder.stockLabel.setVisibility(View.VISIBLE);
            productViewHolder.stockHeader.setVisibility(View.VISIBLE);
            productViewHolder.stockLabel.setText(AppUtils.formatBadgeCount(productDataHolder.getSKUList().get(productDataHolder.getSelectedSku()).getStock()));
        }
    }

    /**
     * Read by both onCreateViewHolder and onBindViewHolder; mode 2 is the only value either treats
     * specially.
     */
    public int getMode() {
        return mode;
    }

}
