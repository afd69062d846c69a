package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains request properties for add or remove wishlist
 */

public class AddRemoveWishlistRequest extends APIEncryptor<AddRemoveWishlistRequest> {

    /**
     * Fields left unset are sent as 0 or false.
     */
    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("SKUId")
    private int skuId;

    /**
     * IsAddToWishlist and IsRemoveAll are set independently; this class does not check how they
     * combine.
     */
    @Expose
    @SerializedName("IsAddToWishlist")
    private boolean isAddToWishlist;

    @Expose
    @SerializedName("IsRemoveAll")
    private boolean isRemoveAll;

    /**
     * Get customer id
     *
     * @return
     * A Integer with customer id
     */
    public int getCustomerId() {
        return customerId;
    }

    /**
     * Get true if product is added to wishlist else false
     *
     * @return
     * A Boolean with true of false
     */
    public boolean getIsAddToWishlist() {
        return isAddToWishlist;
    }

    /**
     * Get true if all product removed from wishlist else false
     *
     * @return
     * A Boolean with true of false
     */
    public boolean getIsRemoveAll() {
        return isRemoveAll;
    }

    /**
     * Get id of the product (unique id)
     *
     * @return
     * A Integer with product id
     */
    public int getSKUId() {
        return skuId;
    }

    /**
     * Set customer id
     *
     * @param customerId customer id
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Set information if product added to wishlist
     *
     * @param value true or false
     */
    public void setIsAddToWishlist(boolean value) {
        isAddToWishlist = value;
    }

    /**
     * Set information if user remove all product from wishlist
     *
     * @param value true or false
     */
    public void setIsRemoveAll(boolean value) {
        isRemoveAll = value;
    }

    /**
     * Set product id
     *
     * @param skuId product id
     */
    public void setSKUId(int skuId) {
        this.skuId = skuId;
    }
}
