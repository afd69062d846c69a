/*
 * Reads the store name from the lowercase key storename. It has no setter, so only deserialization
 * fills the value.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class GetStoreNameResponse {
  @SerializedName(value = "storename")
  private String storeName;

  public String getStoreName() {
    return storeName;
  }
}
