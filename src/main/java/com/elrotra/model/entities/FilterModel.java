/*
 * Groups a category name with its list of FilterSubModel options; the list starts empty and
 * getFilterSubModels returns the list itself, so callers can add options in place.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter model class
 */

public class FilterModel {

    private String categoryName;

    private List<FilterSubModel> filterSubModels = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public List<FilterSubModel> getFilterSubModels() {
        return filterSubModels;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFilterSubModels(List<FilterSubModel> filterSubModels) {
        this.filterSubModels = filterSubModels;
    }
}
