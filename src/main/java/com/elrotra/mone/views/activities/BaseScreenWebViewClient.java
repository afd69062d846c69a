/*
 * Watches page loads in a BaseScreen's WebView and ends every load inside onPageStarted. A URL
 * containing either configured deep-link string is handed to BranchListActivity. Any other URL is
 * stopped and a message is shown instead. The finish and error callbacks only log under
 * BaseScreen.TAG.
 */
package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.R;

class BaseScreenWebViewClient extends WebViewClient {
    final BaseScreen screen;
    final WebView webView;

    BaseScreenWebViewClient(BaseScreen screen, WebView webView) {
        this.screen = screen;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.info(BaseScreen.TAG, "onPageFinished:" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.info(BaseScreen.TAG, "url:" + url);
        // The newer deep-link string is tested first, so a URL containing both takes this branch;
        // the two deep-link branches do identical work.
        if (url.contains(this.screen.getString(R.string.deeplink_url_start))) {
            this.screen.hideProgress();
            // The database is cleared before BranchListActivity is started, so the clear has
            // already run when the new activity is launched.
            this.screen.clearDatabase();
            Intent branchListIntent = new Intent(this.screen.getActivity(), BranchListActivity.class);
            branchListIntent.setData(Uri.parse(url));
            // The scanned URL travels as the intent data with UserLoggedIn set to true, and the
            // result comes back under request code 6.
            branchListIntent.putExtra("UserLoggedIn", true);
            branchListIntent.addFlags(335544320);
            this.screen.startActivityForResult(branchListIntent, 6);
            // Stops the WebView from loading the deep-link URL itself once the URL has been handed
            // to the new activity.
            this.webView.stopLoading();
        } else if (url.contains(this.screen.getString(R.string.old_deeplink_url))) {
            this.screen.hideProgress();
            this.screen.clearDatabase();
            Intent branchListIntent = new Intent(this.screen.getActivity(), BranchListActivity.class);
            branchListIntent.setData(Uri.parse(url));
            branchListIntent.putExtra("UserLoggedIn", true);
            branchListIntent.addFlags(335544320);
            this.screen.startActivityForResult(branchListIntent, 6);
            this.webView.stopLoading();
        } else {
            // Every other URL is stopped as well, so it is never loaded here; the user sees the
            // scan_m1_qrcode string instead.
            this.screen.hideProgress();
            this.webView.stopLoading();
            this.screen.showMessage(this.screen.getString(R.string.scan_m1_qrcode));
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.info(BaseScreen.TAG, "onReceivedError:" + error.toString());
    }
}
