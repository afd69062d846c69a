/*
 * Wraps a request object as JSON under the single key RequestJSON, holding its
 * CipherUtils-encrypted @Expose-only serialisation, or for null the unencrypted JSON form of an
 * empty string.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.elrotra.model.utils.CipherUtils;
import com.google.gson.JsonObject;

/**
 * Base class for encryption of API request
 */

public class APIEncryptor<T> {

    public JsonObject toEncryptedJson(T obj) {
        JsonObject json = new JsonObject();
        if (obj == null) {
            json.addProperty("RequestJSON", ModelApp.buildGson().toJson(""));
        } else {
            json.addProperty("RequestJSON", CipherUtils.encrypt(ModelApp.buildGson().toJson(obj)));
        }


        return json;
    }
}
