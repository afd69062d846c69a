/*
 * Asks for statistics for one store, one page at a time, through the APIEncryptor base. Callers
 * set the store id, page index and page size before the request is sent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStatasticsRequest extends APIEncryptor<GetStatasticsRequest> {
  @SerializedName("StoreId")
  @Expose
  private int storeId;
  /**
   * Nothing here checks the paging values, so 0 or negative numbers are passed through unchanged.
   */
  @SerializedName("PageIndex")
  @Expose
  private int pageIndex;
  @SerializedName("PageSize")
  @Expose
  private int pageSize;

  public int getPageIndex() {
    return pageIndex;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getStoreId() {
    return storeId;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }
}
