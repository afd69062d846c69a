/*
 * Drives app startup. loadAddressXml checks connectivity and starts the address XML fetch. The
 * onEvent handlers react to the replies, and they run only between registerEventBus and
 * unregisterEventBus. A parsed AddressXmlResponse is saved encrypted in the "version" preferences,
 * the reload alarm is set again and routeToStartScreen picks the first screen; an
 * AppConfigResponse stores store and branch ids in MoneApp before the same routing.
 * openLoginScreen separately chooses between auto-login and the login screen from saved sessions.
 * Navigation goes through the host's onIntentReceived, and errors go to showError or
 * showErrorDialog.
 */
package com.elrotra.mone.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.api.request.AddressXmlFetcher;
import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.IntentHandlerView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.HomeScreenActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import app.api.base.mvp.presenter.BasePresenter;

public class AppStartPresenter implements BasePresenter {
    public boolean isActive;
    private static final String TAG = "Ma";
    private EventBus eventBus;
    private final IntentHandlerView host;
    private AddressXmlFetcher addressXmlLoader;
    /**
     * These preference handles are loaded again on each openLoginScreen call and kept for the
     * decision that call makes.
     */
    private SharedPreferences socialPrefs,loginPrefs;
    /**
     * These hold the session ids that openLoginScreen read on its latest run; null means that kind
     * of session was never stored.
     */
    private String facebookSession,googleSession,manualSession;
    /**
     * Starts at 3000. The AddressXmlResponse handler overwrites it with the time since
     * construction, or with 0 once that time reaches three seconds.
     */
    private long elapsedMillis = 3000;
    /**
     * startMillis is taken in the constructor, so the measured interval runs from presenter
     * creation to the address XML response.
     */
    private long startMillis,responseTimeMillis;

    public AppStartPresenter(IntentHandlerView host) {
        this.isActive = false;
        this.host = host;
        this.addressXmlLoader = new AddressXmlFetcher();
        this.eventBus = EventBus.getDefault();
        this.startMillis = System.currentTimeMillis();
    }

    public void loadAddressXml() {
        Logger.debug(TAG, "doAddressXml()");
        // Without a network, showErrorDialog gets type 1 and code 0, and no fetch is started.
        if (NetworkUtils.isNetworkAvailable(host.getContext())) {
            SharedPreferences preferences = host.getContext().getSharedPreferences("version", Context.MODE_PRIVATE);
            String stringUrl = preferences.getString("addressURL",null );
            boolean msIsExpired = preferences.getBoolean("addressUrlExpired", true);
                addressXmlLoader.fetch();
        } else {
            host.showErrorDialog(1, 0, "", "");
        }
    }



    public void routeToStartScreen() {
        Intent intent = null;
        SharedPreferences loginPrefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
            String customerId = loginPrefs.getString("customerId", null);
        int storeid = 0;
        if (customerId != null) {
            // If the decrypted id is not a number, storeid stays 0 instead of an exception being
            // thrown.
            try {
                storeid = Integer.parseInt(CipherUtils.decrypt(customerId));
            } catch (NumberFormatException e1) {
            }
        }
        boolean merchantSession=loginPrefs.getBoolean("isMerchant",false);

        // A non-zero store id in MoneApp, which the AppConfigResponse handler sets, opens the
        // banner list with store and branch ids as extras. A store id of 0 opens
        // InitCatalogActivity with no extras.
        if (MoneApp.getStoreId() != 0) {
            intent = new Intent(host.getContext(), BannerListActivity.class);
            intent.putExtra("StoreId", MoneApp.getStoreId());
            intent.putExtra("BranchId", MoneApp.getBranchId());
            host.onIntentReceived(intent);
        } else {
            intent = new Intent(host.getContext(), InitCatalogActivity.class);
            host.onIntentReceived(intent);
        }
    }

    /**
     * Sessions are checked in a fixed order: Facebook, then Google, then manual. If the session's
     * stored credentials are complete, HomeScreenActivity auto-logs in with AUTH 1, 2 or 3.
     * Otherwise LoginRegisterActivity opens with the matching preference name. The sessions are the
     * ids the last login stored.
     */
    public void openLoginScreen() {
        Logger.debug(TAG, "openLoginScreen()");
        socialPrefs = MoneApp.loadPreferences("social_login", Context.MODE_PRIVATE);
        this.loginPrefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
        facebookSession = socialPrefs.getString("facebookId", null);
        googleSession = socialPrefs.getString("googleId", null);
        manualSession = this.loginPrefs.getString("manualCustomerId", null);

        // Both intents are built up front, but each call passes only one of them to the host.
        Intent dbIntent = new Intent(host.getContext(), HomeScreenActivity.class);
        Intent intent = new Intent(host.getContext(), LoginRegisterActivity.class);

        if (facebookSession != null) {
            String name = socialPrefs.getString("fb_userName", null);
            String email = socialPrefs.getString("email", null);
            if (name != null && email != null) {
                dbIntent.putExtra("AUTH", 1);
                dbIntent.putExtra("doAutoLogin", true);
                dbIntent.putExtra("loginPreferenceName", "social_login");
                host.onIntentReceived(dbIntent);
            } else {
                intent.putExtra("loginPreferenceName", "social_login");
                host.onIntentReceived(intent);
            }
        }
        else if (googleSession != null) {
            String email = socialPrefs.getString("googleEmail", null);
            // The Google branch uses auto-login only when both googleEmail and the value stored
            // under name are present.
            String token = socialPrefs.getString("name", null);
            if (email != null && token != null) {
                dbIntent.putExtra("AUTH", 2);
                dbIntent.putExtra("doAutoLogin", true);
                dbIntent.putExtra("loginPreferenceName", "social_login");
                host.onIntentReceived(dbIntent);
            } else {
                intent.putExtra("loginPreferenceName", "social_login");
                host.onIntentReceived(intent);
            }
        } else if (manualSession != null) {
            String mobile = this.loginPrefs.getString("user_name", null);
            String password = this.loginPrefs.getString("password", null);
            if (mobile != null && password != null) {
                dbIntent.putExtra("AUTH", 3);
                dbIntent.putExtra("doAutoLogin", true);
                dbIntent.putExtra("loginPreferenceName", "login");
                host.onIntentReceived(dbIntent);
            } else {
                intent.putExtra("loginPreferenceName", "login");
                host.onIntentReceived(intent);
            }
        } else {
            // With no saved session id at all, the login screen opens without a
            // loginPreferenceName extra.
            host.onIntentReceived(intent);
        }
    }

    /**
     * The handlers receive events only while this presenter is registered on the default EventBus.
     */
    public void registerEventBus() {
        this.eventBus.register(this);
    }

    public void unregisterEventBus() {
        this.eventBus.unregister(this);
    }

    /**
     * Order matters: the store id, branch id and multi-branch flag must be written to MoneApp
     * before routeToStartScreen runs, because it reads getStoreId to choose the screen.
     */
    public void onEvent(AppConfigResponse appConfigResponse) {
        host.hideProgress();
        MoneApp.setStoreId(appConfigResponse.getStoreId());
        MoneApp.setBranchId(appConfigResponse.getBranchId());
        MoneApp.setStoreMultiselect(appConfigResponse.hasMultipleBranch());
        routeToStartScreen();
    }

    public void onEvent(AddressXmlResponse addressXmlResponse) {
        Logger.debug(TAG, "onEvent() AddressXmlResponse");
        Logger.debug(TAG, "responce: "+addressXmlResponse.getmString());

        responseTimeMillis = System.currentTimeMillis();
        Logger.debug(TAG, "startMili: "+startMillis);
        Logger.debug(TAG, "endMili: "+responseTimeMillis);
        long remMillis = responseTimeMillis - startMillis;
        Logger.debug(TAG, "remMili: "+remMillis);

        // Integer division makes this the same as remMillis < 3000. A response after 1800 ms gives
        // 1800/1000 = 1, so elapsedMillis becomes 1800. A response after 3200 ms gives 3, so
        // elapsedMillis becomes 0.
        if ((remMillis / 1000) < 3) {
            elapsedMillis = remMillis;
        } else {
            elapsedMillis = 0;
        }

        PackageInfo pInfo;
        String msCurrentAppVersion = "";
        // If the package lookup fails, the version stays the empty string, and that is what gets
        // saved as applicationVersion.
        try {
            pInfo = host.getContext().getPackageManager().getPackageInfo(host.getContext().getPackageName(), 0);
            msCurrentAppVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "msCurrentAppVersion: "+msCurrentAppVersion);
            // A null response string ends the handler with nothing saved and no screen opened.
            if (addressXmlResponse.getmString() != null) {

                AddressURLVersion addressURLVersion = AppUtils.parseAddressUrls(addressXmlResponse.getmString());
                SharedPreferences.Editor editor = MoneApp.getEditor("version", Context.MODE_PRIVATE);

                Logger.debug(TAG, "APP maddressURLVersion: " + "52.0");

                // A parsed result saves every URL encrypted, clears addressUrlExpired and records
                // lastSync as the current time. Only the reload time is stored as plain text.
                if(addressURLVersion!=null) {
                    editor.putLong("lastSync", Calendar.getInstance().getTimeInMillis());
                    editor.putString("addressURL", CipherUtils.encrypt(addressURLVersion.getAddressURL()))
                            .putString("addressURLVersion", CipherUtils.encrypt(addressURLVersion.getAddressURLVersion()))
                            .putString("dashboardUrl", CipherUtils.encrypt(addressURLVersion.getDashboardUrl()))
                            .putString("aboutUsUrl", CipherUtils.encrypt(addressURLVersion.getAboutUsUrl()))
                            .putString("imageUrl", CipherUtils.encrypt(addressURLVersion.getImageUrl()))
                            .putBoolean("addressUrlExpired", false)
                            .putString("applicationVersion", CipherUtils.encrypt(msCurrentAppVersion))
                            .putString("apiUrl", CipherUtils.encrypt(addressURLVersion.getApiUrl()))
                            .putString("createStoreUrl", CipherUtils.encrypt(addressURLVersion.getCreateStoreUrl()))
                            .putString("termsConditionUrl", CipherUtils.encrypt(addressURLVersion.getTermsConditionUrl()))
                            .putString("privacyPolicyUrl", CipherUtils.encrypt(addressURLVersion.getPrivacyPolicyUrl()))
                            .putString("addressXmlReloadTime", addressURLVersion.getAddressXmlReloadTime());

                    // 24 hours is the fallback when the reload time is missing or not an integer.
                    // Integer.parseInt throws NumberFormatException for null as well as for text
                    // such as "12h".
                    int reloadHours = 24;
                    try {
                        reloadHours = Integer.parseInt(addressURLVersion.getAddressXmlReloadTime());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // commit writes synchronously, so the preferences are on disk before the alarm
                    // is set and the next screen opens.
                    editor.commit();

                    Logger.debug(TAG, "getAddressURL: " + addressURLVersion.getAddressURL());
                    Logger.debug(TAG, "getAddressURLVersion: " + addressURLVersion.getAddressURLVersion());
                    Logger.debug(TAG, "getDashboardUrl: " + addressURLVersion.getDashboardUrl());
                    Logger.debug(TAG, "getImageUrl: " + addressURLVersion.getImageUrl());
                    Logger.debug(TAG, "getApiUrl: " + addressURLVersion.getApiUrl());
                    Logger.debug(TAG, "getAddressXmlReloadTime: " + addressURLVersion.getAddressXmlReloadTime());



                    AppUtils.cancelAlarm(host.getContext());
                    // The interval is computed in int milliseconds: 24 hours gives 24 * 3,600,000
                    // = 86,400,000. A reload time above 596 hours exceeds the int range.
                    AppUtils.registerAlarm(host.getContext(), reloadHours * 60 * 60 * 1000);
                    routeToStartScreen();
                }else
                {
                    // When parsing gives null, the URLs are marked expired and saved, and the
                    // host's onBackPressed2 is called instead of routing.
                    editor.putBoolean("addressUrlExpired", true);
                    editor.commit();
                    host.onBackPressed2();
                }
            }
    }


    public void onEvent(ApiError apiError) {
        Logger.debug(TAG, "onEvent() ApiError");
        host.showError(apiError.getMessage());
    }

    /**
     * HTTP failures use dialog type 2 with the error's code, while the no-network case in
     * loadAddressXml uses type 1 with code 0.
     */
    public void onEvent(HttpError httpError) {
        host.showErrorDialog(2, httpError.getHttpErrorCode(), httpError.getErrorMessage(host.getContext()), "");
    }

}
