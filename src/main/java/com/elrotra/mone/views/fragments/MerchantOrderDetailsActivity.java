/*
 * Shows one merchant order's details and lets the merchant accept it, mark it delivered or cancel
 * it. onCreate and onNewIntent read the order reference and ids from the intent and create or
 * update a CancelOrderPresenter. They then either fetch the order at once or, for a notification
 * launch, first ensure a user is logged in via LoginRegisterActivity and onActivityResult. The
 * presenter answers through the MerchantOrderView callbacks: showMerchantOrderDetail fills the
 * views held by MerchantOrderDetailHolder, the status callbacks rebuild buttons through
 * updateStatusView, and showError swaps the detail view for an ErrorView. Status changes are
 * handed back to the calling screen with setResult.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.MerchantOrderView;
import com.elrotra.mone.presenter.CancelOrderPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.activities.BaseScreen;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.adapters.OrderHistoryForOrdersListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MerchantOrderDetailsActivity extends BaseScreen implements MerchantOrderView, ErrorView.OnRetryListener {
    /**
     * Owns every bound view. It is created in onCreate right after setContentView, so no view may
     * be touched before that.
     */
    MerchantOrderDetailHolder holder;
    /**
     * Order reference read from the extras; it is passed to the presenter and echoed back in every
     * result intent.
     */
    String orderRefNo;
    int merchantId;
    /**
     * customerId comes from the intent and, after a login started from a notification launch, must
     * equal the logged-in customer id. orderStatus tracks the latest status shown.
     */
    private int customerId, orderStatus;
    CancelOrderPresenter presenter;
    private boolean isFromNotification;
    private int receiverChatId;
    /**
     * Read from the same extra as orderRefNo through getStringExtra. The notification path checks
     * it for null, and onActivityResult fetches with it.
     */
    private String intentOrderRefNo;

    /**
     * Formats every amount with two decimals and at least one integer digit, so 5 becomes 5.00 and
     * 0.5 becomes 0.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Replaced by the response's items only when that list is non-empty, and used for the total
     * quantity count.
     */
    ArrayList<ProductItem> items = new ArrayList<>();
    /**
     * Filled by showReasons. When it is non-empty, the cancel button reopens the cancel dialog
     * with these entries instead of calling the presenter's loadOrderDetail.
     */
    ArrayList<String> selectedItemIds = new ArrayList<>();
    /**
     * Set from the order response; the call menu item dials it only when it is neither null nor
     * empty.
     */
    String customerNumber;
    /**
     * Menu last passed to onPrepareOptionsMenu, kept so updateStatusView can prepare it again.
     */
    Menu menu;
    /**
     * Set by updateStatusView for each status code and read by onPrepareOptionsMenu.
     */
    private boolean canDeliver = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order_details);
        // The layout must be set before the holder is created, because binding looks the views up
        // in it. The toolbar comes from the holder, so the action bar calls follow its creation.
        holder = new MerchantOrderDetailHolder(this);
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The launching intent must carry extras, since the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        orderRefNo = bundle.getString("order_ref_no");
        intentOrderRefNo = getIntent().getStringExtra("order_ref_no");
        merchantId = bundle.getInt("MerchantId");
        customerId = bundle.getInt("CustomerId");
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        // The presenter is created once, here, with the first reference number, and onNewIntent
        // later overwrites its orderReferenceNumber. The event bus registration is undone in
        // onDestroy.
        presenter = new CancelOrderPresenter(this, orderRefNo, merchantId);
        presenter.registerEventBus();
        // A normal launch fetches at once. A notification launch needs a non-zero customer id and
        // a reference number, or the screen closes. It then needs a logged-in user; otherwise the
        // login screen is opened with request code 153 and the fetch waits for onActivityResult.
        if (!isFromNotification) {
            presenter.fetchOrderDetail(orderRefNo);
        } else if (customerId == 0 || intentOrderRefNo == null) {
            finish();
        } else {
            // Missing user info counts as customer id 0, the same as not being logged in.
            int user_id = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
            if (user_id == 0) {
                clearLoginData();
                Intent intent = new Intent(this, LoginRegisterActivity.class);
                // MoneApp holds this activity while login runs; onActivityResult clears it again
                // on a successful return.
                MoneApp.setActivity(this);
                startActivityForResult(intent, 153);
            } else {
                presenter.fetchOrderDetail(orderRefNo);
            }
        }
        // Starts with an empty title; showMerchantOrderDetail is what sets the branch area name.
        getSupportActionBar().setTitle("");
    }

    /**
     * Chooses which order buttons and which status background to show for a status code, sets
     * canDeliver, then refreshes the options menu. The option row is made visible first, and each
     * case touches only some views, so any view a case leaves alone keeps its earlier visibility.
     */
    private void updateStatusView(int orderStatusNew) {
        holder.modTxtOrderStatus.setTextColor(ContextCompat.getColor(MerchantOrderDetailsActivity.this, R.color.white));
        holder.mll_order_option.setVisibility(View.VISIBLE);
        switch (orderStatusNew) {

            // Status 3 is the only listed code that shows the accept button. It also leaves the
            // delivered button as it was before.
            case 3:
                canDeliver = false;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);

                break;
            // Codes 4, 5, 6 and 100 are handled the same way: cancel and delivered are visible,
            // accept is hidden, and canDeliver is true.
            case 4:
                canDeliver = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 5:
                canDeliver = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 6:
                canDeliver = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            // Codes 7, 8, 9, 10, 11 and 76 hide the whole option row. 9, 10 and 76 switch to the
            // closed background, and only 9 and 76 set canDeliver to false.
            case 7:
                canDeliver = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 8:
                canDeliver = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 9:
                canDeliver = false;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 10:
                canDeliver = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 11:
                canDeliver = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            // 58 shows cancel and hides accept like 4, 5 and 6, but does not touch the delivered
            // button.
            case 58:
                canDeliver = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 76:
                canDeliver = false;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 100:
                canDeliver = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);

                break;

            // Any unlisted code shows the row, cancel and accept, leaves canDeliver unchanged and
            // keeps the previous status background.
            default:
                holder.mll_order_option.setVisibility(View.VISIBLE);
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.VISIBLE);
                break;
        }
        
        // Passes the stored menu back in, then invalidateOptionsMenu asks the framework to prepare
        // the menu again.
        onPrepareOptionsMenu(menu);
        invalidateOptionsMenu();
    }

    @Override
    public void showError(int errorType, int errorCode, String message, String title) {
        // Type 1 shows a connection message. Type 2 builds its message from errorCode through
        // ErrorMessageUtils. Type 3 uses the given message, or a default server message when that
        // is empty. Each of these hides the detail container and shows the ErrorView; any other
        // type changes nothing.
        switch (errorType) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setMessage(getString(R.string.msg_no_internet_message));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setRetryEnabled(true);
                builder.setImageResource(R.drawable.ic_no_internet);
                holder.modErrorView.setConfig(builder.build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
            }
            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setRetryEnabled(true);
                builder.setImageResource(R.drawable.ic_something_wrong);
                holder.modErrorView.setConfig(builder.build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // A null or empty message falls back to the default string.
                message = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(message);
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setRetryEnabled(true);
                builder.setImageResource(R.drawable.ic_something_wrong);
                holder.modErrorView.setConfig(builder.build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showDialog() {
        // Paired with hideProgress; both go through AppUtils's progress dialog.
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returning from the login screen
        if (requestCode == 153) {
            // Any result other than RESULT_OK, including a cancelled login, closes this screen.
            if (resultCode == RESULT_OK) {
                MoneApp.setActivity(null);
                int user_id = 0;
                if (AppUtils.getSocialUserInfo() != null) {
                    user_id = AppUtils.getSocialUserInfo().getCustomerId();
                }

                // If there is still no user after a successful return, login is reopened, so this
                // can repeat until a user is present or the login screen returns another result.
                if (user_id == 0) {
                    clearLoginData();
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setActivity(this);
                    startActivityForResult(intent, 153);
                } else {
                    // The order is fetched only when the logged-in customer is the one named in
                    // the intent. Anyone else sees the unauthorized message and leaves.
                    if (user_id == customerId) {
                        presenter.fetchOrderDetail(intentOrderRefNo);
                    } else {
                        AppUtils.showSnackbarWithDuration(holder.modOrderDetail, getString(R.string.msg_unauthorized_user), 0);
                        onBackPressed();
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Receives clicks from the accept and cancel views registered in the holder constructor.
     * showMerchantOrderDetail replaces the accept listener with its own, so the accept case here
     * applies only before details are shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modTxtCancelOrder:
                // Once showReasons has filled selectedItemIds, cancel reopens the dialog with
                // them; before that, the presenter's loadOrderDetail is called instead.
                if (selectedItemIds.size() > 0) {
                    presenter.showCancelDialog(selectedItemIds);
                } else {
                    presenter.loadOrderDetail();
                }
                break;
            case R.id.modTxtAcceptOrder:

                presenter.confirmOrder();

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in onCreate.
        presenter.unregisterEventBus();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Saved so updateStatusView can pass it back in.
        this.menu = menu;
        // Both branches below make the call item visible, so its visibility does not vary with
        // canDeliver.
        MenuItem shareItem = menu.findItem(R.id.action_call);
        menu.findItem(R.id.action_chat);
        if (canDeliver) {
            shareItem.setVisible(true);
        } else {
            shareItem.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_call:
                //call phone number
                if (!TextUtils.isEmpty(customerNumber)) {
                    // customerNumber may be null before any response arrives or when the response
                    // holds null. isEmpty covers both cases, so nothing is dialled then.
                    AppUtils.dialPhoneNumber(getHostActivity(), customerNumber);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        orderRefNo = bundle.getString("order_ref_no");
        presenter.orderReferenceNumber = orderRefNo;
        intentOrderRefNo = getIntent().getStringExtra("order_ref_no");
        merchantId = bundle.getInt("MerchantId");
        customerId = bundle.getInt("CustomerId");
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        if (!isFromNotification) {
            presenter.fetchOrderDetail(orderRefNo);
        } else if (customerId == 0 || intentOrderRefNo == null) {
            finish();
        } else {
            int user_id = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
            if (user_id == 0) {
                clearLoginData();
                Intent i = new Intent(this, LoginRegisterActivity.class);
                MoneApp.setActivity(this);
                startActivityForResult(i, 153);
            } else {
                presenter.fetchOrderDetail(orderRefNo);
            }
        }
    }

    @Override
    public void showReasons(ArrayList<String> MultipleCancelReason) {
            // Appends on every call, so repeated calls keep earlier entries and can hold
            // duplicates; nothing here clears the list.
            selectedItemIds.addAll(MultipleCancelReason);
            presenter.showCancelDialog(MultipleCancelReason);
    }

    @Override
    public void setOthersSelected(boolean refreshing) {
        // Forwards the flag to the presenter, which shows or hides its reason field.
        presenter.setReasonFieldVisible(refreshing);
    }

    @Override
    public void showMerchantOrderDetail(GetMerchantOrderDetailResponse response) {
        orderStatus = response.getOrderStatus();
        holder.odTxtCustomerName.setText(response.getCustomerName());
        holder.odTxtCustomerEmail.setText(response.getCustomerEmail());
        holder.odTxtOrderRefNo.setText("Order Ref. No: " + response.getReferenceNumber());
        getSupportActionBar().setTitle(response.getBranchAreaName());

        String orderlatitude = response.getDeliveryAddressLine1();
        String orderlongitude = response.getDeliveryAddressLine2();
        String deliveryCity = response.getDeliveryCity();
        String deliveryState = response.getDeliveryState();
        String deliveryCountry = response.getDeliveryCountry();
        String deliveryPostalCode = response.getDeliveryPostalCode();
        String contactNumber = response.getContactNumber();

        if (response.getOrderStatus() == 3 || response.getOrderStatus() == 76 || response.getOrderStatus() == 9) {
            holder.modAddress.setText(AppUtils.formatAddress(orderlatitude, orderlongitude, "", deliveryCity, deliveryState, deliveryCountry, deliveryPostalCode, contactNumber));
            holder.iodPickupMap.setVisibility(View.VISIBLE);


        } else {


            holder.iodPickupMap.setVisibility(View.VISIBLE);
            holder.modAddress.setText(AppUtils.formatAddress(orderlatitude, orderlongitude, "", deliveryCity, deliveryState, deliveryCountry, deliveryPostalCode, contactNumber));
        }
        if (response.getCustomerComments() == null || "".equalsIgnoreCase(response.getCustomerComments())) {
            holder.modllCustomerNote.setVisibility(View.GONE);
        } else {
            holder.modtvCustomerNote.setText(response.getCustomerComments());
            holder.modtvCustomerNote.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        // With an empty item list, items keeps its previous list, and the total quantity below
        // then counts that earlier list.
        if (response.getItems().size() > 0) {
            items = response.getItems();
            holder.adapter = new OrderHistoryForOrdersListAdapter(this, items, response.getCurrency(), 0, 100);
            holder.modRvProdctItems.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            holder.modRvProdctItems.setLayoutManager(new LinearLayoutManager(this));
            holder.modRvProdctItems.setAdapter(holder.adapter);
        }

        // Payment gateway charge and discount are shown only when positive. Delivery charge and
        // tax are shown whenever non-zero, so a negative value for either is still printed.
        if (response.getPaymentGatewayCharge() > 0) {
            holder.rlPaymentCharges.setVisibility(View.VISIBLE);
            holder.modPaymentCharge.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getPaymentGatewayCharge()));
        } else {
            holder.rlPaymentCharges.setVisibility(View.GONE);
        }
        if (response.getDiscount() > 0) {
            holder.modtvDiscount.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getDiscount()));
        } else {
            holder.modtvDiscount.setVisibility(View.GONE);
            holder.modtvDiscountHeader.setVisibility(View.GONE);
        }
        if (response.getDeliveryCharge() != 0) {
            holder.modShippingCharge.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getDeliveryCharge()));
        } else {
            holder.llShippingCharges.setVisibility(View.GONE);
        }
        if (response.getTotalTax() != 0) {

            holder.modTxtTotalTax.setVisibility(View.VISIBLE);
            holder.rlTotalTax.setVisibility(View.VISIBLE);
            holder.modTxtTotalTax.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getTotalTax()));
        } else {
            holder.modTxtTotalTax.setVisibility(View.GONE);
            holder.rlTotalTax.setVisibility(View.GONE);
        }

        // A zero receiver chat id keeps the earlier value.
        if (response.getReceiverChatId() != 0) {
            receiverChatId = response.getReceiverChatId();
        }
        if (!(null == response.getPaymentType() || "".equalsIgnoreCase(response.getPaymentType()))) {
            holder.modTxtPaymentType.setText(response.getPaymentType());
        } else {
            holder.llPaymentType.setVisibility(View.GONE);
        }
        if (response.getDeliveryDate() == null || "".equalsIgnoreCase(response.getDeliveryDate())) {
            holder.llDeliveryTime.setVisibility(View.GONE);
        } else {
            holder.modDeliveryTime.setVisibility(View.VISIBLE);
            holder.llDeliveryTime.setVisibility(View.VISIBLE);
            holder.modDeliveryTime.setText(response.getDeliveryDate() + " " + response.getDeliveryFromTime() + "-" + response.getDeliveryToTime());
        }
        if (null == response.getPaymentStatus() || "".equalsIgnoreCase(response.getPaymentStatus())) {
            holder.modtvPaymentStatus.setText("-");
        } else {
            holder.modtvPaymentStatus.setText(response.getPaymentStatus());
        }
        // A zero total leaves the payment text as it was.
        if (response.getTotal() != 0) {
            holder.modtvPayment.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getTotal()));
        }
        if (response.getCancelReason() == null || "".equalsIgnoreCase(response.getCancelReason())) {
        } else {
            holder.modTxtOrderCancelReason.setVisibility(View.VISIBLE);
            holder.modTxtOrderCancelReason.setText(response.getCancelReason());
        }
        // A null customer number is also stored, since only the empty string is rejected here; the
        // dial action checks for both.
        if (!"".equalsIgnoreCase(response.getCustomerNumber())) {
            customerNumber = response.getCustomerNumber();
        }
        if (response.getOrderDateTime() == null || "".equalsIgnoreCase(response.getOrderDateTime())) {
            holder.llOrderDate.setVisibility(View.GONE);
        } else {
            holder.odTxtDate.setText(response.getOrderDateTime());
            holder.llOrderDate.setVisibility(View.VISIBLE);
        }
        // Pick-up is detected by comparing the delivery type, ignoring case, with the localized
        // pick_up_label string. Pick-up orders hide the address block and get no map click
        // listener.
        if (response.getDeliveryType() != null && response.getDeliveryType().equalsIgnoreCase(getString(R.string.pick_up_label))) {
            holder.modllDeliveyAddress.setVisibility(View.GONE);
        } else {
            holder.modDeliveyAddressLabel.setText(R.string.del_address);
            holder.iodPickupMap.setOnClickListener(new MerchantAddressMapClickListener(this, orderlatitude, orderlongitude, deliveryCity, deliveryState, deliveryPostalCode, deliveryCountry, response));
        }

        // For example, an item with price 5 and quantity 2 and attributes priced 1 (qty 3), 0 (qty
        // 4) and 2 (qty 1) adds 2 + 3 = 5. The zero-priced attribute stops the inner loop, so the
        // last attribute is skipped. An item priced 0 adds nothing itself, but its attributes are
        // still counted.
        if (items.size() > 0) {
            int totalQuantity = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPrice() > 0) {
                    totalQuantity = totalQuantity + items.get(i).getQuantity();
                }
                // attributes are counted up to the first one without a price
                for (int j = 0; j < (items.get(i).getAttributes().size()); j++) {
                    // The cast requires getAttributes to hold ProductAttributes objects; anything
                    // else throws ClassCastException.
                    ProductAttributes attribute = (ProductAttributes) items.get(i).getAttributes().get(j);
                    if (attribute.getPrice() > 0) {
                        totalQuantity = totalQuantity + attribute.getQuantity();
                    } else {
                        break;
                    }
                }
            }
            holder.odTxtTotalQuantity.setText(getString(R.string.total_label_order_detail) + totalQuantity + getString(R.string.item_order_detail_label));
        }
        // This replaces the listener the holder set for accept, so accept clicks no longer reach
        // onClick. The delivered button gets MerchantOrderRejectClickListener.
        holder.modTxtAcceptOrder.setOnClickListener(new MerchantOrderAcceptClickListener(this));
        holder.modTxtDeliveredOrder.setOnClickListener(new MerchantOrderRejectClickListener(this));

        holder.modTxtOrderStatus.setText(response.getOrderStatusName());

        // Runs after all fields are filled, so canDeliver and the menu follow the new status.
        updateStatusView(response.getOrderStatus());

        holder.modOrderDetail.setVisibility(View.VISIBLE);

    }

    @Override
    public void showMessage(String message, int orderstatus) {
        presenter.dismissDialog();
        holder.mll_order_option.setVisibility(View.GONE);
        holder.modTxtOrderCancelReason.setVisibility(View.VISIBLE);
        holder.modTxtOrderCancelReason.setText(message);
        holder.modTxtOrderStatus.setText(R.string.order_cancelled);

        Intent data = new Intent();
        data.putExtra("ORDER_STATUS_ID", orderstatus);
        data.putExtra("order_ref_no", orderRefNo);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onCancelMerchantOrderFailed(int orderStatusNew, MerchantCancelOrderResponse response) {
        AppUtils.showSnackbarWithDuration(holder.modOrderDetail, getString(R.string.order_completed), 0);
        updateStatusView(orderStatusNew);
        holder.modTxtOrderStatus.setText(AppUtils.getOrderStatusText(orderStatusNew));
        holder.iodPickupMap.setVisibility(View.VISIBLE);
        // response is dereferenced here, so the presenter must pass a non-null one.
        receiverChatId = response.getReceiverChatId();
        Intent data = new Intent();
        data.putExtra("ORDER_STATUS_ID", orderStatusNew);
        data.putExtra("order_ref_no", orderRefNo);
        orderStatus = orderStatusNew;
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onCancelMerchantOrder(int orderStatusNew, MerchantCancelOrderResponse response) {
        AppUtils.showSnackbarWithDuration(holder.modOrderDetail, getString(R.string.order_accepted), 0);
        updateStatusView(orderStatusNew);
        holder.modTxtOrderStatus.setText(AppUtils.getOrderStatusText(orderStatusNew));
        holder.iodPickupMap.setVisibility(View.VISIBLE);
        receiverChatId = response.getReceiverChatId();
        Intent data = new Intent();
        data.putExtra("ORDER_STATUS_ID", orderStatusNew);
        data.putExtra("order_ref_no", orderRefNo);
        orderStatus = orderStatusNew;
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Plain container for the screen's views. ButterKnife.bind fills each field through the
     * generated binding, so field names and types must match that binding.
     */
    class MerchantOrderDetailHolder {
        TextView modDeliveyAddressLabel;
        TextView modDeliveryTime;
        TextView modTxtTotalTax;

        ImageView odIvRating;
        RelativeLayout rlRating;
        TextView odTxtOrderRating;
        TextView odTxtOrderRatingHeader;

        LinearLayout llOrderDate;
        LinearLayout llDeliveryTime;

        TextView odTxtCustomerName;
        TextView odTxtCustomerEmail;
        TextView odTxtOrderRefNo;
        TextView odTxtDate;

        TextView modAddress;
        TextView modTxtOrderStatus;
        TextView modTxtOrderCancelReason;
        Toolbar toolbar;
        RecyclerView modRvProdctItems;
        TextView modtvDiscountHeader;
        TextView modtvDiscount;
        TextView modShippingCharge;
        TextView modPaymentCharge;

        TextView modtvPaymentStatusHeader;
        TextView modtvPaymentStatus;
        TextView modtvPayment;
        TextView modTxtPaymentType;
        TextView modtvCustomerNote;
        TextView odTxtTotalQuantity;
        LinearLayout mll_order_option;
        TextView modTxtAcceptOrder;
        TextView modTxtDeliveredOrder;
        TextView modTxtCancelOrder;
        ErrorView modErrorView;
        RelativeLayout merchantOrderDetailView;
        ScrollView modOrderDetail;
        LinearLayout llPaymentType;
        LinearLayout modllCustomerNote;
        RelativeLayout llShippingCharges;
        RelativeLayout rlPaymentCharges;
        RelativeLayout rlTotalTax;

        ImageView iodPickupMap;
        LinearLayout modllDeliveyAddress;
        /**
         * Created in showMerchantOrderDetail; each response that carries items replaces it with a
         * new adapter.
         */
        OrderHistoryForOrdersListAdapter adapter;

        /**
         * Binding must come first, because the lines after it use the bound views. The activity's
         * onRetry and onClick receive the retry, accept and cancel events; accept is later
         * re-pointed in showMerchantOrderDetail.
         */
        public MerchantOrderDetailHolder(Activity view) {
            ButterKnife.bind(this, view);
            modErrorView.setOnRetryListener(MerchantOrderDetailsActivity.this);
            modTxtAcceptOrder.setOnClickListener(MerchantOrderDetailsActivity.this);
            modTxtCancelOrder.setOnClickListener(MerchantOrderDetailsActivity.this);
            modAddress.setTextColor(ContextCompat.getColor(MerchantOrderDetailsActivity.this, R.color.black));
            modtvPaymentStatus.setTextColor(ContextCompat.getColor(MerchantOrderDetailsActivity.this, R.color.red));
        }

    }


}
