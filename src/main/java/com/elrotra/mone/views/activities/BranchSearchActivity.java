/*
 * Shows a search box in the toolbar for branch suggestions, lists the results and opens a catalog
 * or info screen when a result is tapped. onCreate binds views through the inner holder, which
 * builds the adapter over the shared suggestions list, then creates and registers the presenter.
 * The search view is built in onCreateOptionsMenu and gets a query listener. The view callbacks
 * showProgress, showSearchResults, showLoadFailure and showErrorView update the screen. The error
 * type stored by showErrorView decides whether onRetry reruns the last query.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.callbacks.BranchSearchView;
import com.elrotra.mone.presenter.BranchSearchPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.BranchSuggestionAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BranchSearchActivity extends BaseScreen implements BranchSearchView, TapListener, ErrorView.OnRetryListener {

    /**
     * Created in onCreate; every callback that touches views assumes onCreate has already run.
     */
    ViewHolder holder;
    /**
     * Last search text, which onRetry passes back to the presenter; it is package-visible and is
     * not assigned within this class.
     */
    String query;
    /**
     * Shared with the adapter by reference. showSearchResults and showLoadFailure change this same
     * list in place and then notify the adapter, so replacing the list object would leave the
     * adapter showing the old one.
     */
    List<BranchSearchResponse.BranchSuggestionListEntity> suggestions = new ArrayList<>();
    BranchSearchPresenter presenter;
    /**
     * Error type from the last showErrorView call; it is 0 until one arrives, and onRetry ignores
     * 0.
     */
    int errorCode;

    /**
     * ViewHolder class held by this activity
     */
    class ViewHolder {

        Toolbar toolbar;

        CoordinatorLayout mCoordinatorLayout;
        ProgressBar mProgressbarToolbar;
        ErrorView mErrorView;

        RecyclerView mrvLocalitySuggestion;
        LinearLayout rvStoreList;
        public BranchSuggestionAdapter adapter;

        ImageView mIvBranding;

        /**
         * Must run after setContentView, because ButterKnife looks the views up in the activity's
         * content. The branding image is made visible only when branding is enabled, and the
         * suggestion list gets a divider, a vertical layout manager and the adapter over the
         * activity's suggestions list.
         */
        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            if (MoneApp.isBrandingEnabled()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

            // Hidden at start; showSearchResults makes it visible once there are results to list.
            mrvLocalitySuggestion.setVisibility(View.GONE);
            mrvLocalitySuggestion.setHasFixedSize(true);
            mrvLocalitySuggestion.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mrvLocalitySuggestion.setLayoutManager(new LinearLayoutManager(getActivity()));
            //Adding Retry listener to ErrorView
            mErrorView.setOnRetryListener(BranchSearchActivity.this);


            adapter = new BranchSuggestionAdapter(getActivity(), suggestions, BranchSearchActivity.this);
            mrvLocalitySuggestion.setAdapter(adapter);


        }
    }


    /**
     * Only error types 1, 2, 3 and 17 repeat the search, each by rescheduling the current query;
     * any other value, including the initial 0, does nothing. For example, after showErrorView(2,
     * 500, ...) errorCode is 2, and a retry tap calls scheduleSearch(query).
     */
    @Override
    public void onRetry() {

        // Repeat the last search for the error types shown in the ErrorView
        switch (errorCode){

            case 1:
                presenter.scheduleSearch(query);

                break;

            case 2:
                presenter.scheduleSearch(query);

                break;

            case 3:
            case 17:
                presenter.scheduleSearch(query);

                break;


        }


    }


    /**
     * Has no body, so clicks routed to this method are ignored.
     */
    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Set the layout
         */
        setContentView(R.layout.activity_branch_search);

        /**
         * Initialize the view holder class
         */
        holder = new ViewHolder(this);
        // Cleared before the toolbar becomes the action bar, so no title text shows beside the
        // search field.
        holder.toolbar.setTitle("");
        /**
         * And set it as the action bar for this activity
         */
        setSupportActionBar(holder.toolbar);

        /**
         * Optionally to have back button enabled
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (holder.toolbar != null) {
            holder.toolbar.setNavigationOnClickListener(new BranchSearchBackListener(this));
        }


        // The presenter receives this activity as its view; register here is paired with
        // unregister in onDestroy.
        presenter = new BranchSearchPresenter(BranchSearchActivity.this);

        presenter.register();

        runPendingApiCall();
    }

    public void runPendingApiCall() {

    }


    /**
     * Builds the search box. It links the SearchView to this activity's searchable configuration,
     * sets the hint, swaps the cursor drawable of the inner text field, expands the view at once
     * and attaches the query listener. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);
        menu.findItem(R.id.action_search);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchViewAndroidActionBar = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchViewAndroidActionBar.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_stores));

        final AutoCompleteTextView searchTextView = (AutoCompleteTextView)
                searchViewAndroidActionBar.findViewById(R.id.search_src_text);

        // mCursorDrawableRes is a private field of TextView, so it can only be reached by
        // reflection. If the field is missing or not accessible, the exception is swallowed and
        // the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_searchbar); //Sets a custom cursor drawable on the search field

        } catch (Exception e) {
            //Ignore
        }

        // Expanding here shows the text field immediately instead of a collapsed search icon.
        searchViewAndroidActionBar.onActionViewExpanded();

        searchViewAndroidActionBar.setOnQueryTextListener(new BranchSearchQueryListener(BranchSearchActivity.this));


        return true;
    }


    /**
     * Dispatch onDestroy() to Presenter
     */
    @Override
    protected void onDestroy() {
        // Paired with register in onCreate and done before the superclass teardown.
        presenter.unregister();
        super.onDestroy();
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
    public void hideProgress() {
        holder.mProgressbarToolbar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        holder.mProgressbarToolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSnackbar(String msg) {
        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Replaces the contents of the shared list with the response's suggestions, shows the list and
     * hides the error view. For example, a response with 3 suggestions after an earlier one with 5
     * leaves exactly 3 entries, because the list is cleared first.
     */
    @Override
    public void showSearchResults(BranchSearchResponse response) {

        AppUtils.hideKeyboard(BranchSearchActivity.this);

        if (suggestions == null) {
            suggestions = new ArrayList<>();
        }

        suggestions.clear();
        suggestions.addAll(response.getBranchSuggestionList());

        holder.mCoordinatorLayout.setVisibility(View.VISIBLE);
        holder.mErrorView.setVisibility(View.GONE);
        holder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);

        // The adapter holds this same list object, so a full refresh is enough to show the new
        // entries.
        holder.adapter.notifyDataSetChanged();

    }

    /**
     * Empties the list and refreshes the adapter only when it has entries. messageId is not used
     * here; only msg reaches the snackbar.
     */
    @Override
    public void showLoadFailure(int messageId, String msg) {

        AppUtils.hideKeyboard(BranchSearchActivity.this);

        if (suggestions != null && !suggestions.isEmpty()) {
            suggestions.clear();
            holder.adapter.notifyDataSetChanged();
        }

        holder.mErrorView.setVisibility(View.GONE);
        holder.rvStoreList.setVisibility(View.VISIBLE);

        showSnackbar(msg);

    }




    /**
     * Fills the error view by type: 1 is no internet, 2 is an HTTP error whose text is looked up
     * from httpErrorCode, 3 shows the server's message or a default, and 17 shows a generic server
     * message. Each handled case shows the error view with a retry button and hides the store
     * list. Any other type changes no views but is still stored.
     */
    @Override
    public void showErrorView(int errorType, int httpErrorCode, String httpErrorMsg, String httpErrorTitle) {

        switch (errorType) {

            case 1:

                //Setting error response to ErrorView
                ErrorView.ErrorConfig.Builder config2 = ErrorView.ErrorConfig.create();
                config2.subtitle(getString(R.string.msg_no_internet_message));
                config2.retryText(getString(R.string.btn_retry));
                config2.retryVisible(true);
                config2.image(R.drawable.ic_no_internet);

                holder.mErrorView.setConfig(config2.build());

                holder.mErrorView.setVisibility(View.VISIBLE);
                holder.rvStoreList.setVisibility(View.GONE);
                //Show network failure Error with retry support
                break;

            case 3:
                // TextUtils.isEmpty treats null and an empty string alike, so either one falls
                // back to the default server error message.
                String message = TextUtils.isEmpty(httpErrorMsg) ? getString(R.string.msg_server_error_message1) : httpErrorMsg;
                //Setting error response to ErrorView
                ErrorView.ErrorConfig.Builder config3 = ErrorView.ErrorConfig.create();
                config3.title(getResources().getString(R.string.msg_http_error));
                config3.subtitle(message);
                config3.retryText(getString(R.string.btn_retry));
                config3.retryVisible(true);
                config3.image(R.drawable.ic_something_wrong);

                holder.mErrorView.setConfig(config3.build());

                holder.mErrorView.setVisibility(View.VISIBLE);
                holder.rvStoreList.setVisibility(View.GONE);

                //Show Error with  retry support
                break;

            case 2:
                //Setting error response to ErrorView


                ErrorView.ErrorConfig.Builder config = ErrorView.ErrorConfig.create();
                config.title(getResources().getString(R.string.msg_http_title));
                config.subtitle(ErrorMessageUtils.getErrorMessage(getActivity(), httpErrorCode));
                config.retryText(getString(R.string.btn_retry));
                config.retryVisible(true);
                config.image(R.drawable.ic_something_wrong);

                holder.mErrorView.setConfig(config.build());

                holder.mErrorView.setVisibility(View.VISIBLE);
                holder.rvStoreList.setVisibility(View.GONE);

                //Show Http Error with  retry support
                break;

            case 17:
                //Setting error response to ErrorView

                String errorMsg = getString(R.string.msg_server_error_message1);

                ErrorView.ErrorConfig.Builder config1 = ErrorView.ErrorConfig.create();
                config1.title(getResources().getString(R.string.msg_title_oops));
                config1.subtitle(errorMsg);
                config1.retryText(getString(R.string.btn_retry));
                config1.retryVisible(true);
                config1.image(R.drawable.ic_something_wrong);

                holder.mErrorView.setConfig(config1.build());

                holder.mErrorView.setVisibility(View.VISIBLE);
                holder.rvStoreList.setVisibility(View.GONE);
                //Show Other Error with  retry support

                break;

        }
        // Stored after the switch so that onRetry knows which kind of error is on screen;
        // unhandled types are stored too.
        this.errorCode = errorType;


    }

    /**
     * position indexes the shared suggestions list, so it must fall within the list the adapter
     * currently shows. Accessible branches open the catalog screen and the others open the info
     * screen. Both get the same three extras, and this activity then finishes, so pressing back
     * does not return to the search.
     */
    @Override
    public void onTap(int position) {
        final BranchSearchResponse.BranchSuggestionListEntity suggestion = suggestions.get(position);
        if (suggestion.isCanAccess()) {

            Intent intentCatalogs = new Intent(BranchSearchActivity.this, BranchCatalogsActivity.class);
            intentCatalogs.putExtra("StoreId", suggestion.getStoreId());
            intentCatalogs.putExtra("StoreName", suggestion.getStoreName());
            intentCatalogs.putExtra("BranchId", suggestion.getBranchId());
            startActivity(intentCatalogs);
            finish();

        } else {
            Intent storeInfo = new Intent(BranchSearchActivity.this, BranchInfoActivity.class);
            storeInfo.putExtra("StoreId", suggestion.getStoreId());
            storeInfo.putExtra("StoreName", suggestion.getStoreName());
            storeInfo.putExtra("BranchId", suggestion.getBranchId());
            startActivity(storeInfo);
            finish();
        }
    }
}
