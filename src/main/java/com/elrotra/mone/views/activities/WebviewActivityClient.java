/*
 * Shows AppUtils' progress dialog with an empty message when a page starts loading and hides it
 * when the page finishes; the URL and favicon are not read.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrotra.mone.utils.AppUtils;

/**
 * Shows the progress dialog while a page of the web view loads.
 */
class WebviewActivityClient extends WebViewClient {
    final WebviewActivity activity;

    WebviewActivityClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppUtils.showProgressDialog(activity, "");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppUtils.hideProgressDialog();
    }
}
