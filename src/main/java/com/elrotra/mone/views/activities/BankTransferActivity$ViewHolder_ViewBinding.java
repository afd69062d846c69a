/*
 * Attaches the five views of a BankTransferActivity.ViewHolder to its fields by looking each one
 * up under its ID in a source view, and detaches them on unbind. The constructor fills every field
 * at once. A first unbind nulls those fields and drops the holder, and any later unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class BankTransferActivity$ViewHolder_ViewBinding<T extends BankTransferActivity.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public BankTransferActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the source view or the view is not of the
    // requested class. The quoted field name only appears in that error message.
    target.abtpTvBankDetails = Utils.findRequiredViewAsType(source, R.id.abtpTvBankDetails, "field 'abtpTvBankDetails'", TextView.class);
    target.abtpBtnCopyToClip = Utils.findRequiredViewAsType(source, R.id.abtpBtnCopyToClip, "field 'abtpBtnCopyToClip'", Button.class);
    target.abtpTvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.abtpTvConfirmOrder, "field 'abtpTvConfirmOrder'", Button.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind must run at most once per binding, because the second call finds target already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.abtpTvBankDetails = null;
    target.abtpBtnCopyToClip = null;
    target.abtpTvConfirmOrder = null;
    target.mainLayout = null;
    target.toolbar = null;

    // Dropping the holder reference lets it be collected and marks this binding as used.
    this.target = null;
  }
}
