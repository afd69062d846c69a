/*
 * Touch handler on the signup form that logs the current country id and code and hides the soft
 * keyboard.
 */
package com.elrotra.mone.views.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.utils.AppUtils;

class SignupTouchListener implements View.OnTouchListener {

    final SignupFragment fragment;

    SignupTouchListener( SignupFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        Logger.verbose( fragment.tag, "onTouch()" + fragment.countryId + " " + fragment.countryCode );
        AppUtils.hideKeyboard( fragment.getActivity() );

        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
