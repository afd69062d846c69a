/*
 * Checks typed quantities for a product row's selected SKU after each edit. A number above zero is
 * stored as both the product and the SKU quantity and reported through onViewSwapped, unless it
 * exceeds stock on a SKU that disallows out-of-stock orders, in which case the field goes back to
 * the stored quantity. An empty field resets both quantities to 1. All row state comes through the
 * focus listener that owns this watcher.
 */
package com.elrotra.mone.views.adapters;

import android.text.Editable;
import android.text.TextWatcher;

class ProductQuantityTextWatcher implements TextWatcher {

    private final ProductQuantityFocusListener owner;

    ProductQuantityTextWatcher(ProductQuantityFocusListener owner) {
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

        // The empty-field reset writes "1" while this watcher is still attached, so the method
        // runs again on "1" and takes the numeric path before returning.
        if (!temp.equals("")) {
            try {
                k = Integer.parseInt(temp);
            } catch (NumberFormatException e) {
                // A value that does not fit in an int keeps the stored quantity.
                k = owner.product.getSKUList().get(owner.product.getSelectedSku()).getQuantity();
            }
            // Detaching before setText stops the text written below from re-entering this method;
            // the watcher is attached again at the end.
            owner.holder.icplTxtShowQuantity.removeTextChangedListener(this);
            // Zero or a negative number changes nothing and leaves the typed text in the field.
            if (k > 0) {
                // Example: with stock 5 and out-of-stock not allowed, typing 8 puts the stored
                // quantity back in the field; with out-of-stock allowed, 8 is accepted.
                if ((k > (owner.product.getSKUList().get(owner.product.getSelectedSku()).getStock()) && !owner.product.getSKUList().get(owner.product.getSelectedSku()).isAllowOutOfStock())) {
                    owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.product.getSKUList().get(owner.product.getSelectedSku()).getQuantity()));
                    owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
                } else {
                    owner.product.setQuantity(k);
                    owner.product.getSKUList().get(owner.product.getSelectedSku()).setQuantity(k);
                    owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.product.getSKUList().get(owner.product.getSelectedSku()).getQuantity()));
                    owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
                    owner.adapter.listener.onViewSwapped(owner.position, owner.product.getQuantity());
                }
            }
            owner.holder.icplTxtShowQuantity.addTextChangedListener(this);
        } else {
            owner.product.setQuantity(1);
            owner.product.getSKUList().get(owner.product.getSelectedSku()).setQuantity(1);
            owner.holder.icplTxtShowQuantity.setText(String.valueOf(owner.product.getSKUList().get(owner.product.getSelectedSku()).getQuantity()));
            owner.holder.icplTxtShowQuantity.setSelection(owner.holder.icplTxtShowQuantity.getText().length());
            owner.adapter.listener.onViewSwapped(owner.position, owner.product.getQuantity());
        }
    }
}
