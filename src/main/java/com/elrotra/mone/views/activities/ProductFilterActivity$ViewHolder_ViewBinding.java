/*
 * Binds ProductFilterActivity.ViewHolder. The constructor looks up the toolbar, both filter lists
 * and the two buttons under the given root and assigns them to the holder's fields. unbind clears
 * them again, and may run only once per instance.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

// Generated code from Butter Knife. Do not modify!
public class ProductFilterActivity$ViewHolder_ViewBinding<T extends ProductFilterActivity.ViewHolder>
  implements Unbinder {
  protected T target;

  public ProductFilterActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the field name in the message; the holder's
    // constructor relies on both buttons being set when it adds click listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCustomFilterKeys = Utils.findRequiredViewAsType(source, R.id.rvCustomFilterKeys, "field 'rvCustomFilterKeys'", RecyclerViewEmptySupport.class);
    target.rvCustomFilterValues = Utils.findRequiredViewAsType(source, R.id.rvCustomFilterValues, "field 'rvCustomFilterValues'", RecyclerViewEmptySupport.class);
    target.apfBtnClearAll = Utils.findRequiredViewAsType(source, R.id.apfBtnClearAll, "field 'apfBtnClearAll'", Button.class);
    target.apfBtnApply = Utils.findRequiredViewAsType(source, R.id.apfBtnApply, "field 'apfBtnApply'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCustomFilterKeys = null;
    target.rvCustomFilterValues = null;
    target.apfBtnClearAll = null;
    target.apfBtnApply = null;
  }
}
