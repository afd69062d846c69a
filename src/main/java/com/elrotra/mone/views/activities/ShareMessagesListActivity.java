/*
 * Lists the share messages stored locally for one customer in a single-column RecyclerView and
 * acts on swipe callbacks from that list. onCreate opens a database helper, builds a
 * ShareMessageListDao and binds the views through ViewHolder. It then loads the rows for the
 * CustomerId extra into shareMessages and gives that list to ShareMessagesListAdapter. The swipe
 * callbacks index shareMessages by position: a starting swipe copies the message text into
 * edShare, a finished swipe opens a share dialog at the bottom of the screen, and a move asks for
 * delete confirmation in a two-button dialog.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.SwipeListener;
import com.elrotra.mone.provider.db.dao.ShareMessageListDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ShareMessagesListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ShareMessagesListActivity extends BaseScreen implements SwipeListener {
    ViewHolder viewHolder;

    GridLayoutManager layoutManager;
    ShareMessagesListAdapter adapter;

    private DatabaseHelperProvider<DatabaseHelper> databaseHelperProvider;
    private DatabaseHelper databaseHelper;

    ShareMessageListDao shareMessageStore;

    /**
     * Read from the "CustomerId" extra. It is 0 when the extra is absent, and that 0 is still
     * passed to the query.
     */
    int customerId;
    boolean isMerchant;
    /**
     * Anchors the snackbar to the view with id main_content, looked up again on every call;
     * showMessage routes through here.
     */
    public void showSnackbar(String message) {
        AppUtils.showSnackbarWithDuration(findViewById(R.id.main_content), message, 0);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this,"");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_messages_list);
        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(this);
        customerId = getIntent().getIntExtra("CustomerId", 0);
        isMerchant = getIntent().getBooleanExtra("is_merchant", true);

        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(this);
        shareMessageStore = new ShareMessageListDao(databaseHelper);
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(R.string.share_message);
        // One span makes the grid a single-column list.
        layoutManager = new GridLayoutManager(this, 1);
        // The cast requires the DAO to return an ArrayList. If the query throws
        // UnsupportedEncodingException, only the stack trace is printed and shareMessages keeps
        // the empty list it was created with, so the screen shows no rows.
        try {
            shareMessages = (ArrayList<ShareMessageListInfo>) shareMessageStore
                    .queryByCustId(customerId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The adapter receives this same list object, so positions reported by swipe callbacks
        // index directly into shareMessages.
        adapter = new ShareMessagesListAdapter(this, shareMessages);


        viewHolder.rvFavouriteBranches.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Add and remove animations each last 200 ms.
        itemAnimator.setAddDuration(200);
        itemAnimator.setRemoveDuration(200);
        viewHolder.rvFavouriteBranches.setItemAnimator(itemAnimator);
        viewHolder.rvFavouriteBranches.setAdapter(adapter);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();


        // The share action from this menu is hidden again in onPrepareOptionsMenu, so it never
        // shows on this screen.
        inflater.inflate(R.menu.menu_sharetext, menu);


        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home item is handled here; every other id goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_share);
        item.setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void showMessage(String message) {
        showSnackbar(message);

    }

    /**
     * Initialized when the activity is constructed, so it is non-null before onCreate runs;
     * onCreate replaces it with the query result when the query succeeds.
     */
    ArrayList<ShareMessageListInfo> shareMessages = new ArrayList<>();


    /**
     * Builds a new themed dialog on each call and fills its message box with the item's share
     * text. It hands that box and the cancel layout to ShareMessageSendClickListener for the Share
     * button. The window is then sized to full width and content height, dims what is behind it by
     * half, pans rather than resizes for the keyboard, and is pinned to the bottom edge.
     */
    public void showShareDialog(final ShareMessageListInfo item) {

        dialog = new Dialog(getHostActivity(), R.style.CustomTheme);
        dialog.setContentView(R.layout.dialog_share_message_layout);
        LinearLayout llcancelDialog = (LinearLayout)dialog.findViewById(R.id.llcancelDialog);
        Button dsmlShare=(Button)dialog.findViewById(R.id.dsmlShare);

        EditText dsmlMessage1=(EditText)dialog.findViewById(R.id.dsnlMessage);
        // Leading and trailing whitespace is trimmed before the text is shown for editing.
        dsmlMessage1.setText(item.getMsShareText().toString().trim());

        dsmlShare.setOnClickListener(new ShareMessageSendClickListener(this, dsmlMessage1, llcancelDialog));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.show();

        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Refers to the most recently built share dialog; each showShareDialog call replaces it.
     */
    public Dialog dialog;

    @Override
    public void onSwipeStart(int actualPosition) {

        Logger.info("onItemClick", actualPosition + "");
        // actualPosition must lie inside shareMessages, or get throws IndexOutOfBoundsException.
        viewHolder.edShare.setText(shareMessages.get(actualPosition).getMsShareText());

    }

    @Override
    public void onSwipeEnd(int actualPosition) {
        // A finished swipe opens the send dialog for that row.
        showShareDialog(shareMessages.get(actualPosition));
    }

    @Override
    public void onSwipeMove(int actualPosition, int position) {
        Activity mcontext = this;
        // The confirm listener receives both positions, and the dismiss listener only this
        // activity. Both go to a two-button dialog opened with request code 103.
        ShareMessageDeleteClickListener okDeleteListener =
                new ShareMessageDeleteClickListener(mcontext, actualPosition, position);
        ShareMessagesDismissListener dismissListener = new ShareMessagesDismissListener(this);

        AppUtils.showDialogWithTwoButtons(this, mcontext.getString(R.string.app_name_mone),
                mcontext.getString(R.string.delete_label),
                mcontext.getString(R.string.btn_continue),
                mcontext.getString(R.string.btn_cancel), 103, okDeleteListener, dismissListener);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Binding goes through ShareMessagesListActivity$ViewHolder_ViewBinding, so every field here
     * is set before the visibility check. The branding image is made visible only when
     * MoneApp.isReady() returns true; otherwise it keeps the visibility given in the layout.
     */
    class ViewHolder {
        Toolbar toolbar;
        RecyclerView rvFavouriteBranches;
        ErrorView mErrorView;
        ImageView mIvBranding;
        RelativeLayout afblAddFav;
        EditText edShare;
        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
