package com.elrotra.mone;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.AppConfig;
import com.elrotra.model.utils.CipherUtils;

/**
 * Values are fixed once, when this class is first loaded, from AppConfig.environment, and the
 * Logger flags change only at that first load.
 */
public class ServerConfig extends AppConfig {
    public static String apiVersion;
    public static String environment;
    public static String firebaseUrl;
    public static int STORE_ID;

    // Values for the selected server; logging is off for all of them
    static {
        // Every case sets the same apiVersion, firebaseUrl and STORE_ID of 0. Only environment
        // differs: "live" for the default case, "sandbox" otherwise. apiVersion is kept encrypted.
        switch (AppConfig.environment) {
            case AWSSTARG:
                apiVersion = CipherUtils.encrypt("52.0");
                environment = "sandbox";
                firebaseUrl = "https://store-release.example";
                STORE_ID = 0;
                Logger.logEnabled = false;
                Logger.infoEnabled = false;
                Logger.debugEnabled = false;
                break;
            case STAGING:
                apiVersion = CipherUtils.encrypt("52.0");
                environment = "sandbox";
                firebaseUrl = "https://store-release.example";
                STORE_ID = 0;
                Logger.logEnabled = false;
                Logger.infoEnabled = false;
                Logger.debugEnabled = false;
                break;
            case M11:
                apiVersion = CipherUtils.encrypt("52.0");
                environment = "sandbox";
                firebaseUrl = "https://store-release.example";
                STORE_ID = 0;
                Logger.logEnabled = false;
                Logger.infoEnabled = false;
                Logger.debugEnabled = false;
                break;
            default:
                apiVersion = CipherUtils.encrypt("52.0");
                environment = "live";
                firebaseUrl = "https://store-release.example";
                STORE_ID = 0;
                Logger.logEnabled = false;
                Logger.infoEnabled = false;
                Logger.debugEnabled = false;
                break;
        }
    }
}
