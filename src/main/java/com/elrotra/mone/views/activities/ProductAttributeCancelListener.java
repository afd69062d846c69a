/*
 * Dialog button handler that runs DialogClickListener's own onClick first and then dismisses the
 * dialog. The button index is passed through unchanged.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductAttributeCancelListener extends DialogClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeCancelListener(ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        super.onClick(dialog, whichButton);
        dialog.dismiss();
    }
}
