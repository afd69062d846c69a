/*
 * Fills each view field of an SKUListHolder from the inflated row, and clears those fields again
 * as ButterKnife's Unbinder. The constructor looks up fourteen views in the source view by
 * resource id and assigns them straight into the holder's fields, so the row layout must contain
 * every id. unbind() reverses this: it nulls the same fields and then drops its own reference to
 * the holder, so it can run only once.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SKUListAdapter$SKUListHolder_ViewBinding<T extends SKUListAdapter.SKUListHolder> implements Unbinder
{
  /**
   * The holder being filled; it becomes null once unbind() has run, and unbind() checks for that.
   */
  protected T target;

  public SKUListAdapter$SKUListHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each lookup must find a view of the stated class under that id or it fails, with the quoted
    // text naming the field in the error. The field rbOrderCancel is filled from the view whose id
    // is rbFilterOption.
    target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", TextView.class);
    target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
    target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
    target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
    target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
    target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'",
        TextView.class);
    target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
    target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
    // This field holds a RelativeLayout, so the view under this id must be one.
    target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'",
        RelativeLayout.class);
    target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
    target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.llMainStoreView = Utils.findRequiredViewAsType(source, R.id.llMainStoreView, "field 'llMainStoreView'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second call fails here instead of nulling fields on a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbOrderCancel = null;
    target.mtvProductOldAmount = null;
    target.mtvProductNewAmount = null;
    target.mivProduct = null;
    target.mtvDiscountValue = null;
    target.mtvDiscountCurrencySymbol = null;
    target.mtvDiscountPercentage = null;
    target.llDiscountView = null;
    target.llStoreDetail = null;
    target.ivProductOutOfStockView = null;
    target.stockLabel = null;
    target.stockHeader = null;
    target.card_view = null;
    target.llMainStoreView = null;

    // Clearing the reference last is what lets the check above catch repeat calls.
    this.target = null;
  }
}
