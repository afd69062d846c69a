/*
 * Click listener that dismisses the given SignupFragment's previewDialog, read at click time, so
 * that field must be set by then.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SignupFragment fragment;

    DismissClickListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.previewDialog.dismiss();
    }
}
