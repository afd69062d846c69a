/*
 * Holds one selectable sub-category, with its id, image and name read by Gson from CategoryId,
 * CategoryImage and CategoryName, plus a selection flag.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterSubModel {

    @Expose
    @SerializedName("CategoryId")
    private int subCategoryId;

    @Expose
    @SerializedName("CategoryImage")
    private String subCategoryImage;

    @Expose
    @SerializedName("CategoryName")
    private String subCategoryName;

    private boolean selected;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryImage() {
        return subCategoryImage;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setMbIsSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryImage(String subCategoryImage) {
        this.subCategoryImage = subCategoryImage;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
}
