/*
 * Binds FullScreenImagesActivity's branding ImageView by the ivBrand id and clears it on unbind. A
 * missing or mistyped view fails at bind time.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class FullScreenImagesActivity_ViewBinding<T extends FullScreenImagesActivity> implements Unbinder {
  protected T target;

  public FullScreenImagesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBranding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBranding = null;

    this.target = null;
  }
}
