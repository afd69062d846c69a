/*
 * Builds a Retrofit client against AddressConfig.ADDRESS_BASE_URL and sends the address XML
 * request through it. getAddress2 enqueues the call with an AddressXmlCallback that holds this
 * client. That callback reads retryCount and eventBus from here to decide on retries and to post
 * results.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.utils.AddressConfig;

import de.greenrobot.event.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    static final String TAG = "b";
    /**
     * Package-private so AddressXmlCallback can raise it; it starts at 0 for each new client.
     */
    int retryCount = 0;
    EventBus eventBus = ModelApp.getEventBus();
    private M1RestApis api;

    public RestClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        Logger.info(TAG, "ADDRESS_BASE_URL: " + AddressConfig.ADDRESS_BASE_URL);
        // Retrofit rejects a base URL that does not end in "/", hence the appended slash.
        // Converter factories are tried in the order added, so ResponseConverterFactory gets the
        // first chance at each type before Gson.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(AddressConfig.ADDRESS_BASE_URL + "/")
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(ModelApp.buildGson()))
                .client(new OkHttpClient());

        Retrofit client = retrofit.build();
        api = client.create(M1RestApis.class);
    }

    public void getAddress2() {
        Logger.info(TAG, "getAddress()");
        Logger.info(TAG, "ADDRESS_BASE_URL: " + AddressConfig.ADDRESS_BASE_URL);
        // The same base URL is passed again as the call's argument, and the call object is kept so
        // the callback can clone it for retries.
        Call call = api.getAddressXml(AddressConfig.ADDRESS_BASE_URL);
        Logger.info(TAG, "maxCount: " + retryCount);
        //noinspection unchecked
        call.enqueue(new AddressXmlCallback(this, call));
    }

}
