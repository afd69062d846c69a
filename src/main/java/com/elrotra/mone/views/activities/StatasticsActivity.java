/*
 * Shows shared-link statistics from StatisticsPresenter as a paged single-column list, swapping in
 * an ErrorView on failure or when nothing was shared. onCreate creates the presenter, registers it
 * on its event bus and binds views through CustomerListViewHolder, which attaches the adapter over
 * shareLists. It then stores the StoreId extra in the presenter and requests the first page. The
 * presenter answers through showStatistics, showErrorDialog, showMessage and the progress methods.
 * A filter result for request 19 copies its extras into presenter fields, resets to page 1 and
 * loads again; the presenter is unregistered in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.QuantityListener;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.StatisticsPresenter;
import com.elrotra.mone.callbacks.StatisticsView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.StatasticsListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

public class StatasticsActivity extends BaseScreen implements ErrorView.OnRetryListener,
        View.OnClickListener, QuantityListener, StatisticsView, TapListener {

    private CustomerListViewHolder viewHolder;

    public StatisticsPresenter presenter;

    /**
     * Type of the last error shown; onRetry reads it to decide whether to reload.
     */
    private int errorType;

    /**
     * The adapter holds this exact list, so it is only cleared and appended to, never reassigned;
     * the adapter shows the changes after refresh().
     */
    private ArrayList<GetStatasticsResponse.ShareList> shareLists = new ArrayList<>();




    public int currentPage = 1;
    int pageSize = 2;
    /**
     * isLoading is cleared whenever hideProgress runs; hasMore mirrors isNextAvailable from the
     * latest response.
     */
    boolean isLoading;
    boolean hasMore;



    @Override
    public void onRetry() {
        // Types 1, 2 and 3 each reload the statistics. For type 25 or any other type, the error
        // view is only hidden.
        viewHolder.mErrorView.setVisibility(View.GONE);

        switch (errorType) {
            case 3:
                presenter.loadStatistics();
                break;

            case 2:
                presenter.loadStatistics();
                break;

            case 1:
                presenter.loadStatistics();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from request 19 is applied, and data must then carry the
        // extras. pageIndex goes back to 1 so showStatistics clears the old rows when the filtered
        // results arrive. Absent numeric extras become 0 and absent string extras become null in
        // the presenter fields they are copied to.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            presenter.pageIndex = 1;
            presenter.totalSales = data.getDoubleExtra("AMOUNTTO", 0);
            presenter.averageSales = data.getDoubleExtra("AMOUNTFROM", 0);
            presenter.totalCount = data.getIntExtra("TOTALORDERTO", 0);
            presenter.month = data.getIntExtra("TOTALORDERFROM", 0);


            presenter.toDate = data.getStringExtra("ORDERDATEFROM");
            presenter.fromDate = data.getStringExtra("ORDERDATETO");
            presenter.startDate = data.getStringExtra("MSNAME");
            presenter.endDate = data.getStringExtra("MSEMAIL");
            presenter.filterType = data.getStringExtra("MSMOBILE");
            presenter.reportType = data.getStringExtra("MSPRODUCTNAME");
            presenter.loadStatistics();

        }
    }
    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks do nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statastics);
        presenter = new StatisticsPresenter(this);
        presenter.registerEventBus();
        viewHolder = new CustomerListViewHolder(this);
        viewHolder.mErrorView.setOnRetryListener(this);
        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setTitle("Goo.gl Insights");
        // The StoreId extra is stored in presenter.pageCount, or 0 if absent, before the first
        // load.
        presenter.pageCount = getIntent().getIntExtra("StoreId", 0);
        // The first load starts only after the holder and retry listener exist, because its
        // callbacks write into those views.
        presenter.loadStatistics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideProgress() {
        // Hides both the inline progress layout and the dialog opened by showProgress, and marks
        // loading as finished.
        viewHolder.progressLayout.setVisibility(View.GONE);
        isLoading = false;
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void showMessage(String message) {
        // Progress is hidden first so a failed request does not leave a spinner on screen.
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayoutl, message, 0);
    }

    @Override
    public void showStatistics(GetStatasticsResponse getstatastics) {


        // Page 1 replaces the list and later pages append to it. Example: page 1 with 3 rows shows
        // 3, then page 2 with 2 rows shows 5. An empty page 1 shows the no-shared-links view (type
        // 25). An empty later page takes the else branch, appends nothing and keeps the list
        // visible.
        if(presenter.pageIndex==1){
            shareLists.clear();
        }
        hasMore=getstatastics.isNextAvailable();

        if (getstatastics.getShareList().size() <= 0 && presenter.pageIndex == 1) {

            showErrorDialog(25, 0, getString(R.string
                    .no_shared_links) , "");
        } else {
            viewHolder.coordinatorLayoutl.setVisibility(View.VISIBLE);
            shareLists.addAll(getstatastics.getShareList());
            viewHolder.adapter.refresh();
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.mrvProductList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorDialog(int errorType, int errorCode, String errorMessage, String errordetails) {
        // Each type replaces the list with the error view. Type 2 builds its subtitle from
        // errorCode and ignores errorMessage. Types 3 and 25 use errorMessage and fall back to a
        // default string when it is null or empty. Type 25 has no retry button, and unknown types
        // change no view but are still stored.
        switch (errorType) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.subtitle(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.showRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }
            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.subtitle(ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode));
                builder.retryText(getString(R.string.btn_retry));
                builder.showRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }
            case 3: {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.showTitle(false);
                builder.subtitle(errorMessage);
                builder.retryText(getString(R.string.btn_retry));
                builder.showRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }
            case 25: {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.no_shared_links);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.showTitle(false);
                builder.subtitle(errorMessage);
                builder.showRetryButton(false);
                builder.image(R.drawable.ic_no_orders);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);

                break;
            }

        }
        // Stored after the view is set up, so onRetry knows which failure it is retrying.
        this.errorType = errorType;
    }

    @Override
    public void onTap(int position) {
    }

    @Override
    public void onQuantityChanged(int currentQuantity) {
    }

    @Override
    public void onQuantityReset() {
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Binds the statistics views and builds the list: a vertical single-span GridLayoutManager, a
     * StatasticsListAdapter over shareLists, a divider between rows and a scroll listener. As an
     * inner class, it reads shareLists and getHostActivity() from the enclosing activity.
     */
    class CustomerListViewHolder {
        final StatasticsActivity activity = StatasticsActivity.this;

        GridLayoutManager layoutManager;

        RecyclerViewEmptySupport mrvProductList;

        ErrorView mErrorView;

        View progressLayout;

        public Toolbar mToolbar;

         CoordinatorLayout coordinatorLayoutl;
        private final RecyclerView.OnScrollListener scrollListener;
        StatasticsListAdapter adapter;

        public CustomerListViewHolder(Activity activity) {

            ButterKnife.bind(this, activity);
         // Binding must come first, because mrvProductList stays null until ButterKnife sets it.
         mrvProductList.addItemDecoration(new DividerItemDecoration(getResources().getDrawable
         (R.drawable.line_seperater_gray)));

            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            // The adapter wraps the activity's shareLists instance, which showStatistics fills.
            adapter = new StatasticsListAdapter(shareLists, getHostActivity());
            layoutManager = new GridLayoutManager(getHostActivity(), 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(layoutManager);
            mrvProductList.setAdapter(adapter);
            // CustomerListScrollListener receives both this holder and the activity.
            // setOnScrollListener replaces any listener set earlier rather than adding another.
            scrollListener = new CustomerListScrollListener(this, StatasticsActivity.this);
            mrvProductList.setOnScrollListener(scrollListener);

        }

    }
}
