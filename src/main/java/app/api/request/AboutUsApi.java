/*
 * Wraps an AboutUsRequest into the JsonObject built by its toEncryptedJson and hands that to
 * getAboutUsDetails on a RestRequests client made with no event bus.
 */
package app.api.request;

import com.elrotra.model.entities.AboutUsRequest;
import com.elrotra.model.rest.RestRequests;

public class AboutUsApi implements BaseApi
{
    private RestRequests service;

    public AboutUsApi()
    {
        service =   new RestRequests();
    }

    public void getAboutUs( AboutUsRequest aboutUsRequest)
    {
        service.getAboutUsDetails(aboutUsRequest.toEncryptedJson(aboutUsRequest));

    }
}
