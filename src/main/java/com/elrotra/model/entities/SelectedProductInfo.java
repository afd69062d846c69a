/*
 * Records one product the user has chosen, with its quantity, its price and the group attributes
 * picked for it, each attribute held as an inner SelectedProductGroupAttr. The running total lives
 * in totalForProduct. The constructor seeds it as price times quantity, and setQuantity recomputes
 * it by refreshing each attribute's total and then adding price times the new quantity. Annotated
 * fields map to capitalized JSON keys. Two products are equal when their ids match and their
 * attribute lists pass the containment check in equals.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectedProductInfo implements Serializable {

    /**
     * Carries no Gson annotations and starts false; it changes only through setMisVisible.
     */
    private boolean misVisible = false;
    @SerializedName("ProductId")
    @Expose
    private int productId;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("Quantity")
    @Expose
    private int quantity=0;
    @SerializedName("Price")
    @Expose
    private double price;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("OrderAttributeInfo")
    @Expose
    private ArrayList<SelectedProductGroupAttr> malSelectedProductGroupAttrs = new ArrayList<SelectedProductGroupAttr>();
    @SerializedName("SKUName")
    @Expose
    private String SKUName;
    @SerializedName("SKUId")
    @Expose
    private int SKUId;
    @SerializedName("Tax")
    @Expose
    private double Tax;
    @SerializedName("HaveSKU")
    @Expose
    private boolean HaveSKU;

    /**
     * Stock, the out-of-stock permission, the image and the total carry no Gson annotations; the
     * constructor or the setters fill them.
     */
    private boolean AllowOutOfStock;
    private int Stock;

    private String productImage;

    private double totalForProduct;

    public SelectedProductInfo(String currency, double price, int productId, String productName, int quantity, String productImage) {
        this.currency = currency;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        // No attributes exist yet, so the plain product total is the whole total; for example,
        // price 50 and quantity 3 give 150.
        this.totalForProduct = price * quantity;
        this.productImage = productImage;
    }

    public boolean getHaveSKU() {
        return HaveSKU;
    }

    public boolean getMisVisible() {
        return misVisible;
    }



    @Override
    public boolean equals(Object o)
    {
        // Equality starts from the product id alone; the attribute check below can only turn a
        // match into a mismatch, never the reverse.
        if(!(o instanceof SelectedProductInfo))
        {
            return false;
        }
        else
        {
            boolean flag = false;
            SelectedProductInfo anotherProductInfo = (SelectedProductInfo)o;

            if(this.productId == anotherProductInfo.productId)
            {
                flag = true;
            }

            // Runs only when both lists are non-null. The longer list is walked, or the other
            // product's list when the sizes are equal, and any attribute in it that is missing
            // from the other list clears the flag. Membership uses
            // SelectedProductGroupAttr.equals. Example: the ids are equal, this product has {A}
            // and the other has {A, B}; B is not in this list, so the result is false.
            if((this.getMalSelectedProductGroupAttrs() != null && anotherProductInfo.getMalSelectedProductGroupAttrs() != null))
            {
                if(this.getMalSelectedProductGroupAttrs().size() <= (anotherProductInfo.getMalSelectedProductGroupAttrs().size()))
                {
                    for(int i=0;i < (anotherProductInfo.getMalSelectedProductGroupAttrs().size());i++)
                    {
                        if(!this.getMalSelectedProductGroupAttrs().contains(anotherProductInfo.getMalSelectedProductGroupAttrs().get(i)))
                        { flag = false;}
                    }
                }
                else if((this.getMalSelectedProductGroupAttrs() != null && anotherProductInfo.getMalSelectedProductGroupAttrs() != null))
                {
                    for(int i=0;i < (getMalSelectedProductGroupAttrs().size());i++)
                    {
                        if(!anotherProductInfo.getMalSelectedProductGroupAttrs().contains(this.getMalSelectedProductGroupAttrs().get(i)))
                        { flag = false;}
                    }
                }
            }

            return  flag;
        }
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<SelectedProductGroupAttr> getMalSelectedProductGroupAttrs() {
        return malSelectedProductGroupAttrs;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSKUId() {
        return SKUId;
    }
    public String getSKUName() {
        return SKUName;
    }

    public int getStock() {
        return Stock;
    }

    public double getTax() {
        return Tax;
    }

    public double getTotalForProduct() {
        return totalForProduct;
    }

    public void setAllowOutOfStock(boolean allowOutOfStock) {
        AllowOutOfStock = allowOutOfStock;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHaveSKU(boolean haveSKU) {
        HaveSKU = haveSKU;
    }

    public void setMalSelectedProductGroupAttrs(ArrayList<SelectedProductGroupAttr> malSelectedProductGroupAttrs) {
        this.malSelectedProductGroupAttrs = malSelectedProductGroupAttrs;
    }

    public void setMisVisible(boolean misVisible) {
        this.misVisible = misVisible;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // Passes price times the new quantity as the base amount; setTotalForProduct adds the
        // attribute totals to it.
        setTotalForProduct(price * quantity);
    }

    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    public void setSKUName(String SKUName) {
        this.SKUName = SKUName;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    /**
     * Treats the argument as the base product amount. It zeroes the total, refreshes each
     * attribute's total as that attribute's own Quantity times its price, sums those totals, then
     * adds the argument. Example: a base of 200 and one attribute with price 10 and Quantity 3
     * give 30 + 200 = 230.
     */
    public void setTotalForProduct(double totalForProduct) {

        this.totalForProduct = 0;
        for (int j = 0; j < malSelectedProductGroupAttrs.size(); j++) {
            malSelectedProductGroupAttrs.get(j).updateTotalForAttr();
            this.totalForProduct += malSelectedProductGroupAttrs.get(j).getTotalForAttr();
        }
        this.totalForProduct += totalForProduct;
    }

    /**
     * A non-static inner class, so each instance must be created from an enclosing
     * SelectedProductInfo, whose quantity the constructor reads.
     */
    public class SelectedProductGroupAttr implements Serializable {
        @SerializedName("ProductGroupId")
        @Expose
        private int productGroupId;
        @SerializedName("ProductGroupAttrId")
        @Expose
        private int productGroupAttrId;
        @SerializedName("Price")
        @Expose
        private double price;
        @SerializedName("IsMultiSelect")
        @Expose
        private boolean isMultiSelect;
        @SerializedName("ProductGroupAttrName")
        @Expose
        private String attributeName;
        @SerializedName("ProductGroupName")
        @Expose
        private String productGroupName;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;

        /**
         * Replaced by updateTotalForAttr with the attribute's own Quantity times its price.
         */
        private double totalForAttr;

        public SelectedProductGroupAttr(boolean isMultiSelect, int productGroupId, String productGroupName, String attributeName, double price, int productGroupAttrId, int quantity) {
            this.isMultiSelect = isMultiSelect;
            this.productGroupId = productGroupId;
            this.attributeName = attributeName;
            this.price = Double.valueOf(price);
            this.productGroupAttrId = productGroupAttrId;
            // initial total uses the enclosing product's quantity
            this.totalForAttr = this.price * SelectedProductInfo.this.quantity;
            this.productGroupName = productGroupName;
            this.Quantity = quantity;
        }

        /**
         * setTotalForProduct calls this for each attribute. Until then totalForAttr keeps its
         * constructor value, so a later setPrice or setQuantity on the attribute shows in the
         * totals only after the next product recalculation.
         */
        public void updateTotalForAttr() {
            this.totalForAttr = Quantity * price;
        }

        @Override
        public boolean equals(Object o) {
            // Compares only the group id and the attribute id and ignores price, quantity and
            // names; the contains checks in the outer equals rely on this.
            if (!(o instanceof SelectedProductGroupAttr)) {
                return false;
            } else if (this.productGroupId == ((SelectedProductGroupAttr) o).productGroupId && this.productGroupAttrId == ((SelectedProductGroupAttr) o).productGroupAttrId) {
                return true;
            }

            return false;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public boolean getIsMultiSelect() {
            return isMultiSelect;
        }

        public double getPrice() {
            return price;
        }

        public int getProductGroupAttrId() {
            return productGroupAttrId;
        }

        public int getProductGroupId() {
            return productGroupId;
        }

        public String getProductGroupName() {
            return productGroupName;
        }

        public int getQuantity() {
            return Quantity;
        }

        public double getTotalForAttr() {
            return totalForAttr;
        }

        public void setIsMultiSelect(boolean isMultiSelect) {
            this.isMultiSelect = isMultiSelect;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductGroupId(int productGroupId) {
            this.productGroupId = productGroupId;
        }

        public void setQuantity(int quantity) {
            this.Quantity = quantity;
        }
    }

    public boolean getAllowOutOfStock() {
        return AllowOutOfStock;
    }
}
