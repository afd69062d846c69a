/*
 * Lists the customer's favourite branches in a RecyclerView, fetching them ten at a time through
 * FavoriteBranchesPresenter and appending each page to one list that the adapter reads directly.
 * The adapter reports back through CountListener: a set count marks a row for removal and asks the
 * presenter, and a cleared count fetches the next page. Results and errors return through the
 * FavoritesView methods, which swap the list for an ErrorView when nothing is left or a request
 * fails. The presenter is registered in onCreate and unregistered in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.elrotra.model.entities.Branch;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.FavoritesView;
import com.elrotra.mone.listeners.CountListener;
import com.elrotra.mone.presenter.FavoriteBranchesPresenter;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.StoreBranchListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's favourite branches, a page at a time. A row opens the branch's catalogs, or its
 * info (and access request) when the store is closed to the customer; the heart removes it.
 */
public class FavoriteBranchesActivity extends BaseScreen implements FavoritesView, CountListener, ErrorView.OnRetryListener {
    /**
     * Page size sent with every request; pages are numbered from 1.
     */
    static final int PAGE_SIZE = 10;

    FavoriteBranchesPresenter presenter;
    /**
     * The same instance is handed to the adapter in onCreate, so it is cleared and refilled in
     * place, and each change is followed by a notify call.
     */
    final List<Branch> branches = new ArrayList<>();
    StoreBranchListAdapter adapter;
    ErrorView errorView;
    /**
     * Page last requested; onCountCleared raises it before asking, and onRetry puts it back to 1.
     */
    int pageIndex = 1;
    /**
     * Row waiting for onFavoriteRemoved, or -1 when none is waiting.
     */
    int removing = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_branches);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView list = (RecyclerView) findViewById(R.id.rvFavouriteBranches);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreBranchListAdapter(this, branches);
        list.setAdapter(adapter);
        errorView = (ErrorView) findViewById(R.id.mErrorView);
        errorView.setOnRetryListener(this);
        presenter = new FavoriteBranchesPresenter(this);
        presenter.register();
        presenter.loadFavoriteBranches(pageIndex, PAGE_SIZE, false);
    }

    @Override
    protected void onDestroy() {
        presenter.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showFavoriteBranches(GetFavoriteBranchesResponse response) {
        // A first page, at startup or after a retry, replaces what is shown; later pages append,
        // e.g. page 2 adds rows 10 to 19 after the first ten.
        if (pageIndex == 1) {
            branches.clear();
        }
        branches.addAll(response.getBranches());
        adapter.notifyDataSetChanged();
        showNoneLeft();
    }

    /**
     * The branch whose heart was tapped is no longer a favourite.
     */
    @Override
    public void onFavoriteRemoved() {
        // The bounds check covers a callback with no row marked, or a list that shrank since the
        // row was marked; the marker is reset either way.
        if (removing >= 0 && removing < branches.size()) {
            branches.remove(removing);
            adapter.notifyItemRemoved(removing);
        }
        removing = -1;
        showNoneLeft();
    }

    /**
     * Hides the error view while any row is left; otherwise turns it into a plain notice with no
     * image and no retry button.
     */
    private void showNoneLeft() {
        if (!branches.isEmpty()) {
            errorView.setVisibility(View.GONE);
            return;
        }
        ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
        builder.setMessage(getString(R.string.msg_no_favourite_branches));
        builder.setRetryVisible(false);
        builder.setImageVisible(false);
        errorView.setConfig(builder.build());
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        showMessage(getString(R.string.msg_no_internet_message));
    }

    /**
     * 1 no connection, 2 an HTTP error, 3 the server's message.
     */
    @Override
    public void showErrorView(int errorType, int errorCode, String message, String title) {
        ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
        if (errorType == 1) {
            builder.setMessage(getString(R.string.msg_no_internet_message));
            builder.setImage(R.drawable.ic_no_internet);
        } else {
            builder.setTitle(getString(R.string.msg_http_title));
            // Type 2 maps the HTTP code to a text; any other type uses the server's message, or a
            // generic one when that message is null or empty.
            builder.setMessage(errorType == 2 ? ErrorMessageUtils.getErrorMessage(this, errorCode)
                    : TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message);
            builder.setImage(R.drawable.ic_something_wrong);
        }
        builder.setRetryText(getString(R.string.btn_retry));
        errorView.setConfig(builder.build());
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        // Retry starts over from the first page, which showFavoriteBranches then treats as a
        // replacement.
        errorView.setVisibility(View.GONE);
        pageIndex = 1;
        presenter.loadFavoriteBranches(pageIndex, PAGE_SIZE, false);
    }

    @Override
    public void onBranchClick(int position) {
        Branch branch = branches.get(position);
        // Branches the customer can access open their catalogs and others open the info screen,
        // both with the same three extras.
        Intent intent = new Intent(this, branch.isCanAccess() ? BranchCatalogsActivity.class : BranchInfoActivity.class);
        intent.putExtra("StoreId", branch.getStoreId());
        intent.putExtra("StoreName", branch.getStoreName());
        intent.putExtra("BranchId", branch.getBranchId());
        startActivity(intent);
    }

    @Override
    public void onCountSet(int position) {
        // Negative positions are ignored; a valid one is remembered so onFavoriteRemoved knows
        // which row to drop when the presenter answers.
        if (position >= 0) {
            removing = position;
            presenter.loadBranchPage(branches.get(position).getBranchId());
        }
    }

    @Override
    public void onCountCleared() {
        presenter.loadFavoriteBranches(++pageIndex, PAGE_SIZE, true);
    }
}
