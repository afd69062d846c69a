/*
 * Reformats the contact number as it is typed. It feeds the digits through the activity's
 * as-you-type formatter and writes the formatted text back, with the cursor at the end.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrotra.framework.utils.Logger;

class DeliveryAddressPhoneFormatWatcher implements TextWatcher
{
	final DeliveryAddress_Edit_AddActivity activity;
	
	DeliveryAddressPhoneFormatWatcher(DeliveryAddress_Edit_AddActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence source, int start, int before, int count)
	{
		if(source.length() > 0)
		{
			if(activity.asYouTypeFormatter == null)
				return;
			Logger.info("AsYouTypeFormatter - source", source.toString());
			String str = null;
			// Only digits and dots are kept, so "(555) 12-3" becomes "555123". Every character is
			// replayed from the start, and clear() below resets the formatter for the next change.
			String finalNumber = source.toString().replaceAll("[^\\d.]", "");
			for(int i = 0; i < finalNumber.length(); i++)
			{
				str = activity.asYouTypeFormatter.inputDigit(finalNumber.charAt(i));
			}
			if(str != null)
			{
				// The watcher is removed while setting the text, so setText does not call this
				// method again.
				activity.viewHolder.medtContactNo.removeTextChangedListener(this);
				activity.viewHolder.medtContactNo.setText(str);
				activity.viewHolder.medtContactNo.setSelection(str.length());
				activity.viewHolder.medtContactNo.addTextChangedListener(this);
			}
			
			activity.asYouTypeFormatter.clear();
			
		}
		// firstLoad is cleared on every change, including empty text or a missing formatter.
		activity.firstLoad = false;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
}
