/*
 * Binds the six views of a store row onto the holder's fields and clears them again. Each view is
 * looked up by id in source and cast to its field's type. unbind nulls every field and then its
 * own target, so the holder's views must not be used afterwards.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class BranchRecyclerAdapter$StoreHolder_ViewBinding<T extends BranchRecyclerAdapter$StoreHolder> implements Unbinder {
  protected T target;

  public BranchRecyclerAdapter$StoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view
    // has a different type.
    target.mtvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'mtvStoreName'", TextView.class);
    target.mtvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'mtvStoreAddress'", TextView.class);
    target.mivStoreDrawable = Utils.findRequiredViewAsType(source, R.id.ivStoreImage, "field 'mivStoreDrawable'", ImageView.class);
    target.ibtnFavStore = Utils.findRequiredViewAsType(source, R.id.ibtnFavStore, "field 'ibtnFavStore'", ImageButton.class);
    target.mllMainStoreView = Utils.findRequiredViewAsType(source, R.id.llMainStoreView, "field 'mllMainStoreView'", LinearLayout.class);
    target.mtvPrivateStore = Utils.findRequiredViewAsType(source, R.id.tvPrivateStoreIndication, "field 'mtvPrivateStore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvStoreName = null;
    target.mtvStoreAddress = null;
    target.mivStoreDrawable = null;
    target.ibtnFavStore = null;
    target.mllMainStoreView = null;
    target.mtvPrivateStore = null;

    this.target = null;
  }
}
