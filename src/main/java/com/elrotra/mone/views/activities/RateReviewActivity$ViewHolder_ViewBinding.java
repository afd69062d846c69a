/*
 * Fills a RateReviewActivity.ViewHolder with the rating screen's views and clears them again. The
 * constructor finds each of the fourteen views in source by resource id, checks its type and
 * stores it in the matching field of target. unbind sets those fields back to null and forgets
 * target, so the holder no longer keeps the views.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

/**
 * ButterKnife.bind finds this class reflectively from the holder's binary name plus _ViewBinding.
 * Renaming or moving either class therefore breaks the binding.
 */
public class RateReviewActivity$ViewHolder_ViewBinding<T extends RateReviewActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * source must be a root that contains every id below. A missing id or a mismatched view type
   * makes the constructor fail, and the fields set before it stay set.
   */
  public RateReviewActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAverageRating = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", CustomTextView.class);
    target.llRating = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    target.tvTotalRating = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalRating, "field 'tvTotalRating'", CustomTextView.class);
    target.tvTotalReview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalReview, "field 'tvTotalReview'", CustomTextView.class);
    // The five bars are bound from pbRating5 down to pbRating1. The activity later pairs them with
    // rating-count entries by index.
    target.pbRating5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbRating5, "field 'pbRating5'", ProgressBar.class);
    target.pbRating4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbRating4, "field 'pbRating4'", ProgressBar.class);
    target.pbRating3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbRating3, "field 'pbRating3'", ProgressBar.class);
    target.pbRating2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbRating2, "field 'pbRating2'", ProgressBar.class);
    target.pbRating1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pbRating1, "field 'pbRating1'", ProgressBar.class);
    target.tvRateReview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRateReview, "field 'tvRateReview'", CustomTextView.class);
    target.rvComments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvViewAllReview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvViewAllReview, "field 'tvViewAllReview'", CustomTextView.class);
    target.llMainDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llMainDetail, "field 'llMainDetail'", LinearLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use: once target is null, another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAverageRating = null;
    target.llRating = null;
    target.tvTotalRating = null;
    target.tvTotalReview = null;
    target.pbRating5 = null;
    target.pbRating4 = null;
    target.pbRating3 = null;
    target.pbRating2 = null;
    target.pbRating1 = null;
    target.tvRateReview = null;
    target.rvComments = null;
    target.tvViewAllReview = null;
    target.llMainDetail = null;
    target.toolbar = null;

    this.target = null;
  }
}
