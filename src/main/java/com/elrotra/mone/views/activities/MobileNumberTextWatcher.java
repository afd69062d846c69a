/*
 * Reformats the mobile number field of a UserProfileActivity on every text change and moves the
 * cursor to the position formatMobileNumber returns.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

class MobileNumberTextWatcher implements TextWatcher {
    final UserProfileActivity activity;
    private boolean updating;

    MobileNumberTextWatcher(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The updating guard makes any onTextChanged fired while the formatter rewrites the field
        // return at once, so a rewrite cannot recurse; with no phoneFormatter the text stays as
        // typed.
        if (!this.updating) {
            this.updating = true;
            if (this.activity.phoneFormatter != null) {
                this.activity.viewHolder.medtMobileNo.setSelection(this.activity.formatMobileNumber());
            }
            this.updating = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
