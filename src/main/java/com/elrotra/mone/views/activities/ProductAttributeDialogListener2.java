/*
 * Dialog button handler that, for any button pressed, dismisses the dialog and then finishes the
 * product attribute activity.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductAttributeDialogListener2 extends DialogClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeDialogListener2(ProductAttributeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Dismissed first so the dialog is not left showing on an activity that is finishing.
        arg0.dismiss();
        activity.finish();
    }
}
