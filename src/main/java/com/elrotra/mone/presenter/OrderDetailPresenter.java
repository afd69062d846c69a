/*
 * Backs an order or inquiry detail screen: it requests the detail, cancel and return reasons,
 * cancellation, return status and rating, and builds the cancel, return and rating dialogs.
 * Requests go through OrderReturnApiImpl on a private EventBus, and results posted there reach the
 * onEvent overloads, which hide progress and forward to OrderDetailView. Request methods check the
 * network first and show error code 1 when offline. The dialog fields are shared state: the click
 * listeners built here receive this presenter, and dismissCancelDialog, dismissRateDialog and
 * setReasonVisible work only after the matching dialog has been shown.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.request.OrderReturnApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailRequest;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.RateOrderRequest;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.ReturnReason;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.OrderDetailView;
import com.elrotra.mone.views.adapters.CancelReasonAdapter;

import java.util.ArrayList;

public class OrderDetailPresenter implements BasePresenter {

    String cancelReason = "";
    String returnReason = "";

    /**
     * Holds whichever of the cancel or return dialog was shown last, since both methods assign
     * this field; dismissCancelDialog closes that one.
     */
    Dialog cancelDialog;

    Dialog rateDialog;

    /**
     * Set by either dialog; setReasonVisible uses it, so calling that before a dialog exists
     * throws NullPointerException.
     */
    EditText cancelReasonEditText;

    String orderReferenceNumber;

    int orderType;

    public int customerId = 0;

    public int selectedPosition = 0;

    final OrderDetailView view;

    private final de.greenrobot.event.EventBus eventBus = new de.greenrobot.event.EventBus();

    /**
     * Given the presenter's own bus, so results posted by this requester reach only subscribers
     * registered on it.
     */
    private final OrderReturnApiImpl orderRequester = new OrderReturnApiImpl(eventBus);

    public OrderDetailPresenter(OrderDetailView view, String referenceNumber, int orderInquiryType) {
        this.view = view;
        this.orderReferenceNumber = referenceNumber;
        this.orderType = orderInquiryType;
        String encryptedCustomerCode = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        // customerId comes from the encrypted "login" preference and is 0 when absent; if the
        // decrypted text is not a number, NumberFormatException escapes the constructor.
        customerId = encryptedCustomerCode != null? Integer.parseInt(CipherUtils.decrypt(encryptedCustomerCode)): 0;
    }

    public void fetchCancelReasons(){
        if (NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showProgress();
            orderRequester.fetchCancelReasons();
        }
        else{
            view.showError(1,0,"","");
        }
    }

    public void fetchReturnReasons(){
        if (NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showProgress();
            orderRequester.fetchReturnReasons();
        }
        else{
            view.showError(1,0,"","");
        }
    }


    public void dismissRateDialog() {
        rateDialog.dismiss();
    }

    public  void registerEventBus() {
        // greenrobot EventBus throws when a subscriber registers twice, so each call must be
        // paired with unregisterEventBus.
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    public  void onEvent(ChatIdResponse response) {
        // The chat id response only hides progress; its content is not read.
        view.hideProgress();
    }


    /**
     * Uses its parameters, not the reference number and type stored by the constructor, plus the
     * decrypted customerId.
     */
    public void loadOrderDetail(String orderReferenceNumber,int orderInquiryType) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            OrderHistoryDetailRequest request = new OrderHistoryDetailRequest();
            request.setOrderInquiryType(orderInquiryType);
            request.setCustomerId(customerId);
            request.setOrderReferenceNumber(orderReferenceNumber);
            orderRequester.getOrderHistoryDetail(request);
        } else {
            view.showError(1,0,"","");
        }
    }

    public  void onEvent(ApiError error) {
        view.hideProgress();
        // Any API error shows code 3 with the server message, whatever request failed.
        view.showError(3,0,error.getMessage(),"");
    }

    public void onEvent(OrderHistoryDetailResponse response) {
        view.hideProgress();
        view.showOrderDetail(response);
    }

    public void showCancelDialog(final ArrayList<String> cancelReasons) {

        // A new Dialog is created on each call and overwrites cancelDialog and
        // cancelReasonEditText.
        cancelDialog = new Dialog(view.getContext(), R.style.CustomTheme);

        cancelDialog.setContentView(R.layout.dialog_cancelorder_layout);

        view.getActivity().getLayoutInflater();

        final LinearLayout ratingOne = (LinearLayout)cancelDialog.findViewById(R.id.llcancelDialog);

        Button cancelOrder = (Button) cancelDialog.findViewById(R.id.btnCancelOrder);

        RecyclerView cancelReasonList = (RecyclerView) cancelDialog.findViewById(R.id.rvCancelReasonList);
        cancelReasonEditText =  (EditText) cancelDialog.findViewById(R.id.ed_cancel_reason);

        cancelReasonList.setLayoutManager(new LinearLayoutManager(view.getContext()));




        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter(cancelReasons, view);

        cancelReasonList.setAdapter(cancelReasonAdapter);

        // The button click goes to CancelReasonClickListener2, which receives this presenter, the
        // adapter holding the reasons and the dialog's root layout.
        cancelOrder.setOnClickListener(new CancelReasonClickListener2(this, cancelReasonAdapter, ratingOne));

        cancelDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        // Full width, height fitted to content, background dimmed by half, and pan mode so the
        // keyboard shifts the window rather than resizing it when the reason box is focused.
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cancelDialog.getWindow().setDimAmount(0.5f);
        cancelDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cancelDialog.show();

        // Gravity is set after show(), anchoring the dialog to the bottom of the screen.
        cancelDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void showReturnDialog(final ArrayList<String> cancelReasons) {

        cancelDialog = new Dialog(view.getContext(), R.style.CustomTheme);

        cancelDialog.setContentView(R.layout.dialog_cancelorder_layout);

        view.getActivity().getLayoutInflater();

        final LinearLayout ratingOne = (LinearLayout)cancelDialog.findViewById(R.id.llcancelDialog);

        Button cancelOrder = (Button) cancelDialog.findViewById(R.id.btnCancelOrder);

        TextView viewOrdersText = (TextView) cancelDialog.findViewById(R.id.tv_cancel_title);

        // Reuses the cancel layout and the cancelDialog field, relabelling the button and title
        // with fixed English text and attaching ReturnReasonClickListener instead.
        cancelOrder.setText("Return Order");
        viewOrdersText.setText("Return Reasons");

        RecyclerView cancelReasonList = (RecyclerView) cancelDialog.findViewById(R.id.rvCancelReasonList);
        cancelReasonEditText =  (EditText) cancelDialog.findViewById(R.id.ed_cancel_reason);

        cancelReasonList.setLayoutManager(new LinearLayoutManager(view.getContext()));




        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter(cancelReasons, view);

        cancelReasonList.setAdapter(cancelReasonAdapter);

        cancelOrder.setOnClickListener(new ReturnReasonClickListener(this, cancelReasonAdapter, ratingOne));

        cancelDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cancelDialog.getWindow().setDimAmount(0.5f);
        cancelDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cancelDialog.show();

        cancelDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public  void onEvent(CancelOrderResponse response) {
        view.hideProgress();
        // Passes the current cancelReason field, which is empty unless it was assigned after
        // construction.
        view.onOrderCancelled(response, cancelReason);
    }

    public  void onEvent(String message) {
        view.hideProgress();
        // The message text is not read; any String event becomes error code 2 with empty text.
        view.showError(2,0,"","");
    }

    public void setReasonVisible(boolean visible){
        if (visible){
            cancelReasonEditText.setVisibility(View.VISIBLE);
        }
        else{
            cancelReasonEditText.setVisibility(View.GONE);
        }
    }

    public void onEvent(CancelReason response) {
        view.hideProgress();
        view.showCancelReasons(response.getCancelReasons());
    }

    // orderType 0 is an order, any other value an inquiry
    public String getActionLabel(int orderType, String status, int rating) {
        // Returns a label in three cases: an inquiry with rating 0 and status Inquiry Converted or
        // Inquiry Closed gives Rate Inquiry, an order that is Placed, Assigned or Accepted gives
        // Cancel Order, and a Completed or Picked up order with rating 0 gives Rate Order.
        // Otherwise it returns an empty string after a view call: a nonzero rating on an inquiry
        // or on a Completed or Picked up order shows the rating dialog, and any other status calls
        // onRetry. Matching ignores case, so type 0, "order completed", rating 4 calls
        // showRatingDialog(4) and returns "".
        if (orderType != 0){
            if (rating == 0 ){
                if(status.equalsIgnoreCase("Inquiry Converted") || status.equalsIgnoreCase("Inquiry Closed")){
                    return "Rate Inquiry";
                }
                else{
                    view.onRetry();
                }
            }
            else{
                view.showRatingDialog(rating);
            }
        }
        else{
            if(status.equalsIgnoreCase("Order Placed") || status.equalsIgnoreCase("Order Assigned") || status.equalsIgnoreCase("Order Accepted")){
                return "Cancel Order";
            }
            else if(status.equalsIgnoreCase("Order Completed") || status.equalsIgnoreCase("Order Picked up")){
                if (rating == 0 ){
                    return "Rate Order";
                }
                else{
                    view.showRatingDialog(rating);
                }
            }
            else{
                view.onRetry();
            }
        }

        return "";
    }

    public void onEvent(ReturnReason response) {
        view.hideProgress();
        view.showReturnReasons(response.getReturnReasons());
    }

    public  void onEvent(RateOrderResponse response) {
        view.hideProgress();
        view.onOrderRated(response);
    }

    public  void onEvent(GetReturnStatusResponse response) {
        view.hideProgress();
        // Hands the view the returnReason field, not the reason sent by requestReturnStatus; it
        // stays empty unless assigned after construction.
        view.showReturnStatus(response, returnReason);
    }

    public void showRateDialog(String message) {

        // Each call builds a new rate dialog and overwrites rateDialog, so dismissRateDialog
        // closes the latest one.
        rateDialog = new Dialog(view.getContext(), R.style.CustomTheme);

        rateDialog.setContentView(R.layout.dialog_rateorder_layout);

        final ImageView doneRatingImage = (ImageView)rateDialog.findViewById(R.id.drlIvDonerRating);
        RelativeLayout ratingOne = (RelativeLayout)rateDialog.findViewById(R.id.drorating_one);
        RelativeLayout ratingTwo = (RelativeLayout)rateDialog.findViewById(R.id.drorating_two);
        RelativeLayout ratingThree = (RelativeLayout)rateDialog.findViewById(R.id.drorating_three);
        RelativeLayout ratingFour = (RelativeLayout)rateDialog.findViewById(R.id.drorating_four);
        RelativeLayout ratingFive = (RelativeLayout)rateDialog.findViewById(R.id.drorating_five);
        TextView DialogTitle = (TextView)rateDialog.findViewById(R.id.drlRateHeader);


        DialogTitle.setText(message);

        final ImageView one = (ImageView) rateDialog.findViewById(R.id.droIvrating_one);
        final ImageView two = (ImageView) rateDialog.findViewById(R.id.droIvrating_two);
        final ImageView three = (ImageView) rateDialog.findViewById(R.id.droIvrating_three);
        final ImageView four = (ImageView) rateDialog.findViewById(R.id.droIvrating_four);
        final ImageView five = (ImageView) rateDialog.findViewById(R.id.droIvrating_five);
        final TextView ratingText = (TextView) rateDialog.findViewById(R.id.droTxtRatingText);

        // Every row listener gets all five star images and the rating text, so whichever row is
        // tapped can reach every star.
        ratingOne.setOnClickListener(new RateOneClickListener(this, one, two, three, four, five, ratingText));

        ratingTwo.setOnClickListener(new RateTwoClickListener(this, one, two, three, four, five, ratingText));

        ratingThree.setOnClickListener(new RateThreeClickListener(this, one, two, three, four, five, ratingText));

        ratingFour.setOnClickListener(new RateFourClickListener(this, one, two, three, four, five, ratingText));

        ratingFive.setOnClickListener(new RateFiveClickListener(this, one, two, three, four, five, ratingText));

        doneRatingImage.setOnClickListener(new DialogButtonListener(this));

        rateDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        rateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rateDialog.getWindow().setDimAmount(0.5f);
        rateDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rateDialog.show();
        rateDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void requestReturnStatus(String referenceNumber, String reasonForReturn) {

        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            GetReturnStatusRequest request = new GetReturnStatusRequest();
            request.setOrderReferenceNumber(referenceNumber);
            request.setReasonForReturn(reasonForReturn);
            orderRequester.getReturnStatus(request);
        } else {
            view.showError(1,0,"","");
        }
    }

    public void dialPhone(String number) {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
        // needs no call permission.
        callIntent.setData(Uri.parse("tel:" + number));
        view.getContext().startActivity(callIntent);
    }


    public void cancelOrder(String orderReferenceNumber,String reasonForCancel) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            CancelOrderRequest request = new CancelOrderRequest();
            request.setOrderReferenceNumber(orderReferenceNumber);
            request.setReasonForCancel(reasonForCancel);
            // Only the reference number and reason are sent; customerId is not part of this
            // request.
            orderRequester.cancelOrder(request);
        } else {
            view.showError(1,0,"","");
        }
    }

    public void dismissCancelDialog() {
        cancelDialog.dismiss();
    }

    public void rateOrder(String orderReferenceNumber,int orderInquiryType,int rating) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            RateOrderRequest request = new RateOrderRequest();
            request.setOrderReferenceNumber(orderReferenceNumber);
            request.setOrderInquiryType(orderInquiryType);
            request.setRating(rating);
            orderRequester.rateOrder(request);
        } else {
            view.showError(1,0,"","");
        }
    }


    // Attribute counting stops at the first attribute without a positive price
    public int countProductQuantity(ArrayList<ProductItem> products){
        // Example: a product priced 10 with quantity 2 and attributes priced 5, 0 and 4 with
        // quantities 1, 3 and 1 adds 2 + 1 = 3; a product priced 0 adds nothing itself, but its
        // leading priced attributes still count, and an empty list gives 0.
        int count = 0;
        for (int i=0;i<products.size();i++){
            if (products.get(i).getPrice() > 0) {
                count = count + products.get(i).getQuantity();
            }
            for (int j=0;j < products.get(i).getAttributes().size()
                    && ((ProductAttributes) products.get(i).getAttributes().get(j)).getPrice() > 0;j++){
                count = count + ((ProductAttributes) products.get(i).getAttributes().get(j)).getQuantity();
            }
        }

        return count;
    }


    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
