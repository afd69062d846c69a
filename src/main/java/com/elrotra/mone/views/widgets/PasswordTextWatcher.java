/*
 * Shows the password field's visibility toggle while the field holds text and hides it once the
 * field is empty; only onTextChanged acts, and the other two callbacks do nothing.
 */
package com.elrotra.mone.views.widgets;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final ShowHidePasswordEditText editText;

    PasswordTextWatcher(final ShowHidePasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(final Editable arg0) {}

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {}

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // Checks the whole text after each change, so pasting or deleting several characters at
        // once still gives the right state.
        if (s.length() > 0)
            editText.setToggleVisibility(true);
        else
            editText.setToggleVisibility(false);
    }
}
