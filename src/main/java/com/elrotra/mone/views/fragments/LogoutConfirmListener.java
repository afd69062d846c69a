/*
 * Dialog button handler that closes the dialog, hides the splash when the host supports it, and
 * then sends the host to the banner list before finishing it.
 */
package com.elrotra.mone.views.fragments;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.SplashView;
import com.elrotra.mone.views.activities.BaseScreen;

class LogoutConfirmListener extends DialogClickListener {

    final SignupFragment fragment;

    LogoutConfirmListener( SignupFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( DialogInterface dialog, int which ) {

        super.onClick( dialog, which );
        dialog.dismiss();
        if(fragment.getHostActivity() instanceof SplashView)
            ( (SplashView) fragment.getHostActivity() ).hideSplash();
        ((BaseScreen) fragment.getActivity()).redirectToBannerList();
        fragment.getActivity().finish();
    }
}
