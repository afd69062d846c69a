/*
 * Callbacks for the merchant contact screen: the loaded list, the result of one contact update, a
 * sent-message notice, and closing the tag dialog with a reload.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.UpdateContactResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Merchant contact list callbacks.
 */
public interface ContactView extends BaseView {

    void showErrorState(int errorType, int code, String message, String messageExtra);

    void showContacts(ContactResponse response);

    void showContactUpdate(UpdateContactResponse response);

    void showMessageSent();

    void closeTagDialogAndReload();
}
