/*
 * Click handler for the second star. It sets the rating on the holder's outer activity to 2 and
 * redraws the stars from that value.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class AddRatingTwoStarListener implements View.OnClickListener
{
	final AddRatingActivity.ContactListViewHolder holder;
	final AddRatingActivity addRatingActivity;
	AddRatingTwoStarListener(AddRatingActivity.ContactListViewHolder holder, AddRatingActivity activity)
	{
		this.holder = holder;
		this.addRatingActivity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		holder.outer.rating = 2;
		holder.outer.setRatingStars(holder.outer.rating);
	}
}
