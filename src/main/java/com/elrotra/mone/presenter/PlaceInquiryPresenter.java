/*
 * Turns the app's shared cart into an inquiry request and sends it, and shows the cart's selected
 * products. The customer id comes from the login preferences, and the store, branch and currency
 * come from the user_info preferences, all read once in the constructor. Replies arrive as events
 * on the model event bus between register and unregister. A PlaceInquiryResponse goes to
 * onInquiryPlaced, and an ApiError goes to error dialog kind 3.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.PlaceInquiryRequest;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.PlaceInquiryView;
import com.elrotra.mone.utils.AppUtils;

import app.api.request.PlaceInquiryApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import java.util.ArrayList;

public class PlaceInquiryPresenter implements BasePresenter {
    private final String currency;
    private final int customerId;
    private final PlaceInquiryApiImpl placeInquiryApi = new PlaceInquiryApiImpl();
    private final PlaceInquiryView view;
    private final UserInfo userInfo;
    /**
     * Taken from branch_Id in user_info at construction, or 0 if it is absent; a value saved later
     * is not seen by this presenter.
     */
    int branchId;
    private int storeId;

    public PlaceInquiryPresenter(PlaceInquiryView view) {
        this.view = view;
        String custId = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        int cId = 0;
        try {
            // A missing id, or a decrypted id that is not numeric, leaves customerId at 0.
            cId = custId != null ? Integer.parseInt(CipherUtils.decrypt(custId)) : 0;
        } catch (NumberFormatException ex) {
        }
        customerId = cId;
        this.userInfo = AppUtils.getSocialUserInfo();
        SharedPreferences preferences = MoneApp.loadPreferences("user_info", 0);
        storeId = preferences.getInt("storeId", 0);
        branchId = preferences.getInt("branch_Id", 0);
        currency = preferences.getString("currency", "");
    }

    /**
     * A null cart and an empty product list produce the same message. Any exception is printed and
     * swallowed, so the view may get no call at all.
     */
    public void loadSelectedProducts() {
        try {
            if (MoneApp.getCart() != null) {
                ArrayList<SelectedProductInfo> selectedProducts = MoneApp.getCart().getMalSelectedProductInfo();

                if (selectedProducts != null && !selectedProducts.isEmpty()) {
                    view.showSelectedProducts(selectedProducts);
                } else {
                    this.view.showMessage("NO data found");
                }
            } else {
                this.view.showMessage("NO data found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void register() {
        ModelApp.getEventBus().register(this);
    }

    public void unregister() {
        ModelApp.getEventBus().unregister(this);
    }

    /**
     * A filter list event only ends the loading indicator.
     */
    public void onEvent(ArrayList<FilterModel> filterModels) {
        view.hideLoading();
    }

    public void onEvent(ApiError apiErr) {
        view.hideLoading();
        view.showErrorDialog(3, 0, apiErr.getMessage(), "");
    }

    public void onEvent(PlaceInquiryResponse placeInquiry) {
        view.hideLoading();
        view.onInquiryPlaced(placeInquiry);
    }

    /**
     * Builds the request from the cart total and items. A cart with no items still sends a
     * request, which then has no inquiry details.
     */
    public void placeInquiry(String customerNote) {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            view.showLoading();
            SharedPreferences preferences = MoneApp.loadPreferences("user_info", 0);
            String pickupOrDelivery = preferences.getString("pickupOrDelivery", "Delivery");
            String remark = preferences.getString("remark", null);

            PlaceInquiryRequest placeInquiryRequest = new PlaceInquiryRequest();

            placeInquiryRequest.setCurrency(currency);
            placeInquiryRequest.setCustomerId(customerId);
            placeInquiryRequest.setCustomerNote(customerNote);
            placeInquiryRequest.setStoreId(storeId);
            placeInquiryRequest.setBranchId(branchId);
            placeInquiryRequest.setInquiryTotal(String.valueOf(MoneApp.getCart().getWholeCartTotal()));

            if (MoneApp.getCart().getMalSelectedProductInfo() != null && !MoneApp.getCart().getMalSelectedProductInfo().isEmpty()) {

                ArrayList<SelectedProductInfo> selectedProducts = MoneApp.getCart().getMalSelectedProductInfo();
                // Each cart item becomes one InquiryDetail, carrying its price as text, product id
                // and quantity plus its SKU fields and product name.
                for (SelectedProductInfo selectedProduct : selectedProducts) {
                    PlaceInquiryRequest.InquiryDetail inquiryDetail = new PlaceInquiryRequest.InquiryDetail(String.valueOf(selectedProduct.getPrice()), selectedProduct.getProductId(), selectedProduct.getQuantity());
                    inquiryDetail.setHaveSKU(selectedProduct.getHaveSKU());
                    inquiryDetail.setSKUId(selectedProduct.getSKUId());
                    inquiryDetail.setSKUName(selectedProduct.getSKUName());
                    inquiryDetail.setProductName(selectedProduct.getProductName());


                    if (selectedProduct.getMalSelectedProductGroupAttrs() != null && !selectedProduct.getMalSelectedProductGroupAttrs().isEmpty()) {

                        ArrayList<SelectedProductInfo.SelectedProductGroupAttr> endUserGroupAttrs = selectedProduct.getMalSelectedProductGroupAttrs();
                        for (SelectedProductInfo.SelectedProductGroupAttr endUserGroupAttr : endUserGroupAttrs) {
                            // Each attribute takes the parent item's quantity. For example, an
                            // item of quantity 3 with two attributes adds two group attrs, each
                            // with quantity 3 and its own price.
                            PlaceInquiryRequest.InquiryDetail.InquiryGroupAttr inquiryGroupAttr = new PlaceInquiryRequest.InquiryDetail.InquiryGroupAttr(endUserGroupAttr.getProductGroupId(), String.valueOf(endUserGroupAttr.getPrice()), endUserGroupAttr.getProductGroupAttrId(), selectedProduct.getQuantity());
                            inquiryGroupAttr.setProductGroupName(endUserGroupAttr.getProductGroupName());
                            inquiryGroupAttr.setProductGroupAttrName(endUserGroupAttr.getAttributeName());
                            inquiryDetail.addInquiryGroupAttr(inquiryGroupAttr);

                        }
                    }

                    placeInquiryRequest.addInquiryDetail(inquiryDetail);

                }
            }
            placeInquiryApi.placeInquiry(placeInquiryRequest);
        } else {
            // Without network only the progress indicator is hidden; nothing is shown or sent.
            view.hideProgress();
        }
    }
}
