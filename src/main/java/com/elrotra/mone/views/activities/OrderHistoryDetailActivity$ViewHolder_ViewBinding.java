/*
 * Finds each view of the order-detail layout by id under a source view and stores it in the
 * matching field of an OrderHistoryDetailActivity.ViewHolder, then sets those same fields back to
 * null in unbind. The constructor binds everything in one pass, and the only state kept is the
 * target reference. That reference also works as a "still bound" flag: unbind nulls it, so a
 * second unbind throws IllegalStateException instead of clearing the fields twice.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * T is bounded by ViewHolder, so the same binding also serves any subclass of the holder. The
 * holder's own fields get their values here, not in the holder.
 */
public class OrderHistoryDetailActivity$ViewHolder_ViewBinding<T extends OrderHistoryDetailActivity.ViewHolder> implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs. A null value here means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * source is the root of the view tree that is searched. Every id in the list below has to exist
   * somewhere under it with the stated class, or construction stops at the first one that doesn't.
   */
  public OrderHistoryDetailActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another class. The
    // "field '...'" string only names the field in that exception's message, so keep it in step
    // with the field name when renaming.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.odTxtBranchName = Utils.findRequiredViewAsType(source, R.id.odTxtBranchName, "field 'odTxtBranchName'", TextView.class);
    target.odTxtBranchArea = Utils.findRequiredViewAsType(source, R.id.odTxtBranchArea, "field 'odTxtBranchArea'", TextView.class);
    target.odTxtOrderRefNo = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRefNo, "field 'odTxtOrderRefNo'", TextView.class);
    target.odTxtOrderDate = Utils.findRequiredViewAsType(source, R.id.odTxtOrderDate, "field 'odTxtOrderDate'", TextView.class);
    target.odTxtEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.odTxtEstimatedDelivery, "field 'odTxtEstimatedDelivery'", TextView.class);
    target.odTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.odTxtOrderStatus, "field 'odTxtOrderStatus'", TextView.class);
    target.odTxtDiscount = Utils.findRequiredViewAsType(source, R.id.odTxtDiscount, "field 'odTxtDiscount'", TextView.class);
    target.odTxtPayment = Utils.findRequiredViewAsType(source, R.id.odTxtPayment, "field 'odTxtPayment'", TextView.class);
    target.odTxtPaymentStatus = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentStatus, "field 'odTxtPaymentStatus'", TextView.class);
    target.odTxtPaymentType = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentType, "field 'odTxtPaymentType'", TextView.class);
    target.odTxtCancelOrder = Utils.findRequiredViewAsType(source, R.id.odTxtCancelOrder, "field 'odTxtCancelOrder'", TextView.class);
    target.odTxtRepeatOrder = Utils.findRequiredViewAsType(source, R.id.odTxtRepeatOrder, "field 'odTxtRepeatOrder'", TextView.class);
    target.odTxtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.odTxtAcceptOrder, "field 'odTxtAcceptOrder'", TextView.class);
    target.odTxtOrerAddress = Utils.findRequiredViewAsType(source, R.id.odTxtOrerAddress, "field 'odTxtOrerAddress'", TextView.class);
    // Bound as a plain RecyclerView. The holder's constructor adds the decoration, animator and
    // layout manager only after this binding has run, because the field is null before then.
    target.odRvProdctItems = Utils.findRequiredViewAsType(source, R.id.odRvProdctItems, "field 'odRvProdctItems'", RecyclerView.class);
    target.odTxtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.odTxtTotalQuantity, "field 'odTxtTotalQuantity'", TextView.class);
    target.odTxtReturnOrder = Utils.findRequiredViewAsType(source, R.id.odTxtReturnOrder, "field 'odTxtReturnOrder'", TextView.class);
    // The field name and the layout id differ here (mSvDetail against sv_detail). Renaming either
    // side means editing this line, since nothing checks that the two agree.
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'mSvDetail'", ScrollView.class);
    // The layout element must be this custom ErrorView class itself or a subclass. A plain View
    // with the same id fails the type check.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mErrorView, "field 'mErrorView'", ErrorView.class);
    // llOrderOptions is bound to ll_order_option, and llCancelReason below to ll_cancel_reason. In
    // both cases the snake-case layout id has no direct match in the field name.
    target.llOrderOptions = Utils.findRequiredViewAsType(source, R.id.ll_order_option, "field 'llOrderOptions'", LinearLayout.class);
    target.rlInquiry_amount = Utils.findRequiredViewAsType(source, R.id.rlInquiry_amount, "field 'rlInquiry_amount'", RelativeLayout.class);
    target.llDiscountedPayment = Utils.findRequiredViewAsType(source, R.id.llDiscountedPayment, "field 'llDiscountedPayment'", LinearLayout.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.iodOrderAmount = Utils.findRequiredViewAsType(source, R.id.iodOrderAmount, "field 'iodOrderAmount'", TextView.class);
    target.iodInquiryAmount = Utils.findRequiredViewAsType(source, R.id.iodInquiryAmount, "field 'iodInquiryAmount'", TextView.class);
    target.iodOrderAmountLabel = Utils.findRequiredViewAsType(source, R.id.iodOrderAmountLabel, "field 'iodOrderAmountLabel'", TextView.class);
    target.iodInquiryAmountLabel = Utils.findRequiredViewAsType(source, R.id.iodInquiryAmountLabel, "field 'iodInquiryAmountLabel'", TextView.class);
    target.odTxtTermsCondition = Utils.findRequiredViewAsType(source, R.id.odTxtTermsCondition, "field 'odTxtTermsCondition'", TextView.class);
    target.iodCall = Utils.findRequiredViewAsType(source, R.id.iodCall, "field 'iodCall'", ImageView.class);
    target.odTxtDiscountLabel = Utils.findRequiredViewAsType(source, R.id.odTxtDiscountLabel, "field 'odTxtDiscountLabel'", TextView.class);
    target.odIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.odIvOrderStatus, "field 'odIvOrderStatus'", ImageView.class);
    target.iodDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.iodDeliveryCharges, "field 'iodDeliveryCharges'", TextView.class);
    target.llDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.llDeliveryCharges, "field 'llDeliveryCharges'", LinearLayout.class);
    target.odTxtOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.odTxtOrderCancelReason, "field 'odTxtOrderCancelReason'", TextView.class);
    target.odIvRating = Utils.findRequiredViewAsType(source, R.id.odIvRating, "field 'odIvRating'", ImageView.class);
    target.odTxtOrderRating = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRating, "field 'odTxtOrderRating'", TextView.class);
    target.iodPickupMap = Utils.findRequiredViewAsType(source, R.id.iodPickupMap, "field 'iodPickupMap'", ImageView.class);
    target.iodDeliveyAddressLabel = Utils.findRequiredViewAsType(source, R.id.iodDeliveyAddressLabel, "field 'iodDeliveyAddressLabel'", TextView.class);
    target.odTxtOrderRatingHeader = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRatingHeader, "field 'odTxtOrderRatingHeader'", TextView.class);
    target.iodllDeliveyAddress = Utils.findRequiredViewAsType(source, R.id.iodllDeliveyAddress, "field 'iodllDeliveyAddress'", LinearLayout.class);
    target.odTxtBankDetails = Utils.findRequiredViewAsType(source, R.id.odTxtBankDetails, "field 'odTxtBankDetails'", TextView.class);
    target.iodDeliveryTime = Utils.findRequiredViewAsType(source, R.id.iodDeliveryTime, "field 'iodDeliveryTime'", TextView.class);
    target.odTxtPaymentCharges = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentCharges, "field 'odTxtPaymentCharges'", TextView.class);
    target.odTxtTotalTax = Utils.findRequiredViewAsType(source, R.id.odTxtTotalTax, "field 'odTxtTotalTax'", TextView.class);
    target.rlDeliveryChargeBloack = Utils.findRequiredViewAsType(source, R.id.rlDeliveryChargeBloack, "field 'rlDeliveryChargeBloack'", RelativeLayout.class);
    target.rlPaymentChargeBlock = Utils.findRequiredViewAsType(source, R.id.rlPaymentChargeBlock, "field 'rlPaymentChargeBlock'", RelativeLayout.class);
    target.rlEstimatedTaxBlock = Utils.findRequiredViewAsType(source, R.id.rlEstimatedTaxBlock, "field 'rlEstimatedTaxBlock'", RelativeLayout.class);
    // If any earlier lookup threw, the fields assigned before it stay set on the target, and
    // this.target is already stored.
    target.rlTotalBlock = Utils.findRequiredViewAsType(source, R.id.rlTotalBlock, "field 'rlTotalBlock'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and all the clearing act on the same
    // reference.
    T target = this.target;
    // Guards against a second unbind. After the first one this.target is null, so a repeated call
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the holder stop referring to the view tree once unbound. The
    // list must match the constructor's list, or views added later stay referenced.
    target.toolbar = null;
    target.odTxtBranchName = null;
    target.odTxtBranchArea = null;
    target.odTxtOrderRefNo = null;
    target.odTxtOrderDate = null;
    target.odTxtEstimatedDelivery = null;
    target.odTxtOrderStatus = null;
    target.odTxtDiscount = null;
    target.odTxtPayment = null;
    target.odTxtPaymentStatus = null;
    target.odTxtPaymentType = null;
    target.odTxtCancelOrder = null;
    target.odTxtRepeatOrder = null;
    target.odTxtAcceptOrder = null;
    target.odTxtOrerAddress = null;
    target.odRvProdctItems = null;
    target.odTxtTotalQuantity = null;
    target.odTxtReturnOrder = null;
    target.mSvDetail = null;
    target.mErrorView = null;
    target.llOrderOptions = null;
    target.rlInquiry_amount = null;
    target.llDiscountedPayment = null;
    target.llPaymentType = null;
    target.llCancelReason = null;
    target.iodOrderAmount = null;
    target.iodInquiryAmount = null;
    target.iodOrderAmountLabel = null;
    target.iodInquiryAmountLabel = null;
    target.odTxtTermsCondition = null;
    target.iodCall = null;
    target.odTxtDiscountLabel = null;
    target.odIvOrderStatus = null;
    target.iodDeliveryCharges = null;
    target.llDeliveryCharges = null;
    target.odTxtOrderCancelReason = null;
    target.odIvRating = null;
    target.odTxtOrderRating = null;
    target.iodPickupMap = null;
    target.iodDeliveyAddressLabel = null;
    target.odTxtOrderRatingHeader = null;
    target.iodllDeliveyAddress = null;
    target.odTxtBankDetails = null;
    target.iodDeliveryTime = null;
    target.odTxtPaymentCharges = null;
    target.odTxtTotalTax = null;
    target.rlDeliveryChargeBloack = null;
    target.rlPaymentChargeBlock = null;
    target.rlEstimatedTaxBlock = null;
    target.rlTotalBlock = null;

    // Cleared last, after the fields, so the guard above only trips once the clearing has fully
    // run.
    this.target = null;
  }
}
