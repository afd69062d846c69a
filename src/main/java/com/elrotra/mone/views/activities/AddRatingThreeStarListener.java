/*
 * Click handler for the third star. It sets the rating on the holder's outer activity to 3 and
 * then redraws the star row from that stored value.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class AddRatingThreeStarListener implements View.OnClickListener
{
	final AddRatingActivity.ContactListViewHolder holder;
	final AddRatingActivity addRatingActivity;
	AddRatingThreeStarListener(AddRatingActivity.ContactListViewHolder holderProcess, AddRatingActivity addRatingActivity)
	{
		this.holder = holderProcess;
		this.addRatingActivity = addRatingActivity;
	}

	@Override
	public void onClick(View view) {
		holder.outer.rating = 3;
		holder.outer.setRatingStars(holder.outer.rating);
	}

}
