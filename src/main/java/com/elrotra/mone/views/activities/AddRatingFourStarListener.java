/*
 * Click handler for the fourth star. It sets the rating on the holder's outer activity to 4 and
 * redraws the stars from that value.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class AddRatingFourStarListener implements View.OnClickListener
{
	final AddRatingActivity.ContactListViewHolder holder;
	final AddRatingActivity addRatingActivity;
	AddRatingFourStarListener(AddRatingActivity.ContactListViewHolder holder, AddRatingActivity activity)
	{
		this.holder = holder;
		this.addRatingActivity = activity;
	}

	@Override
	public void onClick(View view)
	{
		holder.outer.rating = 4;
		holder.outer.setRatingStars(holder.outer.rating);
	}
}
