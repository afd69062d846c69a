/*
 * Binds the views of a DeliveryAddress_Edit_AddActivity.ViewHolder to widgets in a given view
 * tree, and later releases them. The constructor looks up each widget by its layout id and stores
 * it in the matching holder field. unbind() then sets every one of those fields, and the stored
 * target, back to null. A binding can be unbound only once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class DeliveryAddress_Edit_AddActivity$ViewHolder_ViewBinding<T extends DeliveryAddress_Edit_AddActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once with an error naming the field from its description string if the id
   * is missing from source or the view is not of the requested class, so a layout mismatch shows
   * up while the screen is being built.
   */
  public DeliveryAddress_Edit_AddActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medtAddress = Utils.findRequiredViewAsType(source, R.id.edtTextAddress, "field 'medtAddress'", EditText.class);
    target.edtTextLandmark = Utils.findRequiredViewAsType(source, R.id.edtTextLandmark, "field 'edtTextLandmark'", EditText.class);
    target.medtCity = Utils.findRequiredViewAsType(source, R.id.edtTextCity, "field 'medtCity'", EditText.class);
    target.medtState = Utils.findRequiredViewAsType(source, R.id.edtTextState, "field 'medtState'", EditText.class);
    target.mspCountrySelection = Utils.findRequiredViewAsType(source, R.id.spSignupCitySelection, "field 'mspCountrySelection'", Spinner.class);
    target.medtContactNo = Utils.findRequiredViewAsType(source, R.id.edtContactNo, "field 'medtContactNo'", EditText.class);
    target.medtZip = Utils.findRequiredViewAsType(source, R.id.edtTextZip, "field 'medtZip'", EditText.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.llUseLocation = Utils.findRequiredViewAsType(source, R.id.llUseLocation, "field 'llUseLocation'", LinearLayout.class);
    target.LLFirst = Utils.findRequiredViewAsType(source, R.id.LLFirst, "field 'LLFirst'", LinearLayout.class);
    target.errorViewSearchLocality = Utils.findRequiredViewAsType(source, R.id.errorViewSearchLocality, "field 'errorViewSearchLocality'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, which stops a double unbind from
    // passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medtAddress = null;
    target.edtTextLandmark = null;
    target.medtCity = null;
    target.medtState = null;
    target.mspCountrySelection = null;
    target.medtContactNo = null;
    target.medtZip = null;
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.llUseLocation = null;
    target.LLFirst = null;
    target.errorViewSearchLocality = null;

    // Dropping the target last lets the null check above catch later calls; the holder fields are
    // cleared first because target is still needed to reach them.
    this.target = null;
  }
}
