/*
 * Holds one menu category: its id, its name, and the id of its parent category. All three are
 * filled from JSON keys or set by callers.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuCategory {
  @SerializedName ("CategoryId")
  @Expose
  private int categoryId;
  @SerializedName ("CategoryName")
  @Expose
  private String categoryName;
  /**
   * This value refers to another category's categoryId. A missing ParentCategoryId key leaves it
   * at 0.
   */
  @SerializedName ("ParentCategoryId")
  @Expose
  private int parentCategoryId;

  public int getCategoryId () {
    return categoryId;
  }

  public String getCategoryName () {
    return categoryName;
  }

  public int getParentCategoryId () {
    return parentCategoryId;
  }

  public void setCategoryId (int categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName (String categoryName) {
    this.categoryName = categoryName;
  }

  public void setParentCategoryId (int parentCategoryId) {
    this.parentCategoryId = parentCategoryId;
  }
}
