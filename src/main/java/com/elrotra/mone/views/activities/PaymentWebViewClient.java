/*
 * Shows the payment activity's progress bar when a page starts loading and hides it when the page
 * finishes or a load error is reported. Each navigation is logged, and the default WebViewClient
 * behaviour decides how it is handled.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrotra.framework.utils.Logger;

class PaymentWebViewClient extends WebViewClient {
    final PaymentPayUMoneyActivity activity;

    PaymentWebViewClient(PaymentPayUMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info(PaymentPayUMoneyActivity.TAG, "shouldOverrideUrlLoading(): " + url);
        // The default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
