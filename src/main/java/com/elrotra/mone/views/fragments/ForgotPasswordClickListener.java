/*
 * Debounced ButterKnife click handler that forwards a click on its bound view to the login
 * fragment's forgetPwd; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordClickListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    ForgotPasswordClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.forgetPwd();
    }
}
