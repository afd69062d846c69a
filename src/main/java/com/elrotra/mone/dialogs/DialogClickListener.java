package com.elrotra.mone.dialogs;

import android.content.DialogInterface;

/**
 * Reports the index given to configure, not the clicked position i. configure must run before any
 * click, or callback is null.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
  private int index;
  private ItemSelectedCallback callback;
  public void configure(int aIndex, ItemSelectedCallback aCallback) {
    index = aIndex;
    callback = aCallback;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    callback.onDialogClick(index);
  }

  public interface ItemSelectedCallback {

    void onDialogClick(int requestCode);
  }
}
