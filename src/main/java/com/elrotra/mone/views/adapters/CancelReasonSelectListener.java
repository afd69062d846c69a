/*
 * Click handler for a cancel-reason row. It makes the clicked row the adapter's selected one, and
 * tells the listener to show progress only when the selected reason equals "Others" in any letter
 * case. It then redraws every row so the previous selection's look is cleared.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class CancelReasonSelectListener implements View.OnClickListener
{
    final CancelReasonAdapter.CancelViewHolder holder;

    CancelReasonSelectListener(CancelReasonAdapter.CancelViewHolder holder)
    {
        this.holder=holder;
    }

    @Override
    public void onClick(View v)
    {
        holder.adapter.selectedPosition= holder.getAdapterPosition();
        if(holder.adapter.getSelectedReason().equalsIgnoreCase("Others"))
            holder.adapter.listener.setProgressVisible(true);
        else
            holder.adapter.listener.setProgressVisible(false);
        holder.adapter.notifyItemRangeChanged(0, holder.adapter.reasons.size());
    }
}
