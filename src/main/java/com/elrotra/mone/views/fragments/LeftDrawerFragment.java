/*
 * Builds and fills the side navigation drawer: a header with the user's picture, name and email,
 * and an expandable list of menu entries. onCreateView inflates the layout and takes the presenter
 * and navigation callback from the host activity. It then reads the stored customer id and calls
 * setupMenu, which builds the title list and hands it to setupAdapter, and after that
 * showUserHeader. Menu content depends on the host activity type, the presenter's login flag, the
 * customer id and the catalog-only setting. Taps on menu groups go to a GroupClickHandler and
 * header taps go to a DrawerClickListener.
 */
package com.elrotra.mone.views.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.NavigationCallback;
import com.elrotra.mone.presenter.BasePresenter;
import com.elrotra.mone.listeners.GroupClickHandler;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.adapters.ExpandableMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment used for the right side menu drawer.
 * Right drawer menu options are showed via this class.
 *
 */
public class LeftDrawerFragment extends Fragment {

    /**
     * Menu titles in display order, rebuilt by each setupMenu call.
     */
    List<String> groupTitles;
    /**
     * Maps each title to its child entries; setupMenu gives every title the same empty list.
     */
    HashMap<String, List<String>> childItems;
    ExpandableMenuAdapter drawerAdapter;
    LeftDrawerHolder holder;
    NavigationCallback drawerListener;
    BasePresenter drawerModel;
    /**
     * Decrypted customer id from the login preferences, or 0 when it is missing or unreadable; 0
     * selects the guest menu in setupMenu.
     */
    int userId = 0;
    private View rootView;
    private LayoutInflater inflater;
    private boolean loggedIn;

    /**
     * type 0 shows the anonymous header: empty name and email, no profile badge, and the app logo
     * as both placeholder and error image. Any other type loads imageUrl appended to
     * MoneApp.getImageUrl() and picks a badge. User type 1 with a socialId on the host gets the fb
     * icon, type 4 gets the google icon, and anything else gets the edit icon. Badges are set only
     * for BannerListActivity and DashboardActivity hosts.
     */
    public void showUserHeader(int type, String name, String imageUrl, String email) {
        if (type == 0) {
            holder.tvDrawerUserName.setText("");
            holder.tvDrawerUserEmail.setText("");
            holder.ibtnAboutProfile.setVisibility(View.GONE);

            BitmapTypeRequest<String> thumbnailRequest
                    = com.bumptech.glide.Glide.with(this).load("").asBitmap();
            thumbnailRequest.centerCrop();
            // thumbnail(0.1f) makes Glide first show a copy at a tenth of the full size while the
            // full image loads.
            thumbnailRequest.thumbnail(0.1f);
            thumbnailRequest.placeholder(R.drawable.ic_logo_white_bg);
            thumbnailRequest.error(R.drawable.ic_logo_white_bg);
            thumbnailRequest.into(new ProfilePicTargetAlt(this, holder.ivProfilePic));

        } else {
            holder.tvDrawerUserName.setText(name);
            holder.tvDrawerUserEmail.setText(email);
            BitmapTypeRequest<String> thumbnailRequest
                    = com.bumptech.glide.Glide.with(this).load(MoneApp.getImageUrl() + imageUrl).asBitmap();
            thumbnailRequest.centerCrop();
            thumbnailRequest.thumbnail(0.1f);
            thumbnailRequest.placeholder(R.drawable.ic_place_holder);
            thumbnailRequest.error(R.drawable.ic_place_holder);
            thumbnailRequest.into(new ProfilePicTarget(this, holder.ivProfilePic));
            UserInfo info = AppUtils.getSocialUserInfo();
            if (getActivity() instanceof BannerListActivity) {
                if (info != null && info.getmUserType() == 1 && ((BannerListActivity) getActivity()).socialId != null) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_fb);
                } else if (info != null && info.getmUserType() == 4 && ((BannerListActivity) getActivity()).socialId != null) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_google);
                } else {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_edit);
                }
            } else if (getActivity() instanceof DashboardActivity) {
                if (info != null && info.getmUserType() == 1 && ((DashboardActivity) getActivity()).socialId != null) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_fb);
                } else if (info != null && info.getmUserType() == 4 && ((DashboardActivity) getActivity()).socialId != null) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_google);
                } else {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_edit);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = this.inflater.inflate(R.layout.right_drawer__layout, container, false);
        // The host activity must implement NavigationCallback, or this cast throws
        // ClassCastException.
        drawerListener = (NavigationCallback) getActivity();

        // drawerModel is set only for the activity types checked here and is read below without a
        // null check, so the drawer must be hosted by one of them.
        if (getActivity() instanceof BannerListActivity) {
            drawerModel = ((BannerListActivity) getActivity()).presenter;
        } else if (getActivity() instanceof BranchCatalogsActivity) {
            drawerModel = ((BranchCatalogsActivity) getActivity()).presenter;
        } else if (getActivity() instanceof DashboardActivity) {
            drawerModel = ((DashboardActivity) getActivity()).dashboardPresenter;
        } else if (getActivity() instanceof BranchCatalogsActivity) {
            drawerModel = ((BranchCatalogsActivity) getActivity()).presenter;
        } else if (getActivity() instanceof MerchantOrderInboxActivity) {
            drawerModel = ((MerchantOrderInboxActivity) getActivity()).presenter;
        }

        holder = new LeftDrawerHolder(rootView);
        SharedPreferences prefs;
        prefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
        // the customer id is stored encrypted
        String userIdString = prefs.getString("customerId", null);
        // A missing value or any failure in decrypting or parsing leaves userId at 0, so the guest
        // menu is shown instead of the fragment crashing.
        try {
            userId = userIdString != null ? Integer.parseInt(CipherUtils.decrypt(userIdString)) : 0;
        } catch (Exception e) {
            userId = 0;
        }
        // The presenter's isLoggedIn() result is what setupMenu receives as loggedIn.
        setupMenu(drawerModel.isLoggedIn(), userId);
        // The presenter's customerId is passed as the header type, so a customerId of 0 shows the
        // anonymous header.
        showUserHeader(drawerModel.customerId, drawerModel.customerName,
                drawerModel.customerImage, drawerModel.email);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the menu back to its first entry every time the fragment resumes.
        holder.rdlEvDrawer.smoothScrollToPosition(0);
    }

    /**
     * Rebuilds the title list from scratch on every call. userId 0 always gives the five guest
     * entries Login, Categories, Refer to Friends, Exit Store and About Us, whatever loggedIn is.
     * For example, a non-zero user with loggedIn true on DashboardActivity, not catalog-only and
     * with user type not 2, gets 11 entries: Home, Categories, Order Inbox, Send Message, Goo.gl
     * Insights, Buyers, Contacts, About Us, Privacy Policy, Terms & Conditions and Logout.
     */
    public void setupMenu(boolean loggedIn, int userId) {
        UserInfo info = AppUtils.getCurrentUserInfo();
        this.userId = userId;
        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();
        this.loggedIn = loggedIn;
        List<String> child = new ArrayList<>();

        if (userId == 0) {
            groupTitles.add("Login");
            groupTitles.add("Categories");
            groupTitles.add("Refer to Friends");

            groupTitles.add("Exit Store");

            groupTitles.add("About Us");
        } else {
            // With loggedIn true, the leading entries are added only for DashboardActivity or
            // BannerListActivity hosts; other hosts start at Send Message.
            if (loggedIn) {
                if (getActivity() instanceof DashboardActivity) {
                    groupTitles.add("Home");
                    groupTitles.add("Categories");
                    if (!MoneApp.isCatalogOnly()) {
                        groupTitles.add("Order Inbox");
                    }
                } else if (getActivity() instanceof BannerListActivity) {
                    if (!MoneApp.isCatalogOnly()) {
                        groupTitles.add("Dashboard");
                    }
                    groupTitles.add("Categories");
                    if (!MoneApp.isCatalogOnly()) {
                        groupTitles.add("Order Inbox");
                    }
                }

                groupTitles.add("Send Message");
                groupTitles.add("Goo.gl Insights");
                if (!MoneApp.isCatalogOnly()) {
                    groupTitles.add("Buyers");
                }
                groupTitles.add("Contacts");
            } else {
                // With loggedIn false, catalog-only mode keeps only Categories and drops the order
                // history, address, wishlist and shopping list entries.
                groupTitles.add("Categories");
                if (!MoneApp.isCatalogOnly()) {
                    groupTitles.add("My Order History");
                    groupTitles.add("My Addresses");
                    groupTitles.add("Wishlist");
                    groupTitles.add("Shopping List");
                }
            }

            if (!loggedIn)
                groupTitles.add("Exit Store");
            groupTitles.add("About Us");

            if (!loggedIn)
                groupTitles.add("Refer to Friends");

            // Change Password is added only when the current user's type is 2, and it sits just
            // before the three entries that end every non-guest menu.
            if (info != null && info.getmUserType() == 2) {
                groupTitles.add("Change Password");
            }
            groupTitles.add("Privacy Policy");
            groupTitles.add("Terms & Conditions");
            groupTitles.add("Logout");
        }

        Logger.info("size   ", groupTitles.size() + "");
        for (int i = 0; i < groupTitles.size(); i++) {
            // Every title maps to the same empty list instance, so groups have no children; adding
            // to that list would add a child under every group.
            childItems.put(groupTitles.get(i), child);
        }

        // The loggedIn flag is what setupAdapter receives as isOnlyBusiness.
        setupAdapter(loggedIn);
    }


    /**
     * Showing adapter for the right drawer layout.
     *
     * @param isOnlyBusiness For deciding the view of the right drawer. If it is
     *                       induvidual user or only business user. Also if it is
     *                       have 'home' and so on.
     */
    public void setupAdapter(boolean isOnlyBusiness) {
        // A new adapter replaces any earlier one, so calling setupMenu again fully refreshes the
        // list.
        drawerAdapter = new ExpandableMenuAdapter(getActivity(), groupTitles,
                childItems, drawerListener, isOnlyBusiness);

        // Removing the indicators and making the dividers transparent with zero height leaves the
        // adapter's own row views as the only visuals.
        holder.rdlEvDrawer.setGroupIndicator(null);
        holder.rdlEvDrawer.setChildIndicator(null);

        holder.rdlEvDrawer.setChildDivider(getResources().getDrawable(R.color.transparent));
        holder.rdlEvDrawer.setDivider(getResources().getDrawable(R.color.transparent));
        holder.rdlEvDrawer.setDividerHeight(0);

        holder.rdlEvDrawer.setAdapter(drawerAdapter);

        boolean isGmailLogin = false;
        UserInfo info = AppUtils.getSocialUserInfo();

        // The flag passed to the click handler is true for social user types 1 and 4, and false
        // when no social user info exists.
        if (info != null && (info.getmUserType() == 1 || info.getmUserType() == 4)) {
            isGmailLogin = true;
        }
        GroupClickHandler handler = new GroupClickHandler(drawerListener,
                isOnlyBusiness, isGmailLogin);

        holder.rdlEvDrawer.setOnGroupClickListener(handler);

    }

    /**
     * Holds the drawer's views; ButterKnife fills the fields through
     * LeftDrawerFragment$LeftDrawerHolder_ViewBinding.
     */
    class LeftDrawerHolder {
        final LeftDrawerFragment fragment = LeftDrawerFragment.this;

        ImageView ivProfilePic;
        ImageView ibtnAboutProfile;
        TextView tvDrawerUserName;
        TextView tvDrawerUserEmail;
        ExpandableListView rdlEvDrawer;
        RelativeLayout drawerHeader;

        LeftDrawerHolder(View view) {
            // Binding must come first, since drawerHeader is null until it runs; the header's
            // click listener receives both this holder and the fragment.
            ButterKnife.bind(this, view);
            drawerHeader.setOnClickListener(new DrawerClickListener(this, LeftDrawerFragment.this));
        }

    }
}
