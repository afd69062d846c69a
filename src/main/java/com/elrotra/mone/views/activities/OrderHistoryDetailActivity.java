/*
 * Shows one order's or inquiry's details and forwards the user's actions to OrderDetailPresenter.
 * onCreate reads the extras, builds the presenter and ViewHolder, and then either posts a refresh
 * task or checks the logged-in customer against CustomerId. That check, which onActivityResult and
 * onNewIntent repeat, may first send the user to login with request code 153. The presenter
 * answers through showOrderDetail, which fills the views and keeps orderStatus, currency,
 * contactNumber and productItems for the click handlers. Cancel and return callbacks update
 * orderStatus and statusChanged, which onBackPressed hands back to the caller. The event bus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.RepeatOrder;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.OrderDetailPresenter;
import com.elrotra.mone.callbacks.OrderDetailView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.OrderHistoryForOrdersListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.LineItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Screen for one order (orderType 0) or inquiry (orderType 1), driven by OrderDetailPresenter
 * through the OrderDetailView callbacks. It opens either from a list, which gets the outcome back
 * through onBackPressed, or from a notification, where the logged-in customer must match the
 * CustomerId extra before anything loads.
 */
public class OrderHistoryDetailActivity extends BaseScreen implements OrderDetailView {
    /**
     * Read from the order_type extra. It is -1 when the extra is absent, and then the notification
     * path finishes at once and onNewIntent skips loading.
     */
    int orderType;
    /**
     * Taken from MoneApp.getCart() as the last step of onCreate. repeatOrder adds the order's
     * lines into this object.
     */
    Cart cart;
    /**
     * Set to true only by showReturnStatus and onOrderCancelled. It is returned as
     * IS_STATUS_CHANGED so the calling list knows whether to refresh.
     */
    boolean statusChanged = false;
    /**
     * Assigned inside the ViewHolder constructor, which as an inner class writes this outer field.
     */
    LinearLayoutManager layoutManager;
    /**
     * Read from the same order_ref_no extra as orderRefNo. refNo is what the presenter is built
     * with and what onBackPressed returns, and onNewIntent does not update it.
     */
    String refNo;
    OrderHistoryForOrdersListAdapter orderItemsAdapter;
    /**
     * Stays null until a response carries a non-empty contact number. Both call buttons dial only
     * when this is not the empty string.
     */
    String contactNumber;
    private boolean fromNotification;
    /**
     * Holds the customer the order belongs to, from the CustomerId extra, and is 0 when absent.
     * Every login check compares the logged-in customer id against it.
     */
    private int customerId;
    /**
     * The reference actually used for loads. onNewIntent replaces it with the new intent's value.
     */
    private String orderRefNo;
    /**
     * Reread from the user_info preferences, default 0, on each repeat-order tap.
     */
    int storeId;
    /**
     * Set when a repeat goes ahead without a dialog. Once it is non-zero, a later repeat onto a
     * non-empty cart asks for confirmation first.
     */
    int selectedStoreId;
    /**
     * Kept by onPrepareOptionsMenu, which runs again after each invalidateOptionsMenu.
     */
    Menu menu;
    private SharedPreferences preferences;
    /**
     * Starts as the status from the response, then is replaced by the status in a cancel or return
     * response. onBackPressed returns it as order_status.
     */
    int orderStatus;
    /**
     * showOrderDetail appends the response's items to this list. onNewIntent empties it before
     * loading again, and repeatOrder walks it to rebuild the cart.
     */
    ArrayList<ProductItem> productItems = new ArrayList<>();
    /**
     * The response's currency. repeatOrder uses it for each cart line and stores it under
     * "currency" in user_info.
     */
    String currency;
    String orderStatusText = "";
    /**
     * Cached cancel reasons. The first tap fetches them, and showCancelReasons appends the result
     * and opens the dialog; later taps reuse the list without a fetch.
     */
    ArrayList<String> cancelReasons = new ArrayList<>();
    /**
     * Same cache pattern as cancelReasons, filled by showReturnReasons.
     */
    ArrayList<String> returnReasons = new ArrayList<>();
    ArrayList<String> pendingReasons = new ArrayList<>();
    /**
     * From the is_return_available extra, default false. It decides once in onCreate whether the
     * return button is shown.
     */
    boolean returnAvailable;
    /**
     * Overwritten only when the response carries a non-zero chat id.
     */
    private int receiverChatId;
    /**
     * onClick turns -1 into 0 before passing this to repeatOrder.
     */
    int repeatOrderStoreId;
    /**
     * Always two decimals, with at least one digit before the point and no grouping: 0.5 gives
     * "0.50", 1234.567 gives "1234.57", and 0 gives "0.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {
        // Shows the shared progress dialog with an empty message. hideProgress closes it through
        // AppUtils.
        AppUtils.showProgressDialog(getActivityContext(), "");
    }


    @Override
    public void onRetry() {
        // Only hides the options row. Nothing is reloaded here.
        viewHolder.llOrderOptions.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153 is the request code used by every login launch in this class, so results for any
        // other code are ignored.
        if (requestCode == 153) {
            // Any result other than RESULT_OK, such as the user backing out of login, closes this
            // screen.
            if (resultCode == RESULT_OK) {
                int customerId;
                // Clears the activity that was registered with MoneApp before login started. It is
                // registered again only if login has to be shown once more.
                MoneApp.setActivity(null);
                // This local shadows the field. It is 0 when there is no user info or the user has
                // no id, and then login is started again. The loop continues until a login
                // succeeds or is cancelled.
                customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
                if (customerId == 0) {
                    clearLoginData();
                    Intent i = new Intent(OrderHistoryDetailActivity.this, LoginRegisterActivity.class);
                    MoneApp.setActivity(OrderHistoryDetailActivity.this);
                    startActivityForResult(i, 153);

                } else {
                    // Compares the logged-in customer with the CustomerId extra. A mismatch shows
                    // a snackbar and leaves through onBackPressed, so the caller still receives a
                    // result.
                    if (customerId != this.customerId) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
                        onBackPressed();
                        return;
                    }
                    presenter.registerEventBus();
                    // Loads with orderRefNo and orderType, the values most recently taken from an
                    // intent.
                    presenter.loadOrderDetail(orderRefNo, orderType);
                }

            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on every exit, including the unauthorized paths. If nothing was
        // loaded, order_status is 0 and IS_STATUS_CHANGED is false.
        Intent i = new Intent();
        i.putExtra("order_ref_no", refNo);
        i.putExtra("order_status", orderStatus);
        i.putExtra("IS_STATUS_CHANGED", statusChanged);
        setResult(RESULT_OK, i);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.odTxtCancelOrder:
                // The action button's own text chooses the action. It is compared
                // case-insensitively with these English literals, so labels from
                // presenter.getActionLabel must match them exactly. Any other label does nothing.
                if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Rate Order")) {
                    presenter.showRateDialog("Rate Order");
                } else if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Cancel Order")) {
                    // An empty cache triggers a fetch. showCancelReasons then fills the cache and
                    // opens the dialog, so the dialog opens on either path.
                    if (cancelReasons.size() > 0) {
                        presenter.showCancelDialog(cancelReasons);
                    } else {
                        presenter.fetchCancelReasons();
                    }
                } else if (viewHolder.odTxtCancelOrder.getText().toString().equalsIgnoreCase("Rate Inquiry")) {
                    presenter.showRateDialog("Rate Inquiry");
                }
                break;
            case R.id.odTxtReturnOrder:
                if (returnReasons.size() > 0) {
                    presenter.showReturnDialog(returnReasons);
                } else {
                    presenter.fetchReturnReasons();
                }
                break;
            case R.id.odTxtRepeatOrder:
                // The store id is read fresh on each tap, and is 0 when never saved.
                preferences = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
                storeId = preferences.getInt("storeId", 0);
                if (repeatOrderStoreId == -1)
                    repeatOrderStoreId = 0;
                // With an empty cart the repeat happens immediately. The store in preferences is
                // recorded as selectedStoreId, and the method returns before the final break.
                if (MoneApp.getCartItemCount() == 0) {
                    selectedStoreId = storeId;
                    repeatOrder(repeatOrderStoreId);
                    return;
                } else {
                    // With items in the cart, a non-zero selectedStoreId brings up the two-button
                    // dialog with id 102, whose listeners decide what happens next. For example,
                    // the first tap on a screen finds selectedStoreId at 0, so it repeats directly
                    // and records the store. A second tap then finds it non-zero and asks first.
                    if (selectedStoreId != 0)
                        AppUtils.showDialogWithTwoButtons(OrderHistoryDetailActivity.this, getString(R.string.app_name_mone), getString(R.string.msg_multiple_store), getString(R.string.btn_continue),
                                getString(R.string.btn_cancel), 102, new OrderHistoryDetailResetListener(this), new DismissDialogListener(this));
                    else {
                        selectedStoreId = storeId;
                        repeatOrder(repeatOrderStoreId);
                    }
                }
                break;
            case R.id.iodCall:
                // Skips dialing only when the number is exactly empty.
                if (!"".equalsIgnoreCase(contactNumber))
                    presenter.dialPhone(contactNumber);
                break;
            case R.id.odTxtTermsCondition:
                // The terms URL is stored encrypted in the "version" preferences and is decrypted
                // before the web view receives it. If it was never stored, the tap does nothing.
                String termsconditionUrl = MoneApp.loadPreferences("version", Context.MODE_PRIVATE).getString("termsConditionUrl", null);
                if (termsconditionUrl != null) {
                    Intent webview = new Intent(getActivityContext(), WebviewActivity.class);
                    webview.putExtra("URL", CipherUtils.decrypt(termsconditionUrl));
                    webview.putExtra("URL_TITLE", "Terms and Conditions");
                    startActivity(webview);
                }


        }
    }

    /**
     * An inner, non-static class so its constructor can set the activity's layoutManager. Its
     * fields stay null until the binding class fills them during ButterKnife.bind.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView odTxtBranchName;
        TextView odTxtBranchArea;
        TextView odTxtOrderRefNo;
        TextView odTxtOrderDate;
        TextView odTxtEstimatedDelivery;
        TextView odTxtOrderStatus;
        TextView odTxtDiscount;
        TextView odTxtPayment;
        TextView odTxtPaymentStatus;
        TextView odTxtPaymentType;
        TextView odTxtCancelOrder;
        TextView odTxtRepeatOrder;
        TextView odTxtAcceptOrder;
        TextView odTxtOrerAddress;
        RecyclerView odRvProdctItems;
        TextView odTxtTotalQuantity;
        TextView odTxtReturnOrder;
        ScrollView mSvDetail;
        ErrorView mErrorView;
        LinearLayout llOrderOptions;
        RelativeLayout rlInquiry_amount;
        LinearLayout llDiscountedPayment;
        LinearLayout llPaymentType;
        LinearLayout llCancelReason;
        TextView iodOrderAmount;
        TextView iodInquiryAmount;
        TextView iodOrderAmountLabel;
        TextView iodInquiryAmountLabel;
        TextView odTxtTermsCondition;
        ImageView iodCall;
        TextView odTxtDiscountLabel;
        ImageView odIvOrderStatus;
        TextView iodDeliveryCharges;
        LinearLayout llDeliveryCharges;
        TextView odTxtOrderCancelReason;
        ImageView odIvRating;
        TextView odTxtOrderRating;
        ImageView iodPickupMap;
        TextView iodDeliveyAddressLabel;
        TextView odTxtOrderRatingHeader;
        LinearLayout iodllDeliveyAddress;
        TextView odTxtBankDetails;
        TextView iodDeliveryTime;
        TextView odTxtPaymentCharges;
        TextView odTxtTotalTax;
        RelativeLayout rlDeliveryChargeBloack;
        RelativeLayout rlPaymentChargeBlock;
        RelativeLayout rlEstimatedTaxBlock;
        RelativeLayout rlTotalBlock;

        public ViewHolder(Activity activity) {
            // Must run first, because odRvProdctItems and every other field are null until binding
            // completes.
            ButterKnife.bind(this, activity);
            layoutManager = new LinearLayoutManager(OrderHistoryDetailActivity.this);
            // Draws the gray separator drawable between the product rows.
            odRvProdctItems.addItemDecoration(new LineItemDecoration(ContextCompat.getDrawable(OrderHistoryDetailActivity.this, R.drawable.line_seperater_gray)));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            // Add animation duration time
            itemAnimator.setAddDuration(200);
            // Rows are added and removed with 200 ms animations.
            itemAnimator.setRemoveDuration(200);
            odRvProdctItems.setItemAnimator(itemAnimator);
            odRvProdctItems.setLayoutManager(layoutManager);
        }

    }

    /**
     * Keeps the menu; showOrderDetail has it prepared again after a load.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        menu.findItem(R.id.action_chat);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Created in onCreate after setContentView and null before that. Callbacks that arrive earlier
     * would fail on it.
     */
    ViewHolder viewHolder;

    /**
     * Created in onCreate with the first intent's refNo and orderType. Later loads pass the
     * reference and type explicitly.
     */
    OrderDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Both refNo and orderRefNo come from the order_ref_no extra. The notification checks
        // below rely on orderType keeping its -1 default when the extra is absent.
        Bundle bundle = getIntent().getExtras();
        refNo = bundle.getString("order_ref_no");
        orderType = bundle.getInt("order_type", -1);
        returnAvailable = bundle.getBoolean("is_return_available", false);
        customerId = getIntent().getIntExtra("CustomerId", 0);
        orderRefNo = getIntent().getStringExtra("order_ref_no");
        presenter = new OrderDetailPresenter(this, refNo, orderType);
        presenter = new OrderDetailPresenter(this, refNo, orderType);
        // Paired with unregisterEventBus in onDestroy.
        presenter.registerEventBus();
        // Built only after setContentView, since binding searches the inflated layout.
        viewHolder = new ViewHolder(this);
        // The toolbar must be the action bar before the getSupportActionBar calls below. The title
        // stays blank until showOrderDetail sets the store name.
        setSupportActionBar(viewHolder.toolbar);
        viewHolder.iodCall.setOnClickListener(this);
        viewHolder.odTxtTermsCondition.setOnClickListener(this);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        fromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        // Opened from a list: the refresh task is posted to the main looper, so it runs after
        // onCreate has returned and the views are set up.
        if (!fromNotification)
            new Handler().post(new OrderHistoryDetailRefreshTask(this));
        else {
            // A notification must carry a non-zero CustomerId, a reference and an order type.
            // Without all three the screen simply finishes.
            if (customerId != 0 && orderRefNo != null && orderType != -1) {

                // Missing user info, or a customer id of 0, starts login with 153. A different
                // customer gets the unauthorized snackbar and leaves. Only the matching customer
                // loads the order.
                if (AppUtils.getSocialUserInfo() != null) {
                    if (AppUtils.getSocialUserInfo().getCustomerId() == 0) {
                        clearLoginData();
                        Intent i = new Intent(OrderHistoryDetailActivity.this, LoginRegisterActivity.class);
                        MoneApp.setActivity(OrderHistoryDetailActivity.this);
                        startActivityForResult(i, 153);
                    } else if (AppUtils.getSocialUserInfo().getCustomerId() != customerId) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
                        onBackPressed();
                    } else {
                        presenter.loadOrderDetail(orderRefNo, orderType);
                    }
                } else {
                    clearLoginData();
                    Intent i = new Intent(OrderHistoryDetailActivity.this, LoginRegisterActivity.class);
                    MoneApp.setActivity(OrderHistoryDetailActivity.this);
                    startActivityForResult(i, 153);

                }

            } else {
                finish();
            }
        }
        // Done on every path, even when the screen is finishing. The return button shows only when
        // the extra allowed it.
        viewHolder.odTxtReturnOrder.setOnClickListener(this);
        viewHolder.odTxtReturnOrder.setVisibility(returnAvailable ? View.VISIBLE : View.GONE);
        // Taken last, after the load may already have been requested. repeatOrder is the only code
        // here that uses it.
        cart = MoneApp.getCart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Going through onBackPressed puts the result on the intent before closing, same
                // as the hardware back key.
                onBackPressed();
                break;
            }
            case R.id.action_call: {
                // Same empty-string check as the iodCall button. Both cases fall through to super
                // afterwards.
                if (!"".equalsIgnoreCase(contactNumber))
                    presenter.dialPhone(contactNumber);
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from menu_chat. invalidateOptionsMenu calls in showOrderDetail and
        // repeatOrder make onPrepareOptionsMenu run again.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate once the activity goes away.
        presenter.unregisterEventBus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new intent's customer, reference and type. refNo is not
        // updated, so onBackPressed still reports the first reference.
        customerId = intent.getIntExtra("CustomerId", 0);
        orderRefNo = intent.getStringExtra("order_ref_no");
        presenter.registerEventBus();
        orderType = intent.getIntExtra("order_type", -1);
        presenter.registerEventBus();
        // Emptied so the coming showOrderDetail does not append the new order's lines after the
        // old ones.
        productItems.clear();

        // Unlike onCreate, this path does not first require a non-zero CustomerId extra. For
        // example, with no extra, this.customerId is 0 and a logged-in customer 42 fails 42 != 0,
        // so the unauthorized snackbar is shown.
        int customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
        if (customerId == 0) {
            clearLoginData();
            Intent i = new Intent(OrderHistoryDetailActivity.this, LoginRegisterActivity.class);
            MoneApp.setActivity(OrderHistoryDetailActivity.this);
            startActivityForResult(i, 153);
        } else {
            if (customerId != this.customerId) {
                AppUtils.showSnackbarWithDuration(viewHolder.mSvDetail, getString(R.string.msg_unauthorized_user), 0);
                onBackPressed();
                return;
            }
            // Loads only when the new intent carried both a reference and a type.
            if (orderRefNo != null && orderType != -1) {
                presenter.loadOrderDetail(orderRefNo, orderType);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /** Puts the order's lines back into the cart as they were ordered, and opens the cart. */
    final void repeatOrder(int repeatStoreId) {
        for (ProductItem item : productItems) {
            // productId and every productGroupId must be numeric strings, because Integer.parseInt
            // throws NumberFormatException otherwise. The quantity is the one originally ordered.
            SelectedProductInfo info = new SelectedProductInfo(currency, item.getPrice(), Integer.parseInt(item.getProductId()), item.getProductName(),
                    item.getOrderedQuantity(), item.getProductImage());
            info.setSKUId(item.getSKUId());
            ArrayList<SelectedProductInfo.SelectedProductGroupAttr> attrs = new ArrayList<>();
            for (ProductAttributes attr : item.getAttributes())
                attrs.add(info.new SelectedProductGroupAttr(false, Integer.parseInt(attr.getProductGroupId()), attr.getProductGroupName(),
                        attr.getAttributeName(), attr.getPrice(), attr.getProductGroupAttrId(), attr.getQuantity()));
            info.setMalSelectedProductGroupAttrs(attrs);
            // The line total is the base price times the quantity, for example 12.5 × 3 = 37.5.
            // Attribute prices are not added to this figure.
            info.setTotalForProduct(item.getPrice() * item.getOrderedQuantity());
            // The first element of the returned pair reports success. On failure the method
            // returns before saving or opening the cart, and lines passed to cart before the
            // failing one stay in that object.
            if (!cart.addOrUpdateProduct(info, orderType, false, 0, true).first) {
                showMessage(getString(R.string.error_msg_inquiry_order_merge));
                return;
            }
        }
        // The cart is saved through both MoneApp and the cart itself. The currency is saved too
        // before the cart object is set back on MoneApp, so the next screen reads matching state.
        MoneApp.saveCart();
        cart.saveToSharedPreference();
        MoneApp.getEditor("user_info", MODE_PRIVATE).putString("currency", currency).apply();
        MoneApp.setCart(cart);
        invalidateOptionsMenu();
        startActivity(new Intent(this, OrderListActivity.class));
    }

    @Override
    public void showReturnReasons(ArrayList<String> returnReasons) {
        // Appends to the cache, then always shows the dialog from the cached list rather than the
        // argument.
        this.returnReasons.addAll(returnReasons);
        presenter.showReturnDialog(this.returnReasons);
    }

    @Override
    public void showRatingDialog(int i) {
        // Despite the name, this shows the rating on the page, not a dialog. The rating rows are
        // revealed and the action button is hidden.
        viewHolder.odTxtOrderRatingHeader.setVisibility(View.VISIBLE);
        viewHolder.odTxtOrderRating.setVisibility(View.VISIBLE);
        viewHolder.odIvRating.setVisibility(View.VISIBLE);
        viewHolder.odTxtCancelOrder.setVisibility(View.GONE);
        // Ratings 1 to 5 each pick a selected icon and a label, so 3 gives "Satisfactory". Any
        // other value leaves the icon and text as they were, though the rows still become visible.
        if (i == 1) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_1_selected);
            viewHolder.odTxtOrderRating.setText("Disappointing");
        } else if (i == 2) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_2_selected);
            viewHolder.odTxtOrderRating.setText("Not good");
        } else if (i == 3) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_3_selected);
            viewHolder.odTxtOrderRating.setText("Satisfactory");
        } else if (i == 4) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_4_selected);
            viewHolder.odTxtOrderRating.setText("Good");
        } else if (i == 5) {
            viewHolder.odIvRating.setImageResource(R.drawable.ic_rate_5_selected);
            viewHolder.odTxtOrderRating.setText("Outstanding");
        }
    }

    @Override
    public void showError(int code, int errorCode, String message, String url) {
        // Every handled code swaps the scroll view for the error view. Code 1 shows the
        // no-internet variant, 2 the HTTP error with text from errorCode, 3 the server error, and
        // 16 the no-data view without retry text. Other codes change nothing.
        switch (code) {
            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(ErrorMessageUtils.getErrorMessage(getActivityContext(), errorCode));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNoInternet(false);
                builder.setImageResource(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
            }
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setMessage(getString(R.string.msg_no_internet_message));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNoInternet(true);
                builder.setImageResource(R.drawable.ic_no_internet);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // An empty or null server message is replaced with the default server error text.
                message = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_server_error));
                builder.setMessage(message);
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNoInternet(false);
                builder.setImageResource(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
            }
            case 16: {
                message = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_no_data));
                builder.setMessage(message);
                builder.setNoInternet(false);
                builder.setImageResource(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mSvDetail.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    public void updateStatusStyle(final OrderHistoryDetailResponse response) {
        //Status Style
        if (response.getStatus() == 3) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 4) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 5) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 6) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 7) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 8) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 9) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 76) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 58) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 100) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 79) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 80) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 81) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        } else if (response.getStatus() == 82) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 10) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        } else if (response.getStatus() == 11) {
            viewHolder.odTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewHolder.odTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
        }

    }

    @Override
    public void showOrderDetail(OrderHistoryDetailResponse response) {

        for (int i = 0; i <= 1; i++) {
            RepeatOrder repeatOrderItems = new RepeatOrder();
            repeatOrderItems.setCurrency(response.getCurrency());

        }
        // Both are kept for later use: orderStatus for the back result, currency for repeatOrder.
        orderStatus = response.getStatus();
        currency = response.getCurrency();
        // Type 1 shows the inquiry amount and hides the order-only rows, and type 0 does the
        // reverse for the estimate. Any other type leaves these rows untouched.
        if (orderType == 1) {
            viewHolder.rlInquiry_amount.setVisibility(View.VISIBLE);
            viewHolder.llCancelReason.setVisibility(View.GONE);
            viewHolder.llDiscountedPayment.setVisibility(View.GONE);
            viewHolder.llPaymentType.setVisibility(View.GONE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.GONE);
            viewHolder.iodllDeliveyAddress.setVisibility(View.GONE);
        } else if (orderType == 0) {
            viewHolder.rlInquiry_amount.setVisibility(View.GONE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.VISIBLE);

        }

        // The action button is re-enabled and re-wired on every load.
        viewHolder.odTxtCancelOrder.setEnabled(true);
        getSupportActionBar().setTitle(response.getStoreName());
        viewHolder.odTxtCancelOrder.setOnClickListener(this);

        // Each text is overwritten only when the response value is non-empty, so otherwise the
        // layout's existing text stays.
        if (response.getStoreName() != null && !response.getStoreName().isEmpty())
            viewHolder.odTxtBranchName.setText(response.getStoreName());
        if (response.getBranchAreaName() != null && !response.getBranchAreaName().isEmpty())
            viewHolder.odTxtBranchArea.setText(response.getBranchAreaName());
        if (response.getDate() != null && !response.getDate().isEmpty())
            viewHolder.odTxtOrderDate.setText("Order Date : " + response.getDate());
        if (response.getReferenceNumber() != null && !response.getReferenceNumber().isEmpty()) {
            if (orderType == 0)
                viewHolder.odTxtOrderRefNo.setText(getString(R.string.order_ref_label) + response.getReferenceNumber());
            else if (orderType == 1)
                viewHolder.odTxtOrderRefNo.setText(getString(R.string.inquiry_ref_label) + response.getReferenceNumber());
        }
        if (response.getEstimatedDeliveryTime() != null && !response.getEstimatedDeliveryTime().isEmpty())
            viewHolder.odTxtEstimatedDelivery.setText(getString(R.string.estimated_delivery_time_label) + response.getEstimatedDeliveryTime());
        // A status of 0 leaves both the status text and orderStatusText as they were.
        if (response.getStatus() != 0) {
            orderStatusText = response.getOrderStatus();
            viewHolder.odTxtOrderStatus.setText(response.getOrderStatus());
        }
        // The delivery type is compared case-insensitively with the pick_up_label string. A pickup
        // shows the map button, whose listener keeps this response, and hides the delivery
        // estimate even for orders.
        if (response.getDeliveryType() != null && response.getDeliveryType().equalsIgnoreCase(getString(R.string.pick_up_label))) {
            viewHolder.iodDeliveyAddressLabel.setText(response.getDeliveryType());
            viewHolder.iodPickupMap.setVisibility(View.VISIBLE);
            viewHolder.odTxtEstimatedDelivery.setVisibility(View.GONE);
            viewHolder.iodPickupMap.setOnClickListener(new OrderLocationClickListener(this, response));
        }

        if (response.getContactNumber() != null && !response.getContactNumber().isEmpty())
            contactNumber = response.getContactNumber();
        if (response.getReceiverChatId() != 0)
            receiverChatId = response.getReceiverChatId();


        // Only status 76 shows the cancel reason from the response.
        if (response.getStatus() == 76) {
            viewHolder.odTxtOrderCancelReason.setText(response.getCancelReason());
            viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);
        } else {
            viewHolder.odTxtOrderCancelReason.setVisibility(View.GONE);
        }
        //setting Discount,Paymemt
        if (response.getDiscount() > 0) {
            viewHolder.odTxtDiscount.setVisibility(View.VISIBLE);
            viewHolder.odTxtDiscountLabel.setVisibility(View.VISIBLE);
            viewHolder.odTxtDiscount.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getDiscount()));
        } else {
            // A zero or negative discount hides the amount, its label and the whole
            // discounted-payment row.
            viewHolder.odTxtDiscount
                    .setVisibility(View.GONE);
            viewHolder.odTxtDiscountLabel.setVisibility(View.GONE);
            viewHolder.llDiscountedPayment.setVisibility(View.GONE);
        }
        // A zero total still prints a formatted amount, the symbol followed by "0.00". A total of
        // 149.5 prints the symbol followed by "149.50".
        if (response.getTotal() != 0.0) {
            double paymentAmount = response.getTotal();
            viewHolder.odTxtPayment.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(paymentAmount));
        } else {
            viewHolder.odTxtPayment.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(0));
        }
        if (response.getPaymentStatus() != null && !response.getPaymentStatus().isEmpty()) {
            viewHolder.odTxtPaymentStatus.setText("(" + response.getPaymentStatus() + ")");
        }
        if (response.getPaymentType() != null && !response.getPaymentType().isEmpty())
            viewHolder.odTxtPaymentType.setText(response.getPaymentType());

        // Any non-zero charge, including a negative one, is shown. This code never hides the row,
        // so an earlier visibility state stays when the charge is 0.
        if (response.getPaymentGatewayCharge() != 0) {
            viewHolder.odTxtPaymentCharges.setVisibility(View.VISIBLE);
            viewHolder.rlPaymentChargeBlock.setVisibility(View.VISIBLE);
            viewHolder.odTxtPaymentCharges.setText(String.valueOf(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getPaymentGatewayCharge())));
        }
        // The tax row only ever becomes visible here, and only when the tax is positive.
        if (response.getTotalTax() > 0) {
            viewHolder.odTxtTotalTax.setVisibility(View.VISIBLE);
            viewHolder.rlEstimatedTaxBlock.setVisibility(View.VISIBLE);
            viewHolder.odTxtTotalTax.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getTotalTax()));
        }
        if (response.getDeliveryDate() != null && !response.getDeliveryDate().isEmpty()) {
            viewHolder.iodDeliveryTime.setVisibility(View.VISIBLE);
            // The text joins the date and the from–to times with a space and a dash, for example
            // "Delivery Time : D F-T".
            viewHolder.iodDeliveryTime.setText("Delivery Time : " + response.getDeliveryDate() + " " + response.getDeliveryFromTime() + "-" + response.getDeliveryToTime());
        }
        if (response.getBankDetails() != null && !"".equalsIgnoreCase(response.getBankDetails())) {
            viewHolder.odTxtBankDetails.setVisibility(View.VISIBLE);
            viewHolder.odTxtBankDetails.setText(response.getBankDetails());
        }
        // The address is formatted from the branch fields, with an empty third line, and includes
        // the contact number.
        if (response.getBranchAddressLine1() != null && !response.getBranchAddressLine1().isEmpty())
            viewHolder.odTxtOrerAddress.setText(AppUtils.formatAddress(response.getBranchAddressLine1(), response.getBranchAddressLine2(), "", response.getBranchCity(), response.getBranchState(), response.getBranchCountry(), response.getBranchPostalCode(), response.getContactNumber()));
        // actualTotal feeds the order amount and total feeds the inquiry amount. Each row is
        // hidden when its value is exactly 0.0.
        if (response.getActualTotal() != 0.0) {
            viewHolder.iodOrderAmount.setVisibility(View.VISIBLE);
            viewHolder.iodOrderAmountLabel.setVisibility(View.VISIBLE);
            viewHolder.iodOrderAmount.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getActualTotal()));
        } else {
            viewHolder.iodOrderAmount.setVisibility(View.GONE);
            viewHolder.iodOrderAmountLabel.setVisibility(View.GONE);
        }
        if (response.getTotal() != 0.0) {
            viewHolder.iodInquiryAmount.setVisibility(View.VISIBLE);
            viewHolder.iodInquiryAmountLabel.setVisibility(View.VISIBLE);
            viewHolder.iodInquiryAmount.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getTotal()));
        } else {
            viewHolder.iodInquiryAmount.setVisibility(View.GONE);
            viewHolder.iodInquiryAmountLabel.setVisibility(View.GONE);
        }
        if (response.getDeliveryCharge() > 0) {
            viewHolder.llDeliveryCharges.setVisibility(View.VISIBLE);
            viewHolder.iodDeliveryCharges.setText(CurrencyUtils.getCurrencySymbol(response.getCurrency()) + " " + priceFormat.format(response.getDeliveryCharge()));

        } else {
            // A zero or negative charge hides both delivery-charge containers. A positive one
            // shows only llDeliveryCharges.
            viewHolder.llDeliveryCharges.setVisibility(View.GONE);
            viewHolder.rlDeliveryChargeBloack.setVisibility(View.GONE);
        }
        // Appends rather than replaces. onNewIntent is what empties the list before a fresh load.
        productItems.addAll(response.getItems());

        if (null != productItems && productItems.size() > 0) {
            // A new adapter is created on each load with the list, currency, type and status. The
            // status shown under it is the presenter's count of item quantities.
            orderItemsAdapter = new OrderHistoryForOrdersListAdapter(this, productItems, response.getCurrency(), orderType,response.getStatus());
            viewHolder.odRvProdctItems.setAdapter(orderItemsAdapter);
            viewHolder.odRvProdctItems.setVisibility(View.VISIBLE);
            int total = 0;
            if (orderType == 0) {

                total = presenter.countProductQuantity(productItems);
            } else if (orderType == 1) {

                if (response.getOrderStatus().equalsIgnoreCase("Inquiry Converted")) {
                    total = presenter.countProductQuantity(productItems);
                } else {
                    total = presenter.countProductQuantity(productItems);
                }

            }

            // The text is the total label, then the number, then the item label.
            viewHolder.odTxtTotalQuantity.setText(getString(R.string.total_label_order_detail) + total + getString(R.string.item_order_detail_label));
        } else
            viewHolder.odRvProdctItems.setVisibility(View.GONE);
        // Runs onPrepareOptionsMenu again so the stored menu reflects this load.
        invalidateOptionsMenu();
        updateStatusStyle(response);
        // The presenter's selected rating starts from the stored one. onOrderRated later reads
        // presenter.selectedPosition.
        presenter.setSelectedPosition(response.getRating());
        // An empty label hides the action button. Orders, not inquiries, can be repeated.
        viewHolder.odTxtRepeatOrder.setOnClickListener(this);
        // The label returned here is the text that onClick later compares with "Rate Order",
        // "Cancel Order" and "Rate Inquiry". In both branches the repeat button shows only for
        // type 0.
        if (!"".equalsIgnoreCase(presenter.getActionLabel(orderType, response.getOrderStatus(), response.getRating()))) {
            viewHolder.odTxtCancelOrder.setVisibility(View.VISIBLE);
            viewHolder.odTxtRepeatOrder.setVisibility(orderType == 0 ? View.VISIBLE : View.GONE);
            viewHolder.odTxtCancelOrder.setText(presenter.getActionLabel(orderType, response.getOrderStatus(), response.getRating()));
        } else {
            viewHolder.odTxtCancelOrder.setVisibility(View.GONE);
            viewHolder.odTxtRepeatOrder.setVisibility(orderType == 0 ? View.VISIBLE : View.GONE);
        }
        // Shown last, after every field has been set. The error paths hide it again.
        viewHolder.mSvDetail.setVisibility(View.VISIBLE);

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void showCancelReasons(ArrayList<String> cancelReasons) {
        // Appends to the cache so later taps in onClick skip the fetch, then opens the dialog from
        // the cache.
        this.cancelReasons.addAll(cancelReasons);
        presenter.showCancelDialog(this.cancelReasons);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The visibility flag is passed through to the presenter's reason view. This class holds
        // no state for it.
        presenter.setReasonVisible(visible);
    }

    @Override
    public void showReturnStatus(GetReturnStatusResponse returnStatusResponse, String msg) {
        // The return dialog is closed through dismissCancelDialog, and the options row is hidden
        // so no further action is offered.
        presenter.dismissCancelDialog();
        viewHolder.llOrderOptions.setVisibility(View.GONE);
        viewHolder.odTxtOrderStatus.setText("Return in Progress");
        // These two values are what onBackPressed reports to the caller. The response's return
        // reason is shown in the cancel-reason view.
        statusChanged = true;
        orderStatus = returnStatusResponse.getOrderStatus();
        Log.d("orderStatus:", orderStatus + "");
        viewHolder.odIvOrderStatus.setBackgroundResource(R.drawable.order_status_cancelled);
        String cancelReason = returnStatusResponse.getReasonForReturn();
        viewHolder.odTxtOrderCancelReason.setText(cancelReason);
        viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderCancelled(CancelOrderResponse cancelOrderResponse, String msg) {
        // The same dismissal and options hiding as for a return. The status text becomes the fixed
        // "Order Cancelled".
        presenter.dismissCancelDialog();
        viewHolder.llOrderOptions.setVisibility(View.GONE);
        viewHolder.odTxtOrderStatus.setText("Order Cancelled");
        statusChanged = true;
        orderStatus = cancelOrderResponse.getOrderStatus();
        viewHolder.odIvOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
        // The new payment status is wrapped in parentheses, the same format showOrderDetail uses.
        viewHolder.odTxtPaymentStatus.setText("(" + cancelOrderResponse.getPaymentStatus() + ")");
        // The reason shown is the msg argument, not a field of the cancel response.
        String cancelReason = msg;
        viewHolder.odTxtOrderCancelReason.setText(cancelReason);
        viewHolder.odTxtOrderCancelReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderRated(RateOrderResponse rateOrderResponse) {
        // Closes the rating dialog, then shows whatever rating presenter.selectedPosition holds at
        // that moment on the page.
        presenter.dismissRateDialog();
        showRatingDialog(presenter.selectedPosition);

    }
}
