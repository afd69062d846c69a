/*
 * RecyclerView adapter that shows Product items as three kinds of row: product cards, catalog
 * entries and a header label row. getItemViewType picks the kind for each item and
 * onCreateViewHolder builds it. onBindViewHolder fills a product card from the product's selected
 * SKU (image, price and discount, SKU chooser, cart or quantity controls), then runs
 * updateQuantityButtons and bindStockState. That order matters, because later checks read the
 * button text bindStockState writes. Each tappable view is tagged with its adapter position and
 * given new listeners built with this adapter. viewMode chooses list or grid rows and the image
 * sizing.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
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

public class ProductListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    final ViewChangeListener listener;
    private List<Product> products;
    /**
     * Read from MoneApp once, in the constructor. If MoneApp later hands out a different Cart
     * object, this field keeps the old one.
     */
    Cart cart;
    /**
     * 1 selects list rows with a resized image view; 0 and any other value select grid rows. It
     * stays 0 until setViewMode is called.
     */
    private int viewMode;

    public ProductListingAdapter(ArrayList<Product> mProduct, Context context, ViewChangeListener listener) {
        // The list is kept by reference, not copied, so changes the caller makes to it change what
        // the adapter shows. The caller still has to notify the adapter of those changes.
        this.products = mProduct;
        this.context = context;
        this.listener = listener;
        cart = MoneApp.getCart();
    }

    /**
     * Sets the add-to-cart button and the stock badge from the selected SKU. The button is
     * disabled as sold out only when the SKU disallows out-of-stock orders and its stock is 0 or
     * less. Otherwise it is enabled with the inquiry or add-to-cart label. The badge then keys off
     * the button text. Stock 0 with no allowance gives the out-of-stock header, stock 0 with the
     * allowance hides all three badge views, and stock 5 shows the in-stock header with
     * formatBadgeCount(5).
     */
    private void bindStockState(Product product, ProductHolder holder) {
        if (!(product.getSKUList().get(product.getSelectedSku()).isAllowOutOfStock())) {
            if (product.getSKUList().get(product.getSelectedSku()).getStock() <= 0) {
                holder.miTxtAddtoCart.setBackground(this.context.getResources().getDrawable(R.drawable.product_soldout_back));
                holder.miTxtAddtoCart.setText(R.string.sold_out_label);
                // card_view alpha is reset to 1 in every branch because one holder is reused
                // across many products.
                holder.card_view.setAlpha(1);
                holder.miTxtAddtoCart.setEnabled(false);
            } else {
                holder.mivProduct.setImageAlpha(255);
                holder.card_view.setAlpha(1);
                holder.miTxtAddtoCart.setEnabled(true);
                holder.miTxtAddtoCart.setBackground(this.context.getResources().getDrawable(R.drawable.product_addcar_back));
                // Purchase action 1 gets the inquiry label and 0 the add-to-cart label. Any other
                // value keeps whatever text the button already has, which may come from an earlier
                // product bound to this holder.
                if (product.getPurchaseAction() == 1) {
                    holder.miTxtAddtoCart.setText(R.string.label_inquiry);
                } else if (product.getPurchaseAction() == 0) {
                    holder.miTxtAddtoCart.setText(R.string.label_addtocart);
                }
            }
        } else {
            holder.mivProduct.setImageAlpha(255);
            holder.card_view.setAlpha(1);
            holder.miTxtAddtoCart.setEnabled(true);
            holder.miTxtAddtoCart.setBackground(this.context.getResources().getDrawable(R.drawable.product_addcar_back));
            if (product.getPurchaseAction() == 1) {
                holder.miTxtAddtoCart.setText(R.string.label_inquiry);
            } else if (product.getPurchaseAction() == 0) {
                holder.miTxtAddtoCart.setText(R.string.label_addtocart);
            }
        }
        // Compared case-insensitively with the localized sold-out string, so this branch follows
        // from the sold-out label set in the first block.
        if (holder.miTxtAddtoCart.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.sold_out_label))) {
            holder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
            holder.stockLabel.setVisibility(View.GONE);
            holder.stockHeader.setVisibility(View.VISIBLE);
            holder.stockHeader.setTextColor(ContextCompat.getColor(context, R.color.price));
            holder.stockHeader.setText(R.string.out_of_stock);
        } else if (product.getSKUList().get(product.getSelectedSku()).getStock() <= 0) {
            holder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
            holder.stockLabel.setVisibility(View.INVISIBLE);
            holder.stockHeader.setVisibility(View.INVISIBLE);
        } else {
            holder.stockHeader.setText(R.string.in_stock);
            holder.stockHeader.setTextColor(ContextCompat.getColor(context, R.color.in_stock));
            holder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
            holder.stockLabel.setVisibility(View.VISIBLE);
            holder.stockHeader.setVisibility(View.VISIBLE);
            holder.stockLabel.setText(AppUtils.formatBadgeCount(product.getSKUList().get(product.getSelectedSku()).getStock()));
        }
    }

    /**
     * The layout is chosen only in onCreateViewHolder, so a new mode changes the layout only of
     * holders created afterwards. The image sizing in onBindViewHolder follows the new value on
     * the next bind.
     */
    public void setViewMode(int mode) {
        this.viewMode = mode;
    }

    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The header flag is checked before the catalog flag, so an item with both set becomes a
        // header row. These numbers are the viewType values onCreateViewHolder switches on: 2
        // header, 1 catalog, 0 product.
        if (products.get(position).isHeader()) {
            return 2;
        } else if (products.get(position).isCatalog()) {
            return 1;
        } else {
            return 0;

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductHolder) {
            final ProductHolder productHolder = (ProductHolder) holder;
            Product product = getItem(position);
            // Used both to size the image view in list mode and as Glide's override size, so in
            // either mode the image is loaded at this square size.
            int imageSize = (int) context.getResources().getDimension(R.dimen.branch_image_size);

            context.getResources().getDimension(R.dimen.branch_image_size);

            // In list mode the image view's existing layout params are mutated into an imageSize
            // square and set back on the view after the load is started.
            if (getViewMode() == 1) {

                ViewGroup.LayoutParams params = productHolder.mivProduct.getLayoutParams();
                params.width = imageSize;
                params.height = imageSize;

                // The URL is MoneApp's image base URL followed by the selected SKU's first
                // original image. get(0) throws if that SKU has no images. The placeholder shows
                // while loading and on error.
                DrawableRequestBuilder b_5Start = com.bumptech.glide.Glide.
                        with(context).load(MoneApp.getImageUrl() + product.getSKUList().get(product.getSelectedSku()).getOriginalImage().get(0));
                b_5Start.placeholder(R.drawable.ic_place_holder);
                b_5Start.override(imageSize, imageSize);
                b_5Start.fitCenter();
                b_5Start.error(R.drawable.ic_place_holder);
                b_5Start.into(productHolder.mivProduct);
                productHolder.mivProduct.setLayoutParams(params);
            } else {
                DrawableRequestBuilder b_5Start = com.bumptech.glide.Glide.
                        with(context).load(MoneApp.getImageUrl() + product.getSKUList().get(product.getSelectedSku()).getOriginalImage().get(0));
                b_5Start.placeholder(R.drawable.ic_place_holder);
                b_5Start.override(imageSize, imageSize);
                b_5Start.fitCenter();
                b_5Start.error(R.drawable.ic_place_holder);
                b_5Start.into(productHolder.mivProduct);
            }

            // Cart and quantity controls appear only outside catalog-only mode and only for
            // purchase actions 0, 1 and 2. Any other action hides both.
            if (!MoneApp.isCatalogOnly()) {
                if (product.getPurchaseAction() == 0 ||
                        product.getPurchaseAction() == 2 ||
                        product.getPurchaseAction() == 1) {

                    // If the selected SKU's quantity is above 0, the quantity stepper replaces the
                    // cart button and shows the count; quantity 3, for example, shows "3". At 0 or
                    // below the cart button shows instead.
                    if (!product.isHasGroup()) {
                        if (product.getSKUList().get(product.getSelectedSku()).getQuantity() > 0) {
                            productHolder.llQuantity.setVisibility(View.VISIBLE);
                            productHolder.llCartView.setVisibility(View.INVISIBLE);
                            productHolder.icplTxtShowQuantity.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getQuantity()));
                        } else {
                            productHolder.llCartView.setVisibility(View.VISIBLE);
                            productHolder.llQuantity.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A grouped product without SKUs always shows the cart button, whatever
                        // its quantity.
                        if (!product.isHaveSku()) {
                            productHolder.llCartView.setVisibility(View.VISIBLE);
                            productHolder.llQuantity.setVisibility(View.INVISIBLE);
                        } else {
                            if (product.getSKUList().get(product.getSelectedSku()).getQuantity() > 0) {
                                productHolder.llQuantity.setVisibility(View.VISIBLE);
                                productHolder.llCartView.setVisibility(View.INVISIBLE);
                                productHolder.icplTxtShowQuantity.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getQuantity()));
                            } else {
                                productHolder.llCartView.setVisibility(View.VISIBLE);
                                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                } else {
                    productHolder.llQuantity.setVisibility(View.INVISIBLE);
                    productHolder.llCartView.setVisibility(View.INVISIBLE);
                }
            } else {
                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                productHolder.llCartView.setVisibility(View.INVISIBLE);
            }

            productHolder.mtvProductName.setText(product.getProductName());
            // A price of exactly 0 hides every price and discount view.
            if (product.getSKUList().get(product.getSelectedSku()).getPrice() == 0) {
                productHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                productHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
                productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                productHolder.llDiscountView.setVisibility(View.INVISIBLE);
            } else {
                productHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
                // With a discount, the old price is shown struck through and the new amount is the
                // discounted price. The strike-through flag is ORed in, so the view's other paint
                // flags are kept.
                if (product.getSKUList().get(product.getSelectedSku()).isDiscountApplied()) {
                    productHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    productHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    productHolder.llDiscountView.setVisibility(View.VISIBLE);
                    // Symbol and amount are joined with an empty string, so no space appears
                    // between them; the non-discount branch below inserts a space.
                    productHolder.mtvProductOldAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(product.getCurrency()), "", AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice()))));
                    productHolder.mtvProductOldAmount.setPaintFlags(productHolder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Discount factor "28" shows the currency symbol next to the value and hides
                    // the percent view. "26" hides the symbol and shows "%". Any other code sets
                    // neither, so those views keep their state from the last bind.
                    if (product.getSKUList().get(product.getSelectedSku()).getDiscountFactor().equals("28")) {
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(product.getCurrency()) + "");
                        productHolder.mtvDiscountPercentage.setVisibility(View.INVISIBLE);
                        productHolder.mtvDiscountValue.setText(String.format("%s", product.getSKUList().get(product.getSelectedSku()).getDiscountFactorValue()));
                    } else if (product.getSKUList().get(product.getSelectedSku()).getDiscountFactor().equals("26")) {
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.INVISIBLE);
                        productHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountPercentage.setText("%");
                        productHolder.mtvDiscountValue.setText(String.format("%s", product.getSKUList().get(product.getSelectedSku()).getDiscountFactorValue()));
                    }
                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(product.getCurrency()), "", AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getDiscountedPrice()))));

                } else {
                    productHolder.mtvProductNewAmount.setText(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice()));
                    // GONE here, unlike the INVISIBLE views beside it, so the old-price view gives
                    // up its space when there is no discount.
                    productHolder.mtvProductOldAmount.setVisibility(View.GONE);
                    productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                    productHolder.llDiscountView.setVisibility(View.INVISIBLE);
                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(product.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf(product.getSKUList().get(product.getSelectedSku()).getPrice()))));

                }
            }

            // Each tappable view carries its adapter position from bind time, so a listener can
            // find the row from the clicked view. The tags are set again on every bind because
            // holders are recycled.
            productHolder.icplBtnRemoveQuantity.setTag(position);
            productHolder.icplTxtShowQuantity.setTag(position);
            productHolder.icplBtnAddQuantity.setTag(position);
            productHolder.itemView.setTag(position);
            productHolder.llStoreDetail.setTag(position);
            productHolder.miTxtAddtoCart.setTag(position);
            productHolder.miTxtBuyNow.setTag(position);

            productHolder.itemView.setOnClickListener(new ProductListingClickListener(this));

            // bindStockState later overwrites this label when the SKU is sold out.
            if (product.getPurchaseAction() == 1) {
                productHolder.miTxtAddtoCart.setText(R.string.label_inquiry);
            } else if (product.getPurchaseAction() == 0) {
                productHolder.miTxtAddtoCart.setText(R.string.label_addtocart);
            }

            // The SKU chooser shows the selected SKU's name. With more than one SKU it gets a drop
            // arrow and a click listener. With one SKU both are cleared, so a recycled holder does
            // not keep the arrow or listener of an earlier product.
            if (product.isHaveSku()) {
                productHolder.plSKUName.setVisibility(View.VISIBLE);
                productHolder.plSKUName.setText(product.getSKUList().get(product.getSelectedSku()).getSKUName());
                productHolder.plSKUName.setBackgroundResource(R.drawable.border_rectangle_corner);
                if (product.getSKUList().size() > 1) {
                    productHolder.plSKUName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_arrow, 0);
                    productHolder.plSKUName.setOnClickListener(new ProductPositionClickListener(this, position));
                } else {
                    productHolder.plSKUName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    productHolder.plSKUName.setOnClickListener(null);
                }
            } else {
                productHolder.plSKUName.setVisibility(View.INVISIBLE);
            }


            // New listeners are made on every bind and capture this product and position, so each
            // one refers to the item as it was at bind time.
            productHolder.miTxtAddtoCart.setOnClickListener(new ProductPurchaseClickListener(this, product, position));
            productHolder.miTxtBuyNow.setOnClickListener(new ProductAddClickListener(this, product, position));

            // bindStockState must run after the purchase-action label is set and before the check
            // below. It may replace the label with sold out, and the check reads that text.
            updateQuantityButtons(product, productHolder);
            bindStockState(product, productHolder);

            // When the label reads "Sold out" (ignoring case), the cart view is shown but disabled
            // and the stepper is hidden. This overrides the quantity visibility set earlier.
            if (productHolder.miTxtAddtoCart.getText().toString().equalsIgnoreCase("Sold out")) {
                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                productHolder.llCartView.setVisibility(View.VISIBLE);
                productHolder.llCartView.setEnabled(false);
            } else {
                productHolder.llCartView.setEnabled(true);
            }

            // The stepper listeners also get the holder, so they have the views to change. The
            // quantity EditText gets a focus-change listener rather than a text watcher.
            productHolder.icplBtnAddQuantity.setOnClickListener(new ProductQuantityIncrementListener(this, product, productHolder, position));
            productHolder.icplBtnRemoveQuantity.setOnClickListener(new ProductListingDecrementListener(this, product, productHolder, position));
            productHolder.icplTxtShowQuantity.setOnFocusChangeListener(new ProductQuantityFocusListener(this, productHolder, product, position));
        } else if (holder instanceof HeaderViewHolder) {
            Product product = getItem(position);
            HeaderViewHolder itemsLoadingViewHolder = (HeaderViewHolder) holder;
            // Header rows show the product's header label in the view bound from R.id.btnLoadMore.
            itemsLoadingViewHolder.mbtnOtherStores.setText(product.getMsHeaderLabel());

        } else if (holder instanceof CatalogHolder) {
            Product product = getItem(position);
            CatalogHolder catalogViewHolder = (CatalogHolder) holder;
            catalogViewHolder.iscCatalogName.setText(product.getProductName());
            // Catalog rows are tagged with their position like product rows and get their own
            // click listener class.
            catalogViewHolder.itemView.setTag(position);
            catalogViewHolder.itemView.setOnClickListener(new ProductListingClickListener2(this));
        }
    }


    /**
     * viewType 2 inflates the footer layout into a HeaderViewHolder, 0 a product row whose layout
     * depends on viewMode, and anything else a catalog row; getItemViewType leaves only 1 for that
     * last case. Views are inflated with attachToRoot false because RecyclerView attaches them
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_more_footer, parent, false);
            HeaderViewHolder vh = new HeaderViewHolder(view);
            return vh;

        } else if (viewType == 0) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewGroup v;
            // Only mode 1 gets the list layout; every other mode gets the grid layout.
            if (getViewMode() == 1) {
                v = (ViewGroup) inflater.inflate(R.layout.product_item_list_view, parent, false);
            } else if (getViewMode() == 0) {
                v = (ViewGroup) inflater.inflate(R.layout.product_item_grid_view, parent, false);
            } else {
                v = (ViewGroup) inflater.inflate(R.layout.product_item_grid_view, parent, false);
            }
            return new ProductHolder(v);

        } else {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_catalog, parent, false);
            return new CatalogHolder(v);
        }
    }

    /**
     * Enables or disables the stepper's plus and minus buttons by comparing the selected SKU's
     * cart quantity with its stock. The limit is set to 9999 when out-of-stock orders are allowed.
     */
    public void updateQuantityButtons(Product product, ProductHolder productHolder) {
        int mStock = product.getSKUList().get(product.getSelectedSku()).getStock();
        if (product.getSKUList().get(product.getSelectedSku()).isAllowOutOfStock()) {
            mStock = 9999;
        }
        // Branches are tested in order. With stock 5, quantity 2 enables both buttons, quantity 5
        // disables plus and quantity 0 disables minus. With stock 0 and quantity 0 the equality
        // branch matches first, so minus is enabled and plus disabled. A quantity above the limit
        // matches no branch and leaves both buttons as they were.
        if (product.getSKUList().get(product.getSelectedSku()).getQuantity() > 0 && product.getSKUList().get(product.getSelectedSku()).getQuantity() < mStock) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);

            productHolder.icplBtnRemoveQuantity.setEnabled(true);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
        } else if (product.getSKUList().get(product.getSelectedSku()).getQuantity() == mStock) {
            productHolder.icplBtnRemoveQuantity.setEnabled(true);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);

            productHolder.icplBtnAddQuantity.setEnabled(false);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
        } else if (product.getSKUList().get(product.getSelectedSku()).getQuantity() <= 0) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);

            productHolder.icplBtnRemoveQuantity.setEnabled(false);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
        }
    }

    public int getViewMode() {
        return viewMode;
    }

    /**
     * Catalog row holder whose single TextView is filled by
     * ProductListingAdapter$CatalogHolder_ViewBinding.
     */
    public class CatalogHolder extends ProductBaseViewHolder {

        TextView iscCatalogName;

        public CatalogHolder(View itemView) {
            super(itemView);
            // bind throws if the inflated layout lacks R.id.iscCatalogName. The Unbinder it
            // returns is discarded.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Product card holder. Every field is set by ButterKnife.bind in the constructor, and bind
     * throws if the list or grid layout lacks any of the ids.
     */
    public class ProductHolder extends ProductBaseViewHolder {
        TextView mtvProductName;

        TextView plSKUName;

        TextView mtvProductOldAmount;

        TextView mtvProductNewAmount;

        ImageView mivProduct;

        TextView mtvDiscountValue;

        TextView mtvDiscountCurrencySymbol;

        TextView mtvDiscountPercentage;

        LinearLayout llDiscountView;

        RelativeLayout llStoreDetail;

        TextView miTxtAddtoCart;

        TextView miTxtBuyNow;

        RelativeLayout llQuantity;

        LinearLayout llCartView;

        ImageButton icplBtnRemoveQuantity;

        EditText icplTxtShowQuantity;

        ImageButton icplBtnAddQuantity;

        RelativeLayout ivProductOutOfStockView;

        TextView stockLabel;

        TextView stockHeader;

        CardView card_view;

        RelativeLayout llSkuLink;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for the header label row. It does not extend ProductBaseViewHolder, and it registers
     * itself as its row's click listener.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mbtnOtherStores;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Common base for the catalog and product holders. It adds nothing beyond the
     * RecyclerView.ViewHolder constructor.
     */
    public class ProductBaseViewHolder extends RecyclerView.ViewHolder {

        public ProductBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
