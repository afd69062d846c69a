/*
 * Keeps a quantity field and productInfo's quantity in step, forcing the value to a positive whole
 * number after every edit. afterTextChanged parses the text and stores the quantity on the
 * activity. It then writes the stored value back, updates the add and remove buttons, and moves
 * the cursor to the end.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrotra.framework.utils.Logger;

class QuantityTextWatcher implements TextWatcher {
  final ProductAttributeActivity.ProductAttributeViewHolder holder;
  final ProductAttributeActivity activity;

  QuantityTextWatcher(ProductAttributeActivity.ProductAttributeViewHolder holder,
                      ProductAttributeActivity activity){
    this.holder = holder;
    this.activity = activity;
  }
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    Logger.log("before", "apiaTxtShowQuantity");
    // The watcher is detached while the text is rewritten below, because setText on this view
    // would otherwise fire this method again. It is re-attached at the end.
    holder.apiaTxtShowQuantity.removeTextChangedListener(this);
    Logger.log("after", "apiaTxtShowQuantity");

    String quantity = s.toString().trim();


    if(!quantity.equalsIgnoreCase("")){
      int iQuan1;
      try {
        // An entry such as "99999999999" overflows int, so it also lands in the catch and becomes
        // 1.
        iQuan1 = Integer.parseInt(quantity);
      } catch (NumberFormatException e) {
        // Text that cannot be read as a quantity falls back to 1, as an empty field does.
        iQuan1 = 1;
      }
      // Zero and negative values become 1: "0" or "-3" stores 1, while "7" stores 7.
      if(iQuan1 > 0) {
        activity.productInfo.setQuantity(iQuan1);
      } else {
        activity.productInfo.setQuantity(1);
      }

      activity.viewHolder.apiaTxtShowQuantity.setText(activity.productInfo.getQuantity()+"");
      activity.updateQuantityButtons(activity.productInfo.getQuantity(), activity.viewHolder.apiaBtnAddQuantity, activity.viewHolder.apiaBtnRemoveQuantity);
    } else {
      activity.viewHolder.apiaTxtShowQuantity.setText(String.valueOf(1));
      activity.productInfo.setQuantity(1);
      activity.viewHolder.apiaTxtShowQuantity.setText(activity.productInfo.getQuantity() + "");
      activity.updateQuantityButtons(activity.productInfo.getQuantity(), activity.viewHolder.apiaBtnAddQuantity, activity.viewHolder.apiaBtnRemoveQuantity);

    }

    activity.viewHolder.apiaTxtShowQuantity.setSelection(activity.viewHolder.apiaTxtShowQuantity.getText().length());
    holder.apiaTxtShowQuantity.addTextChangedListener(this);
  }
}
