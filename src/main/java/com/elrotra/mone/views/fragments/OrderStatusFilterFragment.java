/*
 * Screen for choosing the order statuses to filter by. onCreateView builds an
 * OrderStatusPresenter, refills the retained orderStatuses list from it, shows that list through
 * OrderStatusFilterAdapter and inflates the filter menu into the toolbar. The done item saves the
 * adapter's selection as JSON in the user_info preferences and passes it to the host activity's
 * StatusListener. Error callbacks that carry a code show their message as a snackbar over the
 * list, while the progress and loading hooks do nothing.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.StatusListener;
import com.elrotra.mone.presenter.OrderStatusPresenter;
import com.elrotra.mone.callbacks.EmptyView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.OrderStatusFilterAdapter;

import java.util.ArrayList;

public class OrderStatusFilterFragment extends Fragment implements Toolbar.OnMenuItemClickListener, EmptyView {

    private LayoutInflater inflater;
    /**
     * Kept with the retained instance and refilled on each onCreateView; the adapter is built on
     * this same list.
     */
    ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
    private View rootView;
    private OrderStatusPresenter presenter;
    private ViewHolder viewHolder;
    OrderStatusFilterAdapter adapter;
    /**
     * Taken from the host activity by cast, so a host that does not implement StatusListener makes
     * onCreateView throw ClassCastException.
     */
    private StatusListener activityCallback;

    private void setupToolbar() {
        viewHolder.mToolbar.inflateMenu(R.menu.menu_filter);
        viewHolder.mToolbar.setOnMenuItemClickListener(this);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.reload();
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(viewHolder.mOrderFilterList, message, 0);
    }

    @Override
    public void showError(int errorCode, String message) {
        showMessage(message);
    }

    @Override
    public void showError(int errorType, int statusCode, String message, String title) {
        showMessage(message);
    }

    @Override
    public void showErrorDialog(int errorType, int statusCode, String message, String title) {
        showMessage(message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it orderStatuses, across configuration changes; the views
        // are still rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is built on every view creation. It listens from onStart to onStop, so
        // it hears again each time the screen comes back.
        this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        presenter = new OrderStatusPresenter(this);
        activityCallback = (StatusListener) getActivity();
        rootView = this.inflater.inflate(R.layout.fragment_order_status_filter_layout, null, false);
        viewHolder = new ViewHolder(rootView);
        viewHolder.mOrderFilterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (orderStatuses == null) {
            orderStatuses = new ArrayList<>();
        }
        // Cleared before refilling so a rebuilt view on the retained instance does not duplicate
        // entries.
        orderStatuses.clear();
        orderStatuses.addAll(presenter.getOrderStatuses());
        adapter = new OrderStatusFilterAdapter(orderStatuses);
        viewHolder.mOrderFilterList.setAdapter(adapter);
        setupToolbar();
        return rootView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter_done:
                // Persist and report the chosen statuses, or ask the user to pick one
                if (adapter.getSelectionState() != null && adapter.getSelectionState().first) {
                    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putString("SelectedOrderStatus",
                            ModelApp.buildDefaultGson().toJson(adapter.getSelectionState().second)).apply();
                    activityCallback.onStatusLoaded(adapter.getSelectionState().second);
                } else {
                    AppUtils.showSnackbarWithDuration(viewHolder.mOrderFilterList, getHostActivity().getString(R.string.select_status), 0);
                }
                // The done item is always consumed, even when only the prompt was shown; other
                // items return false.
                return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
    }

    /**
     * Fields are filled by OrderStatusFilterFragment$ViewHolder_ViewBinding during
     * ButterKnife.bind.
     */
    static class ViewHolder {
        Toolbar mToolbar;
        RecyclerView mOrderFilterList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
