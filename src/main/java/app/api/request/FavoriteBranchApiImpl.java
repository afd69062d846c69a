/*
 * Lists and removes favorite branches through one RestRequests client built from the given
 * EventBus. Removal builds its BranchAsFavoriteRequest here from a customer id and a branch id,
 * while listing takes a prepared request. Both pass the toEncryptedJson JsonObject on to the
 * client.
 */
package app.api.request;

import com.elrotra.model.entities.BranchAsFavoriteRequest;
import com.elrotra.model.entities.GetFavoriteBranchesRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Favorite branch api.
 */
public class FavoriteBranchApiImpl implements FavoriteBranchApi {
    private RestRequests service;

    /**
     * Instantiates a new Favorite branch api.
     *
     * @param eventBus the event bus
     */
    public FavoriteBranchApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    /**
     * The ids are not range-checked; they are copied into the request as given.
     */
    public void removeFavoriteBranch(int customerId, int branchId) {
        BranchAsFavoriteRequest favoriteRequest = new BranchAsFavoriteRequest();
        favoriteRequest.setCustomerId(customerId);
        favoriteRequest.setBranchId(branchId);
        com.google.gson.JsonObject jModel = favoriteRequest.toEncryptedJson(favoriteRequest);
        service.removeBranchAsFavorite(jModel);

    }

    public void getFavoriteBranches(GetFavoriteBranchesRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getFavouriteBranchList(jModel);
    }
}
