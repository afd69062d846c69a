/*
 * Shows a merchant's order inbox: a refreshable list of orders with today's total amount and
 * count, a search box and a status filter drawer. OrderListPresenter does the loading and calls
 * back into this activity through showOrderInbox, showErrorDialog, showProgress and hideProgress.
 * The filter fragment in the right drawer reports choices through onStatusLoaded, which sets
 * presenter statuses and reloads. Launches from a notification carry merchant and customer ids. A
 * match preselects the "Order Placed" status (id 3), stored as JSON under SelectedOrderStatus.
 * Without a logged-in user the activity first runs login (request 153), and it reapplies these
 * rules when login returns.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.MerchantOrderListingResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.QuantityListener;
import com.elrotra.mone.listeners.StatusListener;
import com.elrotra.mone.presenter.OrderListPresenter;
import com.elrotra.mone.callbacks.OrderInboxView;
import com.elrotra.mone.provider.db.dao.ShareMessageListDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.OrderInboxAdapter;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;
import com.elrotra.mone.views.fragments.OrderStatusFilterFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MerchantOrderInboxActivity extends BaseScreen implements OrderInboxView, ErrorView.OnRetryListener,
        View.OnClickListener, QuantityListener, StatusListener, SwipeRefreshLayout.OnRefreshListener {

    public OrderListPresenter presenter;
    /**
     * The adapter is built over this same list, so clearing or adding here changes what it shows
     * once a notify call runs.
     */
    private ArrayList<MerchantOrderListingResponse> orders = new ArrayList<>();
    OrderInboxViewHolder viewHolder;
    /**
     * Both flags are cleared or set from presenter callbacks: loading is reset in hideProgress and
     * showOrderInbox, and hasMorePages copies response.isNextAvailable().
     */
    boolean loading, hasMorePages;


    /**
     * Only closes the right-hand filter drawer; onStatusLoaded calls it so the drawer shuts before
     * the reload starts.
     */
    public void runPendingApiCall() {
        viewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onRetry() {
        viewHolder.mErrorView.setVisibility(View.GONE);
        // States 1, 2 and 3 all retry with a full refresh; any other stored state (8 or 9) only
        // hides the error view.
        switch (lastErrorType) {

            case 3:
                presenter.refreshOrders();
                break;

            case 1:
                presenter.refreshOrders();
                break;

            case 2:
                presenter.refreshOrders();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1 and clears the warning date, so a date set from a
        // notification no longer narrows the list.
        presenter.pageIndex = 1;
        presenter.setWarningOrderDate("");
        presenter.loadOrders();
    }

    @Override
    public void onQuantityChanged(int position) {
        // Opens details for the tapped row with request code 18; the result is matched back by
        // reference number in onActivityResult to update that row's status.
        Intent intent = new Intent(this.getActivity(), MerchantOrderDetailsActivity.class);
        intent.putExtra("order_ref_no", orders.get(position).getReferenceNumber());
        intent.putExtra("MerchantId", presenter.getUserInfo().getMerchantId());
        startActivityForResult(intent, 18);
    }

    @Override
    public void onQuantityReset() {

    }

    /**
     * Set by onStatusLoaded. It is read in showErrorDialog(8) to choose between the plain "no
     * orders" text and the filtered "no results" text.
     */
    boolean hasStatusFilter = false;

    @Override
    public void onStatusLoaded(List<OrderStatus> statuses) {
        // A non-empty selection sets needsReload so the reload replaces rather than extends the
        // list. An empty one clears hasStatusFilter, which showErrorDialog(8) uses to pick its wording.
        runPendingApiCall();
        if (statuses.isEmpty())
            hasStatusFilter = false;
        else {
            hasStatusFilter = true;
            needsReload = true;
        }

        presenter.setOrderStatuses(statuses);
        presenter.pageIndex = 1;
        presenter.refreshOrders();

    }

    /**
     * Replaced by a fresh fragment on every checkDailyRedirect call.
     */
    OrderStatusFilterFragment filterFragment;

    /**
     * Puts a new OrderStatusFilterFragment in the right drawer, in place of any earlier one, and
     * sizes that drawer to the screen width minus 56dp. For example, a 1080px screen at density
     * 3.0 gives 1080 - 168 = 912px.
     * commitAllowingStateLoss lets this run from onActivityResult and onNewIntent without an
     * IllegalStateException if state was already saved.
     */
    private void checkDailyRedirect() {

        android.app.FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        filterFragment = new OrderStatusFilterFragment();
        bundle.putString("filterflag", "orderfilter");
        fragmentManager.beginTransaction().replace(R.id.right_drawer, filterFragment).commitAllowingStateLoss();
        ViewGroup.MarginLayoutParams layoutParams = (DrawerLayout.LayoutParams) viewHolder.mflRightDrawerView.getLayoutParams();
        layoutParams.width = AppUtils.getScreenWidth() - (int) (56 * getResources().getDisplayMetrics().density);
        viewHolder.mflRightDrawerView.setLayoutParams(layoutParams);
    }

    @Override
    public void showProgress() {
        // Uses a modal dialog; hideProgress also hides the inline progressLayout and clears
        // loading.
        AppUtils.showProgressDialog(MerchantOrderInboxActivity.this.getActivity(), "");
    }

    @Override
    public void hideProgress() {

        viewHolder.progressLayout.setVisibility(View.GONE);
        loading = false;
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mrvProductList, message, 0);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showOrderInbox(OrderInboxResponse response) {

        // The list is replaced rather than appended when the presenter reports isHasMore() or a
        // filter change set needsReload. For example, after choosing a status, needsReload is
        // true, the old rows are dropped, the new page is added and the flag resets, so later
        // pages append.
        if (presenter.isHasMore() || needsReload) {
            orders.clear();
            needsReload = false;
        }
        this.orders.addAll(response.getMalOrderList());
        // An empty result shows state 8 with an empty message, which becomes one of the two "no
        // orders" texts. A non-empty one shows state 9, which hides the error view and shows the
        // list. Both paths stop the swipe spinner.
        if (this.orders.size() == 0) {
            showErrorDialog(8, 0, "", "");
            viewHolder.swipeContainerOrderInbox.setRefreshing(false);
        } else {
            showErrorDialog(9, 0, "", "");
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.swipeContainerOrderInbox.setRefreshing(false);
        }
        hasMorePages = response.isNextAvailable();
        // The totals come from the response as a whole, not from the rows held in orders, and are
        // rewritten on every load.
        viewHolder.totalAmount.setText(AppUtils.formatToTwoDecimals(String.valueOf(response.getTotalOrderAmount())));
        viewHolder.totalAmount.setTextColor(ContextCompat.getColor(this, R.color.black));
        viewHolder.totalOrder.setText(String.valueOf(response.getTotalOrder()));
        viewHolder.totalOrder.setTextColor(ContextCompat.getColor(this, R.color.black));
        loading = false;

        // initialized flips to true on the first delivered inbox, so registerForGcm runs once per
        // activity instance.
        if (!initialized) {
            initialized = !initialized;
            registerForGcm();
        }
    }

    /**
     * Created in onCreate; showInboxError writes through shareMessageStore, so it depends on
     * onCreate having run.
     */
    private DatabaseHelperProvider<DatabaseHelper> dbHelperProvider;
    private DatabaseHelper databaseHelper;
    private ShareMessageListDao shareMessageStore;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showInboxError(final String error) {
        // Stores the error text together with the customer id and login flag as share-message
        // info, then opens ShareMessagesListActivity for the same customer.
        ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo(presenter.customerId,
                presenter.isLoggedIn(), String.valueOf(error));
        shareMessageStore.update(shareMessageListInfo);
        Intent productDetail = new Intent(this, ShareMessagesListActivity.class);
        productDetail.putExtra("CustomerId", presenter.customerId);
        productDetail.putExtra("is_merchant", presenter.isLoggedIn());
        startActivity(productDetail);
    }

    @Override
    public void showErrorDialog(int state, final int subErrorCode, String message, String errorTag) {

        ErrorView.ErrorConfig.Builder builder;
        // States handled: 9 shows the list, 8 shows an empty-result view without retry, 1 a
        // no-internet view, 3 a server error using the given message or a default, and 2 a message
        // looked up from subErrorCode. Other values change no views.
        switch (state) {
            case 9:
                viewHolder.mErrorView.setVisibility(View.GONE);
                viewHolder.mrvProductList.setVisibility(View.VISIBLE);
                break;
            case 8:
                // With no search text and no status filter, the generic "no orders" text and
                // coming-soon image are used. Otherwise the caller's message is kept;
                // showOrderInbox passes "", so that becomes the filtered "no results" text with
                // the ic_no_results image.
                if (TextUtils.isEmpty(presenter.searchText) && hasStatusFilter == false)
                    message = getString(R.string.no_merchant_orders);
                int imageResource = R.drawable.ic_coming_soon_orders;
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.no_merchant_orders_filter);
                    imageResource = R.drawable.ic_no_results;
                }

                builder = ErrorView.ErrorConfig.builder();
                builder.setShowTitle(false);
                builder.setShowRetryButton(false);
                builder.setMessage(message);
                builder.setImageResource(imageResource);
                viewHolder.mErrorView.setConfig(builder.build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                viewHolder.mrvProductList.setVisibility(View.GONE);
                break;
            case 1:
                builder = ErrorView.ErrorConfig.builder();
                builder.setMessage(getString(R.string.msg_no_internet_message));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setShowRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

            case 3:
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.msg_server_error_message1);

                builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(message);
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setShowRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);

                break;
            case 2:
                builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(ErrorMessageUtils.getErrorMessage(getActivity(), subErrorCode));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setShowRetryButton(true);
                viewHolder.mErrorView.setConfig(builder.build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
        }

        // Every state, including 8 and 9, is recorded; onRetry switches on this value.
        lastErrorType = state;


    }

    private int lastErrorType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before OrderInboxViewHolder is built, because its constructor
        // binds views from this activity. The presenter's bus registration is undone in onDestroy.
        setContentView(R.layout.fragment_merchant_order_inbox);
        presenter = new OrderListPresenter(this);
        presenter.registerBus();
        viewHolder = new OrderInboxViewHolder(this);
        viewHolder.mErrorView.setOnRetryListener(this);
        viewHolder.swipeContainerOrderInbox.setOnRefreshListener(this);
        setSupportActionBar(viewHolder.mToolbar);


        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);


        // Extras default to false and 0, so a normal launch has notifMerchantId and
        // notifCustomerId of 0.
        fromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        notifMerchantId = getIntent().getIntExtra("NOTIF_MERCHANT_ID", 0);
        notifCustomerId = getIntent().getIntExtra("CustomerId", 0);
        // Each fresh start clears any saved status selection before the branches below may set a
        // new one.
        MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", "").apply();

        dbHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = dbHelperProvider.getHelper(this);
        shareMessageStore = new ShareMessageListDao(databaseHelper);

        // A missing user or a customerId of 0 sends the user to login; loading resumes in
        // onActivityResult under request code 153.
        if (presenter.getUserInfo() == null || presenter.customerId == 0) {
            clearLoginData();
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setActivity(MerchantOrderInboxActivity.this);
            startActivityForResult(intent, 153);
        } else {
            checkDailyRedirect();
            if (presenter.getUserInfo().isMerchant()) {
                viewHolder.mToolbar.setTitle(presenter.getUserInfo().getStoreName());
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(viewHolder.mToolbar);

                if (!fromNotification) {
                    presenter.refreshOrders();
                } else {


                    // The notification counts as foreign only when both ids differ from the
                    // user's; a match on either id alone is enough to apply its filter.
                    if (notifCustomerId != presenter.getUserInfo().getCustomerId() &&
                            notifMerchantId != presenter.getUserInfo().getMerchantId()) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                        presenter.refreshOrders();
                    } else {
                        // The notification's warning date and a single "Order Placed" status (id
                        // 3) are handed to the presenter. The same list is saved as JSON under
                        // SelectedOrderStatus, and the filter drawer is rebuilt before loading.
                        presenter.setWarningOrderDate(getIntent().getStringExtra("NOTIF_WARNING_DATE"));
                        List<OrderStatus> orderStatuses = new ArrayList<>();
                        OrderStatus status = new OrderStatus();
                        status.setOrderStatusId(3);
                        status.setOrderStatusName("Order Placed");
                        orderStatuses.add(status);
                        presenter.setOrderStatuses(orderStatuses);
                        MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", ModelApp.buildDefaultGson().toJson(orderStatuses)).apply();

                        checkDailyRedirect();
                        presenter.refreshOrders();
                    }
                }
            } else {
                // A logged-in user who is not a merchant gets no order list and is redirected.
                AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                redirectToBannerList();
            }
        }
    }


    /**
     * needsReload is set by onStatusLoaded and consumed by showOrderInbox; initialized guards the
     * one-time registerForGcm call.
     */
    private boolean needsReload = false;
    private boolean initialized = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_inbox, menu);

        // The search field is wired on each menu inflation; its query listener belongs to the
        // presenter.
        setupSearchView(menu.findItem(R.id.moiActionSearch));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterBus();
    }

    private boolean fromNotification;
    private int notifMerchantId;
    private int notifCustomerId;

    @Override
    protected void onNewIntent(Intent intent) {
        // Follows the onCreate rules for a new intent on the running instance. Each branch that
        // loads also saves or clears SelectedOrderStatus and rebuilds the filter drawer, since the
        // old selection is not cleared up front here.
        if (presenter == null) presenter = new OrderListPresenter(this);
        fromNotification = intent.getBooleanExtra("isFromNotification", false);
        notifMerchantId = intent.getIntExtra("NOTIF_MERCHANT_ID", 0);
        notifCustomerId = intent.getIntExtra("CustomerId", 0);
        if (presenter.getUserInfo() == null || presenter.customerId == 0) {
            clearLoginData();
            Intent login = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setActivity(MerchantOrderInboxActivity.this);
            startActivityForResult(login, 153);
        } else {
            if (presenter.getUserInfo().isMerchant()) {
                viewHolder.mToolbar.setTitle(presenter.getUserInfo().getStoreName());
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(viewHolder.mToolbar);

                if (!fromNotification) {
                    MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", "").apply();
                    checkDailyRedirect();
                    presenter.refreshOrders();
                } else {


                    // Same either-id rule as onCreate. Here a foreign notification also clears the
                    // saved status and rebuilds the drawer before loading all orders.
                    if (notifCustomerId != presenter.getUserInfo().getCustomerId() &&
                            notifMerchantId != presenter.getUserInfo().getMerchantId()) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                        MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", "").apply();
                        checkDailyRedirect();
                        presenter.refreshOrders();
                    } else {
                        presenter.setWarningOrderDate(intent.getStringExtra("NOTIF_WARNING_DATE"));
                        List<OrderStatus> orderStatuses = new ArrayList<>();
                        OrderStatus status = new OrderStatus();
                        status.setOrderStatusId(3);
                        status.setOrderStatusName("Order Placed");
                        orderStatuses.add(status);
                        presenter.setOrderStatuses(orderStatuses);


                        MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", ModelApp.buildDefaultGson().toJson(orderStatuses)).apply();

                        checkDailyRedirect();
                        presenter.refreshOrders();
                    }
                }
            } else {
                AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                redirectToBannerList();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The home arrow goes through onBackPressed, so an open drawer closes before the
            // screen is left.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.moiActionFilter:
                // The filter drawer opens from the right, which holds the
                // OrderStatusFilterFragment placed by checkDailyRedirect.
                viewHolder.mDrawerLayout.openDrawer(Gravity.RIGHT);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back first closes the left drawer, then the right one, and only leaves the screen when
        // neither is open.
        if (viewHolder.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            viewHolder.mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if (viewHolder.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            viewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is accepted and ignored.
            case 1:
                break;


            case 153:
                // Login has returned, so the stored activity reference is cleared and the
                // presenter takes the current user info afresh.
                MoneApp.setActivity(null);
                presenter.setUserInfo(AppUtils.getCurrentUserInfo());
                // A user with customerId 0 goes straight back to login; a null user skips this and
                // is redirected below.
                if (presenter.getUserInfo() != null && presenter.getUserInfo().getCustomerId() == 0) {
                    clearLoginData();
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setActivity(MerchantOrderInboxActivity.this);
                    startActivityForResult(intent, 153);
                } else {


                    // Three outcomes after login. No user (the login was backed out of), or a
                    // non-merchant who is not the notification's customer, is sent to the banner
                    // list. A merchant id that differs from the notification's loads the
                    // unfiltered list; on a normal launch notifMerchantId is 0, so any real
                    // merchant lands here. Only a matching merchant id keeps the notification's
                    // "Order Placed" filter.
                    if (presenter.getUserInfo() == null || notifCustomerId != presenter.getUserInfo().getCustomerId() && !presenter.getUserInfo().isMerchant()) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.msg_unauthorized_user), 0);
                        redirectToBannerList();
                    } else if (notifMerchantId != presenter.getUserInfo().getMerchantId()) {
                        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.msg_unauthorized_user), 0);
                        MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", "").apply();
                        viewHolder.mToolbar.setTitle(presenter.getUserInfo().getStoreName());
                        presenter.setLoggedIn(true);
                        checkDailyRedirect();
                        presenter.refreshOrders();
                    } else {
                        if (fromNotification) {
                            List<OrderStatus> orderStatuses = new ArrayList<>();
                            OrderStatus status = new OrderStatus();
                            status.setOrderStatusId(3);
                            status.setOrderStatusName("Order Placed");
                            orderStatuses.add(status);
                            presenter.setOrderStatuses(orderStatuses);

                            MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", ModelApp.buildDefaultGson().toJson(orderStatuses)).apply();

                            checkDailyRedirect();
                            presenter.refreshOrders();
                        } else {
                            MoneApp.getEditor("user_info", 0).putString("SelectedOrderStatus", "").apply();
                            checkDailyRedirect();
                            presenter.refreshOrders();
                        }
                    }
                }

                break;

            case 18:

                // A null result, such as backing out of the details screen, changes nothing.
                // Otherwise the first order whose reference number matches ignoring case gets the
                // returned status, which defaults to 0 when absent. Only that row is redrawn.
                if (data != null) {
                    int statusId = data.getIntExtra("ORDER_STATUS_ID", 0);
                    String refId = data.getStringExtra("order_ref_no");
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getReferenceNumber().equalsIgnoreCase(refId)) {
                            orders.get(i).setStatus(statusId);
                            viewHolder.adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;


        }

    }


    private EditText searchEditText;

    @Deprecated
    private void setupSearchView(MenuItem searchMenuItem) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // The presenter keeps the SearchView and supplies its query listener, so search text
        // reaches the presenter rather than this activity.
        presenter.searchView = (SearchView) searchMenuItem.getActionView();
        presenter.searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        presenter.searchView.setQueryHint(getString(R.string.search_orders));
        searchEditText = (EditText) presenter.searchView.findViewById(R.id.search_src_text);
        // Swap the search field's cursor drawable through reflection; failures are ignored
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.cursor_searchbar);
        } catch (Exception e) {
        }

        // Collapsing the search action is handled by SearchCollapseListener, which receives this
        // activity.
        searchMenuItem.setOnActionExpandListener(new SearchCollapseListener(this));
        presenter.searchView.setOnQueryTextListener(presenter.queryListener);

    }


    /**
     * Holds the inbox views that ButterKnife fills in, together with the list adapter, layout
     * manager, scroll listener and drawer toggle set up around them. It is built once in onCreate
     * after setContentView.
     */
    class OrderInboxViewHolder {
        final MerchantOrderInboxActivity activity = MerchantOrderInboxActivity.this;

        GridLayoutManager layoutManager;
        DrawerLayout mDrawerLayout;

        FrameLayout mflRightDrawerView;

        RecyclerViewEmptySupport mrvProductList;

        ErrorView mErrorView;

        View progressLayout;

        TextView totalAmount;

        TextView totalOrder;

        OrderInboxAdapter adapter;
        public Toolbar mToolbar;

        public FrameLayout headerOrderInbox;

        SwipeRefreshLayout swipeContainerOrderInbox;

        int spanCount = 2;


        private final RecyclerView.OnScrollListener scrollListener;
        ActionBarDrawerToggle drawerToggle;

        public OrderInboxViewHolder(Activity context) {
            // Fills the view fields through the generated binding; every view it binds is
            // required, so a missing id fails here.
            ButterKnife.bind(this, context);
            mrvProductList.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));

            layoutManager = new GridLayoutManager(getActivity(), 1);

            // The adapter gets the activity's orders list and the activity itself, so later
            // changes to orders appear after notifyDataSetChanged or notifyItemChanged.
            adapter = new OrderInboxAdapter(MerchantOrderInboxActivity.this.getActivity(), orders, MerchantOrderInboxActivity.this);

            // A one-column vertical grid, which lays the orders out as a single list.
            layoutManager = new GridLayoutManager(MerchantOrderInboxActivity.this.getActivity(), 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);
            mrvProductList.setLayoutManager(layoutManager);
            mrvProductList.setAdapter(adapter);
            // The scroll listener receives both this holder and the activity.
            scrollListener = new OrderInboxScrollListener(this, MerchantOrderInboxActivity.this);


            mrvProductList.setOnScrollListener(scrollListener);


            drawerToggle = new MerchantOrderDrawerToggle(this, MerchantOrderInboxActivity.this, mDrawerLayout, mToolbar,
                    R.string.nav_drawer_open, R.string.nav_drawer_close, MerchantOrderInboxActivity.this);

            // syncState matches the toggle's indicator to the drawer's current state before it
            // starts listening for drawer events.
            drawerToggle.syncState();
            mDrawerLayout.setDrawerListener(drawerToggle);


        }

    }


}
