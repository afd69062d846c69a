/*
 * Helpers that let subclasses turn an encrypted response string into objects. Non-empty text is
 * decrypted with CipherUtils and parsed by the @Expose-only Gson, either into one class or into a
 * list type taken from a TypeToken. Null or empty text yields null.
 */
package com.elrotra.model.entities;

import android.text.TextUtils;

import com.elrotra.model.ModelApp;
import com.elrotra.model.utils.CipherUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for decryption of API response
 */

public class APIDecryptor {
    protected <T> T decryptObject(String decryptText, Class<T> clazz) {
        if (!TextUtils.isEmpty(decryptText)) {
            Gson gson = ModelApp.buildGson();
            return gson.fromJson(CipherUtils.decrypt(decryptText), clazz);
        }
        return null;
    }

    protected <T> List<T> decryptList(String decryptText, TypeToken<ArrayList<T>> clazz) {
        if (!TextUtils.isEmpty(decryptText)) {
            Gson gson = ModelApp.buildGson();

            // Collection list
            return gson.fromJson(CipherUtils.decrypt(decryptText), clazz.getType());
        }
        return null;
    }
}
