/*
 * Binds the view holder's widgets to views in a given layout and releases them again. The
 * constructor looks up each widget by resource id under the source view and stores it in the
 * matching field of the target holder. unbind nulls each of those fields and then drops the
 * target, so a binding can be released once. ButterKnife.bind locates this class by the holder's
 * binary class name plus the _ViewBinding suffix, so the class name must keep that form.
 */
package com.elrotra.mone.views.activities;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * T is bounded by the holder type so that the package-private fields assigned below are reachable
 * from this class, which sits in the holder's package.
 */
public class ProductSKUActivity$ProductListViewHolder_ViewBinding<T extends ProductSKUActivity.ProductListViewHolder>
    implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException when
   * the id is absent under source or the view is not of the given class; the quoted field name
   * goes into that message. Every id listed here must therefore exist in the layout with a
   * matching widget type, or the whole holder fails to bind.
   */
  public ProductSKUActivity$ProductListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field and id names differ here (mrvSearchProducts is bound from rvSearchProducts); renaming
    // either side must keep this pairing.
    target.mrvSearchProducts =
        Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'mrvSearchProducts'", RecyclerView.class);
    target.errorViewSearch = Utils.findRequiredViewAsType(source, R.id.errorViewSearch, "field 'errorViewSearch'",
        ErrorView.class);
    // ivProductOutOfStockView is bound as a RelativeLayout, so the view with this id must be a
    // RelativeLayout or a subclass of it.
    target.ivProductOutOfStockView =
        Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'",
            RelativeLayout.class);
    target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
    target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewpagerTop'", ViewPager.class);
    target.apiTvProductInfo =
        Utils.findRequiredViewAsType(source, R.id.apiTvProductInfo, "field 'apiTvProductInfo'", TextView.class);
    target.llProductDetailHolder =
        Utils.findRequiredViewAsType(source, R.id.llProductDetailHolder, "field 'llProductDetailHolder'",
            LinearLayout.class);
    target.mtvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
    target.plSKUName = Utils.findRequiredViewAsType(source, R.id.plSKUName, "field 'plSKUName'", TextView.class);
    target.mtvProductOldAmount =
        Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
    target.mtvProductNewAmount =
        Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
    target.mtvDiscountValue =
        Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
    target.mtvDiscountCurrencySymbol =
        Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'",
            TextView.class);
    target.mtvDiscountPercentage =
        Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
    target.llDiscountView =
        Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", RelativeLayout.class);
    target.llCartView = Utils.findRequiredViewAsType(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
    target.icplBtnRemoveQuantity =
        Utils.findRequiredViewAsType(source, R.id.icplBtnRemoveQuantity, "field 'icplBtnRemoveQuantity'", ImageButton.class);
    target.icplTxtShowQuantity =
        Utils.findRequiredViewAsType(source, R.id.icplTxtShowQuantity, "field 'icplTxtShowQuantity'", EditText.class);
    target.icplBtnAddQuantity =
        Utils.findRequiredViewAsType(source, R.id.icplBtnAddQuantity, "field 'icplBtnAddQuantity'", ImageButton.class);
    // The add-to-cart text is bound from icplAddToCart, the same id that
    // ProductSKUActivity.onClick switches on.
    target.miTxtAddtoCart =
        Utils.findRequiredViewAsType(source, R.id.icplAddToCart, "field 'miTxtAddtoCart'", TextView.class);
    target.btnWishlist = Utils.findRequiredViewAsType(source, R.id.btnWishlist, "field 'btnWishlist'", Button.class);
    target.rlApicParent =
        Utils.findRequiredViewAsType(source, R.id.rlApicParent, "field 'rlApicParent'", LinearLayout.class);
    target.list_progress =
        Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'list_progress'", ProgressBar.class);
    // rvComment is bound from id rvComments. Below, llRatingDetail is bound from llRatingView and
    // tvViewallReview from tvViewAllReview, the spelling the activity's click switch uses.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComment'", RecyclerView.class);
    target.pbRating1 = Utils.findRequiredViewAsType(source, R.id.pbRating1, "field 'pbRating1'", ProgressBar.class);
    target.pbRating2 = Utils.findRequiredViewAsType(source, R.id.pbRating2, "field 'pbRating2'", ProgressBar.class);
    target.pbRating3 = Utils.findRequiredViewAsType(source, R.id.pbRating3, "field 'pbRating3'", ProgressBar.class);
    target.pbRating4 = Utils.findRequiredViewAsType(source, R.id.pbRating4, "field 'pbRating4'", ProgressBar.class);
    target.pbRating5 = Utils.findRequiredViewAsType(source, R.id.pbRating5, "field 'pbRating5'", ProgressBar.class);
    target.tvTotalRating = Utils.findRequiredViewAsType(source, R.id.tvTotalRating, "field 'tvTotalRating'", TextView.class);
    target.tvAverageRating =
        Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", TextView.class);
    target.tvTotalReview = Utils.findRequiredViewAsType(source, R.id.tvTotalReview, "field 'tvTotalReview'", TextView.class);
    target.tvRateReview = Utils.findRequiredViewAsType(source, R.id.tvRateReview, "field 'tvRateReview'", TextView.class);
    target.tvViewallReview =
        Utils.findRequiredViewAsType(source, R.id.tvViewAllReview, "field 'tvViewallReview'", TextView.class);
    target.llRatingDetail =
        Utils.findRequiredViewAsType(source, R.id.llRatingView, "field 'llRatingDetail'", LinearLayout.class);
    // A widget added to the holder needs both a lookup here and a matching null in unbind.
    target.wvProductInfo = Utils.findRequiredViewAsType(source, R.id.wvProductInfo, "field 'wvProductInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the check and all the nulling act on one reference. A second call
    // finds target null and throws instead of doing nothing.
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mrvSearchProducts = null;
    target.errorViewSearch = null;
    target.ivProductOutOfStockView = null;
    target.stockLabel = null;
    target.stockHeader = null;
    target.viewpagerTop = null;
    target.apiTvProductInfo = null;
    target.llProductDetailHolder = null;
    target.mtvProductName = null;
    target.plSKUName = null;
    target.mtvProductOldAmount = null;
    target.mtvProductNewAmount = null;
    target.mtvDiscountValue = null;
    target.mtvDiscountCurrencySymbol = null;
    target.mtvDiscountPercentage = null;
    target.llDiscountView = null;
    target.llQuantity = null;
    target.llCartView = null;
    target.icplBtnRemoveQuantity = null;
    target.icplTxtShowQuantity = null;
    target.icplBtnAddQuantity = null;
    target.miTxtAddtoCart = null;
    target.btnWishlist = null;
    target.rlApicParent = null;
    target.list_progress = null;
    target.rvComment = null;
    target.pbRating1 = null;
    target.pbRating2 = null;
    target.pbRating3 = null;
    target.pbRating4 = null;
    target.pbRating5 = null;
    target.tvTotalRating = null;
    target.tvAverageRating = null;
    target.tvTotalReview = null;
    target.tvRateReview = null;
    target.tvViewallReview = null;
    target.llRatingDetail = null;
    target.wvProductInfo = null;

    // Dropping the target last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
