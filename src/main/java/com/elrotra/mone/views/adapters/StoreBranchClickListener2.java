/*
 * Handles a tap on a store branch row. The view tag must be the row's
 * StoreBranchListAdapter.ViewHolder, and the holder's current adapter position is reported through
 * onBranchClick.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class StoreBranchClickListener2
    implements View.OnClickListener
{
  final StoreBranchListAdapter adapter;

  StoreBranchClickListener2(StoreBranchListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // Read at click time, so it follows moves. It is -1 (RecyclerView.NO_POSITION) while the row
    // has no valid position.
    int itemPosition = ((StoreBranchListAdapter.ViewHolder)view.getTag()).getAdapterPosition();
    this.adapter.listener.onBranchClick(itemPosition);
  }
}
