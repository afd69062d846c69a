/*
 * Shows bank transfer details that the user can copy, then confirms the order for that payment.
 * onCreate gathers shipping and billing data from the launching intent and store and pricing data
 * from the "user_info" preferences. On confirm it either places an order through OrderPresenter2
 * or, if an "orderRef" is stored, cancels that reference instead. The presenter answers through
 * the CheckoutView callbacks here: a placed order finishes the screen and opens the confirmation,
 * and stock issues rewrite cart quantities before leaving. Presenter events are registered only
 * between onResume and onPause.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.OrderPresenter2;
import com.elrotra.mone.callbacks.CheckoutView;
import com.elrotra.mone.utils.AppUtils;

import java.util.ArrayList;

public class BankTransferActivity extends BaseScreen implements View.OnClickListener, CheckoutView {

    /**
     * Bound in onCreate after the layout is set, so every view field is usable from then on.
     */
    private ViewHolder viewHolder;
    private boolean paymentStarted = false;
    private String currency;
    private SharedPreferences loginPrefs;
    private String customerId;
    private double totalCart, deliveryCharge;
    private OrderPresenter2 presenter;
    private int branchId;
    private int storeId;
    private String storeName;
    private String address1, address2, address3, postalCode, country, state, city, contactNo;
    private String androidId;
    private SharedPreferences userInfoPrefs;
    private String promoCode;
    private Cart cart;
    private double promoCodeValue;
    /**
     * Taken from the intent and passed unchanged into each placeOrder call.
     */
    String deliveryDate, deliveryFromTime, deliveryToTime;
    /**
     * Stays 0 until onPromoApplied stores the server's usage id.
     */
    private int promocodeUsageId;
    private int paymentCharge;
    private String billingAddress1, billingLandmark, billingAddress2, billingCity, billingState, billingCountry, billingPostalCode, billingContactNo;
    private String bankDetails;

    @Override
    public void onClick(View v) {
        // Read on every click, so a reference written by another flow changes what the confirm
        // button does.
        String orderRef = userInfoPrefs.getString("orderRef",null);
        switch (v.getId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.abtpTvConfirmOrder:
                // With no stored reference a new order is placed. With one, the confirm click
                // cancels that order instead.
                if (orderRef == null)
                presenter.placeOrder(null, address1, address2, city, state,
                        postalCode, country, storeName, address3, contactNo, branchId, currency, deliveryCharge,
                        totalCart, promoCodeValue, 4, storeId, promoCode,
                        deliveryDate, deliveryFromTime, deliveryToTime, paymentCharge, billingAddress1, billingAddress2,
                        billingCity, billingPostalCode, billingState, billingCountry,
                        billingLandmark, billingContactNo, androidId, promocodeUsageId);
                else {
                    presenter.cancelOrder(orderRef);
                }
                break;

            case R.id.abtpBtnCopyToClip:
                // Copies the text currently shown, which onCreate set from the "BankDetails"
                // extra.
                AppUtils.copyToClipboard(this, viewHolder.abtpTvBankDetails.getText().toString());
                AppUtils.showSnackbarWithDuration(viewHolder.mainLayout,getString(R.string.label_bank_details_copied),0);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ViewHolder binds, because the binding requires each
        // view to exist.
        setContentView(R.layout.activity_bank_transfer_payment);
        presenter = new OrderPresenter2(this);
        viewHolder = new ViewHolder(this);
        cart = MoneApp.getCart();
        // setSupportActionBar must come first, or getSupportActionBar below would have no bar to
        // return.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.label_bank_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if (viewHolder.toolbar != null)
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        userInfoPrefs = MoneApp.getPrefs("user_info", Activity.MODE_PRIVATE);
        currency = userInfoPrefs.getString("currency",null);
        // The stored float is widened to double here and reformatted further down.
        deliveryCharge = userInfoPrefs.getFloat("deliveryCharge",0);
        storeId = userInfoPrefs.getInt("storeId",0);
        branchId = userInfoPrefs.getInt("branch_Id",0);
        storeName = userInfoPrefs.getString("storeName", "");

        /*
        for shipping address
         */
        address1 = getIntent().getStringExtra("address1");
        address2 = getIntent().getStringExtra("address2");
        city=getIntent().getStringExtra("city");
        state=getIntent().getStringExtra("state");
        postalCode=getIntent().getStringExtra("postalCode");
        country=getIntent().getStringExtra("country");
        contactNo=getIntent().getStringExtra("contactNo");

        /*
        for billing address
         */
        billingAddress2 = getIntent().getStringExtra("billingaddress2");
        billingAddress1 = getIntent().getStringExtra("billingaddress1");
        billingLandmark = getIntent().getStringExtra("billinglandmark");
        billingPostalCode = getIntent().getStringExtra("billingpostalcode");
        billingCity=getIntent().getStringExtra("billingcity");
        billingState=getIntent().getStringExtra("billingstate");
        billingCountry=getIntent().getStringExtra("billingcountry");
        billingContactNo =getIntent().getStringExtra("billingcontactno");

        // The device's ANDROID_ID is sent with every order request.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        promoCode = getIntent().getStringExtra("PromoCode");
        paymentCharge=getIntent().getIntExtra("payment_charge",0);
        deliveryDate=getIntent().getStringExtra("delivery_date");
        deliveryFromTime=getIntent().getStringExtra("delivery_from_time");
        deliveryToTime=getIntent().getStringExtra("delivery_to_time");
        bankDetails = getIntent().getStringExtra("BankDetails");
        // Throws if TOTAL_CART is missing (NullPointerException) or not numeric
        // (NumberFormatException), so the caller must always supply it as a string.
        totalCart = Double.parseDouble(getIntent().getStringExtra("TOTAL_CART"));
        promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue",0);
        // Passes deliveryCharge through AppUtils.formatPriceString and parses it back, so the
        // value sent carries that formatter's rounding. Its output must stay parseable by
        // Double.parseDouble.
        deliveryCharge = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(deliveryCharge)));

        viewHolder.abtpTvConfirmOrder.setOnClickListener(this);
        viewHolder.abtpBtnCopyToClip.setOnClickListener(this);
        viewHolder.abtpTvBankDetails.setText(bankDetails);
        loginPrefs = MoneApp.getPrefs("login", Activity.MODE_PRIVATE);
        customerId = loginPrefs.getString("customerId",null);
        // A missing login leaves customerId null; only a present id goes through
        // CipherUtils.encrypt.
        if (customerId != null ) {
            customerId = CipherUtils.encrypt(customerId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerEvents in onResume, so presenter callbacks arrive only while this
        // screen is in the foreground.
        presenter.unregisterEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.registerEvents();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Its package-private fields are filled by the generated ViewBinding, which assigns to them
     * directly.
     */
    static class ViewHolder {

        TextView abtpTvBankDetails;
        Button abtpBtnCopyToClip;
        Button abtpTvConfirmOrder;
        RelativeLayout mainLayout;
        Toolbar toolbar;

        ViewHolder(Activity activity) {
            // Binding against the activity resolves every field from its content view; a missing
            // ID throws here.
            ButterKnife.bind(this, activity);
        }
    }

    @Override
    public void onCheckoutStart() {
        // Clearing the stored reference first means a later confirm click places an order rather
        // than cancelling. The call then uses the same arguments as the confirm button.
        userInfoPrefs.edit().putString("orderRef",null).apply();
        presenter.placeOrder(null, address1, address2, city, state,
                postalCode, country, storeName, address3, contactNo, branchId, currency, deliveryCharge,
                totalCart, promoCodeValue, 4, storeId, promoCode,
                deliveryDate, deliveryFromTime, deliveryToTime, paymentCharge,
                billingAddress1, billingAddress2,
                billingCity, billingPostalCode, billingState, billingCountry, billingLandmark,
                billingContactNo, androidId, promocodeUsageId);
    }

    @Override
    public void showMessage(String message) {
        // The duration argument 0 is passed as is to AppUtils.
        AppUtils.showSnackbarWithDuration(viewHolder.mainLayout,message,0);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showSummary() {

    }

    @Override
    public void hideProgressDialog() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        // Shows the dialog with an empty message; both hide methods close it the same way.
        AppUtils.showProgressDialog(this,"");
    }

    @Override
    public void onOrderPlaced(PlaceOrderResponse placeOrderResponse) {
        // The screen finishes before the confirmation is shown, so going back from it does not
        // return here.
        finish();
        AppUtils.hideKeyboard(this);
        // The inquiry type is read from the app's current cart, not the one captured in onCreate.
        showOrderConfirmation(placeOrderResponse.getOrderReferenceNumber(), placeOrderResponse.getStoreDisclaimer(), MoneApp.getCart().getOrderInquiryType());
    }

    @Override
    public void onPromoCancelled(CancelPromocodeResponse cancelPromocodeResponse) {

    }

    @Override
    public void onPromoApplied(ApplyPromoCodeResponse response) {
        // Later placeOrder calls send this id; a promo applied after confirming does not affect
        // the order already placed.
        this.promocodeUsageId = response.getPromocodeUsageId();
    }

    @Override
    public void showStockIssues(ArrayList<StockInfo> stockInformation) {
        // True only if at least one reported SKU matched a cart item; unmatched SKUs are skipped.
        boolean updated = false;
        for (int i = 0; i < stockInformation.size(); i++) {
            SelectedProductInfo selectedProductInfo = cart.getProductBySkuId(stockInformation.get(i).getSkuId());

            if (selectedProductInfo != null) {
                // Each matched item's quantity is cut to the reported stock. Example: the cart
                // holds 5 of SKU A and the server reports stock 2, so A is saved with quantity 2.
                selectedProductInfo.setQuantity(stockInformation.get(i).getStock());
                cart.addOrUpdateProduct(selectedProductInfo, cart.getOrderInquiryType(), true, cart.indexOfSkuId(stockInformation.get(i).getSkuId()),true);
                // After each update the app cart is refreshed, saved to preferences and set again,
                // so the stored cart is current even if a later item fails.
                MoneApp.refreshCart();
                cart.saveToSharedPreference();
                MoneApp.setCart(cart);
                updated = true;
            }
        }
        // If no reported SKU was in the cart, nothing changed and the user stays here.
        if (!updated) {
            return;
        }
                // If items remain, OrderListActivity is brought forward, clearing screens above
                // it, with a flag marking invalid stock. If the cart is now empty, a dialog
                // appears whose OK button closes this screen.
                if(MoneApp.getCartCount() >0) {
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_invalid_stock", true);
                    startActivity(intent);
                }
                else
                {
                    AppUtils.showDialogWithButton(getActivity(), getString(R.string.app_name_mone),
                            getString(R.string.empty_cart), getString(R.string.btn_ok),130, (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            });
                }

    }

    @Override
    public void showDeliverySlots(GetDeliverySlotsResponse response) {

    }

    @Override
    public Activity getActivity() {
        // Gives the presenter and the dialogs above this activity as their context.
        return this;
    }
}
