/*
 * Shows a paged list of contacts for a store and lets the user message, edit, filter or call them.
 * ContactsPresenter does the loading, the dialogs and the sending, and calls back into this
 * activity through ContactView. onCreate builds the presenter, registers it on the event bus,
 * binds the views through the inner holder, reads StoreId and starts the first load. The contacts
 * list is shared with ContactListAdapter. showContacts rebuilds that list when the presenter's
 * pageIndex is 1 and appends to it otherwise. The adapter's selection decides what the floating
 * buttons do. Failures are drawn in an ErrorView, and the last error type is kept so that onRetry
 * can reload.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.IndexListener;
import com.elrotra.mone.listeners.QuantityListener;
import com.elrotra.mone.callbacks.ContactView;
import com.elrotra.mone.presenter.ContactsPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.ContactListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

public class ContactListActivity extends BaseScreen implements
        ErrorView.OnRetryListener, View.OnClickListener, QuantityListener, ContactView, IndexListener {

    /**
     * The same list instance is handed to the adapter when the holder is built, so clear, addAll
     * and set here are what the list displays; it must not be reassigned.
     */
    private ArrayList<ContactListResponse> contacts = new ArrayList<>();
    public int initialMode = 1;
    int defaultMode = 2;
    /**
     * Every callback dereferences it, so it must exist before the presenter can call back;
     * onCreate builds it before the first loadContacts.
     */
    private ContactListViewHolder viewHolder;
    boolean loading;
    boolean nextPageAvailable;
    public ContactsPresenter presenter;
    Menu optionsMenu;
    /**
     * Last type passed to showErrorState, including 24 for the empty list; onRetry switches on it
     * after hiding the error view.
     */
    private int lastErrorType;
    /**
     * The number of the only selected contact, or empty otherwise; it is null before any
     * selection, and TextUtils.isEmpty treats null and empty alike.
     */
    String mobileNumber;
    /**
     * Stays -1 until onIndexRemoved records the row whose edit dialog is open; showContactUpdate
     * writes into that index.
     */
    private int selectedPosition = -1;

    @Override
    public void showMessageSent() {
        // Runs after a send succeeds: it clears the selection so that the next message starts
        // fresh, hides the progress views, closes the dialog and collapses the menu.
        viewHolder.adapter.clearSelection();
        hideProgress();
        presenter.messageDialog.dismiss();
        viewHolder.menuRed.close(true);
        AppUtils.showSnackbar(viewHolder.coordinatorLayoutl, getString(R.string.label_message_sent), 0);
    }

    @Override
    public void onRetry() {
        // The error view is hidden before reloading, so the fresh result or a new error state
        // replaces it.
        viewHolder.mErrorView.setVisibility(View.GONE);
        // 1: offline, 2: HTTP error, 3: server error
        switch (lastErrorType) {
            case 1:
                presenter.loadContacts();
                break;
            case 2:
                presenter.loadContacts();
                break;
            case 3:
                presenter.loadContacts();
                break;
        }
    }

    @Override
    public void closeTagDialogAndReload() {
        presenter.dismissTagDialog();
        // Resetting to the first page makes showContacts clear the list instead of appending the
        // newly tagged results.
        presenter.pageIndex = 1;
        presenter.loadContacts();
    }

    @Override
    public void onIndexRemoved(int position) {
        // Remembered so that showContactUpdate replaces this same row once the edit returns.
        selectedPosition = position;
        presenter.showEditContactDialog(contacts.get(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request 19 reloads. Its three extras are copied as they
        // stand into the presenter's search and sort fields, and the page is reset to 1 so the
        // list is rebuilt from the start.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            presenter.pageIndex = 1;
            presenter.searchKeyword = data.getStringExtra("MSNAME");
            presenter.sortOrder = data.getStringExtra("MSEMAIL");
            presenter.sortField = data.getStringExtra("MSMOBILE");
            presenter.loadContacts();
        }
    }

    @Override
    public void onBackPressed() {
        // When menuRed.isOpened() is true, Back only calls menuRed.close(true) and the activity stays open.
        if (viewHolder.menuRed.isOpened()) {
            viewHolder.menuRed.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // fab1 to fab3 run the same check and differ only in the mode number (1, 2 or 3) passed to
        // showMessageDialog; with no selection they show a snackbar instead.
        switch (view.getId()) {
            case R.id.fab1:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(),1);
                } else {
                    showMessage(getHostActivity().getString(R.string.at_least_one_customer));
                }
                break;

            case R.id.fab2:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(),2);
                }
                else {
                    showMessage(getHostActivity().getString(R.string.at_least_one_customer));
                }
                break;

            case R.id.fab3:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(),3);
                }
                else {
                    showMessage(getHostActivity().getString(R.string.at_least_one_customer));
                }
                break;

            case R.id.fab4:
                // fab4 is visible only with exactly one selection, but the number is still checked
                // because that contact may have none.
                if (!TextUtils.isEmpty(mobileNumber))
                    AppUtils.dialPhoneNumber(getHostActivity(), mobileNumber);
                else
                    showMessage(getString(R.string.number_not_available));
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is kept so that showContacts can run this preparation again when data arrives.
        optionsMenu=menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_list);
        presenter = new ContactsPresenter(this);
        presenter.registerEventBus();
        // Binding reads views from the layout set above, so the holder must come after
        // setContentView and before any listener is wired.
        viewHolder = new ContactListViewHolder(this);
        viewHolder.mErrorView.setOnRetryListener(this);

        viewHolder.fab1.setOnClickListener(this);
        viewHolder.fab2.setOnClickListener(this);
        viewHolder.fab3.setOnClickListener(this);
        viewHolder.fab4.setOnClickListener(this);

        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setTitle("Contacts");

        // Defaults to 0 when the launching intent has no StoreId.
        presenter.storeId=getIntent().getIntExtra("StoreId",0);
        presenter.loadContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so presenter events stop reaching a destroyed
        // activity.
        presenter.unregisterEventBus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.mclActionFilter:
                String[] arr={"Do","one thing","at a time","and do well.","Never","forget","to say","thanks.","Keep on","going ","never give up."};
                // Opens the tag dialog with the tags the presenter holds; showContacts fills these
                // from the first page that carries any.
                presenter.showTagDialog(presenter.tags);
                return true;

            case android.R.id.home:
                // Up goes through onBackPressed, so an open action menu closes before the activity
                // finishes.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void hideProgress() {
        // Hides both the inline progress layout and the dialog from AppUtils and clears loading;
        // the success paths and showMessage all end here.
        viewHolder.progressLayout.setVisibility(View.GONE);
        loading = false;
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showLoading() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void onIndexSelected(int position) {
        // Exactly one selected id shows the call button, and the scan takes the mobile number of
        // the last contact flagged as selected. For example, selecting row 3 alone gives row 3's
        // number; adding row 5 makes the size 2, which hides fab4 and clears the number.
        if (viewHolder.adapter.getSelectedIds().size() == 1) {
            viewHolder.fab4.setVisibility(View.VISIBLE);
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getMiSelected()) {
                    mobileNumber = contacts.get(i).getMobile();
                }
            }

        } else {
            viewHolder.fab4.setVisibility(View.GONE);
            mobileNumber = "";
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // Progress is hidden first, so a message after a failed request does not leave a spinner
        // running.
        hideProgress();
        AppUtils.showSnackbar(viewHolder.menuRed, message, 0);
    }

    @Override
    public void showContacts(ContactResponse response) {

        onPrepareOptionsMenu(optionsMenu);
        // Page 1 means a fresh load, so earlier rows are dropped. Tags are taken only when the
        // presenter has none yet, so later first pages keep the tags already collected.
        if (presenter.pageIndex == 1) {
            contacts.clear();

                if(response.getMalTags()!=null && response.getMalTags().size()>0 && presenter.tags.size()<=0) {
                    presenter.tags=response.getMalTags();
                }
        }

        // Only an empty first page shows the empty state (type 24) and hides the action menu. An
        // empty later page falls to the else branch, appends nothing and still updates
        // nextPageAvailable.
        if (response.getContacts().size() <= 0 && presenter.pageIndex == 1) {
            showErrorState(24, 0, "No Contacts found", "");
            viewHolder.menuRed.setVisibility(View.GONE);
        } else {
            viewHolder.menuRed.setVisibility(View.VISIBLE);
            contacts.addAll(response.getContacts());
            viewHolder.adapter.refresh();
            nextPageAvailable = response.getIsNextAvailable();

            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.mrvProductList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContactUpdate(UpdateContactResponse response) {
        // A new entry is built with only the id, name, mobile and email from the update, so any
        // other field the old row held is not carried over.
        ContactListResponse res = new ContactListResponse();
        res.setContactId(response.getContactId());
        res.setName(response.getName());
        res.setMobile(response.getMobile());
        res.setEmailId(response.getEmailId());
        contacts.set(selectedPosition, res);
        // Redraws only the edited row instead of refreshing the whole list.
        viewHolder.adapter.notifyItemChanged(selectedPosition);
        hideProgress();
        presenter.dismissEditDialog();
    }

    @Override
    public void showErrorState(int errorType, int code, String message, String messageExtra) {
        // 24: empty list, 1: offline, 2: HTTP error, 3: server error
        switch (errorType) {
            case 24:
                // A blank message falls back to the string resource, so the empty state always has
                // text.
                String msg = TextUtils.isEmpty(message) ? getHostActivity().getString(R.string.no_orders_label) : message;
                viewHolder.mErrorView.setConfig(ErrorView.ErrorConfig
                        .builder()
                        .setShowTitle(false)
                        .setMessage(msg)
                        .setShowButton(false)
                        .setImage(R.drawable.ic_no_orders)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;

            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.ErrorConfig
                        .builder()
                        .setMessage(getString(R.string.msg_no_internet_message))
                        .setButtonText(getString(R.string.btn_retry))
                        .setShowButton(true)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;

            case 2:
                // The HTTP case turns the status code into text through ErrorMessageUtils and,
                // unlike the other types, shows a title.
                viewHolder.mErrorView.setConfig(ErrorView.ErrorConfig
                        .builder()
                        .setTitle(getResources().getString(R.string.msg_http_title))
                        .setMessage(ErrorMessageUtils.getErrorMessage(getHostActivity(), code))
                        .setButtonText(getString(R.string.btn_retry))
                        .setShowButton(true)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;

            case 3:
                String error = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                viewHolder.mErrorView.setConfig(ErrorView.ErrorConfig
                        .builder()
                        .setShowTitle(false)
                        .setMessage(error)
                        .setButtonText(getString(R.string.btn_retry))
                        .setShowButton(true)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
        }
        lastErrorType = errorType;
    }

    /**
     * Required by QuantityListener; the contact list has no quantities, so both callbacks do
     * nothing.
     */
    @Override
    public void onQuantityChanged(int position) {

    }

    @Override
    public void onQuantityReset() {

    }

    /**
     * Holds the bound views together with the list's adapter and layout manager, and wires them up
     * in its constructor. Being an inner class, it reaches the activity's contacts and resources
     * directly.
     */
    class ContactListViewHolder {
        final ContactListActivity owner = ContactListActivity.this;

        View progressLayout;
        ErrorView mErrorView;
        RecyclerViewEmptySupport mrvProductList;

        FastScroller fastScroller;
        public Toolbar mToolbar;
        FloatingActionMenu menuRed;
        FloatingActionButton fab1;
        FloatingActionButton fab2;
        FloatingActionButton fab3;
        FloatingActionButton fab4;
        CoordinatorLayout coordinatorLayoutl;

        ContactListAdapter adapter;
        GridLayoutManager layoutManager;

        public ContactListViewHolder(Activity activity) {
            // Must run first, because every later line uses fields that this call fills.
            ButterKnife.bind(this, activity);
            mrvProductList.addItemDecoration(new DividerItemDecoration(
                    getResources().getDrawable(R.drawable.line_seperater_gray)));
            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            // Shares the activity's contacts list rather than a copy, which is why refresh and
            // notifyItemChanged are enough after the list changes.
            adapter = new ContactListAdapter(contacts, getHostActivity());
            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // One vertical column makes the grid behave as a plain list.
            layoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(layoutManager);
            mrvProductList.setAdapter(adapter);
            fastScroller.setRecyclerView(mrvProductList);

            menuRed.setMenuButtonColorNormal(ContextCompat.getColor(ContactListActivity.this,R.color.primary));
            menuRed.setMenuButtonColorPressed(ContextCompat.getColor(ContactListActivity.this,R.color.primary));

            fab1.setColorNormal(ContextCompat.getColor(ContactListActivity.this,R.color.accent));
            fab2.setColorNormal(ContextCompat.getColor(ContactListActivity.this,R.color.accent));
            fab3.setColorNormal(ContextCompat.getColor(ContactListActivity.this,R.color.accent));
            fab4.setColorNormal(ContextCompat.getColor(ContactListActivity.this,R.color.accent));

            fab1.setColorPressed(ContextCompat.getColor(ContactListActivity.this,R.color.accent));
            fab2.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab3.setColorPressed(ContextCompat.getColor(ContactListActivity.this, R.color.accent));
            fab4.setColorPressed(ContextCompat.getColor(ContactListActivity.this,R.color.accent));

            // Both the scroll listener and the menu toggle listener receive the holder and the
            // activity, so they can reach the views and the activity's state.
            scrollListener = new ContactListScrollListener(this,ContactListActivity.this);
            mrvProductList.setOnScrollListener(scrollListener);
            menuRed.setOnMenuToggleListener(new FabMenuListener(this,ContactListActivity.this));

        }
        /**
         * Final, yet assigned in the constructor above; Java allows this because the constructor
         * assigns it exactly once.
         */
        private final RecyclerView.OnScrollListener scrollListener;

    }
}
