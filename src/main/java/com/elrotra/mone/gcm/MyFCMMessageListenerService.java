/*
 * Receives Firebase Cloud Messaging data messages and turns the JSON in their NotificationInfo
 * entry into a system notification. onMessageReceived loads and decrypts the stored customer id
 * while the cached one is 0, copies the payload into a Bundle and passes the JSON to
 * showNotification. showNotification parses it into a GcmModel and picks a target activity from
 * the destination code. It then builds the notification with the platform builder and a channel on
 * Oreo and newer, or with the support-library builder below that, and adds a "View" action for
 * destination 4. Any exception while parsing or posting is swallowed, so a bad message simply
 * shows nothing.
 */
package com.elrotra.mone.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.GcmModel;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.ChatNotifier;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class MyFCMMessageListenerService extends FirebaseMessagingService {

    /**
     * Cached decrypted customer id; 0 means not loaded or not available, so the lookup is retried
     * on each message while it stays 0.
     */
    private int customerId;
    /**
     * One channel id shared by every notification posted on Oreo and newer.
     */
    String channelId = "my_channel_01";
    /**
     * Rebuilt for each Oreo notification and registered with the manager just before posting.
     */
    NotificationChannel notificationChannel;
    /**
     * A non-null value selects the notification layout that has a View action.
     */
    Intent actionIntent;

    /* (non-Javadoc)
     * @see com.google.firebase.messaging.FirebaseMessagingService#onMessageReceived(com.google.firebase.messaging.RemoteMessage)
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (customerId == 0) {
            // The id is stored encrypted in the login preferences; a missing key gives null, which
            // keeps the id at 0.
            String customerIdStr = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("customerId", null);
            try {
                // A decrypted value that is not a number throws NumberFormatException, caught
                // below, so customerId stays 0 and the next message tries again.
                customerId = customerIdStr != null ? Integer.parseInt(CipherUtils.decrypt(customerIdStr)) : 0;
            } catch (NumberFormatException ne) {
                //ignored
            }
        }
        // Every data entry is copied, but only NotificationInfo is read afterwards.
        Bundle bundle = new Bundle();
        Map<String, String> data = message.getData();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        String str = bundle.getString("NotificationInfo");
        // A message without a NotificationInfo entry, or with an empty one, posts nothing.
        if (str != null && !"".equalsIgnoreCase(str)) {
            showNotification(str);
        }
    }

    private void showNotification(String message) {
        try {
            // Malformed JSON throws here and ends in the catch-all at the bottom, so the message
            // is dropped silently.
            GcmModel gcmModel = new Gson().fromJson(message, GcmModel.class);
            Intent intent = null;
            // Reset per message because the field keeps its value across calls on the same service
            // instance.
            actionIntent = null;
            // Destination codes: 1 order history detail, 2 branch info, 3 merchant order inbox, 4
            // merchant order details with a View action, 5 an intent with no component, 6 splash
            // screen, 7 chat; any other code leaves intent null.
            if (gcmModel.getDestination() == 1) {
                intent = new Intent(this, OrderHistoryDetailActivity.class);
                intent.putExtra("CustomerId", gcmModel.getCustomerId());
                intent.putExtra("order_ref_no", gcmModel.getOrderReferenceNo());
                intent.putExtra("order_type", gcmModel.getOrderInquiryType());
                intent.putExtra("isFromNotification", true);
            } else if (gcmModel.getDestination() == 2) {
                intent = new Intent(this, BranchInfoActivity.class);
                intent.putExtra("CustomerId", gcmModel.getCustomerId());
                intent.putExtra("BranchId", gcmModel.getPushBranchId());
                intent.putExtra("isFromNotification", true);
            } else if (gcmModel.getDestination() == 3) {
                intent = new Intent(this, MerchantOrderInboxActivity.class);
                intent.putExtra("isFromNotification", true);
                intent.putExtra("CustomerId", gcmModel.getCustomerId());
                intent.putExtra("MerchantId", gcmModel.getMerchantId());
                intent.putExtra("NOTIF_WARNING_DATE", gcmModel.getDate());
                intent.putExtra("NOTIF_MERCHANT_ID", gcmModel.getMerchantId());
            } else if (gcmModel.getDestination() == 4) {
                intent = new Intent(this, MerchantOrderDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("order_ref_no", gcmModel.getOrderReferenceNo());
                intent.putExtra("isFromNotification", true);
                Logger.debug("%%%%%%customerid ", gcmModel.getCustomerId() + "");
                intent.putExtra("MerchantId", gcmModel.getMerchantId());
                intent.putExtra("CustomerId", gcmModel.getCustomerId());
                // actionIntent is a field that is cleared at the start of each message, so only a
                // destination-4 message takes the branch with the "View" action.
                actionIntent = new Intent();
                intent.setAction("com.tinbytes.simplenotificationapp.YES_ACTION");
                actionIntent.setAction("com.tinbytes.simplenotificationapp.NO_ACTION");
            } else if (gcmModel.getDestination() == 5) {
                // Carries no component or extras; the notification is still posted with it as its
                // content intent.
                intent = new Intent();
            } else if (gcmModel.getDestination() == 6) {
                intent = new Intent(this, SplashScreenActivity.class);
            } else if (gcmModel.getDestination() == 7) {
                intent = new Intent(this, FirebaseChatActivity.class);
                // The message title doubles as the chat receiver name, and the merchant id as the
                // receiver id.
                intent.putExtra(FirebaseConstants.ChatExtras.receiverNameKey, gcmModel.getTitle());
                intent.putExtra(FirebaseConstants.ChatExtras.receiverIdKey, gcmModel.getMerchantId());
            }
            if (intent == null && gcmModel.getDestination() == 4)
                return;

            // The millisecond clock cast to int serves as both the request code and the
            // notification id. Each message therefore gets its own notification and its own
            // PendingIntent, unless two messages arrive in the same millisecond.
            int notificationId = (int) System.currentTimeMillis();
            // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent; with a
            // per-message request code, that happens only when two codes clash.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (actionIntent != null) { //Display Notification with a "View" action
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Oreo on, a notification needs a channel. Creating a channel whose id
                    // already exists does not add a second one, and the name passed in here is the
                    // app label.
                    notificationChannel = new NotificationChannel(channelId, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH);
                    // The "View" action uses the per-message request code, so its PendingIntent
                    // keeps the extras of its own message.
                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setContentTitle(gcmModel.getTitle())
                            .setContentText(gcmModel.getMessage())
                            .setLargeIcon(largeIcon)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setChannelId(channelId)
                            .setContentIntent(pendingIntent)
                            .addAction(new Notification.Action(0, getString(R.string.label_view), PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)));
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel is registered before notify, because from Oreo on a notification
                    // posted to an unregistered channel is not shown.
                    notificationManager.createNotificationChannel(notificationChannel);
                    // Chat messages are posted under ChatNotifier.chatHash of the merchant id and
                    // the cached customer id instead of the time-based id; notify replaces any
                    // shown notification with the same id.
                    if (gcmModel.getDestination() == 7) {// this is for showing chat notifications {multiple}
                        notificationManager.notify(ChatNotifier.chatHash(String.valueOf(gcmModel.getMerchantId()), String.valueOf(customerId)), notificationBuilder.build());
                    } else {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                } else {
                    // Below Oreo there is no channel; the small icon, plus the accent colour on
                    // Lollipop and newer, comes from getNotificationIcon.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
                    notificationBuilder.setContentTitle(gcmModel.getTitle());
                    notificationBuilder.setContentText(gcmModel.getMessage());
                    notificationBuilder.setLargeIcon(largeIcon);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.addAction(new NotificationCompat.Action(0, getString(R.string.label_view), PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)));
                    notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
                    // BigTextStyle lets the full message show when the notification is expanded,
                    // beyond the single collapsed line.
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(notificationBuilder);
                    style.bigText(gcmModel.getMessage());
                    notificationBuilder.setStyle(style);
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (gcmModel.getDestination() == 7) {
                        notificationManager.notify(ChatNotifier.chatHash(String.valueOf(gcmModel.getMerchantId()), String.valueOf(customerId)), notificationBuilder.build());
                    } else {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                }
            } else { //Display normal Notification without actions
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Display Normal Notification on Android Oreo and above
                    notificationChannel = new NotificationChannel(channelId, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH);
                    // Same settings as the View path on Oreo, minus the action.
                    Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                            .setContentTitle(gcmModel.getTitle())
                            .setContentText(gcmModel.getMessage())
                            .setLargeIcon(largeIcon)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setSound(defaultSoundUri)
                            .setChannelId(channelId)
                            .setContentIntent(pendingIntent);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(notificationChannel);
                    if (gcmModel.getDestination() == 7) {// this is for showing chat notifications {multiple}
                        notificationManager.notify(ChatNotifier.chatHash(String.valueOf(gcmModel.getMerchantId()), String.valueOf(customerId)), notificationBuilder.build());
                    } else {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                } else {//Display Normal Notification below Android Oreo
                    // Mirrors the pre-Oreo View path, minus the action.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
                    notificationBuilder.setContentTitle(gcmModel.getTitle());
                    notificationBuilder.setContentText(gcmModel.getMessage());
                    notificationBuilder.setLargeIcon(largeIcon);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(notificationBuilder);
                    style.bigText(gcmModel.getMessage());
                    notificationBuilder.setStyle(style);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (gcmModel.getDestination() == 7) {
                        notificationManager.notify(ChatNotifier.chatHash(String.valueOf(gcmModel.getMerchantId()), String.valueOf(customerId)), notificationBuilder.build());
                    } else {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                }
            }
        } catch (Throwable ignore) {
            //ignored
        }
    }

    // for using different colors and images for various api levels
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        // From Lollipop on, the builder also gets an accent colour and the ic_notification
        // drawable; older releases fall back to the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(8388608);
            return R.drawable.ic_notification;
        }

        return R.mipmap.ic_launcher;
    }
}
