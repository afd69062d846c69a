package com.elrotra.model.rest;

import com.elrotra.model.entities.LocationSuggestions;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type used to deserialize location suggestions.
class LocationSuggestionsListToken extends TypeToken<ArrayList<LocationSuggestions>> {
    final LocationSuggestionsCallback owner;

    /**
     * A subclass is needed so TypeToken can read ArrayList<LocationSuggestions> at runtime despite
     * erasure.
     */
    LocationSuggestionsListToken(LocationSuggestionsCallback owner) {
        this.owner = owner;
    }
}
