/*
 * Submit handler for a rating. While no rating is set, it shows a snackbar. Otherwise it passes
 * the customer, the product, the trimmed review text, the rating and the eligibility response's
 * rate-and-review id to the presenter.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.mone.utils.AppUtils;

class AddRatingSubmitListener implements View.OnClickListener
{
	final AddRatingActivity addRatingActivity;
	final CheckEligibilityResponse response;
	AddRatingSubmitListener(AddRatingActivity activity, CheckEligibilityResponse response)
	{
		this.addRatingActivity = activity;
		this.response = response;
	}

	@Override
	public void onClick(View view)
	{
		// A rating of zero or less counts as no star chosen. The review text is not checked, so an
		// empty text with a rating still goes through.
		if(addRatingActivity.rating <= 0)
		{
			AppUtils.showSnackbar(addRatingActivity.viewHolder.llRatingDetail, "Please provide rating", 0);
		}
		else
		{
			addRatingActivity.presenter.addRating(addRatingActivity.customerId, addRatingActivity.productId, addRatingActivity.viewHolder.droTxtRatingText.getText().toString().trim(), addRatingActivity.rating, response.getRateAndReviewId());
		}
	}
}
