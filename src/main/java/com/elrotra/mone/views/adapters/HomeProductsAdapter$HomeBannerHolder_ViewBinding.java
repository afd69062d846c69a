/*
 * Finds the ViewPager with id vppromotedStore in a view and stores it as bannerVIewPager on a
 * HomeProductsAdapter.HomeBannerHolder. unbind clears that field, and a second call throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class HomeProductsAdapter$HomeBannerHolder_ViewBinding<T extends HomeProductsAdapter.HomeBannerHolder>
        implements Unbinder {
    protected T target;

    public HomeProductsAdapter$HomeBannerHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.bannerVIewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.vppromotedStore, "field 'bannerVIewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bannerVIewPager = null;

        this.target = null;
    }
}
