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
import butterknife.a.c;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * ButterKnife.bind(holder, activity) finds this class by the holder's class name with the
 * "_ViewBinding" suffix. Every view field in the holder except adapter needs a line here, or it
 * stays null.
 */
public class MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding<T extends MerchantOrderDetailsActivity.MerchantOrderDetailHolder> implements Unbinder {
  protected T target;

  public MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the target field, so it has to change whenever the field is renamed.
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.odTxtCustomerName = c.c(source, R.id.odTxtCustomerName, "field 'odTxtCustomerName'", TextView.class);
    target.odTxtCustomerEmail = c.c(source, R.id.odTxtCustomerEmail, "field 'odTxtCustomerEmail'", TextView.class);
    target.odTxtOrderRefNo = c.c(source, R.id.odTxtOrderRefNo, "field 'odTxtOrderRefNo'", TextView.class);
    target.modAddress = c.c(source, R.id.modAddress, "field 'modAddress'", TextView.class);
    target.modTxtOrderStatus = c.c(source, R.id.modTxtOrderStatus, "field 'modTxtOrderStatus'", TextView.class);
    target.modTxtOrderCancelReason = c.c(source, R.id.modTxtOrderCancelReason, "field 'modTxtOrderCancelReason'", TextView.class);
    target.modRvProdctItems = c.c(source, R.id.modRvProdctItems, "field 'modRvProdctItems'", RecyclerView.class);
    target.modtvDiscountHeader = c.c(source, R.id.modtvDiscountHeader, "field 'modtvDiscountHeader'", TextView.class);
    target.modtvDiscount = c.c(source, R.id.modtvDiscount, "field 'modtvDiscount'", TextView.class);
    target.modtvPaymentStatusHeader = c.c(source, R.id.modtvPaymentStatusHeader, "field 'modtvPaymentStatusHeader'", TextView.class);
    target.modtvPaymentStatus = c.c(source, R.id.modtvPaymentStatus, "field 'modtvPaymentStatus'", TextView.class);
    target.modtvPayment = c.c(source, R.id.modtvPayment, "field 'modtvPayment'", TextView.class);
    target.modTxtPaymentType = c.c(source, R.id.modTxtPaymentType, "field 'modTxtPaymentType'", TextView.class);
    target.modtvCustomerNote = c.c(source, R.id.modtvCustomerNote, "field 'modtvCustomerNote'", TextView.class);
    target.mll_order_option = c.c(source, R.id.mll_order_option, "field 'mll_order_option'", LinearLayout.class);
    target.modTxtAcceptOrder = c.c(source, R.id.modTxtAcceptOrder, "field 'modTxtAcceptOrder'", TextView.class);
    target.modTxtDeliveredOrder = c.c(source, R.id.modTxtDeliveredOrder, "field 'modTxtDeliveredOrder'", TextView.class);
    target.modTxtCancelOrder = c.c(source, R.id.modTxtCancelOrder, "field 'modTxtCancelOrder'", TextView.class);
    target.modErrorView = c.c(source, R.id.modErrorView, "field 'modErrorView'", ErrorView.class);
    target.merchantOrderDetailView = c.c(source, R.id.merchantOrderDetailView, "field 'merchantOrderDetailView'", RelativeLayout.class);
    target.modOrderDetail = c.c(source, R.id.modOrderDetail, "field 'modOrderDetail'", ScrollView.class);
    target.llPaymentType = c.c(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.modllCustomerNote = c.c(source, R.id.modllCustomerNote, "field 'modllCustomerNote'", LinearLayout.class);
    target.modShippingCharge = c.c(source, R.id.modShippingCharge, "field 'modShippingCharge'", TextView.class);
    target.llShippingCharges = c.c(source, R.id.llShippingCharges, "field 'llShippingCharges'", RelativeLayout.class);
    target.odTxtDate = c.c(source, R.id.odTxtDate, "field 'odTxtDate'", TextView.class);
    target.iodPickupMap = c.c(source, R.id.iodPickupMap, "field 'iodPickupMap'", ImageView.class);
    target.modDeliveyAddressLabel = c.c(source, R.id.modDeliveyAddressLabel, "field 'modDeliveyAddressLabel'", TextView.class);
    target.odTxtTotalQuantity = c.c(source, R.id.odTxtTotalQuantity, "field 'odTxtTotalQuantity'", TextView.class);
    target.modllDeliveyAddress = c.c(source, R.id.modllDeliveyAddress, "field 'modllDeliveyAddress'", LinearLayout.class);
    // These three rating fields bind to ids with an "imod" prefix, so the field names and id names
    // differ. Renaming either side means updating this pair together.
    target.odTxtOrderRatingHeader = c.c(source, R.id.imodOrderRatingHeader, "field 'odTxtOrderRatingHeader'", TextView.class);
    target.odTxtOrderRating = c.c(source, R.id.imodTxtOrderRating, "field 'odTxtOrderRating'", TextView.class);
    target.odIvRating = c.c(source, R.id.imodIvRating, "field 'odIvRating'", ImageView.class);
    target.rlRating = c.c(source, R.id.rlRating, "field 'rlRating'", RelativeLayout.class);
    target.modDeliveryTime = c.c(source, R.id.modDeliveryTime, "field 'modDeliveryTime'", TextView.class);
    target.modTxtTotalTax = c.c(source, R.id.modTxtTotalTax, "field 'modTxtTotalTax'", TextView.class);
    target.modPaymentCharge = c.c(source, R.id.modPaymentCharge, "field 'modPaymentCharge'", TextView.class);
    target.rlPaymentCharges = c.c(source, R.id.rlPaymentCharges, "field 'rlPaymentCharges'", RelativeLayout.class);
    target.llOrderDate = c.c(source, R.id.llOrderDate, "field 'llOrderDate'", LinearLayout.class);
    target.llDeliveryTime = c.c(source, R.id.llDeliveryTime, "field 'llDeliveryTime'", LinearLayout.class);
    // Each id must exist in the layout that onCreate sets, and its view must be of the class given
    // here.
    target.rlTotalTax = c.c(source, R.id.rlTotalTax, "field 'rlTotalTax'", RelativeLayout.class);
  }
}
