package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.elrotra.mone.R;

/**
 * Fills the holder's fields from views under source. Each quoted name matches the target field it
 * sets.
 */
public class FirebaseChatUserListActivity$ViewHolder_ViewBinding<T extends com.elrotra.mone.views.activities.FirebaseChatUserListActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseChatUserListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.a.c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = butterknife.a.c.c(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
