/*
 * Closes the dialog on any button press. The listener keeps the order list row holder it was built
 * with, but its click handling only dismisses.
 */
package com.elrotra.mone.views.adapters;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class DismissDialogListener extends DialogClickListener {

  final OrderListAdapter.OrderListViewHolder holder;

  DismissDialogListener(OrderListAdapter.OrderListViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
