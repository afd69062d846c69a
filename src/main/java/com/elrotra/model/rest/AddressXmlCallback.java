/*
 * Delivers the address XML reply to the app's event bus, with retries. A 200 reply's raw string
 * body is wrapped in an AddressXmlResponse and posted. A transport failure or any other status
 * resends a clone of the original call with this same callback, until the client's shared
 * retryCount reaches 3. At that point it posts HttpError(0, 129) instead.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.HttpError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressXmlCallback implements Callback<String> {
    /**
     * Owner of the retryCount and eventBus used below; the counter lives on the client, so every
     * callback the client creates moves the same count.
     */
    final RestClient client;
    /**
     * Cloned for each retry because a Retrofit call can run only once.
     */
    final Call originalCall;

    AddressXmlCallback(RestClient client, Call originalCall) {
        this.client = client;
        this.originalCall = originalCall;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // From a count of 0, the first and second failures give 1 and 2 and resend; the third
        // gives 3 and posts the error.
        client.retryCount++;
        // Retry the same request until the retry limit is reached
        if (client.retryCount < 3) {
            originalCall.clone().enqueue(this);
        } else {
            client.eventBus.post(new HttpError(0, 129));
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Successful replies raise the shared count too.
        client.retryCount++;
        Logger.info(RestClient.TAG, "onResponse response.code(): " + response.code());
        if (response.code() == 200) {
            String xmlData = response.body();
            Logger.info(RestClient.TAG, "getAddress response : " + xmlData);
            AddressXmlResponse addressXmlResponse = new AddressXmlResponse();
            addressXmlResponse.setmString(xmlData);
            client.eventBus.post(addressXmlResponse);
        } else {
            if (client.retryCount < 3) {
                originalCall.clone().enqueue(this);
            } else {
                client.eventBus.post(new HttpError(0, 129));
            }
        }
    }
}
