/*
 * Binds the activity's ViewHolder fields to views found by id under a source view, and releases
 * them again. The constructor fills each field with the view of the expected type. unbind() nulls
 * every field and then the target reference itself, so a binding can be released only once.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class BranchListActivity$ViewHolder_ViewBinding<T extends BranchListActivity.ViewHolder>implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: the quoted field name is used in the exception ButterKnife raises
   * when the id is absent from the source view or the view is of another class. Binding therefore
   * fails at construction rather than leaving a null field.
   */
  public BranchListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.listViewBranch, "field 'rvBranches'", RecyclerView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorViewBranchList, "field 'mErrorView'", ErrorView.class);
    target.rlBranchList = Utils.findRequiredViewAsType(source, R.id.rl_brachlist, "field 'rlBranchList'", LinearLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.tvSelectBranch = Utils.findRequiredViewAsType(source, R.id.tvSelectBranch, "field 'tvSelectBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvBranches = null;
    target.ivStore = null;
    target.mErrorView = null;
    target.rlBranchList = null;
    target.mIvBranding = null;
    target.tvSelectBranch = null;

    this.target = null;
  }
}
