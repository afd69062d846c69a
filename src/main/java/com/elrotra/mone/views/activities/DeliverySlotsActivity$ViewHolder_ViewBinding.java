/*
 * Connects the fields of DeliverySlotsActivity.ViewHolder to the views of an inflated layout and
 * later releases them. The constructor looks up each view by resource id under the given root,
 * casts it to the field's type and stores it in the holder. unbind clears the same fields and
 * drops the holder. The calls must come in that order, once each, because a second unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

/**
 * Butter Knife's bind call finds this class by the holder's binary class name plus the
 * _ViewBinding suffix, so renaming either class breaks that lookup at run time.
 */
public class DeliverySlotsActivity$ViewHolder_ViewBinding<T extends DeliverySlotsActivity.ViewHolder> implements Unbinder {
	/**
	 * Holder whose fields get filled; unbind sets it to null, which marks the binding as released.
	 */
	protected T target;

	/**
	 * source is the root searched, here the activity passed to ButterKnife.bind. Every lookup is
	 * required, so the constructor throws if the layout lacks a listed id or holds a view of
	 * another type, and the quoted field name appears in that error.
	 */
	public DeliverySlotsActivity$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each line pairs one holder field with one layout id and its expected class, and the
		// lookups do not depend on each other's order.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
		target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
		target.acoTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'acoTVDeliveryAddress'", CustomTextView.class);
		target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", CardView.class);
		target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
		target.acoTVDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslotEdit, "field 'acoTVDeliveryslotEdit'", TextView.class);
		target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", CustomTextView.class);
		target.rlDeliverySlot = Utils.findRequiredViewAsType(source, R.id.rlDeliverySlot, "field 'rlDeliverySlot'", RelativeLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
		target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", RelativeLayout.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
		target.apCheckoutLabel = Utils.findRequiredViewAsType(source, R.id.apCheckoutLabel, "field 'apCheckoutLabel'", TextView.class);
		target.apIbtnOrder = Utils.findRequiredViewAsType(source, R.id.apIbtnOrder, "field 'apIbtnOrder'", ImageButton.class);
		target.apAolTxtTotal = Utils.findRequiredViewAsType(source, R.id.apAolTxtTotal, "field 'apAolTxtTotal'", TextView.class);
		target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.llConfirmOrder, "field 'llConfirmOrder'", RelativeLayout.class);
		target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
		target.acoTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'acoTVTotalAmount'", TextView.class);
	}

	/**
	 * Drops the holder's references to the bound views so the holder stops pointing at the layout.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		// Reading the field into a local first makes a repeated call fail with this exception
		// rather than with a null dereference below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolbar = null;
		target.appBar = null;
		target.confirmOrderProgress = null;
		target.acoTVDeliveryAddress = null;
		target.cardView1 = null;
		target.collapsingToolbar = null;
		target.acoTVDeliveryslotEdit = null;
		target.acoTVDeliveryslot = null;
		target.rlDeliverySlot = null;
		target.llContent = null;
		target.contentFrame = null;
		target.coordinatorLayout = null;
		target.ivBrand = null;
		target.apCheckoutLabel = null;
		target.apIbtnOrder = null;
		target.apAolTxtTotal = null;
		target.llConfirmOrder = null;
		target.mainCatalogLayout = null;
		target.acoTVTotalAmount = null;

		// Clearing the target last turns any further unbind into the exception above.
		this.target = null;
	}
}
