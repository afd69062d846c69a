/*
 * Click handler for the first star. It sets the rating on the holder's outer activity to 1 and
 * redraws the stars from that value.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class AddRatingOneStarListener implements View.OnClickListener
{
	final AddRatingActivity.ContactListViewHolder holder;
	final AddRatingActivity addRatingActivity;
	AddRatingOneStarListener(AddRatingActivity.ContactListViewHolder holder, AddRatingActivity activity)
	{
		this.holder = holder;
		this.addRatingActivity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		holder.outer.rating = 1;
		holder.outer.setRatingStars(holder.outer.rating);
	}
}
