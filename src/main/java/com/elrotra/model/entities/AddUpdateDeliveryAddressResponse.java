package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains response properties for add or update delivery address
 */

public class AddUpdateDeliveryAddressResponse {

    /**
     * Public fields as well as getters, so callers can bypass the getters.
     */
    @Expose
    @SerializedName("ServerAddressId")
    public String serverAddressId;

    @Expose
    @SerializedName("ClientAddressId")
    public String clientAddressId;

    /**
     * Defaults to false when the Status key is absent.
     */
    @Expose
    @SerializedName("Status")
    public boolean status;

    /**
     * Get True if delivery address was add or updated successfully
     *
     * @return True or False as Boolean
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * Get client address id of saved delivery address
     *
     * @return address Id on the client
     */
    public String getClientAddressId() {
        return clientAddressId;
    }

    /**
     * Get server address id of saved delivery address
     *
     * @return address Id on the server
     */
    public String getServerAddressId() {
        return serverAddressId;
    }
}
