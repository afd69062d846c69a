/*
 * Shows a user's order history as two tabs, orders and inquiries. A ViewPager is fed by a
 * state-saving fragment adapter and linked to a TabLayout. The adapter records the live fragment
 * for each tab. Taps and deletes passed to the activity are forwarded to the fragment of the
 * current tab. A ModelEventPresenter is registered on the event bus between onStart and onStop.
 * The holder is bound in onCreate before the toolbar and pager are set up.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.DeleteListener;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.ModelEventPresenter;
import com.elrotra.mone.callbacks.RefreshableView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.fragments.OrderHistoryListForInquiryFragment;
import com.elrotra.mone.views.fragments.OrderHistoryListForOrderFragment;

public class OrderHistoryActivity extends BaseScreen implements RefreshableView, TapListener,
        DeleteListener {

    ViewHolder viewHolder;
    private OrderHistoryPagerAdapter pagerAdapter;
    private Fragment orderFragment;
    private Fragment inquiryFragment;
    /**
     * The array's length sets the number of pages, and its entries give the tab labels by
     * position.
     */
    private String tabTitles[] = new String[] {"Order", "Inquiry"};
    private String TAG = OrderHistoryActivity.class.getSimpleName();
    public int pageIndex = 1;

    private ModelEventPresenter presenter;

    @Override
    public void showProgress() {

    }

    /**
     * Looks the tab view up again by id, then attaches a new adapter and links the tabs to the
     * pager. The holder must already be bound, because the pager comes from it.
     */
    private void runPendingApiCall() {
        viewHolder.tabLayout =
                (TabLayout) this.findViewById(R.id.tabs);
        pagerAdapter = new OrderHistoryPagerAdapter(getSupportFragmentManager());
        viewHolder.mVpOrderHistoryPager.setAdapter(pagerAdapter);
        viewHolder.tabLayout.setupWithViewPager(viewHolder.mVpOrderHistoryPager);
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Deletes always go to the orders fragment, whichever tab is showing.
     */
    @Override
    public void onDelete(final int pos) {
        ((OrderHistoryListForOrderFragment) orderFragment).requestOrderStatus(pos);
    }

    private class OrderHistoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        public OrderHistoryPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return tabTitles[position];
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * After a state restore, the fragment manager can return an existing fragment without
         * calling getItem. Recording the returned item keeps orderFragment and inquiryFragment
         * pointing at the fragments actually shown.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                orderFragment = (Fragment) item;
            } else if (position == 1) {
                inquiryFragment = (Fragment) item;
            }
            return item;
        }

        /**
         * Only positions 0 and 1 create a fragment. Any other position falls through to the
         * inquiry fragment.
         */
        @Override
        public android.support.v4.app.Fragment getItem(final int position) {
            if (position == 0) {
                orderFragment = new OrderHistoryListForOrderFragment();
            } else if (position == 1) {
                inquiryFragment = new OrderHistoryListForInquiryFragment();
            }

            return position == 0 ? orderFragment : inquiryFragment;

        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public int getItemPosition(final Object object) {
            // position none: pages are recreated on every data set change
            return -2;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(final View _ViewOnClick) {

    }

    /**
     * The holder has to be bound before the toolbar can become the action bar, and before
     * runPendingApiCall uses the pager.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        viewHolder = new ViewHolder(this);
        presenter = new ModelEventPresenter(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        runPendingApiCall();
    }

    @Override
    public void onError(int errorType, int eventCode, String title, String message) {

    }

    @Override
    public void showMessage(String message) {
        // The message is shown in the coordinator layout, so it needs the holder views bound in
        // onCreate.
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The presenter receives bus events only while the screen is started. It registers here and
     * unregisters in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG, "onStart()");
        presenter.registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop()");
        presenter.unregisterEventBus();
    }

    /**
     * The tap goes to the fragment of the current pager page, 0 for orders and 1 for inquiries.
     * The cast relies on the adapter having filled that page's fragment field.
     */
    @Override
    public void onTap(final int pos) {
        int currentItem = viewHolder.mVpOrderHistoryPager.getCurrentItem();
        Logger.debug("pos", "" + currentItem);
        if (currentItem == 0) {
            ((OrderHistoryListForOrderFragment) orderFragment).openOrderDetail(pos);
        } else if (currentItem == 1) {
            ((OrderHistoryListForInquiryFragment) inquiryFragment).openOrderDetail(pos);
        }
    }

    /**
     * Fields stay package-visible so the generated binding can assign and clear them.
     */
    class ViewHolder {
        CoordinatorLayout mCoordinatorLayout;
        Toolbar toolbar;
        ImageView mIvBranding;
        TabLayout tabLayout;
        ViewPager mVpOrderHistoryPager;

        public ViewHolder(Activity view) {
            ButterKnife.bind(this, view);

            // The branding image is only made visible here, never hidden. Its visibility otherwise
            // comes from the layout.
            if (MoneApp.isBrandingEnabled()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
