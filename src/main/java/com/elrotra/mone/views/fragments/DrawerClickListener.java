/*
 * Click handler for the left drawer header that reads the user id of the holder's fragment and
 * calls the drawer listener's guest callback when that id is 0, and its user callback otherwise.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final LeftDrawerFragment.LeftDrawerHolder holder;
    final LeftDrawerFragment fragment;

    DrawerClickListener(LeftDrawerFragment.LeftDrawerHolder holder, LeftDrawerFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LeftDrawerFragment drawerFragment = this.holder.fragment;
        if (drawerFragment.userId == 0) {
            drawerFragment.drawerListener.onGuestHeaderClick();
        } else {
            drawerFragment.drawerListener.onUserHeaderClick();
        }
    }
}
