/*
 * Connects the login form views to the fields of LoginFragment.ViewHolder: the email and password
 * fields, the forgot-password text, the social login container and buttons, and the login button.
 * The constructor needs the inflated login layout, and unbind clears every field and works only
 * once.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginFragment$ViewHolder_ViewBinding<T extends LoginFragment.ViewHolder> implements Unbinder {
   protected T target;

   /**
    * Each lookup finds a view by id in source and casts it to the given class, throwing if the id
    * is missing. The quoted text only names the field in that error message.
    */
   public LoginFragment$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.emailField = Utils.findRequiredViewAsType(source, R.id.edtLoginEmail, "field \'medtLoginEmail\'", EditText.class);
      target.passwordField = Utils.findRequiredViewAsType(source, R.id.edtLoginPassword, "field \'medtLoginPassword\'", EditText.class);
      target.forgotPasswordView = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field \'mtvForgotPassword\'", TextView.class);
      target.facebookButton = Utils.findRequiredViewAsType(source, R.id.llLoginFacebook, "field \'mllLoginFacebook\'", LinearLayout.class);
      target.socialContainer = Utils.findRequiredViewAsType(source, R.id.ll_social, "field \'ll_social\'", LinearLayout.class);
      target.googleButton = Utils.findRequiredViewAsType(source, R.id.llLoginGooglePlus, "field \'mllLoginGooglePlus\'", LinearLayout.class);
      target.loginButton = Utils.findRequiredViewAsType(source, R.id.btnLogIn, "field \'mLogin\'", Button.class);
   }

   public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind call fails.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.emailField = null;
         target.passwordField = null;
         target.forgotPasswordView = null;
         target.facebookButton = null;
         target.socialContainer = null;
         target.googleButton = null;
         target.loginButton = null;
      }
   }
}
