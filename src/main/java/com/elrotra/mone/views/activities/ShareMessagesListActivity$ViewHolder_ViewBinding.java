/*
 * Wires six views from the share-messages layout into a ShareMessagesListActivity.ViewHolder and
 * detaches them again. The constructor looks up each view by resource id under the given source
 * view and casts it to the field's type. It passes the field's name, so a failed lookup can say
 * which field it was for. unbind nulls every field it set and then its own target, so a binding
 * can be released only once.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class ShareMessagesListActivity$ViewHolder_ViewBinding<T extends ShareMessagesListActivity.ViewHolder> implements Unbinder {
  protected T target;

  public ShareMessagesListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFavouriteBranches = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvFavouriteBranches, "field 'rvFavouriteBranches'", RecyclerView.class);
    target.mErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mErrorView, "field 'mErrorView'", ErrorView.class);
    // mIvBranding is read from the ivBrand id, which does not match its name.
    target.mIvBranding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.afblAddFav = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afblAddFav, "field 'afblAddFav'", RelativeLayout.class);
    // edShare is read from the asmEdshare id, so renaming that layout id means changing this
    // lookup too.
    target.edShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asmEdshare, "field 'edShare'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled by the first call and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvFavouriteBranches = null;
    target.mErrorView = null;
    target.mIvBranding = null;
    target.afblAddFav = null;
    target.edShare = null;

    this.target = null;
  }
}
