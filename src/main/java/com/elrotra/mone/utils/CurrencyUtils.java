package com.elrotra.mone.utils;

import java.util.Currency;

/**
 * Turns an ISO 4217 currency code into its display symbol.
 */
public class CurrencyUtils {

    /**
     * "INR" gives "₹", "USD" gives "$". Null gives "", and a code that is not ISO 4217 is returned
     * as given.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode == null) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase()).getSymbol();
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
