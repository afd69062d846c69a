/*
 * Click handler that calls addToWishlist with the SKU id at the activity's selected index and 0.
 * It throws if selectedIndex is outside skuList.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductSKURemoveClickListener2 implements View.OnClickListener
{
	final ProductSKUActivity productSkuActivity;
	
	ProductSKURemoveClickListener2(ProductSKUActivity activity)
	{
		productSkuActivity = activity;
	}
	
	
	@Override
	public void onClick(View view)
	{
		productSkuActivity.addToWishlist(productSkuActivity.skuList.get(productSkuActivity.selectedIndex).getSKUId(), 0);
	}
}
