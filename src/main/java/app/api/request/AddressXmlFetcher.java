package app.api.request;

import com.elrotra.model.rest.RestClient;

/**
 * Fetches the start-up XML; the reply is posted as AddressXmlResponse.
 */
public class AddressXmlFetcher {
    private RestClient service = new RestClient();

    public void fetch() {
        service.getAddress2();
    }
}
