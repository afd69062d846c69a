package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.OrderInboxResponse;

import app.api.mvp.view.base.BaseView;

/**
 * showInboxError takes a share link: the screen stores it and opens the share message list.
 */
public interface OrderInboxView extends BaseView {

   void showOrderInbox(OrderInboxResponse response);

    void showInboxError(String s);
}
