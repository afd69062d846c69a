/*
 * Shows the PaymentPayUActivity progress bar while its WebView reports loading progress, and hides
 * it when progress reaches 100.
 */
package com.elrotra.mone.views.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PaymentPayUChromeClient extends WebChromeClient {
    final PaymentPayUActivity activity;

    PaymentPayUChromeClient(PaymentPayUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress >= 0 && !this.activity.isFinishing()) {
            this.activity.progressBar.setVisibility(0);
        }
        // This check runs after the show step, so a progress of 100 always ends with the bar
        // hidden, even when the activity is finishing.
        if (progress == 100) {
            this.activity.progressBar.setVisibility(8);
        }
    }
}
