/*
 * Submits a rating and review by passing the request's toEncryptedJson JsonObject to rateAndReview
 * on a RestRequests client built from the given EventBus.
 */
package app.api.request;

import com.elrotra.model.entities.RateReviewRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

public class ReviewApiImpl implements ReviewApi {
    private RestRequests service;

    public ReviewApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void rateReview(RateReviewRequest rateReviewRequest) {
        com.google.gson.JsonObject jModel = rateReviewRequest.toEncryptedJson(rateReviewRequest);
        service.rateAndReview(jModel);
    }
}
