/*
 * Returns the string for a resource id, resolved through the application instance.
 */
package com.elrotra.mone.chat.utils;

import com.elrotra.mone.MoneApp;

public class ResourceUtils {

    public static String getLocalizedString(int resId) {
        return MoneApp.getInstance().getString(resId);
    }
}
