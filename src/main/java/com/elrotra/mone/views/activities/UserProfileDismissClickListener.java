package com.elrotra.mone.views.activities;

import android.view.View;

class UserProfileDismissClickListener implements View.OnClickListener {
    final UserProfileActivity activity;

    UserProfileDismissClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // dialog must be non-null whenever this click can fire.
        activity.dialog.dismiss();
    }
}
