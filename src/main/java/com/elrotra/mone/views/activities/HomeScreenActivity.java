/*
 * Launch router that reads the stored login state and then opens the dashboard, the banner list or
 * the catalog setup. When auto-login is requested it calls the presenter's login instead. If the
 * stored mobile number or email is missing, it also opens the profile screen. LoginPresenter
 * reports failures through showErrorView and handleLoginError. These record the error type, and
 * onRetry reads it to decide whether to call login again. The presenter is registered on its bus
 * in onCreate and released in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ItemListener;
import com.elrotra.mone.presenter.LoginPresenter;
import com.elrotra.mone.callbacks.ReceiptView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.firebase.iid.FirebaseInstanceId;

public class HomeScreenActivity extends BaseScreen implements View.OnClickListener, ReceiptView, ItemListener, ErrorView.OnRetryListener {
    private static final String TAG = "HomeScreenActivity";
    /**
     * Holds the apiResultCode last passed to showErrorView, including codes that show no view.
     * onRetry switches on it, and it starts at 0, for which onRetry does nothing.
     */
    private int lastErrorType;
    public LoginPresenter presenter;
    private HomeScreenViewHolder viewHolder;
    private String customerId;
    private String loginPreferenceName;

    /**
     * Static reference to the live instance. It is cleared in onDestroy only when it still points
     * at the instance being destroyed.
     */
    private static Context currentContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentContext = this;

        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        AppUtils.setActivityTransitions(getWindow());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_screen);

        Logger.d(HomeScreenActivity.TAG, "onCreate()");

        // Binding needs the layout already inflated, so the holder is created after
        // setContentView.
        viewHolder = new HomeScreenViewHolder(this);


        presenter = new LoginPresenter(this);
        presenter.registerBus();
        presenter.onStart();

        // The retry listener is attached before any routing, so an error shown during the first
        // login can be retried.
        viewHolder.mErrorView.setOnRetryListener(this);

        try {
            // A missing extra counts as false and takes the stored-session path. Only an explicit
            // true runs the login call.
            if (!getIntent().getBooleanExtra("doAutoLogin", false)) {
                SharedPreferences pref = MoneApp.loadPreferences(
                        "login", MODE_PRIVATE);
                customerId = pref.getString("customerId", null);

                // A stored customerId is treated as an existing session. Without one, the user is
                // logged out and sent to login.
                if (customerId != null) {
                    loginPreferenceName = getIntent()
                            .getStringExtra("loginPreferenceName");

                    presenter.setLoginInProgress(true);
                    loadRespectiveFragment();

                    // Started last, so the profile screen opens over the home it leads to.
                    redirectToProfileIfIncomplete(loginPreferenceName);


                } else {
                    logoutAndOpenLogin();
                }

            } else {
                // Auto-login path: marks no login in progress and calls login through the
                // presenter. It then checks the profile for completeness as the stored-session
                // path does.
                presenter.setLoginInProgress(false);
                loginPreferenceName = getIntent().getStringExtra("loginPreferenceName");
                runPendingApiCall();
                redirectToProfileIfIncomplete(loginPreferenceName);
            }

        } catch (NullPointerException e) {
            // Any NullPointerException from the routing above is only logged, leaving this screen
            // open with no navigation.
            Logger.e(HomeScreenActivity.TAG, e.getMessage());
        }

    }

    /**
     * Looks for a mobile number in the "login" preferences first and falls back to "user_info".
     * The email is read only from "login". For example, if both mobile values are "" then
     * customerMobileNo stays "", and UserProfileActivity opens with request code 2.
     */
    private void redirectToProfileIfIncomplete(String loginPreferenceName) {
        String customerMobileNo = "";
        SharedPreferences pref = MoneApp.loadPreferences("login",
                Context.MODE_PRIVATE);
        String mobile_no = pref.getString("customerMobile", "");
        String email = MoneApp.loadPreferences("login",
                Context.MODE_PRIVATE).getString("email", "");

        if (mobile_no != null && !TextUtils.isEmpty(mobile_no)) {
            // Only a non-empty number is encoded, so customerMobileNo stays "" when neither
            // preference file has one.
            customerMobileNo = CipherUtils.encode(mobile_no);
        } else {
            mobile_no = MoneApp.loadPreferences("user_info", MODE_PRIVATE).getString("customerMobile", "");
            if (mobile_no != null && !TextUtils.isEmpty(mobile_no)) {
                customerMobileNo = CipherUtils.encode(mobile_no);
            }
        }


        if (TextUtils.isEmpty(customerMobileNo) || TextUtils.isEmpty(email)) {
            Intent i = new Intent(this, UserProfileActivity.class);
            i.putExtra("IsFromHome", true);
            i.putExtra("loginPreferenceName", loginPreferenceName);
            startActivityForResult(i, 2);
        }
    }

    private void runPendingApiCall() {
        presenter.login();
    }

    /**
     * Broadcasts the FCM token locally when one exists, then routes the user. A logged-in user of
     * a full, non-catalog-only app goes to the dashboard. Everyone else goes to the banner list
     * when a store and branch are set, or to the catalog setup otherwise. The activity then
     * finishes itself.
     */
    @Override
    public void loadRespectiveFragment() {
        String gcmToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(gcmToken)) {
            Intent registrationComplete = new Intent(
                    "registrationComplete");
            registrationComplete.putExtra("gcm_token", gcmToken);
            // Sent only through LocalBroadcastManager, so only receivers in this app registered
            // for "registrationComplete" get the token.
            LocalBroadcastManager.getInstance(HomeScreenActivity.this).sendBroadcast(
                    registrationComplete);
        }
        Logger.e("loadRespectiveFragment", "loadRespectiveFragment");
        String tkn = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).
                getString("tokenId", "");
        if ("".equalsIgnoreCase(tkn)) {
        }
        SharedPreferences sharedPreferences = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);

        int customerCountry = sharedPreferences.getInt("customerCountry", 0);
        // Refreshes the session token and device id from the login preferences. Each falls back to
        // "" when absent.
        tokenId = sharedPreferences.getString("tokenId", "");
        deviceId = sharedPreferences.getString("deviceId", "");
        String customerId = sharedPreferences.getString("customerId", null);
        String name = sharedPreferences.getString("name", null);

        if (presenter.isLoggedIn() && !MoneApp.isCatalogOnly()) {
            startActivity(new Intent(getActivity(), DashboardActivity.class));
        } else {
            Intent i = new Intent(this, BannerListActivity.class);
            // Both ids must be non-zero. For example, store 5 with branch 0 falls through to
            // openInitCatalog.
            if (MoneApp.getStoreId() != 0 &&
                    MoneApp.getBranchId() != 0) {
                i.putExtra("StoreId", MoneApp.getStoreId());
                i.putExtra("BranchId", MoneApp.getBranchId());
                startActivity(i);
            } else {

                openInitCatalog();

            }
        }

        hideProgress();
        // Finishing removes this router from the back stack, so pressing Back from the next screen
        // does not return here.
        finish();
    }

    @Override
    public void onRetry() {

        int resultCode = presenter.getApiUrlCode();
        switch (lastErrorType) {
            case 1:
                if (resultCode == 101 || resultCode ==
                        112) {
                    runPendingApiCall();
                }

                break;
            case 2:
                if (resultCode == 101 || resultCode ==
                        112) {
                    runPendingApiCall();
                }

                break;
            case 3:
                if (resultCode == 101 || resultCode ==
                        112) {
                    runPendingApiCall();
                }


                break;
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        hideProgress();

        showErrorView(3, 0, errorMessage, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        // No dialog is shown once the activity is finishing, for example after
        // loadRespectiveFragment has called finish().
        if (!(getActivity().isFinishing()))
            AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    protected void onDestroy() {
        Logger.d("onDestroy", "onStop mHomeScreenPresenter");
        // Undoes the registration from onCreate so the presenter no longer delivers bus events to
        // a destroyed activity.
        presenter.unregisterBus();
        presenter.onStop();
        if (currentContext == this) {
            currentContext = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up button is consumed without any action, so it neither navigates nor finishes
            // this screen.
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("onStart", "onStart mHomeScreenPresenter");

    }

    @Override
    protected void onStop() {

        super.onStop();
        Logger.d("onStop", "onStop mHomeScreenPresenter");

    }

    @Override
    public void showErrorView(int apiResultCode, int httpCode, final String message, String channelID) {

        switch (apiResultCode) {
            case 1:
                ErrorView.ErrorConfig.Builder networkConfig = ErrorView.ErrorConfig.builder();
                networkConfig.setMessage(getString(R.string.msg_no_internet_message));
                networkConfig.setButtonText(getString(R.string.btn_retry));
                networkConfig.setShowRetry(true);
                networkConfig.setIcon(R.drawable.ic_no_internet);
                viewHolder.mErrorView.setConfig(networkConfig.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);

                break;
            case 3:
                // An empty or null message falls back to the generic server-error string.
                String strMsg = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder serverConfig = ErrorView.ErrorConfig.builder();
                serverConfig.setTitle(getResources().getString(R.string.msg_title_oops));
                serverConfig.setMessage(strMsg);
                serverConfig.setButtonText(getString(R.string.btn_retry));
                serverConfig.setShowRetry(true);
                serverConfig.setIcon(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(serverConfig.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // With no message, the text is looked up from the HTTP status code, for example
                // the httpCode passed in for a failed request.
                String msg = TextUtils.isEmpty(message) ? ErrorMessageUtils.getErrorMessage(
                        getActivity(), httpCode) : message;
                ErrorView.ErrorConfig.Builder httpConfig = ErrorView.ErrorConfig.builder();
                httpConfig.setTitle(getResources().getString(R.string.msg_http_title));
                httpConfig.setMessage(msg);
                httpConfig.setButtonText(getString(R.string.btn_retry));
                httpConfig.setShowRetry(true);
                httpConfig.setIcon(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(httpConfig.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

        // Recorded after the switch, so onRetry sees the latest type even when the view was not
        // changed.
        lastErrorType = apiResultCode;
    }

    @Override
    public void handleLoginError(int errorcode, String error_messsage) {
        if (!TextUtils.isEmpty(error_messsage)) {
            if (error_messsage.equalsIgnoreCase(("Invalid Credentials."))) {
                logoutAndOpenLogin();
            } else {
                showErrorView(3, 0, error_messsage, "");
            }

        } else {
            if (errorcode == 103) {
                AppUtils.showDialog(getActivity(), getActivity().getString(R.string.app_name_mone), getActivity().getString(R.string.msg_server_error_message), getActivity().getString(R.string.btn_ok));
            } else if (errorcode == 103) {
                AppUtils.showDialog(getActivity(), getActivity().getString(R.string.app_name_mone), getActivity().getString(R.string.msg_invalid_credential), getActivity().getString(R.string.btn_ok));
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Its fields are filled by the generated HomeScreenActivity$HomeScreenViewHolder_ViewBinding.
     * It must therefore be built after setContentView.
     */
    class HomeScreenViewHolder {
        public ErrorView mErrorView;


        HomeScreenViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
