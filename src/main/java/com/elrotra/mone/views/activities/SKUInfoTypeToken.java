package com.elrotra.mone.views.activities;

import com.elrotra.model.entities.SKUList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps the generic type ArrayList<SKUList> available to Gson through getType().
 */
class SKUInfoTypeToken extends TypeToken<ArrayList<SKUList>> {
    final SKUInfoActivity activity;

    SKUInfoTypeToken(SKUInfoActivity activity) {
        this.activity = activity;
    }
}
