/*
 * Groups the items of one section, which Gson reads from "TemplateItemDatas", together with a
 * header title and a type that are set only through setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectionDataModel {

    private String headerTitle;
    @SerializedName("TemplateItemDatas")
    @Expose
    private ArrayList<SingleItemModel> allItemsInSection = null;
    private int type;

    public SectionDataModel() {

    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getType() {
        return type;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
