/*
 * Sends only a store id, under the lowercase JSON key storeId. It uses neither @Expose nor the
 * APIEncryptor base.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.SerializedName;

public class GetStoreNameRequest {
  @SerializedName(value = "storeId")
  private int storeId;

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }
}
