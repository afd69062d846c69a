/*
 * Binds the three password fields, the coordinator layout, the toolbar and the branding image of
 * the change password holder by id, and nulls them on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding. Each findRequiredViewAsType call looks up one id and casts the
 * view to the expected type.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * ButterKnife view binding for <code>ChangePasswordActivity.ViewHolder</code>
 */
public class ChangePasswordActivity$ViewHolder_ViewBinding<T extends ChangePasswordActivity.ViewHolder> implements Unbinder {
    /**
     * Kept so that unbind can reach the same fields; it is null after unbind.
     */
    protected T target;

    public ChangePasswordActivity$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.medtOldPassword = Utils.findRequiredViewAsType(view, R.id.edtOldPass, "field 'medtOldPassword'", EditText.class);

        target.medtNewPassword = Utils.findRequiredViewAsType(view, R.id.edtNewPass, "field 'medtNewPassword'", EditText.class);

        target.medtConfirmPassword = Utils.findRequiredViewAsType(view, R.id.edtConfirmPass, "field 'medtConfirmPassword'",
                EditText.class);

        target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'",
                CoordinatorLayout.class);

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.mIvBranding = Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the target has already been released.
        if (target == null) throw new IllegalStateException("Already unbound.");

        target.medtOldPassword = null;
        target.medtNewPassword = null;
        target.medtConfirmPassword = null;
        target.mCoordinatorLayout = null;
        target.toolbar = null;
        target.mIvBranding = null;

        // The reference is cleared last, so a repeated unbind hits the check above.
        this.target = null;
    }
}
