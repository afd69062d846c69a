/*
 * Turns the delivery-address reply for RestClient2 into one event on its bus. On HTTP 200 with
 * body status 100, the payload is read as a list through DeliveryAddressListType and wrapped in a
 * new GetAllDeliveryAddressResponse before posting. Other body statuses post an ApiError, and
 * other HTTP codes, or 0 on a transport failure, post an HttpError; both are tagged 133.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.HttpError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeliveryAddressCallback implements Callback<BaseResponse<DeliveryAddressInfo>> {
    final RestClient2 service;

    DeliveryAddressCallback(RestClient2 service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponse<DeliveryAddressInfo>> call, Throwable t) {
        service.eventBus.post(new HttpError(0, 133));
    }

    @Override
    public void onResponse(Call<BaseResponse<DeliveryAddressInfo>> call, Response<BaseResponse<DeliveryAddressInfo>> response) {
        if (response.code() == 200) {
            BaseResponse<DeliveryAddressInfo> baseResponse = response.body();
            if (baseResponse.getStatus() == 100) {
                // DeliveryAddressListType is a Gson TypeToken for ArrayList<DeliveryAddressInfo>,
                // which keeps the element type that a plain class literal would lose to erasure.
                List<DeliveryAddressInfo> deliveryAddressList = baseResponse.getBodyList(new DeliveryAddressListType(this));
                GetAllDeliveryAddressResponse getAllDeliveryAddressResponse = new GetAllDeliveryAddressResponse();
                getAllDeliveryAddressResponse.setDeliveryAddressList(deliveryAddressList);
                service.eventBus.post(getAllDeliveryAddressResponse);
            } else {
                // Errors carry 133, with the first error-list entry (or "") as the message.
                service.eventBus.post(new ApiError(baseResponse.getStatus(), 133, baseResponse.getErrorMessage())); }
        } else {
            service.eventBus.post(new HttpError(response.code(), 133));
        }
    }
}
