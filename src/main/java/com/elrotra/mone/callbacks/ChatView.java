package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Forgotten-password steps: showChatEnd when the reset request is accepted, showChatStart when the
 * new password is set, and one error callback per field (email, OTP, new and confirm password).
 */
public interface ChatView extends BaseView {

    void onMessage(String message);

    void showChatStart();

    void showChatEnd();

    void showChatEmpty();

    void showChatError(String message);

    void showChatMessage(int resultCode, String message);

    void showSender(String message);

    void showReceiver(String message);

    void showTimestamp(String message);

    void showNoInternetMessage();
}
