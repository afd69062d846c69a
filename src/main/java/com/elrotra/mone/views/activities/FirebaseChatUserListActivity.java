/*
 * Lists chat users. onCreate binds the toolbar and RecyclerView, attaches one ValueEventListener
 * to both the users and messages database paths, and then either shows MoneApp's pending updates
 * at once or shows a progress dialog. User lists posted on the default EventBus reach onEvent,
 * which hides the dialog and installs a fresh adapter. The activity subscribes to the bus in
 * onResume and unsubscribes in onStop, so lists posted while it is stopped are not delivered here.
 * onDestroy removes the listener from the same two paths it was added to.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.elrotra.mone.chat.utils.UserPresence;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.FirebaseUserListAdapter;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

public class FirebaseChatUserListActivity extends BaseScreen {
    /**
     * Kept so that onDestroy can detach usersListener from the users path.
     */
    private com.google.firebase.database.DatabaseReference chatReference;
    /**
     * The same instance is registered on two references, so both removals must pass this exact
     * object.
     */
    private ChatUserListValueListener usersListener;
    private ViewHolder viewHolder;
    String userName;
    int customerId;
    FirebaseUserListAdapter adapter;

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();

    }


    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_userlist);
        this.viewHolder = new ViewHolder(this);
        setSupportActionBar(this.viewHolder.toolbar);
        getSupportActionBar().setTitle("Chat Users");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.viewHolder.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if (this.viewHolder.toolbar != null) {
            this.viewHolder.toolbar.setNavigationOnClickListener(new FirebaseChatUserListBackListener(this));
        }

        // The name and customer id are read once, at creation, and kept for the activity's
        // lifetime.
        userName = AppUtils.getCurrentUserInfo().getmUserName();
        customerId = AppUtils.getCurrentUserInfo().getCustomerId();

        //init of database
        chatReference = com.google.firebase.database.FirebaseDatabase.getInstance().getReference(FirebaseConstants.DatabasePaths.usersPath);
        usersListener = new ChatUserListValueListener(this);
        chatReference.addValueEventListener(usersListener);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(FirebaseConstants.DatabasePaths.messagesPath).addValueEventListener(usersListener);

        // With pending updates, the list is laid out right away. Otherwise the progress dialog
        // stays up until onEvent delivers users.
        if(MoneApp.getPendingUpdates().size() > 0) {


            LinearLayoutManager layaoutManager = new LinearLayoutManager(this);
            layaoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.viewHolder.list.setLayoutManager(layaoutManager);
            this.viewHolder.list.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));

            adapter = new FirebaseUserListAdapter(this, MoneApp.getPendingUpdates());
            this.viewHolder.list.setAdapter(adapter);
        }else {
            showProgress();
        }

    }

    public void onEvent(ArrayList<UserPresence> users) {
        /* We have the list of users, Refresh it.*/
        hideProgress();

        // A null layout manager means no earlier setup ran, so the divider is added only once. For
        // example, after the pending-updates branch in onCreate, firstLayout is false and no
        // second divider is stacked.
        boolean firstLayout = this.viewHolder.list.getLayoutManager() == null;
        LinearLayoutManager layaoutManager = new LinearLayoutManager(this);
        layaoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.viewHolder.list.setLayoutManager(layaoutManager);
        if (firstLayout) {
            this.viewHolder.list.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
        }

        // Each event builds a new adapter over the delivered list instead of updating the old one.
        adapter = new FirebaseUserListAdapter(this, users);
        this.viewHolder.list.setAdapter(adapter);

    }


    /**
     * Holds the views that ButterKnife's binding class sets for this holder.
     */
    static class ViewHolder {
        RecyclerView list;
        Toolbar toolbar;

        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps a single registration across repeated onResume calls, since EventBus
        // rejects registering the same subscriber twice.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        // Refreshes the current adapter, which stays null until the pending branch or an event has
        // created one.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        /*Unregister on stop*/
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors both addValueEventListener calls in onCreate. Leaving either one attached would
        // keep updates flowing to a destroyed activity.
        chatReference.removeEventListener(usersListener);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(FirebaseConstants.DatabasePaths.messagesPath).removeEventListener(usersListener);
        super.onDestroy();
    }
}
