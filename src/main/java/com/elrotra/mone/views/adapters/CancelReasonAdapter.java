/*
 * Shows cancellation reason strings as radio-button rows and tracks one chosen index in
 * selectedPosition. Each row made by onCreateViewHolder gets a CancelReasonSelectListener built
 * from its holder. onBindViewHolder draws each row's text, tag and checked state from reasons and
 * selectedPosition, and getSelectedReason reads the same index back.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.OrderDetailView;

import java.util.ArrayList;

public class CancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * -1 means nothing is chosen: while it stays -1, getSelectedReason returns null and no row
     * binds as checked.
     */
    int selectedPosition = -1;

    OrderDetailView listener;
    ArrayList<String> reasons;

    public CancelReasonAdapter(ArrayList<String> reasons, OrderDetailView listener) {
        this.reasons = reasons;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CancelViewHolder cancelViewHolder = (CancelViewHolder) holder;

        String reason = reasons.get(position);
        // The label gets a leading space but the tag keeps the bare string, e.g. "Damaged" shows
        // as " Damaged" yet is tagged "Damaged".
        cancelViewHolder.rbOrderCancel.setText(" " + reasons.get(position));
        cancelViewHolder.rbOrderCancel.setTag(reasons.get(position));
        // Set on every bind, not only when true, because a recycled row would otherwise keep an
        // old check mark.
        cancelViewHolder.rbOrderCancel.setChecked(position == selectedPosition);

    }

    public String getSelectedReason() {
        String strReason = null;
        if (selectedPosition != -1) {
            strReason = reasons.get(selectedPosition);
        }
        return strReason;
    }

    @Override
    public CancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_sub_radio_item_layout, parent, false);
        return new CancelViewHolder(v);
    }

    public class CancelViewHolder extends RecyclerView.ViewHolder {

        public RadioButton rbOrderCancel;

        /**
         * Each holder keeps a reference to the enclosing adapter alongside its click listener.
         */
        final CancelReasonAdapter adapter = CancelReasonAdapter.this;
        View.OnClickListener clickListener = new CancelReasonSelectListener(this);

        public CancelViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            rbOrderCancel.setOnClickListener(clickListener);

        }


    }
}
