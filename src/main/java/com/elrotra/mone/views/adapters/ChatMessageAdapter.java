/*
 * Shows chat messages from the Firebase-backed list adapter and styles each row by whether the
 * signed-in customer sent it. The constructor reads the customer id and name from the "login"
 * preferences and decrypts them. bindView then compares each message's sender id with that id to
 * choose the text gravity, the background drawable and the side of the author label.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.ChatMessage;
import com.google.firebase.database.Query;

/**
 * Binds the chat messages to the views
 */

public class ChatMessageAdapter extends FirebaseListAdapter<ChatMessage> {

    private String recipientName;
    private final SharedPreferences loginPrefs2;
    int customerId7;
    String userName;

    /**
     * receiverId goes to the parent constructor, which uses it as the dialog id that filters the
     * messages being listed.
     */
    public ChatMessageAdapter(Query ref, Activity activity,
                              int layout, String senderName,
                              String receiverId) {

        super(ref, ChatMessage.class, layout, activity, receiverId);
        this.recipientName = senderName;
        loginPrefs2 = MoneApp.loadPreferences("login",
                Context.MODE_PRIVATE);
        int customerCountry10 = loginPrefs2.getInt("customerCountry", 0);
        String cId7 = null;
        try {
            cId7 = loginPrefs2.getString("customerId", null);
            userName = loginPrefs2.getString("name", null);
            if(userName != null) {
                // The stored name is encrypted. A missing name becomes the empty string.
                userName = CipherUtils.decrypt(userName);
            }else{
                userName = "";
            }
            // A missing id gives 0. If the decrypted value is not a number, parseInt throws, the
            // empty catch below swallows it, and customerId7 keeps its default of 0.
            customerId7 = cId7 != null ? Integer.parseInt(CipherUtils
                    .decrypt(cId7)) : 0;
        } catch (NumberFormatException e) {

        }
    }

    @Override
    protected void bindView(View convertView, ChatMessage mChatMessage) {

        final String senderName = mChatMessage.getSenderName();
        TextView typeIndicator = (TextView) convertView.findViewById(R.id.author);
        LinearLayout body = (LinearLayout) convertView.findViewById(R.id.llMessage);
        RelativeLayout rlbody = (RelativeLayout) convertView.findViewById(R.id.llBackground);
        typeIndicator.setText(senderName);
        RelativeLayout.LayoutParams paramsGravity = (RelativeLayout.LayoutParams) typeIndicator
                .getLayoutParams();
        ViewGroup.MarginLayoutParams paramsGravityBody = (ViewGroup.MarginLayoutParams) body
                .getLayoutParams();
        int textAlignment;
        int bodyChoice;

        // A sender id of 0 never counts as the customer's own. With no stored login id,
        // customerId7 is 0 and every message is drawn as received.
        if (mChatMessage.getSenderId() != 0
                && mChatMessage.getSenderId() == customerId7) {
            textAlignment = Gravity.RIGHT;
            bodyChoice = R.drawable.send;
            // Passing 0 as the anchor removes that rule. A recycled row may still carry the
            // opposite rule from an earlier bind, so it is cleared before the new rule is added.
            paramsGravity.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            paramsGravity.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            textAlignment = Gravity.LEFT;
            bodyChoice = R.drawable.receive;
            paramsGravity.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            paramsGravity.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        typeIndicator.setGravity(textAlignment);
        // The changed params are set back on the label so it is laid out again with the new
        // alignment rule.
        typeIndicator.setLayoutParams(paramsGravity);
        rlbody.setBackgroundResource(bodyChoice);
        body.setGravity(textAlignment);

        TextView chatMessage = (TextView) convertView.findViewById(R.id.message);
        chatMessage.setText(mChatMessage.getMessage());
    }

}
