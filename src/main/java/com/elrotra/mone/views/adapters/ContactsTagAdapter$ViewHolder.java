/*
 * Row holder whose single check box field, cbOrderStatus, is set and cleared by the matching view
 * binding.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;

import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ContactsTagAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public CustomCheckBox cbOrderStatus;

    protected ContactsTagAdapter$ViewHolder() {
        super(null);
    }
}
