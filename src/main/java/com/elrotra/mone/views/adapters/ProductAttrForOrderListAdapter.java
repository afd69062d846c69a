/*
 * Shows the product attributes of an order as RecyclerView rows, one row per ProductAttributes
 * entry. The constructor stores the caller's list reference, so the item count and row contents
 * follow that list as it is when RecyclerView asks. onCreateViewHolder inflates a row and
 * ButterKnife fills its holder fields. onBindViewHolder then writes the name, the line total and
 * the quantity-times-price text. Whether prices appear is fixed at construction by showPrice.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductAttrForOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public LayoutInflater inflater;
    ArrayList<ProductAttributes> attributes = new ArrayList<>();
    /**
     * The pattern #0.00 gives at least one integer digit and exactly two decimals, so 3 times 2.5
     * = 7.5 is shown as 7.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    String currencyCode;
    boolean showPrice = true;

    public ProductAttrForOrderListAdapter(Activity activity, ArrayList<ProductAttributes> attributes, String currencyCode, boolean showPrice) {
        this.activity = activity;
        this.attributes = attributes;
        // toString is called on the list, so a null attributes argument throws a
        // NullPointerException here, before currencyCode and showPrice are assigned.
        Logger.log("malProductAttributes", "" + attributes.toString());
        this.currencyCode = currencyCode;
        this.showPrice = showPrice;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductAttributes productAttributes = attributes.get(position);

        ViewHolder itemViewHolder = (ViewHolder) holder;
        // The row title is the group name followed by the attribute name in parentheses, for
        // example Size (Large).
        itemViewHolder.ipaAttributeName.setText(productAttributes.getProductGroupName() + " (" + productAttributes.getAttributeName() + ")");
        if (showPrice) {
            // The line total is price multiplied by quantity, formatted by priceFormat and
            // prefixed by the currency symbol and a space. Price 2.5 and quantity 3 give the
            // symbol followed by 7.50.
            itemViewHolder.ipaAttributePrice.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + priceFormat.format(productAttributes.getPrice() * productAttributes.getQuantity()));
            // The quantity line uses the raw values without formatting, for example 3 X 2.5.
            itemViewHolder.ipaAttributeQty.setText(productAttributes.getQuantity() + " X " + productAttributes.getPrice());
        } else {
            // This branch does not touch ipaAttributeQty, so that view keeps the text from the
            // layout or from the holder's previous bind.
            itemViewHolder.ipaAttributePrice.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_attr_for_orderhistory, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Ids equal positions, so an item's id changes whenever items are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them and
     * set them to null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView ipaAttributeName;
        TextView ipaAttributePrice;
        TextView ipaAttributeQty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
