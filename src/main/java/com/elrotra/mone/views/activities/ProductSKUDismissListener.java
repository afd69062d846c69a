/*
 * Dialog button handler that only dismisses the dialog. It does not call the base class click
 * handling and leaves the screen open.
 */
package com.elrotra.mone.views.activities;

import android.content.DialogInterface;

import com.elrotra.mone.dialogs.DialogClickListener;

class ProductSKUDismissListener extends DialogClickListener
{
	final ProductSKUActivity productSkuActivity;
	
	ProductSKUDismissListener(ProductSKUActivity activity)
	{
		productSkuActivity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
