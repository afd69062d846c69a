/*
 * Fetches product info and updates wishlist entries through one RestRequests client made without
 * an event bus. Each request reaches the client as the JsonObject from its own toEncryptedJson.
 */
package app.api.request;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.rest.RestRequests;

public class ProductInfoApiImpl implements ProductInfoApi {
    private RestRequests service;

    public ProductInfoApiImpl() {
        service = new RestRequests();
    }

    public void getProductInfo(GetProductInfoRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getProductInfo(jModel);
    }

    /**
     * Always calls addRemoveToWishlist, so any add-or-remove choice lies in the request contents.
     */
    public void addRemoveWishlist(AddRemoveWishlistRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.addRemoveToWishlist(jModel);
    }
}
