/*
 * Debounced ButterKnife click handler that forwards a click on its bound view to the login
 * fragment's doFacebookLogin; DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookLoginClickListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    FacebookLoginClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.doFacebookLogin();
    }
}
