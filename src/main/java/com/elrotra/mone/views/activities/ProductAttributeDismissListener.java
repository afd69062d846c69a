/*
 * Dialog click handler for ProductAttributeActivity that only dismisses the dialog. It takes no
 * action on the activity it holds.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductAttributeDismissListener extends DialogClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeDismissListener(ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
