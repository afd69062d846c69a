/*
 * ButterKnife binding for the sign-up screen. It finds the register button, failing if the id is
 * absent, and gives it a RegistrationOtpClickListener tied to this binding and the fragment.
 * unbind removes that listener, drops the button and may run only once.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SignupFragment_ViewBinding<T extends SignupFragment> implements Unbinder {
  protected T target;
  private View button;

  public SignupFragment_ViewBinding(T target, View source) {
    this.target = target;


    button = Utils.findRequiredView(source, R.id.btnRegister, "method 'doRegistrationOtp'");
    button.setOnClickListener(new RegistrationOtpClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    button.setOnClickListener(null);
    button = null;

    this.target = null;
  }
}
