/*
 * Binds a RecyclerViewDataAdapter.CategoryHolder's title TextView and nested RecyclerView from
 * R.id.itemTitle and R.id.recycler_view_list when ButterKnife.bind runs on it. Both views are
 * required, so the holder's constructor fails if either id is absent. unbind nulls both fields and
 * then the target; a second call throws.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class RecyclerViewDataAdapter$CategoryHolder_ViewBinding<T extends RecyclerViewDataAdapter.CategoryHolder>
    implements Unbinder {

  protected T target;

  public RecyclerViewDataAdapter$CategoryHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.itemTitle = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'",TextView.class);
    target.recycler_view_list = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recycler_view_list'",RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.recycler_view_list = null;

    this.target = null;
  }
}
