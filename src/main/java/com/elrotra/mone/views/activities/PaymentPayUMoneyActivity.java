/*
 * Pays an order through PayUMoney inside a WebView and then records the payment with the backend.
 * onCreate reads the order reference and disclaimer and totals the amount. startPayment picks the
 * payer and computes the hash, and submitPaymentForm loads an HTML form that submits itself. The
 * gateway's page calls the "PayU" bridge, which moves to the UI thread and either captures the
 * payment through CapturePaymentPresenter or shows the failure dialog. A successful capture opens
 * the order confirmation; a failed one reaches showPaymentProgress, which chooses retry or reset
 * by attemptCount.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.PaymentCaptureView;
import com.elrotra.mone.presenter.CapturePaymentPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.payu.india.Extras.PayUChecksum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PayUMoney: posts the order's payment form (hash from PayUChecksum) to the gateway in a WebView;
 * the gateway's response page reports back through the "PayU" JavaScript bridge, and a payment
 * is then captured (Payment/CapturePayment) before the thank-you screen. Failures offer three
 * retries.
 */
public class PaymentPayUMoneyActivity extends BaseScreen implements PaymentCaptureView {
    /**
     * Tag for the Logger calls in the bridge.
     */
    static final String TAG = PaymentPayUMoneyActivity.class.getSimpleName();

    CapturePaymentPresenter presenter;
    CoordinatorLayout coordinatorLayout;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Read by showPaymentProgress to choose the dialog; starts at 0.
     */
    int attemptCount;
    String paymentId;
    String capturedTxnId;
    String capturedAmount;
    String orderReference;
    String storeDisclaimer;
    String customerId;
    String hash;
    String userName;
    String email;
    double totalAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_payu_money);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.btn_payumoney);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        webView = (WebView) findViewById(R.id.wvPayU);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        presenter = new CapturePaymentPresenter(this);

        SharedPreferences userInfo = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
        orderReference = userInfo.getString("orderRef", null);
        storeDisclaimer = userInfo.getString("StoreDisclaimer", null);
        customerId = CipherUtils.decrypt(MoneApp.loadPreferences("login", MODE_PRIVATE).getString("customerId", null));
        // Cart total plus delivery charge, minus the promo value, plus the payment charge and tax;
        // e.g. 500 + 40 - 50 + 10 + 25 = 525.0, which is sent as "525.0".
        totalAmount = MoneApp.getCart().getWholeCartTotal() + userInfo.getFloat("deliveryCharge", 0f)
                - getIntent().getDoubleExtra("PromoCodeValue", 0) + getIntent().getIntExtra("payment_charge", 0)
                + getIntent().getDoubleExtra("total_tax", 0);
        startPayment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the presenter hooked up only while
        // the screen is started.
        presenter.register();
    }

    @Override
    public void onStop() {
        presenter.unregister();
        super.onStop();
    }

    /**
     * Works out the payer and the request hash, then posts the form.
     */
    void startPayment() {
        SharedPreferences social = MoneApp.loadPreferences("social_login", MODE_PRIVATE);
        // The payer comes from the first login found: Facebook, then Google; otherwise the stored
        // login user name serves as both email and first name.
        if (social.getString("facebookId", null) != null) {
            email = CipherUtils.decrypt(social.getString("email", null));
            userName = CipherUtils.decrypt(social.getString("fb_userName", null));
        } else if (social.getString("googleId", null) != null) {
            email = CipherUtils.decrypt(social.getString("googleEmail", null));
            userName = CipherUtils.decrypt(social.getString("name", null));
        } else {
            email = CipherUtils.decrypt(MoneApp.loadPreferences("login", MODE_PRIVATE).getString("user_name", null));
            userName = email;
        }
        PayUChecksum checksum = new PayUChecksum();
        checksum.setKey(getIntent().getStringExtra("apiSignature"));
        checksum.setSalt(getIntent().getStringExtra("apiPassword"));
        checksum.setTxnid(orderReference);
        // Txnid, amount, product info, name and email here must equal the form fields below; they
        // do, because both use the same fields and String.valueOf(totalAmount).
        checksum.setAmount(String.valueOf(totalAmount));
        checksum.setProductinfo("nil");
        checksum.setFirstname(userName);
        checksum.setEmail(email);
        // The hash must be set before submitPaymentForm, which writes it into the form.
        hash = checksum.getHash().getResult();
        submitPaymentForm();
    }

    void submitPaymentForm() {
        // JavaScript is enabled for the onload auto-submit and so the gateway's page can call the
        // bridge registered as "PayU".
        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.setWebChromeClient(new PaymentWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PayUMoneyBridge(), "PayU");

        String responseUrl = MoneApp.getDashboardUrl() + "Payment/PayUTransactionResponse";
        // LinkedHashMap keeps the inputs in the order they are put in.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("key", getIntent().getStringExtra("apiSignature"));
        data.put("hash", hash);
        data.put("txnid", orderReference);
        data.put("amount", String.valueOf(totalAmount));
        data.put("firstname", userName);
        data.put("email", email);
        data.put("productinfo", "nil");
        // Success and failure both return to the same response URL; which bridge method the page
        // calls decides the path taken.
        data.put("surl", responseUrl);
        data.put("furl", responseUrl);
        data.put("service_provider", "payu_paisa");

        // The body's onload submits form1 as soon as the page loads, so the user sees the gateway
        // instead of this form.
        StringBuilder sb = new StringBuilder("<html><head></head><body onload='form1.submit()'>");
        sb.append("<form id='form1' action='https://secure.payu.in/_payment' method='post'>");
        for (Map.Entry<String, String> item : data.entrySet()) {
            // Keys and values are HTML-escaped because they sit inside single-quoted attributes,
            // where a name containing an apostrophe would otherwise end the value early.
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(item.getKey()), TextUtils.htmlEncode(String.valueOf(item.getValue()))));
        }
        sb.append("</form></body></html>");
        webView.loadData(sb.toString(), "text/html", "utf-8");
    }

    void capturePayment(String paymentId, String txnId, String amount) {
        // The three values are kept on the activity before the request is sent.
        this.paymentId = paymentId;
        this.capturedTxnId = txnId;
        this.capturedAmount = amount;
        CapturePaymentRequest request = new CapturePaymentRequest();
        request.setAuthorizationId(paymentId);
        request.setTransactionId(txnId);
        request.setAmount(amount);
        // Store and branch come from app-wide state, the customer from the decrypted login id, and
        // the gateway option and name from intent extras.
        request.setStoreId(MoneApp.getStoreId());
        request.setBranchId(MoneApp.getBranchId());
        request.setCustomerId(customerId);
        request.setOrderReferenceNumber(orderReference);
        request.setPaymentGatewayOptionId(getIntent().getStringExtra("paymentGatewayId"));
        request.setPaymentGateway(getIntent().getStringExtra("paymentGateWayName"));
        presenter.capturePayment(request);
    }

    /**
     * The capture failed: try it again, or after three tries pay again from the start.
     */
    @Override
    public void showPaymentProgress() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setCancelable(false);
        // An attemptCount of 0, 1 or 2 offers Try again; 3 or more offers only OK, which is
        // handled by the reset listener.
        if (attemptCount < 3) {
            dialog.setMessage(getString(R.string.msg_err_capturing_order));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new PaymentRetryClickListener(this, dialog));
        } else {
            dialog.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_ok), new PaymentResetClickListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * The gateway refused the payment: post the form again (three times), or leave.
     */
    void showPaymentFailed() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setMessage(getString(R.string.msg_payment_failed));
        // The dialog is not cancelable, so only its buttons close it; Cancel finishes the screen.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new PaymentRetryDialogListener(this, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), (d, which) -> finish());
        dialog.show();
    }

    @Override
    public void onPaymentCaptured(CapturePaymentResponse response) {
        // The confirmation uses the order reference and disclaimer read in onCreate and the cart's
        // inquiry type.
        showOrderConfirmation(orderReference, storeDisclaimer, MoneApp.getCart().getOrderInquiryType());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(coordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called by the gateway's response page, on a WebView thread.
     */
    class PayUMoneyBridge {
        @JavascriptInterface
        public void success(final String payUResponse, final String merchantResponse, String validationStatus, final String dashboardResponse) {
            Logger.info(TAG, "success()");
            // Moves to the main thread before any view or presenter work.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The argument order maps payUResponse to the authorization id,
                    // dashboardResponse to the transaction id and merchantResponse to the amount.
                    capturePayment(payUResponse, dashboardResponse, merchantResponse);
                }
            });
        }

        @JavascriptInterface
        public void failure(String payUResponse, String merchantResponse, String validationStatus, String dashboardResponse) {
            Logger.info(TAG, "failure()");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure only shows the dialog and sends nothing to the backend.
                    showPaymentFailed();
                }
            });
        }
    }
}
