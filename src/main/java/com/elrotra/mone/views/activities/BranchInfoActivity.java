/*
 * Shows a store branch's details and lets a customer ask to join a private branch, acting as the
 * view side that BranchInfoPresenter reports to. onCreate and onNewIntent copy store, branch and
 * customer ids from the intent into fields and call loadBranchInfo; the presenter replies through
 * showBranchInfo, showError, showEmpty, showLoading and hideLoading. ViewHolder binds the layout
 * and routes taps to onClick. A guest sending a request goes to login under request code 153, and
 * onActivityResult then reloads, asks again or leaves. Back navigation hands the branch id and
 * favorite flags to the caller once a branch has loaded.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.BranchInfoPresenter;
import com.elrotra.mone.callbacks.BranchInfoView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Screen showing one store branch. A load runs on create and on each new intent. The views stay
 * hidden until the presenter calls showBranchInfo or showError.
 */
public class BranchInfoActivity extends BaseScreen
        implements BranchInfoView, ErrorView.OnRetryListener {

  /**
   * Created in onCreate; its event bus registration lasts from onCreate to onDestroy.
   */
  BranchInfoPresenter presenter;
  /**
   * Null until the first showBranchInfo, then the latest loaded branch; onBackPressed and the call
   * action act only when it is set.
   */
  GetDetailedBranchInfoResponse branchInfo;
  ViewHolder viewHolder;
  /**
   * Customer the intent was meant for, 0 when absent; compared only after a login, and only when
   * the screen came from a notification.
   */
  private int customerId;
  private boolean fromNotification;
  /**
   * 0 means no logged-in customer; the request button passes it to requestAccess, which then sends
   * the user to login.
   */
  int loggedCustomerId = 0;
  int errorType;
  int branchId = 0;
  int storeId = 0;
  /**
   * Flipped by both showLoading and hideLoading, so it is true only after an odd number of calls:
   * red heart then white heart leaves it false.
   */
  private boolean favoriteChanged;
  /**
   * Set by hideLoading and never reset, so one removal stays reported even if the heart turns red
   * again afterwards.
   */
  private boolean favoriteRemoved = false;
  /**
   * Read in onCreate only; onNewIntent keeps the earlier value, and loadBranchInfo forwards it
   * before each load.
   */
  private boolean qrCodeScanned;

  public final void showSnackbar(String message) {
    // Duration 0 is Snackbar.LENGTH_LONG; the anchor view is looked up by id on each call rather
    // than taken from viewHolder.
    Snackbar.make(findViewById(R.id.branchInfoDetailsLayout), message, 0).show();
  }

  /**
   * Used to mark the branch as favorite: the heart turns red and any open progress dialog is
   * closed.
   */
  @Override public void showLoading() {
    favoriteChanged = !favoriteChanged;
    viewHolder.ibStoreFavorite.setImageResource(R.drawable.ic_heart_like_red);
    hideLoader();
  }

  /**
   * The white-heart counterpart of showLoading, which also records that a favorite was removed.
   */
  @Override public void hideLoading() {
    favoriteChanged = !favoriteChanged;
    viewHolder.ibStoreFavorite.setImageResource(R.drawable.ic_heart_like_white);
    favoriteRemoved = true;
    hideLoader();
  }

  /**
   * errorType is whatever showError last stored. It starts at 0, and any value outside 1 to 3
   * makes retry do nothing.
   */
  @Override public void onRetry() {
    Logger.debug("miCurrentView", "miCurrentView");
    switch (this.errorType) {
      case 1:
      case 2:
      case 3:
        // Uses the current storeId and branchId fields, so a retry after onNewIntent loads the
        // newer branch.
        loadBranchInfo(storeId, branchId);
        break;
    }
  }

  @Override public void hideLoader() {
    AppUtils.hideProgressDialog();
  }

  @Override public void showLoader() {
    // Empty message; hideLoader closes the dialog through the same AppUtils helper.
    AppUtils.showProgressDialog(this, "");
  }

  public void loadBranchInfo(int storeId, int branchId) {
    // The QR flag is pushed first so the presenter already has it for this load.
    presenter.setQRCodeScanned(qrCodeScanned);
    presenter.loadBranchInfo(storeId, branchId);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 153 is the login request that requestAccess and the branch below start; results for other
    // request codes are ignored.
    if (requestCode == 153) {
      if (resultCode == RESULT_OK) {
        // Clears the activity registered with MoneApp before the login screen opened.
        MoneApp.setActivity(null);
        loggedCustomerId =
            AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
        // Without a branch id there is nothing to load, so the screen closes; a cancelled login
        // closes it too.
        if (branchId != 0) {
          // Login reported success but no customer id is known: login data is cleared and login
          // opens again under the same code, repeating until a customer id appears or the user
          // cancels.
          if (loggedCustomerId == 0) {
            clearLoginData();
            Intent intentLogin = new Intent(BranchInfoActivity.this, LoginRegisterActivity.class);
            MoneApp.setActivity(BranchInfoActivity.this);
            startActivityForResult(intentLogin, 153);
          } else if (fromNotification && loggedCustomerId != customerId) {
            AppUtils.showSnackbar(viewHolder.clDetailLayout, getString(R.string.msg_unauthorized_user), 0);
            this.onBackPressed();
          } else {
            loadBranchInfo(storeId, branchId);
          }
        } else finish();
      } else {
        finish();
      }
    }
  }

  @Override public void onBackPressed() {
    // Without a loaded branch no result is set, and the caller receives the default result.
    if (branchInfo != null) {
      Intent returnIntent = new Intent();
      // BranchId, FavChanged and is_fav_removed are the result keys; BranchId is also the key
      // onCreate reads from the starting intent.
      returnIntent.putExtra("BranchId", this.branchId);
      returnIntent.putExtra("FavChanged", this.favoriteChanged);
      returnIntent.putExtra("is_fav_removed", this.favoriteRemoved);
      this.setResult(Activity.RESULT_OK, returnIntent);
    }
    super.onBackPressed();
  }

  @Override public void onClick(View v) {
    // Taps arrive from the views the holder wires to this activity and from btnCall in
    // showBranchInfo; ibStoreFavorite is wired too but matches no case here.
    switch (v.getId()) {
      case R.id.tvStoreAddress:
        AppUtils.openMap(this, branchInfo.getLatitude(), branchInfo.getLongitude());
        break;

      case R.id.abiEmail:
        AppUtils.sendEmail(new String[] { branchInfo.getEmailId() }, this);
        break;

      case R.id.abiPhone:
        AppUtils.dialPhoneNumber(this, branchInfo.getContactNumber());
        break;

      // Same dialling as the abiPhone row.
      case R.id.iBTNCall:
        AppUtils.dialPhoneNumber(this, branchInfo.getContactNumber());
        break;

    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_branch_info);
    // Binds against the layout set just above; the holder created next binds its own fields to the
    // same layout.
    ButterKnife.bind(this);
    this.viewHolder = new ViewHolder(this);
    // Kept unfocusable until showBranchInfo allows focus, so the field cannot take focus before a
    // branch loads.
    viewHolder.edtRequestDetail.setFocusable(false);
    //Toolbar will now take on default actionBar characteristics
    setSupportActionBar(viewHolder.toolbar);
    // Blank until showBranchInfo sets the store name.
    getSupportActionBar().setTitle("");
    presenter = new BranchInfoPresenter(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Registered before the first load below starts, and unregistered in onDestroy.
    presenter.registerEventBus();
    Bundle extras = getIntent().getExtras();
    // The intent must carry extras; a missing BranchId or StoreId reads as 0, and a 0 branch id
    // makes a later login result close the screen.
    branchId = extras.getInt("BranchId");
    storeId = extras.getInt("StoreId");
    customerId = getIntent().getIntExtra("CustomerId", 0);
    // Logged-in id from the social login info here, 0 when there is none; onNewIntent reads it
    // from stored preferences instead.
    loggedCustomerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
    fromNotification = getIntent().getBooleanExtra("isFromNotification", false);
    qrCodeScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
    loadBranchInfo(storeId, branchId);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_thank_you, menu);
    // Items chosen from this menu reach onOptionsItemSelected.
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Ends the event bus registration made in onCreate.
    presenter.unregisterEventBus();
  }

  /**
   * storeId is read from the new intent; 0 when absent, as in onCreate.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Here the logged-in id comes from the encrypted customerId entry in the login preferences; no
    // entry means 0.
    SharedPreferences loginPrefs =
        MoneApp.loadPreferences("login", MODE_PRIVATE);
    String encryptedCustomerId = loginPrefs.getString("customerId", null);
    try {
      loggedCustomerId = encryptedCustomerId != null ? Integer.parseInt(CipherUtils.decrypt(encryptedCustomerId)) : 0;
    } catch (NumberFormatException e) {
      // If the decrypted text is not a number, logoutAndOpenLogin runs; loggedCustomerId keeps its
      // previous value and the load below still runs.
      logoutAndOpenLogin();
    }
    // Every missing extra defaults to 0 or false, so an intent without extras reloads branch 0 of
    // store 0.
    branchId = intent.getIntExtra("BranchId", 0);
    storeId = intent.getIntExtra("StoreId", 0);
    customerId = intent.getIntExtra("CustomerId", 0);
    fromNotification = intent.getBooleanExtra("isFromNotification", false);
    loadBranchInfo(storeId, branchId);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_call) {
      // Dials only once a branch with a non-empty number has loaded, but the item counts as
      // handled either way.
      if (branchInfo != null && !TextUtils.isEmpty(branchInfo.getContactNumber())) {
        AppUtils.dialPhoneNumber(this, branchInfo.getContactNumber());
      }
      return true;
    } else if (id == android.R.id.home) {
      // The up arrow goes through onBackPressed so the favorite result is set the same way.
      this.onBackPressed();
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

  @Override public void showMessage(String message) {
    showSnackbar(message);
  }

  public void updatePrivacyViews(GetDetailedBranchInfoResponse branchInfo) {
    // For a private branch the request form is shown, cleared and re-enabled, undoing the
    // disabling from an earlier onAccessRequested; a public branch hides all of it.
    if (branchInfo.getIsPrivate()) {
      viewHolder.tvRequestAccess.setVisibility(View.VISIBLE);
      viewHolder.edtRequestDetail.setVisibility(View.VISIBLE);
      viewHolder.tvRequestAccess.setClickable(true);
      viewHolder.tvRequestAccess.setEnabled(true);
      viewHolder.tvPrivacyStore.setVisibility(View.VISIBLE);
      viewHolder.edtRequestDetail.setText("");
      viewHolder.llRequestInfo.setVisibility(View.VISIBLE);
    } else {
      viewHolder.tvRequestAccess.setVisibility(View.GONE);
      viewHolder.edtRequestDetail.setVisibility(View.GONE);
      viewHolder.tvPrivacyStore.setVisibility(View.GONE);
      viewHolder.llRequestInfo.setVisibility(View.GONE);
    }
  }

  @Override public void showBranchInfo(final GetDetailedBranchInfoResponse branchInfo) {
    viewHolder.abiEmail.setText(branchInfo.getEmailId());
    viewHolder.abiPhone.setText(branchInfo.getContactNumber());
    viewHolder.edtRequestDetail.setFocusable(true);
    viewHolder.edtRequestDetail.setFocusableInTouchMode(true);
    // Stored before the content becomes visible, so taps on the revealed rows find a branch.
    this.branchInfo = branchInfo;
    viewHolder.clDetailLayout.setVisibility(View.VISIBLE);
    viewHolder.mErrorView.setVisibility(View.GONE);
    viewHolder.flBranchInfoHeader.setVisibility(View.VISIBLE);
    viewHolder.nswBranchInfo.setVisibility(View.VISIBLE);
    getSupportActionBar().setTitle(branchInfo.getStoreName());
    // Empty or null text hides the whole card; null also hides the text view, while an empty
    // string is still set on it.
    if (TextUtils.isEmpty(branchInfo.getAboutStore())) viewHolder.llAboutStore.setVisibility(
        View.GONE);
    if (branchInfo.getAboutStore() != null) {
      viewHolder.tvStoreAbout.setText(Html.fromHtml(branchInfo.getAboutStore()));
    } else viewHolder.tvStoreAbout.setVisibility(View.GONE);
    // The distance text is filled and then hidden, so it never shows from here.
    viewHolder.tvStoreKms.setText(String.format("%s kms", branchInfo.getBranchDistanceFromCustomer()));
    viewHolder.tvStoreKms.setVisibility(View.GONE);

    // The contact number is passed along with the address parts; an empty result hides the whole
    // address row.
    String storeAddress = AppUtils.formatAddress(branchInfo.getAddress1(),
        branchInfo.getAddress2(), "",branchInfo.getCity(), branchInfo.getState(),
        branchInfo.getCountry(), branchInfo.getPostalCode(), branchInfo.getContactNumber());
    if (!TextUtils.isEmpty(storeAddress.toString())) {
      viewHolder.tvStoreAddress.setText(storeAddress.toString());
      viewHolder.abiAddress.setText(storeAddress.toString());
      viewHolder.abiAddressHeader.setVisibility(View.VISIBLE);
      viewHolder.abiAddressHeader.setPaintFlags(
          viewHolder.abiAddressHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      viewHolder.abiPhoneHeader.setPaintFlags(
          viewHolder.abiPhoneHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      viewHolder.abiEmailHeader.setPaintFlags(
          viewHolder.abiEmailHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      // tvStoreAddress is hidden in both branches; the address shows through abiAddress.
      viewHolder.tvStoreAddress.setVisibility(View.GONE);
    } else {
      viewHolder.tvStoreAddress.setVisibility(View.GONE);
      viewHolder.llAddress.setVisibility(View.GONE);
    }

    // A positive minimum shows as currency symbol, space and two decimals, so 150 becomes the
    // symbol followed by " 150.00"; zero or less shows "-".
    if (branchInfo.getMinimumAmountForDelivery() > 0) {
      viewHolder.tvBranchInfoDeliveryAmt.setText(
          CurrencyUtils.getCurrencySymbol(branchInfo.getCurrency()) + " " + String.format("%.2f",
              branchInfo.getMinimumAmountForDelivery()));
    } else viewHolder.tvBranchInfoDeliveryAmt.setText("-");

    // The dash appears only when both times are empty or null; with from "09:00" and an empty to
    // time the text is "09:00 - ".
    if (TextUtils.isEmpty(branchInfo.getFromTime()) && TextUtils.isEmpty(branchInfo.getToTime())) {
      viewHolder.tvBranchInfoDeliveryTimings.setText("-");
    } else viewHolder.tvBranchInfoDeliveryTimings.setText(
        branchInfo.getFromTime() + " - " + branchInfo.getToTime());
    // Header image keeps a 16:9 ratio of the screen width
    int headerHeight = (AppUtils.getScreenWidth() * 9) / 16;
    int headerWidth = AppUtils.getScreenWidth();
    // The image address is the app's image base URL followed by the branch's image path; the
    // placeholder shows while loading and again on failure.
    DrawableRequestBuilder requestBuilder = Glide.with(this)
        .load(MoneApp.getImageUrl()
            + branchInfo.getStoreImage());
    requestBuilder.placeholder(R.drawable.ic_place_holder);
    requestBuilder.fitCenter();
    requestBuilder.override(headerWidth, headerHeight);
    requestBuilder.error(R.drawable.ic_place_holder);
    requestBuilder.into(viewHolder.header);
    // The view is sized to the same box as the Glide override, so view and requested bitmap share
    // one size.
    ViewGroup.LayoutParams params = viewHolder.header.getLayoutParams();
    params.width = headerWidth;
    params.height = headerHeight;
    viewHolder.header.setLayoutParams(params);
    updatePrivacyViews(branchInfo);
    // A fresh listener is set on each load and captures this call's branchInfo, so a request
    // always names the branch last shown.
    viewHolder.tvRequestAccess.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The keyboard is closed first, using whichever view currently holds focus.
        View view = BranchInfoActivity.this.getCurrentFocus();
        if (view != null) {
          InputMethodManager imm =
              (InputMethodManager) BranchInfoActivity.this.getSystemService(INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Empty details only warn; otherwise requestAccess gets loggedCustomerId, which sends a
        // guest (0) to login instead.
        if (!TextUtils.isEmpty(viewHolder.edtRequestDetail.getText().toString())) {
          requestAccess(branchInfo.getStoreId(), branchInfo.getBranchId(), loggedCustomerId,
              viewHolder.edtRequestDetail.getText().toString());
        } else showSnackbar(getActivity().getString(R.string.error_enter_details));
      }
    });
    //Show store status
    if (!branchInfo.getClosedOn().isEmpty()) {
      viewHolder.llStoreClosed.setVisibility(View.VISIBLE);
      viewHolder.tvStoreClosed.setText(branchInfo.getClosedOn());
    } else {
      viewHolder.tvStoreClosed.setText("-");
    }

    // btnCall stays hidden from the holder's constructor; this only wires its tap to onClick.
    viewHolder.btnCall.setOnClickListener(this);
    viewHolder.edtRequestDetail.setFocusable(true);
  }

  @Override public void showEmpty() {
    // No views change, so whatever was on screen stays.
    showSnackbar(getString(R.string.msg_no_internet_message));
  }

  /**
   * A guest logs in first (request 153); onActivityResult then reloads the branch.
   */
  public void requestAccess(int storeId, int branchId, int customerId, String message) {
    if (customerId == 0) {
      clearLoginData();
      // Registered with MoneApp before login opens; onActivityResult clears it when the result
      // arrives.
      MoneApp.setActivity(this);
      startActivityForResult(new Intent(this, LoginRegisterActivity.class), 153);
      return;
    }
    // The presenter takes the customer first, then store and branch.
    presenter.requestAccess(customerId, storeId, branchId, message);
  }

  @Override public void onAccessRequested(RequestForAccessResponse response) {
    // After success the form is locked: the details field is hidden and the button disabled and
    // relabelled; a later showBranchInfo for a private branch restores visibility and clicks but
    // not the label or colour.
    showSnackbar(response.getMessage());
    viewHolder.tvRequestAccess.setVisibility(View.VISIBLE);
    viewHolder.tvRequestAccess.setText(R.string.lbl_request_sent);
    viewHolder.tvRequestAccess.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
    viewHolder.tvPrivacyStore.setBackgroundResource(
        R.drawable.private_store_transparent_white_border_bg);
    viewHolder.tvRequestInfo.setText(Html.fromHtml(getString(R.string.msg_info_request_sent)));
    viewHolder.edtRequestDetail.setVisibility(View.GONE);
    viewHolder.tvRequestAccess.setClickable(false);
    viewHolder.tvRequestAccess.setEnabled(false);
    viewHolder.tvPrivacyStore.setBackgroundResource(
        R.drawable.private_store_transparent_white_border_bg);
  }

  @Override public void showError(int what, int errorCode, String errorMessage, String error) {
    // what selects the screen: 1 is no connection, 2 an HTTP error text looked up from errorCode,
    // 3 the server's message or a default when that is empty or null. Each shows the retry view in
    // place of the content; any other value leaves the views as they are.
    switch (what) {
      case 1: {
        ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
        configBuilder.setSubtitle(getString(R.string.msg_no_internet_message));
        configBuilder.setRetryText(getString(R.string.btn_retry));
        configBuilder.setRetryVisible(true);
        configBuilder.setImage(R.drawable.ic_no_internet);
        viewHolder.mErrorView.setConfig(configBuilder.build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.clDetailLayout.setVisibility(View.GONE);
        break;
      }
      case 2: {
        ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
        configBuilder.setTitle(getResources().getString(R.string.msg_http_title));
        configBuilder.setSubtitle(ErrorMessageUtils.getErrorMessage(BranchInfoActivity.this.getActivity(),  errorCode));
        configBuilder.setRetryText(getString(R.string.btn_retry));
        configBuilder.setRetryVisible(true);
        configBuilder.setImage(R.drawable.ic_something_wrong);
        viewHolder.mErrorView.setConfig(configBuilder.build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.clDetailLayout.setVisibility(View.GONE);
        break;
      }
      case 3: {
        if (TextUtils.isEmpty(errorMessage)) {
          errorMessage = getString(R.string.msg_server_error_message1);
        }
        ErrorView.ErrorConfig.Builder configBuilder = ErrorView.ErrorConfig.builder();
        configBuilder.setTitle(getResources().getString(R.string.msg_http_title));
        configBuilder.setSubtitle(errorMessage);
        configBuilder.setRetryText(getString(R.string.btn_retry));
        configBuilder.setRetryVisible(true);
        configBuilder.setImage(R.drawable.ic_something_wrong);
        viewHolder.mErrorView.setConfig(configBuilder.build());
        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.clDetailLayout.setVisibility(View.GONE);
        break;
      }
    }
    // Stored after the views change, so onRetry repeats the load only for the three handled
    // kinds.
    this.errorType = what;
  }

  /**
   * Returns the activity itself for callers of the view interface, such as the error-message
   * lookup in showError.
   */
  @Override public Activity getActivity() {
    return this;
  }

  /**
   * Holds the screen's views; its constructor binds them and sets the start state, with extra
   * buttons, header, scroll body and address rows hidden until showBranchInfo reveals some of
   * them.
   */
  class ViewHolder {
    public LinearLayout llAddress;
    TextView tvBranchInfoDeliveryWithin;
    LinearLayout llCloseOrNot;
    TextView abiTxtCloseOrNot;
    LinearLayout llDistance;
    CardView llAboutStore;
    TextView tvStoreAbout;
    TextView tvRequestInfo;
    ImageButton ibStoreShareCatalog;
    ImageButton ibStoreInfo;
    CollapsingToolbarLayout collapsing_toolbar;
    Toolbar toolbar;
    FrameLayout flBranchInfoHeader;
    TextView tvStoreAddress;

    TextView tvPrivacyStore;
    TextView tvBranchInfoDeliveryAmt;
    TextView tvBranchInfoDeliveryCharges;
    TextView tvBranchInforEstimatedDelivery;
    TextView tvBranchInfoDeliveryTimings;
    LinearLayout llBranchAddress;
    LinearLayout llStoreClosed;
    TextView tvStoreClosed;

    EditText edtRequestDetail;
    TextView tvRequestAccess;
    ImageView header;
    RelativeLayout branchInfoDetailsLayout;
    ImageButton ibStoreFavorite;
    LinearLayout llRequestInfo;
    TextView tvStoreKms;
    ImageButton btnCall;

    TextView abiAddress;
    TextView abiPhone;
    TextView abiEmail;

    public TextView abiAddressHeader;
    public TextView abiPhoneHeader;
    public TextView abiEmailHeader;

    ErrorView mErrorView;
    CoordinatorLayout clDetailLayout;
    NestedScrollView nswBranchInfo;
    AppBarLayout appBar;
    ImageView mIvBranding;

    public ViewHolder(Activity activity) {
      // Must run before any field is used; ButterKnife fills the fields through the binding class
      // from the activity's views.
      ButterKnife.bind(this, activity);
      // Taps on these four views go to the activity's onClick.
      ibStoreFavorite.setOnClickListener(BranchInfoActivity.this);
      tvStoreAddress.setOnClickListener(BranchInfoActivity.this);
      abiEmail.setOnClickListener(BranchInfoActivity.this);
      abiPhone.setOnClickListener(BranchInfoActivity.this);
      ibStoreInfo.setVisibility(View.GONE);
      btnCall.setVisibility(View.GONE);
      ibStoreShareCatalog.setVisibility(View.GONE);
      flBranchInfoHeader.setVisibility(View.GONE);
      nswBranchInfo.setVisibility(View.GONE);
      llDistance.setVisibility(View.GONE);
      llBranchAddress.setVisibility(View.GONE);
      ibStoreFavorite.setVisibility(View.GONE);
      // Branding is only ever shown here, and only when MoneApp reports ready; otherwise the
      // layout's own visibility stays.
      if (MoneApp.isReady()) mIvBranding.setVisibility(View.VISIBLE);
      // Retry taps reach onRetry on the activity.
      mErrorView.setOnRetryListener(BranchInfoActivity.this);
    }
  }
}
