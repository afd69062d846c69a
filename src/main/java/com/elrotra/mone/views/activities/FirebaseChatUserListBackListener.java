/*
 * Click listener that routes a tap on its view to FirebaseChatUserListActivity.onBackPressed,
 * acting like the system back key.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class FirebaseChatUserListBackListener implements View.OnClickListener {
    final FirebaseChatUserListActivity activity;

    FirebaseChatUserListBackListener(FirebaseChatUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
