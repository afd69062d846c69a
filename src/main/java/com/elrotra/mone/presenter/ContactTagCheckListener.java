/*
 * Keeps a ContactTag's selected flag in step with its checkbox: the stored checkbox's id, not the
 * callback's button, indexes the list, so ids must lie within 0 to size-1 or get throws.
 */
package com.elrotra.mone.presenter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrotra.model.entities.ContactTag;

import java.util.ArrayList;

class ContactTagCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ContactsPresenter holder;
	final ArrayList contactTags;
	final CheckBox checkBox;

	ContactTagCheckListener( ContactsPresenter presenter, ArrayList arrayList, CheckBox checkBox1 ){
		this.holder = presenter;
		this.contactTags = arrayList;
		this.checkBox = checkBox1;
	}

	@Override
	public void onCheckedChanged( CompoundButton compoundbutton, boolean flag ){
		((ContactTag)contactTags.get( checkBox.getId() )).setMiSelected( flag );
	}
}
