package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class RecyclerViewDataAdapter$ProductHolder_ViewBinding<T extends RecyclerViewDataAdapter.ProductHolder>
    implements Unbinder {

  protected T target;

  public RecyclerViewDataAdapter$ProductHolder_ViewBinding(T target, View source) {
    // Same ids as the category row binding, since both rows inflate item_home_screen_section.
    this.target = target;
    target.itemTitle = butterknife.a.c
        .c(source, R.id.itemTitle, "field 'itemTitle'",TextView.class);
    target.recycler_view_list = butterknife.a.c
        .c(source, R.id.recycler_view_list, "field 'recycler_view_list'",RecyclerView.class);
  }

}
