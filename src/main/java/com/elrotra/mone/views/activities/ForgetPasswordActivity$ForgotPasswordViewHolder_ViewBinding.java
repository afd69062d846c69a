/*
 * Fills the ForgotPasswordViewHolder fields from a source view and clears them again on unbind.
 * The constructor looks up thirteen views by id: the coordinator and branding image first, then
 * one container, input wrapper and text box per step, plus a second wrapper and box for the
 * password confirmation. findRequiredViewAsType fails at bind time if an id is missing or the view
 * has another type, so the layout and the holder must change together.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elrotra.mone.R;

public class ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding<T extends com.elrotra.mone.views.activities.ForgetPasswordActivity.ForgotPasswordViewHolder> implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards.
   */
  protected T target;

  public ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The activity shows all its snackbars on this coordinator, so it must be bound for any
    // message to appear.
    target.mCoordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mIvBranding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    // Each step container is toggled by showStep in the activity. The text boxes inside keep their
    // text while hidden, and later steps read it.
    target.llEnterEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpLLEnterEmail, "field 'llEnterEmail'", LinearLayout.class);
    target.mTILEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpTILEmail, "field 'mTILEmail'", TextInputLayout.class);
    target.mEdtEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpEdtEmail, "field 'mEdtEmail'", EditText.class);
    target.llEnterOTP = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpLLEnterOTP, "field 'llEnterOTP'", LinearLayout.class);
    target.mTILEnterOtp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpTILEnterOtp, "field 'mTILEnterOtp'", TextInputLayout.class);
    target.mEdtEnterOTP = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpEdtEnterOTP, "field 'mEdtEnterOTP'", EditText.class);
    target.llEnterPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpLLEnterPassword, "field 'llEnterPassword'", LinearLayout.class);
    target.mTILNewPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpTILNewPassword, "field 'mTILNewPassword'", TextInputLayout.class);
    target.mEdtNewPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpEDTNewPassword, "field 'mEdtNewPassword'", EditText.class);
    target.mTILConfirmPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpTILConfirmPassword, "field 'mTILConfirmPassword'", TextInputLayout.class);
    target.mEdtConfirmPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.afpEdtConfirmPassword, "field 'mEdtConfirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the views.
    target.mCoordinatorLayout = null;
    target.mIvBranding = null;
    target.llEnterEmail = null;
    target.mTILEmail = null;
    target.mEdtEmail = null;
    target.llEnterOTP = null;
    target.mTILEnterOtp = null;
    target.mEdtEnterOTP = null;
    target.llEnterPassword = null;
    target.mTILNewPassword = null;
    target.mEdtNewPassword = null;
    target.mTILConfirmPassword = null;
    target.mEdtConfirmPassword = null;

    // Nulled last, so the check above catches any later call.
    this.target = null;
  }
}
