/*
 * Closes the held AlertDialog and sends PaymentAuthorizeActivity back to its banner list when the
 * dialog button this listener is attached to is clicked.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AuthorizeDismissListener implements DialogInterface.OnClickListener {
  final PaymentAuthorizeActivity activity;
  final AlertDialog dialog;
  AuthorizeDismissListener(PaymentAuthorizeActivity activity, AlertDialog dialog){
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    this.dialog.dismiss();
    activity.redirectToBannerList();
  }
};
