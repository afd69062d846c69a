/*
 * Runs the promo code screen: it lists the codes supplied by PromoCodePresenter and lets the user
 * apply one, either typed in or tapped in the list, then returns the presenter's answer to the
 * calling screen. onCreate binds the views, registers the presenter on its event bus and requests
 * the list. The presenter answers through showPromoCodes, onPromoApplied, showError and the
 * progress methods. promoCodes is shared with the adapter, and appliedPromoCode remembers which
 * code was sent so the result can carry it.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.Promocode;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.PromoCodeView;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.PromoCodePresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.PromocodesAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.util.ArrayList;

public class PromoCodesActivity extends BaseScreen
    implements ErrorView.ErrorListener, PromoCodeView, TapListener, View.OnClickListener{

  //MVP
  PromoCodePresenter presenter;

  ViewHolder viewHolder;

  /**
   * This is the same list instance the adapter reads. It is filled in place and then
   * notifyDataSetChanged is called, so it must not be replaced.
   */
  ArrayList<Promocode> promoCodes = new ArrayList<>();
  private String deviceId;
  private String appliedPromoCode;

  class ViewHolder {

    private final GridLayoutManager layoutManager;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    RecyclerViewEmptySupport apcRvPromocodes;
    ProgressBar moreProgress;
    RelativeLayout amoiLLOrderList;
    ErrorView amoiErrorView;
    CoordinatorLayout coordinatorLayout;
    EditText aplEdPromoCode;
    Button aplAppYPromoCode;
    TextView aplTxtHeader;
    ProgressBar aplProgressbar;

    PromocodesAdapter adapter;

    /**
     * This must run after setContentView, because ButterKnife.bind looks up the views in the
     * activity's layout, and the click listener and adapter are attached to those views right
     * after.
     */
    ViewHolder(Activity activity) {
      ButterKnife.bind(this, activity);
      aplAppYPromoCode.setOnClickListener(PromoCodesActivity.this);

      // A one-column grid lays the codes out as a single vertical list.
      layoutManager = new GridLayoutManager(PromoCodesActivity.this, 1);
      //vertical
      layoutManager.setOrientation(GridLayoutManager.VERTICAL);

      adapter = new PromocodesAdapter(PromoCodesActivity.this, promoCodes);
      apcRvPromocodes.setLayoutManager(layoutManager);
      apcRvPromocodes.setAdapter(adapter);
    }
  }

// region general activity

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promocode_list);
    viewHolder = new ViewHolder(this);


    presenter = new PromoCodePresenter(this);
    presenter.registerEventBus();
    // The list is requested before deviceId and taxInclusive are read from the intent. deviceId is
    // used only later, when a code is applied.
    presenter.loadPromoCodes();

    setSupportActionBar(viewHolder.toolbar);
    viewHolder.toolbar.setTitle(R.string.label_apply_promocode);
    deviceId = getIntent().getStringExtra("deviceId");
    presenter.taxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);
  }



  /**
   * back button pressed listener
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public Activity getActivity() {
    return this;
  }

  /**
   * When user click on apply promocode.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.aplApplyPromoCode:
        // Blank or whitespace-only input never reaches the presenter. The trimmed text is both
        // remembered and sent, so " SAVE10 " is applied as "SAVE10".
        if (!TextUtils.isEmpty(viewHolder.aplEdPromoCode.getText().toString().trim())) {
           appliedPromoCode = viewHolder.aplEdPromoCode.getText().toString().trim();
          presenter.applyPromoCode(viewHolder.aplEdPromoCode.getText().toString().trim(), deviceId);
        } else {
          AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, "Promo code can not be blank", 0);
        }
        break;
    }
  }

  public void onResultUpdate(int pageIndex, int totalItemsCount, String error, String tag) {

  }

  public void onEmptyResult() {

  }

  @Override public void showError(String error) {
    hideProgress();
    // showLoading dismisses the AppUtils progress dialog, so an error clears both the inline bar
    // and that dialog before the snackbar appears.
    showLoading();
    AppUtils.hideKeyboard(this);
    AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, error, 0);
  }

  @Override public void hideProgress() {
    viewHolder.aplProgressbar.setVisibility(View.GONE);
  }

  @Override public void showProgress() {
    viewHolder.aplProgressbar.setVisibility(View.VISIBLE);
  }

  @Override public void showProgressBar() {
    showProgress();
  }

  @Override public void hideProgressBar() {
    hideProgress();
  }

  @Override public void showLoading() {
    AppUtils.hideProgressDialog();
  }

  @Override public void hideLoading() {
    // Shows the AppUtils progress dialog with an empty message. showLoading is the call that
    // dismisses it.
    AppUtils.showProgressDialog(this, "");
  }

  /**
   * When user select one promocode from the list.
   */
  @Override public void onTap(int pos) {
    // pos indexes promoCodes, the list the adapter shows, so it must be a position from that
    // adapter.
    appliedPromoCode = promoCodes.get(pos).getCode();
    presenter.applyPromoCode(promoCodes.get(pos).getCode(), deviceId);
  }

  /**
   * After promocode successfully applied then perform this task.
   * @param applyPromoCodeResponse : Response of apply promocoe API.
   */
  @Override public void onPromoApplied(ApplyPromoCodeResponse applyPromoCodeResponse) {
    // The response is turned into JSON because the Intent extra carries it as a String. The caller
    // receives it under promo_code_res, with the code under applied_promocode, and then this
    // screen closes.
    String jsonResponse = ModelApp.buildDefaultGson().toJson(applyPromoCodeResponse);
    Intent data = new Intent();
    data.putExtra("promo_code_res", jsonResponse);
    data.putExtra("applied_promocode", appliedPromoCode);
    setResult(RESULT_OK, data);
    finish();
  }

  @Override public void showPromoCodes(GetPromoCodeListResponse getPromoCodeListResponse) {

    viewHolder.amoiLLOrderList.setVisibility(View.VISIBLE);

    // A null or empty list hides the header and leaves any existing rows as they are. Otherwise
    // the new codes are appended after the earlier ones rather than replacing them.
    if (getPromoCodeListResponse.getPromocodes() != null && getPromoCodeListResponse.getPromocodes().size() > 0) {
      viewHolder.aplTxtHeader.setVisibility(View.VISIBLE);
      promoCodes.addAll(getPromoCodeListResponse.getPromocodes());
      viewHolder.adapter.notifyDataSetChanged();
    } else {
      viewHolder.aplTxtHeader.setVisibility(View.GONE);
    }
  }
}
