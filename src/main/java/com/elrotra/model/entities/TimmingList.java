/*
 * Gson-mapped time range whose FromTime and ToTime values are kept as the server's strings;
 * nothing here parses or orders them, and both may be null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimmingList {

    @SerializedName("FromTime")
    @Expose
    private String fromTime;

    @SerializedName("ToTime")
    @Expose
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
