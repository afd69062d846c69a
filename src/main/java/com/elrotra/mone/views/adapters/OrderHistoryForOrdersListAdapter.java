/*
 * Shows each product of one order as a card, with one OrderListViewHolder per row built from a
 * list of ProductItem. onCreateViewHolder inflates the item layout, and the holder binds its views
 * through ButterKnife. onBindViewHolder then fills the order side of the card and, only when
 * orderStatus is 81, the inquiry side as well, and it sets the total-quantity text last. Two
 * values fixed in the constructor steer the layout: mode, which selects the text of the quantity
 * line, and orderStatus. Each bind builds two attribute adapters, loads the product image through
 * Glide, and hands card and arrow clicks to listener objects that receive this adapter, the item
 * and the holder.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.widgets.SimpleViewAnimator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderHistoryForOrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener  {

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's own list, so the argument must not be null,
     * and later changes to that list appear here once the adapter is notified.
     */
    ArrayList<ProductItem> products = new ArrayList<>();
    /**
     * Always two decimals with no grouping: 7.5 gives "7.50" and 1234 gives "1234.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Only 0 and 1 change the quantity line in onBindViewHolder; with any other value its text and
     * visibility stay as they were.
     */
    int mode = -1;
    private String currency;
    /**
     * Compared only with 81, which fills the inquiry side of each card and forces the order price
     * view visible.
     */
    int orderStatus = -1;
    public OrderHistoryForOrdersListAdapter(Activity a,
                                            ArrayList<ProductItem> productItems,
                                            String currency,
                                            int mode, int orderSatus) {
        activity = a;
        products = productItems;
        this.mode = mode;
        this.currency = currency;
        this.orderStatus=orderSatus;
        // onCreateViewHolder does not use this inflater; it inflates through the parent's context
        // instead.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {

        ProductItem productItem = products.get(position);

        // Both adapters work over the same attribute list and differ only in the final flag.
        // listAdapter goes to the order-side list, and listAdapterorder goes to the inquiry-side
        // list only when orderStatus is 81.
        ProductAttrForOrderListAdapter listAdapter = new ProductAttrForOrderListAdapter(activity,
                productItem.getAttributes(), currency, true);
        ProductAttrForOrderListAdapter listAdapterorder = new ProductAttrForOrderListAdapter(activity,
                productItem.getAttributes(), currency, false);
        // The image URL is the app's image base URL followed by the product's image path. The
        // placeholder shows while the image loads and stays if loading fails.
        DrawableTypeRequest<String> thumbnailRequest = Glide
                .with(activity)
                .load(MoneApp.getImageUrl() + (productItem.getProductImage()));
        thumbnailRequest.placeholder(R.drawable.ic_place_holder);
        thumbnailRequest.error(R.drawable.ic_place_holder);
        thumbnailRequest.dontAnimate();
        thumbnailRequest.into(((OrderListViewHolder) holder).iohOrderIvProuductImage);

        // With attributes, the item's misVisible flag decides whether the order attribute panel is
        // open and which arrow icon shows; without attributes, only the attribute list is hidden
        // and the arrow stays visible.
        if (productItem.getAttributes() != null && 
                productItem.getAttributes().size() > 0) {
            if (!productItem.isMisVisible()) {
                ((OrderListViewHolder) holder).llIohOrderProductAttrList.setVisibility(View.GONE);
                ((OrderListViewHolder) holder).iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_down_large);
            } else {
                ((OrderListViewHolder) holder).llIohOrderProductAttrList.setVisibility(View.VISIBLE);
                ((OrderListViewHolder) holder).iohOrderShowAttr
                        .setImageResource(R.drawable.ic_arrow_up_large);
            }


        } else {
            ((OrderListViewHolder) holder).iohOrderProductAttrList.setVisibility(View.GONE);
            ((OrderListViewHolder) holder).iohOrderShowAttr.setVisibility(View.VISIBLE);
        }



            // The name view shows for any non-zero price, so negative prices still show the name,
            // while the price views below need a price above zero.
            if (productItem.getPrice()!=0) {
            ((OrderListViewHolder) holder).iohOrderTxtProductName.setVisibility(View.VISIBLE);
            ((OrderListViewHolder) holder).iohOrderTxtProductName.setText(productItem.getProductName());
        } else {
            ((OrderListViewHolder) holder).iohOrderTxtProductName.setVisibility(View.GONE);
        }
        ((OrderListViewHolder) holder).include_detail_ordername.setText(productItem.getProductName());
        ((OrderListViewHolder) holder).includeOrder_detail_ordername.setText(productItem.getProductName());

        // The line price is unit price times quantity: a price of 2.5 and a quantity of 3 give the
        // currency symbol, a space and "7.50".
        if (productItem.getPrice() > 0) {
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setText(CurrencyUtils.getCurrencySymbol(currency) + " "
                    + priceFormat.format(productItem.getPrice() * productItem.getQuantity()));

            ((OrderListViewHolder) holder).include_detail_orderprice.setText(CurrencyUtils.getCurrencySymbol(currency) + " "
                    + priceFormat.format(productItem.getPrice() * productItem.getQuantity()));
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.VISIBLE);
            ((OrderListViewHolder) holder).include_detail_orderprice.setVisibility(View.VISIBLE);


        }
        else{
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setText("");
            ((OrderListViewHolder) holder).include_detail_orderprice.setText("");
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.GONE);
            ((OrderListViewHolder) holder).include_detail_orderprice.setVisibility(View.GONE);

        }
        // Runs after the price branch, so for status 81 the order price view shows even when that
        // branch hid it and left it empty.
        if(orderStatus==81){
            ((OrderListViewHolder) holder).includeOrder_detail_orderprice.setVisibility(View.VISIBLE);
        }
        // A zero or negative quantity hides the whole main product block, although its views are
        // still filled.
        if(productItem.getQuantity()<=0){
            ((OrderListViewHolder) holder).llMainProduct.setVisibility(View.GONE);
        } else {
            ((OrderListViewHolder) holder).llMainProduct.setVisibility(View.VISIBLE);
        }
        // Mode 0 writes the ordered label, the quantity and the raw, unformatted price, and shows
        // the line only when the price is above zero. Mode 1 writes only the quantity and the
        // price, and leaves the line's visibility unchanged.
        if (mode == 0) {
            if (productItem.getPrice() > 0) {
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setText(activity.getString(R.string.you_ordered_label)
                        + " " + productItem.getQuantity() + " X " + productItem.getPrice());
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setVisibility(View.VISIBLE);
            } else {
                ((OrderListViewHolder) holder).iohOrderTxtItemQty.setVisibility(View.GONE);
            }

        } else if (mode == 1) {
            ((OrderListViewHolder) holder).iohOrderTxtItemQty.setText(productItem.getQuantity() + " X " + productItem.getPrice());
        }


        ((OrderListViewHolder) holder).iohOrderTxtTotalForProduct.setText(CurrencyUtils.getCurrencySymbol(currency) + " " + priceFormat.format(productItem.getProductTotal()));
        
       

        ((OrderListViewHolder) holder).cardView.setOnClickListener(new OrderProductToggleListener(OrderHistoryForOrdersListAdapter.this,productItem,holder));

        
        ((OrderListViewHolder) holder).iohOrderProductAttrList.setLayoutManager(new LinearLayoutManager(activity));
        ((OrderListViewHolder) holder).iohOrderProductAttrList.setAdapter(listAdapter);
        ((OrderListViewHolder) holder).iohOrderShowAttr.setTag(position);

        // Status 81 fills the inquiry part of the item
        if(orderStatus==81)
        {
            // The inquiry side loads the same image URL with the same options into its own image
            // view.
            DrawableTypeRequest<String> thumbRequest = Glide
                    .with(activity)
                    .load(MoneApp.getImageUrl() + (productItem.getProductImage()));
            thumbRequest.placeholder(R.drawable.ic_place_holder);
            thumbRequest.error(R.drawable.ic_place_holder);
            thumbRequest.dontAnimate();
            thumbRequest.into(((OrderListViewHolder) holder).iohIvProuductImage);

            if (productItem.getAttributes() != null &&
                    productItem.getAttributes().size() > 0) {
                // Besides repeating the order-side settings made above, toggleAttributes applies
                // the misVisible flag to the inquiry panel.
                toggleAttributes(productItem, (OrderListViewHolder) holder);
            } else {
                ((OrderListViewHolder) holder).iohProductAttrList.setVisibility(View.GONE);
                ((OrderListViewHolder) holder).iohShowAttr.setVisibility(View.GONE);
            }

            ((OrderListViewHolder) holder).iohTxtProductName.setText(productItem.getProductName());


            ((OrderListViewHolder) holder).iohTxtItemQty.setText(activity.getString(R.string.you_inquired_label)
                    + productItem.getQuantity() + activity.getString(R.string.qty));

            // The inquiry total uses the product total, not price times quantity, and is blank
            // when the price is zero.
            if(productItem.getPrice()!=0) {
                ((OrderListViewHolder) holder).iohTxtTotalForProduct.setText(CurrencyUtils.getCurrencySymbol(currency) + " " + priceFormat.format(productItem.getProductTotal()));
            } else {
                ((OrderListViewHolder) holder).iohTxtTotalForProduct.setText("");
            }
            ((OrderListViewHolder) holder).iohProductAttrList.setLayoutManager(new LinearLayoutManager(activity));
            ((OrderListViewHolder) holder).iohProductAttrList.setAdapter(listAdapterorder);
            ((OrderListViewHolder) holder).iohShowAttr.setTag(position);
            ((OrderListViewHolder) holder).iohShowAttr.setOnClickListener(new OrderProductVisibilityListener(OrderHistoryForOrdersListAdapter.this,productItem,holder));
        }

        // Runs for every row, whatever the status, after all other views are set.
        setTotalQty(productItem, (OrderListViewHolder) holder);
    }

    // Sums attribute quantities up to the first attribute without a positive price
    private void setTotalQty(ProductItem productItem, OrderListViewHolder holder) {
        // A null attribute list skips the loop. Example: attributes priced 1.0 with quantity 2,
        // then 0 with quantity 5, then 3.0 with quantity 1, and a product with price 4 and
        // quantity 3. The loop adds 2 and stops at the zero price, the product adds 3, and "5" is
        // shown.
        int qty = 0;
        for (int i = 0; productItem.getAttributes() != null && i < productItem.getAttributes().size(); i++) {
            // Zero and negative prices both end the sum, and any positive-priced attributes after
            // them are not counted.
            if (!(((ProductAttributes) productItem.getAttributes().get(i)).getPrice() > 0)) {
                break;
            } else {
                qty += ((ProductAttributes) productItem.getAttributes().get(i)).getQuantity();
            }
        }
        // The product's own quantity counts only when its price is non-zero, so negative prices
        // count too.
        if(productItem.getPrice()!=0)
        {
            qty += productItem.getQuantity();
        }
        holder.iolTotalQty.setText(String.valueOf(qty));
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the holder is also
        // stored as the root view's tag.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history_list, parent, false);
        OrderListViewHolder viewHolder = new OrderListViewHolder(itemLayoutView);
        itemLayoutView.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id; RecyclerView consults this only when stable ids are
        // enabled.
        return position;
    }


    @Override
    public void onClick(View v) {
        int mPosition = (Integer) v.getTag();
        ProductItem productItem = products.get(mPosition);
    }

    /**
     * Applies the item's misVisible flag to both attribute panels at once but switches only the
     * order-side arrow icon; the inquiry-side iohShowAttr is a TextView and is left unchanged.
     */
    final void toggleAttributes(ProductItem object, OrderListViewHolder holder) {
        if (!object.isMisVisible()) {
            holder.llIohOrderProductAttrList.setVisibility(View.GONE);
            holder.llIohProductAttrList.setVisibility(View.GONE);
            holder.iohOrderShowAttr.setImageResource(R.drawable.ic_arrow_down_large);
        } else {
            holder.llIohOrderProductAttrList.setVisibility(View.VISIBLE);
            holder.llIohProductAttrList.setVisibility(View.VISIBLE);
            holder.iohOrderShowAttr
                    .setImageResource(R.drawable.ic_arrow_up_large);
        }
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to its adapter. Its
     * package-private fields are filled by the matching _ViewBinding class and stay null until
     * ButterKnife.bind runs.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView iohProductAttrList;
        TextView iohTxtProductName;
        TextView iohTxtTotalForProduct;
        TextView iohTxtItemQty;
        TextView iohShowAttr;
        ImageView iohIvProuductImage;
        SimpleViewAnimator llIohProductAttrList;
        RecyclerView iohOrderProductAttrList;
        TextView iohOrderTxtProductName;
        TextView iohOrderTxtTotalForProduct;
        TextView iohOrderTxtItemQty;
        ImageButton iohOrderShowAttr;
        ImageView iohOrderIvProuductImage;
        SimpleViewAnimator llIohOrderProductAttrList;
        LinearLayout llExpandHolder;
        LinearLayout rootLayout;
        LinearLayout frontLayout;
        LinearLayout backLayout;
        TextView includeOrder_detail_ordername;
        TextView include_detail_ordername;
        TextView includeOrder_detail_orderprice;
        TextView include_detail_orderprice;
        TextView iolTotalQty;
        LinearLayout llMainProduct;
        CardView cardView;
        public OrderListViewHolder(View v) {
            super(v);
            // Must run before any field is read; it throws if the inflated layout lacks any of the
            // bound ids.
            ButterKnife.bind(this, v);
        }
    }
}
