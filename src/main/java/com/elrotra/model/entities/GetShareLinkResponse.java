/*
 * Receives the ShareUrl value of a share link reply. Unlike the request, it has no APIEncryptor
 * base.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShareLinkResponse {
  @SerializedName("ShareUrl")
  @Expose
  private String shareUrl;

  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }
}
