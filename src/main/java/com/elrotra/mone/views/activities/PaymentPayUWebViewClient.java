/*
 * Mirrors PaymentPayUActivity's page loads on its progress bar. The bar is shown when a page
 * starts and hidden when it finishes or fails. Each URL the WebView is about to follow is logged.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrotra.framework.utils.Logger;

class PaymentPayUWebViewClient extends WebViewClient {
    final PaymentPayUActivity activity;

    PaymentPayUWebViewClient(PaymentPayUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.progressBar.setVisibility(0);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Hiding the bar on error as well keeps a failed load from leaving the bar visible, since
        // onPageFinished may not follow.
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info(PaymentPayUActivity.TAG, "shouldOverrideUrlLoading(): " + url);
        // The default implementation returns false, so the WebView still loads every URL itself;
        // this override only logs it.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
