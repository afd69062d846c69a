/*
 * Minus-button handler for an attribute row. It lowers the attribute quantity by one, shows it,
 * and lets the adapter refresh the plus and minus buttons. At zero or below, it unchecks both the
 * attribute and the row's checkbox.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.ProductGroupAttr;

class QuantityDecrementListener implements View.OnClickListener
{
    final AttributeSelectionAdapter adapter;
    final ProductGroupAttr attr;
    final AttributeSelectionAdapter.AttributeSelectionViewHolder holder;

    QuantityDecrementListener(AttributeSelectionAdapter adapter, ProductGroupAttr attr, AttributeSelectionAdapter.AttributeSelectionViewHolder holder)
    {
        this.adapter=adapter;
        this.attr=attr;
        this.holder=holder;
    }

    @Override
    public void onClick(View v)
    {
        attr.setQuantity(attr.getQuantity() - 1);
        holder.ipmTxtShowQuantity.setText(attr.getQuantity() + "");
        adapter.updateQuantityButtons(attr, holder);
        // The row is unchecked once its quantity is zero or below; selectedCount drops only then.
        if (attr.getQuantity() <= 0)
        {
            // The count falls only for a checked box with a count above zero, so it cannot go
            // negative. For example, quantity 1 to 0 on a checked row takes selectedCount from 2
            // to 1.
            if (holder.chkBoxSelection.isChecked() && adapter.selectedCount > 0)
                adapter.selectedCount--;
            attr.setChecked(false);
            holder.chkBoxSelection.setChecked(false);
        }
        // Moves the cursor to the end of the rewritten text.
        holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());
    }
}
