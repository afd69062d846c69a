/*
 * Binds the views of the merchant order detail layout to the fields of a MerchantOrderDetailHolder
 * and later releases them. The constructor looks up each view by id in the given source view and
 * stores it in the matching holder field. unbind sets those same fields back to null and then
 * drops the target. ButterKnife.bind in the holder's constructor finds and creates this binder by
 * its class name. The holder's view fields are therefore only usable between that construction and
 * unbind.
 */
package com.elrotra.mone.views.fragments;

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
 * The type parameter lets one binder serve the holder or any subclass of it. target is kept so
 * unbind knows which object to clear.
 */
public class MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding<T extends MerchantOrderDetailsActivity.MerchantOrderDetailHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing from
   * source or the view is not of the expected class. The quoted field name goes into that error
   * message. So the layout must contain every id listed here, and a view removed from the layout
   * fails at binding time rather than later.
   */
  public MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.odTxtCustomerName = Utils.findRequiredViewAsType(source, R.id.odTxtCustomerName, "field 'odTxtCustomerName'", TextView.class);
    target.odTxtCustomerEmail = Utils.findRequiredViewAsType(source, R.id.odTxtCustomerEmail, "field 'odTxtCustomerEmail'", TextView.class);
    target.odTxtOrderRefNo = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRefNo, "field 'odTxtOrderRefNo'", TextView.class);
    target.modAddress = Utils.findRequiredViewAsType(source, R.id.modAddress, "field 'modAddress'", TextView.class);
    target.modTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.modTxtOrderStatus, "field 'modTxtOrderStatus'", TextView.class);
    target.modTxtOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.modTxtOrderCancelReason, "field 'modTxtOrderCancelReason'", TextView.class);
    target.modRvProdctItems = Utils.findRequiredViewAsType(source, R.id.modRvProdctItems, "field 'modRvProdctItems'", RecyclerView.class);
    target.modtvDiscountHeader = Utils.findRequiredViewAsType(source, R.id.modtvDiscountHeader, "field 'modtvDiscountHeader'", TextView.class);
    target.modtvDiscount = Utils.findRequiredViewAsType(source, R.id.modtvDiscount, "field 'modtvDiscount'", TextView.class);
    target.modtvPaymentStatusHeader = Utils.findRequiredViewAsType(source, R.id.modtvPaymentStatusHeader, "field 'modtvPaymentStatusHeader'", TextView.class);
    target.modtvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.modtvPaymentStatus, "field 'modtvPaymentStatus'", TextView.class);
    target.modtvPayment = Utils.findRequiredViewAsType(source, R.id.modtvPayment, "field 'modtvPayment'", TextView.class);
    target.modTxtPaymentType = Utils.findRequiredViewAsType(source, R.id.modTxtPaymentType, "field 'modTxtPaymentType'", TextView.class);
    target.modtvCustomerNote = Utils.findRequiredViewAsType(source, R.id.modtvCustomerNote, "field 'modtvCustomerNote'", TextView.class);
    target.mll_order_option = Utils.findRequiredViewAsType(source, R.id.mll_order_option, "field 'mll_order_option'", LinearLayout.class);
    target.modTxtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.modTxtAcceptOrder, "field 'modTxtAcceptOrder'", TextView.class);
    target.modTxtDeliveredOrder = Utils.findRequiredViewAsType(source, R.id.modTxtDeliveredOrder, "field 'modTxtDeliveredOrder'", TextView.class);
    target.modTxtCancelOrder = Utils.findRequiredViewAsType(source, R.id.modTxtCancelOrder, "field 'modTxtCancelOrder'", TextView.class);
    target.modErrorView = Utils.findRequiredViewAsType(source, R.id.modErrorView, "field 'modErrorView'", ErrorView.class);
    target.merchantOrderDetailView = Utils.findRequiredViewAsType(source, R.id.merchantOrderDetailView, "field 'merchantOrderDetailView'", RelativeLayout.class);
    target.modOrderDetail = Utils.findRequiredViewAsType(source, R.id.modOrderDetail, "field 'modOrderDetail'", ScrollView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.modllCustomerNote = Utils.findRequiredViewAsType(source, R.id.modllCustomerNote, "field 'modllCustomerNote'", LinearLayout.class);
    target.modShippingCharge = Utils.findRequiredViewAsType(source, R.id.modShippingCharge, "field 'modShippingCharge'", TextView.class);
    target.llShippingCharges = Utils.findRequiredViewAsType(source, R.id.llShippingCharges, "field 'llShippingCharges'", RelativeLayout.class);
    target.odTxtDate = Utils.findRequiredViewAsType(source, R.id.odTxtDate, "field 'odTxtDate'", TextView.class);
    target.iodPickupMap = Utils.findRequiredViewAsType(source, R.id.iodPickupMap, "field 'iodPickupMap'", ImageView.class);
    target.modDeliveyAddressLabel = Utils.findRequiredViewAsType(source, R.id.modDeliveyAddressLabel, "field 'modDeliveyAddressLabel'", TextView.class);
    target.odTxtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.odTxtTotalQuantity, "field 'odTxtTotalQuantity'", TextView.class);
    target.modllDeliveyAddress = Utils.findRequiredViewAsType(source, R.id.modllDeliveyAddress, "field 'modllDeliveyAddress'", LinearLayout.class);
    // These three rating fields are bound to ids starting with imod, not to ids matching their
    // field names, so renaming those layout ids also means changing them here.
    target.odTxtOrderRatingHeader = Utils.findRequiredViewAsType(source, R.id.imodOrderRatingHeader, "field 'odTxtOrderRatingHeader'", TextView.class);
    target.odTxtOrderRating = Utils.findRequiredViewAsType(source, R.id.imodTxtOrderRating, "field 'odTxtOrderRating'", TextView.class);
    target.odIvRating = Utils.findRequiredViewAsType(source, R.id.imodIvRating, "field 'odIvRating'", ImageView.class);
    target.rlRating = Utils.findRequiredViewAsType(source, R.id.rlRating, "field 'rlRating'", RelativeLayout.class);
    target.modDeliveryTime = Utils.findRequiredViewAsType(source, R.id.modDeliveryTime, "field 'modDeliveryTime'", TextView.class);
    target.modTxtTotalTax = Utils.findRequiredViewAsType(source, R.id.modTxtTotalTax, "field 'modTxtTotalTax'", TextView.class);
    target.modPaymentCharge = Utils.findRequiredViewAsType(source, R.id.modPaymentCharge, "field 'modPaymentCharge'", TextView.class);
    target.rlPaymentCharges = Utils.findRequiredViewAsType(source, R.id.rlPaymentCharges, "field 'rlPaymentCharges'", RelativeLayout.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.llOrderDate, "field 'llOrderDate'", LinearLayout.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.llDeliveryTime, "field 'llDeliveryTime'", LinearLayout.class);
    target.rlTotalTax = Utils.findRequiredViewAsType(source, R.id.rlTotalTax, "field 'rlTotalTax'", RelativeLayout.class);
  }

  /**
   * Clears every field set in the constructor so the holder no longer references the views; it can
   * succeed only once per binder.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.odTxtCustomerName = null;
    target.odTxtCustomerEmail = null;
    target.odTxtOrderRefNo = null;
    target.modAddress = null;
    target.modTxtOrderStatus = null;
    target.modTxtOrderCancelReason = null;
    target.modRvProdctItems = null;
    target.modtvDiscountHeader = null;
    target.modtvDiscount = null;
    target.modtvPaymentStatusHeader = null;
    target.modtvPaymentStatus = null;
    target.modtvPayment = null;
    target.modTxtPaymentType = null;
    target.modtvCustomerNote = null;
    target.mll_order_option = null;
    target.modTxtAcceptOrder = null;
    target.modTxtDeliveredOrder = null;
    target.modTxtCancelOrder = null;
    target.modErrorView = null;
    target.merchantOrderDetailView = null;
    target.modOrderDetail = null;
    target.llPaymentType = null;
    target.modllCustomerNote = null;
    target.modShippingCharge = null;
    target.llShippingCharges = null;
    target.odTxtDate = null;
    target.iodPickupMap = null;
    target.modDeliveyAddressLabel = null;
    target.odTxtTotalQuantity = null;
    target.modllDeliveyAddress = null;
    target.odTxtOrderRatingHeader = null;
    target.odTxtOrderRating = null;
    target.odIvRating = null;
    target.rlRating = null;
    target.modDeliveryTime = null;
    target.modTxtTotalTax = null;
    target.modPaymentCharge = null;
    target.rlPaymentCharges = null;
    target.llOrderDate = null;
    target.llDeliveryTime = null;
    target.rlTotalTax = null;

    // Dropping the reference last is what makes the null check above fail on any later call.
    this.target = null;
  }
}
