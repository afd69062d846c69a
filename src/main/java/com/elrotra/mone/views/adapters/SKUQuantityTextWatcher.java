/*
 * Checks typed quantities for a SKU row after each edit. A number up to the SKU's stock is stored
 * and reported through onViewSwapped, a larger one puts the stored quantity back in the field, and
 * an empty field resets the quantity to 1. Row state comes through the focus listener that owns
 * this watcher.
 */
package com.elrotra.mone.views.adapters;

import android.text.Editable;
import android.text.TextWatcher;

class SKUQuantityTextWatcher implements TextWatcher {

    private final SKUQuantityFocusListener owner;

    SKUQuantityTextWatcher(SKUQuantityFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        int k;
        String temp = s.toString();

        if (!temp.equals("")) {
            try {
                k = Integer.parseInt(temp);
            } catch (NumberFormatException e) {
                // Text that does not fit in an int is treated as above stock.
                k = Integer.MAX_VALUE;
            }
            // Detached while writing the field so that these setText calls do not re-enter this
            // method.
            owner.holder.icplTxtShowQuantity.removeTextChangedListener(this);
            // Any value not above stock is accepted, including 0; for example, with stock 4,
            // typing 3 stores 3, and typing 7 shows the old quantity again.
            if (k <= owner.sku.getStock()) {
                owner.sku.setQuantity(k);
                owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.sku.getQuantity()));
                owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
                owner.adapter.listener.onViewSwapped(owner.position, owner.sku.getQuantity());
            } else {
                owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.sku.getQuantity()));
                owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
            }
            owner.holder.icplTxtShowQuantity.addTextChangedListener(this);
        } else {
            owner.sku.setQuantity(1);
            owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.sku.getQuantity()));
            owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
            owner.adapter.listener.onViewSwapped(owner.position, owner.sku.getQuantity());
        }
    }
}
