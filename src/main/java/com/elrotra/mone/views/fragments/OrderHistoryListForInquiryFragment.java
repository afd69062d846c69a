/*
 * Shows a paged, pull-to-refresh list of inquiry records in a tab and opens a detail screen when a
 * row is picked. Each time the tab becomes visible, setUserVisibleHint puts a new presenter in the
 * static inquiryPresenter, registers it on the event bus and asks for a page if the list is empty.
 * showOrderHistory and showError render the outcome. showOrderHistory unregisters the bus after
 * every result, so onRefresh and onResume register it again. All rows live in orderDetails, the
 * list passed to the adapter that ViewHolder creates, and every request here passes 1 as its third
 * argument where the order tab passes 0.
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
import com.elrotra.mone.presenter.OrderHistoryPresenter2;
import com.elrotra.mone.callbacks.OrderHistoryListView;
import com.elrotra.mone.callbacks.OrderReturnView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.activities.OrderHistoryActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.adapters.OrderHistoryListRecyclerAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

public class OrderHistoryListForInquiryFragment extends OrderHistoryTabFragment implements OrderHistoryListView,
        SwipeRefreshLayout.OnRefreshListener, ErrorView.OnRetryListener, OrderReturnView {


    private LayoutInflater inflater;
    ViewHolder viewHolder;
    private View rootView;


    OrderHistoryListRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Last type given to showError: 16 empty list, 3 server error, 2 HTTP error, 1 no internet.
     * Any other value is stored too but changes nothing on screen.
     */
    int errorType;
    /**
     * The same instance is passed to each adapter made in ViewHolder; this class only clears and
     * appends to it and never assigns a new list.
     */
    private ArrayList<OrderHistoryDetail> orderDetails = new ArrayList<>();
    /**
     * hasNextPage is updated only when a result goes into the list, not on an empty first page.
     * pageNumber starts at 1 and decides whether a result replaces the list (page 1) or is
     * appended. pageSize stays 20 for every request made here.
     */
    boolean hasNextPage = true;
    int pageNumber = 1;
    int pageSize = 20;
    boolean loading = false;
    /**
     * Static, so it is shared by all instances of this fragment and replaced by setUserVisibleHint
     * each time the tab is shown.
     */
    static OrderHistoryPresenter2 inquiryPresenter;

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    /**
     * Built during field initialisation, before any view exists; each ViewHolder adds this same
     * listener to its new RecyclerView.
     */
    RecyclerView.OnScrollListener scrollListener = new OrderInquiryScrollListener(OrderHistoryListForInquiryFragment.this) ;

    // Requests the current page again without resetting the list.
    @Override
    public void onRetry() {
        // Unlike onRefresh it does not register the event bus first, and it passes false as the
        // last argument.
        inquiryPresenter.loadOrderHistory(pageSize, pageNumber, 1, false);
    }

    // Starts over from the first page and shows the refresh indicator.
    @Override
    public void onRefresh() {

        pageNumber = 1;
        // Registering again is needed because showOrderHistory unregisters the bus after each
        // result. The indicator set next is turned off by showOrderHistory, and the last argument
        // is true only on this path.
        inquiryPresenter.registerEventBus();
        viewHolder.swipeContainerOrderHistory.setRefreshing(true);
        inquiryPresenter.loadOrderHistory(pageSize, pageNumber, 1, true);
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, with orderDetails and the paging state, survives recreation of the host
        // activity; onCreateView still runs again and builds a new ViewHolder and adapter over the
        // kept list.
        this.setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflater comes from the activity rather than the parameter, and inflating without a
        // parent means container supplies no layout parameters to the root.
        this.inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = this.inflater.inflate(R.layout.fragment_orderhistory_ordertab, null,false);

        viewHolder = new ViewHolder(rootView);
        viewHolder.swipeContainerOrderHistory.setOnRefreshListener(this);
        viewHolder.mErrorView.setOnRetryListener(this);


        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The presenter is created only when the tab is first shown, so it can still be null when
        // the fragment resumes.
        if (OrderHistoryListForInquiryFragment.inquiryPresenter != null) {
            OrderHistoryListForInquiryFragment.inquiryPresenter.registerEventBus();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.info("HISTORY", "INQUIRY START");
    }

    @Override
    public void onStop() {
        Logger.info("HISTORY", "INQUIRY STOP");
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The cast on the next line requires the host to be OrderHistoryActivity.
        if (isVisibleToUser) {
            ((OrderHistoryActivity) getActivity()).getSupportActionBar().setTitle("My Inquiry");
            // A new presenter is made on every show, replacing the previous static one. A page is
            // requested only when the list holds no rows, so returning to a filled tab sends no
            // request.
            inquiryPresenter = new OrderHistoryPresenter2(this);
            inquiryPresenter.registerEventBus();

            if (orderDetails == null || orderDetails.isEmpty()) {
                inquiryPresenter.loadOrderHistory(pageSize, pageNumber, 1, false);
            }
        }
    }



    /**
     * Besides holding the views, the constructor sets the fragment's layoutManager and adapter
     * fields, so each new ViewHolder also means a new adapter over the existing orderDetails.
     */
    class ViewHolder {

        RecyclerView rvOrderHistory;

        SwipeRefreshLayout swipeContainerOrderHistory;

        ErrorView mErrorView;

        public RelativeLayout progressLayout;

        CoordinatorLayout fooDetailLayout;

        public ViewHolder(View view) {
            // Binding has to come first: rvOrderHistory is null until bind fills it, and every
            // line below uses it.
            ButterKnife.bind(this, view);
            layoutManager = new LinearLayoutManager(getActivity());
            rvOrderHistory.setLayoutManager(layoutManager);
            adapter = new OrderHistoryListRecyclerAdapter(getActivity(), orderDetails);
            rvOrderHistory.setAdapter(adapter);
            rvOrderHistory
                    .addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(),
                            R.drawable.line_seperater_gray)));
            rvOrderHistory.addOnScrollListener(scrollListener);

        }

    }


    @Override
    public void showOrderHistory(GetOrderHistoryResponse response) {

        Logger.debug("total records for inquiries", "" + response.getTotalRecords());
        // A first page with no details shows the empty state (type 16) and hides the list.
        // orderDetails is left unchanged.
        if(response.getDetails().size() <= 0 && pageNumber == 1){

            loading = false;
            viewHolder.swipeContainerOrderHistory.setRefreshing(false);
            showError(16,0,getViewActivity().getString(R.string.no_inquiries_label),"");
        }else {
            // hasNextPage follows the server flag here; an empty page other than the first also
            // takes this branch and adds no rows.
            hasNextPage = response.getIsNextPageAvailable();
            loading = false;
            viewHolder.swipeContainerOrderHistory.setRefreshing(false);
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            viewHolder.rvOrderHistory.setVisibility(View.VISIBLE);

            // Example: a page-1 result of 20 rows clears the list and leaves 20; a result of 20
            // more while pageNumber is 2 appends, giving 40.
            if (pageNumber == 1) {
                orderDetails.clear();
            }
            orderDetails.addAll(response.getDetails());
            adapter.notifyDataSetChanged();
        }

        // Runs after every result, empty or not; the bus then stays unregistered until onRefresh,
        // onResume or setUserVisibleHint registers it again.
        inquiryPresenter.unregisterEventBus();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.rvOrderHistory, message, 0);
    }


    /**
     * position indexes orderDetails directly and must lie in 0..size-1. The detail screen gets
     * order_type 1, where the order tab sends 0, and is started without expecting a result.
     */
    public void openOrderDetail(final int position) {
        Logger.debug("inquiry list", "GotoDetails");

        Intent orderHistoryDetailIntent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
        orderHistoryDetailIntent.putExtra("order_ref_no", orderDetails.get(position).getReferenceNumber());
        orderHistoryDetailIntent.putExtra("order_type", 1);
        startActivity(orderHistoryDetailIntent);

    }

    @Override
    public void showReturnStatus(GetReturnStatusResponse response) {

    }


    /**
     * Each known type builds an ErrorView config, shows the error view and hides the list; an
     * unknown type changes nothing on screen. Message overrides the default text only for types 16
     * and 3. Type 2 takes its text from httpCode, type 1 always uses the no-internet string, and
     * errorTitle is never read.
     */
    @Override
    public void showError(int errorType, int httpCode, String Message, String errorTitle) {
        String msg = "";
        ErrorView.ErrorConfig.Builder builder;
        switch (errorType) {

            case 16: // empty list
                msg = TextUtils.isEmpty(Message) ? getString(R.string.no_inquiries_label) : Message;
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
