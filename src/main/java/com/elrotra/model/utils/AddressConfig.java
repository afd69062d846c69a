package com.elrotra.model.utils;

/**
 * Where the start-up XML is fetched: setting "mone.address.url" / MONE_ADDRESS_URL.
 */
public class AddressConfig {
    public static String ADDRESS_BASE_URL = System.getProperty("mone.address.url",
            System.getenv("MONE_ADDRESS_URL") != null ? System.getenv("MONE_ADDRESS_URL") : "http://localhost:8080/AddressConfig.xml");
}
