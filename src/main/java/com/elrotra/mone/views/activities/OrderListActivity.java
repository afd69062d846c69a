/*
 * Shows the cart's selected products in a list with the item count and total, and submits them as
 * an order or an inquiry depending on the cart's order-inquiry type. A PlaceInquiryPresenter loads
 * the products and places inquiries, answering through the PlaceInquiryView callbacks here; it is
 * registered in onCreate, unregistered in onStop, registered again in onRestart and replaced after
 * a login. Type 0 sends the user on to the confirm screen, other types need a login and a note
 * before placeInquiry runs. onActivityResult routes returns from the QR scanner, the thank-you
 * screen (code 2) and the login screen (code 153).
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.RefreshListener;
import com.elrotra.mone.presenter.PlaceInquiryPresenter;
import com.elrotra.mone.callbacks.PlaceInquiryView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.adapters.OrderListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

/**
 * Shows the selected products and lets the user place an order or an inquiry.
 */
public class OrderListActivity extends BaseScreen implements PlaceInquiryView , RefreshListener {
    /**
     * Log tag used for the barcode scan messages in onActivityResult.
     */
    private static final String TAG = OrderListActivity.class.getSimpleName();
    /**
     * Created and registered in onCreate; the login return path unregisters it and puts a fresh
     * registered instance here.
     */
    PlaceInquiryPresenter presenter;
    ViewHolder holder;
    /**
     * The same list instance is handed to the adapter in ViewHolder, so it is only ever appended
     * to, never reassigned; otherwise the adapter would keep showing the old list.
     */
    ArrayList<SelectedProductInfo> selectedItems = new ArrayList<SelectedProductInfo>();
    LinearLayoutManager layoutManager;
    OrderListAdapter adapter;
    /**
     * Store, branch and currency are read once in onCreate from the "user_info" preferences,
     * defaulting to 0 or an empty string when absent.
     */
    private int storeId;
    private String storeName;
    private int branchId;
    private String currency;


    /**
     * Asks the presenter for the cart contents; the answer arrives asynchronously in
     * showSelectedProducts, so the presenter must already be registered.
     */
    public void runPendingApiCall() {
        presenter.loadSelectedProducts();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(holder.aolMain_content, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoading() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showSelectedProducts(ArrayList<SelectedProductInfo> selectedItems) {
        if (selectedItems != null && !selectedItems.isEmpty()) {
            this.selectedItems.addAll(selectedItems);
            adapter.notifyDataSetChanged();
            onRefresh();
        } else {
            holder.aolErrorView.setVisibility(View.VISIBLE);
            final ErrorView.ErrorConfig.ErrorConfigBuilder errorConfigBuilder = ErrorView.ErrorConfig.builder();
            errorConfigBuilder.setTitle("");
            errorConfigBuilder.setMessage(getString(R.string.empty_cart));
            errorConfigBuilder.setImage(R.drawable.ic_something_wrong);
            errorConfigBuilder.setActionVisible(false);
            holder.aolErrorView.setConfig(errorConfigBuilder.build());
        }
    }

    @Override
    public void onRefresh() {
        // The count is wrapped in a font tag so Html.fromHtml colours it, e.g. 3 items give <font
        // color='#FDC689'>3</font> inserted into the total_qty format string.
        String totalQty = "<font color='#FDC689'>" + String.valueOf(MoneApp.getCart().getCartItemCount()) + "</font>";
        String text = String.format(getResources().getString(R.string.total_qty), totalQty);
        // This replaces the submit label set in onCreate with the count text.
        holder.aolCheckout.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        // The total is the currency symbol, a space and the amount with two decimals, e.g. 12.5
        // becomes "12.50"; the decimal separator follows the default locale.
        String strTotal = CurrencyUtils.getCurrencySymbol(currency) + " " +
                String.format("%.2f", MoneApp.getCart().getWholeCartTotal());
        holder.aolTxtTotal.setText(strTotal);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                // A cancelled scan sends the user back to the existing home screen with auto-login
                // off; other non-OK results are dropped.
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        Intent intent = new Intent(this, HomeScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("doAutoLogin", false);
                        startActivity(intent);
                    }
                } else {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);// this is the result coming back from the activity.
                    if (result != null) {
                        // A successful result with no contents only logs; a captured code is
                        // passed on to handleQrCodeResult.
                        if (result.getContents() == null) {
                            Logger.debug(TAG, "No barcode captured, intent data is null" + " " + getString(R.string.barcode_failure));
                        } else {
                            Logger.debug(TAG, getString(R.string.barcode_success));
                            Logger.debug(TAG, "barcode: " + result.getContents());
                            handleQrCodeResult(result.getContents());
                        }
                    }
                }
                break;
            case 2:
                // The thank-you screen's return leads to the banner list whatever its result code
                // was.
                redirectToBannerList();
                break;
            case 153:
                // Return from the login screen started in onClick. The current presenter is
                // released and a new one is started first. The note was
                // already checked before login was launched.
                if (resultCode == RESULT_OK) {
                    this.presenter.unregister();
                    this.presenter = new PlaceInquiryPresenter(this);
                    this.presenter.register();
                    // Clears the activity reference that onClick stored in MoneApp before starting
                    // the login screen.
                    MoneApp.setActivity(null);
                    presenter.placeInquiry(holder.aolEdCustomerNote.getText().toString());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with an empty intent to the caller before finishing; the toolbar home
        // button goes through here too.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtnOrder) {
            holder.mibtnOrder.setFocusable(true);
            if ((holder.aolEdCustomerNote.getText().toString().length() == 0) && (holder.aolEdCustomerNote.getVisibility() == View.VISIBLE)) {
                holder.aolEdCustomerNote.setError(getString(R.string.inquiry_detail_err_msg));
            } else {
                holder.aolRvOrderList.requestFocus();
                // With items present, type 0 goes on to the confirm screen with the store name and
                // id; any other type follows the inquiry path.
                if (selectedItems.size() > 0) {
                    if (MoneApp.getCart().getOrderInquiryType() == 0) {
                        Intent intent = new Intent(this, ConfirmOrderActivity.class);
                        intent.putExtra("StoreName", storeName);
                        intent.putExtra("StoreId", storeId);
                        startActivity(intent);
                    } else {
                        // A missing social user counts as customer id 0, which is treated as not
                        // logged in.
                        int customerId = AppUtils.getSocialUserInfo() != null
                                ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
                        if (customerId == 0) {
                            // Not logged in: ask for login first, the inquiry is placed on return
                            MoneApp.setActivity(this);
                            Intent intent = new Intent(this, LoginRegisterActivity.class);
                            startActivityForResult(intent, 153);
                        } else {
                            if (holder.aolEdCustomerNote.getText().toString().length() != 0) {
                                presenter.placeInquiry(holder.aolEdCustomerNote.getText().toString());
                            } else {
                                showMessage(getString(R.string.inquiry_detail_err_msg));
                            }

                        }
                    }
                } else {
                    // With an empty list the snackbar text still depends on the order-inquiry
                    // type.
                    if (MoneApp.getCart().getOrderInquiryType() == 0) {
                        AppUtils.showSnackbarWithDuration(holder.aolMain_content, getString(R.string.order_list_empty), Snackbar.LENGTH_LONG);
                    } else {
                        AppUtils.showSnackbarWithDuration(holder.aolMain_content, getString(R.string.inquiry_list_empty), Snackbar.LENGTH_LONG);
                    }

                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        holder = new ViewHolder(this);
        setSupportActionBar(holder.toolbar);
        holder.mibtnOrder.setOnClickListener(this);
        this.presenter = new PlaceInquiryPresenter(this);
        this.presenter.register();
        storeId = MoneApp.loadPreferences("user_info", Activity.MODE_PRIVATE).getInt("storeId", 0);
        storeName = MoneApp.loadPreferences("user_info", Activity.MODE_PRIVATE).getString("storeName", "");
        branchId = MoneApp.loadPreferences("user_info", Activity.MODE_PRIVATE).getInt("branch_Id", 0);
        currency = MoneApp.loadPreferences("user_info", Activity.MODE_PRIVATE).getString("currency", "");

        // Type 1 switches the screen to inquiry layout: submit-inquiry label, note field shown,
        // total hidden; every other type gets the order layout.
        if (MoneApp.getCart().getOrderInquiryType() == 1) {
            holder.aolCheckout.setText(R.string.lbl_submit_inquiry);
            holder.aolEdCustomerNote.setVisibility(View.VISIBLE);
            holder.aolTxtTotal.setVisibility(View.GONE);
        } else {
            holder.aolCheckout.setText(R.string.lbl_submit_order);
            holder.aolEdCustomerNote.setVisibility(View.GONE);
            holder.aolTxtTotal.setVisibility(View.VISIBLE);
        }
        runPendingApiCall();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Optional intent extras: showToast shows a short note that cart quantities changed,
        // is_invalid_stock opens a dialog under request id 135 whose dismissal goes to
        // OrderListDismissListener.
        if (getIntent().getBooleanExtra("showToast", false)) {
            AppUtils.showSnackbarWithDuration(holder.aolMain_content, getString(R.string.msg_update_product_qty_in_cart), Snackbar.LENGTH_SHORT);
        }

        if (getIntent().getBooleanExtra("is_invalid_stock", false)) {
            AppUtils.showDialogWithHandleButton(this, getString(R.string.title_cart_updated),
                    getString(R.string.msg_invalid_stock),
                    getString(R.string.btn_ok),
                    135, new OrderListDismissListener(this));
        }

        getSupportActionBar().setTitle(R.string.lbl_order_summary);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_to_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                final String mnumber = MoneApp.loadPreferences("user_info", Activity.MODE_PRIVATE).getString("branchContact", "");
                if (!TextUtils.isEmpty(mnumber)) {
                    AppUtils.dialPhoneNumber(getActivity(), mnumber);
                }
                return true;
            case R.id.action_add_product:
                // When getAddMore returns 2 the branch catalog opens on top of a cleared stack
                // with store and branch ids; otherwise the scanner starts and its result returns
                // to onActivityResult under IntentIntegrator.REQUEST_CODE.
                if (MoneApp.getAddMore() == 2) {
                    Intent intent = new Intent(this, BranchCatalogsActivity.class);
                    intent.putExtra("StoreId", storeId);
                    intent.putExtra("StoreName", storeName);
                    intent.putExtra("BranchId", branchId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setPrompt("Scan M1 Order QR Code");
                    integrator.initiateScan();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the soft keyboard hidden when the window comes back into focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the add-product and call items each time the menu is prepared, so they are not
        // shown on this screen.
        menu.findItem(R.id.action_add_product).setVisible(false);
        menu.findItem(R.id.action_call).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with the unregister in onStop so callbacks resume after the activity is shown
        // again.
        presenter.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onRestart registers the presenter again; the login result path replaces it with a new one.
        presenter.unregister();
    }

    @Override
    public void showErrorDialog(int requestFailureType, int responseCode, String errorMessage, String errorType) {
        AppUtils.showSnackbarWithDuration(holder.bottomLayout, errorMessage, Snackbar.LENGTH_SHORT);

    }

    @Override
    public void onInquiryPlaced(PlaceInquiryResponse response) {

        AppUtils.hideKeyboard(this);
        Intent thank_SCREEN = new Intent(this, ThankYouActivity.class);
        thank_SCREEN.putExtra("order_ref_no", response.getInquiryReferenceNo());
        thank_SCREEN.putExtra("Disclaimer", response.getStoreDisclaimer());
        thank_SCREEN.putExtra("order_type", MoneApp.getCart().getOrderInquiryType());
        startActivityForResult(thank_SCREEN, 2);
    }


    /**
     * Inner class so its constructor can set the activity's layoutManager and adapter; it must be
     * built after setContentView because binding looks up views in the inflated layout.
     */
    class ViewHolder {
        Toolbar toolbar;
        RelativeLayout aolProgressLayout;
        RecyclerView aolRvOrderList;
        ErrorView aolErrorView;
        TextView aolTxtTotal;
        TextView aolCheckout;
        CoordinatorLayout aolMain_content;
        ImageView mIvBranding;
        ImageButton mibtnOrder;
        EditText aolEdCustomerNote;
        RelativeLayout bottomLayout;

        public ViewHolder(Activity activity) {
            // Fills every view field through the generated
            // OrderListActivity$ViewHolder_ViewBinding.
            ButterKnife.bind(this, activity);

            // Branding is made visible only when the app is ready; otherwise it keeps its layout
            // visibility.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

            layoutManager = new LinearLayoutManager(OrderListActivity.this);
            // The adapter wraps the activity's selectedItems list, which showSelectedProducts
            // later fills in place.
            adapter = new OrderListAdapter(OrderListActivity.this, selectedItems);
            aolRvOrderList.setItemAnimator(new DefaultItemAnimator());
            // Item add and remove animations run for 300 ms each.
            aolRvOrderList.getItemAnimator().setAddDuration(300);
            aolRvOrderList.getItemAnimator().setRemoveDuration(300);
            aolRvOrderList.setLayoutManager(layoutManager);
            aolRvOrderList.setAdapter(adapter);
        }
    }

}
