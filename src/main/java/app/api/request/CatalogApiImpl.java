/*
 * Bundles catalog, product listing, wishlist, favorite-branch, share-link and logout calls over
 * one RestRequests client built from the given EventBus. Callers either pass a ready request model
 * or, for the branch and share-link calls, plain ids from which the request is built here. In
 * every case the JsonObject from the request's toEncryptedJson is what reaches the client, and
 * every method is void.
 */
package app.api.request;

import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.BranchAsFavoriteRequest;
import com.elrotra.model.entities.GetCatalogProductsRequest;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetShareLinkRequest;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Catalog api.
 */
public class CatalogApiImpl implements CatalogApi {

    private RestRequests service;

    /**
     * Instantiates a new Catalog api.
     *
     * @param eventBus the event bus
     */
    public CatalogApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getCatalogProducts(GetCatalogProductsRequest catalogProductsRequest) {
        com.google.gson.JsonObject jModel = catalogProductsRequest.toEncryptedJson(catalogProductsRequest);
        service.getCatalogProducts(jModel);
    }

    /**
     * Builds the request from the two ids as given. There is no range check, so 0 or negative ids
     * are passed on unchanged.
     */
    public void addFavoriteBranch(int customerId, int branchId) {
        BranchAsFavoriteRequest favoriteRequest = new BranchAsFavoriteRequest();
        favoriteRequest.setCustomerId(customerId);
        favoriteRequest.setBranchId(branchId);
        com.google.gson.JsonObject jModel = favoriteRequest.toEncryptedJson(favoriteRequest);
        service.addBranchAsFavorite(jModel);
    }

    /**
     * Fills the same BranchAsFavoriteRequest shape as addFavoriteBranch but hands it to
     * removeBranchAsFavorite. The method reads no current favorite state before calling.
     */
    public void toggleFavoriteBranch(int customerId, int branchId) {
        BranchAsFavoriteRequest favoriteRequest = new BranchAsFavoriteRequest();
        favoriteRequest.setCustomerId(customerId);
        favoriteRequest.setBranchId(branchId);
        com.google.gson.JsonObject jModel = favoriteRequest.toEncryptedJson(favoriteRequest);
        service.removeBranchAsFavorite(jModel);
    }

    public void getShareLink(int branchId, String respectiveDescription) {
        // Uses the same guard as the other share-link builders: branchId must be above 0,
        // otherwise the method returns without building a request.
        if (branchId > 0) {
            GetShareLinkRequest shareLinkRequest = new GetShareLinkRequest();
            shareLinkRequest.setShareLinkType(1);
            shareLinkRequest.setRespectiveId(branchId);
            shareLinkRequest.setAppId(respectiveDescription);
            com.google.gson.JsonObject jModel = shareLinkRequest.toEncryptedJson(shareLinkRequest);
            service.getShareLink(jModel);
        }
    }

    public void getProductListing(GetProductListingRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getProductListing(jModel);
    }

    public void addRemoveWishlist(AddRemoveWishlistRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.addRemoveToWishlist(jModel);
    }

    public void logout(LogoutRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.logout(jModel);
    }
}
