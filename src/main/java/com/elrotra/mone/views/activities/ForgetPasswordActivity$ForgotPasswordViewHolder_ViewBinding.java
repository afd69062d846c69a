package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elrotra.mone.R;

/**
 * Fills each holder field from the view with the matching id under source. The step sections,
 * input layouts and edit texts are all set here, before showStep runs.
 */
public class ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding<T extends com.elrotra.mone.views.activities.ForgetPasswordActivity.ForgotPasswordViewHolder> implements Unbinder {
  protected T target;

  public ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The coordinator layout is the snackbar anchor for every message on this screen.
    target.mCoordinatorLayout = butterknife.a.c.c(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mIvBranding = butterknife.a.c.c(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    // These three sections are the ones showStep toggles. The rest are the fields that receive
    // errors and focus.
    target.llEnterEmail = butterknife.a.c.c(source, R.id.afpLLEnterEmail, "field 'llEnterEmail'", LinearLayout.class);
    target.mTILEmail = butterknife.a.c.c(source, R.id.afpTILEmail, "field 'mTILEmail'", TextInputLayout.class);
    target.mEdtEmail = butterknife.a.c.c(source, R.id.afpEdtEmail, "field 'mEdtEmail'", EditText.class);
    target.llEnterOTP = butterknife.a.c.c(source, R.id.afpLLEnterOTP, "field 'llEnterOTP'", LinearLayout.class);
    target.mTILEnterOtp = butterknife.a.c.c(source, R.id.afpTILEnterOtp, "field 'mTILEnterOtp'", TextInputLayout.class);
    target.mEdtEnterOTP = butterknife.a.c.c(source, R.id.afpEdtEnterOTP, "field 'mEdtEnterOTP'", EditText.class);
    target.llEnterPassword = butterknife.a.c.c(source, R.id.afpLLEnterPassword, "field 'llEnterPassword'", LinearLayout.class);
    target.mTILNewPassword = butterknife.a.c.c(source, R.id.afpTILNewPassword, "field 'mTILNewPassword'", TextInputLayout.class);
    target.mEdtNewPassword = butterknife.a.c.c(source, R.id.afpEDTNewPassword, "field 'mEdtNewPassword'", EditText.class);
    target.mTILConfirmPassword = butterknife.a.c.c(source, R.id.afpTILConfirmPassword, "field 'mTILConfirmPassword'", TextInputLayout.class);
    target.mEdtConfirmPassword = butterknife.a.c.c(source, R.id.afpEdtConfirmPassword, "field 'mEdtConfirmPassword'", EditText.class);
  }
}
