/*
 * Callbacks for a screen that receives Intents, handles back presses and shows an update dialog.
 */
package com.elrotra.mone.callbacks;

import android.content.Intent;

import app.api.mvp.view.base.BaseView;

public interface IntentHandlerView extends BaseView {
    void onIntentReceived(Intent intent);

    void onBackPressed2();

    void showUpdateDialog();
}
