/*
 * Connects the username text, status image and read-count text of a FirebaseUserListAdapter row
 * holder to the views of one row, and detaches them again. The constructor looks up each view by
 * id and fails if one is missing or has another type.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class FirebaseUserListAdapter$ViewHolder_ViewBinding<T extends FirebaseUserListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseUserListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field ipaAttributeName is bound to the view with id iuUsername.
    target.ipaAttributeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iuUsername, "field 'ipaAttributeName'", TextView.class);
    target.ivStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iuStatus, "field 'ivStatus'", ImageView.class);
    target.tvReadCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iuReadcount, "field 'tvReadCount'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipaAttributeName = null;
    target.ivStatus = null;
    target.tvReadCount = null;
  }
}
