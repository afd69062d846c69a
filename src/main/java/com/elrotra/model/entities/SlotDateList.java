/*
 * Holds one slot date, kept as a string, and the list of timings offered on that date; Gson reads
 * both.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotDateList {
    @SerializedName("SlotDate")
    @Expose
    private String slotDate;
    @SerializedName("TimmingList")
    @Expose
    private ArrayList<TimmingList> timmingList = null;

    public String getSlotDate() {
        return slotDate;
    }

    public ArrayList<TimmingList> getTimmingList() {
        return timmingList;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public void setTimmingList(ArrayList<TimmingList> timmingList) {
        this.timmingList = timmingList;
    }
}
