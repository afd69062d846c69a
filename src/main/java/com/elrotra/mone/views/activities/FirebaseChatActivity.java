/*
 * Runs a one-to-one chat on the Firebase Realtime Database. Messages are pushed to the messages
 * path tagged with a shared dialog id, and ChatMessageAdapter lists the messages for that id. The
 * user's identity comes from decrypted login preferences. A UserPresence record is written true in
 * onStart and false in onStop, while a listener on the receiver's presence node updates the
 * toolbar; that listener and the adapter are released in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.EmptyView;
import com.elrotra.mone.chat.utils.ChatMessage;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.chat.utils.UserPresence;
import com.elrotra.mone.views.adapters.ChatMessageAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Chat between a customer and the store's merchant over the Realtime Database. Extras: the
 * receiver's chat id and name (FirebaseConstants.ChatExtras). Chat ids are customer ids; a
 * conversation's dialog_id is "merchantId_customerId". While the screen shows, the user is
 * present under the users path; the toolbar tells when the receiver is.
 */
public class FirebaseChatActivity extends BaseScreen implements EmptyView {
    int customerId;
    int receiverId;
    String userName;
    String dialogId;
    DatabaseReference messagesRef;
    DatabaseReference usersRef;
    ChatOnlineValueListener onlineListener;
    ChatMessageAdapter adapter;
    Toolbar toolbar;
    EditText messageField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_chat);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String receiverName = getIntent().getStringExtra(FirebaseConstants.ChatExtras.receiverNameKey);
        getSupportActionBar().setTitle(receiverName);
        receiverId = getIntent().getIntExtra(FirebaseConstants.ChatExtras.receiverIdKey, 0);

        SharedPreferences login = MoneApp.loadPreferences("login", MODE_PRIVATE);
        String encryptedId = login.getString("customerId", null);
        // A missing or empty stored id gives 0 instead of a parse error; a missing name gives an
        // empty string.
        customerId = TextUtils.isEmpty(encryptedId) ? 0 : Integer.parseInt(CipherUtils.decrypt(encryptedId));
        String encryptedName = login.getString("name", null);
        userName = TextUtils.isEmpty(encryptedName) ? "" : CipherUtils.decrypt(encryptedName);
        // Both sides build the same key: merchant 12 chatting with customer 34 gets "12_34", and
        // customer 34 chatting with receiver 12 also gets "12_34".
        dialogId = login.getBoolean("isMerchant", false) ? customerId + "_" + receiverId : receiverId + "_" + customerId;

        messagesRef = FirebaseDatabase.getInstance().getReference(FirebaseConstants.DatabasePaths.messagesPath);
        usersRef = FirebaseDatabase.getInstance().getReference(FirebaseConstants.DatabasePaths.usersPath);
        adapter = new ChatMessageAdapter(messagesRef, this, R.layout.item_chat_message, receiverName, dialogId);
        ((ListView) findViewById(R.id.list_chat_messages)).setAdapter(adapter);
        messageField = (EditText) findViewById(R.id.edit_chat_message);
        findViewById(R.id.button_chat_send).setOnClickListener(this);
        onlineListener = new ChatOnlineValueListener(this);
        // The listener is attached to the receiver's presence child; onDestroy removes it from the
        // same path, so both calls must change together.
        usersRef.child(String.valueOf(receiverId)).child("presence").addValueEventListener(onlineListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setPresence(true);
    }

    @Override
    protected void onStop() {
        setPresence(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        usersRef.child(String.valueOf(receiverId)).child("presence").removeEventListener(onlineListener);
        adapter.cleanup();
        super.onDestroy();
    }

    private void setPresence(boolean present) {
        UserPresence presence = new UserPresence();
        presence.setUserId(customerId);
        presence.setUserName(userName);
        presence.setPresence(present);
        // setValue replaces the whole node under the user's id with the id, name and flag on each
        // call.
        usersRef.child(String.valueOf(customerId)).setValue(presence);
    }

    /**
     * The receiver has the chat open.
     */
    void onChatOnline() {
        toolbar.setSubtitle(R.string.label_online);
    }

    @Override
    public void onClick(View v) {
        String text = messageField.getText().toString().trim();
        // Input is trimmed first, so a message of only spaces is not sent and the field keeps its
        // text.
        if (text.isEmpty()) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.setDialog_id(dialogId);
        message.setSenderId(customerId);
        message.setSenderName(userName);
        message.setMessage(text);
        // push() creates a new child with a generated key, so each send adds a message instead of
        // overwriting one; the field is cleared right after the write is issued.
        messagesRef.push().setValue(message);
        messageField.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
