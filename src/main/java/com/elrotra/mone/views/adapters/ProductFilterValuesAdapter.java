/*
 * Shows filter values as checkboxes in a RecyclerView, one per ValuesClass entry, each checked
 * according to that entry's isSelected flag. The Context passed in must implement ToggleListener,
 * because the constructor casts it. Binding sets the label and a position tag, then swaps in a new
 * ProductFilterValueCheckListener built from this adapter.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ProductFilters;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ToggleListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;

import java.util.ArrayList;

public class ProductFilterValuesAdapter extends RecyclerView.Adapter<ProductFilterValuesAdapter.ViewHolder> {

    ToggleListener listener;
    ArrayList<ProductFilters.ValuesClass> values;
    private Context context;

    public ProductFilterValuesAdapter(ArrayList<ProductFilters.ValuesClass> values, Context context) {
        this.values = values;
        this.context = context;
        listener = (ToggleListener) context;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProductFilters.ValuesClass valuesClass = values.get(position);
        holder.cbContact.setText(valuesClass.getValues());
        // Stores the row position on the checkbox as a boxed Integer tag, so code that receives
        // only the view can map it back to an index in values.
        holder.cbContact.setTag(position);

        // The old listener is removed first so that setChecked on a recycled box is not reported
        // through the previous row's listener. Without this, binding an unchecked entry into a
        // holder last used for a checked row would fire a check-change callback.
        holder.cbContact.setOnCheckedChangeListener(null);
        holder.cbContact.setChecked(valuesClass.isSelected());
        // The listener is attached only after the checked state is set, so changes made by binding
        // never reach it.
        holder.cbContact.setOnCheckedChangeListener(new ProductFilterValueCheckListener(this));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productfilter_values, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckBox cbContact;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
