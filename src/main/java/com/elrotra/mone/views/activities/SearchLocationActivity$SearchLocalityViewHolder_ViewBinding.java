/*
 * Looks up the search-locality screen's eight views by id in a root view and stores them in the
 * matching fields of the holder, then clears them again on unbind. The constructor fills every
 * field at once, so the holder's code can use them right after creation. Unbind nulls the same
 * fields and drops the holder reference, which makes a second unbind fail.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class SearchLocationActivity$SearchLocalityViewHolder_ViewBinding<T extends SearchLocationActivity.SearchLocalityViewHolder> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T viewHolder;

  public SearchLocationActivity$SearchLocalityViewHolder_ViewBinding(T viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Each lookup fails when the id is missing or the view has another type, and the quoted text
    // names the field in that failure message.
    viewHolder.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewHolder.mllUseLocation = Utils.findRequiredViewAsType(view, R.id.llUseLocation, "field 'mllUseLocation'", LinearLayout.class);
    viewHolder.mrvLocalitySuggestion = Utils.findRequiredViewAsType(view, R.id.rvLocalitySuggestion, "field 'mrvLocalitySuggestion'", RecyclerView.class);
    viewHolder.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.searchLocalityCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    viewHolder.mToolbarProgressBar = Utils.findRequiredViewAsType(view, R.id.toolbar_progress_bar, "field 'mToolbarProgressBar'", ProgressBar.class);
    viewHolder.errorViewSearchLocality = Utils.findRequiredViewAsType(view, R.id.errorViewSearchLocality, "field 'errorViewSearchLocality'", ErrorView.class);
    viewHolder.mIvBranding = Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    viewHolder.errorViewLocation = Utils.findRequiredViewAsType(view, R.id.evLocation, "field 'errorViewLocation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = viewHolder;
    // A second call to unbind lands here, because the first one set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mllUseLocation = null;
    target.mrvLocalitySuggestion = null;
    target.mCoordinatorLayout = null;
    target.mToolbarProgressBar = null;
    target.errorViewSearchLocality = null;
    target.mIvBranding = null;
    target.errorViewLocation = null;

    this.viewHolder = null;
  }
}
