/*
 * Checkbox handler for customer rows: it reads the row index from the checkbox's tag, stores the
 * checked state on that customer and reports the index through onTap.
 */
package com.elrotra.mone.views.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrotra.model.entities.CustomerListResponse;

class CustomerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final CustomerListAdapter adapter;

    CustomerCheckedChangeListener(CustomerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        final CheckBox checkBox = ((CheckBox) compoundButton);
        final int position = (int) checkBox.getTag();
        final CustomerListResponse customer = adapter.customers.get(position);
        customer.setMiSelected(checkBox.isChecked());
        // Writing the stored flag back keeps the box and the model in step, and setChecked does
        // not fire this listener again when nothing changes.
        checkBox.setChecked(customer.isSelected());
        adapter.listener.onTap(position);
    }
}
