/*
 * Shows a paged, pull-to-refresh list of orders in a tab, opens a detail screen for a row and
 * updates that row's status from the screen's result. The presenter is created and registered in
 * onAttach, kept both in the static orderPresenter and in ownPresenter, and unregistered in
 * onDetach. setUserVisibleHint only records visibility, which onAttach reads to decide whether to
 * set the title and load. showOrderHistory fills orderDetails, the list handed to the adapter, and
 * then unregisters the bus, so onRefresh and requestOrderStatus register it again before their
 * requests. A return-status response reloads from page 1, and every request passes 0 as its third
 * argument.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetail;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.OrderHistoryPresenter;
import com.elrotra.mone.callbacks.OrderReturnView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.adapters.OrderHistoryListRecyclerAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

public class OrderHistoryListForOrderFragment extends OrderHistoryTabFragment implements OrderReturnView,
    SwipeRefreshLayout.OnRefreshListener, ErrorView.OnRetryListener {

  ViewHolder viewHolder;
  OrderHistoryListRecyclerAdapter adapter;
  LinearLayoutManager layoutManager;

  private LayoutInflater inflater;
  private View rootView;

  int errorType;
  /**
   * Passed to each adapter made in ViewHolder; this class changes it only by clear, addAll and
   * per-row setStatus, never by assigning a new list.
   */
  private ArrayList<OrderHistoryDetail> orderDetails = new ArrayList<>();
  /**
   * pageNumber 1 means a result replaces the list, and any other value appends; onRefresh and
   * showReturnStatus reset it to 1. pageSize stays 20.
   */
  boolean hasNextPage = true;
  int startPage = 0;
  int pageNumber = 1;
  int pageSize = 20;
  boolean loading = false;
  Context context;
  /**
   * Set by setUserVisibleHint and read only in onAttach, so onAttach loads only if the tab was
   * marked visible before it attached.
   */
  boolean visibleToUser = false;
  /**
   * Static and overwritten by each onAttach, so with several instances it holds the presenter of
   * the one attached most recently.
   */
  static OrderHistoryPresenter orderPresenter;
  // The presenter this instance created; onDetach clears the static only while it still holds this one.
  private OrderHistoryPresenter ownPresenter;

  RecyclerView.OnScrollListener scrollListener = new OrderHistoryScrollListener(
      OrderHistoryListForOrderFragment.this);

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    // Requests the current page again without resetting the list.
    @Override
    public void onRetry() {

    // Unlike onRefresh, it does not register the bus before asking.
    orderPresenter.loadOrderHistory(pageSize, pageNumber, 0, false);
  }

  // Starts over from the first page and shows the refresh indicator.
  @Override
  public void onRefresh() {

    pageNumber = 1;
    // The bus must be registered again because showOrderHistory unregistered it after the last
    // result; the indicator shown next is cleared there too.
    orderPresenter.registerEventBus();
    viewHolder.swipeContainerOrderHistory.setRefreshing(true);
    orderPresenter.loadOrderHistory(pageSize, pageNumber, 0, true);
  }

  /**
   * position must index an existing row. The bus is registered before asking, and showReturnStatus
   * handles a return-status response by reloading page 1 rather than changing one row.
   */
  public void requestOrderStatus(final int position) {

    orderPresenter.registerEventBus();
    orderPresenter.requestReturnStatus(orderDetails.get(position).getReferenceNumber());
  }

  @Override
  public void showProgress() {

    AppUtils.showProgressDialog(getActivity(), "");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Only request code 1, used by openOrderDetail, is handled here. resultCode is not checked, so
   * any non-null data is applied, and other codes go to the superclass.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.debug("onActivityResult", "REQUEST_CODE_ORDER_STATUS");

    switch (requestCode) {
      case 1: // order status request from the detail screen
        if (data != null) {

          // order_status falls back to -1 when absent. The loop sets it on the first row whose
          // reference number equals order_ref_no and stops, so with duplicate numbers only the
          // earliest row changes; no match leaves the list as is.
          int orderStatus = data.getIntExtra("order_status", -1);
          String orderRefNo = data.getStringExtra("order_ref_no");
          boolean isStatusChanged = data.getBooleanExtra("IS_STATUS_CHANGED", false);

          for (int i = 0; i < orderDetails.size(); i++) {
            if (orderDetails.get(i).getReferenceNumber().equals(orderRefNo)) {
              orderDetails.get(i).setStatus(orderStatus);
              adapter.notifyDataSetChanged();
              break;
            }
          }
        }
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    Logger.debug("onAttach", "" + this.context);

    orderPresenter = ownPresenter = new OrderHistoryPresenter(this);
    orderPresenter.registerEventBus();

    // visibleToUser is true here only if setUserVisibleHint(true) came before this attach, as when
    // the retained fragment reattaches to a recreated activity while its tab is shown; the cast
    // assumes OrderHistoryActivity.
    if (this.visibleToUser) {

      ((OrderHistoryActivity) getActivity()).getSupportActionBar().setTitle("My Orders");

      if (orderDetails == null || orderDetails.isEmpty()) {
        orderPresenter.loadOrderHistory(pageSize, pageNumber, 0, false);
      }
    }
  }

  @Override
  public void onDetach() {
    // ownPresenter is unregistered even if a newer instance has since replaced the static field,
    // so each instance releases the presenter it made.
    ownPresenter.unregisterEventBus();
    if (orderPresenter == ownPresenter) {
      orderPresenter = null;
    }
    super.onDetach();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, its rows and paging state when the activity is recreated; onAttach then
    // builds a new presenter and onCreateView builds a new ViewHolder over the kept list.
    this.setRetainInstance(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {

    this.inflater = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = this.inflater.inflate(R.layout.fragment_orderhistory_ordertab, null, false);

    viewHolder = new ViewHolder(rootView);
    viewHolder.swipeContainerOrderHistory.setOnRefreshListener(this);
    viewHolder.mErrorView.setOnRetryListener(this);

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The static field is null after the instance that set it has detached, which this check
    // guards against.
    if (OrderHistoryListForOrderFragment.orderPresenter != null) {
      OrderHistoryListForOrderFragment.orderPresenter.registerEventBus();
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.info("HISTORY", "ORDER START");
  }

  @Override
  public void onStop() {
    Logger.info("HISTORY", "ORDER STOP");
    super.onStop();

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    Logger.debug("setUserVisibleHint", "" + this.context);

    // Only the flag is stored; becoming visible after attach starts no load and sets no title.
    this.visibleToUser = isVisibleToUser;
  }


  /**
   * Its constructor also sets the fragment's layoutManager and adapter, so each onCreateView gives
   * a new adapter over the same orderDetails.
   */
  class ViewHolder {

    RecyclerView rvOrderHistory;

    SwipeRefreshLayout swipeContainerOrderHistory;

    ErrorView mErrorView;

    public RelativeLayout progressLayout;

    CoordinatorLayout fooDetailLayout;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
      layoutManager = new LinearLayoutManager(getActivity());
      rvOrderHistory.setLayoutManager(layoutManager);
      adapter = new OrderHistoryListRecyclerAdapter(getActivity(), orderDetails);
      rvOrderHistory.setAdapter(adapter);
      rvOrderHistory
          .addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(),
              R.drawable.line_seperater_gray)));
      rvOrderHistory.addOnScrollListener(scrollListener);
     // Redraws with whatever orderDetails already holds, such as rows kept by the retained
     // instance.
     adapter.notifyDataSetChanged();

    }

  }

  @Override
  public void showOrderHistory(GetOrderHistoryResponse response) {

   Logger.debug("total records for orders", "" + response.getTotalRecords());
   // An empty first page shows the empty state (type 16) and leaves orderDetails and hasNextPage
   // untouched; an empty later page takes the else branch and appends nothing.
   if (response.getDetails().size() == 0 && pageNumber == 1) {

      loading = false;
      viewHolder.swipeContainerOrderHistory.setRefreshing(false);
      showError(16, 0,
          getViewActivity().getString(R.string.no_orders_label), "");
    } else {
      hasNextPage = response.getIsNextPageAvailable();
      loading = false;
      viewHolder.swipeContainerOrderHistory.setRefreshing(false);
      viewHolder.progressLayout.setVisibility(View.GONE);
      viewHolder.mErrorView.setVisibility(View.GONE);
      viewHolder.rvOrderHistory.setVisibility(View.VISIBLE);

      // Example: after a page-1 result of 20 rows the list holds 20; a later 20-row result while
      // pageNumber is 2 appends, making 40.
      if (pageNumber == 1) {
        orderDetails.clear();
      }
      orderDetails.addAll(response.getDetails());
      adapter.notifyDataSetChanged();

    }

    // Runs after every result; onRefresh, requestOrderStatus and onResume register the bus again.
    orderPresenter.unregisterEventBus();
  }

  @Override
  public void hideProgress() {
    AppUtils.hideProgressDialog();
  }

  @Override
  public void showMessage(String message) {
    AppUtils.showSnackbarWithDuration(viewHolder.rvOrderHistory, message, 0);
  }

  public void openOrderDetail(final int position) {
   Logger.debug("order list", "GotoDetails");

    // Started for result with request code 1 so onActivityResult can update this row's status;
    // order_type 0 and the row's is_return_available are passed along.
    Intent orderHistoryDetailIntent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
    orderHistoryDetailIntent.putExtra("order_ref_no", orderDetails.get(position).getReferenceNumber());
    orderHistoryDetailIntent.putExtra("order_type", 0);
    orderHistoryDetailIntent.putExtra("is_return_available", orderDetails.get(position).isReturnAvailable());
    startActivityForResult(orderHistoryDetailIntent, 1);
  }

  @Override
  public Activity getViewActivity() {
    return getActivity();
  }

  @Override
  public void showReturnStatus(GetReturnStatusResponse response) {
    // The response body is not read. The list is requested again from the first page
    // instead.
    pageNumber = 1;
    orderPresenter.loadOrderHistory(pageSize, pageNumber, 0, false);

    adapter.notifyDataSetChanged();
  }

  /**
   * Each known type configures and shows the error view and hides the list; other types change
   * nothing on screen but are still stored in errorType. Message overrides the default only for 16
   * and 3. Type 2 derives its text from httpCode, type 1 uses a fixed string, and errorTitle is
   * not read.
   */
  @Override
  public void showError(int errorType, int httpCode, String Message, String errorTitle) {
    String msg = "";
    ErrorView.ErrorConfig.Builder builder;
    switch (errorType) {

      case 16: // empty list
        msg = TextUtils.isEmpty(Message) ? getViewActivity().getString(R.string.no_orders_label)
            : Message;
        builder = ErrorView.ErrorConfig.builder();
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setShowButton(false);
        builder.setIconRes(R.drawable.ic_no_orders_inquiries);
        viewHolder.mErrorView.setConfig(builder.build());

        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvOrderHistory.setVisibility(View.GONE);
        break;

      case 3: // server error
        msg = TextUtils.isEmpty(Message) ? getString(R.string.msg_server_error_message1) : Message;
        builder = ErrorView.ErrorConfig.builder();
        builder.setTitle(getResources().getString(R.string.msg_http_title));
        builder.setMessage(msg);
        builder.setButtonText(getString(R.string.btn_retry));
        builder.setShowButton(true);
        builder.setIconRes(R.drawable.ic_something_wrong);
        viewHolder.mErrorView.setConfig(builder.build());

        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvOrderHistory.setVisibility(View.GONE);

        break;

      case 2: // HTTP error
        builder = ErrorView.ErrorConfig.builder();
        builder.setTitle(getResources().getString(R.string.msg_http_title));
        builder.setMessage(ErrorMessageUtils.getErrorMessage(this.getViewActivity(), httpCode));
        builder.setButtonText(getString(R.string.btn_retry));
        builder.setShowButton(true);
        builder.setIconRes(R.drawable.ic_something_wrong);
        viewHolder.mErrorView.setConfig(builder.build());

        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvOrderHistory.setVisibility(View.GONE);
        break;

      case 1: // no internet
        builder = ErrorView.ErrorConfig.builder();
        builder.setMessage(getString(R.string.msg_no_internet_message));
        builder.setButtonText(getString(R.string.btn_retry));
        builder.setShowButton(true);
        builder.setIconRes(R.drawable.ic_no_internet);
        viewHolder.mErrorView.setConfig(builder.build());

        viewHolder.mErrorView.setVisibility(View.VISIBLE);
        viewHolder.rvOrderHistory.setVisibility(View.GONE);
        break;
    }
    this.errorType = errorType;

  }
}
