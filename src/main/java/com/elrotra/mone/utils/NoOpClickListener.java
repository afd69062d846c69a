package com.elrotra.mone.utils;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
