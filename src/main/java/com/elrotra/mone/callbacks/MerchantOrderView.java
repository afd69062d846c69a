/*
 * Callbacks for a merchant order screen that receives order detail and messages tagged with a
 * type. Each cancel success or failure arrives with the order status and the cancel response. It
 * also takes a reason list, an 'others selected' flag and a dialog trigger.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

public interface MerchantOrderView extends BaseView {

    void showMerchantOrderDetail(GetMerchantOrderDetailResponse response);

    void showMessage(String msg, int msg_type);

    void onCancelMerchantOrder(int orderStatus, MerchantCancelOrderResponse response);

    void onCancelMerchantOrderFailed(int orderStatus, MerchantCancelOrderResponse response);

    void showReasons(ArrayList<String> response);

    void setOthersSelected(boolean othersSelected);

    void showDialog();

}
