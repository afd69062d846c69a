/*
 * ButterKnife binding that fills LoginRegisterActivity's two ImageView fields from the ivBrand and
 * ivLogo views, then nulls them on unbind.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginRegisterActivity_ViewBinding<T extends LoginRegisterActivity> implements Unbinder {
	protected T target;

	public LoginRegisterActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view is not an ImageView, so
		// either case stops binding in onCreate.
		target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);

	}

	@Override public void unbind() {
		T target = this.target;
		// target is cleared at the end, so a second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvBranding = null;
		target.ivLogo = null;

		this.target = null;
	}
}
