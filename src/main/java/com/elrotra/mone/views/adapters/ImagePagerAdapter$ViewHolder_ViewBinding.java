/*
 * Binds the image pager's view holder with ButterKnife. The constructor finds the store image and
 * the progress bar in the item view and assigns them to the holder, and unbind clears them again.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class ImagePagerAdapter$ViewHolder_ViewBinding<T extends ImagePagerAdapter.ViewHolder>
    implements Unbinder
{
  protected T target;

  public ImagePagerAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so a
    // layout mismatch fails at bind time.
    target.ivPromoStore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivStoreImage, "field 'ivPromoStore'", ImageView.class);
    target.asiImageProgressbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asiImageProgressbar, "field 'asiImageProgressbar'", ProgressBar.class);
  }

  public void unbind()
  {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPromoStore = null;
    target.asiImageProgressbar = null;

    this.target = null;
  }
}
