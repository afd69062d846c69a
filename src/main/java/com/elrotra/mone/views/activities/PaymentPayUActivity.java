/*
 * Runs a PayU card payment inside a WebView and then asks the backend to capture it. onCreate
 * binds views, loads order, customer and gateway settings from the intent and preferences,
 * computes a PayU hash from them, and posts a self-submitting hidden form to the gateway in the
 * WebView. The gateway page reports back through a JavaScript bridge named PayU: its success
 * callback builds a CapturePaymentRequest for CapturePaymentPresenter, and its failure callback
 * shows a dialog. Presenter callbacks drive the progress dialog, snackbar messages, order
 * confirmation and the capture error dialog with its retry limit. State set in checkDailyRedirect
 * and startPayment must exist before submitPayUForm and capturePayment read it.
 */
package com.elrotra.mone.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.PayUPaymentParams;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.presenter.CapturePaymentPresenter;
import com.elrotra.mone.callbacks.PaymentCaptureView;
import com.elrotra.mone.utils.AppUtils;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * These suppressions only silence lint warnings about enabling JavaScript and calling newer APIs;
 * they change nothing at runtime.
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class PaymentPayUActivity extends BaseScreen implements DialogClickListener.ItemSelectedCallback, PaymentCaptureView {
    static final String TAG = "PaymentPayUActivity";

    private WebView mWebView;
    ProgressBar progressBar;

    private SharedPreferences userInfoPrefs, loginPrefs;
    // Order and customer context read in checkDailyRedirect; orderReference serves both as the
    // PayU transaction id and as the capture's order reference.
    private String storeName, orderReference, customerId, storeDisclaimer;
    private int storeId, branchId;
    // Grand total computed in checkDailyRedirect; its String.valueOf form is both hashed and
    // posted, so both must come from this one value.
    private Double totalAmount;
    private String currency;
    private float deliveryCharge;
    private Cart cart;
    private double totalTax, promoCodeValue;
    private int paymentCharge;
    // Last values passed to capturePayment, kept after the request is sent.
    String authorizationId, transactionId, captureAmount;

    private CapturePaymentPresenter presenter;
    private ViewHolder viewHolder;

    private PayUPaymentParams payUParams;
    // Checksum builder from the PayU library, replaced with a new instance on each startPayment
    // call.
    private PayUChecksum checksum;

    private String address1;
    private String address2;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    private String responseUrl;
    private String paymentGatewayName;
    private String paymentGatewayId;
    private String apiUserName;
    private String apiPassword;
    // Gateway settings from the intent: apiSignature is sent as the PayU merchant key and
    // apiPassword is used as the hash salt.
    private String apiSignature;
    private String apiClientId;

    @Override
    public Activity getActivity() {
        return this;
    }

    // Part of PaymentCaptureView; here it opens the capture error dialog, which offers try again
    // and cancel unless retryCount is 3.
    @Override
    public void showPaymentProgress() {
        String errorMessage = getString(R.string.msg_err_capturing_order);
        showCaptureErrorDialog(errorMessage);
    }

    // Bridge object exposed to the gateway page as window.PayU. Page script can call only the
    // methods annotated with @JavascriptInterface, and those calls arrive on a WebView background
    // thread, not the UI thread.
    public class PayUJavascriptInterface {

        Context mContext;

        /** Instantiate the interface and set the context */
        PayUJavascriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void failure(String payUResponse,
                            String merchantResponse,
                            String validationStatus,
                            String dashboardResponse) {
            Logger.info(TAG, "failure()");

            // Dialogs must be built on the UI thread, so the work is posted there; the four
            // response strings are not used on failure.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPaymentFailedDialog();
                }
            });
        }

        @JavascriptInterface
        public void success(final String payUResponse,
                            final String merchantResponse,
                            String validationStatus,
                            final String dashboardResponse) {
            Logger.info(TAG, "success()");

            // The strings are passed by position: payUResponse becomes the authorization id,
            // dashboardResponse the transaction id and merchantResponse the capture amount;
            // validationStatus is not passed on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    capturePayment(payUResponse, dashboardResponse, merchantResponse);
                }
            });
        }
    }

    /**
     * Sets up the web view and posts the PayU payment form into it.
     */
    final void submitPayUForm() {
        Logger.info(TAG, "postNewData() ");

        // Both clients receive this activity, so page-load and progress events can reach it.
        mWebView.setWebViewClient(new PaymentPayUWebViewClient(this));
        mWebView.setWebChromeClient(new PaymentPayUChromeClient(this));
        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Caching is off, and history and cache are cleared before the form loads, so each payment
        // starts from a fresh page and back navigation in onKeyDown starts with no earlier
        // entries.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        // JavaScript is needed both for the form's onload auto-submit and for the gateway page to
        // call the PayU bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);

        // Registered before the form is loaded, because an injected object is visible only to
        // pages loaded after addJavascriptInterface.
        mWebView.addJavascriptInterface(new PayUJavascriptInterface(this), "PayU");

        SharedPreferences loginPreferences = MoneApp.loadPreferences("login", 0);
        SharedPreferences socialLoginPreferences = MoneApp.loadPreferences("social_login", 0);
        SharedPreferences userInfoPreferences = MoneApp.loadPreferences("user_info", 0);
        userInfoPreferences.getString("customerMobile", null);

        String emailId = null, userName = null;

        // Identity is chosen in priority order: the first social-login id found wins; otherwise
        // the normal login's decrypted user_name is used as both name and email. Example: with no
        // social ids and a stored customerId, firstname and email both become the decrypted
        // user_name; with no customerId both stay null.
        if (socialLoginPreferences.getString("facebookId", null) != null) {
            // Facebook
            emailId = socialLoginPreferences.getString("email", null);
            emailId = CipherUtils.decrypt(emailId);

            userName = socialLoginPreferences.getString("fb_userName", null);
            userName = CipherUtils.decrypt(userName);
        } else if (socialLoginPreferences.getString("googleId", null) != null) {
            // Google
            emailId = socialLoginPreferences.getString("googleEmail", null);
            emailId = CipherUtils.decrypt(emailId);

            userName = socialLoginPreferences.getString("name", null);
            userName = CipherUtils.decrypt(userName);
        } else {
            // Normal Login
            final String customerId = loginPreferences.getString("customerId", null);

            if (customerId != null) {
                userName = loginPreferences.getString("user_name", null);
                userName = CipherUtils.decrypt(userName);
            }
            emailId = userName;
        }

        // Both outcomes post back to the same dashboard endpoint.
        final String success = MoneApp.getDashboardUrl() + "Payment/PayUTransactionResponse";
        final String failure = MoneApp.getDashboardUrl() + "Payment/PayUTransactionResponse";

        // key, txnid, amount, firstname, email and productinfo here must equal the values fed to
        // the checksum in startPayment, because the hash was built from them with the salt.
        Map<String, String> data = new HashMap<>();
        data.put("key", apiSignature);
        // Reads the field that startPayment assigns immediately before it calls this method.
        data.put("hash", hash);
        data.put("txnid", orderReference);
        data.put("amount", String.valueOf(totalAmount));
        data.put("firstname", userName);
        data.put("email", emailId);
        data.put("productinfo", "nil");
        data.put("surl", success);
        data.put("furl", failure);

        // Reaches the gateway's fixed payment endpoint by loading a self-submitting form rather
        // than a plain URL load, so the fields arrive as a POST body.
        postPayUForm(mWebView, "https://secure.payu.in/_payment", data.entrySet());
    }

    // Payment hash from the latest startPayment, posted by submitPayUForm.
    String hash = "";
    // Compared with 3 in showCaptureErrorDialog to switch to the final cancel-only dialog.
    protected int retryCount = 0;

    // Called from onCreate after checkDailyRedirect, because every checksum input (amount, key,
    // transaction id, salt) comes from fields set there.
    private void startPayment(PayUPaymentParams payUParams) {

        SharedPreferences loginPreferences = MoneApp.loadPreferences("login", 0);
        SharedPreferences socialLoginPreferences = MoneApp.loadPreferences("social_login", 0);
        SharedPreferences userInfoPreferences = MoneApp.loadPreferences("user_info", 0);
        userInfoPreferences.getString("customerMobile", null);

        String emailId = null, userName = null;

        // Uses the same identity selection as submitPayUForm, so the hashed firstname and email
        // equal the ones posted later.
        if (socialLoginPreferences.getString("facebookId", null) != null) {
            // Facebook
            emailId = socialLoginPreferences.getString("email", null);
            emailId = CipherUtils.decrypt(emailId);

            userName = socialLoginPreferences.getString("fb_userName", null);
            userName = CipherUtils.decrypt(userName);
        } else if (socialLoginPreferences.getString("googleId", null) != null) {
            // Google
            emailId = socialLoginPreferences.getString("googleEmail", null);
            emailId = CipherUtils.decrypt(emailId);

            userName = socialLoginPreferences.getString("name", null);
            userName = CipherUtils.decrypt(userName);
        } else {
            // Normal Login
            final String customerId = loginPreferences.getString("customerId", null);

            if (customerId != null) {
                emailId = CipherUtils.decrypt(loginPreferences.getString("user_name", null));
            }
            userName = emailId;
        }

        // Compute the PayU request hash
        PayuHashes payuHashes = new PayuHashes();
        PostData postData = new PostData();
        checksum = null;
        // A new checksum on each call; the seven inputs and the five empty udf fields all feed the
        // hash, so changing any input here requires the same change to the matching posted field.
        checksum = new PayUChecksum();
        checksum.setAmount(String.valueOf(totalAmount));
        checksum.setKey(apiSignature);
        checksum.setTxnid(orderReference);
        checksum.setEmail(emailId);
        checksum.setSalt(apiPassword);
        checksum.setProductinfo("nil");
        checksum.setFirstname(userName);

        checksum.setUdf1("");
        checksum.setUdf2("");
        checksum.setUdf3("");
        checksum.setUdf4("");
        checksum.setUdf5("");

        // Code 0 marks a successful hash computation, and only then is payuHashes filled.
        postData = checksum.getHash();
        if (postData.getCode() == 0) {
            payuHashes.setPaymentHash(postData.getResult());
        }

        Log.d("hash key:", "" + checksum.getHash().getResult());
        // Stored in the field that submitPayUForm posts as hash.
        hash = checksum.getHash().getResult();

        payUParams = new PayUPaymentParams();

        payUParams.setHash(checksum.getHash().getResult());
        payUParams.setKey(apiSignature);
        payUParams.setAmount(String.valueOf(totalAmount));
        payUParams.setProductInfo("nil");
        payUParams.setFirstName(userName);
        payUParams.setEmail(emailId);
        payUParams.setTxnId(orderReference);

        final String success = MoneApp.getDashboardUrl() + "Payment/PayUTransactionResponse";
        final String failure = MoneApp.getDashboardUrl() + "Payment/PayUTransactionResponse";

        String surl = success.replace("http://", "https://");
        String furl = failure.replace("http://", "https://");

        Logger.info(TAG, "setSurl: " + surl);
        Logger.info(TAG, "setFurl: " + furl);

        payUParams.setSurl(surl);
        payUParams.setFurl(furl);

        payUParams.setUdf1("");
        payUParams.setUdf2("");
        payUParams.setUdf3("");
        payUParams.setUdf4("");
        payUParams.setUdf5("");
        payUParams.setSalt(apiPassword);

        // Must run after hash is assigned above, because the form reads that field.
        submitPayUForm();
    }

    // Records the gateway's values in fields, then sends a capture request that combines them with
    // the store, branch, customer, order reference and gateway ids loaded in checkDailyRedirect.
    // The presenter was given this activity as its view in onCreate.
    void capturePayment(String authorizationId, String transactionId, String captureAmount) {
        this.authorizationId = authorizationId;
        this.transactionId = transactionId;
        this.captureAmount = captureAmount;

        CapturePaymentRequest captureRequest = new CapturePaymentRequest();
        captureRequest.setAuthorizationId(authorizationId);
        captureRequest.setTransactionId(transactionId);
        captureRequest.setAmount(captureAmount);

        captureRequest.setStoreId(storeId);
        captureRequest.setCustomerId(customerId);
        captureRequest.setBranchId(branchId);
        captureRequest.setOrderReferenceNumber(orderReference);
        captureRequest.setPaymentGatewayOptionId(paymentGatewayId);
        captureRequest.setPaymentGateway(paymentGatewayName);
        presenter.capturePayment(captureRequest);
    }

    // Both buttons receive this activity and the dialog through their listeners; the dialog cannot
    // be cancelled, so the user must pick one of them.
    private void showCaptureErrorDialog(String message) {
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setTitle(getString(R.string.title_error));
        mDialog.setMessage(getString(R.string.msg_err_capturing_order));
        mDialog.setCancelable(false);
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new PaymentPayURetryClickListener(this, mDialog));
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new PaymentPayUResetClickListener(this, mDialog));

        // Only a retryCount of exactly 3 shows the final cancel-only dialog; 0, 1, 2 or 4, for
        // example, still show the try-again dialog.
        if (retryCount != 3) {
            mDialog.show();
        } else if (retryCount == 3) {
            // Maximum number of capture attempts reached
            AlertDialog mDialog2 = new AlertDialog.Builder(this).create();
            mDialog2.setTitle(getString(R.string.title_error));
            mDialog2.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            mDialog2.setCancelable(false);
            mDialog2.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_cancel), new PaymentPayUResetClickListener(this, mDialog2));
            mDialog2.show();
        }
    }

    // Shown from the gateway's failure callback, before any capture; its buttons use the dialog
    // and skip listeners instead of the capture retry and reset ones.
    private void showPaymentFailedDialog() {
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setTitle(getString(R.string.title_error));
        mDialog.setMessage(getString(R.string.msg_err_capturing_order));
        mDialog.setCancelable(false);
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new PaymentPayUDialogClickListener(this, mDialog));
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new PaymentPayUSkipListener(this, mDialog));
        mDialog.show();
    }

    // Builds a minimal HTML page whose body onload submits a hidden POST form to url, then loads
    // it into the WebView, so the gateway receives an ordinary browser form post.
    public void postPayUForm(WebView webView, String url, Collection<Map.Entry<String, String>> postData) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head></head>");
        sb.append("<body onload='form1.submit()'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", url, "post"));
        for (Map.Entry<String, String> item : postData) {
            // Keys and values are HTML-encoded so quotes or angle brackets cannot break out of the
            // single-quoted attribute; String.valueOf turns a null value into the text null, so a
            // missing firstname or email is posted that way.
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(String.valueOf(item.getKey())),
                    TextUtils.htmlEncode(String.valueOf(item.getValue()))));
        }
        sb.append("</form></body></html>");
        Logger.debug(TAG, "webview_ClientPost called");
        webView.loadData(sb.toString(), "text/html", "utf-8");
    }

    // Loads order, customer and gateway state into fields for startPayment and capturePayment. It
    // expects the intent to carry extras and MoneApp.getCart() to return a cart, because both are
    // dereferenced directly.
    private void checkDailyRedirect() {
        storeName = getIntent().getStringExtra("storeName");
        cart = MoneApp.getCart();
        totalTax = getIntent().getExtras().getDouble("total_tax");
        userInfoPrefs = MoneApp.loadPreferences("user_info", 0);
        orderReference = userInfoPrefs.getString("orderRef", null);
        storeDisclaimer = userInfoPrefs.getString("StoreDisclaimer", null);
        storeId = userInfoPrefs.getInt("storeId", 0);
        branchId = userInfoPrefs.getInt("branch_Id", 0);
        currency = userInfoPrefs.getString("currency", null);
        deliveryCharge = userInfoPrefs.getFloat("deliveryCharge", 0.0F);
        loginPrefs = MoneApp.loadPreferences("login", 0);
        customerId = loginPrefs.getString("customerId", null);

        // The stored customer id is encrypted; it is decrypted only when present, so a missing id
        // stays null.
        if (customerId != null)
            customerId = CipherUtils.decrypt(customerId);

        promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue", 0.0);
        paymentCharge = getIntent().getIntExtra("payment_charge", 0);

        // The cart total passes through AppUtils.formatPriceString and back to double before the
        // other charges are added. Example: if that gives 100.0, with delivery 20, promo 10,
        // payment charge 5 and tax 8 the total is 100 + 20 - 10 + 5 + 8 = 123.0, hashed and posted
        // as the string 123.0.
        double cartTotal = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(cart.getWholeCartTotal())));
        double totalDeliveryAmount = cartTotal + deliveryCharge - promoCodeValue + paymentCharge + totalTax;
        totalAmount = totalDeliveryAmount;

        address1 = getIntent().getStringExtra("address1");
        address2 = getIntent().getStringExtra("address2");
        city = getIntent().getStringExtra("city");
        state = getIntent().getStringExtra("state");
        postalCode = getIntent().getStringExtra("postalCode");
        country = getIntent().getStringExtra("country");
        responseUrl = getIntent().getStringExtra("responseURL");

        paymentGatewayName = getIntent().getStringExtra("paymentGateWayName");
        paymentGatewayId = getIntent().getStringExtra("paymentGatewayId");
        apiUserName = getIntent().getStringExtra("apiUserName");
        apiPassword = getIntent().getStringExtra("apiPassword");
        apiSignature = getIntent().getStringExtra("apiSignature");
        apiClientId = getIntent().getStringExtra("apiClientId");

        Log.e("data:", apiUserName + responseUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewHolder binds views and before findViewById runs below.
        setContentView(R.layout.activity_payu_payment);

        presenter = new CapturePaymentPresenter(this);
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.payu_screen_title));
        // The title comes from resources, and both home and up are disabled on this screen.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // Must run before startPayment, which reads the fields it fills.
        checkDailyRedirect();

        // The WebView must be found before startPayment, because submitPayUForm configures it and
        // loads the form into it.
        mWebView = (WebView) findViewById(R.id.wvPayU);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        startPayment(payUParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through gateway pages in the WebView; the activity handles it only when
        // there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG, "onStart()");
        // register here is paired with unregister in onStop.
        presenter.register();
    }

    @Override
    public void onStop() {
        Logger.info(TAG, "onStop()");
        presenter.unregister();
        super.onStop();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onDialogClick(int requestCode) {
        // Only request code 110 is handled; it leads to the banner list.
        if (requestCode == 110) {
            redirectToBannerList();
        }
    }

    @Override
    public void onPaymentCaptured(CapturePaymentResponse captureResponse) {
        // Confirms using the stored order reference and disclaimer; the response contents are not
        // read.
        showOrderConfirmation(orderReference, storeDisclaimer, MoneApp.getCart().getOrderInquiryType());
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onClick(View v) {

    }

    // The generated ViewBinding class fills these fields through ButterKnife.bind, so their names
    // must match that class; the branding image is made visible only when MoneApp.isReady()
    // returns true.
    static class ViewHolder {

        CoordinatorLayout mCoordinatorLayout;

        ImageView mIvBranding;

        Toolbar toolbar;

        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);

            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
