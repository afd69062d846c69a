/*
 * Two callbacks: one receives the loaded customer list, and the other confirms a sent message.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.CustomerResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Merchant customer (buyer) list callbacks.
 */
public interface CustomerView extends BaseView {

    void showCustomer(CustomerResponse response);

    void showMessageSent();
}
