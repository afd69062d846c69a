package app.api.request;

import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Return status api impl.
 */
public class ReturnStatusApiImpl implements ReturnStatusApi {

    private RestRequests service;

    /**
     * Instantiates a new Return status api impl.
     *
     * @param eventBus the event bus
     */
    public ReturnStatusApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

    /**
     * Same request type and client type as OrderReturnApiImpl.getReturnStatus. This class holds
     * only that call.
     */
    public void getReturnStatus(GetReturnStatusRequest getReturnStatusRequest) {
        com.google.gson.JsonObject jModel = getReturnStatusRequest.toEncryptedJson(getReturnStatusRequest);
        service.getReturnStatus(jModel);
    }
}
