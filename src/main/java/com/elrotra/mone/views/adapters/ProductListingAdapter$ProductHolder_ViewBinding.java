/*
 * Binds a product row's views onto ProductListingAdapter.ProductHolder for ButterKnife. The
 * constructor resolves twenty-two views by id from the row view and stores each in a
 * package-visible holder field. unbind() then nulls the same fields and finally the target.
 * ButterKnife.bind in the holder's constructor reaches this class by name. The adapter inflates
 * either its list or its grid product layout into this holder, so both layouts must contain every
 * id listed here.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class ProductListingAdapter$ProductHolder_ViewBinding<T extends ProductListingAdapter.ProductHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs and is null afterwards, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  public ProductListingAdapter$ProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view is not of the
    // given class. The quoted field description is used only in that message. Several ids differ
    // from their field names, for example R.id.ivProductImage fills mivProduct and
    // R.id.icplAddToCart fills miTxtAddtoCart.
    target.mtvProductName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
    target.plSKUName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.plSKUName, "field 'plSKUName'", TextView.class);
    target.mtvProductOldAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
    target.mtvProductNewAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
    target.mivProduct = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
    target.mtvDiscountValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
    target.mtvDiscountCurrencySymbol = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
    target.mtvDiscountPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
    target.llDiscountView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
    // The ll prefix does not fix the type: llStoreDetail, llQuantity and llSkuLink are
    // RelativeLayouts. ivProductOutOfStockView is a RelativeLayout as well.
    target.llStoreDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
    target.miTxtAddtoCart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icplAddToCart, "field 'miTxtAddtoCart'", TextView.class);
    target.miTxtBuyNow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icplBuyNow, "field 'miTxtBuyNow'", TextView.class);
    target.llQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", RelativeLayout.class);
    target.llCartView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
    target.icplBtnRemoveQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icplBtnRemoveQuantity, "field 'icplBtnRemoveQuantity'", ImageButton.class);
    target.icplTxtShowQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icplTxtShowQuantity, "field 'icplTxtShowQuantity'", EditText.class);
    target.icplBtnAddQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icplBtnAddQuantity, "field 'icplBtnAddQuantity'", ImageButton.class);
    target.ivProductOutOfStockView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
    target.stockLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
    target.stockHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
    target.card_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.llSkuLink = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llSkuLink, "field 'llSkuLink'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twenty-two fields the constructor set. A field added there needs a matching
    // line here, or the holder keeps a reference to that view after unbinding.
    target.mtvProductName = null;
    target.plSKUName = null;
    target.mtvProductOldAmount = null;
    target.mtvProductNewAmount = null;
    target.mivProduct = null;
    target.mtvDiscountValue = null;
    target.mtvDiscountCurrencySymbol = null;
    target.mtvDiscountPercentage = null;
    target.llDiscountView = null;
    target.llStoreDetail = null;
    target.miTxtAddtoCart = null;
    target.miTxtBuyNow = null;
    target.llQuantity = null;
    target.llCartView = null;
    target.icplBtnRemoveQuantity = null;
    target.icplTxtShowQuantity = null;
    target.icplBtnAddQuantity = null;
    target.ivProductOutOfStockView = null;
    target.stockLabel = null;
    target.stockHeader = null;
    target.card_view = null;
    target.llSkuLink = null;

    this.target = null;
  }
}
