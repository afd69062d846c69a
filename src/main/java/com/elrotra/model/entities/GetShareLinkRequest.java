/*
 * Builds a share link request: a link type, a target id, a branch id and an app id. The fields go
 * out through the APIEncryptor base under their capitalised JSON keys.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShareLinkRequest extends APIEncryptor<GetShareLinkRequest> {
  /**
   * The int fields are primitives, so any that are never set are sent as 0 rather than left out of
   * the JSON.
   */
  @SerializedName("ShareLinkType")
  @Expose
  private int    shareLinkType;
  /**
   * This field is serialized under the plain key Id, not under its Java name.
   */
  @SerializedName("Id")
  @Expose
  private int    respectiveId;
  @SerializedName("BranchId")
  @Expose
  private int    branchId;
  @SerializedName("AppId")
  @Expose
  private String appId;

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setBranchId(int branchId) {
    this.branchId = branchId;
  }

  public void setRespectiveId(int respectiveId) {
    this.respectiveId = respectiveId;
  }

  public void setShareLinkType(int shareLinkType) {
    this.shareLinkType = shareLinkType;
  }
}
