/*
 * Holds one location suggestion read through the APIDecryptor base: an area id, a city id, display
 * text and a HasStores flag. It has getters only, so Gson is the only thing that fills it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSuggestions extends APIDecryptor {
  @SerializedName("AreaId")
  @Expose
  private int areaId;
  @SerializedName("CityId")
  @Expose
  private int cityId;
  @SerializedName("Text")
  @Expose
  private String suggestionText;
  @SerializedName("HasStores")
  @Expose
  private boolean hasStores;

  /**
   * This reads the HasStores key and is false when the key is absent.
   */
  public boolean isHasStores() {
    return hasStores;
  }

  public int getAreaId() {
    return areaId;
  }

  public int getCityId() {
    return cityId;
  }

  public String getSuggestionText() {
    return suggestionText;
  }
}
