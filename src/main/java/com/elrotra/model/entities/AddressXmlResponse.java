package com.elrotra.model.entities;

/**
 * The start-up XML as fetched, posted on the event bus.
 */
public class AddressXmlResponse {
    private String mString;

    public String getmString() {
        return mString;
    }

    public void setmString(String mString) {
        this.mString = mString;
    }
}
