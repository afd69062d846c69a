/*
 * Fills a PromoStoreAdapter.ViewHolder's image field with the R.id.ivStoreImage view when
 * ButterKnife.bind runs on that holder, and clears it on unbind. The lookup throws if the layout
 * lacks that id. A second unbind throws IllegalStateException because the target is already null.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class PromoStoreAdapter$ViewHolder_ViewBinding<T extends PromoStoreAdapter.ViewHolder>
    implements Unbinder {

  protected T target;

  public PromoStoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.ivPromoStore = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ivStoreImage, "field 'ivPromoStore'",ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPromoStore = null;

    this.target = null;
  }
}
