/*
 * Receives the token broadcast for a BaseScreen and stores the token on the screen. When the token
 * is already marked as sent to the server, it also persists the token and pushes it for the stored
 * customer.
 */
package com.elrotra.mone.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.elrotra.mone.MoneApp;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.chat.utils.ChatNotifier;

class TokenBroadcastReceiver extends BroadcastReceiver {
    final BaseScreen screen;

    TokenBroadcastReceiver(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.screen.removePendingRequest(250);
        // The token is copied to the screen whether or not it was sent, but only a sent token is
        // persisted and pushed.
        boolean sentToken = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sentTokenToServer", false);
        this.screen.tokenId = intent.getStringExtra("gcm_token");
        if (sentToken) {
            // commit writes the preference synchronously before customerId is read.
            MoneApp.getEditor("login", 0).putString("tokenId", this.screen.tokenId).commit();
            String custId = MoneApp.loadPreferences("login", 0).getString("customerId", null);
            // A missing or blank customerId skips the update; the stored value is decrypted and
            // must parse as an int, or parseInt throws.
            if (custId != null && !"".equalsIgnoreCase(custId.trim())) {
                int customerId = Integer.parseInt(CipherUtils.decrypt(custId));
                ChatNotifier.noOp(customerId, this.screen.tokenId);
                this.screen.updateTokenOnServer(customerId, this.screen.tokenId);
            }
        }
    }
}
