package com.elrotra.mone.views.adapters;

import android.view.View;

/**
 * This is a custom listener class used to handle cancel reason click events in
 * MerchantCancelReasonAdapter.
 */
class CancelReasonClickListener implements View.OnClickListener {

    final MerchantCancelReasonAdapter.CancelViewHolder holder;

    /**
     * @param holder The current cancel reason view holder.
     */
    CancelReasonClickListener(MerchantCancelReasonAdapter.CancelViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(View view) {
        // The position is read at click time, not bind time, so it matches the row's current place
        // in the adapter.
        holder.adapter.selectedPosition = holder.getAdapterPosition();

        // Tells reasonListener whether the chosen reason is "Others", matched ignoring case.
        if (holder.adapter.getSelectedReason().equalsIgnoreCase("Others"))
            holder.adapter.reasonListener.setOthersSelected(true);
        else
            holder.adapter.reasonListener.setOthersSelected(false);

        // All rows are rebound so the previously selected row redraws as unselected.
        holder.adapter.notifyItemRangeChanged(0, holder.adapter.reasons.size());
    }
}
