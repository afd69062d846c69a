/*
 * Click listener that calls addToWishlist(0, 0) on its ProductAttributeActivity each time the
 * attached view is clicked.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductAttributeClickListener2 implements View.OnClickListener {
	final ProductAttributeActivity activity;

	ProductAttributeClickListener2( ProductAttributeActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick( View v ){
		activity.addToWishlist( 0, 0 );
  }
}
