/*
 * Binds the toolbar and list views of a FirebaseChatUserListActivity.ViewHolder from a source view
 * and clears them again on unbind. findRequiredViewAsType fails if either id is missing or the
 * view has another type.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class FirebaseChatUserListActivity$ViewHolder_ViewBinding<T extends com.elrotra.mone.views.activities.FirebaseChatUserListActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseChatUserListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.list = null;

    this.target = null;
  }
}
