/*
 * Carries a logout request through the APIEncryptor base: a customer id, a device id and a token
 * id. It is write-only, with setters and no getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest extends APIEncryptor<LogoutRequest> {
  @SerializedName("CustomerId")
  @Expose
  private int customerId;
  @SerializedName("DeviceId")
  @Expose
  private String deviceId;
  @SerializedName("TokenId")
  @Expose
  private String tokenId;

  /**
   * An unset customer id is sent as 0, and unset device or token ids are null strings.
   */
  public void setCustomerId(int customerId) { this.customerId = customerId; }

  public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

  public void setTokenId(String tokenId) { this.tokenId = tokenId; }
}
