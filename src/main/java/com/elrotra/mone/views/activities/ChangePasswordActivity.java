package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.ProfileView;
import com.elrotra.mone.presenter.ChangePasswordPresenter;
import com.elrotra.mone.utils.AppUtils;

/**
 * An activity to change the password of the current user.
 */
public class ChangePasswordActivity extends BaseScreen implements View.OnClickListener,
        DialogClickListener.ItemSelectedCallback, ProfileView {

    /**
     * Instance of {@link com.elrotra.mone.views.activities.ChangePasswordActivity.ViewHolder}
     * This class holds references to the views of this activity
     */
    private ViewHolder holder;


    /**
     * Presenter handling the password change
     */
    private ChangePasswordPresenter presenter;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View v) {

    }

    /**
     * Sets up the password fields.
     */
    private void initPasswordFields() {

        /**
         * Sets the default typeface to the old password field
         */
        holder.medtOldPassword.setTypeface(Typeface.DEFAULT);

        /**
         * Sets the default typeface to the new password field
         */
        holder.medtNewPassword.setTypeface(Typeface.DEFAULT);

        /**
         * Sets the default typeface to the confirm password field
         */
        holder.medtConfirmPassword.setTypeface(Typeface.DEFAULT);

        AppUtils.disableTextContextMenu(holder.medtOldPassword);
        AppUtils.disableTextContextMenu(holder.medtNewPassword);
        AppUtils.disableTextContextMenu(holder.medtConfirmPassword);
    }

    @Override
    public void showSnackbar(String msg) {

        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, msg, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();

    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showNoInternetMessage() {

        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_INDEFINITE);

    }

    @Override
    public void showName(String msg) {

        SharedPreferences.Editor editor = MoneApp.getPreferencesEditor("login", Context.MODE_PRIVATE);
        editor.putString("password",CipherUtils.encrypt(holder.medtNewPassword.getText().toString())).commit();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

		/*Set a Toolbar to replace the ActionBar*/

        holder = new ViewHolder(this);

        setSupportActionBar(holder.toolbar);

        getSupportActionBar().setTitle(getString(R.string.title_change_password));

        /**
         * Optionally to have back button enabled
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        /**
         * Toolbar click event
         */
        if (holder.toolbar != null) {
            holder.toolbar.setNavigationOnClickListener(new ChangePasswordBackListener(this));
        }

        presenter = new ChangePasswordPresenter(this);

        presenter.register();

        initPasswordFields();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        /**
         * Inflate the menu; this adds items to the action bar if it is present.
         */
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_submit) {
            AppUtils.hideKeyboard(this);

            String oldPassword = holder.medtOldPassword.getText().toString();
            String newPassword = holder.medtNewPassword.getText().toString();
            String confirmPassword = holder.medtConfirmPassword.getText().toString();

            presenter.changePassword(oldPassword, newPassword, confirmPassword);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Shows an error regarding the new password and focuses its field
     *
     * @param msg Error message
     */
    @Override
    public void showEmail(String msg) {
        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        holder.medtNewPassword.requestFocus();
    }


    /**
     * Shows an error regarding the confirm password and focuses its field
     *
     * @param msg Error message
     */
    @Override
    public void showPhone(String msg) {
        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        holder.medtConfirmPassword.requestFocus();
    }

    /**
     * Shows an error regarding the old password and focuses its field
     *
     * @param msg Error message
     */
    @Override
    public void showAddressError(String msg) {
        AppUtils.showSnackbarWithDuration(holder.mCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        holder.medtOldPassword.requestFocus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDialogClick(int requestCode) {

        /**
         * Exit from this activity
         */
        if (requestCode == 119) {
            this.finish();
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * A ViewHolder class for this <code>Activity</code>
     */
    static class ViewHolder {

        /**
         * {@link Toolbar} holder {@link R.id#toolbar}
         */
        Toolbar toolbar;

        /**
         * A {@link CoordinatorLayout} holder {@link R.id#coordinatorLayout}
         */
        CoordinatorLayout mCoordinatorLayout;

        /**
         * An instance of {@link EditText} holder {@link R.id#edtOldPass}
         */
        EditText medtOldPassword;

        /**
         * An instance of {@link EditText} holder {@link R.id#edtNewPass}
         */
        EditText medtNewPassword;

        /**
         * An instance of {@link EditText} holder {@link R.id#edtConfirmPass}
         */
        EditText medtConfirmPassword;

        ImageView mIvBranding;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            if (MoneApp.isBrandingEnabled()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
