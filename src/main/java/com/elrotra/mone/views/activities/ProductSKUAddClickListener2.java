/*
 * Click handler that calls onViewResized with the SKU id at the activity's selected index and 0.
 * It throws if selectedIndex is outside skuList.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

class ProductSKUAddClickListener2 implements View.OnClickListener
{
	final ProductSKUActivity productSkuActivity;
	
	ProductSKUAddClickListener2(ProductSKUActivity activity)
	{
		productSkuActivity = activity;
	}
	
	
	@Override
	public void onClick(View view)
	{
		productSkuActivity.onViewResized(productSkuActivity.skuList.get(productSkuActivity.selectedIndex).getSKUId(), 0);
	}
}
