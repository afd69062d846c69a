/*
 * Click handler that calls the fragment's doRegistrationOtp. Extending ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and the stored binding is never read.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistrationOtpClickListener extends DebouncingOnClickListener {
    final SignupFragment fragment;
    final SignupFragment_ViewBinding binding;

    RegistrationOtpClickListener(SignupFragment_ViewBinding binding, SignupFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.doRegistrationOtp();
    }
}
