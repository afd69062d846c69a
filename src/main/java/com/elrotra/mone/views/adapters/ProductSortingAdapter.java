/*
 * Lists sort option strings as radio-button rows and checks the one at selectedPosition. Each
 * row's holder binds its radio button through ButterKnife. It then attaches a
 * ProductSortClickListener, which receives the holder and, through it, the adapter.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductListingView;

import java.util.ArrayList;

public class ProductSortingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the checked row, taken from the constructor.
     */
    int selectedPosition;
    ArrayList<String> items;
    ProductListingView listener;
    int previousPosition = -1;

    public ProductSortingAdapter(ArrayList<String> items, ProductListingView listener, int selectedPosition) {
        this.items = items;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSortingAdapter.ProductSortHolder productSortHolder = (ProductSortingAdapter.ProductSortHolder) holder;
        final String item = items.get(position);
        // The label gets a leading space, while the tag holds the raw option string without it.
        productSortHolder.rbOrderCancel.setText(" " + items.get(position));
        productSortHolder.rbOrderCancel.setTag(items.get(position));
        // Every bind sets the checked state explicitly, so recycled buttons do not keep a stale
        // check.
        productSortHolder.rbOrderCancel.setChecked(selectedPosition == position);
    }

    @Override
    public ProductSortingAdapter.ProductSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolderView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_product_sort_item_layout, parent, false);
        return new ProductSortingAdapter.ProductSortHolder(viewHolderView);

    }

    public class ProductSortHolder extends RecyclerView.ViewHolder {
        final ProductSortingAdapter adapter = ProductSortingAdapter.this;
        public RadioButton rbOrderCancel;
        /**
         * Field initializers run before the constructor body, so this listener exists before bind.
         * It is attached only after ButterKnife.bind has set rbOrderCancel.
         */
        View.OnClickListener clickListener = new ProductSortClickListener(this);

        public ProductSortHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rbOrderCancel.setOnClickListener(clickListener);
        }
    }

}
