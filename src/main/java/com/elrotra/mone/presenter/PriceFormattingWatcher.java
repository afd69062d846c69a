/*
 * Reformats the CheckoutPresenter's mobile field as the user types, using the presenter's
 * phoneUtil as an as-you-type formatter. On each change it strips the text down to digits and
 * dots, feeds them one at a time to phoneUtil, writes the last formatted result back into
 * mobileField with the cursor at the end, and then clears phoneUtil.
 */
package com.elrotra.mone.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrotra.framework.utils.Logger;

class PriceFormattingWatcher implements TextWatcher {
    final CheckoutPresenter host;
    // guards against re-entry when setText below triggers this watcher again
    private boolean isFormatting;

    PriceFormattingWatcher(CheckoutPresenter profileDialog) {
        this.host = profileDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (!this.isFormatting) {
            this.isFormatting = true;
            if (charSequence.length() > 0) {
                if (this.host.phoneUtil == null) {
                    // The flag is reset before returning so later changes are still handled.
                    this.isFormatting = false;
                    return;
                }
                Logger.info("AsYouTypeFormatter - source", charSequence.toString());
                String mobNo = charSequence.toString().replaceAll("[^\\d.]", "");
                String formattedPhoneNumber = null;
                for (int it = 0; it < mobNo.length(); it++) {
                    formattedPhoneNumber = this.host.phoneUtil.inputDigit(mobNo.charAt(it));
                }
                if (formattedPhoneNumber != null) {
                    this.host.mobileField.setText(formattedPhoneNumber);
                    this.host.mobileField.setSelection(formattedPhoneNumber.length());
                }
                // Clearing makes the next change reformat the whole number from scratch instead of
                // appending to the digits already fed in.
                this.host.phoneUtil.clear();
            }

            this.isFormatting = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
