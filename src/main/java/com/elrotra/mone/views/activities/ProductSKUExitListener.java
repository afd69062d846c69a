/*
 * Dialog button handler that dismisses the dialog and then finishes the product SKU activity. It
 * does not call the base class click handling.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductSKUExitListener extends DialogClickListener
{
	final ProductSKUActivity productSkuActivity;
	
	ProductSKUExitListener(ProductSKUActivity activity)
	{
		productSkuActivity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		productSkuActivity.finish();
	}
}
