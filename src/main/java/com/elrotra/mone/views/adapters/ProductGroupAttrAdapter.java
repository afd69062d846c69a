/*
 * Renders the chosen attributes of a selected product as RecyclerView rows. Each row shows the
 * group and attribute name, quantity times unit price, and a line total in the given currency.
 * Rows are inflated from item_product_attr and their fields are filled through ButterKnife in the
 * holder constructor. onBindViewHolder then writes all three texts on every bind, so recycled rows
 * never keep stale values. The constructor keeps the caller's list reference rather than a copy.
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

import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;

public class ProductGroupAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The constructor overwrites this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    ArrayList<SelectedProductInfo.SelectedProductGroupAttr> attributes = new ArrayList<>();
    String currencyCode;

    public ProductGroupAttrAdapter(Activity activity, ArrayList<SelectedProductInfo.SelectedProductGroupAttr> attributes, String currencyCode) {
        this.activity = activity;
        this.attributes = attributes;
        this.currencyCode = currencyCode;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectedProductInfo.SelectedProductGroupAttr productAttributes = attributes.get(position);

        ViewHolder itemViewHolder = (ViewHolder) holder;
        // The title is the group name followed by the attribute name in parentheses, for example
        // Color (Red).
        itemViewHolder.ipaAttributeName.setText(productAttributes.getProductGroupName() + " (" + productAttributes.getAttributeName() + ")");

        // Raw values are shown without formatting, for example quantity 2 and price 4.5 give 2 X
        // 4.5.
        itemViewHolder.ipaAttributeQty.setText(productAttributes.getQuantity() + " X " + productAttributes.getPrice());
        // The line total is quantity times price, converted with String.valueOf, formatted by
        // AppUtils.formatToTwoDecimals, and prefixed by the currency symbol and a space.
        itemViewHolder.ipaAttributePrice.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(productAttributes.getQuantity() * productAttributes.getPrice())));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_attr, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Ids equal positions, so an item's id shifts when earlier items are added or removed.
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
