/*
 * Forwards a click on its view to the search activity's onBackPressed, so the click acts like the
 * back button.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class BranchSearchBackListener implements View.OnClickListener {
    final BranchSearchActivity activity;

    BranchSearchBackListener(BranchSearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
