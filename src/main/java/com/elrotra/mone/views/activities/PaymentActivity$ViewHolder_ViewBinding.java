/*
 * Copies view references out of an inflated layout into the fields of a
 * PaymentActivity.ViewHolder, and clears them again later. The constructor looks up each of the
 * thirty-one bound ids in the source view and casts it to the declared field type, so every one of
 * those views must exist in the layout with a matching class. unbind then nulls the same fields
 * and drops the target, and it may run only once per binding.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$ViewHolder_ViewBinding<T extends PaymentActivity.ViewHolder> implements Unbinder {
  /**
   * Held so that unbind can reach the fields the constructor set; it becomes null after unbind,
   * which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing view,
   * or one of another class, fails here with an IllegalStateException that names the quoted field,
   * so the layout and the ViewHolder field types must change together.
   */
  public PaymentActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_payment, "field 'grid'", GridView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.apIbtnOrder = Utils.findRequiredViewAsType(source, R.id.apIbtnOrder, "field 'apIbtnOrder'", ImageButton.class);
    target.mRLDiscountDetails = Utils.findRequiredViewAsType(source, R.id.acoRLDiscountDetails, "field 'mRLDiscountDetails'", RelativeLayout.class);
    target.mTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'mTVTotalAmount'", CustomTextView.class);
    // The declared class must match the view in the layout: this field is bound as CustomTextView,
    // so the layout element with this id has to be that widget or a subclass of it.
    target.mIBEditDelivery = Utils.findRequiredViewAsType(source, R.id.acoIBEditDelivery, "field 'mIBEditDelivery'", CustomTextView.class);
    target.mTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'mTVDeliveryAddress'", CustomTextView.class);
    target.mTVPayableAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPayableAmount, "field 'mTVPayableAmount'", CustomTextView.class);
    target.mTVDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAmount, "field 'mTVDeliveryAmount'", CustomTextView.class);
    target.mTVDiscountAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDiscountAmount, "field 'mTVDiscountAmount'", CustomTextView.class);
    target.mEDTPromoCode = Utils.findRequiredViewAsType(source, R.id.acoEDTPromoCode, "field 'mEDTPromoCode'", EditText.class);
    target.mTVPromoApply = Utils.findRequiredViewAsType(source, R.id.acoTVApplyPromo, "field 'mTVPromoApply'", CustomTextView.class);
    target.mIVPromoInfo = Utils.findRequiredViewAsType(source, R.id.acoIVPromoInfo, "field 'mIVPromoInfo'", ImageView.class);
    target.mRLPromoApply = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApply, "field 'mRLPromoApply'", RelativeLayout.class);
    target.mRLPromoApplied = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApplied, "field 'mRLPromoApplied'", RelativeLayout.class);
    target.mIVPromoCancel = Utils.findRequiredViewAsType(source, R.id.acoIVCancelPromo, "field 'mIVPromoCancel'", ImageView.class);
    target.acoRLDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.acoRLDeliveryCharges, "field 'acoRLDeliveryCharges'", RelativeLayout.class);
    target.acoTVDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslotEdit, "field 'acoTVDeliveryslotEdit'", ImageButton.class);
    target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", TextView.class);
    target.rlDeliverySlot = Utils.findRequiredViewAsType(source, R.id.rlDeliverySlot, "field 'rlDeliverySlot'", RelativeLayout.class);
    target.acoTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPaymentAmount, "field 'acoTVPaymentAmount'", TextView.class);
    target.acoRLPaymentCharges = Utils.findRequiredViewAsType(source, R.id.acoRLPaymentCharges, "field 'acoRLPaymentCharges'", RelativeLayout.class);
    target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.llConfirmOrder, "field 'llConfirmOrder'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
    target.acoRLTotalTax = Utils.findRequiredViewAsType(source, R.id.acoRLTotalTax, "field 'acoRLTotalTax'", RelativeLayout.class);
    target.acoTVTotalTax = Utils.findRequiredViewAsType(source, R.id.acoTVTotalTax, "field 'acoTVTotalTax'", TextView.class);
    target.acoFLDelivery = Utils.findRequiredViewAsType(source, R.id.acoFLDelivery, "field 'acoFLDelivery'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound; a repeat call fails at once instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grid = null;
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.txtAmount = null;
    target.apIbtnOrder = null;
    target.mRLDiscountDetails = null;
    target.mTVTotalAmount = null;
    target.mIBEditDelivery = null;
    target.mTVDeliveryAddress = null;
    target.mTVPayableAmount = null;
    target.mTVDeliveryAmount = null;
    target.mTVDiscountAmount = null;
    target.mEDTPromoCode = null;
    target.mTVPromoApply = null;
    target.mIVPromoInfo = null;
    target.mRLPromoApply = null;
    target.mRLPromoApplied = null;
    target.mIVPromoCancel = null;
    target.acoRLDeliveryCharges = null;
    target.acoTVDeliveryslotEdit = null;
    target.acoTVDeliveryslot = null;
    target.rlDeliverySlot = null;
    target.acoTVPaymentAmount = null;
    target.acoRLPaymentCharges = null;
    target.llConfirmOrder = null;
    target.llContent = null;
    target.confirmOrderProgress = null;
    target.acoRLTotalTax = null;
    target.acoTVTotalTax = null;
    target.acoFLDelivery = null;

    // Dropping the target is what makes the check above trip on a repeat call.
    this.target = null;
  }
}
