/*
 * Looks up every view that the branch screen's holder needs from one root view, stores each in the
 * holder's matching field, and clears them again on unbind. The constructor fills the fields one
 * by one with Utils.findRequiredViewAsType, which throws if an id is absent from the layout or the
 * view is not of the given type; the quoted field name only shapes that error message. unbind
 * nulls the same fields and then the target, so one binder serves exactly one bind and one unbind.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Typed on any ViewHolder subtype so the same binder fills a subclass's inherited fields;
 * ButterKnife.bind in the holder's constructor creates it with the holder and the activity's
 * window content as the root view.
 */
public class BranchInfoActivity$ViewHolder_ViewBinding<T extends BranchInfoActivity.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; set to null at the end of unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * source must already contain the inflated layout, so this can only run after setContentView;
     * a failed lookup partway leaves the earlier fields set and the rest null.
     */
    public BranchInfoActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;


        // Lookup order has no effect on the result; each call searches source independently by id.
        target.tvRequestInfo = Utils.findRequiredViewAsType(source, R.id.tvRequestInfo, "field 'tvRequestInfo'", TextView.class);
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
        // Field and id names differ here: tvPrivacyStore reads R.id.tvStorePrivate, so renaming
        // either side needs this line changed.
        target.tvPrivacyStore = Utils.findRequiredViewAsType(source, R.id.tvStorePrivate, "field 'tvPrivacyStore'", TextView.class);
        target.tvBranchInfoDeliveryAmt = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryAmt, "field 'tvBranchInfoDeliveryAmt'", TextView.class);
        target.tvBranchInfoDeliveryWithin = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryWithin, "field 'tvBranchInfoDeliveryWithin'", TextView.class);
        target.tvBranchInfoDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryCharges, "field 'tvBranchInfoDeliveryCharges'", TextView.class);
        target.tvBranchInforEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.tvBranchInforEstimatedDelivery, "field 'tvBranchInforEstimatedDelivery'", TextView.class);
        target.tvBranchInfoDeliveryTimings = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryTimings, "field 'tvBranchInfoDeliveryTimings'", TextView.class);
        target.tvStoreAbout = Utils.findRequiredViewAsType(source, R.id.tvStoreAbout, "field 'tvStoreAbout'", TextView.class);
        target.edtRequestDetail = Utils.findRequiredViewAsType(source, R.id.edtRequestDetail, "field 'edtRequestDetail'", EditText.class);
        target.tvRequestAccess = Utils.findRequiredViewAsType(source, R.id.tvRequestAccess, "field 'tvRequestAccess'", TextView.class);
        // header is bound to R.id.ivStore; showBranchInfo loads the store image into it and
        // resizes it.
        target.header = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'header'", ImageView.class);
        target.ibStoreFavorite = Utils.findRequiredViewAsType(source, R.id.ibStoreFavorite, "field 'ibStoreFavorite'", ImageButton.class);
        target.ibStoreInfo = Utils.findRequiredViewAsType(source, R.id.ibStoreInfo, "field 'ibStoreInfo'", ImageButton.class);
        target.ibStoreShareCatalog = Utils.findRequiredViewAsType(source, R.id.ibStoreShareCatalog, "field 'ibStoreShareCatalog'", ImageButton.class);
        target.llRequestInfo = Utils.findRequiredViewAsType(source, R.id.llRequestInfo, "field 'llRequestInfo'", LinearLayout.class);
        // btnCall uses R.id.iBTNCall, the same id that onClick switches on for dialling.
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.iBTNCall, "field 'btnCall'", ImageButton.class);
        // Though named like a LinearLayout, llAboutStore must be a CardView in the layout or this
        // lookup throws.
        target.llAboutStore = Utils.findRequiredViewAsType(source, R.id.llAboutStore, "field 'llAboutStore'", CardView.class);
        target.tvStoreKms = Utils.findRequiredViewAsType(source, R.id.tvStoreKms, "field 'tvStoreKms'", TextView.class);
        // mErrorView and mIvBranding (below, bound to R.id.ivBrand) are two more fields whose
        // names do not match their ids.
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView_branch_info, "field 'mErrorView'", ErrorView.class);
        target.clDetailLayout = Utils.findRequiredViewAsType(source, R.id.clDetailLayout, "field 'clDetailLayout'", CoordinatorLayout.class);
        target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
        target.llStoreClosed = Utils.findRequiredViewAsType(source, R.id.llStoreClosed, "field 'llStoreClosed'", LinearLayout.class);
        target.tvStoreClosed = Utils.findRequiredViewAsType(source, R.id.tvStoreClosed, "field 'tvStoreClosed'", TextView.class);
        target.llCloseOrNot = Utils.findRequiredViewAsType(source, R.id.llCloseOrNot, "field 'llCloseOrNot'", LinearLayout.class);
        target.abiTxtCloseOrNot = Utils.findRequiredViewAsType(source, R.id.abiTxtCloseOrNot, "field 'abiTxtCloseOrNot'", TextView.class);
        target.nswBranchInfo = Utils.findRequiredViewAsType(source, R.id.nswBranchInfo, "field 'nswBranchInfo'", NestedScrollView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.abiAddress = Utils.findRequiredViewAsType(source, R.id.abiAddress, "field 'abiAddress'", TextView.class);
        target.abiPhone = Utils.findRequiredViewAsType(source, R.id.abiPhone, "field 'abiPhone'", TextView.class);
        target.abiEmail = Utils.findRequiredViewAsType(source, R.id.abiEmail, "field 'abiEmail'", TextView.class);

        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.llBranchAddress, "field 'llBranchAddress'", LinearLayout.class);
        target.llDistance = Utils.findRequiredViewAsType(source, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
        // branchInfoDetailsLayout is the same view that showSnackbar finds by id to anchor its
        // messages.
        target.branchInfoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.branchInfoDetailsLayout, "field 'branchInfoDetailsLayout'", RelativeLayout.class);

        target.abiAddressHeader = Utils.findRequiredViewAsType(source, R.id.abiAddressHeader, "field 'abiAddressHeader'", TextView.class);
        target.abiPhoneHeader = Utils.findRequiredViewAsType(source, R.id.abiPhoneHeader, "field 'abiPhoneHeader'", TextView.class);
        target.abiEmailHeader = Utils.findRequiredViewAsType(source, R.id.abiEmailHeader, "field 'abiEmailHeader'", TextView.class);

        // flBranchInfoHeader is hidden by the holder's constructor and shown again by
        // showBranchInfo.
        target.flBranchInfoHeader = Utils.findRequiredViewAsType(source, R.id.flBranchInfoHeader, "field 'flBranchInfoHeader'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and the nulling below work on one reference.
        T target = this.target;
        // Any call after the first throws here; the layout's views are untouched either way, only
        // the holder's references change.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each field set in the constructor is nulled here, so a field added to one list must be
        // added to the other or the holder keeps that view after unbind.
        target.tvRequestInfo = null;
        target.collapsing_toolbar = null;
        target.toolbar = null;
        target.tvStoreAddress = null;
        target.tvPrivacyStore = null;
        target.tvBranchInfoDeliveryAmt = null;
        target.tvBranchInfoDeliveryWithin = null;
        target.tvBranchInfoDeliveryCharges = null;
        target.tvBranchInforEstimatedDelivery = null;
        target.tvBranchInfoDeliveryTimings = null;
        target.tvStoreAbout = null;
        target.edtRequestDetail = null;
        target.tvRequestAccess = null;
        target.header = null;
        target.ibStoreFavorite = null;
        target.ibStoreInfo = null;
        target.ibStoreShareCatalog = null;
        target.llRequestInfo = null;
        target.btnCall = null;
        target.llAboutStore = null;
        target.tvStoreKms = null;
        target.mErrorView = null;
        target.clDetailLayout = null;
        target.mIvBranding = null;
        target.llStoreClosed = null;
        target.tvStoreClosed = null;
        target.llCloseOrNot = null;
        target.abiTxtCloseOrNot = null;
        target.nswBranchInfo = null;
        target.appBar = null;
        target.abiAddress = null;
        target.abiPhone = null;
        target.abiEmail = null;
        target.llAddress = null;
        target.llBranchAddress = null;
        target.llDistance = null;
        target.branchInfoDetailsLayout = null;
        target.abiAddressHeader = null;
        target.abiPhoneHeader = null;
        target.abiEmailHeader = null;

        target.flBranchInfoHeader = null;

        // Dropping the target ends the link to the holder; there is no way to bind this binder
        // again, a new one must be created.
        this.target = null;
    }
}
