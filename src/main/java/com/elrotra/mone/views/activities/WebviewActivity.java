/*
 * Shows a web page whose title and URL come from the launching intent. The holder binds the
 * toolbar and WebView and configures the WebView settings. A client is attached before any load.
 * An empty URL shows a server-error dialog instead of a page. The home button acts as back.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

public class WebviewActivity extends BaseActivity {
    ViewHolder viewHolder;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getString with a default returns "" for a missing key, which then leads to the error
        // dialog.
        title = getIntent().getExtras().getString("URL_TITLE", "");
        url = getIntent().getExtras().getString("URL", "");
        getSupportActionBar().setTitle(title);

        // Attached before loadUrl so the client sees the first page load as well.
        viewHolder.wvTermCondition.setWebViewClient(new WebviewActivityClient(this));
        if (url != null && !url.equalsIgnoreCase("")) {
            viewHolder.wvTermCondition.loadUrl(url);
        } else {
            // FinishDialogListener is given this activity, so the dialog's button handling has a
            // reference to the screen that has nothing to show.
            AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string.msg_server_error_message), getString(R.string.btn_ok), 134, new FinishDialogListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    class ViewHolder {

        @BindView(R.id.wvTermCondition)
        WebView wvTermCondition;

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        /**
         * Enables JavaScript and DOM storage for the loaded page. Overview mode is on and the wide
         * viewport is off, so the page lays out to the screen width.
         */
        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isReady()) mIvBranding.setVisibility(View.VISIBLE);

            WebSettings webSettings = wvTermCondition.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setUseWideViewPort(false);
        }
    }

}
