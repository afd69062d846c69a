/*
 * Connects five views of the statistics layout to a StatasticsActivity.CustomerListViewHolder by
 * resource id and detaches them on unbind. Binding has to finish before the holder uses any of
 * these fields, because the holder's constructor uses mrvProductList right after binding. Calling
 * unbind twice throws, because target is nulled at the end of the first call.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class StatasticsActivity$CustomerListViewHolder_ViewBinding<T extends StatasticsActivity.CustomerListViewHolder>
  implements Unbinder {
  protected T target;

  public StatasticsActivity$CustomerListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The list field is read from the asRvStatatics id, which does not match its name.
    target.mrvProductList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asRvStatatics, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
    target.mErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    // progressLayout is taken as a plain View, so no type cast is checked.
    target.progressLayout = butterknife.internal.Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.coordinatorLayoutl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayoutl'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrvProductList = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.mToolbar = null;
    target.coordinatorLayoutl = null;

    this.target = null;
  }
}
