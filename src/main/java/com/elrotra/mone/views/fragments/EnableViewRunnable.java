/*
 * Runnable that sets the given view enabled again when it runs; the fragment reference is kept but
 * not read.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

class EnableViewRunnable implements Runnable {
    final SignupFragment fragment;
    final View view;

    EnableViewRunnable(SignupFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
