/*
 * Binds a RecyclerViewDataAdapter.HomeBannerHolder's ViewPager, indicator container and page
 * indicator from its layout when ButterKnife.bind runs on it. The pager comes from
 * R.id.vppromotedStore. Like ll_indicator, it must exist or binding throws.
 */
package com.elrotra.mone.views.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

public class RecyclerViewDataAdapter$HomeBannerHolder_ViewBinding<T extends RecyclerViewDataAdapter.HomeBannerHolder>
    implements Unbinder {

  protected T target;

  public RecyclerViewDataAdapter$HomeBannerHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.bannerVIewPager = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.vppromotedStore, "field 'bannerVIewPager'",ViewPager.class);
    target.ll_indicator = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'",LinearLayout.class);
    // This lookup is optional: when the layout has no R.id.indicator, the field is left null
    // instead of throwing.
    target.indicator = butterknife.internal.Utils
        .findOptionalViewAsType(source, R.id.indicator, "field 'indicator'",CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All three view references are dropped, and the target is nulled last so that a repeat unbind
    // throws.
    target.bannerVIewPager = null;
    target.ll_indicator = null;
    target.indicator = null;

    this.target = null;
  }
}
