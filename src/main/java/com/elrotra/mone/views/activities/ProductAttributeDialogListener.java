/*
 * Dialog button handler for ProductAttributeActivity. After the base onClick and the dismissal, it
 * opens the order list when the cart has items and shows an empty-cart dialog otherwise.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.utils.AppUtils;

class ProductAttributeDialogListener extends DialogClickListener {
    final ProductAttributeActivity activity;

    ProductAttributeDialogListener(ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        super.onClick(dialog, whichButton);
        dialog.dismiss();

        // A count of zero or less keeps the user on this screen. FLAG_ACTIVITY_CLEAR_TOP closes
        // any activities above an existing OrderListActivity in the task.
        if (MoneApp.getCartItemCount() > 0) {
            activity.finish();
            Intent i = new Intent(activity, OrderListActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
        } else {
            AppUtils.showDialogWithButton(activity, activity.getString(R.string.app_name_mone), activity.getString(R.string.empty_cart), activity.getString(R.string.btn_ok), 130, new DismissDialogListener(activity));
        }
    }
}
