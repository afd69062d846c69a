package com.elrotra.mone.presenter;

import app.api.request.RatingApiImpl;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.callbacks.RatingView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CheckEligibilityRequest;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.UserInfo;

/**
 * Presenter for the review screens
 */
public class ReviewPresenter
{
  private final RatingView view;

  private final de.greenrobot.event.EventBus eventBus;
  private final RatingApiImpl ratingRequester;
  private UserInfo user;
  public int state = 1;

  /**
   * Constructor
   * @param view The review view
   */
  public ReviewPresenter(RatingView view)
  {
    // Each presenter gets its own bus, shared with ratingRequester, so the onEvent handlers here
    // only see events posted on this instance.
    eventBus = new de.greenrobot.event.EventBus();
    ratingRequester = new RatingApiImpl(eventBus);
    this.view = view;
    // The user is read once, here; a later change of the current user is not seen by this
    // presenter.
    user = AppUtils.getCurrentUserInfo();
  }

  /**
   * Gets current user
   * @return The current user
   */
  public UserInfo getUser() {
    return user;
  }


  /**
   * Registers with the event bus
   */
  public void register()
  {
    // The e call is skipped when b returns true, so calling register() more than once is harmless.
    if (!eventBus.isRegistered(this))
      eventBus.register(this);
  }

  /**
   * Unregisters from the event bus
   */
  public void unregister()
  {
    eventBus.unregister(this);
  }

  /**
   * EVENT-BUS Handler for add rating request
   *
   * @param addRatingResponse The add rating response
   */
  public void onEvent(AddRatingResponse addRatingResponse)
  {
    // Progress is hidden before the view gets the result, so the view can show its own UI over it.
    view.hideProgress();
    view.onRatingAdded(addRatingResponse);
  }

  /**
   * Method to calling check eligibility API
   * @param customerId The customerId
   * @param productId The productId
   */
  public void checkEligibility(int customerId, int productId) {
    // When offline, no request is built and no progress is shown; only the alert appears.
    if (NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.showProgress();
      CheckEligibilityRequest req = new CheckEligibilityRequest();
      req.setCustomerId(customerId);
      req.setProductId(productId);
      ratingRequester.checkRatingEligibility(req);
    }
    else {
      view.showAlert(1, 0, "", "");
    }
  }

  /**
   * EVENT-BUS Handler for check eligibility request
   *
   * @param checkEligibilityResponse The eligibility response
   */
  public void onEvent(CheckEligibilityResponse checkEligibilityResponse)
  {
    view.hideProgress();
    view.onEligibilityChecked(checkEligibilityResponse);
  }

  /**
   * EVENT-BUS Handler for api error
   *
   * @param apiError The api error
   */
  public void onEvent(ApiError apiError)
  {
    view.showError(apiError.getMessage());
  }

  /**
   * Adds a rating
   *
   * @param customerId        The customerId
   * @param productId         Gets the productId
   * @param comment           Gets the comment
   * @param rating            Gets the rating
   * @param rateAndReviewId   Gets the rateAndReviewId
   */
  public void addRating(int customerId, int productId, String comment, int rating, int rateAndReviewId)
  {
    if (NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.showProgress();
      AddRatingRequest req = new AddRatingRequest();
      req.setCustomerId(customerId);
      req.setProductId(productId);
      req.setComment(comment);
      req.setRateAndReviewId(rateAndReviewId);
      req.setRating(rating);
      // The store id always comes from ServerConfig, never from the caller.
      req.setStoreId(ServerConfig.STORE_ID);
      ratingRequester.addRating(req);
    }
    else {
      view.showAlert(1, 0, "", "");
    }
  }
}
