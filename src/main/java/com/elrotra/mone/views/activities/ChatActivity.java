/*
 * Sets up a chat screen. onCreate inflates the layout, stores this activity as both context and
 * activity, keeps the launching intent's extras and binds views through the inner holder. It then
 * installs the toolbar as the action bar with the title Chat. The holder dims the send button and
 * attaches a text watcher to the message field. The view callbacks and the tap and click handlers
 * have empty bodies.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;

public class ChatActivity extends BaseScreen implements View.OnClickListener, TapListener{

    ViewHolder holder;

    private Context context;
    private Activity activity;
    /**
     * Taken from the launching intent in onCreate; it is null if the intent carried no extras.
     */
    private Bundle intentExtras;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        context=this;
        activity=this;
        intentExtras=getIntent().getExtras();

        // Must follow setContentView so that ButterKnife can find the views.
        holder = new ViewHolder(this);

        setSupportActionBar(holder.toolbar);


        getSupportActionBar().setTitle("Chat");
    }


    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void onTap(int position) {

    }

    /**
     * A ViewHolder class for this <code>Activity</code>
     */
    class ViewHolder {
        /**
         * {@link Toolbar} holder {@link R.id#toolbar}
         */
        Toolbar toolbar;

        ListView messagesListView;

        EditText messageEditText;

        ProgressBar progressBar;

        ImageButton button_chat_send;

        /**
         * Binds the views of the given activity with {@link ButterKnife} and initialises the widgets
         */
        public ViewHolder(Activity activity) {

            ButterKnife.bind(this, activity);

            // Resolves to ImageView.setAlpha(int), which takes 0 to 255 and applies to the drawn
            // image, so 150 dims the send icon to about 59 percent opacity.
            button_chat_send.setAlpha(150);

            // The watcher is given both this holder and the activity.
            messageEditText.addTextChangedListener(new ChatInputWatcher(this,ChatActivity.this));
        }
    }

    @Override
    public void onClick(View v) {

    }
}
