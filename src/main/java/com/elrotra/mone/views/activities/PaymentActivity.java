/*
 * Runs the checkout payment screen: it shows cart, delivery, promo and tax amounts, lists the
 * gateways passed as JSON in the launching intent as a grid of logos, and hands the order to an
 * OrderPresenter2 that answers through the CheckoutView callbacks. onCreate binds views, creates
 * the presenter and reads intent extras before setupViews builds the gateway intents and adapter,
 * which loadPaymentOptions then fills. Promo, address and slot choices update shared fields that
 * feed both the payable label and the placeOrder call. An order reference stored under orderRef in
 * the user_info preferences decides whether the order button and back press go through
 * cancellation first.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PaymentDetails;
import com.elrotra.model.entities.PaymentGrid;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.OrderPresenter2;
import com.elrotra.mone.callbacks.CheckoutView;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the click listener for its own promo, address, slot and order views, and as the view
 * that the presenter reports to.
 */
public class PaymentActivity extends BaseScreen implements View.OnClickListener, CheckoutView {

    /**
     * Cart total plus the delivery charge when that charge is applied, set once in onCreate.
     * Promo, payment charge and tax are not included, and it is not recomputed when a promo is
     * applied later.
     */
    double grandTotal;
    /**
     * Gateway id chosen from the grid. 0 means nothing is chosen and the order button only shows a
     * snackbar; 4 opens bank transfer directly; 1 shows the confirmation once the order is placed;
     * the other ids start the matching gateway screen after placement.
     */
    int paymentOption;
    Cart cart;
    SharedPreferences userPrefs;
    int branchId;
    private int storeId;
    String currencyCode;
    /**
     * Read from preferences as a float, then re-parsed from formatPriceString in onCreate; it
     * counts in the totals only when deliveryChargesApplied is true.
     */
    private double deliveryCharge;
    /**
     * Added to the payable amount and sent both with the order and in the bank-transfer extras.
     */
    int paymentCharge;
    ViewHolder viewHolder;
    ArrayList<PaymentGrid> paymentGrids = new ArrayList<>();
    PaymentGridAdapter gridAdapter;
    OrderPresenter2 orderCalculator;
    String deliveryAddressId;
    AlertDialog slotDialog;
    private boolean resumed;
    private MenuItem callMenuItem;
    private String deviceId2;
    /**
     * Billing address, first copied from the intent. A pick from the address screen overwrites it
     * through setDeliveryAddress, with an empty second line and landmark.
     */
    String address1, address2, landmark, city, state, postalCode, country, contactNo;
    /**
     * Delivery address sent as the delivery part of placeOrder. It starts equal to the billing
     * fields and is replaced by a result on request code 2; storeName, declared here too, comes
     * from preferences.
     */
    String deliveryAddressLine1, addressLine2, deliveryLandmark, deliveryCity, deliveryState, deliveryCountry, deliveryZip, deliveryContactNo, storeName;
    private String orderReference;
    /**
     * Chosen slot. onCreate overwrites these with intent extras, which are null when absent, and
     * showDeliverySlotDialog later sets them to the first slot offered.
     */
    String deliveryDate = "", deliveryFromTime = "", deliveryToTime = "";
    /**
     * Gateway launch intents, created in setupViews and filled in loadPaymentOptions;
     * onOrderPlaced starts the one that matches paymentOption.
     */
    Intent paypalIntent;
    Intent authorizeNetIntent;
    Intent payUMoneyIntent;
    Intent paytmIntent;

    Intent payUIntent;
    Intent bankTransferIntent;
    Intent hdfcIntent;
    /**
     * Wheels of the slot dialog, rebuilt each time showDeliverySlotDialog runs; showDeliverySlots
     * reads their current selection to build the slot label.
     */
    WheelView dayWheel, timeWheel;

    private int savedAddressCount;
    SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
    SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    SimpleDateFormat timeFormat24 = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
    ArrayList<String> dateLabels = new ArrayList<>();
    HashMap<String, String> slotLabels = new HashMap<>();
    /**
     * Slot times keyed by date string and filled alongside slotDates: slotDates keeps the order
     * for the day wheel, while this map supplies each day's times.
     */
    HashMap<String, ArrayList<TimmingList>> slotTimings = new HashMap<>();
    ArrayList<String> slotDates = new ArrayList<>();
    ArrayList<TimmingList> timingList = new ArrayList<>();
    boolean started = false;
    /**
     * Set by a back press; the next onCheckoutStart then clears the stored checkout state and
     * finishes the screen instead of placing the order.
     */
    boolean cancelPending = false;
    static final String TAG = "PaymentActivity";
    /**
     * Promo amount sent with the order. It comes from the intent in onCreate, is replaced by the
     * discount when a promo is applied, and is reset to 0 on cancel.
     */
    double promoValue;
    private double promoDiscount; //Amount to be deducted from the total amount
    private String promoCode;
    /**
     * When true, updateTotalAmount subtracts promoDiscount; promoValue on its own never changes
     * the payable label.
     */
    private boolean promoApplied = false;
    /**
     * Taken from the intent; when false, the delivery charge is hidden and left out of both
     * grandTotal and the payable amount.
     */
    private boolean deliveryChargesApplied = false;
    private static final String USER_INFO_DELIVERY_ADD_KEY = "lastDelAdd";
    private String deliveryAddressRef = null;
    private String deliveryAddressKeyValue = null;
    int pendingAction;
    /**
     * Comes from the promo response and is passed as the last placeOrder argument.
     */
    private int promoUsageId;

    /**
     * This method is for updating payable amount
     */

    final void updateTotalAmount() {
        // Starts from the live cart total rather than grandTotal, so cart changes show up here,
        // and the presenter's tax is added on top. Example: cart 50, applied delivery 5, promo
        // discount 10, payment charge 2 and tax 3 give 50 + 5 − 10 + 2 + 3 = 50, shown as the
        // currency symbol then 50.00. String.format uses the default locale, so the decimal
        // separator can vary.
        double totalAmount = MoneApp.getCart().getWholeCartTotal();
        if (deliveryChargesApplied) {
            totalAmount += deliveryCharge;
        }
        if (promoApplied) {
            totalAmount = totalAmount - promoDiscount;
        }

        double finalAmount = totalAmount + paymentCharge + orderCalculator.getTotalTax();
        viewHolder.mTVPayableAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + String.format("%.2f", finalAmount));
    }

    /**
     * Turns the JSON list in the PaymentDetailValue extra into grid tiles and prepared gateway
     * intents. It must run after setupViews, which creates the intents and the adapter used here.
     * Each entry is matched on its gateway id string, "1" to "8"; an unmatched id adds nothing, so
     * the grid holds only gateways this screen can launch. Tiles are appended to paymentGrids, the
     * same list the adapter reads, and the closing notifyDataSetChanged redraws the grid.
     */
    private void loadPaymentOptions() {
        Logger.log(TAG, "getPaymentDetail()");
        Intent intent = getIntent();
        String paymentOptionString = intent.getStringExtra("PaymentDetailValue");
        Logger.log(TAG, "aPaymentDetail length: " + (paymentOptionString != null ? paymentOptionString.length() : 0));

        //Loading values of Payment Gateway
        //Check its Id and according to that allow to do payment
        Type paymentDetailList = new PaymentDetailsListToken(this).getType();
        // Gson needs the full generic list type, taken from the token object, to build
        // PaymentDetails elements instead of untyped values.
        ArrayList<PaymentDetails> paymentDetailsList = ModelApp.buildDefaultGson().fromJson(paymentOptionString, paymentDetailList);

        int count = paymentDetailsList.size();
        if (count == 0) {
            showMessage(getString(R.string.msg_no_payment_option_found));
        } else {
            for (int i = 0; i < count; i++) {
                PaymentDetails obPaymentDetails = paymentDetailsList.get(i);
                Logger.log(TAG, "obPaymentDetails: " + obPaymentDetails.getPaymentGateWayName());
                // Cash takes its label and icon from the pickupOrDelivery preference: "Delivery"
                // and "Pickup" each add one tile, and any other value adds none.
                if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(1))) {
                    String deliveryOption = userPrefs.getString("pickupOrDelivery", null);
                    if (deliveryOption.equals("Delivery")) {
                        String name = getResources().getString(R.string.btn_cash_delivery);
                        paymentGrids.add(new PaymentGrid(1, name,
                                "", R.drawable.ic_cod, true, obPaymentDetails.getPaymentGatewayCharge()));
                    }
                    if (deliveryOption.equals("Pickup")) {
                        String name = getResources().getString(R.string.btn_cash_pickup);
                        paymentGrids.add(new PaymentGrid(1, name,
                                "", R.drawable.ic_cop, true, obPaymentDetails.getPaymentGatewayCharge()));
                    }
                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(2))) {
                    // Ids 2, 3, 5 and 7 copy the same seven settings under the same keys; only the
                    // target intent, the label and the icon differ.
                    paypalIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    paypalIntent.putExtra("responseURL", obPaymentDetails.getResponseURL());
                    paypalIntent.putExtra("apiUserName", obPaymentDetails.getApiUserName());
                    paypalIntent.putExtra("apiPassword", obPaymentDetails.getApiPassword());
                    paypalIntent.putExtra("apiSignature", obPaymentDetails.getApiSignature());
                    paypalIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    paypalIntent.putExtra("apiClientId", obPaymentDetails.getApiClientId());
                    String name = getResources().getString(R.string.btn_paypal);
                    paymentGrids.add(new PaymentGrid(2, name,
                            "", R.drawable.ic_paypal, true, obPaymentDetails.getPaymentGatewayCharge()));
                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(3))) {
                    authorizeNetIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    authorizeNetIntent.putExtra("responseURL", obPaymentDetails.getResponseURL());
                    authorizeNetIntent.putExtra("apiUserName", obPaymentDetails.getApiUserName());
                    authorizeNetIntent.putExtra("apiPassword", obPaymentDetails.getApiPassword());
                    authorizeNetIntent.putExtra("apiSignature", obPaymentDetails.getApiSignature());
                    authorizeNetIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    authorizeNetIntent.putExtra("apiClientId", obPaymentDetails.getApiClientId());
                    String name = getResources().getString(R.string.btn_credit_card);
                    paymentGrids.add(new PaymentGrid(3, name,
                            "", R.drawable.ic_authorizenet, true, obPaymentDetails.getPaymentGatewayCharge()));
                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(4))) {
                    // These extras are copied once, at load time. The order click later refreshes
                    // the slot, promo, address and payment charge extras.
                    bankTransferIntent.putExtra("BankDetails", obPaymentDetails.getBankDetails());
                    bankTransferIntent.putExtra("address1", address1);
                    bankTransferIntent.putExtra("address2", address2);
                    bankTransferIntent.putExtra("city", city);
                    bankTransferIntent.putExtra("state", state);
                    bankTransferIntent.putExtra("postalCode", postalCode);
                    bankTransferIntent.putExtra("country", country);
                    bankTransferIntent.putExtra("contactNo", contactNo);
                    bankTransferIntent.putExtra("PromoCode", promoCode);
                    bankTransferIntent.putExtra("PromoCodeValue", promoValue);
                    bankTransferIntent.putExtra("payment_charge", paymentCharge);
                    bankTransferIntent.putExtra("PaymentDetailValue", paymentOptionString);
                    String name = getResources().getString(R.string.btn_bank_transfer);
                    paymentGrids.add(new PaymentGrid(4, name,
                            "", R.drawable.ic_bank, true, obPaymentDetails.getPaymentGatewayCharge()));

                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(5))) {
                    payUMoneyIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    payUMoneyIntent.putExtra("responseURL", obPaymentDetails.getResponseURL());
                    payUMoneyIntent.putExtra("apiUserName", obPaymentDetails.getApiUserName());
                    payUMoneyIntent.putExtra("apiPassword", obPaymentDetails.getApiPassword());
                    payUMoneyIntent.putExtra("apiSignature", obPaymentDetails.getApiSignature());
                    payUMoneyIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    payUMoneyIntent.putExtra("apiClientId", obPaymentDetails.getApiClientId());
                    String name = getResources().getString(R.string.btn_payumoney);
                    paymentGrids.add(new PaymentGrid(5, name,
                            "", R.drawable.ic_payumoney, true, obPaymentDetails.getPaymentGatewayCharge()));

                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(7))) {
                    payUIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    payUIntent.putExtra("responseURL", obPaymentDetails.getResponseURL());
                    payUIntent.putExtra("apiUserName", obPaymentDetails.getApiUserName());
                    payUIntent.putExtra("apiPassword", obPaymentDetails.getApiPassword());
                    payUIntent.putExtra("apiSignature", obPaymentDetails.getApiSignature());
                    payUIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    payUIntent.putExtra("apiClientId", obPaymentDetails.getApiClientId());
                    String name = getResources().getString(R.string.btn_payu);
                    paymentGrids.add(new PaymentGrid(7, name,
                            "", R.drawable.ic_payu, true, obPaymentDetails.getPaymentGatewayCharge()));
                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(6))) {

                    paytmIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    paytmIntent.putExtra("responseURL", obPaymentDetails.getResponseURL());
                    paytmIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    // This gateway reuses the generic fields under its own keys: user name as
                    // WEBSITE, password as ChannelId, signature as MerchantKey, client id as
                    // MerchantId, and bank details as IndustryTypeId.
                    paytmIntent.putExtra("WEBSITE", obPaymentDetails.getApiUserName());
                    paytmIntent.putExtra("ChannelId", obPaymentDetails.getApiPassword());
                    paytmIntent.putExtra("MerchantKey", obPaymentDetails.getApiSignature());
                    paytmIntent.putExtra("MerchantId", obPaymentDetails.getApiClientId());
                    paytmIntent.putExtra("IndustryTypeId", obPaymentDetails.getBankDetails());

                    String name = getResources().getString(R.string.btn_paytm);
                    paymentGrids.add(new PaymentGrid(6, name,
                            "", R.drawable.ic_paytm, true, obPaymentDetails.getPaymentGatewayCharge()));
                } else if (obPaymentDetails.getPaymentGatewayId().equals(String.valueOf(8))) {
                    hdfcIntent.putExtra("paymentGateWayName", obPaymentDetails.getPaymentGateWayName());
                    // Both the response address and the RSA address are built from the dashboard
                    // base URL rather than read from the gateway entry.
                    hdfcIntent.putExtra("responseURL", MoneApp.getDashboardUrl() + "Payment/HDFCPaymentTransactionResponse");
                    hdfcIntent.putExtra("paymentGatewayId", obPaymentDetails.getPaymentGatewayId());
                    hdfcIntent.putExtra("apiSignature", obPaymentDetails.getApiSignature());
                    hdfcIntent.putExtra("apiClientId", obPaymentDetails.getApiClientId());
                    hdfcIntent.putExtra("apiPassword", obPaymentDetails.getApiPassword());
                    hdfcIntent.putExtra("RSA_URL", MoneApp.getDashboardUrl() + "payment/GetRSA");

                    String name = getResources().getString(R.string.btn_hdfc);
                    paymentGrids.add(new PaymentGrid(8, name,
                            "", R.drawable.ic_hdfc, true, obPaymentDetails.getPaymentGatewayCharge()));
                }
            }
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Creates one intent per gateway screen, wires the click listeners and attaches the adapter to
     * paymentGrids. The total label here shows the cart amount alone, without delivery, promo or
     * tax. The final updateTaxView reads the presenter, so orderCalculator must already exist;
     * onCreate runs calculateTax just before this.
     */
    private void setupViews() {
        paypalIntent = new Intent(this, PaymentPayPalActivity.class);
        authorizeNetIntent = new Intent(this, PaymentAuthorizeActivity.class);
        payUMoneyIntent = new Intent(this, PaymentPayUMoneyActivity.class);
        paytmIntent = new Intent(this, PaymentPayTMActivity.class);
        hdfcIntent = new Intent(this, PaymentHdfcActivity.class);
        payUIntent = new Intent(this, PaymentPayUActivity.class);
        bankTransferIntent = new Intent(this, BankTransferActivity.class);
        viewHolder.mRLDiscountDetails.setVisibility(View.GONE);
        viewHolder.mTVPromoApply.setOnClickListener(this);
        viewHolder.mIBEditDelivery.setOnClickListener(this);
        viewHolder.acoTVDeliveryslotEdit.setOnClickListener(this);
        viewHolder.mIVPromoCancel.setOnClickListener(this);
        viewHolder.mRLPromoApply.setOnClickListener(this);
        viewHolder.mTVTotalAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + String.format("%.2f", MoneApp.getCart().getWholeCartTotal()));
        // The adapter keeps a reference to paymentGrids itself, so tiles appended later appear
        // once notifyDataSetChanged runs.
        gridAdapter = new PaymentGridAdapter(this, paymentGrids);
        viewHolder.grid.setAdapter(gridAdapter);
        viewHolder.grid.setVerticalFadingEdgeEnabled(false);
        viewHolder.apIbtnOrder.setOnClickListener(this);
        viewHolder.grid.setOnItemClickListener(new PaymentGridClickListener(this));
        updateTaxView();
    }

    /**
     * Places the order. The billing address is re-read from the launching intent each time. The
     * delivery* fields carry the address picked through request code 2. grandTotal covers only
     * cart plus applied delivery; promo, payment charge and tax go as separate arguments.
     */
    public void runPendingApiCall() {
        android.location.Location fullAddressKey = null;
        // Arguments are positional: billing first, then store, amounts, promo, slot and payment
        // charge, then the delivery group, device id and promo usage id. Any new parameter must
        // match the presenter's order exactly.
        orderCalculator.placeOrder(
                fullAddressKey,
                getIntent().getStringExtra("address1"),
                getIntent().getStringExtra("address2"),
                getIntent().getStringExtra("city"),
                getIntent().getStringExtra("state"),
                getIntent().getStringExtra("postalCode"),
                getIntent().getStringExtra("country"),
                storeName,
                getIntent().getStringExtra("landmark"),
                getIntent().getStringExtra("contactNo"),
                branchId, currencyCode, deliveryCharge, grandTotal, promoValue, paymentOption, storeId, promoCode, deliveryDate,
                deliveryFromTime, deliveryToTime, paymentCharge, deliveryAddressLine1, addressLine2, deliveryCity, deliveryZip, deliveryState, deliveryCountry, deliveryLandmark, deliveryContactNo, deviceId2, promoUsageId);
    }

    public void updateTaxView() {
        // The tax row shows only for a positive total; zero or negative tax hides it, although
        // updateTotalAmount still adds the value.
        if (orderCalculator.getTotalTax() > 0) {
            viewHolder.acoRLTotalTax.setVisibility(View.VISIBLE);
            viewHolder.acoTVTotalTax.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(orderCalculator.getTotalTax())));
        } else {
            viewHolder.acoRLTotalTax.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckoutStart() {
        // Presenter callback. After a back press set cancelPending, it clears the stored store
        // ids, currency, delivery charge and order reference, then closes the screen. Otherwise it
        // drops orderRef and places the order again.
        if (cancelPending) {
            cancelPending = false;
            AppUtils.clearStoreIds();
            AppUtils.clearCurrency();
            AppUtils.clearDeliveryCharge();
            AppUtils.clearOrderRef();
            finish();
        } else {
            // orderRef is cleared before placing, so if no onOrderPlaced follows, no reference
            // remains and the next tap places directly.
            userPrefs.edit().putString("orderRef", null).apply();
            runPendingApiCall();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard when a touch ends outside the EditText that had focus. Focus is
        // captured before normal dispatch, so the check applies to the field focused when the
        // touch began; the event still reaches its views first, and their result is returned
        // unchanged.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Moves raw screen coordinates into the focused view's parent space so they compare
            // directly with its edges. Example: a view at screen x 100 with left 20, touched at
            // raw x 90, gives 90 + 20 − 100 = 10, which is below left 20, so the keyboard hides.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP &&
                    (x < w.getLeft() || x >= w.getRight() ||
                            y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from PromoCodesActivity and 2 from DeliveryAddressActivity; any
        // other code that returns RESULT_OK closes this screen.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String promoResponse = data.getStringExtra("promo_code_res");
                    promoCode = data.getStringExtra("applied_promocode");
                    // The promo screen returns its response as JSON, which is parsed and passed
                    // through onPromoApplied, the same method the CheckoutView interface declares.
                    ApplyPromoCodeResponse applyPromoCodeResponse = ModelApp.buildDefaultGson().fromJson(promoResponse, ApplyPromoCodeResponse.class);
                    onPromoApplied(applyPromoCodeResponse);
                }
                break;
            case 2:
                if (resultCode != Activity.RESULT_OK) {
                    TextUtils.isEmpty(deliveryAddressId);
                } else {
                    // This branch reads data without a null check, so on RESULT_OK the address
                    // screen must return an intent carrying a DeliveryAddressInfo under
                    // deliveryAddress.
                    DeliveryAddressInfo deliveryAddresses = (DeliveryAddressInfo) data.getSerializableExtra("deliveryAddress");

                    SharedPreferences.Editor editor = MoneApp.editPreferences("user_info", 0);
                    // The server address id is saved under lastDelAdd in user_info, so it outlasts
                    // this screen.
                    editor.putString(USER_INFO_DELIVERY_ADD_KEY, deliveryAddresses.getServerAddressId()).apply();
                    deliveryAddressId = deliveryAddresses.getServerAddressId();

                    try {
                        Integer.parseInt(deliveryAddresses.getZip());
                    } catch (Exception e) {

                    }

                    // Replaces the billing fields that the bank-transfer extras use, passing an
                    // empty second line and landmark.
                    setDeliveryAddress(deliveryAddresses.getAddress(),
                            "", "",
                            deliveryAddresses.getCity(),
                            deliveryAddresses.getState(),
                            deliveryAddresses.getZip(),
                            deliveryAddresses.getCountry(),
                            deliveryAddresses.getContactNo());

                    deliveryAddressLine1 = deliveryAddresses.getAddress();
                    addressLine2 = "";
                    deliveryLandmark = deliveryAddresses.getLandmark();
                    deliveryCity = deliveryAddresses.getCity();
                    deliveryState = deliveryAddresses.getState();
                    deliveryCountry = deliveryAddresses.getCountry();
                    deliveryZip = deliveryAddresses.getZip();
                    deliveryContactNo = deliveryAddresses.getContactNo();
                    // Built from the billing fields just replaced, combined with the landmark of
                    // the new delivery address.
                    deliveryAddressKeyValue = AppUtils.formatAddress(address1, address2, deliveryLandmark, city, state, country, postalCode, contactNo);

                    DatabaseHelperProvider<DatabaseHelper> dbHelperProvider = new DatabaseHelperProvider<>();
                    DatabaseHelper databaseHelper = dbHelperProvider.getHelper(this);

                    DeliveryAddressDao dao = new DeliveryAddressDao(databaseHelper);

                    savedAddressCount = dao.count();

                    // Shown as three lines: the first and second address lines joined by a comma,
                    // then the landmark, then city, state and country followed by a dash and the
                    // zip. addressLine2 is empty here, so the first line ends in a comma.
                    viewHolder.mTVDeliveryAddress.setText(deliveryAddressLine1 + "," + addressLine2 + "\n"
                            + deliveryLandmark + "\n" + deliveryCity + ", " + deliveryState + ", " + deliveryCountry + "-" + deliveryZip);

                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    finish();
                }

        }
    }

    final void placeOrderWithReference(String reference) {
        // Asks the presenter to cancel the order stored under reference; placing again is left to
        // onCheckoutStart, which re-runs the order while cancelPending is false.
        orderCalculator.cancelOrder(reference);
    }

    @Override
    public void onBackPressed() {
        // cancelPending is set before either branch, so any onCheckoutStart after a back press
        // finishes the screen instead of ordering. With no stored reference the screen simply
        // closes; otherwise the user confirms cancelling that order in a two-button dialog.
        String reference = userPrefs.getString("orderRef", null);
        cancelPending = true;
        if (reference == null) {
            super.onBackPressed();
        } else {
            AppUtils.showDialogWithTwoButtons(this,
                    getString(R.string.app_name_mone),
                    getString(R.string.msg_cancel_order),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    124,
                    new CancelOrderListener(this, reference),
                    new PaymentCancelListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // The stored reference is read once per click and used only by the order button.
        String reference = userPrefs.getString("orderRef", null);
        switch (view.getId()) {
            case R.id.acoIVCancelPromo:
                // Cancelling a promo resets all promo state and the presenter's estimatedTax
                // locally, then refreshes tax and total; nothing is sent from this branch.
                hideLoading();
                promoApplied = false;
                promoDiscount = 0;
                promoCode = "";
                promoValue = 0;
                viewHolder.mRLDiscountDetails.setVisibility(View.GONE);
                viewHolder.mRLPromoApplied.setVisibility(View.GONE);
                viewHolder.mRLPromoApply.setVisibility(View.VISIBLE);
                orderCalculator.estimatedTax = 0;
                updateTaxView();
                updateTotalAmount();
                break;

            case R.id.acoTVApplyPromo:
                // The device id is read again and sent to the promo screen, whose result returns
                // under request code 1.
                deviceId2 = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("deviceId: ", deviceId);
                Intent intent = new Intent(this, PromoCodesActivity.class);
                intent.putExtra("deviceId", deviceId2);
                intent.putExtra("is_tax_inclusive", orderCalculator.taxInclusive);
                startActivityForResult(intent, 1);
                break;

            case R.id.acoIBEditDelivery:
                Intent intent1 = new Intent(this, DeliveryAddressActivity.class);
                intent1.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);
                startActivityForResult(intent1, 2);
                break;

            case R.id.acoTVDeliveryslotEdit:
                // The dialog exists only after showDeliverySlots has built it for a delivery order
                // with at least one slot date; before that, the tap does nothing.
                if (slotDialog != null) {
                    slotDialog.show();
                }
                break;

            case R.id.apIbtnOrder:
                // Gateways other than bank transfer create the order here and open their screen
                // from onOrderPlaced. A stored reference means an earlier order exists, so that
                // order is cancelled first instead.
                if (paymentOption != 0 && paymentOption != 4) {
                    if (reference == null) {
                        runPendingApiCall();
                    } else {
                        placeOrderWithReference(reference);
                    }
                } else if (paymentOption == 4) {
                    // Bank transfer skips placeOrder and opens its own screen directly.
                    bankTransferIntent.putExtra("delivery_date", deliveryDate);
                    bankTransferIntent.putExtra("delivery_from_time", deliveryFromTime);
                    bankTransferIntent.putExtra("delivery_to_time", deliveryToTime);
                    bankTransferIntent.putExtra("PromoCode", promoCode);
                    bankTransferIntent.putExtra("PromoCodeValue", promoValue);
                    bankTransferIntent.putExtra("address1", address1);
                    bankTransferIntent.putExtra("address2", address2);
                    bankTransferIntent.putExtra("city", city);
                    bankTransferIntent.putExtra("state", state);
                    bankTransferIntent.putExtra("postalCode", postalCode);
                    bankTransferIntent.putExtra("country", country);
                    bankTransferIntent.putExtra("contactNo", contactNo);
                    bankTransferIntent.putExtra("payment_charge", paymentCharge);
                    startActivity(bankTransferIntent);
                } else {
                    // Only paymentOption 0 reaches this branch, meaning no tile was chosen.
                    AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.select_payment_option), Snackbar.LENGTH_LONG);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Views are bound first, because every later step in onCreate writes to them.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.label_payment);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new PaymentBackListener(this));
        }
        cart = MoneApp.getCart();
        // The presenter is built and registered before calculateTax and updateTaxView read from
        // it.
        orderCalculator = new OrderPresenter2(this);
        orderCalculator.registerEvents();

        userPrefs = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
        currencyCode = userPrefs.getString("currency", null);
        // getFloat requires the preference to be stored as a float; the value is widened to double
        // here.
        deliveryCharge = userPrefs.getFloat("deliveryCharge", 0f);
        deviceId2 = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("DeviceId: ", deviceId2);
        branchId = MoneApp.getBranchId();
        storeId = MoneApp.getStoreId();

        userPrefs.getString("pickupOrDelivery", null);
        viewHolder.rlDeliverySlot.setVisibility(View.GONE);
        showSummary();
        storeName = userPrefs.getString("storeName", "");

        // The chained assignments start billing and delivery fields equal; only a later address
        // pick makes them differ.
        deliveryAddressLine1 = address1 = getIntent().getStringExtra("address1");
        addressLine2 = address2 = getIntent().getStringExtra("address2");
        deliveryLandmark = landmark = getIntent().getStringExtra("landmark");
        deliveryCity = city = getIntent().getStringExtra("city");
        deliveryState = state = getIntent().getStringExtra("state");
        deliveryZip = postalCode = getIntent().getStringExtra("postalCode");
        deliveryCountry = country = getIntent().getStringExtra("country");
        deliveryContactNo = contactNo = getIntent().getStringExtra("contactNo");
        promoCode = getIntent().getStringExtra("PromoCode");
        deliveryChargesApplied = getIntent().getBooleanExtra("APPLIED_DELIVERY_CHARGES", false);
        orderCalculator.taxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);
        deliveryDate = getIntent().getStringExtra("delivery_date");
        deliveryFromTime = getIntent().getStringExtra("delivery_from_time");
        deliveryToTime = getIntent().getStringExtra("delivery_to_time");
        // Tax is calculated before setupViews shows it and before updateTotalAmount adds it.
        orderCalculator.calculateTax();

        // The intent's own pickupOrDelivery extra decides the address panel here, while
        // loadPaymentOptions and showDeliverySlots read the preference of the same name; matches
        // against a plain word behaves like equals.
        if (getIntent().getStringExtra("pickupOrDelivery").matches("Delivery")) {

            viewHolder.acoFLDelivery.setVisibility(View.VISIBLE);

            viewHolder.mTVDeliveryAddress.setText(address1 + "," + address2 + "\n"
                    + landmark + "\n" + city + ", " + state + ", " + country + "-" + postalCode);

        } else {
            viewHolder.acoFLDelivery.setVisibility(View.GONE);

        }


        promoValue = getIntent().getDoubleExtra("PromoCodeValue", 0);
        // Re-parsed from formatPriceString's output, so grandTotal and the payable amount use the
        // formatted value.
        deliveryCharge = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(deliveryCharge)));


        if (deliveryChargesApplied) {
            viewHolder.acoRLDeliveryCharges.setVisibility(View.VISIBLE);
            viewHolder.mTVDeliveryAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(deliveryCharge)));
        } else {
            viewHolder.acoRLDeliveryCharges.setVisibility(View.GONE);
        }

        // grandTotal includes deliveryCharge only when deliveryChargesApplied, as the payable
        // amount does. The amount shown subtracts promoValue; for example 50 + 5 − 10 gives 45.
        grandTotal = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(cart.getWholeCartTotal()))) + (deliveryChargesApplied ? deliveryCharge : 0);
        viewHolder.txtAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(grandTotal - promoValue)));

        // promoApplied is still false at this point, so a promo from the intent lowers txtAmount
        // but not the payable label computed by updateTotalAmount.
        setupViews();
        loadPaymentOptions();
        updateTotalAmount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call, menu);
        callMenuItem = menu.findItem(R.id.action_call);
        // The call action shows only when a branch contact number is stored; onOptionsItemSelected
        // checks the number again before dialling.
        SharedPreferences pref = MoneApp.loadPreferences("user_info", 0);
        String number = pref.getString("branchContact", "");
        if (!TextUtils.isEmpty(number))
            callMenuItem.setVisible(true);
        else
            callMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEvents in onCreate.
        orderCalculator.unregisterEvents();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar home arrow goes through the same cancel check as the back key.
                onBackPressed();
                return true;

            case R.id.action_call:
                SharedPreferences pref = MoneApp.loadPreferences("user_info", 0);
                String number = pref.getString("branchContact", "");
                if (!TextUtils.isEmpty(number))
                    AppUtils.dialPhoneNumber(getActivityInstance(), number);
                return true;

            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Preferences and cart are reloaded on every return, so changes made by screens opened
        // from here are picked up; an empty cart brings up a dialog.
        userPrefs = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
        cart = MoneApp.getCart();
        if (MoneApp.getCartItemCount() == 0) {
            AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string.empty_cart_confirm_order), getString(R.string.btn_ok), 130, new PaymentDismissListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop()");
        super.onStop();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showNoInternet() {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    @Override
    public void showSummary() {
        // Reveals the content and the order bar and hides the progress spinner; onCreate calls
        // this before any data loads.
        viewHolder.llConfirmOrder.setVisibility(View.VISIBLE);
        viewHolder.llContent.setVisibility(View.VISIBLE);
        viewHolder.confirmOrderProgress.setVisibility(View.GONE);
    }

    @Override
    public void showStockIssues(ArrayList<StockInfo> stockInfoList) {
        // Reconciles the cart with server stock. Entries not in the cart are ignored, items with
        // stock 0 or less are removed, and the rest have their quantity set to the stock. Example:
        // quantity 5 with stock 3 becomes 3, and stock 0 removes the item.
        for (int i = 0; i < stockInfoList.size(); i++) {
            SelectedProductInfo productInfo = cart.getProductBySkuId(stockInfoList.get(i).getSkuId());
            if (productInfo != null) {
                if (stockInfoList.get(i).getStock() <= 0) {
                    int indexOfPRoduct = cart.indexOfSkuId(stockInfoList.get(i).getSkuId());
                    cart.removeProductAt(indexOfPRoduct);
                } else {
                    productInfo.setQuantity(stockInfoList.get(i).getStock());
                    int indexOfPRoduct = cart.indexOfSkuId(stockInfoList.get(i).getSkuId());
                    // Updates the item in place at its current index, then saves the cart through
                    // the app and to shared preferences, and sets it back as the app cart.
                    cart.addOrUpdateProduct(productInfo, cart.getOrderInquiryType(), true, indexOfPRoduct, true);
                    MoneApp.saveCart();
                    cart.saveToSharedPreference();
                    MoneApp.setCart(cart);
                }
            }
        }

        // If items remain, the order list reopens with screens above it cleared and
        // is_invalid_stock set; an emptied cart gets a dialog instead.
        if (MoneApp.getCartItemCount() > 0) {
            Intent intent = new Intent(getActivityInstance(), OrderListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_invalid_stock", true);
            startActivity(intent);
        } else {
            AppUtils.showDialogWithButton(getActivityInstance(), getString(R.string.app_name_mone), getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new PaymentDialogListener(this));
        }
    }

    /**
     * Builds the slot picker dialog from slotDates and slotTimings but does not show it; the slot
     * edit button shows it. It needs at least one date with at least one time, since index 0 of
     * each is read. The first date and its first time go into deliveryDate, deliveryFromTime and
     * deliveryToTime at once, so an order placed without opening the dialog uses the earliest
     * slot.
     */
    public void showDeliverySlotDialog(GetDeliverySlotsResponse getDeliverySlotsResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Schedule Date & Time");
        builder.setCancelable(true);

        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        dayWheel = (WheelView) view.findViewById(R.id.wheel_view_wv);
        timeWheel = (WheelView) view.findViewById(R.id.wheel_view_wv1);
        dayWheel.setOffset(1);
        dayWheel.setItems(slotDates);
        dayWheel.setSeletion(0);
        ArrayList<TimmingList> slotT = slotTimings.get(slotDates.get(0));
        deliveryDate = slotDates.get(0);
        deliveryFromTime = slotT.get(0).getFromTime();
        deliveryToTime = slotT.get(0).getToTime();
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < slotT.size(); i++) {
            // Each time row reads as the from-time, a dash, then the to-time.
            items.add(slotT.get(i).getFromTime() + "-" + slotT.get(i).getToTime());
        }
        timeWheel.setItems(items);
        timeWheel.setSeletion(0);

        dayWheel.setOnWheelViewListener(new PaymentTimeSlotListener(this));
        timeWheel.setOffset(1);

        timeWheel.setOnWheelViewListener(new PaymentWheelListener(this));

        builder.setPositiveButton("Done", new PaymentSlotDialogListener(this));


        builder.setView(view);
        builder.setNegativeButton("Cancel", new PaymentCancelListener2(this));
        slotDialog = builder.create();
    }

    /**
     * Writes only the billing fields; the caller sets the delivery fields sent with the order
     * separately.
     */
    public void setDeliveryAddress(String address1, String address2, String landmark, String city, String state, String zip, String country, String contactNo) {
        this.address1 = address1;
        this.address2 = address2;
        this.landmark = landmark;
        this.city = city;
        this.state = state;
        this.postalCode = zip;
        this.country = country;
        this.contactNo = contactNo;
    }

    @Override
    public void showDeliverySlots(GetDeliverySlotsResponse getDeliverySlotsResponse) {
        // Appends each date and its times to the shared slot collections without clearing them
        // first.
        for (int i = 0; i < getDeliverySlotsResponse.getSlotDateList().size(); i++) {
            slotDates.add(getDeliverySlotsResponse.getSlotDateList().get(i).getSlotDate());
            slotTimings.put(getDeliverySlotsResponse.getSlotDateList().get(i).getSlotDate(), getDeliverySlotsResponse.getSlotDateList().get(i).getTimmingList());
        }

        // The slot row shows only for the Delivery preference with at least one date. Delivery
        // with no dates and Pickup both hide it, and any other value leaves the row as onCreate
        // set it.
        String delOrPickUp = userPrefs.getString("pickupOrDelivery", null);
        if (delOrPickUp.equals("Delivery")) {
            if (getDeliverySlotsResponse.getSlotDateList().size() >= 1) {
                viewHolder.rlDeliverySlot.setVisibility(View.VISIBLE);
                showDeliverySlotDialog(getDeliverySlotsResponse);
                // The label reads the wheels just built, which start on the first date and the
                // first time.
                viewHolder.acoTVDeliveryslot.setText("Delivery Time : " + dayWheel.getSeletedItem() + ", " + timeWheel.getSeletedItem());
            } else
                viewHolder.rlDeliverySlot.setVisibility(View.GONE);
        } else if (delOrPickUp.equals("Pickup")) {
            viewHolder.rlDeliverySlot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onPromoApplied(ApplyPromoCodeResponse applyPromoCodeResponse) {
        // The discount is kept in two fields: promoDiscount feeds the payable label, while
        // promoValue goes with the order and the bank-transfer extras.
        promoDiscount = applyPromoCodeResponse.getDiscount();
        promoValue = promoDiscount;
        promoUsageId = applyPromoCodeResponse.getPromocodeUsageId();
        // For promo type 29 the discount row stays hidden and the presenter tax is left unchanged;
        // every other type shows the discount and takes its tax amount from the response.
        if (applyPromoCodeResponse.getPromocodetype() == 29) {
            viewHolder.mRLDiscountDetails.setVisibility(View.GONE);

        } else {
            viewHolder.mRLDiscountDetails.setVisibility(View.VISIBLE);
            viewHolder.mTVDiscountAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(promoDiscount)));
            orderCalculator.estimatedTax = applyPromoCodeResponse.getTaxAmount();
            updateTaxView();
        }
        viewHolder.mRLPromoApplied.setVisibility(View.VISIBLE);
        viewHolder.mRLPromoApply.setVisibility(View.GONE);
        viewHolder.mEDTPromoCode.setText("");
        // The flag is set before the total is recomputed, which is what makes updateTotalAmount
        // subtract the discount.
        promoApplied = true;
        updateTotalAmount();
    }

    @Override
    public void onOrderPlaced(PlaceOrderResponse placeOrderResponse) {
        AppUtils.hideKeyboard(this);

        orderReference = placeOrderResponse.getOrderReferenceNumber();
        // An empty reference is treated as a failed order, and nothing is stored.
        if (TextUtils.isEmpty(orderReference)) {
            AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_server_error_message), Snackbar.LENGTH_LONG);
        } else {
            // commit writes synchronously, so the reference is saved before any gateway screen
            // opens; a later order tap or back press finds it and goes through cancellation.
            MoneApp.editPreferences("user_info", 0)
                    .putString("orderRef", orderReference)
                    .putString("StoreDisclaimer", placeOrderResponse.getStoreDisclaimer())
                    .commit();
            // Cash (1) confirms in place, and the other ids start the intent prepared in
            // loadPaymentOptions; an id with no branch leaves the screen unchanged after saving
            // the reference.
            if (paymentOption == 1) {
                showOrderConfirmation(placeOrderResponse.getOrderReferenceNumber(), placeOrderResponse.getStoreDisclaimer(), MoneApp.getCart().getOrderInquiryType());
            } else if (paymentOption == 2) {
                startActivity(paypalIntent);
            } else if (paymentOption == 3) {
                startActivity(authorizeNetIntent);
            } else if (paymentOption == 5) {
                startActivity(payUMoneyIntent);
            } else if (paymentOption == 7) {
                startActivity(payUIntent);
            } else if (paymentOption == 6) {
                startActivity(paytmIntent);
            } else if (paymentOption == 4) {
                startActivity(bankTransferIntent);
            } else if (paymentOption == 8) {

                startActivity(hdfcIntent);
            }
        }

    }

    public Activity getActivityInstance() {
        return this;
    }

    @Override
    public void onPromoCancelled(CancelPromocodeResponse cancelPromocodeResponse) {

    }


    /**
     * Holds the layout's views. ButterKnife.bind with an activity binds against that activity's
     * window decor view through the generated binding class, so setContentView must run first.
     */
    static class ViewHolder {

        @BindView(R.id.grid_payment)
        GridView grid;

        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.apIbtnOrder)
        ImageButton apIbtnOrder;
        @BindView(R.id.acoRLDiscountDetails)
        RelativeLayout mRLDiscountDetails;
        @BindView(R.id.acoTVTotalAmount)
        CustomTextView mTVTotalAmount;
        @BindView(R.id.acoIBEditDelivery)
        CustomTextView mIBEditDelivery;
        @BindView(R.id.acoTVDeliveryAddress)
        CustomTextView mTVDeliveryAddress;
        @BindView(R.id.acoTVPayableAmount)
        CustomTextView mTVPayableAmount;
        @BindView(R.id.acoTVDeliveryAmount)
        CustomTextView mTVDeliveryAmount;
        @BindView(R.id.acoTVDiscountAmount)
        CustomTextView mTVDiscountAmount;
        @BindView(R.id.acoEDTPromoCode)
        EditText mEDTPromoCode;
        @BindView(R.id.acoTVApplyPromo)
        CustomTextView mTVPromoApply;
        @BindView(R.id.acoIVPromoInfo)
        ImageView mIVPromoInfo;
        @BindView(R.id.acoRLPromoApply)
        RelativeLayout mRLPromoApply;
        @BindView(R.id.acoRLPromoApplied)
        RelativeLayout mRLPromoApplied;
        @BindView(R.id.acoIVCancelPromo)
        ImageView mIVPromoCancel;
        @BindView(R.id.acoRLDeliveryCharges)
        RelativeLayout acoRLDeliveryCharges;
        @BindView(R.id.acoTVDeliveryslotEdit)
        ImageButton acoTVDeliveryslotEdit;
        @BindView(R.id.acoTVDeliveryslot)
        TextView acoTVDeliveryslot;
        @BindView(R.id.rlDeliverySlot)
        RelativeLayout rlDeliverySlot;
        @BindView(R.id.acoTVPaymentAmount)
        TextView acoTVPaymentAmount;
        @BindView(R.id.acoRLPaymentCharges)
        RelativeLayout acoRLPaymentCharges;
        @BindView(R.id.llConfirmOrder)
        RelativeLayout llConfirmOrder;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.confirmOrderProgress)
        ProgressBar confirmOrderProgress;
        @BindView(R.id.acoRLTotalTax)
        RelativeLayout acoRLTotalTax;
        @BindView(R.id.acoTVTotalTax)
        TextView acoTVTotalTax;
        @BindView(R.id.acoFLDelivery)
        FrameLayout acoFLDelivery;

        ViewHolder(Activity anActivity) {
            ButterKnife.bind(this, anActivity);
            // Catalog-only apps show the branding image; otherwise it keeps the visibility set in
            // the layout.
            if (MoneApp.isCatalogOnly()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Grid of gateway logos over the list it shares with the activity; selectedIndex marks one
     * tile, and -1 means no tile is highlighted.
     */
    public class PaymentGridAdapter extends BaseAdapter {
        int selectedIndex = -1;
        private Context context;
        private ArrayList<PaymentGrid> paymentGrids = new ArrayList<>();

        public PaymentGridAdapter(Context a_context, ArrayList<PaymentGrid> aPaymentGrids) {
            context = a_context;
            paymentGrids = aPaymentGrids;
        }

        /**
         * Redraws all tiles, so the old selection loses its red border and the new one gains it.
         */
        public void setSelectedIndex(int aIndex) {
            selectedIndex = aIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return paymentGrids.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position, so tap handling must
         * look up tiles in paymentGrids by position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private class GridItemHolder {
            ImageView logoView;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GridItemHolder holder;
            View row = view;
            // Inflation and logo sizing happen only for new rows; recycled rows reuse the holder
            // kept in their tag.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.item_payment, viewGroup, false);
                holder = new GridItemHolder();
                holder.logoView = (ImageView) row.findViewById(R.id.ivPaymentGateway);
                ViewGroup.LayoutParams lp = holder.logoView.getLayoutParams();
                // Logo takes half the screen width at a 16:9 ratio
                lp.width = AppUtils.getScreenWidth() / 2;
                // Integer arithmetic runs in written order: a 1080-pixel screen gives width 540
                // and height 540 × 9 / 16 = 303, with the fraction dropped.
                lp.height = AppUtils.getScreenWidth() / 2 * 9 / 16;


                holder.logoView.setLayoutParams(lp);
                row.setTag(holder);
            } else {
                holder = (GridItemHolder) row.getTag();
            }
            PaymentGrid picture = paymentGrids.get(i);
            holder.logoView.setImageResource(picture.getLogo());
            // The background is set on every bind, so a recycled row never keeps a stale
            // highlight.
            if (i == selectedIndex) {
                row.setBackgroundResource(R.drawable.border_rectangle_red);
            } else {
                row.setBackgroundResource(R.drawable.border_rectangle_gray);

            }

            return row;
        }
    }
}
