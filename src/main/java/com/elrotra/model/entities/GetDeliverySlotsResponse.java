/*
 * Receives the slot dates for a branch from the JSON key SlotDateList.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDeliverySlotsResponse {

    /**
     * Starts as null, so getSlotDateList returns null rather than an empty list when the key is
     * absent; check it before iterating.
     */
    @SerializedName("SlotDateList")
    @Expose
    private ArrayList<SlotDateList> slotDateList = null;

    public ArrayList<SlotDateList> getSlotDateList() {
        return slotDateList;
    }

    public void setSlotDateList(ArrayList<SlotDateList> slotDateList) {
        this.slotDateList = slotDateList;
    }

}
