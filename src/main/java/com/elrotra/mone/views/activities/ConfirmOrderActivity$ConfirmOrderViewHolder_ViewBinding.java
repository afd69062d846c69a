/*
 * Looks up each view the confirm-order holder needs inside one layout and stores it in the
 * matching holder field, then clears them all again on request. The constructor does the whole
 * lookup at once, and unbind undoes it. The binding keeps its target only between these two calls,
 * so unbind may run only once per instance. A lookup throws instead of leaving a field null, so
 * once the constructor returns, every listed holder field is set.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

/**
 * Works for any holder subtype T. The fields it writes have no access modifier in
 * ConfirmOrderViewHolder, so they are package-private, and this class must stay in the same
 * package to reach them.
 */
public class ConfirmOrderActivity$ConfirmOrderViewHolder_ViewBinding<T extends ConfirmOrderActivity.ConfirmOrderViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * source is the view the ids are searched under. ConfirmOrderViewHolder passes the activity's
   * acoMainLayout through ButterKnife.bind. Each description string names the field, so a missing
   * id or a view of the wrong class fails with a message naming that field. The first failure ends
   * the constructor and leaves the later fields unset.
   */
  public ConfirmOrderActivity$ConfirmOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRLDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.acoRLDeliveryCharges, "field 'mRLDeliveryCharges'", RelativeLayout.class);
    target.mRLDiscountDetails = Utils.findRequiredViewAsType(source, R.id.acoRLDiscountDetails, "field 'mRLDiscountDetails'", RelativeLayout.class);
    // The toolbar and coordinatorLayout ids have no aco prefix, but they are still searched only
    // within source, so they must be inside the layout that was passed in.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.mTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'mTVTotalAmount'", CustomTextView.class);
    target.mTVPayableAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPayableAmount, "field 'mTVPayableAmount'", CustomTextView.class);
    target.mTVDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAmount, "field 'mTVDeliveryAmount'", CustomTextView.class);
    target.mTVDiscountAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDiscountAmount, "field 'mTVDiscountAmount'", CustomTextView.class);
    target.mEDTPromoCode = Utils.findRequiredViewAsType(source, R.id.acoEDTPromoCode, "field 'mEDTPromoCode'", EditText.class);
    target.mTVPromoApply = Utils.findRequiredViewAsType(source, R.id.acoTVApplyPromo, "field 'mTVPromoApply'", CustomTextView.class);
    target.mIVPromoInfo = Utils.findRequiredViewAsType(source, R.id.acoIVPromoInfo, "field 'mIVPromoInfo'", ImageView.class);
    target.mEDTCustomerNote = Utils.findRequiredViewAsType(source, R.id.acoEDTCustomerNote, "field 'mEDTCustomerNote'", EditText.class);
    target.mIBProceed = Utils.findRequiredViewAsType(source, R.id.acoIBProceed, "field 'mIBProceed'", ImageButton.class);
    target.mFLDelivery = Utils.findRequiredViewAsType(source, R.id.acoFLDelivery, "field 'mFLDelivery'", FrameLayout.class);
    // Fetched without a type check because the holder declares mFLDeliveryTransparent and
    // mFLPickupTransparent as plain View, so any view class under these ids will do.
    target.mFLDeliveryTransparent = Utils.findRequiredView(source, R.id.acoFLDeliveryTransparent, "field 'mFLDeliveryTransparent'");
    target.mFLPickup = Utils.findRequiredViewAsType(source, R.id.acoFLPickup, "field 'mFLPickup'", FrameLayout.class);
    target.mFLPickupTransparent = Utils.findRequiredView(source, R.id.acoFLPickupTransparent, "field 'mFLPickupTransparent'");
    // mIBEditDelivery and mIBShowRoute are checked as TextView to match their holder declarations,
    // so the views under these ids must be TextViews or subclasses of it.
    target.mIBEditDelivery = Utils.findRequiredViewAsType(source, R.id.acoIBEditDelivery, "field 'mIBEditDelivery'", TextView.class);
    target.mIBShowRoute = Utils.findRequiredViewAsType(source, R.id.acoIBShowRoute, "field 'mIBShowRoute'", TextView.class);
    target.mTVOR = Utils.findRequiredViewAsType(source, R.id.acoTVOR, "field 'mTVOR'", CustomTextView.class);
    target.mTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'mTVDeliveryAddress'", CustomTextView.class);
    target.mTVPickupAddress = Utils.findRequiredViewAsType(source, R.id.acoTVPickupAddress, "field 'mTVPickupAddress'", CustomTextView.class);
    target.mRLPromoApply = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApply, "field 'mRLPromoApply'", RelativeLayout.class);
    target.mRLPromoApplied = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApplied, "field 'mRLPromoApplied'", RelativeLayout.class);
    target.mIVPromoCancel = Utils.findRequiredViewAsType(source, R.id.acoIVCancelPromo, "field 'mIVPromoCancel'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.acoMainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.mTVTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtViewTermsAndConditions, "field 'mTVTermsAndConditions'", TextView.class);
    target.mCBTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.acoCBTermsAndCondition, "field 'mCBTermsAndCondition'", CheckBox.class);
    target.acoTVChangeBranch = Utils.findRequiredViewAsType(source, R.id.acoTVChangeBranch, "field 'acoTVChangeBranch'", TextView.class);
    target.rlChangeBranch = Utils.findRequiredViewAsType(source, R.id.rlChangeBranch, "field 'rlChangeBranch'", RelativeLayout.class);
    target.acoICChangeBranch = Utils.findRequiredViewAsType(source, R.id.acoICChangeBranch, "field 'acoICChangeBranch'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
    target.nestedScrollHolder = Utils.findRequiredViewAsType(source, R.id.nestedScrollHolder, "field 'nestedScrollHolder'", NestedScrollView.class);
    target.aocRLProceed = Utils.findRequiredViewAsType(source, R.id.aocRLProceed, "field 'aocRLProceed'", RelativeLayout.class);
    target.rgOrderType = Utils.findRequiredViewAsType(source, R.id.rgOrderType, "field 'rgOrderType'", RadioGroup.class);
    target.rbDelivery = Utils.findRequiredViewAsType(source, R.id.rbDelivery, "field 'rbDelivery'", RadioButton.class);
    target.rbPickup = Utils.findRequiredViewAsType(source, R.id.rbPickup, "field 'rbPickup'", RadioButton.class);
    target.CarddelSlot = Utils.findRequiredViewAsType(source, R.id.CarddelSlot, "field 'CarddelSlot'", CardView.class);
    target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", CustomTextView.class);
    target.card_view1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'card_view1'", CardView.class);
    target.acoTVChangeDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVChangeDeliveryslotEdit, "field 'acoTVChangeDeliveryslotEdit'", TextView.class);
    target.lblHeaderAddress = Utils.findRequiredViewAsType(source, R.id.lblHeaderAddress, "field 'lblHeaderAddress'", TextView.class);
  }

  /**
   * Drops every view reference the binding wrote, so the holder no longer keeps the view tree
   * reachable through these fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The field is read once into a local, so the check and all the writes use the same reference.
    // A repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared in the same order they were bound. Each assignment is independent, so the order
    // carries no dependency.
    target.mRLDeliveryCharges = null;
    target.mRLDiscountDetails = null;
    target.toolBar = null;
    target.mTVTotalAmount = null;
    target.mTVPayableAmount = null;
    target.mTVDeliveryAmount = null;
    target.mTVDiscountAmount = null;
    target.mEDTPromoCode = null;
    target.mTVPromoApply = null;
    target.mIVPromoInfo = null;
    target.mEDTCustomerNote = null;
    target.mIBProceed = null;
    target.mFLDelivery = null;
    target.mFLDeliveryTransparent = null;
    target.mFLPickup = null;
    target.mFLPickupTransparent = null;
    target.mIBEditDelivery = null;
    target.mIBShowRoute = null;
    target.mTVOR = null;
    target.mTVDeliveryAddress = null;
    target.mTVPickupAddress = null;
    target.mRLPromoApply = null;
    target.mRLPromoApplied = null;
    target.mIVPromoCancel = null;
    target.mainLayout = null;
    target.mTVTermsAndConditions = null;
    target.mCBTermsAndCondition = null;
    target.acoTVChangeBranch = null;
    target.rlChangeBranch = null;
    target.acoICChangeBranch = null;
    target.coordinatorLayout = null;
    target.confirmOrderProgress = null;
    target.nestedScrollHolder = null;
    target.aocRLProceed = null;
    target.rgOrderType = null;
    target.rbDelivery = null;
    target.rbPickup = null;
    target.CarddelSlot = null;
    target.acoTVDeliveryslot = null;
    target.card_view1 = null;
    target.acoTVChangeDeliveryslotEdit = null;
    target.lblHeaderAddress = null;

    // Released last, after all holder fields are cleared, so the binding itself stops referencing
    // the holder and any later unbind fails the check above.
    this.target = null;
  }
}
