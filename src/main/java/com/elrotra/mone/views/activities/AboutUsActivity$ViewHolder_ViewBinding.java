/*
 * Wires the views of the store information layout into the fields of an
 * AboutUsActivity.ViewHolder. The constructor is the only place the fields are filled. For each
 * field it looks up a view id under the given root, checks the view against the field's class and
 * stores it on the target, so the holder's fields can be used as soon as construction returns.
 * ButterKnife finds this class by its name when the holder calls ButterKnife.bind(this, activity),
 * and passes the activity's window decor view as the root. unbind only drops this object's own
 * reference to the holder.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Typed on T so a subclass of ViewHolder can reuse the same lookups. The fields are assigned
 * directly, which works because they are package-private and this class is in the same package.
 */
public class AboutUsActivity$ViewHolder_ViewBinding<T extends AboutUsActivity.ViewHolder> implements Unbinder {
   /**
    * Holds the holder from construction until unbind sets it to null.
    */
   protected T target;

   /**
    * Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    * id is absent under source or the view is not of the given class. Construction therefore
    * either fills every field or fails, and source must already contain the inflated layout. Each
    * lookup is independent, so their order does not matter.
    */
   public AboutUsActivity$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.tvRequestInfo = Utils.findRequiredViewAsType(source, R.id.tvRequestInfo, "field \'tvRequestInfo\'", TextView.class);
      target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field \'collapsing_toolbar\'", CollapsingToolbarLayout.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field \'tvStoreAddress\'", TextView.class);
      // Field and id names differ here: tvPrivacyStore is read from R.id.tvStorePrivate. Renaming
      // either side needs a matching change on this line.
      target.tvPrivacyStore = Utils.findRequiredViewAsType(source, R.id.tvStorePrivate, "field \'tvPrivacyStore\'", TextView.class);
      target.tvBranchInfoDeliveryAmt = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryAmt, "field \'tvBranchInfoDeliveryAmt\'", TextView.class);
      target.tvBranchInfoDeliveryWithin = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryWithin, "field \'tvBranchInfoDeliveryWithin\'", TextView.class);
      target.tvBranchInfoDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryCharges, "field \'tvBranchInfoDeliveryCharges\'", TextView.class);
      target.tvBranchInforEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.tvBranchInforEstimatedDelivery, "field \'tvBranchInforEstimatedDelivery\'", TextView.class);
      target.tvBranchInfoDeliveryTimings = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryTimings, "field \'tvBranchInfoDeliveryTimings\'", TextView.class);
      target.tvStoreAbout = Utils.findRequiredViewAsType(source, R.id.tvStoreAbout, "field \'tvStoreAbout\'", TextView.class);
      target.edtRequestDetail = Utils.findRequiredViewAsType(source, R.id.edtRequestDetail, "field \'edtRequestDetail\'", EditText.class);
      target.tvRequestAccess = Utils.findRequiredViewAsType(source, R.id.tvRequestAccess, "field \'tvRequestAccess\'", TextView.class);
      target.ibStoreFavorite = Utils.findRequiredViewAsType(source, R.id.ibStoreFavorite, "field \'ibStoreFavorite\'", ImageButton.class);
      target.ibStoreInfo = Utils.findRequiredViewAsType(source, R.id.ibStoreInfo, "field \'ibStoreInfo\'", ImageButton.class);
      target.ibStoreShareCatalog = Utils.findRequiredViewAsType(source, R.id.ibStoreShareCatalog, "field \'ibStoreShareCatalog\'", ImageButton.class);
      target.llRequestInfo = Utils.findRequiredViewAsType(source, R.id.llRequestInfo, "field \'llRequestInfo\'", LinearLayout.class);
      // btnCall comes from R.id.iBTNCall, the same id AboutUsActivity.onClick compares against
      // before dialing.
      target.btnCall = Utils.findRequiredViewAsType(source, R.id.iBTNCall, "field \'btnCall\'", ImageButton.class);
      target.llAboutStore = Utils.findRequiredViewAsType(source, R.id.llAboutStore, "field \'llAboutStore\'", CardView.class);
      target.tvStoreKms = Utils.findRequiredViewAsType(source, R.id.tvStoreKms, "field \'tvStoreKms\'", TextView.class);
      // mErrorView is taken from R.id.errorView_branch_info and must be an ErrorView, the widget
      // the activity configures in showError.
      target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView_branch_info, "field \'mErrorView\'", ErrorView.class);
      target.clDetailLayout = Utils.findRequiredViewAsType(source, R.id.clDetailLayout, "field \'clDetailLayout\'", CoordinatorLayout.class);
      // mIvBranding maps to R.id.ivBrand, another field whose name does not match its id.
      target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field \'mIvBranding\'", ImageView.class);
      target.llStoreClosed = Utils.findRequiredViewAsType(source, R.id.llStoreClosed, "field \'llStoreClosed\'", LinearLayout.class);
      target.tvStoreClosed = Utils.findRequiredViewAsType(source, R.id.tvStoreClosed, "field \'tvStoreClosed\'", TextView.class);
      target.llCloseOrNot = Utils.findRequiredViewAsType(source, R.id.llCloseOrNot, "field \'llCloseOrNot\'", LinearLayout.class);
      target.abiTxtCloseOrNot = Utils.findRequiredViewAsType(source, R.id.abiTxtCloseOrNot, "field \'abiTxtCloseOrNot\'", TextView.class);
      target.nswBranchInfo = Utils.findRequiredViewAsType(source, R.id.nswBranchInfo, "field \'nswBranchInfo\'", NestedScrollView.class);
      target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field \'appBar\'", AppBarLayout.class);
      target.abiAddress = Utils.findRequiredViewAsType(source, R.id.abiAddress, "field \'abiAddress\'", TextView.class);
      target.abiPhone = Utils.findRequiredViewAsType(source, R.id.abiPhone, "field \'abiPhone\'", TextView.class);
      target.abiEmail = Utils.findRequiredViewAsType(source, R.id.abiEmail, "field \'abiEmail\'", TextView.class);
      target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field \'llAddress\'", LinearLayout.class);
      target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.llBranchAddress, "field \'llBranchAddress\'", LinearLayout.class);
      target.llDistance = Utils.findRequiredViewAsType(source, R.id.llDistance, "field \'llDistance\'", LinearLayout.class);
      target.branchInfoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.branchInfoDetailsLayout, "field \'branchInfoDetailsLayout\'", RelativeLayout.class);
      target.abiAddressHeader = Utils.findRequiredViewAsType(source, R.id.abiAddressHeader, "field \'abiAddressHeader\'", TextView.class);
      target.abiPhoneHeader = Utils.findRequiredViewAsType(source, R.id.abiPhoneHeader, "field \'abiPhoneHeader\'", TextView.class);
      target.abiEmailHeader = Utils.findRequiredViewAsType(source, R.id.abiEmailHeader, "field \'abiEmailHeader\'", TextView.class);
      target.flBranchInfoHeader = Utils.findRequiredViewAsType(source, R.id.flBranchInfoHeader, "field \'flBranchInfoHeader\'", FrameLayout.class);
      target.abiFromTime = Utils.findRequiredViewAsType(source, R.id.abiFromTime, "field \'abiFromTime\'", TextView.class);
      target.abiToTime = Utils.findRequiredViewAsType(source, R.id.abiToTime, "field \'abiToTime\'", TextView.class);
      // spinner maps to R.id.abiSpBranches; the holder installs the branch adapter on it right
      // after binding.
      target.spinner = Utils.findRequiredViewAsType(source, R.id.abiSpBranches, "field \'spinner\'", Spinner.class);
      target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field \'llEmail\'", LinearLayout.class);
      target.llTiming = Utils.findRequiredViewAsType(source, R.id.llTiming, "field \'llTiming\'", LinearLayout.class);
      target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field \'llPhone\'", LinearLayout.class);
      target.llTermandCondition = Utils.findRequiredViewAsType(source, R.id.llTermandCondition, "field \'llTermandCondition\'", CardView.class);
      // Both links are CardViews; the holder makes the activity their click listener, and onClick
      // opens the terms or privacy page from them.
      target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field \'llPrivacyPolicy\'", CardView.class);
   }

   @Override
   public void unbind() {
      // Only clears the reference held here; the view fields already assigned on the holder keep
      // pointing at their views. Calling it a second time just stores null again.
      target = null;
   }
}
