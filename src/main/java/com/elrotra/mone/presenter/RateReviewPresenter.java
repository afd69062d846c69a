/*
 * Fetches one page of reviews for a product and relays the reply to a RateReviewView. loadReviews
 * registers this presenter on its own EventBus, which ReviewApiImpl was given. The three onEvent
 * methods hide loading before passing on the response, the HTTP error text or the API error
 * message. The host calls unregisterEventBus when done.
 */
package com.elrotra.mone.presenter;

import app.api.request.ReviewApiImpl;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RateReviewRequest;
import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.RateReviewView;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

public class RateReviewPresenter extends BasePresenter {

    public int pageIndex = 1;
    public int pageSize = 20;
    private final RateReviewView view;
    private final EventBus eventBus;
    private final ReviewApiImpl reviewService;
    /**
     * Customer id from the social login, or 0 when there is none.
     */
    public int customerId6;
    private UserInfo userInfo;

    public RateReviewPresenter(RateReviewView view) {
        this.view = view;
        userInfo = AppUtils.getCurrentUserInfo();
        this.customerId6 = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
        eventBus = new EventBus();
        reviewService = new ReviewApiImpl(eventBus);
    }

    /**
     * Offline, it shows the no-internet message without touching loading. Online, it shows loading
     * and registers before sending, so the reply cannot arrive before this presenter listens.
     */
    public void loadReviews(int productId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showLoading();
            registerEventBus();
            RateReviewRequest request = new RateReviewRequest();

            request.setProductId(productId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            reviewService.rateReview(request);
        } else {
            view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerEventBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * The HTTP error message is resolved with the view's context.
     */
    public void onEvent(HttpError error) {
        view.hideLoading();
        view.showError(error.getErrorMessage(view.getContext()));
    }

    public void onEvent(ApiError error) {
        view.hideLoading();
        view.showError(error.getMessage());
    }

    public void onEvent(RateReviewResponse response) {
        view.hideLoading();
        view.onReviewSubmitted(response);
    }
}
