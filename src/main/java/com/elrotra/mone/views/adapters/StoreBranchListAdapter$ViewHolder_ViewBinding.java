/*
 * Wires the five row views of a StoreBranchListAdapter item holder from an inflated row and
 * releases them on unbind. The holder's constructor reaches this through ButterKnife.bind, so each
 * listed ID must exist in the row layout with the matching view class. unbind nulls every field
 * and then the stored target, and a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StoreBranchListAdapter$ViewHolder_ViewBinding<T extends StoreBranchListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StoreBranchListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing ID or a wrong view class fails here, and the quoted field name in the error
        // says which one.
        target.ifblIvProductImage = Utils.findRequiredViewAsType(source, R.id.ifblIvProductImage, "field 'ifblIvProductImage'", ImageView.class);
        target.ifblIvRemoveFav = Utils.findRequiredViewAsType(source, R.id.ifblIvRemoveFav, "field 'ifblIvRemoveFav'", ImageView.class);
        target.ifblTvProductName = Utils.findRequiredViewAsType(source, R.id.ifblTvProductName, "field 'ifblTvProductName'", TextView.class);
        target.ifblTvArea = Utils.findRequiredViewAsType(source, R.id.ifblTvArea, "field 'ifblTvArea'", TextView.class);
        target.ifblTvAccessStatus = Utils.findRequiredViewAsType(source, R.id.ifblTvAccessStatus, "field 'ifblTvAccessStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ifblIvProductImage = null;
        target.ifblIvRemoveFav = null;
        target.ifblTvProductName = null;
        target.ifblTvArea = null;
        target.ifblTvAccessStatus = null;

        this.target = null;
    }
}
