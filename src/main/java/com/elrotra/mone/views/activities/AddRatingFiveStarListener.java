/*
 * Click handler that sets the rating on the row holder's outer object to five and redraws its
 * stars to match.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class AddRatingFiveStarListener implements View.OnClickListener
{
	final AddRatingActivity.ContactListViewHolder holder;
	final AddRatingActivity addRatingActivity;
	AddRatingFiveStarListener(AddRatingActivity.ContactListViewHolder holder, AddRatingActivity activity)
	{
		this.holder = holder;
		this.addRatingActivity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Stored first, since the redraw reads the value back.
		holder.outer.rating = 5;
		holder.outer.setRatingStars(holder.outer.rating);
	}
}
