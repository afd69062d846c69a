/*
 * Runs a merchant sales dashboard screen. On creation, and again for each new intent, it checks
 * the presenter's user info. A merchant with a nonzero customer ID gets the drawer set up and a
 * dashboard load for duration 1. A non-merchant is sent to the banner list, and a missing user
 * goes to login with request code 153. The presenter answers through the view callbacks:
 * showDashboard refills the two lists that the view holder's adapters display and sets the totals,
 * while showError configures the ErrorView and records the error type that onRetry reloads for.
 * Reloads pass the duration spinner position plus one. The viewHolder built in onCreate after
 * setContentView is used by nearly every method, so none of them may run before it exists.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.presenter.DashboardPresenter;
import com.elrotra.mone.callbacks.DashboardView;
import com.elrotra.mone.provider.db.dao.ShareMessageListDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.DashboardTopCustomersListAdapter;
import com.elrotra.mone.views.adapters.DashboardTopSaleListAdapter;
import com.elrotra.mone.views.fragments.LeftDrawerFragment;
import com.elrotra.mone.views.fragments.OrderStatusFilterFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public class DashboardActivity extends BaseScreen implements DashboardView, ErrorView.OnRetryListener, View.OnClickListener {

    /**
     * Created and registered in onCreate and unregistered in onDestroy. The load, share and logout
     * requests all go through it.
     */
    public DashboardPresenter dashboardPresenter;
    private boolean openedFromNotification;
    private boolean isLoading;

    private Cart currentCart;
    /**
     * These list objects are handed to the adapters in OrderInboxViewHolder. showDashboard clears
     * and refills them in place rather than replacing them, so the adapters keep reading the same
     * instances.
     */
    private ArrayList<GetDashboardResponse.TopSellingProducts> topSellingProducts = new ArrayList<GetDashboardResponse.TopSellingProducts>();
    private ArrayList<GetDashboardResponse.TopGrossingCustomers> topGrossingCustomers = new ArrayList<GetDashboardResponse.TopGrossingCustomers>();

    /**
     * Set to true on any user interaction and never reset in this class.
     */
    boolean userInteracted;
    /**
     * The syncType from the most recent showError call. onRetry reloads only when it is 1, 2 or 3.
     */
    private int lastErrorType;
    private boolean isLoginPending = false;
    private boolean isErrorShown = false;
    private boolean isSyncRunning = false;
    private DatabaseHelperProvider<DatabaseHelper> databaseHelperProvider;
    private DatabaseHelper databaseHelper;
    private ShareMessageListDao shareMessageRepository;

    /**
     * The drop-down row at this position is drawn in the primary colour by
     * DashboardSpinnerAdapter.
     */
    int selectedDurationIndex;

    /**
     * Found or added by runPendingApiCall. onActivityResult uses it to refresh the user header
     * after a profile update.
     */
    private LeftDrawerFragment leftDrawerFragment;


    /**
     * Adapter for the duration spinner. Open drop-down rows come from item_spinner_duration with
     * the selected position highlighted, and the closed spinner shows item_spinner_layout.
     */
    public class DashboardSpinnerAdapter extends ArrayAdapter<String> {

        private Activity activity;
        private ArrayList durationItems;
        LayoutInflater inflater;
        /**
         * Overwritten on every drop-down row build with the text of the row being built.
         */
        String selectedItemText = null;

        public DashboardSpinnerAdapter(DashboardActivity dashboardActivity, int textViewResourceId, ArrayList objects) {

            super(dashboardActivity, textViewResourceId, objects);
            this.activity = dashboardActivity;
            this.durationItems = objects;
            inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Inflates a new row on every call; the convertView passed in is replaced, not reused.
         * Items are cast to String, so the list must hold only strings.
         */
        public View getSpinnerItemView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.item_spinner_duration, parent,
                    false);
            selectedItemText = null;
            selectedItemText = (String) durationItems.get(position);

            TextView company = (TextView) convertView.findViewById(R.id.company);

            // highlight the currently selected duration
            if (position == selectedDurationIndex) {
                company.setTextColor(getResources().getColor(R.color.primary));
            } else {
                company.setTextColor(getResources().getColor(R.color.primary_text));
            }
            company.setText(selectedItemText);
            return convertView;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getSpinnerItemView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.item_spinner_layout, parent,
                    false);
            // The item_spinner_layout root must itself be a TextView, or this cast fails.
            TextView tv = (TextView) convertView;
            tv.setText((String) durationItems.get(position).toString());
            return convertView;
        }

    }

    /**
     * Request code 2 comes from onUserHeaderClick and 20 from openChangePassword. Codes 8
     * (branch info) and 153 (login) have no case here, so their results fall to default and are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // update profile request
                if (resultCode == Activity.RESULT_OK) {
                    // Falls back to 0 when there is no social user info.
                    int customerId = 0;
                    if (AppUtils.getSocialUserInfo() != null) {
                        customerId = AppUtils.getSocialUserInfo().getCustomerId();
                    }
                    // With RESULT_OK the returned Intent is dereferenced, so the profile screen
                    // must return one carrying these extras.
                    String name = data.getStringExtra("CustomerName");
                    String imageUrl = data.getStringExtra("CustomerImage");
                    String emailId = data.getStringExtra("CustomerEmail");
                    leftDrawerFragment.showUserHeader(customerId, name, imageUrl, emailId);

                    AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.update_profile_label), 0);
                }
                break;
            // After its snackbar this case continues into default, which only breaks.
            case 20:
                if (resultCode == RESULT_OK) {
                    AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.msg_password_successfully_updated), 0);
                }
            default:
                break;
        }

    }

    /**
     * Repeats onCreate's user check for an intent delivered to this existing instance. It reuses
     * the presenter and viewHolder from onCreate but builds a new database helper and
     * share-message DAO on each call.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setSupportActionBar(viewHolder.mToolbar);

        openedFromNotification = intent.getBooleanExtra("isFromNotification", false);
        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(this);
        shareMessageRepository = new ShareMessageListDao(databaseHelper);

        if (dashboardPresenter.getUserInfo() != null && dashboardPresenter.customerId != 0) {
            runPendingApiCall();

            if (dashboardPresenter.getUserInfo().isMerchant()) {

                viewHolder.mToolbar.setTitle(dashboardPresenter.getUserInfo().getStoreName());
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(viewHolder.mToolbar);
                viewHolder.amdSpDuration.setSelection(0);
                // Duration 1 matches spinner index 0, selected just above (0 + 1).
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), 1);

            } else {
                AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                redirectToBannerList();
            }

        } else {
            clearLoginData();
            Intent loginScreen = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setActivity(this);
            startActivityForResult(loginScreen, 153);
        }

    }

    @Override
    public void onCartCleared() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar's home button opens the left drawer instead of navigating up.
                viewHolder.mDrawerLayout.openDrawer(Gravity.LEFT);
                return true;

            case R.id.action_sync:
                // Spinner positions are zero-based and durations start at 1; picking the third
                // item (position 2) requests duration 3.
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), viewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register() in onCreate.
        dashboardPresenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userInteracted = true;
    }


    @Override
    public void hideProgress() {
        // Hides both the inline progress layout and any dialog opened through showProgressDialog.
        viewHolder.progressLayout.setVisibility(View.GONE);
        isLoading = false;
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, message, 0);
    }

    @Override
    public void showDashboard(GetDashboardResponse dbDetails) {
        // Both lists from the response must be non-null, because ArrayList.addAll throws a
        // NullPointerException on null.
        topSellingProducts.clear();
        topSellingProducts.addAll(dbDetails.getTopSellingProducts());
        viewHolder.topSalesAdapter.notifyDataSetChanged();

        topGrossingCustomers.clear();
        topGrossingCustomers.addAll(dbDetails.getTopGrossingCustomers());
        viewHolder.topCustomersAdapter.notifyDataSetChanged();

        viewHolder.amdSales.setText(dbDetails.getTotalAmount());

        viewHolder.amdTxtSoldItems.setText(dbDetails.getTotalItems());

        viewHolder.amdTextOrders.setText(dbDetails.getTotalOrders());

        viewHolder.amdTextOpenOrders.setText(dbDetails.getOpenOrders());

        // The symbol is wrapped in a label; a symbol of "$" gives "Sales ($)".
        viewHolder.amdSalesCurrency.setText("Sales (" + CurrencyUtils.getCurrencySymbol(dbDetails.getCurrency()) + ")");

        viewHolder.amdValueCurrency.setText("Amount (" + CurrencyUtils.getCurrencySymbol(dbDetails.getCurrency()) + ")");

        // The scroll view becomes visible only after every field above has been filled.
        viewHolder.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the share message for this customer and opens the share message list. It uses the
     * same CustomerId and is_merchant extras as shareStoreMessages. A null shareMsg is stored
     * as the text "null", because String.valueOf of a null object returns that.
     */
    @Override
    public void showDashboardError(String shareMsg) {
        ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo(dashboardPresenter.customerId, dashboardPresenter.isLoggedIn(), String.valueOf(shareMsg));
        shareMessageRepository.update(shareMessageListInfo);
        Intent intent = new Intent(DashboardActivity.this, ShareMessagesListActivity.class);
        intent.putExtra("CustomerId", dashboardPresenter.customerId);
        intent.putExtra("is_merchant", dashboardPresenter.isLoggedIn());
        startActivity(intent);
    }

    @Override
    public void showError(int syncType, int errorCode, String errorMessage, String title) {
        // Type 1 shows the no-internet text with no title. Type 2 maps errorCode to a message.
        // Type 3 shows the server's message. Any other value leaves the ErrorView unchanged but is
        // still recorded below.
        switch (syncType) {
            case 1:
                ErrorView.ErrorConfig.Builder networkErrorBuilder = ErrorView.ErrorConfig.builder();
                networkErrorBuilder.subtitle(getString(R.string.msg_no_internet_message));
                networkErrorBuilder.retryText(getString(R.string.btn_retry));
                networkErrorBuilder.retryVisible(true);
                viewHolder.mErrorView.setConfig(networkErrorBuilder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 2:
                ErrorView.ErrorConfig.Builder httpErrorBuilder = ErrorView.ErrorConfig.builder();
                httpErrorBuilder.title(getResources().getString(R.string.msg_http_title));
                httpErrorBuilder.subtitle(ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode));
                httpErrorBuilder.retryText(getString(R.string.btn_retry));
                httpErrorBuilder.retryVisible(true);
                viewHolder.mErrorView.setConfig(httpErrorBuilder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
            case 3:
                // A null or empty server message is replaced by the generic server error text.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }
                ErrorView.ErrorConfig.Builder serverErrorBuilder = ErrorView.ErrorConfig.builder();
                serverErrorBuilder.title(getResources().getString(R.string.msg_http_title));
                serverErrorBuilder.subtitle(errorMessage);
                serverErrorBuilder.retryText(getString(R.string.btn_retry));
                serverErrorBuilder.retryVisible(true);
                viewHolder.mErrorView.setConfig(serverErrorBuilder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;
        }

        lastErrorType = syncType;
    }


    @Override
    public void onRetry() {
        // The error view is hidden for any type; only types 1 to 3 also start a reload with the
        // current spinner duration.
        viewHolder.mErrorView.setVisibility(View.GONE);
        switch (lastErrorType) {
            case 1:
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), viewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
            case 2:
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), viewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
            case 3:
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), viewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
        }
    }


    /**
     * Adds a LeftDrawerFragment into left_drawer once and sizes the drawer. commitAllowingStateLoss
     * avoids the IllegalStateException that a plain commit throws after state is saved, but the
     * add may then be lost on restore.
     */
    private void runPendingApiCall() {
        FragmentManager fragmentManager = getFragmentManager();
        if (leftDrawerFragment == null) {
            // A recreated screen gets its drawer back from the fragment manager.
            leftDrawerFragment = (LeftDrawerFragment) fragmentManager.findFragmentById(R.id.left_drawer);
        }
        if (leftDrawerFragment == null) {
            leftDrawerFragment = new LeftDrawerFragment();
            fragmentManager.beginTransaction().add(R.id.left_drawer, leftDrawerFragment).commitAllowingStateLoss();
        }
        // The cast requires left_drawer to be a direct child of the DrawerLayout, since its layout
        // params are read as DrawerLayout.LayoutParams.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) viewHolder.maLeftDrawerView.getLayoutParams();
        // The cast to int truncates: at density 2.625, 56 × 2.625 = 147, so a 1080-px-wide screen
        // gets a 933-px drawer.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // drawer spans the screen width minus 56dp
        params.width = AppUtils.getScreenWidth() - (int) (56 * displayMetrics.density);
        viewHolder.maLeftDrawerView.setLayoutParams(params);
    }

    @Override
    public void onGuestHeaderClick() {

    }

    @Override
    public void openProductCatalog() {
        startActivity(ProductCatagoryActivity.newIntent(this));
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Any Exception from building or starting the intent is shown as a message, and the drawer
     * call below still runs.
     */
    @Override
    public void openAboutUs() {
        try {
            Intent intent = new Intent(this, BranchInfoActivity.class);
            // The store, name and branch values come from the presenter; the result for request
            // code 8 is not handled in onActivityResult.
            intent.putExtra("StoreId", dashboardPresenter.getCurrentStoreId());
            intent.putExtra("StoreName", dashboardPresenter.getCurrentStoreName());

            intent.putExtra("BranchId", dashboardPresenter.getCurrentBranchId());

            startActivityForResult(intent, 8);
        } catch (Exception e) {
            AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.msg_server_error_message1), 0);
        }
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openMerchantOrderInbox() {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(getHostActivity(), MerchantOrderInboxActivity.class));
    }

    @Override
    public void openCustomerList() {

        Intent customerListScreen = new Intent(getHostActivity(), CustomerListActivity.class);
        customerListScreen.putExtra("StoreId", dashboardPresenter.getCurrentStoreId());
        startActivity(customerListScreen);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openContactList() {
        Intent contactListScreen = new Intent(getHostActivity(), ContactListActivity.class);
        contactListScreen.putExtra("StoreId", dashboardPresenter.getCurrentStoreId());
        startActivity(contactListScreen);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openDeliveryAddresses() {
        Intent intent = new Intent(getHostActivity(), DeliveryAddressActivity.class);
        intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);//0 opened from setting Menu
        startActivity(intent);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onUserHeaderClick() {

        Intent userProfileScreen = new Intent(getHostActivity(), UserProfileActivity.class);
        userProfileScreen.putExtra("IsFromHome", false);
        startActivityForResult(userProfileScreen, 2);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openOrderHistory() {
        startActivity(new Intent(getHostActivity(), OrderHistoryActivity.class));
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openWishlist() {
        Intent intent = new Intent(this, WishlistActivity.class);
        // With CLEAR_TOP, an existing WishlistActivity in the task is brought forward and the
        // activities above it are finished, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openWishlistFlagged() {
        AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, "go to shopping list", 0);
    }

    @Override
    public void openDashboard() {
        // Starts the banner list and finishes this screen, so Back does not return to the
        // dashboard.
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, BannerListActivity.class));
        finish();
    }

    @Override
    public void openBranchCatalogs() {
        Intent intent;
        // Both IDs must be nonzero; a store ID of 5 with a branch ID of 0 goes to
        // InitCatalogActivity instead, with no extras.
        if ((MoneApp.getStoreId() != 0) &&
                (MoneApp.getBranchId() != 0)) {
            intent = new Intent(this, BranchCatalogsActivity.class);
            intent.putExtra("StoreId", MoneApp.getStoreId());
            intent.putExtra("BranchId", MoneApp.getBranchId());
        } else {
            intent = new Intent(this, InitCatalogActivity.class);

        }
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
        finish();
    }

    @Override
    public void switchStore() {
        // The cart is read before branching because the else branch clears it.
        currentCart = MoneApp.getCart();
        // With items in the cart, a two-button dialog (code 102) lets its listeners decide;
        // nothing is cleared here in that case.
        if (MoneApp.getCartItemCount() > 0) {
            AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone),
                    getString(R.string.msg_multiple_store),
                    getString(R.string.btn_continue),
                    getString(R.string.btn_cancel), 102,
                    new LogoutConfirmListener(this, viewHolder.mDrawerLayout), new
                            DashboardOrderListListener(this));

        } else {
            AppUtils.clearStoreIds();
            AppUtils.clearCurrency();
            AppUtils.clearDeliveryCharge();
            AppUtils.clearOrderRef();
            currentCart.clear();
            MoneApp.refreshCart();
            MoneApp.clearUserInfo();
            clearDatabase();
            Intent intent = new Intent(this, InitCatalogActivity.class);
            // NEW_TASK with CLEAR_TASK replaces the whole task, so no earlier screen, including
            // this one, remains behind the catalog setup.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);

    }

    @Override
    public void openChatUserList() {
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, FirebaseChatUserListActivity.class));
    }

    @Override
    public void openPrivacyPolicy() {
        Intent policyIntent = new Intent(getHostActivity(), WebviewActivity.class);
        // The page address is the dashboard base URL, a fixed path, and the configured store ID as
        // the STOREID query value.
        policyIntent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy?STOREID=" + ServerConfig.STORE_ID);
        policyIntent.putExtra("URL_TITLE", "Privacy Policy");
        startActivity(policyIntent);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);

    }

    @Override
    public void openStatistics() {
        Intent intent = new Intent(getHostActivity(), StatasticsActivity.class);
        startActivity(intent);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);

    }

    @Override
    public void shareStoreMessages() {
        // A logged-in user either opens the saved share messages or asks the presenter for a new
        // share link; anyone else gets a plain text share with the initial store's name and code.
        if (dashboardPresenter.isLoggedIn()) {
            try {
                // The DAO is queried twice: once for null and once for size. The list opens only
                // when this customer has at least one saved message.
                if (shareMessageRepository.queryByCustId(dashboardPresenter.customerId) != null && shareMessageRepository.queryByCustId(dashboardPresenter.customerId).size() > 0) {
                    Intent intent = new Intent(DashboardActivity.this, ShareMessagesListActivity.class);
                    intent.putExtra("CustomerId", dashboardPresenter.customerId);
                    intent.putExtra("is_merchant", dashboardPresenter.isLoggedIn());
                    startActivity(intent);
                } else {
                    viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
                    // Requests a share link when nothing is stored. If an
                    // UnsupportedEncodingException comes out of this try block, the catch does
                    // nothing and the drawer close after it still runs.
                    dashboardPresenter.requestShareLink(dashboardPresenter.getCurrentStoreId());
                }
            } catch (UnsupportedEncodingException e) {

            }
        } else {
            AppUtils.shareText(getHostActivity(), getString(R.string.customer_share_message, MoneApp.getInitStoreName(), MoneApp.getInitStoreCode()));
        }
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);

    }

    @Override
    public void openFirebaseChat() {
        Intent chatScreen = new Intent(getHostActivity(), ChatActivity.class);
        chatScreen.putExtra("StoreId", dashboardPresenter.getCurrentStoreId());
        startActivity(chatScreen);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void openTermsAndConditions() {
        Intent termsIntent = new Intent(getHostActivity(), WebviewActivity.class);
        termsIntent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + ServerConfig.STORE_ID);
        termsIntent.putExtra("URL_TITLE", "Terms and Conditions");
        startActivity(termsIntent);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);

    }

    @Override
    public void openChangePassword() {
        Intent intent = new Intent(getHostActivity(), ChangePasswordActivity.class);
        startActivityForResult(intent, 20);
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void refreshStoreData() {

        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        // Closes the drawer first, then hands the logout request to the presenter.
        dashboardPresenter.logout();
    }


    @Override
    public void logout() {
        logoutAndOpenLogin();
        // finish() only marks the activity to be finished, so the calls after it in this method
        // still run.
        finish();
        clearLoginData();
        openInitCatalog();
        viewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
    }


    @Override
    public void onBackPressed() {
        // Back closes an open left drawer first, then an open right drawer, and leaves the screen
        // only when neither is open.
        if (viewHolder.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            viewHolder.mDrawerLayout.closeDrawer(Gravity.LEFT);
            return;
        } else if (viewHolder.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            viewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before OrderInboxViewHolder is built, because binding looks the
        // views up in it.
        setContentView(R.layout.activity_merchant_dashboard);
        dashboardPresenter = new DashboardPresenter(this);

        // Registered before any load request so the presenter can deliver callbacks to this
        // screen.
        dashboardPresenter.register();

        viewHolder = new OrderInboxViewHolder(this);
        // Makes the error view's retry button call onRetry.
        viewHolder.mErrorView.setOnRetryListener(this);

        // getSupportActionBar below relies on the toolbar having already been set as the action
        // bar here.
        setSupportActionBar(viewHolder.mToolbar);

        openedFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        databaseHelperProvider = new DatabaseHelperProvider<>();
        databaseHelper = databaseHelperProvider.getHelper(this);
        shareMessageRepository = new ShareMessageListDao(databaseHelper);

        // The same three-way branch runs again in onNewIntent; a change to one usually needs the
        // same change in the other.
        if (dashboardPresenter.getUserInfo() != null && dashboardPresenter.customerId != 0) {
            runPendingApiCall();

            if (dashboardPresenter.getUserInfo().isMerchant()) {

                viewHolder.mToolbar.setTitle(dashboardPresenter.getUserInfo().getStoreName());
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(viewHolder.mToolbar);
                viewHolder.amdSpDuration.setSelection(0);
                dashboardPresenter.loadDashboard(dashboardPresenter.getCurrentStoreId(), 1);

            } else {
                AppUtils.showSnackbarWithDuration(viewHolder.mDrawerLayout, getString(R.string.unauthorized_access), 0);
                redirectToBannerList();
            }

        } else {
            clearLoginData();
            Intent loginScreen = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setActivity(this);
            startActivityForResult(loginScreen, 153);
        }
    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public Activity getHostActivity() {
        // Gives the presenter-facing callbacks and helper dialogs this activity as their context.
        return this;
    }

    /**
     * Holds the dashboard's views and wires them up. It builds adapters over the activity's shared
     * lists, fills the duration spinner, and installs the drawer toggle.
     */
    class OrderInboxViewHolder {
        final DashboardActivity outer = DashboardActivity.this;

        Spinner amdSpDuration;
        DrawerLayout mDrawerLayout;
        RecyclerViewEmptySupport amdRvTopSellingProducts;
        RecyclerViewEmptySupport amdRvTopGrossingCustomers;
        TextView amdSales;
        TextView amdRvTopSellingProductsHolder;
        TextView amdTxtSoldItems;
        TextView amdTextOrders;
        TextView amdTextOpenOrders;
        TextView amdRvTopGrossingCustomersHolder;
        TextView amdSalesCurrency;
        TextView amdValueCurrency;
        FrameLayout maLeftDrawerView;
        ScrollView scrollView;
        ErrorView mErrorView;
        View progressLayout;
        public Toolbar mToolbar;
        DashboardTopSaleListAdapter topSalesAdapter;
        DashboardTopCustomersListAdapter topCustomersAdapter;
        ActionBarDrawerToggle drawerToggle;
        GridLayoutManager gridLayoutManager;
        private int columnCount = 2;

        public OrderInboxViewHolder(Activity activity) {
            // Binding must come first, since every following line uses the bound fields.
            ButterKnife.bind(this, activity);
            // A vertical grid with one span lays the top products out as a single column.
            gridLayoutManager = new GridLayoutManager(getHostActivity(), 1);
            gridLayoutManager = new GridLayoutManager(getHostActivity(), 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            gridLayoutManager.setSpanCount(1);
            amdRvTopSellingProducts.setLayoutManager(gridLayoutManager);
            amdRvTopGrossingCustomers.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
            topSalesAdapter = new DashboardTopSaleListAdapter(DashboardActivity.this, topSellingProducts);
            topCustomersAdapter = new DashboardTopCustomersListAdapter(DashboardActivity.this, topGrossingCustomers);
            amdRvTopSellingProducts.setAdapter(topSalesAdapter);
            amdRvTopSellingProducts.setEmptyView(amdRvTopSellingProductsHolder);
            amdRvTopGrossingCustomers.setEmptyView(amdRvTopGrossingCustomersHolder);
            amdRvTopGrossingCustomers.setAdapter(topCustomersAdapter);

            // Copies the duration labels from resources into a modifiable list backing the spinner
            // adapter.
            ArrayList<String> dashboardSpinnerItems = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.dashboard_arrays)));
            DashboardSpinnerAdapter dashboardSpinnerAdapter = new DashboardSpinnerAdapter(DashboardActivity.this, R.layout.item_spinner_duration, dashboardSpinnerItems);
            amdSpDuration.setAdapter(dashboardSpinnerAdapter);
            // The listener gets both this holder and the activity, so it can reach the views and
            // the activity state.
            amdSpDuration.setOnItemSelectedListener(new OrderInboxSpinnerListener(this, DashboardActivity.this));

            drawerToggle = new DashboardDrawerToggle(this, DashboardActivity.this, mDrawerLayout, mToolbar, R.string.nav_drawer_open,
                    R.string.nav_drawer_close, DashboardActivity.this);

            // Aligns the toolbar's drawer indicator with the drawer's current open or closed
            // state.
            drawerToggle.syncState();
            // Lets the toggle follow drawer slide and open or close events.
            mDrawerLayout.setDrawerListener(drawerToggle);

        }
    }

    private static final String TAG = MerchantOrderInboxActivity.class.getSimpleName();
    /**
     * Assigned in onCreate, and null until then.
     */
    DashboardActivity.OrderInboxViewHolder viewHolder;
    OrderStatusFilterFragment orderStatusFilter;


}
