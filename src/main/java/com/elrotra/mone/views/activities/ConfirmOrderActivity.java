/*
 * Runs the order-confirmation step of checkout. It loads the store and cart context, asks
 * CheckoutPresenter for the store's order options, and lets the user settle on pickup from a
 * branch or delivery to a saved address before handing everything to PaymentActivity. Presenter
 * results arrive through callbacks such as showDeliveryCharge and showDeliveryValidity, which fill
 * orderTypeDetails and deliveryValidity, and several click handlers read those fields without a
 * null check. The chosen address, branch and slot live in activity fields and are copied into the
 * payment Intent. The branch id, contact number, remark and charge are also written to the
 * user_info preferences. Child screens for login, branch choice and address choice report back
 * through onActivityResult, keyed by request code.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.dialogs.CountryCallback;
import com.elrotra.mone.presenter.CheckoutPresenter;
import com.elrotra.mone.callbacks.ConfirmOrderView;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.fragments.CountryPickerFragment;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Checkout confirmation screen. The user picks pickup or delivery, a branch or a delivery address,
 * and a delivery slot if any are offered, then goes on to PaymentActivity. CheckoutPresenter
 * reports results back through the ConfirmOrderView callbacks, and the country picker reports back
 * through CountryCallback.
 */
public class ConfirmOrderActivity extends BaseScreen implements ConfirmOrderView, CountryCallback {

    /**
     * Created in setupViews, and the screen's views are reached through it, so nothing that
     * touches the UI may run before loadOrderData has called setupViews.
     */
    ConfirmOrderViewHolder holder;

    private String storeName;
    private String currency;
    /**
     * The address handed to PaymentActivity. It holds the branch address while pickup is chosen
     * and the delivery address after one is picked or restored, and setDeliveryAddress is the
     * common writer for all of these fields.
     */
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String contactNo;

    private String promoCode;
    /**
     * Subtracted from the cart total in updatePayableAmount only while promoApplied is true, but
     * sent to PaymentActivity either way.
     */
    private double promoCodeValue;
    private double branchLongitude, branchLatitude;
    /**
     * The store-level order options set in showDeliveryCharge, and null until then.
     * isAboveMinimumOrder, applyBranchSelection and the proceed path dereference it directly, and
     * checkDailyRedirect overwrites its delivery charge.
     */
    private GetOrderTypeDeliveryChargeAndPaymentDetailsResponse orderTypeDetails;
    private int loggedInCustomerId;
    private boolean taxInclusive;
    /**
     * Recreated by buildSlotPicker each time slot dates arrive, and read for the slot label right
     * after they are built.
     */
    WheelView dateWheel, timeWheel;

    CheckoutPresenter presenter;

    /**
     * Set once a delivery-validity answer arrives and not reset anywhere in this class. After
     * that, tapping the delivery card is ignored, and the address is changed through the edit
     * button instead.
     */
    boolean deliveryChecked;
    boolean changingBranch = false;
    boolean selectionChanged = false;
    private boolean branchHasRoute;

    AlertDialog changeSlotDialog;
    int slotIndex;
    /**
     * True only while delivery is chosen with a validated address: checkDailyRedirect sets it and
     * choosing pickup clears it. PaymentActivity receives it as APPLIED_DELIVERY_CHARGES.
     */
    boolean deliveryChargeApplied = false;

    private boolean promoApplied = false;

    /**
     * Either "Delivery", "Pickup", or null while no mode is chosen. It is only ever assigned from
     * these literals.
     */
    String orderType = null;

    /**
     * storeId comes from MoneApp. selectedBranchId tracks the pickup branch, and deliveryBranchId
     * the branch the validity check assigned for delivery.
     */
    int storeId, selectedBranchId, deliveryBranchId;
    /**
     * The last delivery-validity response. checkDailyRedirect reads its branch, charge, delivery
     * type and slot dates.
     */
    CheckValidityForDeliveryResponse deliveryValidity;

    private DeliveryAddressDao addressDbAccess;
    private String branchContactNo;
    /**
     * The number of saved delivery addresses. With zero, tapping the delivery card opens the
     * address screen instead of reusing a saved address.
     */
    int addressCount;
    /**
     * The formatted delivery address text. Null or empty means no delivery address is known, which
     * blocks proceeding with Delivery.
     */
    String fullDeliveryAddress = null;
    /**
     * The cart total from which deliveryType 3 waives the delivery charge; see checkDailyRedirect.
     */
    Double freeDeliveryOrderAmount;
    int deliveryType;

    private MenuItem callMenuItem;

    /**
     * The slot chosen for delivery. These are reset to empty on each validity answer and filled
     * with the first slot by buildSlotPicker, so they reach PaymentActivity as empty strings when
     * there are no slots.
     */
    String deliveryDate = "", deliveryFromTime = "", deliveryToTime = "", slotLabel = "";
    /**
     * lastDeliveryAddressId is the server id of the last chosen address, mirrored in the
     * lastDelAdd preference so loadOrderData can restore that address.
     */
    String landmark, lastDeliveryAddressId;
    // last selected delivery address
    String savedAddress, savedAddress2, savedCity, savedState, savedZip, savedCountry, savedContactNo;
    // address of the selected pickup branch
    String pickupAddress1, pickupAddress2, pickupCity, pickupState, pickupPostalCode, pickupCountry, pickupContactNo;
    SimpleDateFormat serverTimeFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH), displayTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH), displayDateFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
    ArrayList<String> timeSlotLabels = new ArrayList<>();
    HashMap<String, String> slotDateLabels = new HashMap<>();
    /**
     * Timings keyed by slot date string. If a date repeats, the later entry wins here, while
     * slotDates keeps both copies.
     */
    HashMap<String, ArrayList<TimmingList>> timingsByDate = new HashMap<>();
    ArrayList<String> slotDates = new ArrayList<>();

    /**
     * Turns the branch JSON returned by the branch list into a StoreBranches object. A null or
     * empty string gives null instead of a parse attempt.
     */
    public static GetStoreBranchesResponse.StoreBranches parseStoreBranch(String jsonStoreBranch) {
        GetStoreBranchesResponse.StoreBranches array = null;
        if (!TextUtils.isEmpty(jsonStoreBranch)) {
            array = ModelApp.getJsonParser().fromJson(jsonStoreBranch, GetStoreBranchesResponse.StoreBranches.class);
        }
        return array;
    }

    // true when the stored mobile number or e-mail is missing
    private boolean hasMissingContact(String email) {
        SharedPreferences pref = MoneApp.getPreferences("login", Activity.MODE_PRIVATE);
        String mobile = pref.getString("customerMobile", "");
        String emailAddress = MoneApp.getPreferences("login", Activity.MODE_PRIVATE).getString("email", "");
        String encodedContact;
        // The mobile number is looked up in the login preferences first and only then in
        // user_info. The e-mail comes only from login.
        if (mobile != null && !TextUtils.isEmpty(mobile)) {
            encodedContact = CipherUtils.encrypt(mobile);
        } else {
            pref = MoneApp.getPreferences("user_info", Activity.MODE_PRIVATE);
            mobile = pref.getString("customerMobile", "");

            encodedContact = TextUtils.isEmpty(mobile) ? "" : CipherUtils.encrypt(mobile);

        }

        // Example: with no mobile in either file, encodedContact is the empty string and the
        // result is true even when an e-mail is stored.
        return (TextUtils.isEmpty(encodedContact) || TextUtils.isEmpty(emailAddress));

    }

    /**
     * The comparison is inclusive: a minimum of 20.00 and a cart total of exactly 20.00 passes. It
     * uses the whole cart total, before any promo or delivery charge.
     */
    final boolean isAboveMinimumOrder() {
        return MoneApp.getCart().getWholeCartTotal() >= orderTypeDetails.getMinimumDeliveryOrderValue();
    }

    /**
     * Shown with indefinite duration, so it stays until something dismisses it, such as
     * AppUtils.dismissSnackbar when pickup is chosen.
     */
    final void showMinimumOrderMessage() {
        String message = "Minimum order value:\n" + CurrencyUtils.getCurrencySymbol(currency) + " " + AppUtils.formatToTwoDecimals(String.valueOf(orderTypeDetails.getMinimumDeliveryOrderValue()));
        AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Example: a cart of 100.00, with promoApplied set and promoCodeValue 15, shows the currency
     * symbol followed by 85.00. The delivery charge is not added here. %.2f uses the default
     * locale, so the decimal separator follows the device.
     */
    private void updatePayableAmount() {
        double payableAmount = MoneApp.getCart().getWholeCartTotal();
        if (promoApplied) {
            payableAmount = payableAmount - promoCodeValue;
        }
        holder.mTVPayableAmount.setText(CurrencyUtils.getCurrencySymbol(currency)+" "+ String.format("%.2f",payableAmount));
    }

    /**
     * Runs the same checks and hand-off as the proceed button in onClick, but without the
     * missing-contact check. It is the continuation after the contact dialog, so it does not route
     * back to presenter.showDialog. Here an unset mode always gives the pickup-or-delivery
     * message.
     */
    private void validateAndProceed() {
        if (holder.mCBTermsAndCondition.isChecked()) {
            if (!TextUtils.isEmpty(orderType)) {
                if (orderType == "Delivery" && TextUtils.isEmpty(fullDeliveryAddress)) {
                    AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.error_msg_select_delivery), Snackbar.LENGTH_LONG);
                    return;
                } else {

                    // Pickup is stored as a zero charge. For delivery, the value is whatever
                    // checkDailyRedirect last put into orderTypeDetails, narrowed to float for the
                    // preference.
                    float deliveryCharges = orderType.equals("Pickup") ? 0 : (float) orderTypeDetails.getDeliveryCharge();
                    //save remark and pickUpOrDelivery
                    SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
                    // commit writes synchronously, so these values are stored before
                    // PaymentActivity is started below.
                    editor.putString("remark", holder.mEDTCustomerNote.getText().toString().trim())
                            .putString("pickupOrDelivery", orderType)
                            .putFloat("deliveryCharge", deliveryCharges)
                            .commit();

                    // With an empty cart, the user gets a dialog that closes this screen instead
                    // of the payment step.
                    if (MoneApp.getCartItemCount() > 0) {
                        Intent paymentScreenConfirm = new Intent(this, PaymentActivity.class);
                        paymentScreenConfirm.putExtra("address1", address1);
                        paymentScreenConfirm.putExtra("address2", address2);
                        paymentScreenConfirm.putExtra("landmark", landmark);
                        paymentScreenConfirm.putExtra("city", city);
                        paymentScreenConfirm.putExtra("state", state);
                        paymentScreenConfirm.putExtra("postalCode", postalCode);
                        paymentScreenConfirm.putExtra("country", country);
                        paymentScreenConfirm.putExtra("contactNo", contactNo);
                        paymentScreenConfirm.putExtra("PromoCode", promoCode);
                        paymentScreenConfirm.putExtra("PromoCodeValue", promoCodeValue);
                        paymentScreenConfirm.putExtra("APPLIED_DELIVERY_CHARGES", deliveryChargeApplied);
                        paymentScreenConfirm.putExtra("DELIVERY_CHARGES", orderTypeDetails.getDeliveryCharge());
                        paymentScreenConfirm.putExtra("is_tax_inclusive", orderTypeDetails.isTaxInclusive());
                        paymentScreenConfirm.putExtra("Has_Delivery_Slots", orderTypeDetails.hasDeliverySlots());
                        paymentScreenConfirm.putExtra("Delivery_Accept_Period", orderTypeDetails.getDeliveryAcceptPeriod());
                        paymentScreenConfirm.putExtra("PromoCodeValue", promoCodeValue);
                        // The payment details and the slot list travel as JSON strings built with
                        // the shared parser.
                        paymentScreenConfirm.putExtra("PaymentDetailValue", ModelApp.getJsonParser().toJson(orderTypeDetails.getObjPaymentDetails()));
                        paymentScreenConfirm.putExtra("delivery_date", deliveryDate);
                        paymentScreenConfirm.putExtra("delivery_from_time", deliveryFromTime);
                        paymentScreenConfirm.putExtra("delivery_to_time", deliveryToTime);
                        paymentScreenConfirm.putExtra("pickupOrDelivery", orderType);
                        paymentScreenConfirm.putExtra("DELIVERY_SLOTS", ModelApp.getJsonParser().toJson(orderTypeDetails.getSlotList()));
                        startActivity(paymentScreenConfirm);
                    } else
                        handleEmptyCart();
                }
            } else {
                AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.error_msg_pickup_delivery), Snackbar.LENGTH_LONG);
            }
        } else {
            AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.msg_term_condtn), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Hands the presenter the store id through setCountryId before asking it to run the checkout
     * request.
     */
    public void runPendingApiCall() {
        presenter.setCountryId(storeId);
        presenter.checkoutCart();
    }

    /**
     * Switches the screen to delivery using the answer in deliveryValidity, so that field must be
     * set first, as showDeliveryValidity does. It fixes the delivery charge, records the
     * delivering branch as current, rebuilds the slot picker when slot dates exist, and updates
     * the address and branch labels.
     */
    public void checkDailyRedirect() {
        this.fullDeliveryAddress = AppUtils.formatAddress(address1, address2, landmark, city, state, country, postalCode, contactNo);
        holder.mIBEditDelivery.setText("Change");
        deliveryChargeApplied = true;
        freeDeliveryOrderAmount = deliveryValidity.getOrderAmount();
        deliveryType = deliveryValidity.getDeliveryType();
        branchHasRoute = deliveryValidity.getBranch().hasRoute();
        orderType = "Delivery";
        holder.mFLDeliveryTransparent.setVisibility(View.GONE);
        if (holder.mFLPickup.getVisibility() == View.VISIBLE)
            holder.mFLPickupTransparent.setVisibility(View.VISIBLE);
        holder.mIBEditDelivery.setVisibility(View.VISIBLE);
        holder.mTVDeliveryAddress.setVisibility(View.VISIBLE);
        holder.mFLDelivery.setVisibility(View.VISIBLE);
        holder.card_view1.setVisibility(View.VISIBLE);
        updatePayableAmount();
        // Only deliveryType 3 has a free-delivery threshold. Example: with a threshold of 50.00, a
        // cart of 40.00 keeps the validity charge, while a cart of 60.00, or exactly 50.00, sets
        // the charge to 0.0.
        if (deliveryType != 3) {
            orderTypeDetails.setDeliveryCharge(deliveryValidity.getDeliveryCharge());

        } else {
            if (MoneApp.getCart().getWholeCartTotal() < freeDeliveryOrderAmount) {
                orderTypeDetails.setDeliveryCharge(deliveryValidity.getDeliveryCharge());
            } else {
                orderTypeDetails.setDeliveryCharge(0.0);
            }
        }
        SharedPreferences.Editor prefs = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
        // The delivering branch replaces any pickup branch as the current branch, both in
        // preferences and in MoneApp.
        prefs.putInt("branch_Id", deliveryValidity.getBranch().getBranchId()).apply();
        MoneApp.setBranchId(deliveryValidity.getBranch().getBranchId());

        deliveryDate = "";
        deliveryFromTime = "";
        deliveryToTime = "";
        // Slot dates that are null or empty hide the slot card and leave the three slot fields
        // empty.
        if (deliveryValidity.getSlotDateList() != null && deliveryValidity.getSlotDateList().size() > 0) {
            holder.CarddelSlot.setVisibility(View.VISIBLE);

            hideProgressDialog();

            // Both collections are rebuilt from scratch so that slots from an earlier address do
            // not linger. The list order gives the order of the date wheel.
            slotDates.clear();
            timingsByDate.clear();
            for (int i = 0; i < deliveryValidity.getSlotDateList().size(); i++) {
                slotDates.add(deliveryValidity.getSlotDateList().get(i).getSlotDate());
                timingsByDate.put(deliveryValidity.getSlotDateList().get(i).getSlotDate(), deliveryValidity.getSlotDateList().get(i).getTimmingList());
            }

            // buildSlotPicker sets the first date and its first timing as the default and creates
            // the dialog without showing it, so the label below reflects that default.
            buildSlotPicker();
            holder.acoTVDeliveryslot.setText(dateWheel.getSeletedItem()+", "+timeWheel.getSeletedItem());
        } else {
            holder.CarddelSlot.setVisibility(View.GONE);

        }

        if (fullDeliveryAddress != null && !TextUtils.isEmpty(fullDeliveryAddress)) {
            holder.mTVDeliveryAddress.setText(fullDeliveryAddress);
            holder.mTVDeliveryAddress.setVisibility(View.VISIBLE);
        } else {
            holder.mTVDeliveryAddress.setVisibility(View.GONE);
        }

        // A branch with no area name shows the icon in place of the name text.
        if (TextUtils.isEmpty(deliveryValidity.getBranch().getBranchAreaName())) {
            holder.acoTVChangeBranch.setVisibility(View.GONE);
            holder.acoICChangeBranch.setVisibility(View.VISIBLE);
        } else {
            holder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            holder.acoICChangeBranch.setVisibility(View.GONE);
            holder.acoTVChangeBranch.setText(deliveryValidity.getBranch().getBranchAreaName());

        }
    }

    /**
     * The activity is the single click handler for these views, and onClick dispatches on the view
     * id.
     */
    private void setupClickListeners() {
        holder.mFLDelivery.setOnClickListener(this);
        holder.mFLPickup.setOnClickListener(this);
        holder.mIBEditDelivery.setOnClickListener(this);
        holder.mIBShowRoute.setOnClickListener(this);
        holder.mIBProceed.setOnClickListener(this);
        holder.mTVPromoApply.setOnClickListener(this);
        holder.mIVPromoCancel.setOnClickListener(this);
        holder.mTVTermsAndConditions.setOnClickListener(this);
    }

    /**
     * currency must be loaded beforehand, since the totals are formatted with its symbol. Both
     * Transparent views start visible, and choosing a mode later hides the one on the chosen card.
     */
    private void setupViews() {
        holder = new ConfirmOrderViewHolder(findViewById(R.id.acoMainLayout));
        holder.rlChangeBranch.setOnClickListener(this);
        holder.acoTVChangeDeliveryslotEdit.setOnClickListener(this);
        holder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
        holder.mRLDiscountDetails.setVisibility(View.GONE);
        holder.mTVTotalAmount.setText(CurrencyUtils.getCurrencySymbol(currency)+" "+ String.format("%.2f", MoneApp.getCart().getWholeCartTotal()));
        holder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);
        holder.mFLPickupTransparent.setVisibility(View.VISIBLE);

        setupClickListeners();

        updatePayableAmount();
    }

    /**
     * Called from onCreate, after a successful login, and on result code 2. It reads the store
     * context, builds the views, restores the last chosen delivery address from the local
     * database, and only then starts the presenter request, so a restored address is already in
     * place when the response is handled.
     */
    public void loadOrderData() {
        storeName = MoneApp.getPreferences("user_info", Activity.MODE_PRIVATE).getString("storeName", "");
        storeId = MoneApp.getStoreId();
        currency = MoneApp.getPreferences("user_info", Activity.MODE_PRIVATE).getString("currency", "");
        setupViews();
        setSupportActionBar(holder.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The DAO is kept in addressDbAccess. Its count decides whether the delivery card can
        // reuse a saved address.
        DatabaseHelper helper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(this);
        addressDbAccess = new DeliveryAddressDao(helper);
        addressCount = addressDbAccess.count();

        if (addressCount == 0) {
            holder.mIBEditDelivery.setVisibility(View.VISIBLE);
        } else {
            holder.mIBEditDelivery.setVisibility(View.VISIBLE);
            lastDeliveryAddressId = MoneApp.getPreferences("user_info", Activity.MODE_PRIVATE).getString("lastDelAdd", null);
            if (!TextUtils.isEmpty(lastDeliveryAddressId)) {
                // The customer id scopes the address lookup; with no logged-in user it is 0.
                String customerId = String.valueOf(AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0);
                DeliveryAddressInfo info = addressDbAccess.getAddressByServerId(customerId, lastDeliveryAddressId);

                // A stale id with no matching row leaves the address fields untouched and
                // fullDeliveryAddress null.
                if (info != null) {
                    // address2 is stored as empty. The saved copies let the delivery card restore
                    // this address after applyBranchSelection has overwritten the shared address
                    // fields.
                    setDeliveryAddress(info.getAddress(), "", info.getLandmark(), info.getCity(), info.getState(), info.getZip(), info.getCountry(), info.getContactNo());
                    savedAddress = info.getAddress();
                    savedAddress2 = "";
                    landmark = info.getLandmark();
                    savedCity = info.getCity();
                    savedState = info.getState();
                    savedCountry = info.getCountry();
                    savedZip = info.getZip();
                    savedContactNo = info.getContactNo();
                    this.fullDeliveryAddress = AppUtils.formatAddress(address1, address2, landmark, city, state, country, postalCode, contactNo);
                }
            }

        }

        runPendingApiCall();
    }

    /**
     * Precondition: slotDates is non-empty and the first date has at least one timing, since index
     * 0 is read without a check; checkDailyRedirect calls this only when slot dates exist. Each
     * call replaces both wheels and changeSlotDialog.
     */
    public void buildSlotPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Schedule Date & Time");
        builder.setCancelable(true);
        View innerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        dateWheel = (WheelView) innerView.findViewById(R.id.wheel_view_wv);
        timeWheel = (WheelView) innerView.findViewById(R.id.wheel_view_wv1);

        dateWheel.setOffset(1);
        dateWheel.setItems(slotDates);
        dateWheel.setSeletion(0);

        ArrayList<TimmingList> timings = timingsByDate.get(slotDates.get(0));

        // The first date and its first timing become the chosen slot even if the user never opens
        // the dialog.
        deliveryDate = slotDates.get(0);
        deliveryFromTime = timings.get(0).getFromTime();
        deliveryToTime = timings.get(0).getToTime();

        ArrayList<String> timeLabels = new ArrayList<>();
        for (int i = 0; i < timings.size(); i++) {
            // Each label is the from-time, a hyphen, and the to-time. Timings "09:00" and "11:00"
            // give "09:00-11:00".
            timeLabels.add(timings.get(i).getFromTime() + "-" + timings.get(i).getToTime());
        }
        timeWheel.setItems(timeLabels);
        timeWheel.setSeletion(0);

        dateWheel.setOnWheelViewListener(new TimeSlotWheelListener(this));
        timeWheel.setOffset(1);

        timeWheel.setOnWheelViewListener(new WheelIndexListener(this));
        builder.setPositiveButton("Done", new ConfirmOrderDialogListener(this));
        builder.setView(innerView);
        builder.setNegativeButton("Cancel", new ConfirmOrderCancelListener(this));
        // The dialog is only built here. It opens when the slot edit text is tapped.
        changeSlotDialog = builder.create();

    }

    @Override
    public void showCountryPicker() {
        CountryPickerFragment fragment = new CountryPickerFragment(this, this);
        fragment.show(getSupportFragmentManager(), CountryPickerFragment.class.getSimpleName());
    }

    @Override
    public void onContactDialogSkipped() {
        // Skipping the contact dialog still continues to payment through validateAndProceed.
        presenter.dismissDialog();
        validateAndProceed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // login
            case 153:
                // After a successful login, a new presenter replaces the one made in onCreate.
                // onPause already unregistered the old one, and the onResume that follows
                // registers the new one. Cancelling the login closes the screen.
                if (resultCode == Activity.RESULT_OK) {
                    presenter = new CheckoutPresenter(this);
                    loadOrderData();
                } else {
                    finish();
                }
                break;

            // branch chosen from the branch list
            case 3:
                // The extra carries the chosen branch as JSON. Picking a branch selects pickup and
                // rebuilds the menu so the call item reflects the new state.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    GetStoreBranchesResponse.StoreBranches information = parseStoreBranch(data.getStringExtra("CATALOG_BRANCH_ID"));
                    SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
                    editor.putString("branchContact", information.getContactNumber()).apply();
                    selectedBranchId = information.getBranchId();
                    branchContactNo = information.getContactNumber();
                    applyBranchSelection(information);
                    holder.rbPickup.setChecked(true);
                    invalidateOptionsMenu();
                }
                break;

            // delivery address chosen
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, data is expected to carry the chosen address.
                    DeliveryAddressInfo address = (DeliveryAddressInfo) data.getSerializableExtra("deliveryAddress");
                    SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
                    editor.putString("lastDelAdd", address.getServerAddressId()).apply();
                    lastDeliveryAddressId = address.getServerAddressId();
                    // A zip that is not a plain integer, such as "AB1 2CD", leaves zipCode at 0
                    // for the validity check.
                    int zipCode = 0;
                    try {
                        zipCode = Integer.parseInt(address.getZip());
                    } catch (Exception e) {
                    }
                    // landmark is passed as empty here and then set from the address a few lines
                    // below, so the formatted address still includes it.
                    setDeliveryAddress(address.getAddress(), "", "", address.getCity(), address.getState(), address.getZip(), address.getCountry(), address.getContactNo());
                    savedAddress = address.getAddress();
                    savedAddress2 = "";
                    landmark = address.getLandmark();
                    savedCity = address.getCity();
                    savedState = address.getState();
                    savedCountry = address.getCountry();
                    savedZip = address.getZip();
                    savedContactNo = address.getContactNo();
                    this.fullDeliveryAddress = AppUtils.formatAddress(address1, address2, landmark, city, state, country, postalCode, contactNo);

                    DatabaseHelper helper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(this);
                    DeliveryAddressDao addressDao = new DeliveryAddressDao(helper);
                    addressCount = addressDao.count();
                    // The answer arrives in showDeliveryValidity, which switches the screen to
                    // delivery.
                    presenter.checkDeliveryValidity(zipCode, address.getCountry(), lastDeliveryAddressId);
                } else {
                    // Cancelling with no earlier delivery address falls back to pickup.
                    if (TextUtils.isEmpty(lastDeliveryAddressId))
                        holder.rbPickup.setChecked(true);
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads everything on this result, including a new presenter request.
                    loadOrderData();
                }
                break;
        }
    }

    /**
     * Makes the given branch the pickup choice. It saves the branch through the presenter, copies
     * its address into both the payment fields and the pickup copies, switches orderType to
     * Pickup, and stores the branch as current. orderTypeDetails must already be set.
     */
    public void applyBranchSelection(GetStoreBranchesResponse.StoreBranches information) {
        presenter.saveCurrentBranch(information);
        branchLatitude = information.getLatitude();
        branchLongitude = information.getLongitude();
        // The route button shows only for stores with more than one branch. INVISIBLE keeps its
        // space in the layout.
        if (orderTypeDetails.hasMultipleBranch()) {
            holder.mIBShowRoute.setVisibility(View.VISIBLE);
        } else {
            holder.mIBShowRoute.setVisibility(View.INVISIBLE);
        }

        address1 = information.getAddress1() + information.getAddress2();
        address2 = "";
        city = information.getCity();
        state = information.getState();
        country = information.getCountry();
        postalCode = information.getPostalCode();
        contactNo = information.getContactNumber();

        pickupAddress1 = information.getAddress1() + information.getAddress2();
        pickupAddress2 = "";
        pickupCity = information.getCity();
        pickupState = information.getState();
        pickupCountry = information.getCountry();
        pickupPostalCode = information.getPostalCode();
        pickupContactNo = information.getContactNumber();
        selectedBranchId = information.getBranchId();

        AppUtils.dismissSnackbar();
        orderType = "Pickup";
        holder.mFLPickupTransparent.setVisibility(View.GONE);
        if (holder.mFLDelivery.getVisibility() == View.VISIBLE)
            holder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);
        // This overwrites the combined address1 written above with the branch's separate lines and
        // clears landmark. The formatted pickup address below uses these values, and so does
        // PaymentActivity if pickup stays chosen.
        setDeliveryAddress(information.getAddress1(), information.getAddress2(), "", information.getCity(), information.getState(), information.getPostalCode(), information.getCountry(), information.getContactNumber());

        String formattedString = AppUtils.formatAddress(address1, address2, landmark, city, state, country, postalCode, contactNo);
        holder.mTVPickupAddress.setText(formattedString);

        holder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
        holder.card_view1.setVisibility(View.GONE);
        // Pickup carries no delivery charge. card_view1 is hidden here and shown again by
        // checkDailyRedirect.
        deliveryChargeApplied = false;

        if (TextUtils.isEmpty(information.getBranchAreaName())) {
            holder.acoTVChangeBranch.setVisibility(View.GONE);
            holder.acoICChangeBranch.setVisibility(View.VISIBLE);
        } else {
            holder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            holder.acoICChangeBranch.setVisibility(View.GONE);
            holder.acoTVChangeBranch.setText(information.getBranchAreaName());
        }

        SharedPreferences.Editor prefs = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
        prefs.putInt("branch_Id", information.getBranchId()).apply();
        MoneApp.setBranchId(information.getBranchId());
    }

    /**
     * Only assigns fields. It does not refresh fullDeliveryAddress or any view, so callers
     * recompute the formatted text themselves.
     */
    public void setDeliveryAddress(String address1, String address2, String landmark, String city, String state, String postalCode, String country, String contactNo) {
        this.address1 = address1;
        this.address2 = address2;
        this.landmark = landmark;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.contactNo = contactNo;
    }

    @Override
    public void onClick(View view) {
        // Stays 0 unless the saved zip parses as an integer.
        int zipCode = 0;
        switch (view.getId()) {
            case R.id.acoFLDelivery:
                // Ignored after a validity answer has arrived; see deliveryChecked.
                if (!deliveryChecked) {
                    if (isAboveMinimumOrder()) {
                        orderType = "Delivery";
                        // The saved address is reused only if one exists in the database and was
                        // formatted.
                        if (addressCount != 0 && !TextUtils.isEmpty(fullDeliveryAddress)) {
                            setDeliveryAddress(savedAddress, savedAddress2, landmark, savedCity, savedState, savedZip, savedCountry, savedContactNo);
                            holder.mFLDeliveryTransparent.setVisibility(View.GONE);
                            if (holder.mFLPickup.getVisibility() == View.VISIBLE)
                                holder.mFLPickupTransparent.setVisibility(View.VISIBLE);
                            try {
                                zipCode = Integer.parseInt(savedZip);
                            } catch (Exception e) {
                            }
                            // Re-validating even a known address refreshes the charge, the branch
                            // and the slots, since choosing pickup may have replaced the branch in
                            // between.
                            presenter.checkDeliveryValidity(zipCode, savedCountry, lastDeliveryAddressId);

                        } else {
                            Intent addDeliveryAddress = new Intent(this, DeliveryAddressActivity.class);
                            addDeliveryAddress.putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                            startActivityForResult(addDeliveryAddress, 1);
                        }
                    } else {
                        showMinimumOrderMessage();
                    }
                }
                break;

            case R.id.acoFLPickup:
                changingBranch = false;
                // An empty pickup address means no branch has been applied yet, so the branch list
                // opens first. Otherwise pickup is selected locally, without a new request.
                if (holder.mTVPickupAddress.getText() == null || "".equalsIgnoreCase(holder.mTVPickupAddress.getText().toString().trim())) {
                    //change branch
                    Intent intent1 = new Intent(this, BranchListActivity.class);
                    intent1.putExtra("productId", 0);
                    intent1.putExtra("Is_From_Attribute", false);
                    intent1.putExtra("StoreId", storeId);
                    intent1.putExtra("add_more", 1);
                    intent1.putExtra("OpenProductInfo", true);
                    intent1.putExtra("isQRCodeScanned", true);
                    intent1.putExtra("is_from_confirm_order", true);
                    startActivityForResult(intent1, 3);
                } else {
                    AppUtils.dismissSnackbar();
                    orderType = "Pickup";
                    holder.mFLPickupTransparent.setVisibility(View.GONE);
                    if (holder.mFLDelivery.getVisibility() == View.VISIBLE)
                        holder.mFLDeliveryTransparent.setVisibility(View.VISIBLE);
                    holder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
                    deliveryChargeApplied = false;
                }
                break;

            case R.id.acoIBEditDelivery:
                // The minimum-order rule applies to changing the delivery address too.
                if (isAboveMinimumOrder()) {
                    Intent intent = new Intent(this, DeliveryAddressActivity.class);
                    intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                    startActivityForResult(intent, 1);
                } else {
                    showMinimumOrderMessage();
                }
                break;

            case R.id.acoIBProceed:
                // The checks run in this order: terms accepted, a mode chosen, a delivery address
                // when delivering, contact details on file, and a non-empty cart.
                if (holder.mCBTermsAndCondition.isChecked()) {
                    if (!TextUtils.isEmpty(orderType)) {
                        if (orderType == "Delivery" && TextUtils.isEmpty(fullDeliveryAddress)) {
                            AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.error_msg_select_delivery), Snackbar.LENGTH_LONG);
                            return;
                        } else {
                            // With contact details missing, the presenter's dialog runs first. Its
                            // completion continues through onCustomerInfoUpdated.
                            if (hasMissingContact("social_login")) {
                                presenter.showDialog();
                            } else {
                                float deliveryCharges = orderType.equals("Pickup") ? 0 : (float) orderTypeDetails.getDeliveryCharge();
                                //save remark and pickUpOrDelivery
                                SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
                                editor.putString("remark", holder.mEDTCustomerNote.getText().toString().trim())
                                        .putString("pickupOrDelivery", orderType)
                                        .putFloat("deliveryCharge", deliveryCharges)
                                        .commit();

                                if (MoneApp.getCartItemCount() > 0) {
                                    Intent paymentScreen = new Intent(this, PaymentActivity.class);
                                    paymentScreen.putExtra("address1", address1);
                                    paymentScreen.putExtra("address2", address2);
                                    paymentScreen.putExtra("landmark", landmark);
                                    paymentScreen.putExtra("city", city);
                                    paymentScreen.putExtra("state", state);
                                    paymentScreen.putExtra("postalCode", postalCode);
                                    paymentScreen.putExtra("country", country);
                                    paymentScreen.putExtra("contactNo", contactNo);
                                    paymentScreen.putExtra("PromoCode", promoCode);
                                    paymentScreen.putExtra("PromoCodeValue", promoCodeValue);
                                    paymentScreen.putExtra("APPLIED_DELIVERY_CHARGES", deliveryChargeApplied);
                                    paymentScreen.putExtra("DELIVERY_CHARGES", orderTypeDetails.getDeliveryCharge());
                                    paymentScreen.putExtra("is_tax_inclusive", orderTypeDetails.isTaxInclusive());
                                    paymentScreen.putExtra("delivery_date", deliveryDate);
                                    paymentScreen.putExtra("delivery_from_time", deliveryFromTime);
                                    paymentScreen.putExtra("delivery_to_time", deliveryToTime);
                                    paymentScreen.putExtra("pickupOrDelivery", orderType);
                                    paymentScreen.putExtra("PaymentDetailValue", ModelApp.getJsonParser().toJson(orderTypeDetails.getObjPaymentDetails()));
                                    paymentScreen.putExtra("Has_Delivery_Slots", orderTypeDetails.hasDeliverySlots());
                                    paymentScreen.putExtra("Delivery_Accept_Period", orderTypeDetails.getDeliveryAcceptPeriod());
                                    paymentScreen.putExtra("DELIVERY_SLOTS", ModelApp.getJsonParser().toJson(orderTypeDetails.getSlotList()));
                                    startActivity(paymentScreen);
                                } else
                                    handleEmptyCart();
                            }
                        }
                    } else {
                        // With no mode chosen, the hint depends on whether the store offers pickup
                        // at all.
                        if (orderTypeDetails.isPickUp())
                            AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.error_msg_pickup_delivery), Snackbar.LENGTH_LONG);
                        else
                            AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.error_msg_select_delivery), Snackbar.LENGTH_LONG);
                    }
                } else {
                    AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, getString(R.string.msg_term_condtn), Snackbar.LENGTH_LONG);
                }
                break;

            case R.id.acoIBShowRoute:
                // Opens the same branch list, with the same extras and request code, as changing
                // the branch.
                Intent intent_showRoutes = new Intent(this, BranchListActivity.class);
                intent_showRoutes.putExtra("productId", 0);
                intent_showRoutes.putExtra("Is_From_Attribute", false);
                intent_showRoutes.putExtra("StoreId", storeId);
                intent_showRoutes.putExtra("add_more", 1);
                intent_showRoutes.putExtra("OpenProductInfo", true);
                intent_showRoutes.putExtra("isQRCodeScanned", true);
                intent_showRoutes.putExtra("is_from_confirm_order", true);
                startActivityForResult(intent_showRoutes, 3);
                break;

            case R.id.acoTVChangeDeliveryslotEdit:
                // Null until slots have been built at least once.
                if (changeSlotDialog != null)
                    changeSlotDialog.show();
                break;

            case R.id.rlChangeBranch:
                changingBranch = true;
                Intent intent = new Intent(this, BranchListActivity.class);
                intent.putExtra("productId", 0);
                intent.putExtra("Is_From_Attribute", false);
                intent.putExtra("StoreId", storeId);
                intent.putExtra("add_more", 1);
                intent.putExtra("OpenProductInfo", true);
                intent.putExtra("isQRCodeScanned", true);
                intent.putExtra("is_from_confirm_order", true);
                startActivityForResult(intent, 3);
                break;

            case R.id.txtViewTermsAndConditions:
                Intent webIntent = new Intent(getActivity(), WebviewActivity.class);
                webIntent.putExtra("URL", MoneApp.getBaseUrl() + "store/DisplayTermsAndConditions?STOREID=" + ServerConfig.STORE_ID);
                webIntent.putExtra("URL_TITLE", "Terms and Conditions");
                startActivity(webIntent);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        presenter = new CheckoutPresenter(this);
        // A customer id of 0 means no one is logged in.
        loggedInCustomerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;

        if (loggedInCustomerId == 0) {
            // no logged-in customer: log in first, the order is loaded on the result
            MoneApp.setCurrentActivity(this);
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            // The order data is loaded only in the 153 result, so the screen stays unpopulated
            // until login finishes.
            startActivityForResult(intent, 153);
        } else {
            loadOrderData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call, menu);
        callMenuItem = menu.findItem(R.id.action_call);

        // Runs again after invalidateOptionsMenu, which showDeliveryCharge and the branch result
        // trigger, so the visibility follows the latest orderTypeDetails.
        if (orderTypeDetails != null && orderTypeDetails.getContactNumber() != null && !TextUtils.isEmpty(orderTypeDetails.getContactNumber()))
            callMenuItem.setVisible(true);
        else
            callMenuItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to a click on the "Call" menu option
            case R.id.action_call:
                // The number dialled is branchContactNo, which pickup and delivery branch choices
                // update. It is not the store contact that decided whether the item is visible.
                if (branchContactNo != null && !TextUtils.isEmpty(branchContactNo)) {
                    AppUtils.dialPhoneNumber(getActivity(), branchContactNo);
                } else {
                    AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, "Contact number not available", Snackbar.LENGTH_LONG);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Presenter callbacks are wired only between onResume and onPause, so register and
        // unregister must stay paired.
        presenter.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCheckoutError(String errorMsg) {
        AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, errorMsg, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showCheckoutContent() {
        // Swaps the loading spinner for the order content. showCheckoutProgress does the reverse.
        holder.confirmOrderProgress.setVisibility(View.GONE);
        holder.aocRLProceed.setVisibility(View.VISIBLE);
        holder.nestedScrollHolder.setVisibility(View.VISIBLE);

    }

    @Override
    public void showOtpResult(UpdateProfileOTPResponse updateProfileOTPResponse) {

    }

    @Override
    public void showCheckoutProgress() {
        holder.confirmOrderProgress.setVisibility(View.VISIBLE);
        holder.aocRLProceed.setVisibility(View.GONE);
        holder.nestedScrollHolder.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressDialog() {
        AppUtils.hideProgressDialog();
    }

    private void handleEmptyCart() {
        AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string.empty_cart),
                getString(R.string.btn_ok), 130, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    @Override
    public void onCustomerInfoUpdated(UpdateCustomerInfoResponse updateCustomerInfoResponse) {
        // Runs once the presenter's contact dialog has saved the details. validateAndProceed then
        // continues without repeating the contact check.
        presenter.dismissDialog();
        validateAndProceed();
    }

    @Override
    public void onCountrySelected(CountryInfo info) {
        // Points the presenter's formatter and region at the chosen country and enables the mobile
        // field.
        presenter.phoneUtil = presenter.phoneNumberUtil.getAsYouTypeFormatter(info.getCountryCode());
        presenter.countryCode = info.getCountryId();
        presenter.regionCode = info.getCountryCode();
        presenter.setCountryText(info.getCountryName() + "(" + info.getISDCode() + ")");
        presenter.mobileField.setEnabled(true);
        AsYouTypeFormatter formatter = presenter.phoneNumberUtil.getAsYouTypeFormatter(info.getCountryCode());
        if (!TextUtils.isEmpty(presenter.mobileField.getText())) {
            // Only digits and dots survive, so "+1 (202) 555" becomes "1202555". Each character is
            // fed to a fresh formatter, and the last output is the whole number formatted for the
            // new region.
            String modMobile = presenter.mobileField.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;

            for (int i = 0; i < modMobile.length(); i++) {

                formatted = formatter.inputDigit(modMobile.charAt(i));
                Logger.debug("AsYouTypeFormatter - formatted", formatted);

            }
            // clear resets only this local formatter. presenter.phoneUtil is a separate instance.
            formatter.clear();
            presenter.mobileField.setText(formatted);
        }
    }

    @Override
    public void showDeliveryCharge(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse getOrderTypeDeliveryChargeAndPaymentDetailsResponse) {
        // Must be stored before applyBranchSelection and performClick below, both of which read
        // it.
        orderTypeDetails = getOrderTypeDeliveryChargeAndPaymentDetailsResponse;
        taxInclusive = getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isTaxInclusive();
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.getContactNumber() != null) {
            SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
            editor.putString("branchContact", getOrderTypeDeliveryChargeAndPaymentDetailsResponse.getContactNumber()).apply();
            invalidateOptionsMenu();
        }

        if (TextUtils.isEmpty(presenter.getBranchAreaName())) {
            holder.acoTVChangeBranch.setVisibility(View.GONE);
            holder.acoICChangeBranch.setVisibility(View.VISIBLE);
        } else {
            holder.acoTVChangeBranch.setVisibility(View.VISIBLE);
            holder.acoICChangeBranch.setVisibility(View.GONE);
            holder.acoTVChangeBranch.setText(presenter.getBranchAreaName());
        }

        // The radio buttons and cards are shown only for the modes the store offers.
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp() == false)
            holder.rbPickup.setVisibility(View.GONE);
        else
            holder.rbPickup.setVisibility(View.VISIBLE);
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isDelivery() == false) {
            holder.rbDelivery.setVisibility(View.GONE);
            holder.card_view1.setVisibility(View.GONE);
        } else
            holder.rbDelivery.setVisibility(View.VISIBLE);

        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp() == true)
            holder.rlChangeBranch.setVisibility(View.GONE);

        // When pickup is offered, the response's branch becomes the default pickup choice, so
        // orderType starts as Pickup.
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp()) {
            holder.mFLPickup.setVisibility(View.VISIBLE);
            selectedBranchId = orderTypeDetails.getBranchInfo().getBranchId();
            branchContactNo = orderTypeDetails.getBranchInfo().getContactNumber();

            SharedPreferences.Editor prefs = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
            prefs.putInt("branch_Id", selectedBranchId).apply();
            MoneApp.setBranchId(selectedBranchId);
            applyBranchSelection(orderTypeDetails.getBranchInfo());
        } else
            holder.mFLPickup.setVisibility(View.GONE);

        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isDelivery()) {
            holder.mFLDelivery.setVisibility(View.VISIBLE);
            if (fullDeliveryAddress != null && !TextUtils.isEmpty(fullDeliveryAddress))
                holder.mTVDeliveryAddress.setText(fullDeliveryAddress);
            else
                holder.mTVDeliveryAddress.setVisibility(View.GONE);

            // Delivery-only stores get delivery selected directly. With a known address,
            // performClick starts the validity check as if the card had been tapped.
            if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp() == false) {
                holder.mFLDeliveryTransparent.setVisibility(View.GONE);
                if (holder.mFLPickup.getVisibility() == View.VISIBLE)
                    holder.mFLPickupTransparent.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(fullDeliveryAddress)) {
                    holder.mIBEditDelivery.setVisibility(View.VISIBLE);
                    holder.mIBEditDelivery.setText("Add");
                } else {
                    holder.mIBEditDelivery.setVisibility(View.VISIBLE);
                    holder.mIBEditDelivery.setText("Change");
                    holder.mFLDelivery.performClick();
                }
            }
            if (TextUtils.isEmpty(fullDeliveryAddress))
                holder.mIBEditDelivery.setVisibility(View.VISIBLE);
        } else
            holder.mFLDelivery.setVisibility(View.GONE);

        // With a single mode, the chooser is hidden and the title names that mode.
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isDelivery() && getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp() == false) {
            holder.toolBar.setTitle(R.string.delivery_label);
            holder.rgOrderType.setVisibility(View.GONE);
        } else if (!getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isDelivery() && getOrderTypeDeliveryChargeAndPaymentDetailsResponse.isPickUp()) {
            holder.toolBar.setTitle(R.string.pickup_label);
            holder.rgOrderType.setVisibility(View.GONE);
        } else
            holder.toolBar.setTitle(R.string.label_del_pickup);
    }

    @Override
    public void showDeliveryValidity(CheckValidityForDeliveryResponse checkValidityForDeliveryResponse) {
        // deliveryValidity must be set before checkDailyRedirect, which reads it.
        deliveryValidity = checkValidityForDeliveryResponse;
        deliveryChecked = true;
        deliveryBranchId = checkValidityForDeliveryResponse.getBranch().getBranchId();
        branchContactNo = checkValidityForDeliveryResponse.getBranch().getContactNumber();
        SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("user_info", Activity.MODE_PRIVATE);
        editor.putString("branchContact", branchContactNo).apply();
        checkDailyRedirect();
    }

    @Override
    public void showMessage(String error) {
        AppUtils.showSnackbarWithDuration(holder.coordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(int id, int errorcode, String errorMessage, String method) {

    }

    /**
     * Holds the screen's views. ButterKnife.bind fills every field from the layout, so all of them
     * are non-null once the constructor returns.
     */
    class ConfirmOrderViewHolder {
        final ConfirmOrderActivity owner = ConfirmOrderActivity.this;

        RelativeLayout aocRLProceed;
        ProgressBar confirmOrderProgress;
        RadioButton rbDelivery;
        RadioButton rbPickup;
        RadioGroup rgOrderType;
        NestedScrollView nestedScrollHolder;
        RelativeLayout mRLDeliveryCharges;
        RelativeLayout mRLDiscountDetails;
        Toolbar toolBar;
        CustomTextView mTVTotalAmount;
        CustomTextView mTVPayableAmount;
        CustomTextView mTVDeliveryAmount;
        CustomTextView mTVDiscountAmount;
        EditText mEDTPromoCode;
        CustomTextView mTVPromoApply;
        ImageView mIVPromoInfo;
        EditText mEDTCustomerNote;
        ImageButton mIBProceed;
        FrameLayout mFLDelivery;
        View mFLDeliveryTransparent;
        FrameLayout mFLPickup;
        View mFLPickupTransparent;
        TextView mIBEditDelivery;

        TextView mIBShowRoute;
        CustomTextView mTVOR;
        CustomTextView mTVDeliveryAddress;
        CustomTextView mTVPickupAddress;
        RelativeLayout mRLPromoApply;
        RelativeLayout mRLPromoApplied;
        ImageView mIVPromoCancel;
        RelativeLayout mainLayout;
        TextView mTVTermsAndConditions;
        CheckBox mCBTermsAndCondition;
        TextView acoTVChangeBranch;
        RelativeLayout rlChangeBranch;
        TextView lblHeaderAddress;
        ImageView acoICChangeBranch;
        CoordinatorLayout coordinatorLayout;

        CardView card_view1;
        CardView CarddelSlot;
        CustomTextView acoTVDeliveryslot;
        TextView acoTVChangeDeliveryslotEdit;


        public ConfirmOrderViewHolder(View layout) {
            ButterKnife.bind(this, layout);
            // The title is cleared here. showDeliveryCharge later sets it according to the modes
            // the store offers.
            toolBar.setTitle("");
            rgOrderType.setOnCheckedChangeListener(new DeliveryModeListener(this, ConfirmOrderActivity.this));
        }
    }
}
