package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entity class that holds the Banners information. Banners contain the <b>BannerImage url</b> and the
 * <b>ID of the Product</b> to which the banner refers.
 */
public class Banners {

    /**
     * The getters and setters only copy values. bannerImage is filled from the Image key.
     */
    public String getBannerImage() {

        return bannerImage;
    }

    /**
     * Returns 0 when the ProductId key is absent from the JSON.
     */
    public int getProductId() {

        return productId;
    }

    public void setBannerImage(String bannerImage) {

        this.bannerImage = bannerImage;
    }

    public void setProductId(int productId) {

        this.productId = productId;
    }

    /**
     * A url for the banner image
     */
    @Expose
    @SerializedName("Image")
    private String bannerImage;

    /**
     * Id of the product for which the banner image refers to
     */
    @Expose
    @SerializedName("ProductId")
    private int productId;
}
