/*
 * Lists customers as check-box rows, storing each tick on the customer object so that a recycled
 * row is restored from its data. Each box carries its position as a tag, and the check listener is
 * given this adapter. getSelectedIds collects the customer ids of ticked rows, and the constructor
 * requires the context to implement TapListener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.entities.CustomerListResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.elrotra.mone.views.widgets.SectionTextProvider;

import java.util.ArrayList;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> implements SectionTextProvider {
    private Context context;
    TapListener listener;

    ArrayList<CustomerListResponse> customers;

    public boolean enabled = true;

    public CustomerListAdapter(ArrayList<CustomerListResponse> customers, Context context) {
        this.customers = customers;
        this.context = context;
        // A context that does not implement TapListener makes this cast throw ClassCastException
        // when the adapter is built.
        listener = (TapListener) context;
    }

    public void refresh() {
        notifyDataSetChanged();

    }

    /**
     * Unticks every customer and rebinds all rows; with an empty list it only triggers the
     * refresh.
     */
    public void clearSelection() {
        for (int index = 0; index < customers.size(); index++) {
            customers.get(index).setMiSelected(false);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public String getSectionText(int position) {
        // The section label is the name's first letter, or empty when there is no name.
        String name = customers.get(position).getName();
        return name == null || name.isEmpty() ? "" : name.substring(0, 1);
    }

    @Override
    public CustomerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_status_filter, parent, false);

        return new CustomerListAdapter.ViewHolder(itemView);
    }

    public void setEnabled(boolean enabled ) {
        this.enabled = enabled;
    }
    @Override
    public void onBindViewHolder(CustomerListAdapter.ViewHolder holder, int position) {
        CustomerListResponse customer = customers.get(position);
        holder.cbCustomer.setText(customer.getName());
        holder.cbCustomer.setTag(position);
        // Detaching the listener first keeps setChecked, which restores the customer's stored tick
        // on a recycled box, from being reported as a new user change.
        holder.cbCustomer.setOnCheckedChangeListener(null);
        holder.cbCustomer.setChecked(customer.isSelected());
        // The enabled flag is read at each bind, so setEnabled changes nothing on screen until the
        // rows are rebound, for example by refresh().
        if (enabled) {
            holder.cbCustomer.setEnabled(true);
        } else {
            holder.cbCustomer.setEnabled(false);
        }
        holder.cbCustomer.setOnCheckedChangeListener(new CustomerCheckedChangeListener(this));
    }

    /**
     * Scans every customer in list order. The result holds one id for each ticked customer and is
     * empty when nothing is ticked.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> selectedCustomer = new ArrayList<>();
        for (int index = 0; index < customers.size(); index++) {
            if (customers.get(index).isSelected()) {
                selectedCustomer.add((customers.get(index).getCustomerId()));
            }
        }

        return selectedCustomer;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckBox cbCustomer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
