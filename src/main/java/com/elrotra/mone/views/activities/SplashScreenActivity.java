/*
 * Runs the app's entry screen. It starts a Branch session when the network is available and shows
 * a full-screen error view when it is not or when startup fails. Once AppStartPresenter hands over
 * a target intent, it forwards the user. The presenter is created in onCreate and stays registered
 * on its event bus until onDestroy; it reports back through showErrorDialog, showUpdateDialog,
 * showMessage and onIntentReceived. onRetry hides the error view and asks the presenter to load
 * again. A non-zero productId makes onIntentReceived open a product screen in place of the
 * delivered intent, and the splash finishes after forwarding.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.presenter.AppStartPresenter;
import com.elrotra.mone.callbacks.IntentHandlerView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.widgets.ErrorView;

import io.branch.referral.Branch;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashScreenActivity extends BaseScreen implements IntentHandlerView, DialogClickListener.ItemSelectedCallback, ErrorView.OnRetryListener {

    private static final String TAG = "SplashScreenActivity";

     ImageView imgViewSplashLogo;

     ErrorView errorViewSplash;
    /**
     * Holds the type passed to the latest showErrorDialog call, including types that changed no
     * view.
     */
    int errorType;
    boolean isSkuProduct;
    /**
     * A non-zero value makes onIntentReceived open a product screen instead of the delivered
     * intent; isSkuProduct picks which screen.
     */
    int productId;
    AppStartPresenter splashPresenter;

    /**
     * The alert cannot be cancelled, so its OK button, handled by SplashExitDialogListener, is the
     * only way to close it.
     */
    void showAlert(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.app_name_mone));
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_ok), new
                SplashExitDialogListener(this));
        alertDialog.show();
    }

    /**
     * Supplies the app-wide branch id that onIntentReceived sends as the BranchId extra.
     */
    public int runPendingApiCall() {
        return MoneApp.getBranchId();
    }

    /**
     * Supplies the app-wide store id that onIntentReceived sends as the StoreId extra.
     */
    public int checkDailyRedirect() {
        return MoneApp.getStoreId();
    }

    /**
     * Only strictly positive ids pass: isValidId(1) is true, while isValidId(0) and isValidId(-3)
     * are false.
     */
    public boolean isValidId(int id) {
        return id > 0;
    }


    /**
     * Click listener for the application update dialog.
     */
    protected DialogClickListener updateHelper = new DialogClickListener();

    /**
     * Overrides without calling super, so back presses do nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showUpdateDialog() {
        // Request code 122 must match the check in onDialogClick, which opens the Play Store.
        AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string
                .msg_application_update), getString(R.string.btn_ok), 122, updateHelper);
    }

    @Override
    public void onIntentReceived(Intent intent) {
        Logger.debug(TAG, "onRedirection()");
        // Example: productId 42 with isSkuProduct true starts ProductSKUActivity with StoreId,
        // BranchId and productId 42. With isSkuProduct false, it starts ProductAttributeActivity
        // with the same extras plus add_more 2. Only productId 0 starts the intent the presenter
        // delivered.
        if (productId != 0) {
        if (isSkuProduct) {
            Intent intent1 = new Intent(getHostActivity(), ProductSKUActivity.class);
            intent1.putExtra("StoreId", checkDailyRedirect());
            intent1.putExtra("BranchId", runPendingApiCall());
            intent1.putExtra("productId", productId);
            startActivity(intent1);
        } else {
            Intent intent1 = new Intent(getHostActivity(), ProductAttributeActivity.class);
            intent1.putExtra("StoreId", checkDailyRedirect());
            intent1.putExtra("BranchId", runPendingApiCall());
            intent1.putExtra("productId", productId);
            intent1.putExtra("add_more", 2);
            startActivity(intent1);
        }
        }else{
            startActivity(intent);
        }
        // Finishing on every path removes the splash from the back stack.
        finish();
    }

    @Override
    public void onDialogClick(int requestCode) {
        // Only the update dialog's request code acts; other codes are ignored.
        if (requestCode == 122) {
            AppUtils.openPlayStore(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 101 the presenter is marked active, and the login screen opens whether or
        // not the result was RESULT_OK; other request codes are ignored.
        if (requestCode == 101) {
            splashPresenter.isActive = true;
            if (resultCode == RESULT_OK) {

                splashPresenter.openLoginScreen();
            } else {

                splashPresenter.openLoginScreen();
            }
        }
    }

    @Override
    public void showErrorDialog(int errorType, int errorCode, String errorMessage, String errordetails) {
        // Types 1 to 3 replace the logo with the error view and a retry button: 1 for no network,
        // 2 for an HTTP error, 3 for a server error. Other types change no view but are still
        // stored in errorType.
        switch (errorType) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.subtitle(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.image(R.drawable.ic_no_internet);
                builder.showRetryButton(true);
                errorViewSplash.setConfig(builder.build());
                errorViewSplash.setVisibility(View.VISIBLE);
                imgViewSplashLogo.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // TextUtils.isEmpty is true for both null and "", so either one is replaced by the
                // message looked up for errorCode.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.subtitle(errorMessage);
                builder.image(R.drawable.ic_something_wrong);
                builder.retryText(getString(R.string.btn_retry));
                builder.showRetryButton(true);
                errorViewSplash.setConfig(builder.build());
                errorViewSplash.setVisibility(View.VISIBLE);
                imgViewSplashLogo.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // A null or empty message falls back to the generic server error string.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.image(R.drawable.ic_something_wrong);
                builder.subtitle(errorMessage);
                builder.retryText(getString(R.string.btn_retry));
                builder.showRetryButton(true);
                errorViewSplash.setConfig(builder.build());
                errorViewSplash.setVisibility(View.VISIBLE);
                imgViewSplashLogo.setVisibility(View.GONE);
                break;
            }
        }
        this.errorType = errorType;
    }

    /**
     * No progress indicator is drawn on the splash; the logo stays up while work runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRetry() {
        // Restores the logo before retrying. The retry reloads the address XML and calls
        // registerForGcm again; it does not restart the Branch session, which only onStart begins.
        errorViewSplash.setVisibility(View.GONE);
        imgViewSplashLogo.setVisibility(View.VISIBLE);
        splashPresenter.loadAddressXml();
        registerForGcm();
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is added before the content view is set, so the window is full
        // screen from its first layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Fills imgViewSplashLogo and errorViewSplash through SplashScreenActivity_ViewBinding;
        // the retry listener set next needs errorViewSplash to be non-null.
        ButterKnife.bind(this);
        errorViewSplash.setOnRetryListener(this);
        splashPresenter = new AppStartPresenter(this);
        // Paired with unregisterEventBus in onDestroy.
        splashPresenter.registerEventBus();
        Intent linkedRedirectIntent = getIntent();
        final String action = linkedRedirectIntent.getAction();
        final Uri data = linkedRedirectIntent.getData();
        try {
            // Logs a Base64 SHA digest of each signing certificate of the package named here. If
            // that package is not installed or the algorithm is missing, the exception is
            // swallowed and nothing is logged.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.example.shopapp",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter leaves the event bus before the activity is torn down, and the logo's
        // drawables are released.
        splashPresenter.unregisterEventBus();
        AppUtils.unbindDrawables(findViewById(R.id.imgViewSplashLogo));
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the splash initializes the Branch session again
        // with the launching intent's data URI. When offline, it shows error type 1 with code 0
        // and an empty message instead.
        if (NetworkUtils.isNetworkAvailable(getHostActivity())) {
            Branch.getInstance().initSession(new SplashBranchCallback(this),
                    getIntent().getData(),
                    this);
        } else {
            showErrorDialog(1, 0, "", "");
        }
    }

    @Override
    public void showMessage(String message) {

        // Messages arrive as a modal alert rather than a snackbar.
        showAlert(message);
    }

}
