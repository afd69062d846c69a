package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Contains response properties for fetching about us details
 */

public class AboutUsResponse {

    /**
     * Every field stays null when its key is absent from the response.
     */
    @Expose
    @SerializedName("StoreName")
    private String storeName;

    @Expose
    @SerializedName("AboutStore")
    private String aboutStore;

    @Expose
    @SerializedName("TermsConditions")
    private String termsConditions;

    /**
     * Filled from the BranchInfo key, not from a key named after the field.
     */
    @Expose
    @SerializedName("BranchInfo")
    private ArrayList<StoreBranches> objStoreBranches;

    /**
     * Get information about business
     *
     * @return
     * A String with complete information about business
     */
    public String getAboutStore() {
        return aboutStore;
    }

    /**
     * Get list of branches of business
     *
     * @return
     * A ArrayList with StoreBranches
     */
    public ArrayList<StoreBranches> getObjStoreBranches() {
        // Returns the stored list itself, not a copy, so changes made by the caller show in this
        // response. May be null.
        return objStoreBranches;
    }

    /**
     * Get name of business
     *
     * @return
     * A String with business name
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * Get terms and conditions of business
     *
     * @return
     * A String with terms and conditions
     */
    public String getTermsConditions() {
        return termsConditions;
    }

    /**
     * Set information about business
     *
     * @param aboutStore information about business
     */
    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    /**
     * Set list of branches of business
     *
     * @param objStoreBranches ArrayList of StoreBranches class
     */
    public void setObjStoreBranches(ArrayList<StoreBranches> objStoreBranches) {
        // Keeps the given list by reference.
        this.objStoreBranches = objStoreBranches;
    }

    /**
     * Set name of business
     *
     * @param storeName business name
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Set terms and conditions of business
     *
     * @param termsConditions Terms and conditions
     */
    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    /**
     * Static, so an entry can exist without an enclosing AboutUsResponse.
     */
    public static class StoreBranches {
        /**
         * Like the other branch fields, each stays null when its key is missing.
         */
        @Expose
        @SerializedName("BranchId")
        private String branchId;

        @Expose
        @SerializedName("BranchName")
        private String branchName;

        @Expose
        @SerializedName("Address1")
        private String address1;

        @Expose
        @SerializedName("Address2")
        private String address2;

        @Expose
        @SerializedName("City")
        private String city;

        @Expose
        @SerializedName("State")
        private String state;

        @Expose
        @SerializedName("Country")
        private String country;

        @Expose
        @SerializedName("PostalCode")
        private String postalCode;

        /**
         * FromTime and ToTime are kept exactly as received; this class parses and checks no time
         * format.
         */
        @Expose
        @SerializedName("FromTime")
        private String fromTime;

        @Expose
        @SerializedName("ToTime")
        private String toTime;

        /**
         * ContactNumber and EmailId are stored as plain strings with no format check.
         */
        @Expose
        @SerializedName("ContactNumber")
        private String contactNumber;

        @Expose
        @SerializedName("EmailId")
        private String emailId;

        /**
         * Get first address line of business
         *
         * @return
         * A String with first address line
         */
        public String getAddress1() {
            return address1;
        }

        /**
         * Get second address line of business
         *
         * @return
         * A String with second address line
         */
        public String getAddress2() {
            return address2;
        }

        /**
         * Get number of business branch
         *
         * @return
         * A String with number of business branch
         */
        public String getBranchId() {
            // Returns the String form of the id; see the note on the field.
            return branchId;
        }

        /**
         * Get name of business branch
         *
         * @return
         * A String with name of business branch
         */
        public String getBranchName() {
            return branchName;
        }

        /**
         * Get city name
         *
         * @return
         * A String with city
         */
        public String getCity() {
            return city;
        }

        /**
         * Get contact number
         *
         * @return
         * A String with contact number
         */
        public String getContactNumber() {
            return contactNumber;
        }

        /**
         * Get country name
         *
         * @return
         * A String with country name
         */
        public String getCountry() {
            return country;
        }

        /**
         * Get email id of business
         *
         * @return
         * A String with email id
         */
        public String getEmailId() {
            return emailId;
        }

        /**
         * Get opening time of business
         *
         * @return
         * A String with business opening time
         */
        public String getFromTime() {
            return fromTime;
        }

        /**
         * Get postal code (zip code)
         *
         * @return
         * A String with postal code (zip code)
         */
        public String getPostalCode() {
            return postalCode;
        }

        /**
         * Get state name
         *
         * @return
         * A String with State name
         */
        public String getState() {
            return state;
        }

        /**
         * Get closing time of business
         *
         * @return
         * A String with business closing time
         */
        public String getToTime() {
            return toTime;
        }

        /**
         * Set first address line of business
         *
         * @param address1 first address line
         */
        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        /**
         * Set second address line of business
         *
         * @param address2 second address line
         */
        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        /**
         * Set number of business branch
         *
         * @param branchId business branch id
         */
        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        /**
         * Set name of business branch
         *
         * @param branchName business branch name
         */
        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        /**
         * Set city name
         *
         * @param city city name
         */
        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Set contact number
         *
         * @param contactNumber contact number
         */
        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        /**
         * Set country name
         *
         * @param country country name
         */
        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Set email id of business
         *
         * @param emailId email id
         */
        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        /**
         * Set opening time of business
         *
         * @param fromTime opening time
         */
        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        /**
         * Set postal code (zip code)
         *
         * @param postalCode postal code
         */
        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        /**
         * Set State name
         *
         * @param state State name
         */
        public void setState(String state) {
            this.state = state;
        }

        /**
         * Set closing time of business
         *
         * @param toTime closing time
         */
        public void setToTime(String toTime) {
            this.toTime = toTime;
        }
    }
}
