/*
 * Catalog entry screen where the user types a store code or scans a QR code. The go-to-catalog
 * button passes the typed code to StoreBranchesPresenter.validateBranchCode, and the scan button
 * calls presenter.scanQrCode. The presenter answers through the BranchView callbacks, which either
 * show a snackbar or open the branch list with request code 22. That screen may return an error
 * message, which is then shown here. A scanner result is handed to handleQrCodeResult, and
 * handleCartUpdate sends the user to a product screen.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.StoreBranchesPresenter;
import com.elrotra.mone.callbacks.BranchView;
import com.elrotra.mone.utils.AppUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class InitCatalogActivity extends BaseScreen
        implements BranchView, View.OnClickListener {

    /**
     * Logs from this screen appear under BranchListActivity's simple class name.
     */
    private static final String TAG = BranchListActivity.class.getSimpleName();
    ViewHolder viewHolder;
    StoreBranchesPresenter presenter;

    @Override
    public void showStoreCodeInvalid() {
        AppUtils.showSnackbar(viewHolder.llInitCatalog, getString(R.string.msg_storecode_length), 10000);
        AppUtils.hideKeyboard(InitCatalogActivity.this);
    }

    @Override
    public void openBranchList() {

        Intent i = new Intent(InitCatalogActivity.this, BranchListActivity.class);
        i.putExtra("Is_From_Attribute", false);
        i.putExtra("add_more", 1);
        i.putExtra("isQRCodeScanned", true);
        i.putExtra("CATALOG_STORE_CODE", viewHolder.aicEdStoreCode.getText().toString());
        i.putExtra("CATALOG_MOBILE_NO", viewHolder.aicEdStoreCode.getText().toString());
        i.putExtra("UserLoggedIn", true);
        i.putExtra("IS_FROM_INIT_APP", true);
        // The field is cleared only after both extras have read it, so the branch list still
        // receives the code and this screen shows an empty field on return.
        viewHolder.aicEdStoreCode.setText("");
        startActivityForResult(i, 22);
    }

    @Override
    public void showStoreBranches(GetStoreBranchesResponse getStoreBranchsList) {
        // The response itself is not read here. The current field text is validated again.
        presenter.validateBranchCode(viewHolder.aicEdStoreCode.getText().toString());

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(InitCatalogActivity.this, "");

    }

    @Override
    public void showNoInternetMessage() {
        AppUtils.showSnackbar(viewHolder.llInitCatalog, getString(R.string.msg_no_internet_message), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent carries "init_screen_error". A null result, such as a plain Back,
        // shows nothing.
        if (requestCode == 22) {
            if (data != null) {
                showStoreCodeLengthError(data.getStringExtra("init_screen_error"));
            }
        } else if (requestCode == 49374) { ///For Scanner
            // parseActivityResult yields an IntentResult whose contents are null when no code was
            // captured. In that case only a log line is written.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {

                if (scanResult.getContents() == null) {
                    Logger.d(TAG, "No barcode captured, intent data is null " + getString(R.string.barcode_failure));
                } else {
                    Logger.d(TAG, getString(R.string.barcode_success));
                    Logger.d(TAG, "barcode: " + scanResult.getContents());
                    // Only a non-null scanned value is passed on, after being logged.
                    handleQrCodeResult(scanResult.getContents());
                }
            }
            return;

        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.aicBtnGotoCatalog:
                presenter.validateBranchCode(viewHolder.aicEdStoreCode.getText().toString());
                break;

            case R.id.aicScanQR:
                presenter.scanQrCode();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resizing with the soft keyboard lets the global-layout listener attached in ViewHolder
        // react to the keyboard opening and closing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_init_catalog);

        viewHolder = new ViewHolder(InitCatalogActivity.this);

        SharedPreferences sharedPreferences = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);

        int customerCountry = sharedPreferences.getInt("customerCountry", 0);
        String name = sharedPreferences.getString("name", null);
        if (name != null) {
            name = CipherUtils.encode(name);
        }
        presenter = new StoreBranchesPresenter(this);

        viewHolder.aicBtnGotoCatalog.setOnClickListener(this);
        viewHolder.aicScanQR.setOnClickListener(this);

        // Paired with unregisterBus in onDestroy. Registering before any click means presenter
        // results always have a receiver.
        presenter.registerBus();

        Spannable word = new SpannableString(getString(R.string.label_qr_scan));
        // Colors characters 7 through 13 of the QR label, since the end index is exclusive. The
        // label must therefore be at least 14 characters long, or setSpan throws.
        word.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.primary)),
                7, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.aicScanQR.setText(word);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterBus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new Intent, the old store code is cleared so it
        // is not resubmitted.
        viewHolder.aicEdStoreCode.setText("");
    }

    @Override
    public void showStoreCodeLengthError(String msg) {
        AppUtils.showSnackbar(viewHolder.llInitCatalog, msg, 10000);
        AppUtils.hideKeyboard(InitCatalogActivity.this);
    }


    @Override
    public void handleCartUpdate(String storeId, int productId, String productPrice, final int index, String
            hasSKUS) {
        final SharedPreferences pref2 = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
        int apiBranchid = pref2.getInt("branch_Id", 0);
        final boolean isShippingEnabled = MoneApp.loadPreferences("login", MODE_PRIVATE)
                .getBoolean("isMerchant", false);
        final int apiStoreId = MoneApp.getStoreId();
        final int apiBranchId = apiBranchid;

        if (Boolean.parseBoolean(hasSKUS)) {
            final Intent intent = new Intent(this, ProductSKUActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("Is_From_Attribute", false);
            intent.putExtra("StoreId", Integer.parseInt(storeId));
            intent.putExtra("add_more", 1);
            intent.putExtra("isQRCodeScanned", true);
            intent.putExtra("BranchId", apiBranchId);
            startActivity(intent);
            finish();

        } else {
            final Intent intent = new Intent(this, ProductAttributeActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("Is_From_Attribute", false);
            intent.putExtra("StoreId", Integer.parseInt(storeId));
            intent.putExtra("add_more", 1);
            intent.putExtra("isQRCodeScanned", true);
            intent.putExtra("BranchId", apiBranchId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Built after setContentView because binding needs the inflated views. It also attaches the
     * store-code text watcher and a global-layout listener.
     */
    static class ViewHolder {
        TextView aicBtnGotoCatalog;
        TextView aicScanQR;
        TextView tvaicUsername;
        EditText aicEdStoreCode;
        LinearLayout llInitCatalog;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            // The cast requires tvaicUsername's parent to be a LinearLayout. These layout params
            // are handed to KeyboardLayoutListener.
            final LinearLayout.LayoutParams lpCater = (LinearLayout.LayoutParams) tvaicUsername.getLayoutParams();

            aicEdStoreCode.addTextChangedListener(new StoreCodeWatcher(this));

            llInitCatalog.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, lpCater));
        }
    }
}
