/*
 * Reformats the signup mobile number field as the user types. On each change it reduces the text
 * to digits and dots and feeds them one by one through the fragment's formatter. It writes the
 * last result back into the field with the cursor at the end, then clears the formatter.
 */
package com.elrotra.mone.views.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrotra.framework.utils.Logger;

class MobileNumberFormatWatcher implements TextWatcher {

    final SignupFragment fragment;
    /**
     * True while this watcher is rewriting the field. The setText call triggers this watcher
     * again, and the flag makes that inner call do nothing.
     */
    private boolean isFormatting;

    MobileNumberFormatWatcher( SignupFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count ) {

        // The flag keeps setText() below from re-entering this method
        if ( !isFormatting ) {
            isFormatting = true;

            if ( s.length() > 0 ) {
                if ( null == fragment.formatter ) {
                    // The flag is reset before the early return; otherwise every later change
                    // would be ignored.
                    isFormatting = false;
                    return;
                }

                Logger.verbose( "AsYouTypeFormatter - source", s.toString() );

                String formatted = null;
                // Keeps only digits and dots, so "98-765 4" becomes "987654".
                String source = s.toString()
                                 .replaceAll( "[^\\d.]", "" );
                for ( int i = 0; i < source.length(); i++ ) {

                    char nextChar = source.charAt( i );

                    // Each call returns the formatting of all digits fed so far, so after the loop
                    // formatted holds the result for the whole number.
                    formatted = fragment.formatter.inputDigit( nextChar );
                }
                if ( null != formatted ) {
                    fragment.viewHolder.medtSignupMobileNo.setText( formatted );
                    fragment.viewHolder.medtSignupMobileNo.setSelection( formatted.length() );
                }

                // Clearing is needed because the whole text is fed again on every change; without
                // it, digits would pile up twice.
                fragment.formatter.clear();

            }
            isFormatting = false;
        }
    }

    @Override
    public void afterTextChanged( Editable s ) {

    }
}
