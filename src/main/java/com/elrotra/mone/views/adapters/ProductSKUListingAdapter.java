/*
 * Shows a list of SKUList items as RecyclerView rows, each bound to a ProductHolder whose views
 * come from ProductSKUListingAdapter$ProductHolder_ViewBinding. onBindViewHolder loads the product
 * image with Glide and fills in the name, price and discount text. It also tags the row's controls
 * with the position and attaches click and focus listeners that receive this adapter, the item and
 * the position. Row appearance depends on shared state: listMode picks the button label and
 * whether quantity controls apply, MoneApp.isCatalogOnly() can hide them, and selectedPosition
 * marks one row. For priced items the context must be a ProductSKUActivity, because currency
 * symbols are read through it.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.activities.ProductSKUActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductSKUListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    final ViewChangeListener listener;

    /**
     * Starts at 0, so the first row shows its selection marker until setSelectedPosition changes
     * it.
     */
    int selectedPosition = 0;
    private List<SKUList> skuList;
    /**
     * Set from the constructor's mode argument. Values 0, 1 and 2 allow quantity controls, and 0
     * and 1 also set the add-to-cart label text.
     */
    int listMode = -1;
    private String sortOrder;
    private String filterText;
    private String storeName;
    private int mode;
    /**
     * Read once from MoneApp, in the constructor.
     */
    Cart cart;

    /**
     * The list is held by reference, not copied, so a caller that changes it must notify the
     * adapter before the rows reflect the change.
     */
    public ProductSKUListingAdapter(ArrayList<SKUList> skuLists, String mBranchName, Context context, ViewChangeListener viewChangeListener, int mode) {
        this.skuList = skuLists;
        this.context = context;
        this.listener = viewChangeListener;
        this.listMode = mode;
        cart = MoneApp.getCart();
    }

    /**
     * Sets selected position.
     *
     * @param position the position
     */
    public void setSelectedPosition(int position) {
        // Only stores the index and makes no notify call, so the marker changes only once the
        // affected rows are rebound.
        selectedPosition = position;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the list entry directly; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public SKUList getItem(int position) {
        return skuList.get(position);
    }

    public int getItemCount() {
        return skuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Other holder types are left untouched; onCreateViewHolder only ever creates
        // ProductHolder rows.
        if (holder instanceof ProductHolder) {
            final ProductHolder productHolder = (ProductHolder) holder;
            final SKUList item = getItem(position);
            // Both override sizes use branch_image_width, so Glide loads a square image of that
            // size. The float pixel dimension is truncated to an int.
            int mImageDimen = (int) context.getResources().getDimension(R.dimen.branch_image_width);
            int mImageDimenWidth = (int) context.getResources().getDimension(R.dimen.branch_image_width);

            // The URL is MoneApp.getImageUrl() followed by the first original image path, so an
            // item with an empty image list throws here. The placeholder drawable also serves as
            // the error image.
            DrawableRequestBuilder mRequestBuilder = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + item.getOriginalImage().get(0));
            mRequestBuilder.placeholder(R.drawable.ic_place_holder);
            mRequestBuilder.override(mImageDimen, mImageDimenWidth);
            mRequestBuilder.fitCenter();
            mRequestBuilder.error(R.drawable.ic_place_holder);
            mRequestBuilder.into(productHolder.mivProduct);


            // Quantity controls apply only outside catalog-only mode and for listMode 0, 1 or 2.
            // There, an item with quantity above 0 shows llQuantity with its count, and any other
            // item shows llCartView. Every remaining case hides both.
            if (!MoneApp.isCatalogOnly()) {
                if (listMode == 0
                        || listMode == 2 || listMode == 1) {
                    if (item.getQuantity() > 0) {
                        productHolder.llQuantity.setVisibility(View.VISIBLE);
                        productHolder.llCartView.setVisibility(View.GONE);
                        productHolder.icplTxtShowQuantity.setText(String.valueOf(item.getQuantity()));
                    } else {
                        productHolder.llCartView.setVisibility(View.VISIBLE);
                        productHolder.llQuantity.setVisibility(View.GONE);
                    }
                } else {
                    productHolder.llQuantity.setVisibility(View.GONE);
                    productHolder.llCartView.setVisibility(View.GONE);
                }
            } else {
                productHolder.llQuantity.setVisibility(View.GONE);
                productHolder.llCartView.setVisibility(View.GONE);
            }

            productHolder.mtvProductName.setText(item.getSKUName());

            // A price of exactly 0 hides the new price, old price and discount views, leaving only
            // the name and image.
            if (item.getPrice() == 0) {
                productHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                productHolder.mtvProductOldAmount.setVisibility(View.GONE);
                productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                productHolder.llDiscountView.setVisibility(View.INVISIBLE);
            } else {
                productHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
                if (item.isDiscountApplied()) {
                    productHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    productHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    productHolder.llDiscountView.setVisibility(View.VISIBLE);
                    // The old amount reads symbol, a space, then the price passed through
                    // AppUtils.formatToTwoDecimals. It is struck through by OR-ing
                    // STRIKE_THRU_TEXT_FLAG into the existing paint flags.
                    productHolder.mtvProductOldAmount.setText(String.format("%s%s%s",
                            CurrencyUtils.getCurrencySymbol(((ProductSKUActivity) context).runPendingApiCall()), " ", AppUtils.formatToTwoDecimals(String.valueOf(item.getPrice()))));
                    productHolder.mtvProductOldAmount.setPaintFlags(productHolder.mtvProductOldAmount.getPaintFlags() |
                            Paint.STRIKE_THRU_TEXT_FLAG);
                    // Only these two factor codes fill the discount views; any other code leaves
                    // the symbol, percent and value text as the holder last showed them.
                    if (item.getDiscountFactor().equals("28")) {     // absolute
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(((ProductSKUActivity) context).runPendingApiCall()) + " ");
                        productHolder.mtvDiscountPercentage.setVisibility(View.GONE);
                        productHolder.mtvDiscountValue.setText(String.format("%s", item.getDiscountFactorValue()));
                    } else if (item.getDiscountFactor().equals("26")) { //percentage
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.GONE);
                        productHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountPercentage.setText("%");
                        productHolder.mtvDiscountValue.setText(String.format("%s", item.getDiscountFactorValue()));
                    }
                    // The discounted price uses the same symbol-space-amount pattern, with
                    // getDiscountedPrice in place of getPrice.
                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s",
                            CurrencyUtils.getCurrencySymbol(((ProductSKUActivity) context).runPendingApiCall()), " ", AppUtils.formatToTwoDecimals(String.valueOf(item.getDiscountedPrice()))));
                } else {
                    productHolder.mtvProductNewAmount.setText(String.valueOf(item.getPrice()));
                    productHolder.mtvProductOldAmount.setVisibility(View.GONE);
                    productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                    productHolder.llDiscountView.setVisibility(View.INVISIBLE);
                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s",
                            CurrencyUtils.getCurrencySymbol(((ProductSKUActivity) context).runPendingApiCall()), " ", AppUtils.formatToTwoDecimals(String.valueOf(item.getPrice()))));
                }
            }

            productHolder.llQuantity.setVisibility(View.GONE);
            productHolder.llCartView.setVisibility(View.GONE);
            // Removes llMainStoreView's background on every bind.
            productHolder.llMainStoreView.setBackground(null);


            // The row position is stored as the tag of each control and of the row itself, so
            // handlers can find the row from the view they receive. The tags are refreshed on
            // every bind because holders are recycled.
            productHolder.icplBtnRemoveQuantity.setTag(position);
            productHolder.icplTxtShowQuantity.setTag(position);
            productHolder.icplBtnAddQuantity.setTag(position);
            productHolder.itemView.setTag(position);
            productHolder.llStoreDetail.setTag(position);
            productHolder.miTxtAddtoCart.setTag(position);
            productHolder.miTxtBuyNow.setTag(position);

            // listMode 2 sets no label here, so the add-to-cart text stays as the layout or the
            // last bind left it.
            if (listMode == 1) {
                productHolder.miTxtAddtoCart.setText(R.string.label_inquiry);
            } else if (listMode == 0) {
                productHolder.miTxtAddtoCart.setText(R.string.label_addtocart);
            }

            // Listeners are created anew on every bind, each capturing this adapter, the current
            // item and the position. This replaces any listener left on a recycled view.
            productHolder.miTxtAddtoCart.setOnClickListener(new SKUAddClickListener(this, item, position));
            productHolder.miTxtBuyNow.setOnClickListener(new SKUSelectClickListener(this, item, position));
            // Refreshes button enablement and the stock label from the item's stock and quantity;
            // updateQuantityButtons holds the cap rules.
            updateQuantityButtons(item, productHolder);
            updateStockView(item, productHolder);
            productHolder.icplBtnAddQuantity.setOnClickListener(new SKUIncrementClickListener(this, item, productHolder, position));
            productHolder.icplBtnRemoveQuantity.setOnClickListener(new SKUDecrementClickListener(this, item, productHolder, position));

            productHolder.icplTxtShowQuantity.setOnFocusChangeListener(new SKUQuantityFocusListener(this, productHolder, item, position));


            productHolder.llQuantity.setVisibility(View.GONE);
            productHolder.llCartView.setVisibility(View.GONE);

            // Only the row whose position equals selectedPosition shows selectedView; a
            // selectedPosition outside the list marks no row.
            if (selectedPosition == position) {
                productHolder.selectedView.setVisibility(View.VISIBLE);
            } else {

                productHolder.selectedView.setVisibility(View.GONE);
            }

            // Row taps go to SKUSelectionClickListener with the holder, separately from the
            // buy-now and add-to-cart listeners.
            productHolder.itemView.setOnClickListener(new SKUSelectionClickListener(this, position, productHolder));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates item_product_sku_list and wraps it in a ProductHolder, whose
        // constructor binds all its views.
        ViewGroup viewHolderView = (ViewGroup) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_product_sku_list, parent, false);
        return new ProductHolder(viewHolderView);
    }


    /**
     * Gets selected position.
     *
     * @return the selected position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets sort order.
     *
     * @param sortOrder the sort order
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Sets filter text.
     *
     * @param filterText the filter text
     */
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Shows stockLabel and stockHeader only for a positive stock, with the count passed through
     * AppUtils.formatBadgeCount. Zero or negative stock hides both.
     */
    private void updateStockView(final SKUList productList, ProductHolder productHolder) {
        int stock = productList.getStock();

        if (stock <= 0) {
            productHolder.stockLabel.setVisibility(View.GONE);
            productHolder.stockHeader.setVisibility(View.GONE);
        } else {
            productHolder.stockLabel.setVisibility(View.VISIBLE);
            productHolder.stockHeader.setVisibility(View.VISIBLE);
            productHolder.stockLabel.setText(AppUtils.formatBadgeCount(stock));
        }
    }


    /**
     * Sets store name.
     *
     * @param showStore the show store
     */
    public void setStoreName(String showStore) {
        this.storeName = showStore;
    }

    /**
     * Enables the add and remove buttons by comparing quantity against a stock cap, where a stock
     * of 0 becomes 9999. Examples: stock 5 and quantity 3 enable both; quantity 5 disables add and
     * keeps remove enabled; stock 1 and quantity 1 disable both; quantity 0 enables only add. A
     * quantity above the cap, such as 6 of 5, matches no branch, so the buttons keep their
     * previous state.
     */
    public void updateQuantityButtons(SKUList productList, ProductHolder productHolder) {

        int freecredit = productList.getStock();
        // a stock of 0 is treated as unlimited
        if (freecredit == 0)
            freecredit = 9999;
        if (productList.getQuantity() > 0 && productList.getQuantity() < freecredit) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.color.primary);
            productHolder.icplBtnRemoveQuantity.setEnabled(true);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.color.primary);
        } else if (productList.getQuantity() == freecredit) {
            // When cap and quantity are both 1, remove is disabled too, using the disabled
            // drawable rather than a colour.
            if (freecredit == 1) {
                productHolder.icplBtnRemoveQuantity.setEnabled(false);
                productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);

            } else {
                productHolder.icplBtnRemoveQuantity.setEnabled(true);
                productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            }
            productHolder.icplBtnAddQuantity.setEnabled(false);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.color.primary_light);
        } else if (productList.getQuantity() <= 0) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.color.primary);
            productHolder.icplBtnRemoveQuantity.setEnabled(false);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.color.primary_light);
        }
    }

    /**
     * Fields are package-private so that ProductSKUListingAdapter$ProductHolder_ViewBinding, in
     * the same package, can assign them during ButterKnife.bind.
     */
    public class ProductHolder extends SkuBaseViewHolder {
        TextView mtvProductName;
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
        LinearLayout llQuantity;
        LinearLayout llCartView;
        ImageButton icplBtnRemoveQuantity;
        EditText icplTxtShowQuantity;
        ImageButton icplBtnAddQuantity;
        LinearLayout llMainStoreView;
        TextView stockLabel;
        TextView stockHeader;
        View selectedView;

        public ProductHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder reads
            // it; a layout missing one of the ids fails here.
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Common parent for ProductHolder and CatalogHolder; it adds nothing to
     * RecyclerView.ViewHolder.
     */
    public class SkuBaseViewHolder extends RecyclerView.ViewHolder {

        public SkuBaseViewHolder(View itemView) {
            super(itemView);
        }


    }

    public class CatalogHolder extends SkuBaseViewHolder {

        protected CatalogHolder() {
            super(null);
        }

        TextView iscCatalogName;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected HeaderViewHolder() {
            super(null);
        }

        TextView mbtnOtherStores;

        @Override
        public void onClick(View view) {
            // header clicks are not handled
        }
    }
}
