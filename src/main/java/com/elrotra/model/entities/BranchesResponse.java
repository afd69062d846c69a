package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds branches and promotional images for one category within one area, city and country, with
 * the id and name of each.
 */
public class BranchesResponse {

    public int getAreaId() {

        return areaId;
    }

    public String getAreaName() {

        return areaName;
    }

    /**
     * The list itself is returned, not a copy, so changes made by the caller affect this response.
     */
    public List<Branch> getBranches() {

        return branches;
    }

    /**
     * Ids are 0 and names are null for any key the response omits.
     */
    public int getCategoryId() {

        return categoryId;
    }

    public String getCategoryName() {

        return categoryName;
    }

    public int getCityId() {

        return cityId;
    }

    public String getCityName() {

        return cityName;
    }

    public int getCountryId() {

        return countryId;
    }

    public String getCountryName() {

        return countryName;
    }

    /**
     * Returns the list filled from the PromotionalImages key, or null when that key is absent.
     */
    public List<PromotionalImages> getPromoStoreImages() {

        return promotionalImages;
    }

    /**
     * This is read as sent. Nothing here ties it to branches.size(), so the two can differ.
     */
    public int getTotalBranches() {

        return totalBranches;
    }

    /**
     * The id of the category for which the Stores are returned in the {@link #branches} and
     * {@link #promotionalImages} list.
     */
    @Expose
    @SerializedName("CategoryId")
    private int categoryId;

    /**
     * The name of the category for which the Stores are returned in the {@link #branches} and
     * {@link #promotionalImages} list.
     */
    @Expose
    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * The name of the city where {@link #cityId} is located.
     */
    @Expose
    @SerializedName("CityName")
    private String cityName;

    /**
     * The id of the city which contains the Stores which are returned in {@link #branches} and
     * {@link #promotionalImages} list.
     */
    @Expose
    @SerializedName("CityId")
    private int cityId;

    /**
     * The id of the country to which the {@link #cityId} belong.
     */
    @Expose
    @SerializedName("CountryId")
    private int countryId;

    /**
     * The name of the country where the {@link #countryId} is located.
     */
    @Expose
    @SerializedName("CountryName")
    private String countryName;

    /**
     * The total number of Branches returned in the {@link #branches} list.
     */
    @Expose
    @SerializedName("TotalBranches")
    private int totalBranches;

    /**
     * The id of the area of which the Stores are returned in the {@link #branches} and
     * {@link #promotionalImages} list.
     */
    @Expose
    @SerializedName("AreaId")
    private int areaId;

    /**
     * The name of the area of which the Stores are returned in the {@link #branches} and
     * {@link #promotionalImages} list.
     */
    @Expose
    @SerializedName("AreaName")
    private String areaName;

    /**
     * A list of {@link Branch} objects which includes the Stores under the searched categoryId in the
     * searched area
     *
     * @see Branch
     */
    @Expose
    @SerializedName("Branches")
    List<Branch> branches;

    /**
     * A list of {@link PromotionalImages} objects <br>
     *
     * @see PromotionalImages
     */
    @Expose
    @SerializedName("PromotionalImages")
    private List<PromotionalImages> promotionalImages;
}
