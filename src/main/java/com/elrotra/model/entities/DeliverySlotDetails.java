/*
 * Holds one delivery time slot as two Strings, FromTime and ToTime, read by Gson as given; nothing
 * here parses them or checks that the start comes before the end.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *Delivery Slot Details
 */

public class DeliverySlotDetails {

    @Expose
    @SerializedName("FromTime")
    private String fromTime;

    @Expose
    @SerializedName("ToTime")
    private String toTime;

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
