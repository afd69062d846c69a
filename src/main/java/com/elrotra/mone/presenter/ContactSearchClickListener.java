/*
 * Validates the contact edit form on click. When it passes, the listener shows loading and sends
 * an UpdateContactRequest through the owning ContactsPresenter; each failed check shows one
 * snackbar in the given layout and stops.
 */
package com.elrotra.mone.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.model.entities.UpdateContactRequest;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

class ContactSearchClickListener implements View.OnClickListener {
    final ContactsPresenter owner;
    final EditText searchField;
    final LinearLayout layout;
    final EditText emailField;
    final EditText nameField;
    final ContactListResponse contactResponse;

    ContactSearchClickListener(ContactsPresenter owner, EditText searchField, LinearLayout layout, EditText emailField, EditText nameField, ContactListResponse contactResponse) {
        this.owner = owner;
        this.searchField = searchField;
        this.layout = layout;
        this.emailField = emailField;
        this.nameField = nameField;
        this.contactResponse = contactResponse;
    }

    @Override
    public void onClick(View view) {
        // Rejects only a non-empty mobile with fewer than 5 digits or dots; an empty mobile
        // passes. Example: "12-3" strips to "123", length 3, so the snackbar appears.
        if (searchField.getText().toString().replaceAll("[^\\d.]", "").length() < 5 && searchField.getText().toString().trim() != null && !"".equalsIgnoreCase(searchField.getText().toString().trim())) {
            AppUtils.showSnackbarWithDuration(layout, owner.view.getActivity().getString(R.string.msg_mobile_customer_search), 0);
        } else if (!AppUtils.isValidEmailOrEmpty(emailField.getText().toString().trim())) {
            AppUtils.showSnackbarWithDuration(layout, owner.view.getActivity().getString(R.string.error_invalid_email), 0);
        } else if (owner.isEmpty(nameField)) {
            AppUtils.showSnackbarWithDuration(layout, owner.view.getActivity().getString(R.string.please_enter_required_field), 0);
        } else {
            owner.view.showLoading();
            UpdateContactRequest request = new UpdateContactRequest();
            // The contact id comes from the response this listener was built with, so the update
            // targets that contact.
            request.setContactId(contactResponse.getContactId());
            request.setName(nameField.getText().toString().trim());
            request.setMobile(searchField.getText().toString().trim());
            request.setEmailId(emailField.getText().toString().trim());
            request.setStoreId(owner.getStoreId4());
            owner.updateContact(request);
        }
    }
}
