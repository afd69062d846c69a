package com.elrotra.model;

import com.elrotra.model.utils.CipherUtils;

/**
 * Store app configuration
 */

public class AppConfig {

    /**
     * Only LIVE is selected here; the other values need a code change and rebuild to take effect.
     */
    public enum SERVERS {AWSSTARG, STAGING, M11, LIVE};

    // Decrypted once when the class is loaded
    public static final String encryptedConfigValue = CipherUtils.decrypt("Jj+CXsnPJFQB88q65Udri/4X91tC56m4UY2Ol4qTf4797i/OeI2qhDdeJj5Lq149");
    /**
     * Fixed at build time; no runtime code in this class can change it.
     */
    public static final SERVERS environment = SERVERS.LIVE;


}
