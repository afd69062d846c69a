package com.elrotra.mone.views.activities;

import android.text.TextWatcher;
import android.view.View;

class ProductSKUQuantityFocusListener implements View.OnFocusChangeListener
{
	final ProductSKUActivity productSkuActivity;
	// one watcher instance, so the one added on focus gain is the one removed on focus loss
	final TextWatcher watcher = new ProductSKUQuantityWatcher(this);
	
	ProductSKUQuantityFocusListener(ProductSKUActivity activity)
	{
		productSkuActivity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean focusedWatcher)
	{
		// Attached only while focused, so text set while the field lacks focus never reaches the
		// watcher.
		if(focusedWatcher)
		{
			productSkuActivity.viewHolder.icplTxtShowQuantity.addTextChangedListener(watcher);
		}
		else
		{
			productSkuActivity.viewHolder.icplTxtShowQuantity.removeTextChangedListener(watcher);
		}
	}
}
