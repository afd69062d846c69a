/*
 * Holds one text view for a search SKU row; rbOrderCancel stays null until the binding class
 * assigns it.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class SearchSKUListAdapter$SKUListHolder extends RecyclerView.ViewHolder
{
  public TextView rbOrderCancel;

  protected SearchSKUListAdapter$SKUListHolder(View itemView)
  {
    super(itemView);
  }
}
