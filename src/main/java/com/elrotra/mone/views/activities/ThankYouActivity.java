/*
 * Confirmation screen shown after an order or inquiry is placed. onCreate reads the reference
 * number, type and optional disclaimer from the intent. It fills the holder's views, with wording
 * that depends on the type, and then resets the app's cart and selection state. The check-status
 * and order-number taps open the order detail screen. Back, continue shopping and any return from
 * the detail screen lead to the banner list. The success image zooms in whenever the window gains
 * focus.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.BlankView;
import com.elrotra.mone.utils.AppUtils;

public class ThankYouActivity extends BaseScreen implements BlankView {

    /**
     * Read once from the launching intent in onCreate and passed on unchanged to the order detail
     * screen.
     */
    private String orderRefNo;
    private int orderType;
    private String disclaimer;
    private String storeName;
    ThankYouViewHolder viewHolder;

    /**
     * Sends the same type and reference this screen was opened with. Whatever result the detail
     * screen returns is handled in onActivityResult.
     */
    public void openOrderDetail() {
        Intent intent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_ref_no", orderRefNo);
        startActivityForResult(intent, 0);
    }

    public void goToBannerList() {
        redirectToBannerList();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    /**
     * RESULT_OK, RESULT_CANCELED and result code 1 all lead to the banner list. Any other code
     * leaves the user on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                goToBannerList();
                break;
            case Activity.RESULT_CANCELED:
                goToBannerList();
                break;
            case 1:
                goToBannerList();
                break;
        }
    }

    /**
     * Goes to the banner list instead of the default finish, so back does not return into the
     * checkout flow.
     */
    @Override
    public void onBackPressed() {
        goToBannerList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.atyTVCheckStatus:
                openOrderDetail();
                break;
            case R.id.atyTVContinueShopping:
                goToBannerList();
                break;
            // Falls through to default, which only breaks, so this tap behaves like check status.
            case R.id.atyTVOrderRefNo:
                openOrderDetail();
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Built after setContentView because binding needs the inflated views.
        viewHolder=new ThankYouViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(R.string.label_confirmation);
        orderRefNo = getIntent().getStringExtra("order_ref_no");
        disclaimer=getIntent().getStringExtra("Disclaimer");
        // A missing type gives -1, which takes the order branch below.
        orderType = getIntent().getIntExtra("order_type", -1);
        // A non-empty disclaimer is placed as raw HTML inside the styled body. Otherwise an empty
        // body with the same styling is loaded, so the WebView still renders a blank transparent
        // area.
        if (!TextUtils.isEmpty(disclaimer)) {
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            String data="<string name=\"hello\">\n" +
                    "<![CDATA[\n" +
                    "<html>\n" +
                    " <head></head>\n" +
                    " <body style=\"text-align:justify;color:black;background-color:transparent; font-size:13px;  margin:25px\">\n" +
                    disclaimer+ " </body>\n" +
                    "</html>\n" +
                    "</string>";
            // Null base URL and history URL: the HTML is rendered from the string with no page to
            // resolve links against.
            viewHolder.mAtyTVDisclaimer.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            viewHolder.mAtyTVDisclaimer.setVerticalScrollBarEnabled(false);
            String data="<string name=\"hello\">\n" +
                    "<![CDATA[\n" +
                    "<html>\n" +
                    " <head></head>\n" +
                    " <body style=\"text-align:justify;color:black;background-color:transparent; font-size:13px; margin:25px\">\n" +
                    "  </body>\n" +
                    "</html>\n" +
                    "</string>";
            viewHolder.mAtyTVDisclaimer.loadData(data, "text/html; charset=utf-8", "utf-8");
        }

        SharedPreferences pref = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
        // An empty string shows when no store name has been saved.
        storeName = pref.getString("storeName", "");
        viewHolder.mAtyTVStoreName.setText(storeName);

        // order type 1 is an inquiry, anything else is an order
        if (orderType == 1) {
            viewHolder.mAtyTVSuccessFor.setText(getString(R.string.placed_inquiry_successfully));
            viewHolder.mtvCheckStatus.setText("Check Inquiry Status");
            viewHolder.atyTVConfirmationText.setText(R.string.inquiry_detail_email_msg);
            // Inquiries also replace the check-status label. Orders keep the layout's default
            // label.
            viewHolder.mAtyTVOrderRefNo.setText("Inquiry No. " + orderRefNo);
        } else {
            viewHolder.atyTVConfirmationText.setText(R.string.order_details_have_been_sent_to_your_registered_email_id);
            viewHolder.mAtyTVSuccessFor.setText(getString(R.string.placed_order_successfully));
            viewHolder.mAtyTVOrderRefNo.setText("Order No. " + orderRefNo);
        }

        // The activity is the listener, so these taps arrive in onClick above.
        viewHolder.mtvCheckStatus.setOnClickListener(this);
        viewHolder.mTVContinueShopping.setOnClickListener(this);
        viewHolder.mAtyTVOrderRefNo.setOnClickListener(this);
        // Resets the app-wide order state only after the screen is filled. The reference shown
        // came from the intent, so clearing here does not affect it.
        AppUtils.clearOrderRef();
        AppUtils.clearRemark();
        MoneApp.refreshCart();
        MoneApp.setAddMore(0);
        MoneApp.setSelectedIndex(-1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_thank_you, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Dials only when a branch contact is saved. The item counts as handled either way.
            case R.id.action_call:
                SharedPreferences pref = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
                String branchContact = pref.getString("branchContact", "");
                if (!TextUtils.isEmpty(branchContact)) {
                    AppUtils.dialPhoneNumber(getActivity(), branchContact);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on every gain of focus, so the zoom replays after a dialog closes or the user returns
     * from another screen.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus)
            startZoomInAnimation(viewHolder.iv);
    }

    public void startZoomInAnimation(View v) {
        Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in_thankyou);
        v.startAnimation(animFadein);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * View Holder class for Thank you Activity
     */
    class ThankYouViewHolder {

        @BindView(R.id.atyCoordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.layoutBranding)
        View  mVBranding;

        @BindView(R.id.atyTVSuccessFor)
        TextView  mAtyTVSuccessFor;

        @BindView(R.id.atyTVConfirmationText)
        TextView  atyTVConfirmationText;

        @BindView(R.id.iv)
        ImageView  iv;

        @BindView(R.id.atyTVStoreName)
        TextView  mAtyTVStoreName;

        @BindView(R.id.atyTVOrderRefNo)
        TextView  mAtyTVOrderRefNo;

        @BindView(R.id.atyTVDisclaimer)
        WebView  mAtyTVDisclaimer;

        @BindView(R.id.atyTVCheckStatus)
        TextView  mtvCheckStatus;

        @BindView(R.id.atyTVContinueShopping)
        TextView  mTVContinueShopping;

        /**
         * ButterKnife fills the annotated fields from the activity's content view. The order
         * number is underlined to mark it as tappable. The branding view is shown only when
         * MoneApp.isReady() is true.
         */
        ThankYouViewHolder(Activity activity){
            ButterKnife.bind(this,activity);
            mAtyTVOrderRefNo.setPaintFlags(mAtyTVOrderRefNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            if (MoneApp.isReady()) mVBranding.setVisibility(View.VISIBLE);
        }
    }
}
