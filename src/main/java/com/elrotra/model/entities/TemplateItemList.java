/*
 * Gson-mapped section of a template: a header title, its list of SingleItemModel items, and
 * integer display and entity type codes from the server. The type field has no JSON key, so it
 * stays 0 after parsing until setType is called.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TemplateItemList {

    /**
     * Holds the items under the TemplateItemDatas key; it is null rather than empty when that key
     * is missing from the JSON.
     */
    @SerializedName("TemplateItemDatas")
    @Expose
    private ArrayList<SingleItemModel> allItemsInSection;

    @SerializedName("ItemTitle")
    @Expose
    private String headerTitle;

    @SerializedName("DisplayType")
    @Expose
    private int displayType;

    @SerializedName("EntityType")
    @Expose
    private int entityType;

    private int type;

    /**
     * No-argument constructor gives Gson a direct way to create instances.
     */
    public TemplateItemList() {
    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getEntityType() {
        return entityType;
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

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
