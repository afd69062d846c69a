/*
 * Runs a checkout payment screen: it gathers the order total and customer details from the
 * launching intent and stored preferences, starts a network request for a signature, and uses
 * GatewayFormTask to encrypt the amount with the key in merchantKey and post the order to a
 * payment gateway page inside a web view. Payment capture goes through CapturePaymentPresenter,
 * whose callbacks into this view show progress, messages, retry dialogs or the order confirmation.
 * The ids and amount of the last capture attempt live in fields, so both retry dialogs resend the
 * same request. The presenter is registered only between onStart and onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.QueryUtils;
import com.elrotra.framework.utils.RsaEncryptor;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.CapturePaymentPresenter;
import com.elrotra.mone.callbacks.PaymentCaptureView;
import com.elrotra.mone.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PaymentHdfcActivity extends BaseScreen implements PaymentCaptureView {
    String TAG = PaymentHdfcActivity.class.getSimpleName();
    Intent intent;
    Bundle captureParams;
    String secureHash, merchantKey;
    private String customerEmail;
    private String contactNo;
    private String storeName;
    /**
     * Whole currency units added to the total; read from the intent with a default of 0.
     */
    private int paymentCharge;
    /**
     * Holds the raw price string from the intent until loadIntentData overwrites it with the
     * formatted net total that is sent to the gateway.
     */
    private String totalPrice;
    private double promoCodeValue;
    private String orderRef;
    private String currency;
    private int storeId;
    private ProgressBar progressBar;
    private CapturePaymentPresenter presenter;
    private ViewHolder viewHolder;
    private String paymentGatewayName;
    private String paymentGatewayId;
    private double totalTax;
    private String customerId;
    private WebView webView;
    private String responseURL;
    private double totalAmount;
    private int branchId;
    private Cart cart;
    private SharedPreferences loginPrefs, userInfoPrefs, socialLoginPrefs;
    private String apiPassword;
    private String apiClientId, apiSignature;
    /**
     * Counts Try Again presses in showTryAgainDialog2; it starts at 0 and is never reset here.
     */
    protected int retryCount;
    /**
     * authorizationId, transactionId and captureAmount keep the last capture's arguments so a
     * retry can send identical values.
     */
    private String authorizationId;
    private String transactionId;
    private String captureAmount;
    private String captureRef;
    /**
     * Created on first use in requestRsaSignature and stopped in onDestroy.
     */
    private RequestQueue rsaRequestQueue;


    /**
     * Offers a retry of the last capture while fewer than three retries have been made. Example:
     * the first failure shows this dialog with retryCount 0; each Try Again press raises it by one
     * and resends. When a failure arrives with retryCount at 3, only the max-tries dialog appears,
     * which has no retry button.
     */
    private void showTryAgainDialog2(String reason) {
        Logger.debug(TAG, "showTryAgainDialog()");
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setMessage(reason);
        dialog.setCancelable(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_try_again),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        retryCount++;
                        sendCaptureRequest(authorizationId, transactionId, captureAmount);
                    }
                });
        // The body is empty; an AlertDialog button click already dismisses the dialog, so Cancel
        // just closes it and leaves retryCount as it is.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        if (retryCount == 3) {
            final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
            dialog2.setTitle(getString(R.string.title_error));
            dialog2.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            dialog2.setCancelable(false);
            dialog2.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override

                        public void onClick(DialogInterface dialog, int which) {
                            dialog2.dismiss();
                        }
                    });
            dialog2.show();
        } else if (retryCount != 3)
            dialog.show();
    }

    /**
     * Unlike showTryAgainDialog2, this retry dialog does not touch retryCount, so its Try Again
     * can be pressed any number of times.
     */
    final void runPendingApiCall() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setMessage(getString(R.string.msg_err_capturing_order));
        dialog.setCancelable(false);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_try_again),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resends from the stored fields, so sendCaptureRequest or capturePayment
                        // must have run at least once before this dialog is shown.
                        sendCaptureRequest(authorizationId, transactionId, captureAmount);
                    }
                });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Shows a fatal error; pressing OK closes the dialog and finishes the activity. errorMsg must
     * not be null, because contains is called on it.
     */
    public void showErrorDialog(String errorMsg) {
        final AlertDialog errorDialog = new AlertDialog.Builder(PaymentHdfcActivity.this).create();
        errorDialog.setTitle("Error!!!");

        if (errorMsg.contains("\n")) {
            // The pattern is an escaped newline, so every line break is removed, e.g.
            // "Payment\nfailed" becomes "Paymentfailed".
            errorMsg = errorMsg.replaceAll("\\\n", "");
        }
        errorDialog.setMessage(errorMsg);
        errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                }
        );

        errorDialog.show();
    }

    @Override
    public void showPaymentProgress() {
        // The presenter reports a failed capture through this callback, so it opens the counted
        // retry dialog rather than a progress indicator.
        PaymentHdfcActivity.this.showTryAgainDialog2(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_payu_payment);

        // The presenter and view holder are created before the toolbar lookup, because
        // setSupportActionBar reads the toolbar that the view holder binds.
        presenter = new CapturePaymentPresenter(this);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);

        getSupportActionBar().setTitle(getString(R.string.hdfc_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        webView = (WebView) findViewById(R.id.wvPayU);
        progressBar = (ProgressBar) findViewById(R.id.progress);


        // loginPrefs and userInfoPrefs must be loaded before loadIntentData, which reads the
        // customer id from loginPrefs.
        loginPrefs = MoneApp.loadPreferences("login", MODE_PRIVATE);
        userInfoPrefs = MoneApp.loadPreferences("user_info", MODE_PRIVATE);

        socialLoginPrefs = MoneApp.loadPreferences("social_login", MODE_PRIVATE);
        // intent is assigned before loadIntentData, which reads the API extras through this field;
        // the signature request then uses the orderRef that loadIntentData loaded.
        intent = getIntent();
        loadIntentData(getIntent().getExtras());
        requestRsaSignature(intent.getStringExtra("apiSignature"), orderRef);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(TAG, "onStart()");
        presenter.register();
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop()");
        presenter.unregister();
        super.onStop();
    }

    /**
     * optionsBundle is the same intent extras bundle, so reading from it and from getIntent()
     * gives the same values. totalPrice must be a parseable number: null or non-numeric text
     * throws.
     */
    private void loadIntentData(Bundle optionsBundle) {
        storeName = getIntent().getStringExtra("storeName");
        cart = MoneApp.getCart();

        totalTax = getIntent().getExtras().getDouble("total_tax");
        userInfoPrefs = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
        paymentGatewayName = optionsBundle.getString("paymentGateWayName");
        paymentGatewayId = optionsBundle.getString("paymentGatewayId");
        promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue", 0);
        paymentCharge = getIntent().getIntExtra("payment_charge", 0);
        totalPrice = optionsBundle.getString("totalPrice");
        // Reads the same key as the earlier line, so this value replaces that one before the total
        // is computed.
        totalTax = optionsBundle.getDouble("total_tax");

        // Net amount: price minus promo value, plus payment charge and tax
        totalAmount = Double.parseDouble(totalPrice) - promoCodeValue + paymentCharge + totalTax;
        // The US locale keeps a dot as the decimal separator whatever the device locale. Example:
        // price "100", promo 10, charge 5, tax 2.5 gives 97.5, formatted as "97.50"; a total of
        // 0.5 becomes ".50" because "#" drops the leading zero.
        DecimalFormat precision = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        totalPrice = precision.format(totalAmount);

        contactNo = optionsBundle.getString("contactNo");
        // storeId and branchId fall back to 0 when the preference is absent.
        storeId = userInfoPrefs.getInt("storeId", 0);
        
        customerId = loginPrefs.getString("customerId", null);
        if (customerId != null) {
            customerId = CipherUtils.decrypt(customerId);
        }

        branchId = userInfoPrefs.getInt("branch_Id", 0);
        orderRef = userInfoPrefs.getString("orderRef", null);
        currency = userInfoPrefs.getString("currency", null);
        SharedPreferences loginPrefs = MoneApp.loadPreferences("login", MODE_PRIVATE);
        SharedPreferences socialLoginPrefs = MoneApp.loadPreferences("social_login", MODE_PRIVATE);

        // The email comes from the first sign-in source found: the Facebook login, then the Google
        // login, then the plain login. If none is present, customerEmail stays unset.
        if (socialLoginPrefs.getString("facebookId", null) != null) {
            customerEmail = CipherUtils.decrypt(socialLoginPrefs.getString("email", null));
        } else if (socialLoginPrefs.getString("googleId", null) != null) {
            customerEmail = CipherUtils.decrypt(socialLoginPrefs.getString("googleEmail", null));
        } else if (loginPrefs.getString("customerId", null) != null) {
            customerEmail = CipherUtils.decrypt(loginPrefs.getString("user_name", null));
        }
        apiPassword = intent.getStringExtra("apiPassword");
        apiSignature = intent.getStringExtra("apiSignature");
        apiClientId = intent.getStringExtra("apiClientId");
        responseURL = intent.getStringExtra("responseURL");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public void onPaymentCaptured(CapturePaymentResponse response) {
        // The confirmation uses the stored orderRef and captureRef fields, not values from the
        // response.
        showOrderConfirmation(orderRef, captureRef, MoneApp.getCart()
                .getOrderInquiryType());
    }

    /**
     * Shows a progress dialog and posts the signature request to the URL given in the RSA_URL
     * extra. The result and any error go to the listener objects passed in here.
     */
    public void requestRsaSignature(final String apiSignature, final String orderRefNo) {
        showProgress();

        final Request<String> rsaSignatureRequest = new PaymentHdfcRequest(this, Request.Method.POST,
                intent.getStringExtra("RSA_URL"), new RsaKeyResponseListener(this), new PaymentHdfcErrorListener(this), apiSignature, orderRefNo);
        // Timeout 30000 ms with one retry and multiplier 1.0: Volley adds timeout times multiplier
        // before retrying, so there are at most two attempts, the second allowed 60000 ms.
        rsaSignatureRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        if (rsaRequestQueue == null) {
            rsaRequestQueue = Volley.newRequestQueue(this);
        }
        rsaRequestQueue.add(rsaSignatureRequest);
    }

    @Override
    public void onDestroy() {
        if (rsaRequestQueue != null) {
            // Stopping the queue halts its dispatcher threads, so no further requests are
            // processed once the activity is destroyed.
            rsaRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Stores the arguments before building the request, so the retry dialogs can call this method
     * again with the same values. The store, customer, branch, order and gateway fields all come
     * from loadIntentData.
     */
    void sendCaptureRequest(String authorizationId, String transactionId, String amount) {
        this.authorizationId = authorizationId;
        this.transactionId = transactionId;
        this.captureAmount = amount;
        CapturePaymentRequest paymentRequest = new CapturePaymentRequest();
        paymentRequest.setAuthorizationId(authorizationId);
        paymentRequest.setTransactionId(transactionId);
        paymentRequest.setAmount(amount);
        paymentRequest.setStoreId(storeId);
        paymentRequest.setCustomerId(customerId);
        paymentRequest.setBranchId(branchId);
        paymentRequest.setOrderReferenceNumber(orderRef);
        paymentRequest.setPaymentGatewayOptionId(paymentGatewayId);
        paymentRequest.setPaymentGateway(paymentGatewayName);
        presenter.capturePayment(paymentRequest);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Builds a capture from gateway result data: TXNID fills both the authorization id and the
     * transaction id, and TXNAMOUNT becomes the amount. The same values are saved in the fields
     * that the retry dialogs resend.
     */
    final void capturePayment(Bundle paymentData) {
        Logger.debug(TAG, "callCapturePaymentAPI()");
        this.captureParams = paymentData;
        this.authorizationId = paymentData.getString("TXNID");
        this.transactionId = paymentData.getString("TXNID");
        this.captureAmount = paymentData.getString("TXNAMOUNT");
        CapturePaymentRequest rcp = new CapturePaymentRequest();
        rcp.setTransactionId(paymentData.getString("TXNID"));
        rcp.setAuthorizationId(paymentData.getString("TXNID"));
        rcp.setAmount(paymentData.getString("TXNAMOUNT"));
        rcp.setStoreId(storeId);
        rcp.setCustomerId(customerId);
        rcp.setBranchId(branchId);
        rcp.setOrderReferenceNumber(orderRef);
        rcp.setPaymentGatewayOptionId(paymentGatewayId);
        rcp.setPaymentGateway(paymentGatewayName);
        presenter.capturePayment(rcp);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the views that the generated binding class fills in; the fields must stay non-private
     * so that class can assign them.
     */
    static class ViewHolder {

        Toolbar toolbar;

        CoordinatorLayout mCoordinatorLayout;

        ImageView mIvBranding;

        ViewHolder(Activity view) {
            // After this call the three fields are set, or binding has thrown because a view is
            // missing.
            ButterKnife.bind(this, view);

            // The branding image is shown only when MoneApp reports ready; otherwise it keeps the
            // visibility given in the layout.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Encrypts the payment amount off the main thread, then loads the gateway form and request in
     * the web view back on the main thread.
     */
    class GatewayFormTask extends AsyncTask<Void, Void, Void> {
        final PaymentHdfcActivity outer = PaymentHdfcActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Encryption runs only when merchantKey is non-empty and does not contain "ERROR".
            // Otherwise secureHash stays as it was, which sends onPostExecute to the error dialog
            // if it is still null.
            if (!(QueryUtils.nullToEmpty(merchantKey).equals(""))
                    && !(QueryUtils.nullToEmpty(merchantKey).toString()
                    .indexOf("ERROR") > -1)) {

                StringBuffer sb = new StringBuffer("");
                sb.append(QueryUtils.appendParam("amount", totalPrice));
                // The currency sent is always INR, whatever value the currency field holds.
                sb.append(QueryUtils.appendParam("currency", "INR"));

                // Drop the trailing separator and encrypt with the received key
                secureHash = RsaEncryptor.encryptWithPublicKey(sb.substring(0, sb.length() - 1),
                        merchantKey);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideProgress();

            // This looks up the same view as the activity's webView field.
            WebView webView = (WebView) findViewById(R.id.wvPayU);
            webView.getSettings().setJavaScriptEnabled(true);
            // The bridge is exposed to page scripts under the name "HDFC", and JavaScript must be
            // enabled for pages to call it.
            webView.addJavascriptInterface(new PaymentHdfcJsBridge(this, PaymentHdfcActivity.this),
                    "HDFC");

            SharedPreferences loginPrefs = MoneApp.loadPreferences("login", MODE_PRIVATE);
            SharedPreferences socialLoginPrefs = MoneApp.loadPreferences("social_login", MODE_PRIVATE);
            SharedPreferences prefs = MoneApp.loadPreferences("user_info", MODE_PRIVATE);

            String phone = prefs.getString("customerMobile", null);
            String email = null;
            String firstname = null;

            // The name and email follow the same sign-in order as loadIntentData; for a plain
            // login the email also serves as the first name.
            if (socialLoginPrefs.getString("facebookId", null) != null) {
                email = CipherUtils.decrypt(socialLoginPrefs.getString("email", null));
                firstname = CipherUtils.decrypt(socialLoginPrefs.getString("fb_userName", null));

            } else if (socialLoginPrefs.getString("googleId", null) != null) {
                email = CipherUtils.decrypt(socialLoginPrefs.getString("googleEmail", null));
                firstname = CipherUtils.decrypt(socialLoginPrefs.getString("name", null));
            } else if (loginPrefs.getString("customerId", null) != null) {
                email = CipherUtils.decrypt(loginPrefs.getString("user_name", null));
                firstname = email;
            }

            String surl = MoneApp.getBaseUrl() + "Payment/HDFCPaymentTransactionResponse";
            String furl = MoneApp.getBaseUrl() + "Payment/HDFCPaymentTransactionResponse";

            Map<String, String> map = new HashMap<String, String>();
            map.put("key", apiSignature);
            map.put("txnid", orderRef);
            map.put("amount", String.valueOf(totalPrice));
            map.put("firstname", firstname);
            map.put("email", email);
            map.put("productinfo", "nil");
            map.put("surl", surl);
            map.put("furl", furl);

            // Without an encrypted value there is nothing to post, so the error dialog is shown
            // and finishes the activity.
            if (secureHash == null) {
                showErrorDialog(getString(R.string.msg_err_capturing_order));
                return;
            }

            String action = "https://secure.payu.in/_payment";
            loadAutoPostForm(PaymentHdfcActivity.this.webView, action, map.entrySet());

            // URLEncoder.encode throws on a null argument, so each of these extras and the
            // orderRef preference must be present.
            try {

                // Post the encrypted order request to the gateway
                String postParams = "access_code=" + URLEncoder.encode(intent.getStringExtra("apiSignature"), "UTF-8")
                        + "&merchant_id=" + URLEncoder.encode(intent.getStringExtra("apiClientId"), "UTF-8")
                        + "&order_id=" + URLEncoder.encode(userInfoPrefs.getString("orderRef", null), "UTF-8")
                        + "&redirect_url=" + URLEncoder.encode(intent.getStringExtra("responseURL"), "UTF-8")
                        + "&cancel_url=" + URLEncoder.encode(intent.getStringExtra("responseURL"), "UTF-8")
                        + "&enc_val=" + URLEncoder.encode(secureHash, "UTF-8");
                webView.postUrl("https://secure.ccavenue.com/transaction/initTrans", postParams
                        .getBytes());


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds an HTML page that submits its only form on load. Each entry becomes a hidden
         * input with its key and value HTML-escaped, so a quote in a value cannot end the
         * attribute. Example: amount=97.50 becomes <input name='amount' type='hidden'
         * value='97.50' />. A null key or value is written as the text null.
         */
        public void loadAutoPostForm(WebView webview, String action, Collection<Map.Entry<String, String>> params) {
            StringBuilder sb = new StringBuilder();
            sb.append("<html><head></head>");
            sb.append("<body onload='form1.submit()'>");
            sb.append(String.format("<form id='form1' action='%s' method='%s'>", action, "post"));
            for (Map.Entry<String, String> param : params) {
                String key = param.getKey() == null ? null : TextUtils.htmlEncode(param.getKey());
                String value = param.getValue() == null ? null : TextUtils.htmlEncode(param.getValue());
                sb.append(String.format("<input name='%s' type='hidden' value='%s' />", key, value));
            }
            sb.append("</form></body></html>");
            Logger.info(TAG, "webview_ClientPost called");
            webview.loadData(sb.toString(), "text/html", "utf-8");
        }
    }
}
