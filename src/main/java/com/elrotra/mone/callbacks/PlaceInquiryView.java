/*
 * Callbacks for placing an inquiry that show the products selected for it and take the
 * placed-inquiry response, with BaseView's loading calls and showError redeclared and a separate
 * hideProgress.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

public interface PlaceInquiryView extends BaseView {

    void onInquiryPlaced(PlaceInquiryResponse response);

    @Override
    void hideLoading();

    @Override
    void showLoading();

    void showSelectedProducts(ArrayList<SelectedProductInfo> selectedProductsInfo);

    void hideProgress();

    @Override
    void showError(String response);

}
