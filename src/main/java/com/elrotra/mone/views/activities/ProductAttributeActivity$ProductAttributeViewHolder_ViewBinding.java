/*
 * Binds each view field of ProductAttributeActivity.ProductAttributeViewHolder to a view found by
 * resource id, and later releases those fields. The constructor fills every field from the given
 * source view and throws if any id is absent or has the wrong type. unbind nulls the same fields
 * and then drops the target, so it can succeed only once per binding. ButterKnife.bind in the
 * holder's constructor reaches this class through the holder's class name, so the fields are
 * filled as soon as that call returns.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.TabLayout;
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
import com.elrotra.mone.views.widgets.CustomViewPager;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Generic over the holder type, so the same assignments also serve a subclass of the holder; it
 * writes the holder's package-private fields directly, which needs this class to be in the same
 * package.
 */
public class ProductAttributeActivity$ProductAttributeViewHolder_ViewBinding<T extends ProductAttributeActivity.ProductAttributeViewHolder> implements Unbinder {
   /**
    * Kept until unbind runs; a null value means the bindings were already cleared.
    */
   protected T target;

   /**
    * source is the root searched for every id, so the layout holding all of them must already be
    * set; each lookup is required, so one missing view aborts the whole binding.
    */
   public ProductAttributeActivity$ProductAttributeViewHolder_ViewBinding(T target, View source) {
      this.target = target;

      // Each call searches source for the id and casts the view to the given class; the quoted
      // field text is used only in the exception message when the view is missing or has another
      // type.
      target.vpProductImages = Utils.findRequiredViewAsType(source, R.id.apiaVpProductImages, "field 'vpProductImages'", ViewPager.class);
      target.errorView = Utils.findRequiredViewAsType(source, R.id.apiaErrorView, "field 'errorView'", ErrorView.class);
      target.vpProductAttributes = Utils.findRequiredViewAsType(source, R.id.apiaVpProductAttributes, "field 'vpProductAttributes'", CustomViewPager.class);
      target.tlProductAttributes = Utils.findRequiredViewAsType(source, R.id.apiaTlProductAttributes, "field 'tlProductAttributes'", TabLayout.class);
      target.tvProductName = Utils.findRequiredViewAsType(source, R.id.apiaTvProductName, "field 'tvProductName'", TextView.class);
      target.tvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.apiaTvProductNewAmount, "field 'tvProductNewAmount'", TextView.class);
      target.tvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.apiaTvProductOldAmount, "field 'tvProductOldAmount'", TextView.class);
      // This id has no screen-specific prefix, so the lookup returns the first view with that id
      // found under source.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.btnAddToInquiry = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddToInquiry, "field 'btnAddToInquiry'", Button.class);
      target.btnAddToOrder = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddToOrder, "field 'btnAddToOrder'", Button.class);
      target.apiaLLOrderInquiry = Utils.findRequiredViewAsType(source, R.id.apiaLLOrderInquiry, "field 'apiaLLOrderInquiry'", LinearLayout.class);
      // Several fields are bound to ids whose names differ from the field names, such as this one,
      // rvComment and llRatingDetail; renaming a field or an id needs the matching change here.
      target.apiaLLqnty = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'apiaLLqnty'", RelativeLayout.class);
      target.apiaBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.apiaBtnRemoveQuantity, "field 'apiaBtnRemoveQuantity'", ImageButton.class);
      // The quantity box is bound as an EditText; after binding, the holder adds a TextWatcher to
      // it and the activity later adds a range input filter.
      target.apiaTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.apiaTxtShowQuantity, "field 'apiaTxtShowQuantity'", EditText.class);
      target.apiaBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddQuantity, "field 'apiaBtnAddQuantity'", ImageButton.class);
      target.llProductDetailHolder = Utils.findRequiredViewAsType(source, R.id.llProductDetailHolder, "field 'llProductDetailHolder'", LinearLayout.class);
      target.apiaWithAttributes = Utils.findRequiredViewAsType(source, R.id.apiaWithAttributes, "field 'apiaWithAttributes'", LinearLayout.class);
      target.apiaPRoductImg = Utils.findRequiredViewAsType(source, R.id.apiaPRoductImg, "field 'apiaPRoductImg'", RelativeLayout.class);
      target.rlApicParent = Utils.findRequiredViewAsType(source, R.id.rlApicParent, "field 'rlApicParent'", LinearLayout.class);
      target.apiTvProductInfo = Utils.findRequiredViewAsType(source, R.id.apiTvProductInfo, "field 'apiTvProductInfo'", TextView.class);
      target.wvProductInfo = Utils.findRequiredViewAsType(source, R.id.wvProductInfo, "field 'wvProductInfo'", WebView.class);
      target.btnWishlist = Utils.findRequiredViewAsType(source, R.id.btnWishlist, "field 'btnWishlist'", Button.class);
      target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
      target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
      target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
      target.list_progress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'list_progress'", ProgressBar.class);
      target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComment'", RecyclerView.class);
      target.pbRating1 = Utils.findRequiredViewAsType(source, R.id.pbRating1, "field 'pbRating1'", ProgressBar.class);
      target.pbRating2 = Utils.findRequiredViewAsType(source, R.id.pbRating2, "field 'pbRating2'", ProgressBar.class);
      target.pbRating3 = Utils.findRequiredViewAsType(source, R.id.pbRating3, "field 'pbRating3'", ProgressBar.class);
      target.pbRating4 = Utils.findRequiredViewAsType(source, R.id.pbRating4, "field 'pbRating4'", ProgressBar.class);
      target.pbRating5 = Utils.findRequiredViewAsType(source, R.id.pbRating5, "field 'pbRating5'", ProgressBar.class);
      target.tvTotalRating = Utils.findRequiredViewAsType(source, R.id.tvTotalRating, "field 'tvTotalRating'", TextView.class);
      target.tvAverageRating = Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", TextView.class);
      target.tvTotalReview = Utils.findRequiredViewAsType(source, R.id.tvTotalReview, "field 'tvTotalReview'", TextView.class);
      target.llMainDetail = Utils.findRequiredViewAsType(source, R.id.llMainDetail, "field 'llMainDetail'", LinearLayout.class);
      target.tvRateReview = Utils.findRequiredViewAsType(source, R.id.tvRateReview, "field 'tvRateReview'", TextView.class);
      target.tvViewallReview = Utils.findRequiredViewAsType(source, R.id.tvViewAllReview, "field 'tvViewallReview'", TextView.class);
      // Last lookup; if every line above succeeded, the holder can use all of its bound fields.
      target.llRatingDetail = Utils.findRequiredViewAsType(source, R.id.llRatingView, "field 'llRatingDetail'", LinearLayout.class);
   }

   /**
    * Must mirror the constructor: every field assigned there is set back to null here, so the
    * holder keeps no references to the views.
    */
   @Override
   public void unbind() {
      T target = this.target;
      // A second call, or any call after the target was cleared, throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vpProductImages = null;
      target.errorView = null;
      target.vpProductAttributes = null;
      target.tlProductAttributes = null;
      target.tvProductName = null;
      target.tvProductNewAmount = null;
      target.tvProductOldAmount = null;
      target.toolbar = null;
      target.btnAddToInquiry = null;
      target.btnAddToOrder = null;
      target.apiaLLOrderInquiry = null;
      target.apiaLLqnty = null;
      target.apiaBtnRemoveQuantity = null;
      target.apiaTxtShowQuantity = null;
      target.apiaBtnAddQuantity = null;
      target.llProductDetailHolder = null;
      target.apiaWithAttributes = null;
      target.apiaPRoductImg = null;
      target.rlApicParent = null;
      target.apiTvProductInfo = null;
      target.wvProductInfo = null;
      target.btnWishlist = null;
      target.ivProductOutOfStockView = null;
      target.stockLabel = null;
      target.stockHeader = null;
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
      target.llMainDetail = null;
      target.tvRateReview = null;
      target.tvViewallReview = null;
      target.llRatingDetail = null;

      // Clearing the target last is what makes the guard above reject a repeated unbind.
      this.target = null;
   }
}
