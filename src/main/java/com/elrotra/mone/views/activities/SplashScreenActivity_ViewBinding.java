/*
 * Connects the splash layout's logo image and error view to SplashScreenActivity's fields by
 * resource id, casting each one to its field type. unbind nulls both fields and the target, so a
 * second unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgViewSplashLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgViewSplashLogo, "field 'imgViewSplashLogo'", ImageView.class);
    target.errorViewSplash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.errorViewSplash, "field 'errorViewSplash'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgViewSplashLogo = null;
    target.errorViewSplash = null;

    this.target = null;
  }
}
