/*
 * Keeps the payment activity's progress bar in step with the WebView's load progress.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PaymentWebChromeClient extends WebChromeClient {
    final PaymentPayUMoneyActivity activity;

    PaymentWebChromeClient(PaymentPayUMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any non-negative progress shows the bar unless the activity is finishing. At 100 the
        // next check hides it, so a finished load always ends with the bar hidden.
        if (newProgress >= 0 && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
