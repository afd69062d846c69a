/*
 * Lists cancellation reasons as radio buttons in a RecyclerView and tracks one selected position,
 * which getSelectedReason turns back into reason text. Each row is a CancelViewHolder whose button
 * gets a CancelReasonClickListener. Each button is tagged with its unpadded reason string.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.MerchantOrderView;

import java.util.ArrayList;

public class MerchantCancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> reasons;

    /**
     * -1 means nothing is chosen. Only the row whose position equals this value is bound as
     * checked, so at most one button shows checked after binding.
     */
    int selectedPosition = -1;

    MerchantOrderView reasonListener;

    public MerchantCancelReasonAdapter(ArrayList<String> reasons, MerchantOrderView listener) {
        this.reasons = reasons;
        this.reasonListener = listener;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CancelViewHolder cancelReasonHolder = (CancelViewHolder) holder;
        String reason = reasons.get(position);
        // The label gets a leading space, while the tag set next keeps the plain reason.
        cancelReasonHolder.rbOrderCancel.setText(" " + reasons.get(position));
        cancelReasonHolder.rbOrderCancel.setTag(reasons.get(position));
        cancelReasonHolder.rbOrderCancel.setChecked(position == selectedPosition);
    }

    public String getSelectedReason(){
        // Returns null while no row is selected. Otherwise it returns the reason at that index.
        return selectedPosition == -1 ? null : reasons.get(selectedPosition);
    }

    @Override
    public CancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_sub_radio_item_layout, parent, false);

        return new CancelViewHolder(view);
    }

    public class CancelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the holder a direct reference to its enclosing adapter.
         */
        final MerchantCancelReasonAdapter adapter = MerchantCancelReasonAdapter.this;

        public RadioButton rbOrderCancel;

        /**
         * Field initialisers run before the constructor body, so this listener already exists when
         * the constructor attaches it.
         */
        View.OnClickListener clickListener = new CancelReasonClickListener(this);

        public CancelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            rbOrderCancel.setOnClickListener(clickListener);
        }
    }
}
