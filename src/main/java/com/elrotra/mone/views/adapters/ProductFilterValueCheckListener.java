/*
 * Checkbox handler for filter values. The tag gives the position, and the matching value's
 * selected flag follows the box. onToggle then receives the position and the new state.
 */
package com.elrotra.mone.views.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrotra.model.entities.ProductFilters;

class ProductFilterValueCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ProductFilterValuesAdapter adapter;

    ProductFilterValueCheckListener(ProductFilterValuesAdapter adapter)
    {
        this.adapter=adapter;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        CheckBox stBox=(CheckBox)buttonView;
        int position= (int) stBox.getTag();
        ProductFilters.ValuesClass status =  adapter.values.get(position);
        status.setSelected(stBox.isChecked());
        // Sets the box back to the stored flag after setSelected, so the box shows whatever the
        // value object kept.
        stBox.setChecked(status.isSelected());
        adapter.listener.onToggle(position, stBox.isChecked());
    }
}
