/*
 * Retries the payment check from a dialog button. Each click raises the activity's tryCount, and
 * while the count stays below 4 the dialog is dismissed and checkDailyRedirect runs again.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final AlertDialog dialog;
  final PaymentAuthorizeActivity activity;
  RetryClickListener(PaymentAuthorizeActivity activity, AlertDialog dialog){
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
    activity.tryCount++;
    if(activity.tryCount < 4) {
      this.dialog.dismiss();
      activity.checkDailyRedirect();
    }
  }
};
