/*
 * Binds the five required views of the catalog setup screen into InitCatalogActivity.ViewHolder.
 * These are the go-to-catalog and scan-QR labels, the username label, the store-code input and the
 * root layout. unbind() nulls each of them along with the target and throws on a second call.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class InitCatalogActivity$ViewHolder_ViewBinding<T extends InitCatalogActivity.ViewHolder> implements Unbinder {
  protected T target;

  public InitCatalogActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type. For example, aicEdStoreCode
    // must be an EditText.
    target.aicBtnGotoCatalog = Utils.findRequiredViewAsType(source, R.id.aicBtnGotoCatalog, "field 'aicBtnGotoCatalog'", TextView.class);
    target.aicScanQR = Utils.findRequiredViewAsType(source, R.id.aicScanQR, "field 'aicScanQR'", TextView.class);
    target.tvaicUsername = Utils.findRequiredViewAsType(source, R.id.tvaicUsername, "field 'tvaicUsername'", TextView.class);
    target.aicEdStoreCode = Utils.findRequiredViewAsType(source, R.id.aicEdStoreCode, "field 'aicEdStoreCode'", EditText.class);
    target.llInitCatalog = Utils.findRequiredViewAsType(source, R.id.llInitCatalog, "field 'llInitCatalog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared after the first unbind, so calling unbind again throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aicBtnGotoCatalog = null;
    target.aicScanQR = null;
    target.tvaicUsername = null;
    target.aicEdStoreCode = null;
    target.llInitCatalog = null;

    this.target = null;
  }
}
