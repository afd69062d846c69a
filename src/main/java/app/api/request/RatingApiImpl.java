/*
 * Checks rating eligibility and adds or edits a rating through one MerchantApiClient. The client
 * is built with or without an EventBus, depending on which constructor is used.
 */
package app.api.request;

import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.CheckEligibilityRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

public class RatingApiImpl implements RatingApi{
    private MerchantApiClient service;
    private String tag = RatingApiImpl.class.getName();

    public RatingApiImpl() {
        service = new MerchantApiClient();
    }

    public RatingApiImpl(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

    /**
     * Nothing here ties the two calls together: addRating does not wait for or check an
     * eligibility result.
     */
    public void checkRatingEligibility(CheckEligibilityRequest checkEligibilityRequest) {
        com.google.gson.JsonObject jModel = checkEligibilityRequest.toEncryptedJson(checkEligibilityRequest);
        service.checkEligibility(jModel);
    }

    public void addRating(AddRatingRequest addRatingRequest) {
        com.google.gson.JsonObject jModel = addRatingRequest.toEncryptedJson(addRatingRequest);
        service.addEditRating(jModel);
    }
}
