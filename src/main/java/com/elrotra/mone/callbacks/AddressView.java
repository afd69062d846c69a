package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.DeliveryAddressInfo;

import app.api.mvp.view.base.BaseView;

/**
 * Add/edit delivery address callbacks: one error callback per form field, the saved address, and
 * showEmpty when the device is offline.
 */
public interface AddressView extends BaseView {

    void showEmpty();

    void showCountryError(String message);

    void showMobileError(String message);

    void showAddressError(String message);

    void showStateError(String message);

    void showCityError(String message);

    void showZipError(String message);

    void showAddress(DeliveryAddressInfo addressInfo);

    void showAddressStart();
}
