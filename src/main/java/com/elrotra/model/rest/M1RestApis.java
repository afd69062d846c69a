/*
 * Declares the Retrofit endpoints, each returning a Call that does nothing until the caller runs
 * execute or enqueue; a Call runs once and must be cloned to repeat it. Relative paths resolve
 * against the base URL the Retrofit instance is built with, and most bodies are Gson JsonObject
 * instances serialized by the registered converter. Nearly every reply is wrapped in BaseResponse,
 * whose status and body a Callback must unwrap, as the callbacks in this package do. Several paths
 * are declared more than once with different reply or body types, so the chosen method fixes how
 * the same reply is parsed.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.entities.BranchesResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.FavoriteResponse;
import com.elrotra.model.entities.FilterSubModel;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetDeliveryChargesResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.ProductSearchResponse;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.RegistrationResponse;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.ReturnReason;
import com.elrotra.model.entities.SendRegistrationOtpResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.VerifyTokenResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface M1RestApis {

    /**
     * Shares CustomerLoginResponse with socialLogin, so a callback that handles that reply type
     * can serve either login path.
     */
    @POST("Account/CustomerLogin")
    Call<BaseResponse<CustomerLoginResponse>> doManualLogin(@Body com.google.gson.JsonObject body);

    /**
     * Only the reply type separates this from the two login calls; the token fields go in the
     * JsonObject the caller builds.
     */
    @POST("Account/VerifyToken")
    Call<BaseResponse<VerifyTokenResponse>> verifyToken(@Body com.google.gson.JsonObject body);

    @POST("Account/SocialLogin")
    Call<BaseResponse<CustomerLoginResponse>> socialLogin(@Body com.google.gson.JsonObject body);

    /**
     * An absolute URL in the annotation overrides the base URL, so this request goes to a separate
     * host. The body and reply use com.google.gson.JsonObject rather than BaseResponse, so no
     * status-100 check applies to it.
     */
    @POST("https://test.authorize.net/gateway/transact.dll")
    Call<com.google.gson.JsonObject> callAuthorizeDotNet(@Body com.google.gson.JsonObject body);

    /**
     * Like the other catalog and store calls, all request fields travel in the JsonObject; the
     * interface fixes no keys.
     */
    @POST("Catalog/GetBanners")
    Call<BaseResponse<GetBannerListResponse>> getBannerlisting(@Body com.google.gson.JsonObject body);

    @POST("Catalog/GetCatalogProductsByStoreId")
    Call<BaseResponse<GetCatalogProductsResponse>> getCatalogProducts(@Body com.google.gson.JsonObject body);

    @POST("Account/ChangePassword")
    Call<BaseResponse<ChangePasswordResponse>> doChangePassword(@Body com.google.gson.JsonObject body);

    /**
     * A RequestBody is written as given, so the caller chooses its media type, for example
     * multipart for profile data with a file.
     */
    @POST("Customer/UpdateCustomerInfo")
    Call<BaseResponse<UpdateCustomerInfoResponse>> updateCustomerInfo(@Body RequestBody body);

    /**
     * Same path as the method above, but the body and reply are plain String, so no BaseResponse
     * envelope is parsed and the caller reads the raw text.
     */
    @POST("Customer/UpdateCustomerInfo")
    Call<String> updateCustomerInfo(@Body String body);

    @POST("Customer/UpdateChatId")
    Call<BaseResponse<ChatIdResponse>> callUpdateChatId(@Body com.google.gson.JsonObject body);

    /**
     * The envelope carries a Boolean here, so getBody on the reply yields a flag rather than an
     * entity.
     */
    @POST("Customer/UpdateCustomerDeviceInfo")
    Call<BaseResponse<Boolean>> updateCustomerDeviceInfo(@Body com.google.gson.JsonObject body);

    /**
     * Replies with a String inside the envelope.
     */
    @POST("Account/LogOut")
    Call<BaseResponse<String>> logout(@Body com.google.gson.JsonObject body);

    @POST("Account/SetPassword")
    Call<BaseResponse<ResetPasswordResponse>> setPassword(@Body com.google.gson.JsonObject body);

    @POST("Account/ResetPassword")
    Call<BaseResponse<ForgetPasswordResponse>> resetPassword(@Body com.google.gson.JsonObject body);

    /**
     * Same path as registerUser; this form sends a raw RequestBody and parses
     * CustomerRegistrationResponse.
     */
    @POST("Account/CustomerRegistration")
    Call<BaseResponse<CustomerRegistrationResponse>> doRegistration(@Body RequestBody body);

    /**
     * The JsonObject form of the same registration path, parsed as RegistrationResponse; choosing
     * one method over the other only changes the body encoding and the reply class.
     */
    @POST("Account/CustomerRegistration")
    Call<BaseResponse<RegistrationResponse>> registerUser(@Body com.google.gson.JsonObject body);

    /**
     * Account/SendOTP is also declared by getUpdateProfileOTP; the two differ only in the reply
     * class.
     */
    @POST("Account/SendOTP")
    Call<BaseResponse<SendRegistrationOtpResponse>> doRegistrationOtp(@Body com.google.gson.JsonObject body);

    /**
     * Returns CountryInfo rather than a list type; any list shape lies inside that class.
     */
    @POST("Country/GetCountries")
    Call<BaseResponse<CountryInfo>> getCountryCode(@Body com.google.gson.JsonObject body);

    /**
     * Same path as doRegistrationOtp, parsed as UpdateProfileOTPResponse.
     */
    @POST("Account/SendOTP")
    Call<BaseResponse<UpdateProfileOTPResponse>> getUpdateProfileOTP(@Body com.google.gson.JsonObject body);

    /**
     * @param url full url to fetch the address from
     * @return Address(in XML)
     */
    @GET
    Call<String> getAddressXml(@Url String url);

    /**
     * Returns LocationSuggestions, which a caller can feed into the branch lookups below by
     * location.
     */
    @POST("Store/GetLocationSuggestion")
    Call<BaseResponse<LocationSuggestions>> getSearchLocality(@Body com.google.gson.JsonObject body);

    /**
     * Shares BranchesResponse with getBranches, so one handler can treat both replies alike.
     */
    @POST("Store/GetBranchesByLocation")
    Call<BaseResponse<BranchesResponse>> getBranchesByLocation(@Body com.google.gson.JsonObject body);

    @POST("Store/GetBranches")
    Call<BaseResponse<BranchesResponse>> getBranches(@Body com.google.gson.JsonObject body);

    @POST("Store/GetBranchSuggestion")
    Call<BaseResponse<BranchSearchResponse>> getBranchSearch(@Body com.google.gson.JsonObject body);

    @POST("Store/GetDetailedBranchInfo")
    Call<BaseResponse<GetDetailedBranchInfoResponse>> getBranchInfoDetails(@Body com.google.gson.JsonObject body);

    /**
     * Adding and removing a favorite share FavoriteResponse as their reply type.
     */
    @POST("Store/AddBranchAsFavourite")
    Call<BaseResponse<FavoriteResponse>> addBranchAsFavorite(@Body com.google.gson.JsonObject body);

    @POST("Store/RemoveBranchAsFavourite")
    Call<BaseResponse<FavoriteResponse>> removeBranchAsFavorite(@Body com.google.gson.JsonObject body);

    /**
     * Its reply type matches OrderTypeDeliveryChargeCallback, whose errors carry 105.
     */
    @POST("Store/GetOrderTypesDeliveryChargeWithPaymentDetails")
    Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> getOrderTypeDeliveryChargeAndPaymentDetails(@Body com.google.gson.JsonObject body);

    /**
     * Store/GetDeliveryCharge is declared twice; this one parses CheckValidityForDeliveryResponse,
     * and getDeliveryCharges parses GetDeliveryChargesResponse from the same path.
     */
    @POST("Store/GetDeliveryCharge")
    Call<BaseResponse<CheckValidityForDeliveryResponse>> checkValidityForDelivery(@Body com.google.gson.JsonObject body);

    @POST("Store/GetDeliveryCharge")
    Call<BaseResponse<GetDeliveryChargesResponse>> getDeliveryCharges(@Body com.google.gson.JsonObject body);

    @POST("Customer/GetAllDeliveryAddressesByCustId")
    Call<BaseResponse<DeliveryAddressInfo>> getDeliveryAddress(@Body com.google.gson.JsonObject body);

    @POST("Customer/AddUpdateDeliveryAddress")
    Call<BaseResponse<AddUpdateDeliveryAddressResponse>> getAddUpdateDeliveryAdress(@Body com.google.gson.JsonObject body);

    /**
     * This and the other Merchant-prefixed paths are grouped under Store, Customer and Order like
     * the rest, with no separate base URL.
     */
    @POST("Store/MerchantGetShareStatistics")
    Call<BaseResponse<GetStatasticsResponse>> getStatastics(@Body com.google.gson.JsonObject body);

    /**
     * Like updateCustomerDeviceInfo, the envelope carries only a Boolean.
     */
    @POST("Customer/MerchantSendNotification")
    Call<BaseResponse<Boolean>> sendMessageToCustomer(@Body com.google.gson.JsonObject body);

    @POST("Store/RequestAccessToBranch")
    Call<BaseResponse<RequestForAccessResponse>> callRequestAccesss(@Body com.google.gson.JsonObject body);

    @POST("Store/MerchantUpdateContact")
    Call<BaseResponse<UpdateContactResponse>> updateContact(@Body com.google.gson.JsonObject body);

    @POST("Store/MerchantGetContacts")
    Call<BaseResponse<ContactResponse>> getContactList(@Body com.google.gson.JsonObject body);

    @POST("Customer/MerchantGetCustomers")
    Call<BaseResponse<CustomerResponse>> getCustomerList(@Body com.google.gson.JsonObject body);

    @POST("Store/GetShareLink")
    Call<BaseResponse<GetShareLinkResponse>> getShareLink(@Body com.google.gson.JsonObject body);

    @POST("Order/MerchantGetOrderListing")
    Call<BaseResponse<OrderInboxResponse>> getOrderInboxList(@Body com.google.gson.JsonObject body);

    @POST("Order/MerchantGetOrderDetails")
    Call<BaseResponse<GetMerchantOrderDetailResponse>> getMerchantOrderDetail(@Body com.google.gson.JsonObject body);

    @POST("Order/MerchantGetDashboardInfo")
    Call<BaseResponse<GetDashboardResponse>> getDashboardDetails(@Body com.google.gson.JsonObject body);

    /**
     * The method name starts with a capital letter, matching the server path segment.
     */
    @POST("Store/GetStoreAndBranchIdByAppId")
    Call<BaseResponse<AppConfigResponse>> GetStoreAndBranchIdByAppId(@Body com.google.gson.JsonObject body);

    @POST("Store/GetStoreTemplate")
    Call<BaseResponse<GetStoreTemplateResponse>> getStoreTemplate(@Body com.google.gson.JsonObject body);

    @POST("Product/GetRateAndReviews")
    Call<BaseResponse<RateReviewResponse>> rateAndReview(@Body com.google.gson.JsonObject body);

    @POST("Order/RateOrder")
    Call<BaseResponse<RateOrderResponse>> callRateOrder(@Body com.google.gson.JsonObject body);

    @POST("Store/GetCategories")
    Call<BaseResponse<FilterSubModel>> getCategories(@Body com.google.gson.JsonObject body);

    @POST("Store/GetStoreBranches")
    Call<BaseResponse<GetStoreBranchesResponse>> getStoreBranches(@Body com.google.gson.JsonObject body);

    /**
     * Its reply type matches ProductListingCallback.
     */
    @POST("Product/GetProducts")
    Call<BaseResponse<GetProductListingResponse>> getProductListing(@Body com.google.gson.JsonObject body);

    @POST("Product/GetProductInfo")
    Call<BaseResponse<GetProductInfoResponse>> getProductInfo(@Body com.google.gson.JsonObject body);

    /**
     * callCancelOrder and cancelOrder declare the same path, body and reply type, so either can be
     * used.
     */
    @POST("Order/CancelOrder")
    Call<BaseResponse<CancelOrderResponse>> callCancelOrder(@Body com.google.gson.JsonObject body);

    @POST("Order/CancelOrder")
    Call<BaseResponse<CancelOrderResponse>> cancelOrder(@Body com.google.gson.JsonObject body);

    @POST("Product/CheckEligibilityToAddReview")
    Call<BaseResponse<CheckEligibilityResponse>> checkEligibility(@Body com.google.gson.JsonObject body);

    @POST("Product/AddEditRateAndReview")
    Call<BaseResponse<AddRatingResponse>> addEditRating(@Body com.google.gson.JsonObject body);

    /**
     * Its reply type matches PlaceInquiryCallback, which posts errors with 110.
     */
    @POST("Inquiry/PlaceInquiry")
    Call<BaseResponse<PlaceInquiryResponse>> placeInquiry(@Body com.google.gson.JsonObject body);

    @POST("Payment/CapturePayment")
    Call<BaseResponse<CapturePaymentResponse>> capturePayment(@Body com.google.gson.JsonObject body);

    @POST("Order/PlaceOrder")
    Call<BaseResponse<PlaceOrderResponse>> placeOrder(@Body com.google.gson.JsonObject body);

    /**
     * Customer and merchant cancel reasons use different paths but both parse CancelReason.
     */
    @POST("Order/GetCancelOrderReasons")
    Call<BaseResponse<CancelReason>> getCancelReasons(@Body com.google.gson.JsonObject body);

    @POST("Order/GetMerchantCancelOrderReasons")
    Call<BaseResponse<CancelReason>> getCancelReasonsForMerchant(@Body com.google.gson.JsonObject body);

    /**
     * Despite the reply class name, this path changes order status in general; the new status goes
     * in the body.
     */
    @POST("Order/MerchantChangeOrderStatus")
    Call<BaseResponse<MerchantCancelOrderResponse>> MerchantChangeOrderStatus(@Body com.google.gson.JsonObject body);

    @POST("Product/AddRemoveFromWishlist")
    Call<BaseResponse<AddRemoveWishlistResponse>> addRemoveToWishlist(@Body com.google.gson.JsonObject body);

    @POST("Order/ApplyPromoCode")
    Call<BaseResponse<ApplyPromoCodeResponse>> applyPromoCode(@Body com.google.gson.JsonObject body);

    @POST("Order/CancelPromoCode")
    Call<BaseResponse<CancelPromocodeResponse>> cancelPromoCode(@Body com.google.gson.JsonObject body);

    /**
     * Its reply type matches AboutUsCallback.
     */
    @POST("Store/GetStoreAboutUs")
    Call<BaseResponse<AboutUsResponse>> getAboutUsDetails(@Body com.google.gson.JsonObject body);

    @POST("Order/GetPromocodes")
    Call<BaseResponse<GetPromoCodeListResponse>> getPromoCodeslist(@Body com.google.gson.JsonObject body);

    /**
     * Catalog/GetCategories is not Store/GetCategories above; this one parses GetMenuResponse, the
     * other FilterSubModel.
     */
    @POST("Catalog/GetCategories")
    Call<BaseResponse<GetMenuResponse>> getMenu(@Body com.google.gson.JsonObject body);

    @POST("Order/GetReturnOrderReasons")
    Call<BaseResponse<ReturnReason>> getReturnReasons(@Body com.google.gson.JsonObject body);

    /**
     * Posts a return request to Order/ReturnOrder and parses GetReturnStatusResponse, the type
     * ReturnStatusCallback handles.
     */
    @POST("Order/ReturnOrder")
    Call<BaseResponse<GetReturnStatusResponse>> getReturnStatus(@Body com.google.gson.JsonObject body);

    @POST("Order/GetOrderDetails")
    Call<BaseResponse<OrderHistoryDetailResponse>> getOrderHistoryDetail(@Body com.google.gson.JsonObject body);

    @POST("Order/GetHistory")
    Call<BaseResponse<GetOrderHistoryResponse>> getOrderHistory(@Body com.google.gson.JsonObject body);

    @POST("Customer/GetCustomerInfo")
    Call<BaseResponse<GetCustomerInfoResponse>> getProfileDetail(@Body com.google.gson.JsonObject body);

    @POST("Product/ProductSearchByStoreId")
    Call<BaseResponse<ProductSearchResponse>> getProductSearch(@Body com.google.gson.JsonObject body);

    /**
     * Its reply type matches DeliverySlotsCallback, which tags its errors with 139.
     */
    @POST("Store/GetDeliverySlots")
    Call<BaseResponse<GetDeliverySlotsResponse>> getDeliverySLots(@Body com.google.gson.JsonObject body);

    @POST("Store/GetFavouriteBranches")
    Call<BaseResponse<GetFavoriteBranchesResponse>> getFavouriteBranchList(@Body com.google.gson.JsonObject body);

}
