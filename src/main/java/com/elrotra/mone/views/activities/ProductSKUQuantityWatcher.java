/*
 * Keeps the selected SKU's quantity field in step with what is typed. After each edit it parses
 * the text and refuses quantities above stock unless the SKU allows out-of-stock orders. Accepted
 * values are stored on the SKU, the field is rewritten from the stored value, and the quantity
 * buttons are refreshed. Only afterTextChanged does work, and it runs while the focus listener has
 * this watcher attached.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

class ProductSKUQuantityWatcher implements TextWatcher
{
	final ProductSKUQuantityFocusListener focusListener;
	ProductSKUQuantityWatcher(ProductSKUQuantityFocusListener listener)
	{
		focusListener = listener;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	    
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		int quantity = 0;
		String str = s.toString();
		if(!str.equals(""))
		{
			// Assumes the field holds only digits. A value that does not fit in an int keeps the
			// stored quantity.
			try
			{
				quantity = Integer.parseInt(str);
			}
			catch(NumberFormatException e)
			{
				quantity = focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getQuantity();
			}
			// This watcher is removed while the field is rewritten, so setText does not run this
			// method again. It is added back below.
			focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.removeTextChangedListener(this);
			// For example, with stock 5, out-of-stock not allowed and a current quantity of 2,
			// typing "7" puts "2" back and stores nothing.
			if(quantity > focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getStock() && !focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).isAllowOutOfStock())
			{
				focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setText(String.valueOf(focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getQuantity()));
				focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setSelection(focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.getText().length());
			}
			else
			{
				focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).setQuantity(quantity);
				// Typing "4" in that case stores 4 and reports it to onViewSwapped. Typing "007"
				// stores 7 and the field shows "7".
				focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setText(String.valueOf(focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getQuantity()));
				focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setSelection(focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.getText().length());
				focusListener.productSkuActivity.onViewSwapped(focusListener.productSkuActivity.selectedIndex, focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getQuantity());
			}
			focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.addTextChangedListener(this);
		}
		else
		{
			// An empty field stores 1. The watcher stays attached here, so writing "1" runs this
			// method again, and that run takes the branch above with "1".
			quantity = 1;
			focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).setQuantity(quantity);
			focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setText(String.valueOf(focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex).getQuantity()));
			focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.setSelection(focusListener.productSkuActivity.viewHolder.icplTxtShowQuantity.getText().length());
		}
		// The quantity buttons are refreshed on every path, from the SKU at the selected index.
		focusListener.productSkuActivity.updateQuantityButtons(focusListener.productSkuActivity.skuList.get(focusListener.productSkuActivity.selectedIndex), focusListener.productSkuActivity.viewHolder);
	}
}
