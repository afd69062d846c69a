/*
 * Runs one payment through the Paytm SDK and then reports the result to the app's back end.
 * onCreate reads payment, merchant and user data from the intent extras and stored preferences,
 * builds the merchant configuration and calls requestChecksum. requestChecksum posts the order
 * fields as JSON on a background task to get a checksum hash. A non-empty hash response turns the
 * same fields plus the hash into the PaytmOrder and starts the SDK transaction, while an empty
 * result closes the screen. The SDK's transaction response goes to callCapturePaymentApi, which
 * hands a capture request to the presenter, and the PaymentCaptureView methods here are the screen
 * side of that exchange.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.AppConfig;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.PaytmHash;
import com.elrotra.model.entities.PaytmHashResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.CapturePaymentPresenter;
import com.elrotra.mone.callbacks.PaymentCaptureView;
import com.elrotra.mone.utils.AppUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;


import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

/**
 *Activity Class handling Payment via PayTM
 */
public class PaymentPayTMActivity extends BaseScreen implements com.paytm.pgsdk.PaytmPaymentTransactionCallback, PaymentCaptureView {
    
    
    /**
     * Filled by readIntentExtras during onCreate; requestChecksum and onPostExecute both read
     * them, so the order sent to the SDK carries the values the hash was requested for.
     */
    private String   customerId;
    private String   mobileNo;
    private String   email;
    private String   txnAmount;
    private String   orderId        ;
    private String   storeDisclaimer;
    
    /**
     * These four are static, so readIntentExtras overwrites them for the whole class; onCreate
     * logs them and builds the merchant configuration only after that overwrite.
     */
    private static String   merchantId     = "enter your merchantId";
    
    
    private static String   website        = "enter your website";
    /**
     * readIntentExtras stores this and logs only whether it is present, never its value.
     */
    private            String   merchantKey;
        private static String   channelId      = "WAP";
    private static     String   industryTypeId= "Retail";

    /**
     * storeId, branchId and currency come from the user_info preferences; promoCodeValue,
     * paymentCharge, totalPrice and the gateway fields come from the intent in readIntentExtras.
     */
    private           int              storeId;
    private           int              branchId;
    private           String           currency;
    private           double           promoCodeValue;
    private           double           totalPrice;
    private           int              paymentCharge;
    private           String           paymentGatewayId;
    private           String           paymentGatewayName;
 
    
    /**
     * Set in onCreate: the production service on the LIVE environment, the staging service
     * otherwise.
     */
    private com.paytm.pgsdk.PaytmPGService paytmService = null;
    private com.paytm.pgsdk.PaytmMerchant paytmConfig;
	/**
	 * Built only in onPostExecute after a checksum arrives; startPaytmTransaction passes it to
	 * initialize, so it must not run earlier.
	 */
	private com.paytm.pgsdk.PaytmOrder  paytmOrder;
	private com.paytm.pgsdk.PaytmClientCertificate transactionManager;
    


    private double                        totalTax;
    private String                        TAG         = PaymentPayTMActivity.class.getSimpleName();
    /**
     * All three are loaded in onCreate before readIntentExtras, which reads customer id, order
     * reference and email from them.
     */
    private SharedPreferences             loginPrefs;
    private SharedPreferences             userInfoPrefs;
    private SharedPreferences             socialLoginPrefs;
    /**Bundle holding the PayTM transaction response used for the Capture Payment API*/
    Bundle responseBundle;

    private CapturePaymentPresenter paymentPresenter;

    private ViewHolder                    viewHolder;

     /**
      * Filled in onPostExecute with the PaytmHash fields plus CHECKSUMHASH; as a field, a second
      * successful response overwrites the same keys instead of adding new ones.
      */
     Map<String, String> paramMap = new HashMap<String, String>();
      /**
       * Read in showErrorDialog, where the value 3 replaces the retry dialog with a cancel-only
       * one; this class never assigns it.
       */
      protected int attemptCount;

	private static String THEME = "merchant";
	
    /**
     * Sets up the window, toolbar, SDK service and merchant configuration, then requests the
     * checksum at once, so the payment flow starts without user input.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // enable progress indicator feature on the window
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        // The progress feature requested above must come before setContentView, because a window
        // rejects feature requests once content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        this.paymentPresenter = new CapturePaymentPresenter(this);
        //Bind Views -----
        viewHolder = new ViewHolder(this);

        // The toolbar comes from viewHolder, so the ViewHolder binding must happen first.
        setSupportActionBar(viewHolder.toolbar);
        //Setup up action bar
         getSupportActionBar().setTitle(getString(R.string.paytm_screen_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        if(AppConfig.environment.equals(AppConfig.SERVERS.LIVE)){
            Logger.info(TAG,"SERVERS.LIVE");
            paytmService = com.paytm.pgsdk.PaytmPGService.getProductionService();
        }else{
            Logger.info(TAG,"SERVERS.STAGING");
            paytmService = com.paytm.pgsdk.PaytmPGService.getStagingService();
        }

        // Loaded here because readIntentExtras, called right after, reads customer id, order
        // reference, store data and email from these preferences.
        this.loginPrefs = MoneApp.loadPreferences("login", 0);
        this.userInfoPrefs = MoneApp.loadPreferences("user_info", 0);
        this.socialLoginPrefs = MoneApp.loadPreferences("social_login", 0);
        //retrieve extras from intent passed while creating this activity ---
        readIntentExtras(getIntent().getExtras());

        Logger.info(TAG,"MoneApp.getPaytmChecksumUrl(): "+MoneApp.getCheckSumUrl());
        Logger.info(TAG,"MoneApp.ChecksumVerificationUrl(): "+MoneApp.getTransactionResponseUrl());

        String paytmChecksumUrl= MoneApp.getCheckSumUrl();
        String paytmChecksumVerificationUrl= MoneApp.getTransactionResponseUrl();

        if(AppConfig.environment.equals(AppConfig.SERVERS.LIVE)){
            paytmChecksumUrl= paytmChecksumUrl.replace("http://", "https://");
            paytmChecksumVerificationUrl= paytmChecksumVerificationUrl.replace("http://", "https://");
        }
    
        Logger.info(TAG, "PaytmChecksumUrl: " + paytmChecksumUrl);        
        Logger.info(TAG, "PaytmChecksumVerificationUrl: " + paytmChecksumVerificationUrl);

        Logger.info(TAG, "PAYTM_MERCHANT_ID: " + merchantId);
        Logger.info(TAG, "PAYTM_CHANNEL_ID: " + channelId);
        Logger.info(TAG, "INDUSTRY_TYPE_ID: " + industryTypeId);
        Logger.info(TAG, "WEBSITE: " + website);
        Logger.info(TAG, "THEME: " + THEME);
        
        
        // Uses the static merchant values after readIntentExtras has replaced them with the extras
        // values.
        paytmConfig = new com.paytm.pgsdk.PaytmMerchant(merchantId, channelId, industryTypeId, website, THEME, paytmChecksumUrl, paytmChecksumVerificationUrl);
        transactionManager = null;
        
        // Starts the background checksum request; the SDK transaction begins only when that
        // request returns a result.
        requestChecksum();
        
    }

    /**
     * The presenter is registered in onStart and unregistered in onStop, so each register call has
     * a matching unregister call.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG,"onStart()");
        this.paymentPresenter.register();
    }

    @Override
    public void onStop() {
        Logger.info(TAG,"onStop()");
        this.paymentPresenter.unregister();
        super.onStop();
    }
   
    
    @Override
    public Activity getActivity() {
        return PaymentPayTMActivity.this;
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(PaymentPayTMActivity.this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Ignores the response contents and moves on to the order confirmation, using orderId, the
     * store disclaimer and the cart's inquiry type.
     */
    @Override
    public void onPaymentCaptured(CapturePaymentResponse capturePaymentResponse) {
    	showOrderConfirmation(orderId, storeDisclaimer, MoneApp.getCart().getOrderInquiryType());
    }


    @Override
    public void onTransactionCancel(String errorMsg, Bundle bundle) {

    }

    /**
     * Only request code 110 leads anywhere (the banner list); any other code, including the 125
     * used by networkNotAvailable, does nothing here.
     */
    @Override
    public void onDialogClick(int requestCode) {
        if (requestCode == 110) {
            redirectToBannerList();
        }
    }

    /**
     * These SDK error callbacks only write a log line and change nothing on screen.
     */
    @Override
    public void someUIErrorOccurred(String errorMessage) {
        Logger.info(TAG, "someUIErrorOccurred()");
    }

    @Override
    public void clientAuthenticationFailed(String errorMessage) {
        Logger.info(TAG, "clientAuthenticationFailed():" + errorMessage);
       
    }

    @Override
    public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl) {
        Logger.info(TAG, "onErrorLoadingWebPage : " + inErrorMessage + "\n Data : " + inFailingUrl);
    }

    /**
     * A non-null response bundle is passed whole to callCapturePaymentApi, whatever its STATUS
     * value; a null bundle is ignored.
     */
    @Override
    public void onTransactionResponse(Bundle inResponse) {

        if (inResponse!=null) {

            String STATUS=inResponse.getString("STATUS");
            String CHECKSUMHASH=inResponse.getString("CHECKSUMHASH");
            String BANKNAME=inResponse.getString("BANKNAME");
            String ORDERID=inResponse.getString("ORDERID");
            String TXNAMOUNT=inResponse.getString("TXNAMOUNT");
            String TXNDATE=inResponse.getString("TXNDATE");
            String MID=inResponse.getString("MID");
            String TXNID=inResponse.getString("TXNID");
            String RESPCODE=inResponse.getString("RESPCODE");
            String PAYMENTMODE=inResponse.getString("PAYMENTMODE");
            String BANKTXNID=inResponse.getString("BANKTXNID");
            String CURRENCY=inResponse.getString("CURRENCY");
            String RESPMSG=inResponse.getString("RESPMSG");

            callCapturePaymentApi(inResponse);
    }
    }
    
    /**
     * Builds the checksum request from the fields readIntentExtras set; onPostExecute later puts
     * the same values under the same key names into paramMap together with the returned hash.
     */
    private void requestChecksum(){
    	
    	//params passed to the server for getting the checksum hash
    	PaytmHash paramvalues = new PaytmHash();
    	
    	paramvalues.setINDUSTRY_TYPE_ID(industryTypeId);
    	paramvalues.setCHANNEL_ID(channelId);
    	paramvalues.setMOBILE_NO(mobileNo);
    	paramvalues.setTXN_AMOUNT(txnAmount);
    	paramvalues.setMID(merchantId);
    	paramvalues.setEMAIL(email);
    	paramvalues.setCUST_ID(customerId);
    	paramvalues.setWEBSITE(website);
    	paramvalues.setORDER_ID(orderId);
    	// Callback URL is the fixed gateway address with orderId appended; onPostExecute builds
    	// the identical string for paramMap.
    	paramvalues.setCALLBACK_URL("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
    	
    	//Call background task to get Checksum Hash 
    	new GenerateHashTask().execute(paramvalues);
        // execute returns at once, so this log line can run before the background request has been
        // sent.
        Log.d("transactionInfo:",""+paramvalues);
    	
    }


    /**
     * Needs paytmOrder from onPostExecute; initialize gets no client certificate (null), and this
     * activity is passed as both the context and the transaction callback.
     */
    private void startPaytmTransaction() {
        Logger.info(TAG,"startPayTmTransaction() ");
        
        paytmService.initialize(paytmOrder, null);
        paytmService.startPaymentTransaction(PaymentPayTMActivity.this, false, true, PaymentPayTMActivity.this);
    }

    // fetches the checksum hash for the passed params
    class GenerateHashTask extends AsyncTask<Object, Void, String> {

        /**
         * Reads the whole stream as text in the platform default charset, adding a newline after
         * each line, so lines "a" and "b" give "a\nb\n"; on IOException it returns whatever was
         * read before the error.
         */
        public String readStream(InputStream in) {
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();
            try {
                reader = new BufferedReader(new InputStreamReader(in));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed only if the reader was created.
                if (reader != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return builder.toString();
        }

        /**
         * Runs on the UI thread before the request; in this class the progress is hidden again
         * only on an empty result or when the back press cancels the transaction.
         */
        @Override
        protected void onPreExecute() {
            showProgress();
        }

        /**
         * Returns the response body on HTTP 200 and null on any other status. It returns the
         * initial empty string when the entity is missing or when an exception is thrown before
         * the body is read. onPostExecute treats null and empty the same way.
         */
        @Override
        protected String doInBackground(Object... paramObj) {
                String hashKey = "";
            try {
                // The task expects exactly one PaytmHash as its first argument; anything else
                // throws ClassCastException, which the outer catch turns into an empty result.
                PaytmHash paramsObj = (PaytmHash) paramObj[0];

                //Api call
                String str = new Gson().toJson(paramsObj);
               
                Integer statuscode = 0;
                DefaultHttpClient httpclientObj = null;

                try {

                    // On LIVE, the client is rebuilt around a single-connection manager whose
                    // https scheme uses port 443 and the default SSL socket factory with strict
                    // hostname checking; other environments use a plain default client.
                    if(AppConfig.environment.equals(AppConfig.SERVERS.LIVE)){
                        X509HostnameVerifier hostnameVerifier =
                                SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
                        httpclientObj = new DefaultHttpClient();
                        SchemeRegistry registry = new SchemeRegistry();
                        SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
                        socketFactory.setHostnameVerifier(hostnameVerifier);
                        registry.register(new Scheme("https", socketFactory, 443));
                        SingleClientConnManager mgr = new SingleClientConnManager(httpclientObj.getParams(), registry);
                        // The rebuilt client reuses the parameters of the first client created
                        // above.
                        httpclientObj = new DefaultHttpClient(mgr, httpclientObj.getParams());
                    }else{
                        httpclientObj = new DefaultHttpClient();
                    }

                    HttpPost httppostObj = new HttpPost(MoneApp.getDashboardUrl() + "payment/GenerateCheckSum");
                    // The JSON body is sent as UTF-8 with an application/json content type.
                    StringEntity params = new StringEntity(str, "UTF-8");
                    params.setContentType("application/json");

                    httppostObj.setEntity(params);
                    HttpResponse httpresponseObj = httpclientObj.execute(httppostObj);
                    HttpEntity resentityObj = httpresponseObj.getEntity();
                    // With no entity, hashKey keeps its empty-string start value.
                    if (resentityObj != null) {

                        InputStream instr = resentityObj.getContent();
                        statuscode = httpresponseObj.getStatusLine().getStatusCode();

                        // Only exactly 200 counts as success; any other code, for example 201,
                        // sets null.
                        if (statuscode == 200) {//Success 200 response code                            
                            
                            hashKey = readStream(instr);
                            Logger.info(TAG, "HASHKEY = " + hashKey);
                            instr.close();
                           
                        } else {
                            hashKey = null;
                            instr.close();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Shuts down the connection manager on every path, success or failure, once
                    // the client exists.
                    if (httpclientObj != null) {
                        httpclientObj.getConnectionManager().shutdown();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return hashKey;
        }

        /**
         * Runs on the UI thread. A non-empty result is parsed as PaytmHashResponse, and its
         * checksum completes paramMap before the order is built and the SDK starts; a null or
         * empty result hides the progress and closes the activity.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            
            if (!TextUtils.isEmpty(result)) {
                PaytmHashResponse body = ModelApp.buildGson().fromJson(result, PaytmHashResponse.class);

                paramMap.put( "INDUSTRY_TYPE_ID" , industryTypeId);
                paramMap.put( "CHANNEL_ID" , "WAP");
                paramMap.put( "TXN_AMOUNT" , txnAmount);
                paramMap.put( "MOBILE_NO", mobileNo);

                paramMap.put( "MID" , merchantId);
                paramMap.put( "WEBSITE" , website);
                paramMap.put( "EMAIL", email);
                paramMap.put( "CUST_ID" , customerId);
                paramMap.put( "ORDER_ID" , orderId);

                // Same callback string as in requestChecksum, so the hashed values and the order
                // sent to the SDK agree.
                paramMap.put( "CALLBACK_URL" , "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
                paramMap.put( "CHECKSUMHASH" , body.getCHECKSUMHASH());
                paytmOrder = new com.paytm.pgsdk.PaytmOrder(paramMap);
    	        Logger.debug("url", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
    	        Logger.debug("parms", "" + paytmOrder);
    	        Logger.debug("parms", "" + paramMap);

                // paytmOrder is set just above, which startPaytmTransaction requires.
                startPaytmTransaction();
            } else {
                hideProgress();
                finish();
            }
        }
    }
    
    
    
    /**
     * Stores the bundle in responseBundle and maps it to a capture request: TXNID is used as both
     * the transaction id and the authorization id, TXNAMOUNT as the amount. Store, branch,
     * customer, order and gateway values come from readIntentExtras.
     */
    final void callCapturePaymentApi(Bundle bundle) {
        Logger.info(TAG,"callCapturePaymentAPI()");
        this.responseBundle = bundle;

        CapturePaymentRequest capturePaymentRequest = new CapturePaymentRequest();
        capturePaymentRequest.setTransactionId(bundle.getString("TXNID"));
        capturePaymentRequest.setAuthorizationId(bundle.getString("TXNID"));

        capturePaymentRequest.setAmount(bundle.getString("TXNAMOUNT"));
        capturePaymentRequest.setStoreId(storeId);
        capturePaymentRequest.setCustomerId(customerId);
        capturePaymentRequest.setBranchId(branchId);
        capturePaymentRequest.setOrderReferenceNumber(orderId);
        capturePaymentRequest.setPaymentGatewayOptionId(paymentGatewayId);
        capturePaymentRequest.setPaymentGateway(paymentGatewayName);
        this.paymentPresenter.capturePayment(capturePaymentRequest);
    }


    /**Function to show try again dialog*/
    private void showErrorDialog(String message) {
        // Unless attemptCount is exactly 3, the dialog shown offers try-again and cancel; at 3 a
        // separate cancel-only dialog with the maximum-tries message appears, and the dialog built
        // above is never shown. A count of 4 shows the retry dialog again. Neither dialog can be
        // dismissed by back or an outside touch.
        Logger.info(TAG, "showTryAgainDialog()");
        AlertDialog dialog = new AlertDialog.Builder(PaymentPayTMActivity.this).create();
        dialog.setTitle(getString(R.string.title_error));
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_try_again), new PaymentPayTMRetryListener(this, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new PaymentPayTMResetListener(this, dialog));
        if (this.attemptCount != 3) {
            dialog.show();
        } else if (this.attemptCount == 3) {
            AlertDialog alertDialog = new AlertDialog.Builder(PaymentPayTMActivity.this).create();
            alertDialog.setTitle(getString(R.string.title_error));
            alertDialog.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_cancel), new PaymentPayTMResetListener(this, alertDialog));
            alertDialog.show();
        }
    }

    
    /**
     * Despite its name, shows the capture-error retry dialog rather than a progress indicator.
     */
    @Override
    public void showPaymentProgress() {
    	
    	 showErrorDialog(getString(R.string.msg_err_capturing_order));
    }

    @Override
    public void networkNotAvailable() {
        // Uses request code 125, which onDialogClick in this class does not act on.
        AppUtils.showDialogWithButton(PaymentPayTMActivity.this, getString(R.string.app_name_mone), getString(R.string.msg_no_internet_message),
                getString(R.string.btn_ok), 125, new PaymentPayTMDialogClickListener(PaymentPayTMActivity.this));
    }

    /**
     * Back press during the SDK flow hides any progress and closes the screen with no capture
     * call.
     */
    @Override
    public void onBackPressedCancelTransaction() {
    	
    	hideProgress();
        finish();
    }

    /**
     * extras must be non-null and hold a numeric "totalPrice", or the lookup and parseDouble throw
     * and onCreate fails. The merchant values read here overwrite the static fields.
     */
    private void readIntentExtras(Bundle extras) {
        website = extras.getString("WEBSITE");
        channelId = extras.getString("ChannelId");
        merchantKey = extras.getString("MerchantKey");
        merchantId = extras.getString("MerchantId");
        industryTypeId = extras.getString("IndustryTypeId");
        Logger.info(TAG, "WEBSITE: " + website);
        Logger.info(TAG, "PAYTM_CHANNEL_ID: " + channelId);
        // Logs only whether the merchant key is present.
        Logger.info(TAG, "PAYTM_MERCHANT_KEY: " + (TextUtils.isEmpty(merchantKey) ? "missing" : "set"));
        Logger.info(TAG, "PAYTM_MERCHANT_ID: " + merchantId);
        Logger.info(TAG, "INDUSTRY_TYPE_ID: " + industryTypeId);
        paymentGatewayName = extras.getString("paymentGateWayName");
        paymentGatewayId = extras.getString("paymentGatewayId");
        promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue", 0);
        paymentCharge = getIntent().getIntExtra("payment_charge", 0);
        txnAmount = extras.getString("totalPrice");
        totalTax = extras.getDouble("total_tax");
        // Final amount is base minus promo plus payment charge plus tax; for example, "100" with
        // promo 10, charge 5 and tax 2.5 gives 97.5.
        totalPrice = Double.parseDouble(txnAmount) - promoCodeValue + paymentCharge + totalTax;
        DecimalFormat precision = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Formats to exactly two decimals with US symbols, so 97.5 becomes "97.50" with a dot in
        // any device locale; this string replaces the raw extra in txnAmount.
        txnAmount = precision.format(totalPrice);
        mobileNo = extras.getString("contactNo");
        customerId = CipherUtils.decrypt(loginPrefs.getString("customerId", null));
        // No default here: without a stored order reference, orderId stays null and the request,
        // the callback URL and the capture request all carry that null.
        orderId = userInfoPrefs.getString("orderRef", null);
        storeDisclaimer = userInfoPrefs.getString("StoreDisclaimer", null);
        storeId = userInfoPrefs.getInt("storeId", 0);
        branchId = userInfoPrefs.getInt("branch_Id", 0);
        currency = userInfoPrefs.getString("currency", null);

        // The email source follows login type: Facebook login uses "email", then Google uses
        // "googleEmail", then a regular login uses "user_name"; if none matches, email keeps its
        // null default.
        if (socialLoginPrefs.getString("facebookId", null) != null) {
            email = CipherUtils.decrypt(socialLoginPrefs.getString("email", null));
        } else if (socialLoginPrefs.getString("googleId", null) != null) {
            email = CipherUtils.decrypt(socialLoginPrefs.getString("googleEmail", null));
        } else if (loginPrefs.getString("customerId", null) != null) {
            email = CipherUtils.decrypt(loginPrefs.getString("user_name", null));
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The fields are set by ButterKnife through the generated binding; the branding image is made
     * visible only when MoneApp.isReady() is true, and otherwise keeps the visibility set in the
     * layout.
     */
    static class ViewHolder {
        CoordinatorLayout mCoordinatorLayout;
        Toolbar toolbar;
        ImageView mIvBranding;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if(MoneApp.isReady()){
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
