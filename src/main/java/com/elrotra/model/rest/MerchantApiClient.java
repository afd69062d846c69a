/*
 * Starts merchant-side API requests: each public method hands its JsonObject body to the matching
 * method of the inherited api, enqueues the resulting Retrofit call and attaches a callback that
 * owns the reply. Requests are sent asynchronously, so the methods return at once, and results
 * arrive later through the callbacks, which in the cases shown post them on the inherited eventBus
 * as the response type, ApiError or HttpError. The client keeps no per-request state of its own
 * between calls.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class MerchantApiClient extends RestClient2
{
    /**
     * Passes the bus to RestClient2, whose eventBus field the callbacks post to.
     */
    public MerchantApiClient(EventBus eventBus)
    {
        super(eventBus);
    }

    /**
     * Relies on RestClient2's no-argument constructor to set up eventBus and api; the callbacks
     * created by the request methods read owner.eventBus when a reply arrives.
     */
    public MerchantApiClient()
    {
    }

    /**
     * Make Api call  updateContact
     *
     * @param updateContactRequest
     */

    public void updateContact(JsonObject updateContactRequest)
    {
        // The JsonObject goes to the api method as is; UpdateContactCallback posts
        // UpdateContactResponse, ApiError or HttpError on the bus.
        Call<BaseResponse<UpdateContactResponse>> walletDashboardResponseCall = api.updateContact(updateContactRequest);
        walletDashboardResponseCall.enqueue(new UpdateContactCallback(this));
    }

    /**
     * Make Api call  MerchantChangeOrderStatus
     *
     * @param changeOrderStatus
     */

    public void merchantChangeOrderStatus(JsonObject changeOrderStatus)
    {
        // MerchantCancelOrderCallback handles the reply.
        Call<BaseResponse<MerchantCancelOrderResponse>> walletDashboardResponseCall = api.MerchantChangeOrderStatus(changeOrderStatus);
        walletDashboardResponseCall.enqueue(new MerchantCancelOrderCallback(this));
    }

    /**
     * Make Api call  AddEditRating
     *
     * @param addEditRatingRequest
     */

    public void addEditRating(JsonObject addEditRatingRequest)
    {
        // AddEditRatingCallback receives the reply and posts AddRatingResponse on status 100.
        Call<BaseResponse<AddRatingResponse>> walletDashboardResponseCall = api.addEditRating(addEditRatingRequest);
        walletDashboardResponseCall.enqueue(new AddEditRatingCallback(this));
    }

    /**
     * Make Api call  checkEligibility
     *
     * @param checkEligibilityRequest
     */

    public void checkEligibility(JsonObject checkEligibilityRequest)
    {
        // Answers as CheckEligibilityResponse, ApiError or HttpError on the bus via
        // CheckEligibilityCallback.
        Call<BaseResponse<CheckEligibilityResponse>> walletDashboardResponseCall = api.checkEligibility(checkEligibilityRequest);
        walletDashboardResponseCall.enqueue(new CheckEligibilityCallback(this));
    }

    /**
     * Make Api call  getContactList
     *
     * @param contactListRequest
     */

    public void getContactList(JsonObject contactListRequest)
    {
        // ContactListCallback posts ContactResponse on success; like the other callbacks shown
        // here, it tags errors with 158.
        Call<BaseResponse<ContactResponse>> walletDashboardResponseCall = api.getContactList(contactListRequest);
        walletDashboardResponseCall.enqueue(new ContactListCallback(this));
    }

    /**
     * Make Api call  getCustomerList
     *
     * @param customerListRequest
     */

    public void getCustomerList(JsonObject customerListRequest)
    {
        Call<BaseResponse<CustomerResponse>> walletDashboardResponseCall = api.getCustomerList(customerListRequest);
        walletDashboardResponseCall.enqueue(new CustomerCallback(this));
    }

    /**
     * Make Api call  getDashboardDetails
     *
     * @param dashboardRequest
     */

    public void getDashboardDetails(JsonObject dashboardRequest)
    {
        Call<BaseResponse<GetDashboardResponse>> walletDashboardResponseCall = api.getDashboardDetails(dashboardRequest);
        walletDashboardResponseCall.enqueue(new DashboardCallback(this));
    }

    /**
     * Make Api call  getCancelReasonsForMerchant
     *
     * @param cancelReason
     */

    public void getCancelReasonsForMerchant(JsonObject cancelReason)
    {
        Call<BaseResponse<CancelReason>> walletDashboardResponseCall = api.
                getCancelReasonsForMerchant(cancelReason);
        walletDashboardResponseCall.enqueue(new CancelReasonCallback(this));
    }

    /**
     * Make Api call  getMerchantOrderDetail
     *
     * @param getMerchantOrderDetailRequest
     */

    public void getMerchantOrderDetail(JsonObject getMerchantOrderDetailRequest)
    {
        Call<BaseResponse<GetMerchantOrderDetailResponse>> walletDashboardResponseCall = api.getMerchantOrderDetail(getMerchantOrderDetailRequest);
        // MerchantOrderDetailCallback decodes GetMerchantOrderDetailResponse when the body status
        // is 100.
        walletDashboardResponseCall.enqueue(new MerchantOrderDetailCallback(this));
    }

    /**
     * Make Api call  getOrderInboxList
     *
     * @param orderInboxListRequest
     */

    public void getOrderInboxList(JsonObject orderInboxListRequest)
    {
        Call<BaseResponse<OrderInboxResponse>> walletDashboardResponseCall = api.getOrderInboxList(orderInboxListRequest);
        walletDashboardResponseCall.enqueue(new OrderInboxCallback(this));
    }

    /**
     * Make Api call  getStatastics
     *
     * @param statisticsRequest
     */

    public void getStatistics(JsonObject statisticsRequest)
    {
        // The api method is spelled getStatastics while this public method is getStatistics;
        // StatisticsCallback posts GetStatasticsResponse.
        Call<BaseResponse<GetStatasticsResponse>> walletDashboardResponseCall = api.getStatastics(statisticsRequest);
        walletDashboardResponseCall.enqueue(new StatisticsCallback(this));
    }

    /**
     * Make Api call  sendMessageToCustomer
     *
     * @param message
     */

    public void sendMessageToCustomer(JsonObject message)
    {
        // The reply is a BaseResponse<Boolean>, so SendMessageToCustomerCallback posts a Boolean,
        // the same event type SendRegistrationOtpCallback posts; a Boolean subscriber receives
        // both.
        Call<BaseResponse<Boolean>> walletDashboardResponseCall = api.sendMessageToCustomer(message);
        walletDashboardResponseCall.enqueue(new SendMessageToCustomerCallback(this));
    }
}
