/*
 * Binds the home screen's required error view into HomeScreenViewHolder.mErrorView. unbind()
 * clears that field and the stored target, so a second unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class HomeScreenActivity$HomeScreenViewHolder_ViewBinding<T extends HomeScreenActivity.HomeScreenViewHolder> implements Unbinder {
  protected T target;

  public HomeScreenActivity$HomeScreenViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if the layout has no evHomeScreen view or if that view is not an
    // ErrorView.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.evHomeScreen, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorView = null;

    this.target = null;
  }
}
