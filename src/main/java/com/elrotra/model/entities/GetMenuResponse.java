/*
 * Receives a store's menu as a list of categories read from the JSON key Categories.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMenuResponse {
    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * without the accessors; it is null when the key is missing.
     */
    @SerializedName("Categories")
    @Expose
    ArrayList<ProductCatForCategory> menuCategoryArrayList;

    public ArrayList<ProductCatForCategory> getMenuCategoryArrayList() {
        return menuCategoryArrayList;
    }

    public void setMenuCategoryArrayList(ArrayList<ProductCatForCategory> menuCategoryArrayList) {
        this.menuCategoryArrayList = menuCategoryArrayList;
    }
}
