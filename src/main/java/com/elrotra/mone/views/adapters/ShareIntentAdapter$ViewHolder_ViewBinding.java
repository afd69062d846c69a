/*
 * Binds the logo, app-name and package-name views of a share-target row holder by resource id, and
 * clears them in unbind(). Each lookup fails if its id is missing or the view has another class. A
 * second unbind() throws IllegalStateException because the target reference is already null.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ShareIntentAdapter$ViewHolder_ViewBinding<T extends ShareIntentAdapter.ViewHolder> implements Unbinder
{
  protected T target;

  public ShareIntentAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_app_package_name, "field 'tvPackageName'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvAppName = null;
    target.tvPackageName = null;

    this.target = null;
  }
}
