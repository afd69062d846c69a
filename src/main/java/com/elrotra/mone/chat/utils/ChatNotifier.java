package com.elrotra.mone.chat.utils;

/**
 * Notification ids for chat messages.
 */
public class ChatNotifier {

    /**
     * One id per merchant/customer pair, so a new message replaces the pair's last notification.
     */
    public static int chatHash(String merchantId, String customerId) {
        return (merchantId + "_" + customerId).hashCode();
    }

    /**
     * Token changes need no chat-side update; kept so the callers' hook stays in one place.
     */
    public static void noOp(int customerId, String tokenId) {
    }
}
