/*
 * Binds the thank-you holder's fields to views in an inflated layout, and clears them again. The
 * constructor looks up each view by id and stores it in the matching field of the target. unbind
 * nulls those fields and the target reference, so the binding can be released once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ThankYouActivity$ThankYouViewHolder_ViewBinding<T extends ThankYouActivity.ThankYouViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails with an exception naming the quoted field if the id is absent or
   * the view has a different type. A layout missing any of these views therefore breaks at
   * construction.
   */
  public ThankYouActivity$ThankYouViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.atyCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses the untyped lookup because mVBranding is a plain View, so no cast is needed.
    target.mVBranding = Utils.findRequiredView(source, R.id.layoutBranding, "field 'mVBranding'");
    target.mAtyTVSuccessFor = Utils.findRequiredViewAsType(source, R.id.atyTVSuccessFor, "field 'mAtyTVSuccessFor'", TextView.class);
    target.mAtyTVStoreName = Utils.findRequiredViewAsType(source, R.id.atyTVStoreName, "field 'mAtyTVStoreName'", TextView.class);
    target.mAtyTVOrderRefNo = Utils.findRequiredViewAsType(source, R.id.atyTVOrderRefNo, "field 'mAtyTVOrderRefNo'", TextView.class);
    target.mAtyTVDisclaimer = Utils.findRequiredViewAsType(source, R.id.atyTVDisclaimer, "field 'mAtyTVDisclaimer'", WebView.class);
    target.mtvCheckStatus = Utils.findRequiredViewAsType(source, R.id.atyTVCheckStatus, "field 'mtvCheckStatus'", TextView.class);
    target.mTVContinueShopping = Utils.findRequiredViewAsType(source, R.id.atyTVContinueShopping, "field 'mTVContinueShopping'", TextView.class);
    target.atyTVConfirmationText = Utils.findRequiredViewAsType(source, R.id.atyTVConfirmationText, "field 'atyTVConfirmationText'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  /**
   * Drops every view reference so the holder does not keep the layout alive after the screen goes
   * away.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check, because the target is nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mVBranding = null;
    target.mAtyTVSuccessFor = null;
    target.mAtyTVStoreName = null;
    target.mAtyTVOrderRefNo = null;
    target.mAtyTVDisclaimer = null;
    target.mtvCheckStatus = null;
    target.mTVContinueShopping = null;
    target.atyTVConfirmationText = null;
    target.iv = null;

    this.target = null;
  }
}
