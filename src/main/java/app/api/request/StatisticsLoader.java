/*
 * Requests merchant statistics through a MerchantApiClient built on the given EventBus, sending
 * the request model as its encrypted JSON.
 */
package app.api.request;

import com.elrotra.model.entities.GetStatasticsRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

public class StatisticsLoader {
    private MerchantApiClient service;

    public StatisticsLoader(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

    public void fetch(GetStatasticsRequest model) {
        service.getStatistics(model.toEncryptedJson(model));
    }
}
