/*
 * Checkbox handler for contact rows: it reads the row index from the checkbox's tag, stores the
 * new checked state on that contact and reports the index through onIndexSelected.
 */
package com.elrotra.mone.views.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrotra.model.entities.ContactListResponse;

class ContactCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final ContactListAdapter adapter;

    ContactCheckedChangeListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        final CheckBox checkBox = ((CheckBox) compoundButton);
        final int position =  (int)  checkBox.getTag();
        final ContactListResponse contact = adapter.contacts.get(position);
        // Setting the box from the stored flag keeps view and model in step, and setChecked does
        // not fire this listener again when the state already matches.
        contact.setMiSelected(checkBox.isChecked());
        checkBox.setChecked(contact.getMiSelected());
        adapter.listener.onIndexSelected(position);
    }
}
