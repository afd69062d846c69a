package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.entities.UpdateCustomerDeviceInfoRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.rest.RestClient2;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common base of the app's screens: progress and message helpers, navigation shared by several
 * screens, logout, the scanned-code WebView and the FCM token receiver.
 */
public abstract class BaseScreen extends BaseActivity implements View.OnClickListener, DialogClickListener.ItemSelectedCallback {
    public static final String TAG = BaseScreen.class.getSimpleName();

    public String tokenId;
    public String deviceId;
    public String socialId;
    final Handler handler = new Handler();
    private final TokenBroadcastReceiver tokenReceiver = new TokenBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenId = MoneApp.loadPreferences("login", MODE_PRIVATE).getString("tokenId", "");
        deviceId = AppUtils.getDeviceId(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo info = AppUtils.getSocialUserInfo();
        socialId = info != null && info.getmUserType() != 2 ? info.getmUserId() : null;
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("registrationComplete"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Leaves the screen as BaseActivity's Back does, also where a screen turns Back off.
     */
    public void onBackPressed2() {
        super.onBackPressed();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showLoader() {
        showProgress();
    }

    public void hideLoader() {
        hideProgress();
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showSnackbar(String message) {
        showMessage(message);
    }

    public void showNoInternet() {
        showMessage(getString(R.string.msg_no_internet_message));
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showError(int errorCode, String message) {
        showMessage(message);
    }

    public void showError(int errorType, int statusCode, String message, String title) {
        showMessage(message);
    }

    public void showErrorDialog(int errorType, int statusCode, String message, String title) {
        AppUtils.showDialog(this, title, message, getString(R.string.btn_ok));
    }

    public void onMessage(String message) {
    }

    /**
     * Dialogs report their request code here; the dialog's own listener does the work.
     */
    @Override
    public void onDialogClick(int requestCode) {
    }

    /**
     * Asks for the current FCM token; it reaches the token receiver unless the token service
     * announces one first.
     */
    public void registerForGcm() {
        Message message = Message.obtain(handler, new BaseScreenDelayedTask(this));
        message.what = 250;
        handler.sendMessageDelayed(message, 1000);
    }

    void runDelayedTask() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete").putExtra("gcm_token", token));
        }
    }

    void removePendingRequest(int what) {
        handler.removeMessages(what);
    }

    void updateTokenOnServer(int customerId, String tokenId) {
        UpdateCustomerDeviceInfoRequest request = new UpdateCustomerDeviceInfoRequest();
        request.setCustomerId(customerId);
        request.setDeviceId(deviceId);
        request.setAppId("One111");
        request.setPlatform("1");
        request.setTokenId(tokenId);
        new RestClient2().updateCustomerDeviceInfo(request.toEncryptedJson(request));
    }

    /**
     * A scanned code is loaded in a WebView, so that short links resolve; BaseScreenWebViewClient
     * takes the store deep link it ends at.
     */
    public void handleQrCodeResult(String contents) {
        showProgress();
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BaseScreenWebViewClient(this, webView));
        webView.loadUrl(contents);
    }

    /**
     * Clears the store's local tables (categories, delivery addresses), as on a change of store.
     */
    public void clearDatabase() {
        DatabaseHelper helper = new DatabaseHelperProvider<DatabaseHelper>().getHelper(this);
        new CategoryDao(helper).deleteAll();
        new DeliveryAddressDao(helper).clear();
    }

    public void clearLoginData() {
        AppUtils.logout();
        AppUtils.clearLoginPrefs();
        AppUtils.clearFacebookLogin();
        AppUtils.clearGoogleLogin();
    }

    public void logoutAndOpenLogin() {
        clearLoginData();
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
    }

    public void openInitCatalog() {
        Intent intent = new Intent(this, InitCatalogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void redirectToBannerList() {
        Intent intent = new Intent(this, BannerListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void showOrderConfirmation(String orderRefNo, String disclaimer, int orderType) {
        Intent intent = new Intent(this, ThankYouActivity.class);
        intent.putExtra("order_ref_no", orderRefNo);
        intent.putExtra("Disclaimer", disclaimer);
        intent.putExtra("order_type", orderType);
        startActivity(intent);
    }

    public boolean isActivityInStack(Activity activity, String className) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(10)) {
            if (task.baseActivity != null && className.equals(task.baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private File getMoneCacheDir() {
        return new File(getExternalCacheDir(), "mOne");
    }

    public File createImageFile() {
        File dir = getMoneCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }

    public Uri getImageUri() {
        File file = createImageFile();
        return file != null ? Uri.fromFile(file) : null;
    }

    public void clearMoneCacheDir() {
        File[] files = getMoneCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
