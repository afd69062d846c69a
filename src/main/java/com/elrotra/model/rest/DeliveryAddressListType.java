package com.elrotra.model.rest;

import com.elrotra.model.entities.DeliveryAddressInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token used to deserialize the list of delivery addresses
class DeliveryAddressListType extends TypeToken<ArrayList<DeliveryAddressInfo>> {
    final DeliveryAddressCallback owner;

    /**
     * Subclassing TypeToken keeps the ArrayList element type available to Gson at runtime despite
     * erasure.
     */
    DeliveryAddressListType(DeliveryAddressCallback owner) {
        this.owner = owner;
    }
}
