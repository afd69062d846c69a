/*
 * Builds the body of an inquiry request: store, branch, customer, currency, note and total at the
 * top, then a list of InquiryDetail lines, each with its own list of InquiryGroupAttr options.
 * Lines and options are added one at a time after construction. Each computes its own local total
 * by parsing its string price and multiplying by the quantity. Those totals carry no @Expose, so a
 * Gson built to require @Expose leaves them out, while InquiryTotal is a string the caller sets.
 * The class extends APIEncryptor with its own type as the type argument.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceInquiryRequest extends APIEncryptor<PlaceInquiryRequest> {

    @SerializedName("BranchId")
    @Expose
    private int branchId;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    @SerializedName("CustomerNote")
    @Expose
    private String customerNote;
    @SerializedName("InquiryTotal")
    @Expose
    private String inquiryTotal;
    @SerializedName("StoreId")
    @Expose
    private int storeId;

    @SerializedName("InquiryDetails")
    @Expose
    private ArrayList<InquiryDetail> inquiryDetails;

    /**
     * Creating the list here means addInquiryDetail never meets a null list, and a request built
     * without lines sends an empty InquiryDetails array.
     */
    public PlaceInquiryRequest() {
        inquiryDetails = new ArrayList<>();
    }

    public void addInquiryDetail(InquiryDetail inquiryInfo) {
        inquiryDetails.add(inquiryInfo);
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setInquiryTotal(String inquiryTotal) {
        this.inquiryTotal = inquiryTotal;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public static class InquiryDetail {
        @SerializedName("HaveSKU")
        @Expose
        private boolean haveSKU;
        @SerializedName("SKUName")
        @Expose
        private String sKUName;
        @SerializedName("Price")
        @Expose
        private String price;
        @SerializedName("ProductId")
        @Expose
        private int productId;
        @SerializedName("ProductName")
        @Expose
        private String productName;
        @SerializedName("Quantity")
        @Expose
        private int quantity;
        private double totalForProduct;

        public double getTotalForProduct() {
            return totalForProduct;
        }

        public void setTotalForProduct(double totalForProduct) {
            this.totalForProduct = totalForProduct;
        }

        @SerializedName("SKUId")
        @Expose
        private int sKUId;

        @SerializedName("InquiryAttributeInfo")
        @Expose
        private ArrayList<InquiryGroupAttr> inquiryAttributeInfo;

        public void setHaveSKU(boolean haveSKU) {
            this.haveSKU = haveSKU;
        }

        /**
         * Replaces the option list with the caller's list object, which is then shared.
         * setQuantity iterates it, so it must not be null if the quantity is changed later.
         */
        public void setMalSelectedProductGroupAttrs(ArrayList<InquiryGroupAttr> inquiryAttributeInfo) {
            this.inquiryAttributeInfo = inquiryAttributeInfo;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Stores the new quantity and recomputes both the line total and every option's total from
         * their string prices. For example, quantity 2 with price "100" and one option priced "15"
         * gives 200.0 and 30.0; option totals are not added into totalForProduct. A null price
         * throws NullPointerException and a non-numeric one NumberFormatException, after quantity
         * has already been changed.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
            totalForProduct = Double.valueOf(price) * this.quantity;
            for (int i = 0; i < inquiryAttributeInfo.size(); i++) {
                inquiryAttributeInfo.get(i).setTotalForAttr(quantity * Double.valueOf(inquiryAttributeInfo.get(i).getPrice()));
            }
        }

        public void setSKUId(int SKUId) {
            this.sKUId = SKUId;
        }

        public void setSKUName(String SKUName) {
            this.sKUName = SKUName;
        }

        public String getProductName() {
            return productName;
        }

        public ArrayList<InquiryGroupAttr> getMalSelectedProductGroupAttrs() {
            return inquiryAttributeInfo;
        }

        public String getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSKUId() {
            return sKUId;
        }

        public String getSKUName() {
            return sKUName;
        }

        /**
         * Starts the option list empty before anything else so later adds and setQuantity have a
         * list to work on. The price is parsed at once, so it must be a numeric string.
         */
        public InquiryDetail(String price, int productId, int quantity) {
            this.inquiryAttributeInfo = new ArrayList<>();
            this.price = price;
            this.productId = productId;
            this.quantity = quantity;
            totalForProduct = Double.valueOf(price) * this.quantity;
        }

        /**
         * Only appends: the option keeps the total from its own constructor, and no line total is
         * updated until setQuantity runs.
         */
        public void addInquiryGroupAttr(InquiryGroupAttr groupAttr){
            inquiryAttributeInfo.add(groupAttr);
        }

        public static class InquiryGroupAttr {
            @SerializedName("ProductGroupName")
            @Expose
            private String productGroupName;
            @SerializedName("ProductGroupId")
            @Expose
            private int productGroupId;
            @SerializedName("Price")
            @Expose
            private String price;
            @SerializedName("ProductGroupAttrId")
            @Expose
            private int productGroupAttrId;
            @SerializedName("ProductGroupAttrName")
            @Expose
            private String productGroupAttrName;

            public double getTotalForAttr() {
                return totalForAttr;
            }

            private double totalForAttr;

            /**
             * Quantity is used only to compute totalForAttr and is not stored; for example price
             * "7.5" with quantity 4 gives 30.0. Group and option names stay null until their
             * setters are called.
             */
            public InquiryGroupAttr(int productGroupId, String Price, int productGroupAttrId, int quantity) {
                this.productGroupId = productGroupId;
                this.price = Price;
                this.productGroupAttrId = productGroupAttrId;
                totalForAttr = Double.valueOf(price) * quantity;
            }

            public String getPrice() {
                return price;
            }

            public String getProductGroupAttrName() {
                return productGroupAttrName;
            }

            public String getProductGroupName() {
                return productGroupName;
            }

            public void setProductGroupAttrName(String productGroupAttrName) {
                this.productGroupAttrName = productGroupAttrName;
            }

            public void setProductGroupName(String productGroupName) {
                this.productGroupName = productGroupName;
            }

            /**
             * Called by InquiryDetail.setQuantity to keep the option total in step with the line's
             * new quantity.
             */
            public void setTotalForAttr(double totalForAttr) {
                this.totalForAttr = totalForAttr;
            }
        }

    }

}
