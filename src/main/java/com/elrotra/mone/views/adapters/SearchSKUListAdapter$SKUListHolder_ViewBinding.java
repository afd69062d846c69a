/*
 * Assigns the single text view of a search SKU row holder and clears it again as ButterKnife's
 * Unbinder; unbind() works once, then throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SearchSKUListAdapter$SKUListHolder_ViewBinding<T extends SearchSKUListAdapter$SKUListHolder> implements Unbinder
{
  protected T target;

  public SearchSKUListAdapter$SKUListHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // The field is taken from the view with id rbFilterOption, which must exist and be a TextView.
    target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbOrderCancel = null;

    this.target = null;
  }
}
