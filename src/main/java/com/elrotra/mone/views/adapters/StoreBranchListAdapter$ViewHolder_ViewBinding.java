package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * Each of the five branch-row fields is looked up in source by its id. Renaming an id in the row
 * layout needs a matching edit here.
 */
public class StoreBranchListAdapter$ViewHolder_ViewBinding<T extends StoreBranchListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StoreBranchListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ifblIvProductImage = Utils.c(source, R.id.ifblIvProductImage, "field 'ifblIvProductImage'", ImageView.class);
        target.ifblIvRemoveFav = Utils.c(source, R.id.ifblIvRemoveFav, "field 'ifblIvRemoveFav'", ImageView.class);
        target.ifblTvProductName = Utils.c(source, R.id.ifblTvProductName, "field 'ifblTvProductName'", TextView.class);
        target.ifblTvArea = Utils.c(source, R.id.ifblTvArea, "field 'ifblTvArea'", TextView.class);
        target.ifblTvAccessStatus = Utils.c(source, R.id.ifblTvAccessStatus, "field 'ifblTvAccessStatus'", TextView.class);
    }
}
