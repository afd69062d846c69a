/*
 * Writes a user name into the login fragment's email field after passing it through
 * CipherUtils.transform, logging the raw value and the twice-transformed value at verbose level.
 * It sets text on a view, so it has to run on the main thread.
 */
package com.elrotra.mone.views.fragments;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.utils.CipherUtils;

class PrefillEmailRunnable implements Runnable {
    final String userName;
    final LoginFragment fragment;

    PrefillEmailRunnable(LoginFragment fragment, String userName) {
        this.fragment = fragment;
        this.userName = userName;
    }

    @Override
    public void run() {
        Logger.verbose(this.fragment.logTag, "muserName: " + this.userName);
        String suserName = CipherUtils.transform(this.userName);
        Logger.verbose(this.fragment.logTag, "suserName: " + CipherUtils.transform(suserName));
        this.fragment.viewHolder.emailField.setText(suserName);
    }
}
