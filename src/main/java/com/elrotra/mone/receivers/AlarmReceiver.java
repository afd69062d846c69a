/*
 * Refreshes the app's server address settings when an alarm fires, and reschedules that alarm
 * after boot. For any action other than BOOT_COMPLETED, it registers on the default EventBus and
 * starts AddressXmlFetcher. onEvent then receives the AddressXmlResponse, unregisters, and writes
 * the parsed URLs, lastSync and reload interval into the "version" preferences. The context saved
 * in onReceive is the state onEvent later relies on, and the reload interval in hours sets the
 * alarm period on both paths.
 */
package com.elrotra.mone.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.api.request.AddressXmlFetcher;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private Context context;
    private EventBus eventBus;

    private void fetchAddressXml() {
        Logger.info("Alarm Receiver", "CallForApiURL");
        AddressXmlFetcher fetcher = new AddressXmlFetcher();
        // Without a network nothing is registered or fetched, so no preference is touched until
        // the next alarm.
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            this.eventBus = EventBus.getDefault();
            // Registration comes before fetch so that a response posted once fetching starts still
            // reaches onEvent.
            this.eventBus.register(this);
            fetcher.fetch();
        }
    }

    public void onEvent(AddressXmlResponse addressXmlResponse) {
        Logger.debug("Alarm Receiver", "onEvent responce: " + addressXmlResponse.getmString());
        // Unregistering first means only one response per fetch is handled here.
        this.eventBus.unregister(this);
        String appVersion = "";
        try {
            // If the package lookup fails, appVersion stays an empty string, and that is what gets
            // stored.
            appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (addressXmlResponse.getmString() != null) {
            AddressURLVersion addressXml = AppUtils.parseAddressUrls(addressXmlResponse.getmString());
            // Falls back to "24" when no reload time has been saved yet.
            String oldRelaodTime = MoneApp.loadPreferences("version", 0).getString("addressXmlReloadTime", "24");
            SharedPreferences.Editor editor = MoneApp.getEditor("version", 0);
            String value = ServerConfig.apiVersion;
            // The key is set from ServerConfig.apiVersion before any of the CipherUtils.encrypt
            // calls below.
            CipherUtils.setKey(value);
            if (addressXml != null) {
                editor.putLong("lastSync", Calendar.getInstance().getTimeInMillis());
                // Every URL and the app version go through CipherUtils.encrypt. The reload time,
                // lastSync and the expired flag are stored as plain values.
                editor.putString("addressURL", CipherUtils.encrypt(addressXml.getAddressURL())).putString("addressURLVersion", CipherUtils.encrypt(addressXml.getAddressURLVersion())).putString("dashboardUrl", CipherUtils.encrypt(addressXml.getDashboardUrl())).putString("aboutUsUrl", CipherUtils.encrypt(addressXml.getAboutUsUrl())).putString("imageUrl", CipherUtils.encrypt(addressXml.getImageUrl())).putBoolean("addressUrlExpired", false).putString("applicationVersion", CipherUtils.encrypt(appVersion)).putString("apiUrl", CipherUtils.encrypt(addressXml.getApiUrl())).putString("createStoreUrl", CipherUtils.encrypt(addressXml.getCreateStoreUrl())).putString("termsConditionUrl", CipherUtils.encrypt(addressXml.getTermsConditionUrl())).putString("privacyPolicyUrl", CipherUtils.encrypt(addressXml.getPrivacyPolicyUrl())).putString("addressXmlReloadTime", addressXml.getAddressXmlReloadTime());
                editor.commit();
                Logger.debug("Alarm Receiver", "getAddressURL: " + addressXml.getAddressURL());
                Logger.debug("Alarm Receiver", "getAddressURLVersion: " + addressXml.getAddressURLVersion());
                Logger.debug("Alarm Receiver", "getAddressURLVersion: " + addressXml.getAddressURLVersion());
                Logger.debug("Alarm Receiver", "getDashboardUrl: " + addressXml.getDashboardUrl());
                Logger.debug("Alarm Receiver", "getImageUrl: " + addressXml.getImageUrl());
                Logger.debug("Alarm Receiver", "getApiUrl: " + addressXml.getApiUrl());
                Logger.debug("Alarm Receiver", "getAddressXmlReloadTime: " + addressXml.getAddressXmlReloadTime());
                // This string comparison decides whether to reschedule. A stored "24" and a
                // response of "24" keep the current alarm, while "12" replaces it with a period of
                // 60*12*60*1000 = 43,200,000 ms.
                if (!oldRelaodTime.equalsIgnoreCase(addressXml.getAddressXmlReloadTime())) {
                    int timeHour = 24;
                    try {
                        // A reload time that isn't an integer, or is null, falls back to 24 hours,
                        // which is 86,400,000 ms.
                        timeHour = Integer.parseInt(addressXml.getAddressXmlReloadTime());
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                    }
                    // Cancelling first leaves a single alarm registered with the new period.
                    AppUtils.cancelAlarm(this.context);
                    AppUtils.registerAlarm(this.context, (long) (60 * timeHour * 60 * 1000));
                    return;
                }
                return;
            }
        }
        // A null body, or one without this app's entry, marks the address expired.
        SharedPreferences.Editor editor2 = MoneApp.getEditor("version", 0);
        editor2.putLong("lastSync", 0L);
        editor2.putBoolean("addressUrlExpired", true);
        editor2.commit();
    }

    @Override
    public void onReceive(Context context2, Intent intent) {
        int timeHour;
        this.context = context2;
        Logger.info("Alarm Receiver", "onReceive()");
        // A null action takes the fetch path too, as does any action other than boot completion.
        if (intent.getAction() == null || !intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            fetchAddressXml();
            return;
        }
        Logger.info("Alarm Receiver", "ACTION_BOOT_COMPLETED");
        MoneApp.loadPreferences("version", 0).getLong("lastSync", 0);
        String s = MoneApp.loadPreferences("version", 0).getString("addressXmlReloadTime", "24");
        try {
            timeHour = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            timeHour = 24;
            e.printStackTrace();
        }
        // On boot only the alarm is rebuilt from the stored hours, with no fetch; for example, "6"
        // gives 21,600,000 ms.
        AppUtils.cancelAlarm(context2);
        AppUtils.registerAlarm(this.context, (long) (60 * timeHour * 60 * 1000));
    }
}
