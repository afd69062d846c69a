/*
 * Attaches click listeners to the login button, the Facebook button and the forgot-password text
 * of a LoginFragment, and keeps each view so unbind can detach it. A View holds a single click
 * listener, so these replace any listener set earlier on the same views and are replaced by any
 * set later.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
   protected T target;
   private View loginButton;
   private View facebookButton;
   private View forgotPasswordView;

   public LoginFragment_ViewBinding(final T target, View source) {
      this.target = target;
      // The quoted text names the target method only for the error thrown when the id is missing.
      View view = Utils.findRequiredView(source, R.id.btnLogIn, "method \'doManualLogin\'");
      this.loginButton = view;
      view.setOnClickListener(new ManualLoginClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.llLoginFacebook, "method \'doFacebookLogin\'");
      this.facebookButton = view;
      view.setOnClickListener(new FacebookLoginClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method \'forgetPwd\'");
      this.forgotPasswordView = view;
      view.setOnClickListener(new ForgotPasswordClickListener(this, target));
   }

   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Listeners are cleared before the view references are dropped, so after unbind these
         // views have no click listener; a second call throws.
         this.loginButton.setOnClickListener((View.OnClickListener)null);
         this.loginButton = null;
         this.facebookButton.setOnClickListener((View.OnClickListener)null);
         this.facebookButton = null;
         this.forgotPasswordView.setOnClickListener((View.OnClickListener)null);
         this.forgotPasswordView = null;
         this.target = null;
      }
   }
}
