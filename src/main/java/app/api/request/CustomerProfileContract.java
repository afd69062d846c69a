/*
 * Request API for a customer profile: reading takes one request, and updating takes the request
 * plus six image URIs for the profile photo, identity proofs, licence and passport.
 */
package app.api.request;

import android.net.Uri;

import app.api.base.core.ApiContract;

import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;

public interface CustomerProfileContract extends ApiContract {
    void getCustomerInfo(GetCustomerInfoRequest request);

    void updateCustomerInfo(UpdateCustomerInfoRequest request, Uri profileUri, Uri idProofFront, Uri idProofBack,
                            Uri licenseFront, Uri licenseBack, Uri passportUri);
}
