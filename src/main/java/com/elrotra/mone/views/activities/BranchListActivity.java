/*
 * Screen that either lists a store's branches or resolves a scanned store link straight to a
 * branch, then moves on to the product or catalog screen. onCreate chooses the path from intent
 * extras. The list path hands ids from the extras to the presenter and asks it to load; results
 * come back through the StoreBranchesView methods (showBranches, showError, closeDialog and the
 * others). The link path parses the intent's data Uri in handleStoreQrCode and calls showBranch
 * directly, which starts the next screen and finishes this one. showError records the last error
 * code in errorType, and onRetry replays the matching step from it; the presenter is registered in
 * onResume and unregistered in onPause.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Branch;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.StoreBranchPresenter;
import com.elrotra.mone.callbacks.StoreBranchesView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.StoreBranchAdapter;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;

public class BranchListActivity extends BaseScreen implements StoreBranchesView, TapListener, ErrorView.OnRetryListener {

    private static final String TAG = "BranchListActivity";

    /**
     * Created in onCreate right after setContentView; almost every method reads views through it,
     * so nothing may touch it before onCreate runs.
     */
    private ViewHolder viewHolder;

    private int productId;

    private StoreBranchPresenter presenter;

    /**
     * Last code passed to showError. It starts at 0, which matches no case in onRetry, so a retry
     * before any error does nothing.
     */
    private int errorType;

    private int customerId = 0;

    /**
     * openProductInfo starts true, but onCreate overwrites it with the extra (default false). A
     * link carrying productId sets it back to true, and showBranch uses it to pick the next
     * screen.
     */
    private boolean openProductInfo = true, userLoggedIn;

    private boolean isFromInitApp;

    /**
     * readIntentExtras replaces this with getStringExtra, which is null when the extra is absent;
     * showBranches later hands the value to MoneApp.setInitStoreCode.
     */
    private String storeCode = "";
    private String mobileNo;

    /**
     * Kept so onActivityResult can run the same link again after a successful login.
     */
    Uri storeUri;
    private int storeId;
    /**
     * Only a link's branchId parameter sets this; on the list path it stays 0.
     */
    private int branchId;

    private int addMore;

    private boolean isQrCodeScanned;

    private int catalogId ;
    private int storedBranchId ;

    GetStoreBranchesResponse storeBranchesResponse = null;
    /**
     * Static, so the flag is shared by every instance of this screen. onCreate resets it from the
     * extra each time, and onTap reads it to decide between returning a result and navigating.
     */
    public static boolean isFromConfirmOrder = false;

    /**
     * The same list object is given to the adapter. showBranches refills it in place and onTap
     * indexes it by tap position, so it must not be reassigned.
     */
    private ArrayList<GetStoreBranchesResponse.StoreBranches> storeBranches = new ArrayList<>();

    /**
     * read the intent bundle from previous screen
     */
    private void readIntentExtras() {
        storeId = getIntent().getIntExtra("StoreId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        addMore = getIntent().getIntExtra("add_more", 0);
        isQrCodeScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
        storeCode = getIntent().getStringExtra("CATALOG_STORE_CODE");
        mobileNo = getIntent().getStringExtra("CATALOG_MOBILE_NO");

        // presenter must already exist; onCreate builds it before calling here.
        presenter.setProductId(productId);
        presenter.setStoreId(storeId);
        presenter.setStoreCodeOrMobile(storeCode);
        // Store code is set first and a mobile number replaces it. Example: extras with both "S1"
        // and a number leave the presenter holding the number.
        if (mobileNo != null) {
            presenter.setStoreCodeOrMobile(mobileNo);
        }
    }

    /**
     * branchId is only logged and productId is not read; the load relies on the values already
     * given to the presenter through its setters.
     */
    private void requestBranches(int branchId, int productId) {
        Logger.info(TAG, "getBranchesList(): miBranchId:" + branchId);

        presenter.loadBranches();
    }


    /**
     * Hides the select-branch text, the list and the store image while leaving the container
     * visible. Every error-view case in showError calls this after showing its view.
     */
    public void runPendingApiCall() {
        viewHolder.tvSelectBranch.setVisibility(View.GONE);
        viewHolder.rvBranches.setVisibility(View.GONE);
        viewHolder.ivStore.setVisibility(View.GONE);
        viewHolder.rlBranchList.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes runPendingApiCall for the same three views; the container's visibility is left as it
     * is.
     */
    public void checkDailyRedirect() {
        viewHolder.tvSelectBranch.setVisibility(View.VISIBLE);
        viewHolder.rvBranches.setVisibility(View.VISIBLE);
        viewHolder.ivStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRetry() {
        // Code 20 reopens the init catalog. Codes 1, 2 and 3 reload the list on the list path, or
        // re-run the intent's link otherwise. Codes 8, 16, 19 and 32 have no retry action.
        switch (errorType) {
            case 20:
                openInitCatalog();
                break;

            case 2:
            case 1:
            case 3:
                if (openProductInfo || isFromInitApp) {
                    requestBranches(branchId, productId);
                } else {
                    handleStoreQrCode(getIntent().getData());
                }

                break;
        }
    }


    @Override
    public void closeDialog() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showBranchError(String errorMsg) {
        // Routed through code 20, so on the init path the screen finishes with the message as a
        // result instead of showing it.
        showError(20, 0, getString(R.string.add_new_store), errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153 is the request code used to start LoginRegisterActivity, both here and in showError
        // case 8; other request codes are ignored.
        if (requestCode == 153) {
            // -1 is Activity.RESULT_OK. Any other result for the login request falls through to
            // finish().
            if (resultCode == -1) {
                MoneApp.setActivity(null);
                int customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
                // Login returned without a customer id, so login data is cleared and the login
                // screen is started again under the same request code, looping until an id exists
                // or the user cancels.
                if (customerId == 0) {
                    clearLoginData();
                    Intent i = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setActivity(this);
                    startActivityForResult(i, 153);

                    return;
                } else {
                    // With a customer id, the stored link is processed again; on the list path
                    // storeUri is null and nothing happens.
                    if (null != storeUri) {
                        handleStoreQrCode(storeUri);
                    }
                    return;
                }
            }
            finish();
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ViewHolder binds views from it.
        setContentView(R.layout.activity_store_branch);
        viewHolder = new ViewHolder(this);
        // Hidden and then made visible again by runPendingApiCall on the next line, so the net
        // effect is a visible container with its contents hidden until data arrives.
        viewHolder.rlBranchList.setVisibility(View.GONE);
        runPendingApiCall();

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("");
        // Created after the view holder but before readIntentExtras and requestBranches, both of
        // which call into it.
        presenter = new StoreBranchPresenter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;

        try {
            openProductInfo = getIntent().getBooleanExtra("OpenProductInfo", false);
            userLoggedIn = getIntent().getBooleanExtra("UserLoggedIn", false);
            isFromInitApp = getIntent().getBooleanExtra("IS_FROM_INIT_APP", false);
            isFromConfirmOrder = getIntent().getBooleanExtra("is_from_confirm_order", false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Logger.info(TAG, "openProductInfo:" + openProductInfo);
        Logger.info(TAG, "userLoggedIn   :" + userLoggedIn);

        // Example: OpenProductInfo false and IS_FROM_INIT_APP false takes the link path, reading
        // the link from the intent data.
        if (openProductInfo || isFromInitApp) {
            readIntentExtras();
            requestBranches(branchId, productId);
        } else {
            storeUri = getIntent().getData();
            Logger.info(TAG, "uri:" + storeUri);
            try {

                handleStoreQrCode(storeUri);
            } catch (Exception e) {
                // handleStoreQrCode already catches exceptions itself; this catch only makes sure
                // a progress dialog is not left open.
                closeDialog();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with register() in onResume; both rely on presenter having been set in onCreate.
        presenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
    }

    /**
     * Inner class, so it reaches the activity's storeBranches list and its listener methods.
     * ButterKnife fills the fields through the generated binding class.
     */
    class ViewHolder {

        Toolbar toolbar;

        RecyclerView rvBranches;

        ImageView ivStore;

        ErrorView mErrorView;

        LinearLayout rlBranchList;

        ImageView mIvBranding;

        TextView tvSelectBranch;
        StoreBranchAdapter branchAdapter;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The branding image is shown only when MoneApp.isReady(); otherwise it keeps the
            // visibility set by the layout.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BranchListActivity.this);
            rvBranches.setLayoutManager(linearLayoutManager);

            // The adapter holds the activity's own storeBranches list, so refilling that list and
            // calling notifyDataSetChanged updates the rows.
            branchAdapter = new StoreBranchAdapter(BranchListActivity.this, storeBranches);

            mErrorView.setOnRetryListener(BranchListActivity.this);
            rvBranches.setAdapter(branchAdapter);

        }
    }

    /**
     * When process of Qr code scan
     *
     * @param uri
     */
    private void handleStoreQrCode(Uri uri) {
        Logger.debug(TAG, "goForStoreQrCode: " + uri);
        HashMap<String, String> paramsMap = null;

        // Every failure in the body, such as Integer.parseInt on a missing or non-numeric storeId
        // (NumberFormatException), ends in the catch below, which shows code 8.
        try {
            // Checks if there is an order in cart before being able to scan a new qr code
            SharedPreferences userInfoPref = MoneApp.getPreferences("user_info", 0);
            String orderRef = userInfoPref.getString("orderRef", null);

            // A saved orderRef blocks the scan: the user gets a dialog instead. A null uri with no
            // saved order does nothing at all.
            if (orderRef == null) {
                if (uri != null) {

                    // Links under the dashboard URL carry the real link in their deepUrl
                    // parameter, and the data parameter is read from that inner link; other links
                    // carry data themselves.
                    if (uri.toString().startsWith(MoneApp.getDashboardUrl())) {
                        Uri uri2 = Uri.parse(uri.getQueryParameter("deepUrl"));
                        paramsMap = AppUtils.parseQrCodeParams(uri2.getQueryParameter("data"));
                    } else {
                        paramsMap = AppUtils.parseQrCodeParams(uri.getQueryParameter("data"));
                    }
                    //check weather the qr is moneapp qr or not
                    if (paramsMap == null) {
                        Logger.info(TAG, "setViewFor INVALID_STORE");
                        showError(32, 0, "", "");

                    } else {

                        //check whether the qr code carries the expected app id
                        if (!"One111".equals(paramsMap.get("appId"))) {
                            Logger.info(TAG, "setViewFor INVALID_APP_ID");
                            showError(16, 0, "", "");
                            return;
                        }

                        Branch branch = new Branch();
                        storeId = Integer.parseInt(paramsMap.get("storeId"));
                        branch.setStoreId(storeId);

                        // branchId is optional. When absent, the field keeps its earlier value (0
                        // on first use), and that is what the presenter receives on the next
                        // lines.
                        if (paramsMap.get("branchId") != null) {
                            Logger.info(TAG, "ShareLinkType.BRANCH_ID: " + paramsMap.get("branchId"));
                            branch.setBranchId(Integer.parseInt(paramsMap.get("branchId")));
                            branchId = Integer.parseInt(paramsMap.get("branchId"));
                            Logger.debug(TAG, "miBranchId: " + branchId);
                        }

                        presenter.storeId = branch.getStoreId();
                        presenter.setBranchId(branchId);
                        Logger.debug(TAG, "miStoreId: " + presenter.storeId);
                        // Read from the pref that showBranches writes under "storeId"; here it is
                        // only logged.
                        int orgCode = MoneApp.getPreferences("user_info", 0).getInt("storeId", 0);
                        Logger.debug(TAG, "orgCode: " + orgCode);
                        storedBranchId = MoneApp.getPreferences("user_info", 0).getInt("branch_Id", 0);
                        Logger.debug(TAG, "storedBranchId: " + storedBranchId);

                        // Optional. It is forwarded as CatalogId only on the BannerListActivity
                        // path.
                        if (paramsMap.containsKey("catalogId")) {
                            catalogId = Integer.parseInt(paramsMap.get("catalogId"));
                            Logger.debug(TAG, "miCatalogId: " + catalogId);
                        }
                        // A productId in the link forces the product-detail path in showBranch,
                        // whatever the intent extras said.
                        if (paramsMap.containsKey("productId")) {
                            productId = Integer.parseInt(paramsMap.get("productId"));
                            openProductInfo = true;
                        }

                        Logger.debug(TAG, "else: " + MoneApp.getCartItemCount());
                        Logger.debug(TAG, "miBranchId: " + branchId + ", storedBranchId:" + storedBranchId);


                        // The branch passed on carries the scanned branchId, or the id saved under
                        // branch_Id (0 if none) when the link names no branch.
                        GetStoreBranchesResponse.StoreBranches branch1= new GetStoreBranchesResponse.StoreBranches();
                        branch1.setBranchId(paramsMap.get("branchId") != null ? branchId : storedBranchId);
                        // showBranch starts the next screen and finishes this one, so the link
                        // path never shows the branch list.
                        showBranch(branch1);

                    }
                }
            } else {

                AppUtils.showDialogWithButton(BranchListActivity.this, getString(R.string.app_name_mone), getString(R.string.complete_order_first), getString(R.string.btn_ok), 132, new BranchListDismissListener(this));
            }

        } catch(Exception e) {
            e.printStackTrace();
            // Code 8 clears login data and opens the login screen; a successful login then re-runs
            // this method with storeUri.
            showError(8, 0, "", "");
        }
    }

    @Override
    public void showBranches(GetStoreBranchesResponse response) {
        // A private store saves nothing: only the title is set, and code 19 shows the error view.
        if (!response.isPrivateStore()) {
            MoneApp.setInitStoreCode(storeCode);
            MoneApp.setInitStoreName(response.getStoreName());

            this.storeBranchesResponse = response;
            storeId = response.getStoreId();
            presenter.storeName = response.getStoreName();
            MoneApp.setStoreId(response.getStoreId());
            // The "storeId" saved here is what handleStoreQrCode later reads back as orgCode;
            // apply() writes it asynchronously.
            MoneApp.getEditor("user_info", 0).putInt("storeId", response.getStoreId()).apply();

            checkDailyRedirect();
            viewHolder.rlBranchList.setVisibility(View.VISIBLE);
            viewHolder.mErrorView.setVisibility(View.GONE);

            int cnt = response.getObjStoreBranches().size();

            getSupportActionBar().setTitle(response.getStoreName());
            
            // The image URL is the app's image base URL with the store's image path appended; the
            // placeholder is shown while loading and on failure.
            DrawableRequestBuilder dd = Glide.with(this).load(MoneApp.getImageUrl() + response.getStoreImage());
            dd.placeholder(R.drawable.ic_place_holder);
            dd.crossFade();
            dd.error(R.drawable.ic_place_holder);
            dd.into(viewHolder.ivStore);

            // With zero branches the old list contents are not cleared, so any rows from an
            // earlier load stay on screen under the snackbar.
            if (cnt == 0) {
                showSnackbar("No branches available for this store");
            } else {
                storeBranches.clear();
                storeBranches.addAll(response.getObjStoreBranches());
                viewHolder.branchAdapter.notifyDataSetChanged();
                checkDailyRedirect();
            }
        } else {
            getSupportActionBar().setTitle(response.getStoreName());
            showError(19, 0, getString(R.string.private_store), "");
        }

    }

    @Override
    public void showDefaultMessage() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showBranch(GetStoreBranchesResponse.StoreBranches branch) {

        // Both paths pass the tapped or scanned branch id on. Only the catalog path also stores
        // store and branch in MoneApp and preferences.
        if (openProductInfo) {
            Intent iProdDetails = new Intent(this, ProductAttributeActivity.class);
            iProdDetails.putExtra("productId", productId);
            iProdDetails.putExtra("Is_From_Attribute", false);
            iProdDetails.putExtra("StoreId", storeId);
            iProdDetails.putExtra("add_more", 1);
            iProdDetails.putExtra("isQRCodeScanned", true);
            iProdDetails.putExtra("BranchId", branch.getBranchId());
            iProdDetails.putExtra("StoreName", presenter.storeName);
            startActivity(iProdDetails);

        } else {
            Intent iMain = new Intent(this, BannerListActivity.class);

            MoneApp.setStoreId(storeId);
            MoneApp.setBranchId(branch.getBranchId());
            // The "branch_Id" saved here is the fallback branch that handleStoreQrCode uses when a
            // link names no branch.
            MoneApp.getEditor("user_info", 0).putInt("branch_Id", branch.getBranchId()).apply();

            clearDatabase();

            iMain.putExtra("StoreId", storeId);
            iMain.putExtra("BranchId", branch.getBranchId());
            iMain.putExtra("CatalogId", catalogId);
            iMain.putExtra("UserLoggedIn", true);
            iMain.putExtra("isQRCodeScanned", true);
            iMain.putExtra("StoreName", presenter.storeName);

            // CLEAR_TOP removes any screens above an existing BannerListActivity in the task, so
            // the catalog opens as the top screen.
            iMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iMain);

        }
        // Both paths close the progress dialog and finish this screen, so no branch list remains
        // behind the next screen.
        closeDialog();
        finish();
    }

    @Override
    public void showSnackbar(String errorMessage) {
        AppUtils.showSnackbarWithDuration(findViewById(R.id.branchInfoDetailsLayout), errorMessage, 0);
    }

    @Override
    public void showError(int errorCode, int type, String msg, String errorMessage) {

        // errorCode picks the view configuration. type is read only by code 2, msg only by codes 3
        // and 19, and errorMessage only by code 20. Codes 1, 2, 3 and 19 set retry button text;
        // 16, 20 and 32 set none.
        switch (errorCode) {
            case 1: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setMessage(getString(R.string.msg_no_internet_message));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNetworkError(true);
                builder.setImage(R.drawable.ic_no_internet);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                runPendingApiCall();
                break;
            }
            case 2: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                // type is passed to ErrorMessageUtils to choose the message body for this case.
                builder.setMessage(ErrorMessageUtils.getErrorMessage(getHostActivity(), type));
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNetworkError(true);
                builder.setImage(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                runPendingApiCall();
                break;
            }
            case 3: {
                String errorMsg = msg;
                // Example: an empty msg ("" or null) is replaced by the generic server error text.
                if (TextUtils.isEmpty(msg)) {
                    errorMsg = getString(R.string.msg_server_error_message1);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_http_title));
                builder.setMessage(errorMsg);
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNetworkError(false);
                builder.setImage(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                runPendingApiCall();
                break;
            }

            case 19: {
                String errorMsg = msg;
                if (TextUtils.isEmpty(msg)) {
                    errorMsg = getString(R.string.msg_server_error_message1);
                }
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_title_oops));
                builder.setMessage(errorMsg);
                builder.setButtonText(getString(R.string.btn_retry));
                builder.setNetworkError(false);
                builder.setImage(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                runPendingApiCall();
                break;
            }

            case 20: {
                // When opened from the init flow, no error view is drawn. The screen returns
                // RESULT_OK with the text under "init_screen_error" and closes.
                if (isFromInitApp) {
                    // Hand the error back to the screen that started this one
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("init_screen_error", errorMessage);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        getString(R.string.msg_server_error_message1);
                    }
                    ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                    builder.setTitle(getResources().getString(R.string.msg_title_oops));
                    builder.setMessage(errorMessage);
                    builder.setNetworkError(false);
                    builder.setImage(R.drawable.ic_something_wrong);
                    viewHolder.mErrorView.setConfig(builder.build());
                    viewHolder.mErrorView.setVisibility(View.VISIBLE);
                    runPendingApiCall();
                }
                break;
            }

            case 8: {
                clearLoginData();
                Intent i = new Intent(this, LoginRegisterActivity.class);
                MoneApp.setActivity(this);
                // Uses request code 153, which onActivityResult handles by re-running the stored
                // link or finishing.
                startActivityForResult(i, 153);
                break;
            }

            case 16:
            // These are the two link-rejection codes from handleStoreQrCode, and they share one
            // generic message.
            case 32: {
                ErrorView.ErrorConfig.Builder builder = ErrorView.ErrorConfig.builder();
                builder.setTitle(getResources().getString(R.string.msg_title_oops));
                builder.setMessage(getString(R.string.msg_server_error_message1));
                builder.setNetworkError(false);
                builder.setImage(R.drawable.ic_something_wrong);
                viewHolder.mErrorView.setConfig(builder.build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                runPendingApiCall();
                break;
            }

            default:
                break;
        }
        // Recorded after the switch so onRetry() can repeat the failed step. Codes with no case are
        // recorded too.
        this.errorType = errorCode;
    }


    @Override
    public void onTap(int pos) {
        // pos indexes storeBranches, the list the adapter shows. On the confirm-order path, the
        // value put under CATALOG_BRANCH_ID is what saveSelectedBranch returns, and the screen
        // finishes with that result instead of navigating.
        if (isFromConfirmOrder) {
            ModelApp.getInstance().saveSelectedBranch(storeBranches.get(pos));
            Intent returnIntent = new Intent();

            returnIntent.putExtra("CATALOG_BRANCH_ID", ModelApp.getInstance().saveSelectedBranch(storeBranches.get(pos)));
            returnIntent.putExtra("CATALOG_BRANCH_NAME", storeBranches.get(pos).getBranchAreaName());
            setResult(Activity.RESULT_OK, returnIntent);
            finish();

        } else {
            showBranch(storeBranches.get(pos));
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
