/*
 * Applies text typed into an attribute row's quantity field to the attribute, the row checkbox,
 * the adapter's selectedCount and its single-select position. It reaches the adapter, attribute
 * and holder through the AttributeFocusListener that owns it, and it is attached only while the
 * field has focus. After each edit it rewrites the field with the stored quantity. It removes
 * itself first, so its own setText does not call back into afterTextChanged.
 */
package com.elrotra.mone.views.adapters;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher
{
    final AttributeFocusListener holderListener;

    QuantityTextWatcher(AttributeFocusListener listener)
    {
        holderListener=listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String finalString=s.toString();
        // Non-empty text that does not fit in an int keeps the stored quantity.
        if(!finalString.equals(""))
        {
            int enteredQuantity;
            try
            {
                enteredQuantity = Integer.parseInt(finalString);
            }
            catch(NumberFormatException e)
            {
                enteredQuantity = holderListener.attr.getQuantity();
            }
            // Negative numbers parse, so "-3" is stored as -3 and then takes the unchecking branch
            // below.
            holderListener.attr.setQuantity(enteredQuantity);
            if (holderListener.attr.getQuantity() >= 1)
            {
                // The count rises only on an unchecked-to-checked change, so typing 2 and then 3
                // into a checked row leaves selectedCount unchanged.
                if (!holderListener.attr.getIsChecked())
                {
                    holderListener.adapter.selectedCount++;
                }
                holderListener.attr.setChecked(true);
                holderListener.holder.chkBoxSelection.setChecked(true);
                // In single-select mode, the previously selected row is cleared and this row takes
                // over with quantity 1, overriding the typed value. For example, typing 5 in row 2
                // while row 0 is selected stores 1 in row 2.
                if (!holderListener.adapter.multiSelect && holderListener.adapter.selectedPosition!=(int)holderListener.holder.itemView.getTag()) {
                    holderListener.adapter.attributes.get(holderListener.adapter.selectedPosition).setChecked(false);
                    holderListener.adapter.attributes.get(holderListener.adapter.selectedPosition).setQuantity(0);

                    holderListener.adapter.notifyItemChanged(holderListener.adapter.selectedPosition);
                    holderListener.adapter.selectedPosition=(int)holderListener.holder.itemView.getTag();
                    holderListener.adapter.attributes.get(holderListener.adapter.selectedPosition).setChecked(true);
                    holderListener.adapter.attributes.get(holderListener.adapter.selectedPosition).setQuantity(1);

                    holderListener.adapter.notifyItemChanged(holderListener.adapter.selectedPosition);
                    holderListener.adapter.selectedCount=1;
                }
            }
            else if (holderListener.attr.getQuantity() <= 0)
            {
                // The count falls only for a row that was checked, and never below zero.
                if (holderListener.attr.getIsChecked() && holderListener.adapter.selectedCount > 0)
                {
                    holderListener.adapter.selectedCount--;
                }
                if (holderListener.attr.getQuantity() <= 0)
                {
                    holderListener.attr.setChecked(false);
                    holderListener.holder.chkBoxSelection.setChecked(false);
                }
            }
            // Detaching before setText prevents the rewrite from calling afterTextChanged again;
            // the watcher is reattached at the end.
            holderListener.holder.ipmTxtShowQuantity.removeTextChangedListener(this);
            // The field is rewritten with the stored value, so for example "007" becomes "7".
            holderListener.holder.ipmTxtShowQuantity.setText(holderListener.attr.getQuantity() + "");
            holderListener.adapter.updateQuantityButtons(holderListener.attr,holderListener.holder);
            holderListener.holder.ipmTxtShowQuantity.setSelection(holderListener.holder.ipmTxtShowQuantity.getText().length());
            holderListener.holder.ipmTxtShowQuantity.addTextChangedListener(this);
        }
        else
        {
            // When the field is emptied, a checked row in single-select mode falls back to
            // quantity 1 and stays checked. Any other row becomes 0 and unchecked. selectedCount
            // is not changed on this path.
            if (holderListener.attr.getIsChecked() && !holderListener.adapter.multiSelect)
            {
                holderListener.attr.setQuantity(1);
                holderListener.attr.setChecked(true);
                holderListener.holder.chkBoxSelection.setChecked(true);
            }
            else
            {
                holderListener.attr.setQuantity(0);
                holderListener.attr.setChecked(false);
                holderListener.holder.chkBoxSelection.setChecked(false);
            }
            holderListener.holder.ipmTxtShowQuantity.removeTextChangedListener(this);
            holderListener.holder.ipmTxtShowQuantity.setText(holderListener.attr.getQuantity() + "");
            holderListener.adapter.updateQuantityButtons(holderListener.attr,holderListener.holder);
            holderListener.holder.ipmTxtShowQuantity.setSelection(holderListener.holder.ipmTxtShowQuantity.getText().length());
            holderListener.holder.ipmTxtShowQuantity.addTextChangedListener(this);
        }
    }
}
