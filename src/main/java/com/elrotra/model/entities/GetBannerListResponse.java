/*
 * Response holding a product list display type and a list of BannersList items read from the JSON
 * key Banners.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBannerListResponse
{
    @Expose
    @SerializedName("ProductListDisplayType")
    private int productListDisplayType;

    @Expose
    @SerializedName("Banners")
    private ArrayList<BannersList> banners;


    public int getProductListDisplayType() {
        return productListDisplayType;
    }

    /**
     * Returns the stored Banners list itself, not a copy, and null when the JSON had no Banners
     * key; the accessor names differ from the field name.
     */
    public ArrayList<BannersList> getmCatagoryBanners() {
        return banners;
    }

    public void setProductListDisplayType(int productListDisplayType)
    {
        this.productListDisplayType = productListDisplayType;
    }

    public void setmCatagoryBanners(ArrayList<BannersList> mCatagoryBanners)
    {
        this.banners = mCatagoryBanners;
    }
}
