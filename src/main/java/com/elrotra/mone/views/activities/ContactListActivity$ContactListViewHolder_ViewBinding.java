/*
 * Binds the view fields of a ContactListViewHolder and later releases them. The constructor looks
 * up each view id inside the source view and stores the typed widget in the matching field of the
 * target. unbind sets those same fields back to null and drops the target, so the holder no longer
 * keeps the views alive. The binding can be released only once.
 */
package com.elrotra.mone.views.activities;

import android.support.annotation.CallSuper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Reached through ButterKnife.bind in the holder's constructor; the type bound lets the same
 * binding serve subclasses of the holder.
 */
public class ContactListActivity$ContactListViewHolder_ViewBinding<T extends ContactListActivity.ContactListViewHolder> implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * A lookup by id fails with an exception naming the quoted field if the id is missing from the
   * source or has the wrong type, so the layout must hold all eleven views.
   */
  public ContactListActivity$ContactListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.amoiRVOrderList, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'menuRed'", FloatingActionMenu.class);
    target.fab1 = Utils.findRequiredViewAsType(source, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    target.fab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    target.fab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    target.fab4 = Utils.findRequiredViewAsType(source, R.id.fab4, "field 'fab4'", FloatingActionButton.class);
    target.coordinatorLayoutl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayoutl'", CoordinatorLayout.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is refused rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrvProductList = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.mToolbar = null;
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.coordinatorLayoutl = null;
    target.fastScroller = null;

    // Cleared last so that the check above catches any later call.
    this.target = null;
  }
}
