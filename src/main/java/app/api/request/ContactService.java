/*
 * Sends merchant contact requests through a MerchantApiClient built on the caller's EventBus. Each
 * method encodes its request model with toEncryptedJson and hands the text to one client call, and
 * the service keeps no state beyond that client.
 */
package app.api.request;

import com.elrotra.model.entities.ContactListRequest;
import com.elrotra.model.entities.FilterContactRequest;
import com.elrotra.model.entities.UpdateContactRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

public class ContactService {
    private MerchantApiClient service;

    /**
     * Each service instance creates its own client on the bus it is given.
     */
    public ContactService(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

    public void getContacts(ContactListRequest model) {
        service.getContactList(model.toEncryptedJson(model));
    }

    public void updateContact(UpdateContactRequest model) {
        service.updateContact(model.toEncryptedJson(model));
    }

    /**
     * Sends the notification to the contacts the request selects.
     */
    public void filterContacts(FilterContactRequest model) {
        service.sendMessageToCustomer(model.toEncryptedJson(model));
    }
}
