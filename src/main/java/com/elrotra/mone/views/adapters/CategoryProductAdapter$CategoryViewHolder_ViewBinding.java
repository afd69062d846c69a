/*
 * Wires a category row's name text, expand/collapse icon and background layout into the holder's
 * fields, and clears them again later. ButterKnife.bind in the holder's constructor creates this
 * object, so each row view is searched only once.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class CategoryProductAdapter$CategoryViewHolder_ViewBinding<T extends CategoryProductAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  public CategoryProductAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to a view of another type; the quoted
    // field text only names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.placeordercategory_adapter_txt_itemname, "field 'txtName'", TextView.class);
    target.ivExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ivExpandCollapse, "field 'ivExpandCollapse'", ImageView.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.ivExpandCollapse = null;
    target.rlCategory = null;
  }
}
