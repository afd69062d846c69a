/*
 * Reports location suggestions on the dispatcher's event bus. On HTTP 200 with body status 100,
 * the payload is read as a list through a Gson TypeToken subclass, and that list is posted. All
 * other outcomes post an HttpError or ApiError tagged 157.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LocationSuggestions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LocationSuggestionsCallback implements Callback<BaseResponse<LocationSuggestions>> {
    final RestRequests dispatcher;

    LocationSuggestionsCallback(RestRequests dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call<BaseResponse<LocationSuggestions>> call, Throwable t) {
        // Status 0 is used because no HTTP response exists on this path.
        dispatcher.eventBus.post(new HttpError(0, 157));
    }

    @Override
    public void onResponse(Call<BaseResponse<LocationSuggestions>> call, Response<BaseResponse<LocationSuggestions>> response) {
        if (response.code() == 200) {
            BaseResponse<LocationSuggestions> baseResponse = response.body();
            if (100 == baseResponse.getStatus()) {
                // A TypeToken subclass keeps the generic ArrayList<LocationSuggestions> type,
                // which a plain class literal would lose to erasure.
                LocationSuggestionsListToken suggestionsListToken = new LocationSuggestionsListToken(this);
                // The posted object is the list from getBodyList, not a single
                // LocationSuggestions.
                dispatcher.eventBus.post(baseResponse.getBodyList(suggestionsListToken));
            } else {
                dispatcher.eventBus.post(new ApiError(baseResponse.getStatus(), 157, baseResponse.getErrorMessage()));
            }
        } else {
            // For example, HTTP 500 becomes HttpError(500, 157).
            dispatcher.eventBus.post(new HttpError(response.code(), 157));
        }
    }
}
