package app.api.request;

import com.elrotra.model.rest.RestRequests;

import de.greenrobot.event.EventBus;

/**
 * The type Branch data api.
 */
public class BranchDataApiImpl implements BranchDataApi {
    /**
     * Holds only the client; this class defines no request methods.
     */
    private RestRequests service;

    /**
     * Instantiates a new Branch data api.
     *
     * @param eventBus the event bus
     */
    public BranchDataApiImpl(EventBus eventBus) {
        service = new RestRequests(eventBus);
    }

}
