/*
 * Attaches the footer's load-more button to mbtnOtherStores and detaches it on unbind. The lookup
 * throws if btnLoadMore is missing or is not a Button, and a second unbind throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class BranchRecyclerAdapter$FooterViewHolder_ViewBinding<T extends BranchRecyclerAdapter$FooterViewHolder> implements Unbinder {
  protected T target;

  public BranchRecyclerAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mbtnOtherStores = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbtnOtherStores = null;

    this.target = null;
  }
}
