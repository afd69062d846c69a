package com.elrotra.model.rest;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.DashboardResponse;
import com.elrotra.model.entities.GetCustomerResponse;
import com.elrotra.model.entities.GetMerchantCancelReasonResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.MerchantOrderResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.google.gson.r;

import de.greenrobot.event.e;
import retrofit2.Call;

/**
 * Starts merchant-side requests. Each method enqueues one asynchronous call and gives it a new
 * callback bound to this client, which reports the outcome through owner.eventBus.c.
 */
public class MerchantApiClient extends RestClient2
{
    public MerchantApiClient(e eventBus)
    {
        super(eventBus);
    }

    public MerchantApiClient()
    {
    }

    /**
     * Make Api call  updateContact
     *
     * @param updateContactRequest
     */

    public void updateContact(r updateContactRequest)
    {
        // enqueue returns at once, and the result arrives later on the callback, not from this
        // method.
        Call<BaseResponse<UpdateContactResponse>> walletDashboardResponseCall = api.updateContact(updateContactRequest);
        walletDashboardResponseCall.enqueue(new UpdateContactCallback(this));
    }

    /**
     * Make Api call  MerchantChangeOrderStatus
     *
     * @param changeOrderStatus
     */

    public void merchantChangeOrderStatus(r changeOrderStatus)
    {
        // Order status changes reply with a Boolean body, and MerchantCancelOrderCallback handles
        // them.
        Call<BaseResponse<Boolean>> walletDashboardResponseCall = api.MerchantChangeOrderStatus(changeOrderStatus);
        walletDashboardResponseCall.enqueue(new MerchantCancelOrderCallback(this));
    }

    /**
     * Make Api call  AddEditRating
     *
     * @param addEditRatingRequest
     */

    public void addEditRating(r addEditRatingRequest)
    {
        // Each invocation needs a new Call, since a Retrofit Call can be enqueued only once.
        Call<BaseResponse<AddRatingResponse>> walletDashboardResponseCall = api.addEditRating(addEditRatingRequest);
        walletDashboardResponseCall.enqueue(new AddEditRatingCallback(this));
    }

    /**
     * Make Api call  checkEligibility
     *
     * @param checkEligibilityRequest
     */

    public void checkEligibility(r checkEligibilityRequest)
    {
        // Calls run independently, so two quick calls can complete in either order.
        Call<BaseResponse<CheckEligibilityResponse>> walletDashboardResponseCall = api.checkEligibility(checkEligibilityRequest);
        walletDashboardResponseCall.enqueue(new CheckEligibilityCallback(this));
    }

    /**
     * Make Api call  getContactList
     *
     * @param contactListRequest
     */

    public void getContactList(r contactListRequest)
    {
        // ContactListCallback reports every outcome of this call with the tag 158.
        Call<BaseResponse<ContactResponse>> walletDashboardResponseCall = api.getContactList(contactListRequest);
        walletDashboardResponseCall.enqueue(new ContactListCallback(this));
    }

    /**
     * Make Api call  getCustomerList
     *
     * @param customerListRequest
     */

    public void getCustomerList(r customerListRequest)
    {
        Call<BaseResponse<GetCustomerResponse>> walletDashboardResponseCall = api.getCustomerList(customerListRequest);
        walletDashboardResponseCall.enqueue(new CustomerCallback(this));
    }

    /**
     * Make Api call  getDashboardDetails
     *
     * @param dashboardRequest
     */

    public void getDashboardDetails(r dashboardRequest)
    {
        Call<BaseResponse<DashboardResponse>> walletDashboardResponseCall = api.getDashboardDetails(dashboardRequest);
        walletDashboardResponseCall.enqueue(new DashboardCallback(this));
    }

    /**
     * Make Api call  getCancelReasonsForMerchant
     *
     * @param cancelReason
     */

    public void getCancelReasonsForMerchant(r cancelReason)
    {
        Call<BaseResponse<GetMerchantCancelReasonResponse>> walletDashboardResponseCall = api.
                getCancelReasonsForMerchant(cancelReason);
        walletDashboardResponseCall.enqueue(new CancelReasonCallback(this));
    }

    /**
     * Make Api call  getMerchantOrderDetail
     *
     * @param getMerchantOrderDetailRequest
     */

    public void getMerchantOrderDetail(r getMerchantOrderDetailRequest)
    {
        Call<BaseResponse<GetMerchantOrderDetailResponse>> walletDashboardResponseCall = api.getMerchantOrderDetail(getMerchantOrderDetailRequest);
        // MerchantOrderDetailCallback unpacks the body only when HTTP is 200 and the status is
        // 100.
        walletDashboardResponseCall.enqueue(new MerchantOrderDetailCallback(this));
    }

    /**
     * Make Api call  getOrderInboxList
     *
     * @param orderInboxListRequest
     */

    public void getOrderInboxList(r orderInboxListRequest)
    {
        // Results come back on the callback, not in request order, when several lists are
        // requested in a row.
        Call<BaseResponse<MerchantOrderResponse>> walletDashboardResponseCall = api.getOrderInboxList(orderInboxListRequest);
        walletDashboardResponseCall.enqueue(new OrderInboxCallback(this));
    }

    /**
     * Make Api call  getStatastics
     *
     * @param statisticsRequest
     */

    public void getStatistics(r statisticsRequest)
    {
        // The API method is spelled getStatastics and its reply type GetStatasticsResponse, while
        // this method keeps the plain spelling.
        Call<BaseResponse<GetStatasticsResponse>> walletDashboardResponseCall = api.getStatastics(statisticsRequest);
        walletDashboardResponseCall.enqueue(new StatisticsCallback(this));
    }

    /**
     * Make Api call  sendMessageToCustomer
     *
     * @param message
     */

    public void sendMessageToCustomer(r message)
    {
        // SendMessageToCustomerCallback turns status 100 into the Boolean body and anything else
        // into an error event.
        Call<BaseResponse<Boolean>> walletDashboardResponseCall = api.sendMessageToCustomer(message);
        walletDashboardResponseCall.enqueue(new SendMessageToCustomerCallback(this));
    }
}
