/*
 * Represents one banner as a SingleItemModel, taking its id, image url, type and name from the
 * JSON keys Id, Image, Type and Name. The type and name accessors override the parent's and read
 * this class's own bannerType2 and name2 fields.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entity class that holds the information of a single banner.
 */
public class BannersList extends SingleItemModel {
    public String getBannerImage() {
        return bannerImage;
    }

    /**
     * Because this overrides the parent, callers holding a SingleItemModel get the deserialized
     * Type value.
     */
    @Override
    public int getBannerType() {
        return bannerType2;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name2;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    @Override
    public void setBannerType(int bannerType) {
        this.bannerType2 = bannerType;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name2 = name;
    }

    /**
     * A url for the banner image
     */
    @Expose
    @SerializedName("Image")
    private String bannerImage;

    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("Type")
    private int bannerType2;
    @Expose
    @SerializedName("Name")
    private String name2;

}
