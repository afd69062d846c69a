/*
 * Fetches product listings and menus and updates the wishlist, sharing one RestRequests client
 * built from the given EventBus. Every request model is converted with its own toEncryptedJson
 * before the matching client call.
 */
package app.api.request;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

public class ProductListingApiImpl implements ProductListingApi{
    private RestRequests service;

    public ProductListingApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getProductListing(GetProductListingRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getProductListing(jModel);
    }

    /**
     * Follows the same getMenu path as MenuApiImpl and MenuItemApiImpl, but over this class's own
     * client.
     */
    public void getMenu(GetMenuRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getMenu(jModel);
    }

    public void addRemoveWishlist(AddRemoveWishlistRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.addRemoveToWishlist(jModel);
    }
}
