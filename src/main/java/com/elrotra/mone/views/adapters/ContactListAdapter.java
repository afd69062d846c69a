/*
 * Lists contacts as check-box rows with an edit button. Each contact's selected flag is kept on
 * the contact object itself, so a recycled row is restored from its data. Both row listeners are
 * given this adapter, and each row's views carry its position as a tag. getSelectedIds reads the
 * flags back as contact ids, and the constructor requires the context to implement IndexListener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.IndexListener;
import com.elrotra.mone.views.widgets.CustomCheckBox;
import com.elrotra.mone.views.widgets.SectionTextProvider;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> implements SectionTextProvider {
    private Context context;
    IndexListener listener;

    ArrayList<ContactListResponse> contacts;

    public boolean enabled = true;

    public ContactListAdapter(ArrayList<ContactListResponse> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
        // The cast fails at once with ClassCastException when the context does not implement
        // IndexListener.
        listener = (IndexListener) context;
    }

    public void refresh() {
        notifyDataSetChanged();

    }

    public void clearSelection() {
        for (int index = 0; index < contacts.size(); index++) {
            contacts.get(index).setMiSelected(false);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public String getSectionText(int position) {
        // The section label is the name's first letter, or empty when there is no name.
        String name = contacts.get(position).getName();
        return name == null || name.isEmpty() ? "" : name.substring(0, 1);
    }

    @Override
    public ContactListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_list, parent, false);

        return new ContactListAdapter.ViewHolder(itemView);
    }

    public void setEnabled(boolean enabled ) {
        this.enabled = enabled;
    }
    @Override
    public void onBindViewHolder(ContactListAdapter.ViewHolder holder, int position) {
        ContactListResponse contact = contacts.get(position);
        holder.cbContact.setText(contact.getName());
        holder.cbContact.setTag(position);
        holder.iclBtnEdit.setTag(position);
        // The old listener is removed before setChecked, so restoring a recycled row's stored
        // state is not reported as a user change.
        holder.cbContact.setOnCheckedChangeListener(null);
        holder.cbContact.setChecked(contact.getMiSelected());
        // setEnabled only stores the flag and the check box picks it up here, so a change takes
        // effect only after refresh() or a rebind.
        if (enabled) {
            holder.cbContact.setEnabled(true);
        } else {
            holder.cbContact.setEnabled(false);
        }
        holder.cbContact.setOnCheckedChangeListener(new ContactCheckedChangeListener(this));
        holder.iclBtnEdit.setOnClickListener(new
                ContactClickListener(this));
    }

    /**
     * Ids come back in list order. For contacts 5, 7 and 9 with only 7 and 9 selected, the result
     * is [7, 9]; when none are selected, the list is empty.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> selectedContact = new ArrayList<>();
        for (int index = 0; index < contacts.size(); index++) {
            if (contacts.get(index).getMiSelected()) {
                selectedContact.add((contacts.get(index).getContactId()));
            }
        }

        return selectedContact;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckBox cbContact;
        public ImageButton iclBtnEdit;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
