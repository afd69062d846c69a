/*
 * Fetches a menu by passing the JsonObject from a GetMenuRequest's toEncryptedJson to getMenu on a
 * RestRequests client built from the given EventBus.
 */
package app.api.request;

import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

public class MenuItemApiImpl implements MenuItemApi{
    private RestRequests service;

    public MenuItemApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    public void getMenu(GetMenuRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.getMenu(jModel);
    }
}
