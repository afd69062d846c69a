/*
 * Shows a paged list of a store's customers, lets the user select customers to message or dial
 * one, and offers a filter screen. onCreate builds the presenter, binds views through the inner
 * view holder and asks for the first page. The presenter answers through showCustomer, showError,
 * showProgress, hideProgress and showMessageSent. The customers list is shared with the adapter,
 * and the page number lives in both this activity and the presenter: page 1 replaces the list and
 * later pages append to it. Scrolling to the last row loads the next page, and filter values
 * round-trip through CustomerFilterActivity under request code 19.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.CustomerListResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.QuantityListener;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.CustomerPresenter;
import com.elrotra.mone.callbacks.CustomerView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.CustomerListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

public class CustomerListActivity extends BaseScreen
        implements ErrorView.OnRetryListener,
        View.OnClickListener,
        QuantityListener,
        CustomerView, TapListener {
    /**
     * Set when the scroll listener requests another page and cleared in hideProgress. While it is
     * true, further end-of-list scrolls request nothing, so only one page load runs at a time.
     */
    boolean isLoading;
    private CustomerListViewHolder viewHolder;
    /**
     * Error type from the last showError call; onRetry switches on it to decide whether to reload.
     */
    private int lastErrorType;
    public CustomerPresenter presenter;
    /**
     * The adapter is built on this same list instance, so rows added here appear once
     * adapter.refresh() runs.
     */
    private ArrayList<CustomerListResponse> customers = new ArrayList<>();
    /**
     * Starts at 1 and is kept in step with presenter.pageIndex, which is the value showCustomer
     * checks.
     */
    public int pageIndex = 1;
    /**
     * Copied from each non-empty or later-page response. When it is false, the scroll listener
     * stops requesting pages.
     */
    boolean hasNextPage;
    int pageSize = 2;
    /**
     * Both limits come from the latest customer response. They decide whether the filter action is
     * visible and are passed on to the filter screen.
     */
    private int totalOrdersPerCustomer;
    private int maxOrderAmount;
    /**
     * Mobile used by fab4 to dial. onTap empties it whenever the selection count is not exactly
     * one.
     */
    String mobileNumber;
    Menu menu;

    /**
     * Runs after a message is sent. It clears the selection, hides progress, dismisses the
     * presenter's dialog and closes the floating menu before confirming with a snackbar.
     */
    @Override
    public void showMessageSent() {
        viewHolder.adapter.clearSelection();
        hideProgress();
        presenter.dialog.dismiss();
        viewHolder.menuRed.close(true);
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayoutl, getString(R.string.label_message_sent), 0);
    }

    /**
     * For types 1, 2 and 3 it reloads with the presenter's current page and filters. Any other
     * recorded type, such as the empty-result type 24 whose view has no retry button, only hides
     * the error view.
     */
    @Override
    public void onRetry() {
        viewHolder.mErrorView.setVisibility(View.GONE);
        switch (lastErrorType) {
            case 1:
                presenter.loadCustomers();
                break;
            case 2:
                presenter.loadCustomers();
                break;
            case 3:
                presenter.loadCustomers();
                break;
        }
    }

    /**
     * Request code 19 must match the one passed to startActivityForResult in
     * onOptionsItemSelected. On RESULT_OK both page counters reset to 1, so showCustomer replaces
     * the list instead of appending. Missing extras come back as 0 for numbers and null for
     * strings. Any other result leaves the filters untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                presenter.pageIndex = 1;
                pageIndex = 1;
                presenter.amountFrom = data.getDoubleExtra("AMOUNTFROM", 0);
                presenter.amountTo = data.getDoubleExtra("AMOUNTTO", 0);
                presenter.totalOrderTo = data.getIntExtra("TOTALORDERTO", 0);
                presenter.totalOrderFrom = data.getIntExtra("TOTALORDERFROM", 0);
                presenter.orderDateFrom = data.getStringExtra("ORDERDATEFROM");
                presenter.orderDateTo = data.getStringExtra("ORDERDATETO");
                presenter.customerName = data.getStringExtra("MSNAME");
                presenter.email = data.getStringExtra("MSEMAIL");
                presenter.mobile = data.getStringExtra("MSMOBILE");
                presenter.productName = data.getStringExtra("MSPRODUCTNAME");

                presenter.loadCustomers();
            }
        }
    }

    /**
     * Its constructor must run after setContentView, because ButterKnife.bind looks the views up
     * in the activity's content.
     */
    class CustomerListViewHolder {

        @BindView(R.id.amoiRVOrderList)
        RecyclerViewEmptySupport mrvProductList;

        @BindView(R.id.amoiErrorView)
        ErrorView mErrorView;

        @BindView(R.id.amoiProgressLayout)
        View progressLayout;

        @BindView(R.id.toolbar)
        public Toolbar mToolbar;

        @BindView(R.id.multiple_actions)
        FloatingActionMenu menuRed;

        @BindView(R.id.fab1)
        FloatingActionButton fab1;

        @BindView(R.id.fab2)
        FloatingActionButton fab2;

        @BindView(R.id.fab3)
        FloatingActionButton fab3;

        @BindView(R.id.fab4)
        FloatingActionButton fab4;

        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout coordinatorLayoutl;

        @BindView(R.id.fastscroll)
        FastScroller fastScroller;

        CustomerListAdapter adapter;
        GridLayoutManager layoutManager;

        private final RecyclerView.OnScrollListener scrollListener;

        public CustomerListViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            mrvProductList.addItemDecoration(new DividerItemDecoration(
                    getResources().getDrawable(R.drawable.line_seperater_gray)));
            layoutManager = new GridLayoutManager(getActivity(), 1);
            // The adapter wraps the activity's customers list itself, not a copy made here.
            adapter = new CustomerListAdapter(customers, getActivity());


            // The manager assigned here is the one installed on the list and queried by the scroll
            // listener.
            layoutManager = new GridLayoutManager(getActivity(), 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(layoutManager);
            mrvProductList.setAdapter(adapter);

            // Attached after the layout manager and adapter are set, so the scroller works against
            // the configured list.
            fastScroller.setRecyclerView(mrvProductList);

            menuRed.setMenuButtonColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.primary));
            menuRed.setMenuButtonColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.primary));

            fab1.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab2.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab3.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab4.setColorNormal(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab1.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab2.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab3.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));
            fab4.setColorPressed(ContextCompat.getColor(CustomerListActivity.this, R.color.accent));

            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // The end counts as reached when the last visible position is the final index.
                    // For example, with a 10-row list, row 9 becoming visible triggers a request
                    // for page 2, provided hasNextPage is true and no load is running.
                    int totalItems = mrvProductList.getLayoutManager().getItemCount();
                    int lastVisibleItems = layoutManager.findLastVisibleItemPosition();
                    boolean endReach = totalItems - 1 == lastVisibleItems;
                    // check if it has to load or not
                    if (endReach) {
                        if (hasNextPage && !isLoading) {
                            // Set before the request so that scroll callbacks arriving during the
                            // load are ignored.
                            isLoading = true;
                            ++pageIndex;
                            // The presenter reads its own pageIndex, so it is updated before
                            // loadCustomers. With a value above 1, showCustomer appends instead of
                            // clearing.
                            presenter.pageIndex = pageIndex;
                            presenter.loadCustomers();
                        }
                    }
                }
            };

            mrvProductList.setOnScrollListener(scrollListener);
            menuRed.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened) {
                }
            });

        }
    }

    /**
     * An open floating menu is closed first; only a back press with the menu closed leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (viewHolder.menuRed.isOpened()) {
            viewHolder.menuRed.close(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * fab1 to fab3 open the presenter's message dialog for the selected ids, each passing its own
     * value 1, 2 or 3, and need at least one selection. fab4 dials mobileNumber, which onTap fills
     * only when exactly one customer is selected.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fab1:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(), 1);
                } else {
                    showMessage(getActivity().getString(R.string.at_least_one_customer));
                }
                break;

            case R.id.fab2:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(), 2);
                } else {
                    showMessage(getActivity().getString(R.string.at_least_one_customer));
                }
                break;
            case R.id.fab3:
                if (viewHolder.adapter.getSelectedIds().size() > 0) {
                    presenter.showMessageDialog(viewHolder.adapter.getSelectedIds(), 3);
                } else {
                    showMessage(getActivity().getString(R.string.at_least_one_customer));
                }
                break;
            case R.id.fab4:
                if (!TextUtils.isEmpty(mobileNumber)) {
                    AppUtils.dialPhoneNumber(getActivity(), mobileNumber);
                } else {
                    showMessage(getString(R.string.number_not_available));
                }
                break;
        }

    }

    /**
     * The presenter is created and registered before the views are bound and the first load is
     * requested. storeId is read from the intent, defaulting to 0, before loadCustomers so the
     * first page uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_list);

        presenter = new CustomerPresenter(this);
        presenter.register();

        viewHolder = new CustomerListViewHolder(this);
        viewHolder.mErrorView.setOnRetryListener(this);
        viewHolder.fab1.setOnClickListener(this);
        viewHolder.fab2.setOnClickListener(this);
        viewHolder.fab3.setOnClickListener(this);
        viewHolder.fab4.setOnClickListener(this);

        setSupportActionBar(viewHolder.mToolbar);
        getSupportActionBar().setTitle("Buyers");

        presenter.storeId = getIntent().getIntExtra("StoreId", 0);

        presenter.loadCustomers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_customer_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters the presenter that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    /**
     * The filter action sends the current filter values and both limits to CustomerFilterActivity,
     * which returns them under the same keys that onActivityResult reads.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {

            case R.id.mclActionFilter:

                Intent intent = new Intent(getActivity(), CustomerFilterActivity.class);
                intent.putExtra("MaxOrderAmount", maxOrderAmount);
                intent.putExtra("TotalOrdersPerCustomer", totalOrdersPerCustomer);
                intent.putExtra("AMOUNTFROM", presenter.amountFrom);
                intent.putExtra("AMOUNTTO", presenter.amountTo);
                intent.putExtra("TOTALORDERFROM", presenter.totalOrderFrom);
                intent.putExtra("TOTALORDERTO", presenter.totalOrderTo);
                intent.putExtra("ORDERDATEFROM", presenter.orderDateFrom);
                intent.putExtra("ORDERDATETO", presenter.orderDateTo);
                intent.putExtra("MSNAME", presenter.customerName);
                intent.putExtra("MSEMAIL", presenter.email);
                intent.putExtra("MSMOBILE", presenter.mobile);
                intent.putExtra("MSPRODUCTNAME", presenter.productName);
                startActivityForResult(intent, 19);
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs again after invalidateOptionsMenu in showCustomer. The filter item is shown only when
     * both limits are above zero; for example, a maxOrderAmount of 0 with 5 orders per customer
     * hides it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        this.menu = menu;

        MenuItem menuItem = menu.findItem(R.id.mclActionFilter);

        if (maxOrderAmount > 0 && totalOrdersPerCustomer > 0) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Also clears isLoading, which re-enables paging; showMessage and showMessageSent route
     * through here as well.
     */
    @Override
    public void hideProgress() {
        viewHolder.progressLayout.setVisibility(View.GONE);
        isLoading = false;
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void onQuantityChanged(int position) {

    }

    @Override
    public void onQuantityReset() {

    }

    /**
     * The adapter's selection count is read after each tap. With exactly one selected, fab4
     * appears, and the loop keeps the mobile of the last customer in the list whose isSelected is
     * true. Any other count hides fab4 and empties the number.
     */
    @Override
    public void onTap(int position) {

        if (viewHolder.adapter.getSelectedIds().size() == 1) {
            viewHolder.fab4.setVisibility(View.VISIBLE);

            for (int i = 0; i < customers.size(); i++) {
                if (customers.get(i).isSelected()) {
                    mobileNumber = customers.get(i).getMobile();
                }
            }


        } else {
            viewHolder.fab4.setVisibility(View.GONE);
            mobileNumber = "";
        }
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.menuRed, message, 0);
    }

    /**
     * Each response refreshes the filter limits and rebuilds the menu. Page 1 clears the list
     * first. Rows are appended when the page is non-empty or is a later page, so an empty later
     * page keeps the rows already shown. An empty first page shows the type-24 empty state and
     * hides the floating menu.
     */
    @Override
    public void showCustomer(CustomerResponse customersResponse) {
        totalOrdersPerCustomer = customersResponse.getTotalOrdersPerCustomer();
        maxOrderAmount = customersResponse.getMaxOrderAmount();
        invalidateOptionsMenu();

        if (presenter.pageIndex == 1) {
            customers.clear();
        }
        if (customersResponse.getCustomers().size() > 0 || presenter.pageIndex != 1) {
            viewHolder.menuRed.setVisibility(View.VISIBLE);
            customers.addAll(customersResponse.getCustomers());
            viewHolder.adapter.refresh();
            // Updated only in this branch, so an empty first page leaves the previous value in
            // place.
            hasNextPage = customersResponse.getIsNextAvailable();
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.mrvProductList.setVisibility(View.VISIBLE);
        } else {
            showError(24, 0, "No Customer found", "");
            viewHolder.menuRed.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the one shared error view by type and hides the list. Type 1 uses the no-internet
     * text, 2 an HTTP title with a message looked up from errorCode, and 3 the given message or a
     * default server text; these three show a retry button. Type 24 shows an image, no retry, and
     * the given message or a default.
     */
    @Override
    public void showError(int errorType, int errorCode, String message, String title) {
        switch (errorType) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.create();
                builder.message(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }

            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.create();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.message(ErrorMessageUtils.getErrorMessage(getActivity(), errorCode));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }

            case 3: {
                String errorMessage = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.create();
                builder.titleVisible(false);
                builder.message(errorMessage);
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }

            case 24: {
                String errorMessage;
                if (TextUtils.isEmpty(message)) {
                    errorMessage = getActivity().getString(R.string.no_orders_label);
                } else {
                    errorMessage = message;
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.create();
                builder.titleVisible(false);
                builder.message(errorMessage);
                builder.retryVisible(false);
                builder.image(R.drawable.ic_no_orders);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            }
        }
        // Recorded even for unknown types; onRetry switches on it.
        lastErrorType = errorType;
    }

    /**
     * Returns this activity itself; the code above uses it wherever an Activity or Context is
     * needed.
     */
    @Override
    public Activity getActivity() {
        return CustomerListActivity.this;
    }

}
