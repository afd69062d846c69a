/*
 * Searches by passing the request's toEncryptedJson JsonObject to getSearchLocality on a final
 * RestRequests client made without an event bus.
 */
package app.api.request;

import com.elrotra.model.entities.SearchRequest;
import com.elrotra.model.rest.RestRequests;

public class SearchApiImpl implements SearchApi{
    final private RestRequests service;

    public SearchApiImpl() {
        service = new RestRequests();
    }

    public void search(SearchRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getSearchLocality(jModel);
    }
}
