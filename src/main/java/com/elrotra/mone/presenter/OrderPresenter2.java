package com.elrotra.mone.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.api.request.PlaceOrderApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderInfoRequest;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.CheckoutView;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

/**
 * Drives checkout for a CheckoutView: it computes tax from the app's cart, builds and sends a
 * place-order request, sends order cancellations, and routes the API's replies back to the view.
 * Requests go through a PlaceOrderApiImpl bound to this presenter's private EventBus, so replies
 * and errors reach the onEvent methods only between registerEvents and unregisterEvents.
 * calculateTax fills taxTotal, and placeOrder reads it through getTotalTax, so calculateTax and
 * any estimatedTax or taxInclusive setting must come before placeOrder. Each request shows
 * progress, and each reply or error hides the progress or loader indicator.
 */
public class OrderPresenter2 implements BasePresenter {

    /**
     * Tax set from outside. When it is positive and tax is not inclusive, getTotalTax uses it
     * instead of the cart-computed taxTotal.
     */
    public double estimatedTax = 0.0;
    /**
     * When true, calculateTax leaves taxTotal at zero; the flag is also sent with the order.
     */
    public boolean taxInclusive;
    private static final String TAG = "oa";
    /**
     * Sum of per-product tax from the last calculateTax call; it is 0 until that method runs.
     */
    private double taxTotal;


    /**
     * Taken from the social user info at construction, or 0 when there is none, and sent as the
     * order's customer id.
     */
    private int customerId;
    private final UserInfo userInfo;

    private final CheckoutView view;
    private final EventBus eventBus = new EventBus();
    /**
     * eventBus is declared above this field, so it is already set when this initializer runs;
     * swapping the two declarations would hand the API a null bus.
     */
    private final PlaceOrderApiImpl orderApi = new PlaceOrderApiImpl(eventBus);

    public OrderPresenter2(CheckoutView view) {
        this.view = view;
        this.customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
        userInfo = AppUtils.getCurrentUserInfo();
    }

    public double getTotalTax() {
        // Worked cases: taxInclusive false and estimatedTax 5.0 give 5.0; estimatedTax 0 gives
        // taxTotal; taxInclusive true always gives taxTotal, which is 0 once calculateTax has run.
        return !taxInclusive && estimatedTax > 0 ? estimatedTax : taxTotal;
    }

    public void registerEvents() {
        this.eventBus.register(this);
    }

    public void calculateTax() {
        Cart cart = MoneApp.getCart();
        // The total is reset first so repeated calls do not pile up, and the tax-inclusive early
        // return leaves it at zero.
        taxTotal = 0;

        if (taxInclusive) {
            return;
        }
        for (int i = 0; i < cart.getMalSelectedProductInfo().size(); i++) {
            // The line amount starts as unit price times quantity.
            double skuPrice = cart.getMalSelectedProductInfo().get(i).getPrice() * cart.getMalSelectedProductInfo().get(i).getQuantity();
            //iterate group attribute list
            for (int j = 0; j < cart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().size(); j++) {
                // Each selected group attribute adds its own price times quantity to the line.
                skuPrice += cart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getPrice() * cart.getMalSelectedProductInfo().get(i).getMalSelectedProductGroupAttrs().get(j).getQuantity();
            }

            // Tax is a percentage of the line amount. For example, price 10 and quantity 2 plus
            // one attribute at 1.5 times 2 give 23; at tax 5 this adds 1.15.
            double productTax = skuPrice * cart.getMalSelectedProductInfo().get(i).getTax() / 100;
            taxTotal = taxTotal + productTax;
        }

    }

    public void unregisterEvents() {
        this.eventBus.unregister(this);
    }

    public void onEvent(GetDeliverySlotsResponse getDeliverySlotsResponse) {

        // A null reply skips the view update, but the loader is hidden either way.
        if (getDeliverySlotsResponse != null) {
            view.showDeliverySlots(getDeliverySlotsResponse);
        }
        this.view.hideLoader();
    }

    public void onEvent(ApplyPromoCodeResponse applyPromocodeResponse) {

        if (applyPromocodeResponse != null) {
            view.onPromoApplied(applyPromocodeResponse);
        }
        this.view.hideProgress();
    }

    public void cancelOrder(String orderRefNumber) {
        if (NetworkUtils.isNetworkAvailable(this.view.getContext())) {

            CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
            cancelOrderRequest.setOrderReferenceNumber(orderRefNumber);
            // The cancel reason is always the app's fixed string resource, not user input.
            cancelOrderRequest.setReasonForCancel(view.getContext().getString(R.string.order_cancel_reason));
            this.view.showProgress();
            orderApi.cancelOrder(cancelOrderRequest);
        } else {
            // Offline, nothing is sent and no progress indicator is shown.
            this.view.showNoInternet();
        }

    }

    public void onEvent(CancelPromocodeResponse cancelPromocodeResponse) {

        if (cancelPromocodeResponse != null) {
            view.onPromoCancelled(cancelPromocodeResponse);
        }
        this.view.hideProgress();
    }

    public void onEvent(PlaceOrderResponse placeOrderResponse) {
        this.view.hideProgress();
        Logger.info(TAG, "onEvent (PlaceOrderResponse aUser): " + placeOrderResponse.getOrderReferenceNumber());

        // A non-empty stock list means the order was not placed, so the view shows the stock
        // problems instead of the confirmation.
        if (placeOrderResponse.getMalStockInfo() != null && placeOrderResponse.getMalStockInfo().size() > 0) {
            view.showStockIssues(placeOrderResponse.getMalStockInfo());
        } else {
            view.onOrderPlaced(placeOrderResponse);
        }
    }

    public void placeOrder(Location location, String address1, String address2, String city,
                           String state, String zipCode, String country, String customerNote,
                           String landmark, String contactNumber, int mBranchId, String currency,
                           double deliveryCharge, double subtotal, double discount,
                           int paymentGatewayOptionId, int storeId, String promocode,
                           String deliveryDate, String deliveryFromTime, String deliveryToTime,
                           int paymentGatewayCharge, String billAddress1, String billAddress2,
                           String billCity, String billzipCode, String billState,
                           String billCountry, String billLandmark, String billContactNumber,
                           String deviceId, int promocodeUsageId) {
        Logger.verbose("msAddress1", address1);
        Logger.verbose("msAddress2", address2);
        if (NetworkUtils.isNetworkAvailable(this.view.getContext())) {

            Cart cart = MoneApp.getCart();
            // The order type and remark come from the stored user_info preferences, not from the
            // parameters; both are null when not stored.
            SharedPreferences info = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
            String orderType = info.getString("pickupOrDelivery", null);
            String remark = info.getString("remark", null);

            Logger.info(TAG, "orderType: " + orderType);
            Logger.info(TAG, "customerNote: " + remark);
            Logger.info(TAG, "customerId: " + customerId);

            PlaceOrderInfoRequest placeOrderInfoRequest = new PlaceOrderInfoRequest();
            placeOrderInfoRequest.setAddress1(address1);
            placeOrderInfoRequest.setAddress2(address2);
            placeOrderInfoRequest.setDeliveryLandmark(landmark);
            placeOrderInfoRequest.setDeliveryDate(deliveryDate);
            placeOrderInfoRequest.setDeliveryToTime(deliveryToTime);
            placeOrderInfoRequest.setDeliveryFromTime(deliveryFromTime);
            placeOrderInfoRequest.setBranchId(mBranchId);
            placeOrderInfoRequest.setCity(city);
            placeOrderInfoRequest.setCountry(country);
            placeOrderInfoRequest.setCurrency(currency);
            placeOrderInfoRequest.setCustomerId(customerId);
            // The note sent is the remark read from preferences.
            placeOrderInfoRequest.setCustomerNote(remark);
            placeOrderInfoRequest.setPaymentGatewayCharge(paymentGatewayCharge);
            placeOrderInfoRequest.setBillingAddress1(billAddress1);
            placeOrderInfoRequest.setBillingAddress2(billAddress2);
            placeOrderInfoRequest.setBillingCity(billCity);
            placeOrderInfoRequest.setBillingLandmark(billLandmark);
            placeOrderInfoRequest.setBillingState(billState);
            placeOrderInfoRequest.setBillingCountry(billCountry);
            placeOrderInfoRequest.setBillingPostalCode(billzipCode);
            placeOrderInfoRequest.setBillingContactNo(billContactNumber);
            placeOrderInfoRequest.setDeviceId(deviceId);
            placeOrderInfoRequest.setPromocodeUsageId(promocodeUsageId);

            // 1000.0 is sent when no delivery location is available
            if (location == null) {
                placeOrderInfoRequest.setDeliveryAddressLatitude(1000.0);
                placeOrderInfoRequest.setDeliveryAddressLongitude(1000.0);
            } else {
                placeOrderInfoRequest.setDeliveryAddressLatitude(location.getLatitude());
                placeOrderInfoRequest.setDeliveryAddressLongitude(location.getLongitude());
            }

            // The delivery charge is sent in its own field and is not added into orderTotal below.
            placeOrderInfoRequest.setDeliveryCharge(deliveryCharge);
            // For example, subtotal 100, discount 10, gateway charge 2 and tax 4.5 give 96.5.
            double orderTotal = subtotal - discount + paymentGatewayCharge + getTotalTax();
            // The total is run through the app's price formatting and parsed back, so the value
            // sent matches the displayed format; Double.parseDouble throws NumberFormatException
            // if the formatted text is not a plain number.
            double totalAsDouble = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(orderTotal)));
            placeOrderInfoRequest.setOrderTotal(totalAsDouble);
            placeOrderInfoRequest.setDeliveryContactNo(contactNumber);
            placeOrderInfoRequest.setOrderType(orderType);
            placeOrderInfoRequest.setPaymentGatewayOptionId(paymentGatewayOptionId);
            placeOrderInfoRequest.setPostalCode(zipCode);
            placeOrderInfoRequest.setState(state);
            placeOrderInfoRequest.setStoreId(storeId);
            // The same delivery charge is sent both as the charge and as the verified charge.
            placeOrderInfoRequest.setVerifiedDeliveryCharge(deliveryCharge);

            // The order lines are the cart's selected products, including their group attributes.
            placeOrderInfoRequest.setOrderDetails(cart.getMalSelectedProductInfo());
            placeOrderInfoRequest.setPromoCode(promocode);

            placeOrderInfoRequest.setDiscount(discount);
            // Both raw tax inputs are sent alongside the total that getTotalTax has already folded
            // in.
            placeOrderInfoRequest.setEstimatedTax(estimatedTax);
            placeOrderInfoRequest.setTaxInclusive(taxInclusive);

            this.view.showProgress();
            orderApi.placeOrder(placeOrderInfoRequest);
        } else {
            this.view.showNoInternet();
        }
    }

    public void onEvent(CancelOrderResponse cancelOrderResponse) {
        this.view.hideProgress();
        Logger.info(TAG, "onEvent (CancelOrderResponse aUser): " + cancelOrderResponse.getOrderReferenceNumber());
        // After a cancellation the view is returned to the start of checkout.
        view.onCheckoutStart();

    }

    public void onEvent(ApiError apiError) {
        Logger.info(TAG, "ApiError getStatusCode: " + apiError.getStatusCode() + ",getMessage: " + apiError.getMessage());
        this.view.hideProgress();
        view.showMessage(apiError.getMessage());
    }

    public void onEvent(HttpError anError) {
        Logger.info(TAG, "HttpError httpError");
        this.view.hideProgress();
        view.showMessage(anError.getErrorMessage(this.view.getContext()));
    }


}
