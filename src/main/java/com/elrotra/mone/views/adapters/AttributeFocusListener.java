/*
 * Focus listener for one attribute row's quantity field. Each focus change is reported to the
 * adapter's selectionListener. While the field has focus, the QuantityTextWatcher owned by this
 * listener is attached, so typed quantities update this row's attribute. Losing focus detaches the
 * watcher again.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.ProductGroupAttr;

class AttributeFocusListener implements View.OnFocusChangeListener
{
    final AttributeSelectionAdapter adapter;
    final ProductGroupAttr attr;
    final AttributeSelectionAdapter.AttributeSelectionViewHolder holder;
    // One watcher per listener so the one added on focus is the one removed on blur
    final QuantityTextWatcher quantityTextWatcher;

    AttributeFocusListener(AttributeSelectionAdapter adapter, ProductGroupAttr attr, AttributeSelectionAdapter.AttributeSelectionViewHolder holder)
    {
        this.adapter=adapter;
        this.attr=attr;
        this.holder=holder;
        this.quantityTextWatcher=new QuantityTextWatcher(this);
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        adapter.selectionListener.onItemChecked(hasFocus);
        if(hasFocus) {
            holder.ipmTxtShowQuantity.addTextChangedListener(quantityTextWatcher);
        }
        else{
            holder.ipmTxtShowQuantity.removeTextChangedListener(quantityTextWatcher);
        }
    }
}
