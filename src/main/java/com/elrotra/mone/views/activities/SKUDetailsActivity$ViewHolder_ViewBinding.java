/*
 * Generated-style ButterKnife binding that fills the four view fields of
 * SKUDetailsActivity.ViewHolder from a source view when it is constructed, and drops its holder
 * reference on unbind.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SKUDetailsActivity$ViewHolder_ViewBinding<T extends SKUDetailsActivity.ViewHolder> implements Unbinder {
    protected T target;

    public SKUDetailsActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is missing from
        // the source view or the view has a different type.
        target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewpagerTop'", ViewPager.class);
        // The CardView comes from the card_view id even though the field is called diagonalLayout.
        target.diagonalLayout = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'diagonalLayout'", CardView.class);
        target.rvSearchProducts = Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'rvSearchProducts'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Only the binding's reference is cleared; the holder keeps the views already assigned to
        // it.
        this.target = null;
    }
}
