/*
 * Shows order statuses as checkboxes whose checked state lives in the OrderStatus objects
 * themselves. On construction and on reload, loadSelection reads a saved JSON list of statuses
 * from the "user_info" preferences and checks the statuses whose ids appear in it; with no saved
 * value or an empty list, every status is checked. Binding refreshes each checkbox from its status
 * and attaches an OrderStatusCheckListener, and the two getters report what is currently selected.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusFilterAdapter extends RecyclerView.Adapter<OrderStatusFilterAdapter.ViewHolder> {

    /**
     * The caller's list; selection flags are written straight into its elements, so the caller
     * sees them.
     */
    ArrayList<OrderStatus> statuses;

    public OrderStatusFilterAdapter(ArrayList<OrderStatus> source) {
        statuses = source;
        loadSelection();
    }

    /**
     * Returns a new list of the selected statuses in display order; the statuses themselves are
     * shared, not copied.
     */
    final ArrayList<OrderStatus> getSelectedStatuses() {
        ArrayList<OrderStatus> selectedStatuses = new ArrayList<OrderStatus>();
        for (int i = 0; i < statuses.size(); i++)
            if (statuses.get(i).isSelected())
                selectedStatuses.add(statuses.get(i));
        return selectedStatuses;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomCheckBox cbOrderStatus;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void loadSelection()
    {
        SharedPreferences userPreferences = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
        String selectedStatus= userPreferences.getString("SelectedOrderStatus","");

        if (selectedStatus == "") {
            for (OrderStatus s : statuses)
                s.setMiSelected(true);
        }
        else {
            List<OrderStatus> userProfile;
            TypeToken<ArrayList<OrderStatus>> token = new TypeToken<ArrayList<OrderStatus>>() {};
            // The anonymous TypeToken subclass keeps the element type, so Gson builds OrderStatus
            // objects instead of generic maps.
            userProfile = ModelApp.buildDefaultGson().fromJson(selectedStatus, token.getType());

            // Everything is cleared first so that statuses missing from the saved list end up
            // unchecked.
            for (OrderStatus s : statuses)
                s.setMiSelected(false);

            if (userProfile.isEmpty() == true )
            {
                for (OrderStatus s : statuses)
                    s.setMiSelected(true);
            } else
            {
                // Matches by id, so saved ids [2, 5] check only those two statuses; saved ids with
                // no matching status are ignored.
                for (OrderStatus s1 : userProfile)
                    for (OrderStatus s : statuses)
                        if (s.getOrderStatusId() == s1.getOrderStatusId())
                            s.setMiSelected(true );
            }
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderStatus status = statuses.get(position);
        holder.cbOrderStatus.setText(status.getOrderStatusName());
        holder.cbOrderStatus.setTag(position);
        // The old listener is removed before setChecked, because setChecked fires the
        // checked-change listener and would otherwise report this refresh as a user tap.
        holder.cbOrderStatus.setOnCheckedChangeListener(null);
        holder.cbOrderStatus.setChecked(status.isSelected());
        holder.cbOrderStatus.setOnCheckedChangeListener(new OrderStatusCheckListener(this));
    }

    public void reload()
    {
        loadSelection();
        // Redraws every row so the checkboxes show the newly loaded flags.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder  (ViewGroup parent,int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_order_status_filter, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    public Pair<Boolean, ArrayList<OrderStatus>> getSelectionState()
    {
        ArrayList<OrderStatus> selectedStatuses = new ArrayList<OrderStatus>();
        for (int i = 0;i < statuses.size();i++)
        {
            if (statuses.get(0).isSelected())
                return new Pair<Boolean, ArrayList<OrderStatus>>(true, selectedStatuses);

            if (statuses.get(i).isSelected())
                selectedStatuses.add(statuses.get(i) );
        }
        // After the loop the flag is true with the collected statuses when any were selected, and
        // false with an empty list when none were.
        if (selectedStatuses.size() > 0)
            return new Pair<Boolean, ArrayList<OrderStatus>>(true, selectedStatuses);
        else
            return new Pair<Boolean, ArrayList<OrderStatus>>(false, selectedStatuses);
    }
}
