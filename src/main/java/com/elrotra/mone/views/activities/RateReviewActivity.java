/*
 * Shows the rating summary and review comments for one product. onCreate binds the views, hides
 * the detail sections and asks RateReviewPresenter to load reviews for the productId taken from
 * the intent. The presenter answers through onReviewSubmitted, showError and the progress methods,
 * while it is registered on its event bus between onResume and onPause. bindRatings then fills the
 * shared comment list, the five rating bars and the totals.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.RatingInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.RateReviewView;
import com.elrotra.mone.presenter.RateReviewPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CommentListAdapter;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;

public class RateReviewActivity extends BaseScreen implements RateReviewView, ErrorView.ErrorListener {

  private ViewHolder viewHolder;
  private RateReviewPresenter presenter;

  /**
   * This list is shared with commentAdapter, which is built over this instance. Results are
   * appended into it rather than swapping the list.
   */
  private final ArrayList<RatingInfo> ratingInfos = new ArrayList<>();

  private int productId;

  @Override public void onClick(View v) {

  }

  @Override public void showProgress() {

    AppUtils.showProgressDialog(this, "");
  }

  class ViewHolder {
    CustomTextView tvAverageRating;
    LinearLayout llRating;
    CustomTextView tvTotalRating;
    CustomTextView tvTotalReview;
    ProgressBar pbRating5;
    ProgressBar pbRating4;
    ProgressBar pbRating3;
    ProgressBar pbRating2;
    ProgressBar pbRating1;
    CustomTextView tvRateReview;

    RecyclerView rvComments;

    CustomTextView tvViewAllReview;

    LinearLayout llMainDetail;
    Toolbar toolbar;

    private final CommentListAdapter commentAdapter;

    public ViewHolder(Activity activity) {
      ButterKnife.bind(this, activity);

      // The summary, the rate-review label and the view-all link start hidden. Only llMainDetail
      // is shown again, once ratings arrive.
      tvRateReview.setVisibility(View.GONE);
      llMainDetail.setVisibility(View.GONE);
      tvViewAllReview.setVisibility(View.GONE);

      commentAdapter = new CommentListAdapter(ratingInfos, RateReviewActivity.this);
      rvComments.setLayoutManager(new LinearLayoutManager(RateReviewActivity.this));
      rvComments.setAdapter(commentAdapter);
      tvViewAllReview.setVisibility(View.GONE);

    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rate_reivew);
    viewHolder = new ViewHolder(this);

    setSupportActionBar(viewHolder.toolbar);
    getSupportActionBar().setTitle(R.string.rate_review_label);
    presenter = new RateReviewPresenter(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    // A missing extra yields productId 0, which is still passed to loadReviews.
    productId = getIntent().getIntExtra("productId", 0);
    presenter.loadReviews(productId);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Events are received only while the screen is resumed. Registration in onResume and removal in
   * onPause stay paired across every pause.
   */
  @Override protected void onPause() {
    super.onPause();
    presenter.unregisterEventBus();
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.registerEventBus();
  }

  private void bindRatings(RateReviewResponse response) {
    ratingInfos.addAll(response.getRatingInfo());
    viewHolder.commentAdapter.refresh();

    // Each bar's maximum is the total rating count, so its fill shows that entry's share. With 20
    // ratings and 5 of them at index 2, pbRating3 is a quarter full.
    viewHolder.pbRating1.setMax(response.getTotalRating());
    viewHolder.pbRating2.setMax(response.getTotalRating());
    viewHolder.pbRating3.setMax(response.getTotalRating());
    viewHolder.pbRating4.setMax(response.getTotalRating());
    viewHolder.pbRating5.setMax(response.getTotalRating());

    // getRatingCount must hold at least five entries. Index 0 feeds pbRating1 and index 4 feeds
    // pbRating5.
    viewHolder.pbRating1.setProgress(response.getRatingCount().get(0).getTotalRating());
    viewHolder.pbRating2.setProgress(response.getRatingCount().get(1).getTotalRating());
    viewHolder.pbRating3.setProgress(response.getRatingCount().get(2).getTotalRating());
    viewHolder.pbRating4.setProgress(response.getRatingCount().get(3).getTotalRating());
    viewHolder.pbRating5.setProgress(response.getRatingCount().get(4).getTotalRating());

    viewHolder.tvTotalRating.setText(String.valueOf(response.getTotalRating()) + " ratings and");
    // AppUtils rounds the average to two decimals before it is displayed.
    viewHolder.tvAverageRating.setText(String.valueOf(AppUtils.roundToTwoDecimals(response.getAverageRating())));
    viewHolder.tvTotalReview.setText(String.valueOf(response.getTotalReviews()) + " reviews");
  }


  @Override public void showError(String error) {
    AppUtils.showSnackbarWithDuration(findViewById(R.id.branchInfoDetailsLayout), error, 0);
  }

  /**
   * The panel is made visible only after bindRatings, so the bars and totals are already filled
   * when it appears.
   */
  @Override public void onReviewSubmitted(RateReviewResponse response) {
    bindRatings(response);
    viewHolder.llMainDetail.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    AppUtils.hideProgressDialog();

  }

  @Override public Activity getActivity() {
    return this;
  }

  public void onEmptyResult() {

  }
}
