/*
 * Shows the top-selling products from a dashboard response in a RecyclerView, one row per product
 * with its name and value. The constructor keeps the caller's list, so the row count and contents
 * follow that list. onCreateViewHolder inflates the same row layout as the top-customers list, the
 * ViewHolder binds its text fields, and onBindViewHolder fills them by position.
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

import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.mone.R;

import java.util.ArrayList;

/**
 * This is a custom adapter class for providing views and populate data into RecyclerView.
 */
public class DashboardTopSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The empty default is always replaced by the caller's list in the constructor, so passing
     * null makes getItemCount throw.
     */
    ArrayList<GetDashboardResponse.TopSellingProducts> topProducts = new ArrayList<>();
    public Activity activity;
    public LayoutInflater inflater;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ipaAttributeName;

        TextView ipaAttributePrice;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must fill both text fields here, before onBindViewHolder writes to
            // them.
            ButterKnife.bind(this, view);
        }
    }

    public DashboardTopSaleListAdapter(Activity activity, ArrayList<GetDashboardResponse.TopSellingProducts> topProducts) {
        this.activity = activity;
        this.topProducts = topProducts;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return topProducts.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an item's id changes whenever rows shift.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GetDashboardResponse.TopSellingProducts products = topProducts.get(i);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder productViewHolder = (ViewHolder) holder;
        productViewHolder.ipaAttributeName.setText(products.getName());
        // String.valueOf turns the value into text before it is set on the price field.
        productViewHolder.ipaAttributePrice.setText(String.valueOf(products.getValue()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the row Layout and pass it to ViewHolder
        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_top, parent, false);
        ViewHolder productViewHolder = new ViewHolder(productView);
        return productViewHolder;
    }
}
