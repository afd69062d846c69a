/*
 * Takes a PayPal sale payment for the current cart and then asks the backend to capture it.
 * onCreate gathers the amount and order details from intent extras, shared preferences and the app
 * cart, starts PayPalService, and opens the SDK PaymentActivity with request code 1.
 * onActivityResult reads the confirmation, stores the approved payment id, and runPendingApiCall
 * sends it through CapturePaymentPresenter, which answers through the PaymentCaptureView methods.
 * The presenter is registered from onStart to onStop, and the service runs from onCreate until
 * onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.PayPalProofOfPaymentResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.PaymentCaptureView;
import com.elrotra.mone.presenter.CapturePaymentPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.json.JSONException;

public class PaymentPayPalActivity extends BaseScreen implements View.OnClickListener,
        DialogClickListener.ItemSelectedCallback, PaymentCaptureView {
    private static final String TAG = PaymentPayPalActivity.class.getSimpleName();
    /**
     * Counts retries chosen from the capture error dialog; it is only ever incremented, so the cap
     * holds for the whole life of this activity.
     */
    int captureTryCount = 0;
    private ViewHolder viewHolder;
    private String authorizationId;
    private String transactionId;
    private SharedPreferences preferences_user_info;
    private SharedPreferences preferences_login;
    // paypal integration
    private double orderTotal;
    private String currency;
    /**
     * Client id given to PayPalConfiguration; onCreate fills it from the "apiSignature" extra, and
     * checkDailyRedirect replaces it in the sandbox environment.
     */
    private String CONFIG_CLIENT_ID = null;
    private String customerId;
    private Cart cart;
    private String msStoreName;
    private int branchId;
    private String msApiClientId;
    private String orderReferenceNumber;
    private double promoCodeValue;
    private double deliveryCharge;
    private String storeDisclaimer;
    private double totalTax;
    private CapturePaymentPresenter paymentCapturePresenter;
    private int paymentCharge;
    private DialogClickListener paymentHelper = new DialogClickListener();
    private String paymentGatewayName;
    private String paymentGatewayId;
    private int storeId;

    /**
     * Offers retry or cancel, where "try again" bumps captureTryCount and sends the capture
     * request again. While the count is not 3 this dialog is shown; at 3 a dialog with only a
     * cancel button replaces it. Example: the first failure shows the retry dialog at count 0,
     * retries raise it to 1, 2 and 3, so the fourth failed attempt shows the max-tries message.
     */
    private void showCaptureErrorDialog(String message2) {
        AlertDialog paymentDialog = new AlertDialog.Builder(this).create();
        paymentDialog.setTitle(getString(R.string.title_error));
        paymentDialog.setMessage(getString(R.string.msg_err_capturing_order));
        paymentDialog.setCancelable(false);

        paymentDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The count is raised before the call, so a failure from this retry is checked
                // against the new value.
                captureTryCount++;
                runPendingApiCall();
                dialog.dismiss();
            }
        });

        paymentDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        if (captureTryCount != 3) {
            paymentDialog.show();
        } else if (captureTryCount == 3) {
            paymentDialog = new AlertDialog.Builder(this).create();
            paymentDialog.setTitle(getString(R.string.title_error));
            paymentDialog.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            paymentDialog.setCancelable(false);

            paymentDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            paymentDialog.show();
        }
    }

    /**
     * Builds the capture request from fields set earlier: store, branch, order reference and
     * gateway fields in onCreate, and the two payment ids in onActivityResult, so it has to run
     * after an approved confirmation. The amount is the double orderTotal as text, so 26.5 becomes
     * "26.5", and the customer id is encrypted with CipherUtils before it goes into the request.
     * Each retry rebuilds an identical request from the same fields.
     */
    final void runPendingApiCall() {
        Logger.debug(TAG, "callCapturePaymentAPI()");
        CapturePaymentRequest request = new CapturePaymentRequest();
        request.setAuthorizationId(authorizationId);
        request.setTransactionId(transactionId);
        request.setAmount(String.valueOf(orderTotal));
        request.setStoreId(storeId);
        request.setCustomerId(CipherUtils.encrypt(customerId));
        request.setBranchId(branchId);
        request.setOrderReferenceNumber(orderReferenceNumber);
        request.setPaymentGatewayOptionId(paymentGatewayId);
        request.setPaymentGateway(paymentGatewayName);
        paymentCapturePresenter.capturePayment(request);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Starts PayPalService with a configuration for ServerConfig.environment that accepts cards
     * and shows msStoreName as the merchant; onCreate must set CONFIG_CLIENT_ID and msStoreName
     * before calling it.
     */
    private void checkDailyRedirect() {
        Logger.debug(TAG, "startPayPalService() AppConfig.PAYPAL_ENV: " + ServerConfig.environment);
        // Only in the sandbox environment is the client id from the intent replaced by this fixed
        // value.
        if (ServerConfig.environment.equals(PayPalConfiguration.ENVIRONMENT_SANDBOX)) {
            CONFIG_CLIENT_ID = "YOUR_PAYPAL_SANDBOX_CLIENT_ID";
        }

        Logger.debug(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);
        PayPalConfiguration config = new PayPalConfiguration()
                .environment(ServerConfig.environment)
                .acceptCreditCards(true)
                .clientId(CONFIG_CLIENT_ID)
                .merchantName(msStoreName);

        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startService(intent);
    }

    /**
     * Stops the service that checkDailyRedirect started.
     */
    private void stopPayPalService() {
        Intent intent = new Intent(this, PayPalService.class);
        stopService(intent);
    }

    @Override
    public void showPaymentProgress() {
        showCaptureErrorDialog(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(PaymentPayPalActivity.this, "");
    }

    @Override
    public void onDialogClick(int requestCode) {
        Logger.debug(TAG, "activity callback=" + requestCode);
        // Only request code 110 redirects; any other request code is only logged.
        if (requestCode == 110) {
            redirectToBannerList();
        }
    }

    /*
     * METHOD USED BY ANDROID SYSTEM TO HANDLE DATA AFTER ACTIVITY RETURNS
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the result is from paypal
        if (requestCode == 1) {
            // If the result is OK i.e. user has not canceled the payment
            if (resultCode == Activity.RESULT_OK) {
                // Getting the payment confirmation
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                // if confirmation is not null
                if (confirm != null) {
                    // The confirmation is turned into indented JSON text and read by Gson into
                    // PayPalProofOfPaymentResponse; toString(4) can throw JSONException, which is
                    // only logged and leaves the screen open.
                    try {
                        Logger.error(TAG, "onActivityResult()=>" + confirm.toJSONObject().toString(4));
                        // Getting the payment details
                        PayPalProofOfPaymentResponse statusResponse = ModelApp.getGson()
                                .fromJson(confirm.toJSONObject().toString(4), PayPalProofOfPaymentResponse.class);
                        // Only the state "approved", in any letter case, leads to capture; any
                        // other state does nothing and the screen stays open.
                        if (statusResponse.getResponse().getState().equalsIgnoreCase("approved")) {
                            // The same payment id fills both authorizationId and transactionId,
                            // and both must be set before runPendingApiCall reads them.
                            authorizationId = statusResponse.getResponse().getId();
                            transactionId = statusResponse.getResponse().getId();

                            //call api
                            runPendingApiCall();
                        }
                    } catch (JSONException e) {
                        Logger.error(TAG, "onActivityResult() catch block=>" + e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel or an invalid-extras result closes the screen without capture; any
                // other result code is ignored.
                Logger.error(TAG, "The user canceled.");
                finish();
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Logger.error(TAG, "An invalid Payment was submitted. Please see the docs.");
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before new ViewHolder, since ButterKnife binds against the
        // activity's content view.
        setContentView(R.layout.activity_paypal);

        // The presenter is created here so that onStart can register it.
        paymentCapturePresenter = new CapturePaymentPresenter(this);
        viewHolder = new ViewHolder(this);
        // The toolbar becomes the action bar before getSupportActionBar is used to set its title
        // and buttons.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.paypal_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        msStoreName = getIntent().getStringExtra("storeName");
        // Missing extras give a promo of 0.00 and a payment charge of 0, and getDouble on the
        // extras bundle returns 0.0 for a missing "total_tax".
        promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue", 0.00);
        paymentCharge = getIntent().getIntExtra("payment_charge", 0);

        cart = MoneApp.getCart();
        totalTax = getIntent().getExtras().getDouble("total_tax");

        preferences_user_info = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
        // Missing preference keys give 0 for the store id, branch id and delivery charge, and null
        // for the string values.
        storeId = preferences_user_info.getInt("storeId", 0);
        branchId = preferences_user_info.getInt("branch_Id", 0);
        currency = preferences_user_info.getString("currency", null);
        deliveryCharge = preferences_user_info.getFloat("deliveryCharge", 0);
        orderReferenceNumber = preferences_user_info.getString("orderRef", null);
        storeDisclaimer = preferences_user_info.getString("StoreDisclaimer", null);

        preferences_login = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);

        customerId = preferences_login.getString("customerId", null);
        // get amount
        orderTotal = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(cart.getWholeCartTotal()))) + deliveryCharge - promoCodeValue;
        orderTotal = orderTotal + paymentCharge + totalTax;


        Logger.debug(TAG, "orderReferenceNumber==" + orderReferenceNumber);
        paymentGatewayName = getIntent().getStringExtra("paymentGateWayName");
        paymentGatewayId = getIntent().getStringExtra("paymentGatewayId");
        msApiClientId = getIntent().getStringExtra("apiSignature");


        Logger.debug(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);
        // Assigned before checkDailyRedirect, so the service configuration uses this extra unless
        // the sandbox branch overrides it.
        CONFIG_CLIENT_ID = msApiClientId;
        Logger.debug(TAG, "msStoreName   : " + msStoreName);
        Logger.debug(TAG, "msApiClientId   : " + msApiClientId);

        Logger.debug(TAG, "CONFIG_CLIENT_ID: " + CONFIG_CLIENT_ID);

        // The service is started before the payment screen is opened.
        checkDailyRedirect();
        startPurchaseFlow2(orderTotal, "USD", msStoreName);// currency value=[USD]
    }


    @Override
    public void onDestroy() {
        // Pairs with the startService call in checkDailyRedirect.
        stopPayPalService();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(TAG, "onStart()");
        // Registration here and unregistration in onStop happen in pairs, once for each start and
        // stop.
        paymentCapturePresenter.register();
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop()");
        paymentCapturePresenter.unregister();
        super.onStop();
    }


    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onPaymentCaptured(CapturePaymentResponse capturePaymentResponse) {
        // The confirmation uses the order reference and disclaimer read in onCreate and the
        // inquiry type of the app cart.
        showOrderConfirmation(orderReferenceNumber, storeDisclaimer, MoneApp.getCart().getOrderInquiryType());
    }

    @Override
    public void showMessage(String message) {
        // Messages appear as a long snackbar on the coordinator layout bound by ViewHolder.
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Wraps the amount as a BigDecimal in a PayPalPayment with sale intent and opens
     * PaymentActivity; request code 1 here is the code onActivityResult checks.
     */
    public void startPurchaseFlow2(double orderTotal, String currency, String msStoreName) {
        Logger.debug(TAG, "startPurchaseFlow() orderTotal: " + orderTotal);
        Logger.debug(TAG, "currency  : " + currency);
        Logger.debug(TAG, "storeName : " + msStoreName);
        PayPalPayment payment = new PayPalPayment(new BigDecimal(orderTotal), currency, msStoreName, PayPalPayment.PAYMENT_INTENT_SALE);

        Intent intent = new Intent(PaymentPayPalActivity.this, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        startActivityForResult(intent, 1);
    }

    @Override
    public Activity getActivity() {
        // Gives callers of PaymentCaptureView this activity.
        return this;
    }

    /**
     * Holds the three views that ButterKnife fills through
     * PaymentPayPalActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The brand image is made visible only when MoneApp.isReady() is true; otherwise it
            // keeps the visibility from the layout.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
