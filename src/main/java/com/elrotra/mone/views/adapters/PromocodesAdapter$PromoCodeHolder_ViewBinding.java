/*
 * Connects a PromocodesAdapter.PromoCodeHolder to four views of its layout when ButterKnife.bind
 * runs on it: two CustomTextViews, a LinearLayout and a RelativeLayout, each looked up by the id
 * of the same name. A missing id makes the constructor throw an error naming the field. unbind
 * nulls all four fields and then the target, so calling it twice throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

public class PromocodesAdapter$PromoCodeHolder_ViewBinding<T extends PromocodesAdapter.PromoCodeHolder>
    implements Unbinder {

  protected T target;

  public PromocodesAdapter$PromoCodeHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.ipcPromocode = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ipcPromocode, "field 'ipcPromocode'",CustomTextView.class);
    target.acoTVPickupAddress = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.acoTVPickupAddress, "field 'acoTVPickupAddress'",CustomTextView.class);
    target.llBranch = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.llBranch, "field 'llBranch'",LinearLayout.class);
    target.RLStore = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.RLStore, "field 'RLStore'",RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipcPromocode = null;
    target.acoTVPickupAddress = null;
    target.llBranch = null;
    target.RLStore = null;

    this.target = null;
  }
}
