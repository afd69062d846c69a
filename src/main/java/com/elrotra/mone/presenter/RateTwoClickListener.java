/*
 * Sets a five-star rating to 2 when its view is clicked. It records 2 in OrderDetailPresenter's
 * selectedPosition field, shows only the second star in its selected drawable, and sets the label
 * to "Not good".
 */
package com.elrotra.mone.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.mone.R;

class RateTwoClickListener implements View.OnClickListener {
    final TextView ratingLabel;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final OrderDetailPresenter ratingPresenter;
    /**
     * Holds every star view and the label, so a click can redraw the whole row.
     */
    RateTwoClickListener(OrderDetailPresenter presenter, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView ratingLabel) {
        ratingPresenter = presenter;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ratingLabel = ratingLabel;
    }
    /**
     * Only the clicked star is highlighted: stars one and three to five are reset to their plain
     * drawables. Each click redraws all five, so the last click decides what is shown.
     */
    @Override
    public void onClick(View view) {
        ratingPresenter.selectedPosition=2;
        star1.setImageResource(R.drawable.ic_rate_1);
        star2.setImageResource(R.drawable.ic_rate_2_selected);
        star3.setImageResource(R.drawable.ic_rate_3);
        star4.setImageResource(R.drawable.ic_rate_4);
        star5.setImageResource(R.drawable.ic_rate_5);
        ratingLabel.setText("Not good");
    }
}
