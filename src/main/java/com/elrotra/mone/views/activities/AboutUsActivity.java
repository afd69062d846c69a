/*
 * Shows a store's details screen: branch email, phone, opening times, address, about text, and
 * links to the privacy and terms pages. onCreate inflates the layout and builds a ViewHolder that
 * binds the views and routes clicks to this activity. It then creates an AboutUsPresenter,
 * registers it on its event bus and requests data for ServerConfig.STORE_ID. As the AboutUsView,
 * showAboutUs fills the rows for the branch at selectedBranchIndex and swaps the error view for
 * the content, while showError does the reverse. A login round trip on request code 153 checks the
 * signed-in customer against the intent's customer, and onBackPressed returns the branch id and
 * favourite flags.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.presenter.AboutUsPresenter;
import com.elrotra.mone.callbacks.AboutUsView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;

/**
 * Serves as the click listener for every view the ViewHolder registers and as the ErrorView retry
 * listener.
 */
public class AboutUsActivity extends BaseScreen implements AboutUsView, ErrorView.OnRetryListener {

    /**
     * Index into the response's branch list, used by every branch lookup below. It starts at 0 and
     * is only read in this class, so an empty branch list makes those lookups throw
     * IndexOutOfBoundsException.
     */
    int selectedBranchIndex;
    /**
     * Both this and branchResponse receive each response in showAboutUs. branchResponse stays null
     * until the first response, which onBackPressed and the call menu item test for.
     */
    AboutUsResponse lastResponse;
    boolean userInteracted;
    AboutUsPresenter presenter;
    ViewHolder viewHolder;
    int customerId = 0;
    /**
     * Set only from the "BranchId" extra in onNewIntent, so it stays 0 when the activity was
     * started through onCreate alone. onActivityResult closes the screen when it is 0.
     */
    int branchId = 0;
    /**
     * Returned as "FavChanged", with favRemoved as "is_fav_removed", by onBackPressed. No code in
     * this class assigns either field, so both go back as false.
     */
    private boolean favChanged;
    int unusedCount = 0;
    private boolean favRemoved = false;
    /**
     * A single list object shared with BranchSpinnerAdapter. Adding to it and then calling
     * notifyDataSetChanged is what updates the spinner.
     */
    ArrayList<AboutUsResponse.StoreBranches> branches = new ArrayList<>();
    AboutUsResponse branchResponse;
    int errorType;
    /**
     * The "CustomerId" extra from onNewIntent, compared with the logged-in customer after login;
     * it is 0 when the extra is absent.
     */
    private int intentCustomerId;
    private boolean fromNotification;

    public void showSnackbar(String msg) {
        // Anchors on branchInfoDetailsLayout, so that view must exist in activity_branch_info.
        Snackbar.make(findViewById(R.id.branchInfoDetailsLayout), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override public void onRetry() {
        Logger.debug("miCurrentView", "miCurrentView");
        int fragmentType = errorType;
    }

    @Override public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153 is the request code this class uses to start LoginRegisterActivity. A login that
        // does not return RESULT_OK closes the screen.
        if (requestCode == 153) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
            } else {
                // Clears the activity registered with MoneApp; the relaunch below registers this
                // one again before starting login.
                MoneApp.setActivity(null);
                customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
                if (branchId != 0) {
                    // A successful result with no customer clears the saved login and asks again
                    // with the same request code. This repeats until a customer id is present or
                    // login does not return RESULT_OK.
                    if (customerId == 0) {
                        clearLoginData();
                        Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                        MoneApp.setActivity(this);
                        startActivityForResult(loginIntent, 153);
                    } else if (customerId != intentCustomerId) {
                        AppUtils.showSnackbarWithDuration(viewHolder.clDetailLayout, getString(R.string.msg_unauthorized_user), Snackbar.LENGTH_LONG);
                        onBackPressed();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    @Override public void onBackPressed() {
        // RESULT_OK and the three extras are set only once data has loaded; before that, back
        // leaves without setting a result here.
        if (branchResponse != null) {
            Intent intent = new Intent();
            intent.putExtra("BranchId", branchId);
            intent.putExtra("FavChanged", favChanged);
            intent.putExtra("is_fav_removed", favRemoved);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * ibStoreFavorite and tvStoreAddress also send their clicks here, but they match no case
     * below, so those clicks do nothing.
     */
    @Override public void onClick(View v) {
        // Both the call button and the phone text dial the selected branch's contact number, read
        // from the response rather than from abiPhone; an empty number does nothing.
        if (v.getId() == R.id.iBTNCall
                || v.getId() == R.id.abiPhone
                ) {
            if (!TextUtils.isEmpty(branchResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber())) {
                AppUtils.dialPhoneNumber(this, branchResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber());
            }
        }


        if (v.getId() == R.id.abiEmail) {
            // A null or empty email id leaves the click without effect; otherwise the address is
            // passed as a one-element recipient array.
            if (branchResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId() != null && branchResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId().length() > 0) {
                AppUtils.sendEmail(new String[]{branchResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId()}, this);
            }
        }

        if (v.getId() == R.id.llPrivacyPolicy) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            // The URL is the dashboard URL followed by "store/DisplayPrivacyPolicy?STOREID=" and
            // the same ServerConfig.STORE_ID value passed to loadAboutUs, so both pages and the
            // data refer to one store.
            intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/" + "DisplayPrivacyPolicy" + "?STOREID=" + ServerConfig.STORE_ID);
            intent.putExtra("URL_TITLE", "Privacy Policy");
            startActivity(intent);
        }

        // Same URL pattern as the privacy page, with DisplayTermsAndConditions as the page name.
        if (v.getId() == R.id.llTermandCondition) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/" + "DisplayTermsAndConditions" + "?STOREID=" + ServerConfig.STORE_ID);
            intent.putExtra("URL_TITLE", "Terms and Conditions");
            startActivity(intent);
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the ViewHolder, because both look up
        // views in it.
        setContentView(R.layout.activity_branch_info);

        ButterKnife.bind(this);
        viewHolder = new ViewHolder(this);

        // Keeps the request field from taking focus until showAboutUs makes it focusable in touch
        // mode.
        viewHolder.edtRequestDetail.setFocusable(false);

        // The title and home-button calls below act on this toolbar. The title stays empty until
        // showAboutUs sets the store name.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("");

        presenter = new AboutUsPresenter(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registration comes before the load request and is undone in onDestroy, which ties the
        // presenter's subscription to this activity's lifetime.
        presenter.registerEventBus();
        presenter.loadAboutUs(ServerConfig.STORE_ID);

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_thank_you, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The customer id is stored encrypted under "customerId" in the "login" preferences; a
        // missing entry gives 0.
        String encryptedCustomerId = MoneApp.loadPreferences("login", 0).getString("customerId", null);
        try {
            customerId = encryptedCustomerId != null ? Integer.parseInt(CipherUtils.decrypt(encryptedCustomerId)) : 0;
        } catch (NumberFormatException e) {
            // A value that does not decrypt to a number logs the user out and opens login;
            // customerId keeps its previous value.
            logoutAndOpenLogin();
        }

        // These extras are read only here and not in onCreate, so the first launch intent leaves
        // branchId, intentCustomerId and fromNotification at their defaults.
        branchId = intent.getIntExtra("BranchId", 0);
        intentCustomerId = intent.getIntExtra("CustomerId", 0);

        fromNotification = intent.getBooleanExtra("isFromNotification", false);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                // Unlike onClick, this tests branchResponse for null, so the call item is ignored
                // until data arrives.
                if (branchResponse != null && !TextUtils.isEmpty(branchResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber())) {
                    AppUtils.dialPhoneNumber(this, branchResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber());
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void onPause() {
        super.onPause();

    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onUserInteraction() {
        super.onUserInteraction();
        userInteracted = true;
    }

    @Override public void showMessage(String message) {
        showSnackbar(message);
    }

    /**
     * Each missing field hides its row, and nothing here sets a row back to VISIBLE, so a row
     * hidden by one response stays hidden on later calls.
     */
    @Override public void showAboutUs(AboutUsResponse aboutUsResponse) {
        this.lastResponse = aboutUsResponse;

        //emailAddress
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId())) {
            viewHolder.abiEmail.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getEmailId());
        } else {
            viewHolder.llEmail.setVisibility(View.GONE);
        }
        //time
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getFromTime() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getFromTime()))  {
            viewHolder.abiFromTime.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getFromTime());
            // Only the from time decides whether the row shows; the to time is copied even when it
            // is null or empty.
            viewHolder.abiToTime.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getToTime());
        } else {
            viewHolder.llTiming.setVisibility(View.GONE);
        }

        //contact number
        if (aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber() != null && !TextUtils.isEmpty(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber()))
        {
            viewHolder.abiPhone.setText(aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber());
        } else {

            viewHolder.llPhone.setVisibility(View.GONE);
        }


        viewHolder.edtRequestDetail.setFocusableInTouchMode(true);

        // Reverses showError: the content and scroll view become visible and the error view is
        // hidden.
        viewHolder.clDetailLayout.setVisibility(View.VISIBLE);
        viewHolder.mErrorView.setVisibility(View.GONE);
        viewHolder.nswBranchInfo.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(aboutUsResponse.getStoreName());

        this.branchResponse = aboutUsResponse;
        // Runs only while branches is empty. A response with 1 branch hides the spinner and leaves
        // the list empty, so this check passes again on the next call. A response with 3 branches
        // adds all 3, the adapter sees them through the shared list, and later responses do not
        // add them again.
        if (branches.size() <= 0) {
            if (aboutUsResponse.getObjStoreBranches().size() == 1) {
                viewHolder.spinner.setVisibility(View.GONE);
            } else {
                branches.addAll(aboutUsResponse.getObjStoreBranches());
                viewHolder.branchAdapter.notifyDataSetChanged();
            }
        }

        if (aboutUsResponse.getAboutStore() != null && !TextUtils.isEmpty(aboutUsResponse.getAboutStore())) {
            // The about text is rendered as HTML; when it is absent, the app name string is shown
            // instead.
            viewHolder.tvStoreAbout.setText(Html.fromHtml(aboutUsResponse.getAboutStore()));
        } else {
            viewHolder.tvStoreAbout.setText(R.string.app_name_mone);
        }

        viewHolder.tvStoreKms.setVisibility(View.GONE);

        String address = AppUtils.formatAddress(
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getAddress1(),
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getAddress2(),
                "",
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getCity(),
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getState(),
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getCountry(),
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getPostalCode(),
                aboutUsResponse.getObjStoreBranches().get(selectedBranchIndex).getContactNumber()
        );

        // A non-empty address goes into both address views, but tvStoreAddress is hidden in both
        // cases, so abiAddress under its header is the one that shows.
        if (!TextUtils.isEmpty(address.toString())) {
            viewHolder.tvStoreAddress.setText(address.toString());
            viewHolder.abiAddress.setText(address.toString());
            viewHolder.abiAddressHeader.setVisibility(View.VISIBLE);
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
        } else {
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
            viewHolder.llAddress.setVisibility(View.GONE);
        }

        viewHolder.btnCall.setOnClickListener(this);

    }

    @Override public void showError(int errorCode, int httpErrorCode, String errorMsg, String errorData) {
        // Codes 1, 2 and 3 each build an ErrorView config with a retry button and hide the
        // content; any other code changes nothing on screen but is still saved in errorType. Code
        // 1 is the no-internet case, code 2 turns httpErrorCode into a message through
        // ErrorMessageUtils, and code 3 shows errorMsg, or msg_server_error_message1 when errorMsg
        // is empty.
        if (errorCode == 1) {
            ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
            configBuilder.setMessage(getString(R.string.msg_no_internet_message));
            configBuilder.setRetryText(getString(R.string.btn_retry));
            configBuilder.setRetryVisible(true);
            configBuilder.setImage(R.drawable.ic_no_internet);
            viewHolder.mErrorView.setConfig(configBuilder.build());
            viewHolder.mErrorView.setVisibility(View.VISIBLE);
            viewHolder.clDetailLayout.setVisibility(View.GONE);
        } else if (errorCode == 2) {
            ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
            configBuilder.setTitle(getResources().getString(R.string.msg_http_title));
            configBuilder.setMessage(ErrorMessageUtils.getErrorMessage(getActivity(), httpErrorCode));
            configBuilder.setRetryText(getString(R.string.btn_retry));
            configBuilder.setRetryVisible(true);
            configBuilder.setImage(R.drawable.ic_something_wrong);
            viewHolder.mErrorView.setConfig(configBuilder.build());
            viewHolder.mErrorView.setVisibility(View.VISIBLE);
            viewHolder.clDetailLayout.setVisibility(View.GONE);
        } else if (errorCode == 3) {
            String responseMessageMessage = TextUtils.isEmpty(errorMsg) ? getString(R.string.msg_server_error_message1) : errorMsg;


            ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
            configBuilder.setTitle(getResources().getString(R.string.msg_http_title));
            configBuilder.setMessage(responseMessageMessage);
            configBuilder.setRetryText(getString(R.string.btn_retry));
            configBuilder.setRetryVisible(true);
            configBuilder.setImage(R.drawable.ic_something_wrong);
            viewHolder.mErrorView.setConfig(configBuilder.build());
            viewHolder.mErrorView.setVisibility(View.VISIBLE);
            viewHolder.clDetailLayout.setVisibility(View.GONE);
        }
        errorType = errorCode;
    }

    @Override public Activity getActivity() {
        return this;
    }


    class ViewHolder {
        final AboutUsActivity outer = AboutUsActivity.this;
        TextView tvRequestInfo;
        CollapsingToolbarLayout collapsing_toolbar;
        Toolbar toolbar;
        TextView tvStoreAddress;
        TextView tvPrivacyStore;
        TextView tvBranchInfoDeliveryAmt;
        TextView tvBranchInfoDeliveryWithin;
        TextView tvBranchInfoDeliveryCharges;
        TextView tvBranchInforEstimatedDelivery;
        TextView tvBranchInfoDeliveryTimings;
        TextView tvStoreAbout;
        EditText edtRequestDetail;
        TextView tvRequestAccess;
        ImageButton ibStoreFavorite;
        ImageButton ibStoreInfo;
        ImageButton ibStoreShareCatalog;
        LinearLayout llRequestInfo;
        ImageButton btnCall;
        CardView llAboutStore;
        TextView tvStoreKms;
        ErrorView mErrorView;
        CoordinatorLayout clDetailLayout;

        ImageView mIvBranding;

        LinearLayout llStoreClosed;
        TextView tvStoreClosed;
        LinearLayout llCloseOrNot;
        TextView abiTxtCloseOrNot;

        NestedScrollView nswBranchInfo;
        AppBarLayout appBar;

        TextView abiAddress;
        TextView abiPhone;
        TextView abiEmail;
        public LinearLayout llAddress;
        LinearLayout llBranchAddress;
        LinearLayout llDistance;
        RelativeLayout branchInfoDetailsLayout;
        public TextView abiAddressHeader;
        public TextView abiPhoneHeader;
        public TextView abiEmailHeader;
        FrameLayout flBranchInfoHeader;
        TextView abiFromTime;
        TextView abiToTime;
        Spinner spinner;
        LinearLayout llEmail;
        LinearLayout llTiming;
        LinearLayout llPhone;
        CardView llTermandCondition;
        CardView llPrivacyPolicy;

        BranchSpinnerAdapter branchAdapter;

        public ViewHolder(Activity view) {
            // Binds through AboutUsActivity$ViewHolder_ViewBinding using the activity's decor
            // view, so every id it looks up must be in activity_branch_info or this constructor
            // throws.
            ButterKnife.bind(this, view);
            ibStoreFavorite.setOnClickListener(AboutUsActivity.this);

            tvStoreAddress.setOnClickListener(AboutUsActivity.this);
            abiEmail.setOnClickListener(AboutUsActivity.this);
            abiPhone.setOnClickListener(AboutUsActivity.this);
            llTermandCondition.setOnClickListener(AboutUsActivity.this);
            llPrivacyPolicy.setOnClickListener(AboutUsActivity.this);

            // Starting state: the info, call, share and favourite buttons, the header, and the
            // distance and branch address rows are hidden. The scroll content stays hidden until
            // showAboutUs shows it.
            ibStoreInfo.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            ibStoreShareCatalog.setVisibility(View.GONE);

            flBranchInfoHeader.setVisibility(View.GONE);
            nswBranchInfo.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
            llBranchAddress.setVisibility(View.GONE);
            ibStoreFavorite.setVisibility(View.GONE);

            // The branding image is made visible only when MoneApp.isReady() returns true;
            // otherwise it keeps the layout's own visibility.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }


            // Built over the activity's branches list, which is still empty here and is filled in
            // showAboutUs.
            branchAdapter = new BranchSpinnerAdapter(AboutUsActivity.this, android.R.layout.simple_spinner_item, branches);
            spinner.setAdapter(branchAdapter);

            spinner.setOnItemSelectedListener(new AboutUsSpinnerListener(this, AboutUsActivity.this));


            mErrorView.setOnRetryListener(AboutUsActivity.this);
        }
    }

    public class BranchSpinnerAdapter extends ArrayAdapter<AboutUsResponse.StoreBranches> {
        private Context context;
        /**
         * ArrayAdapter is given this same list, so the spinner's item count follows its size.
         */
        private ArrayList<AboutUsResponse.StoreBranches> branches;
        LayoutInflater inflater;
        AboutUsResponse.StoreBranches selectedBranch = null;

        public BranchSpinnerAdapter(Context context, int resource, ArrayList<AboutUsResponse.StoreBranches> branches) {
            super(context, resource, branches);
            this.context = context;
            this.branches = branches;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Inflates a new item_spinner_duration row on every call and ignores convertView; the
         * row's R.id.company text shows the branch name.
         */
        public View buildBranchView(int position, View convertView, ViewGroup parent) {
            View spinnerItemView = inflater.inflate(R.layout.item_spinner_duration, parent, false);
            // selectedBranch ends up holding the branch of the last row built, which need not be
            // the spinner's current selection.
            selectedBranch = null;
            selectedBranch = branches.get(position);

            TextView company = (TextView) spinnerItemView.findViewById(R.id.company);
            company.setText(selectedBranch.getBranchName());

            return spinnerItemView;
        }

        @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return buildBranchView(position, convertView, parent);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            // The root of item_spinner_branch_selection is cast to TextView, so that layout's root
            // must be a TextView or this throws ClassCastException.
            View v = inflater.inflate(R.layout.item_spinner_branch_selection, parent, false);
            TextView name = (TextView) v;
            name.setText(branches.get(position).getBranchName());
            return v;
        }
    }
}
