/*
 * Dialog button listener for the product attribute screen: it runs the base DialogClickListener
 * handling, then dismisses the dialog whichever button was pressed.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductAttributeDialogClickListener extends DialogClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeDialogClickListener(ProductAttributeActivity productAttributeActivity) {
        activity = productAttributeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        dialog.dismiss();
    }
}
