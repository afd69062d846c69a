/*
 * Drives the merchant order screen's confirm and cancel actions, and its order-detail loading, for
 * one order reference and merchant. Requests go through an OrderDetailApiImpl bound to this
 * presenter's own EventBus, so only that interactor's events reach the onEvent handlers, and only
 * while registerEventBus is in effect. Confirm, cancel and cancel-with-reason each store a status
 * code in orderStatus before sending. The MerchantCancelOrderResponse handler reads that code back
 * to choose the view callback. The dialog built by showCancelDialog provides reasonEditText, which
 * CancelReasonClickListener and setReasonFieldVisible both rely on.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailRequest;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.MerchantOrderView;
import com.elrotra.mone.views.adapters.MerchantCancelReasonAdapter;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.OrderDetailApiImpl;

import java.util.ArrayList;

public class CancelOrderPresenter implements BasePresenter {

    public String orderReferenceNumber;
    /**
     * dialog and reasonEditText are set only by showCancelDialog. dismissDialog,
     * setReasonFieldVisible and the click listener throw a NullPointerException if it has not run
     * yet.
     */
    Dialog dialog;
    EditText reasonEditText;
    MerchantOrderView view;
    public de.greenrobot.event.EventBus eventBus;
    OrderDetailApiImpl interactor;
    /**
     * Holds the status of the last requested change. If a second change starts before the first
     * reply arrives, that reply is interpreted by the newer value.
     */
    int orderStatus;
    int merchantId;
    /**
     * Text sent with the last cancel-with-reason request, shown to the user when its reply
     * arrives.
     */
    String cancelMessage = "";

    public CancelOrderPresenter(MerchantOrderView merchantOrderView, String orderReferenceNumber, int merchantId) {
        this.view = merchantOrderView;
        this.eventBus = new de.greenrobot.event.EventBus();
        this.interactor = new OrderDetailApiImpl(eventBus);
        this.orderReferenceNumber = orderReferenceNumber;
        this.merchantId = merchantId;
    }
    public void setOrderStatus(final int status) {
        this.orderStatus = status;
    }

    /**
     * Sends status 8 with an empty cancel message.
     */
    public void cancelOrder() {
        this.setOrderStatus(8);
        this.changeOrderStatus(this.orderReferenceNumber, "", this.getOrderStatus(), this.merchantId);
    }
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * When offline, shows the no-internet string as a message, whereas fetchOrderDetail reports
     * offline through showError.
     */
    public void loadOrderDetail() {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            interactor.getOrderStatuses();
        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }
    public int getOrderStatus() {
        return orderStatus;
    }
    public void registerEventBus() {
        eventBus.register(this);
    }
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * Only clears progress; the response content is not used.
     */
    public void onEvent(ChatIdResponse chatIdResponse) {
        view.hideProgress();
    }


    /**
     * Uses the argument, not the orderReferenceNumber field.
     */
    public void fetchOrderDetail(String orderReferenceNumber) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            GetMerchantOrderDetailRequest request = new GetMerchantOrderDetailRequest();
            request.setOrderReferenceNumber(orderReferenceNumber);
            interactor.getMerchantOrderDetail(request);
        } else {
            view.showError(1, 0, "", "");
        }
    }

    public void onEvent(ApiError apiError) {
        view.hideProgress();
        view.showError(3, 0, apiError.getMessage(), "");
    }

    public void onEvent(String aApiError) {
        view.hideProgress();
        view.showError(2, 0, "", "");
    }

    public void onEvent(GetMerchantOrderDetailResponse getOrderDetailResponse) {
        view.hideProgress();
        view.showMerchantOrderDetail(getOrderDetailResponse);
    }



    public void confirmOrder() {
        this.setOrderStatus(100);
        this.changeOrderStatus(orderReferenceNumber, "", this.getOrderStatus(), merchantId);
    }


    public void onEvent(MerchantCancelOrderResponse updatedItem) {
        view.hideProgress();
        // the status tells which action sent the request: 100 confirm, 8 cancel, 9 cancel with a reason
        if (this.getOrderStatus() == 100) {
            view.onCancelMerchantOrder(this.getOrderStatus(), updatedItem);
        } else if (this.getOrderStatus() == 8) {
            view.onCancelMerchantOrderFailed(this.getOrderStatus(), updatedItem);
        } else if (this.getOrderStatus() == 9) {
            view.showMessage(cancelMessage, this.getOrderStatus());
        }
    }

    /**
     * Hiding uses GONE, so the field takes no space in the dialog layout.
     */
    public void setReasonFieldVisible(boolean visible) {
        if(visible){
            reasonEditText.setVisibility(android.view.View.VISIBLE);
        }else{
            reasonEditText.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Builds a full-width dialog at the bottom of the window that lists listOfElems through
     * MerchantCancelReasonAdapter. It keeps the free-text reason field in reasonEditText and
     * attaches CancelReasonClickListener to the cancel button, which validates the choice and then
     * sends status 9.
     */
    public void showCancelDialog(ArrayList<String> listOfElems) {
        dialog = new Dialog(view.getContext(), R.style.CustomTheme);
        dialog.setContentView(R.layout.dialog_cancelorder_layout);
        view.getActivity().getLayoutInflater();
        final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.llcancelDialog);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancelOrder);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvCancelReasonList);
         reasonEditText = (EditText) dialog.findViewById(R.id.ed_cancel_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        MerchantCancelReasonAdapter merchantCancelReasonAdapter = new MerchantCancelReasonAdapter(listOfElems, view);
        recyclerView.setAdapter(merchantCancelReasonAdapter);

        btnCancel.setOnClickListener(new CancelReasonClickListener(CancelOrderPresenter.this, merchantCancelReasonAdapter,linearLayout));

        // The container plays popup_enter while the window behind is dimmed to half brightness.
        linearLayout.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.popup_enter));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.5f);
        // SOFT_INPUT_ADJUST_PAN pans the dialog so the reason field stays visible when the
        // keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Cancel reasons arrive as a CancelReason event and are passed to the view as its list.
     */
    public void onEvent(CancelReason cancelReason) {
        view.hideProgress();
        view.showReasons(cancelReason.getCancelReasons());
    }

    /**
     * Sends the values passed in, not the fields. When offline, nothing is sent, and orderStatus
     * keeps whatever the caller already set.
     */
    public void changeOrderStatus(String orderReferenceNumber, String cancelMessage, int orderStatus, int merchantId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            ChangeOrderStatusRequest request = new ChangeOrderStatusRequest();
            request.setOrderStatus(orderStatus);
            request.setCancelMessage(cancelMessage);
            request.setOrderReferenceNumber(orderReferenceNumber);
            request.setMerchantId(merchantId);
            interactor.changeOrderStatus(request);

        } else {
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }
}
