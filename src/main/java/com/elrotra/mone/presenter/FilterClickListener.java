/*
 * On click, checks the required fields and passes the trimmed search and name text, the filter
 * list and the filter type to the owner's sendMessage; if a required field is empty, it shows a
 * required-field snackbar instead.
 */
package com.elrotra.mone.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

import java.util.ArrayList;

class FilterClickListener implements View.OnClickListener {
    final ContactsPresenter owner;
    final int filterType;
    final ArrayList filters;
    final EditText searchField;
    final EditText nameField;
    final LinearLayout layout;

    FilterClickListener(ContactsPresenter owner, int filterType, EditText searchField, ArrayList filters, EditText nameField, LinearLayout layout) {
        this.owner = owner;
        this.filterType = filterType;
        this.searchField = searchField;
        this.filters = filters;
        this.nameField = nameField;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Type 1 needs only the search field; every other type needs both search and name to be
        // non-empty.
        if (filterType == 1) {
            if (!TextUtils.isEmpty(searchField.getText().toString().trim())) {
                // The name text is still sent for type 1, even when it is empty.
                owner.sendMessage(filters, searchField.getText().toString().trim(), filterType, nameField.getText().toString().trim());
            } else {
                AppUtils.showSnackbarWithDuration(layout, owner.view.getActivity().getString(R.string.please_enter_required_field), 0);
            }
        } else {
            if (!TextUtils.isEmpty(searchField.getText().toString().trim()) && !TextUtils.isEmpty(nameField.getText().toString().trim())) {
                owner.sendMessage(filters, searchField.getText().toString().trim(), filterType, nameField.getText().toString().trim());
            } else {
                AppUtils.showSnackbarWithDuration(layout, owner.view.getActivity().getString(R.string.please_enter_required_field), 0);
            }
        }
    }
}
