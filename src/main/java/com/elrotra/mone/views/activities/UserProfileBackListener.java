/*
 * Click listener that sends a tap on its view to UserProfileActivity.onBackPressed, just like the
 * back key.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class UserProfileBackListener implements View.OnClickListener {
    final UserProfileActivity activity;

    UserProfileBackListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
