/*
 * Plus-button handler for an attribute row. It raises the quantity, shows it and refreshes the
 * buttons, then marks the row checked and counts it if it was not already checked. In
 * single-select mode, the previously selected row is cleared to quantity 0, and this row becomes
 * selectedPosition with quantity 1. selectedCount is then reset to 1.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.ProductGroupAttr;

class QuantityIncrementListener implements View.OnClickListener
{
    final AttributeSelectionAdapter adapter;
    final ProductGroupAttr attr;
    final AttributeSelectionAdapter.AttributeSelectionViewHolder holder;

    QuantityIncrementListener(AttributeSelectionAdapter adapter, ProductGroupAttr attr, AttributeSelectionAdapter.AttributeSelectionViewHolder holder)
    {
        this.adapter=adapter;
        this.attr=attr;
        this.holder=holder;
    }
    @Override
    public void onClick(View v)
    {
        attr.setQuantity(attr.getQuantity() + 1);
        holder.ipmTxtShowQuantity.setText(attr.getQuantity() + "");
        adapter.updateQuantityButtons(attr, holder);
        holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());
        if (attr.getQuantity() >= 1)
        {
            // The checked state is read before setChecked, so selectedCount grows only on an
            // unchecked-to-checked change.
            boolean wasChecked = holder.chkBoxSelection.isChecked();
            attr.setChecked(true);
            holder.chkBoxSelection.setChecked(true);
            if (!wasChecked)
                adapter.selectedCount++;
            // The row's position comes from the item view's tag. A position different from
            // selectedPosition means another row holds the single selection.
            if (!adapter.multiSelect && adapter.selectedPosition!=(int)holder.itemView.getTag()) {
                adapter.attributes.get(adapter.selectedPosition).setChecked(false);
                adapter.attributes.get(adapter.selectedPosition).setQuantity(0);

                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.selectedPosition=(int)holder.itemView.getTag();
                adapter.attributes.get(adapter.selectedPosition).setChecked(true);
                // This overwrites the just-raised quantity with 1; notifyItemChanged then redraws
                // the row from the stored values.
                adapter.attributes.get(adapter.selectedPosition).setQuantity(1);

                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.selectedCount=1;
            }
        }
    }
}
