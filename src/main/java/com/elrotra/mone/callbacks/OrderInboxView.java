package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.OrderInboxResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Inbox errors go through showInboxError, apart from BaseView's error callbacks.
 */
public interface OrderInboxView extends BaseView {

   void showOrderInbox(OrderInboxResponse response);

    void showInboxError(String s);
}
