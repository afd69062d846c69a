/*
 * Runs a three-step password reset: enter the email, enter the OTP, then choose a new password.
 * showStep makes one step's container visible and records the step in currentStep, and the submit
 * menu item uses that step to pick the presenter call. The presenter answers through the
 * ForgotPasswordView methods, which hide the progress dialog and then advance the step, mark a
 * field with an error or show a snackbar. showPasswordReset ends the activity. The presenter's bus
 * registration spans onCreate to onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.ForgotPasswordView;
import com.elrotra.mone.presenter.ForgotPasswordPresenter;
import com.elrotra.mone.utils.AppUtils;

public class ForgetPasswordActivity
        extends BaseScreen implements ForgotPasswordView,
        View.OnClickListener, DialogClickListener.ItemSelectedCallback {

    /**
     * Log tag used by the lifecycle and error logging below.
     */
    private String TAG = ForgetPasswordActivity.class.getSimpleName();
    private ForgotPasswordViewHolder viewHolder;
    private DialogClickListener dialogListener2 = new DialogClickListener();
    private ForgotPasswordPresenter presenter;

    /**
     * These values are only compared against currentStep and never combined, so any distinct ints
     * would work.
     */
    private static final int STEP_ENTER_EMAIL = 1;
    private static final int STEP_ENTER_OTP = 2;
    private static final int STEP_ENTER_NEW_PASS = 4;

    /**
     * Zero until onCreate calls showStep. A submit before that matches no step and falls through
     * to the superclass.
     */
    private int currentStep;

    /**
     * Reached from showOtpStep. It moves the screen to the OTP step.
     */
    private void runPendingApiCall() {
        showStep(STEP_ENTER_OTP);
    }

    /**
     * Exactly one of the three containers ends up visible. An unknown step leaves visibility
     * untouched but is still stored in currentStep.
     */
    private void showStep(int step) {

        switch (step) {
            case STEP_ENTER_EMAIL:
                viewHolder.llEnterEmail.setVisibility(View.VISIBLE);
                viewHolder.llEnterOTP.setVisibility(View.GONE);
                viewHolder.llEnterPassword.setVisibility(View.GONE);
                break;

            case STEP_ENTER_OTP:
                viewHolder.llEnterEmail.setVisibility(View.GONE);
                viewHolder.llEnterOTP.setVisibility(View.VISIBLE);
                viewHolder.llEnterPassword.setVisibility(View.GONE);
                break;

            case STEP_ENTER_NEW_PASS:
                viewHolder.llEnterEmail.setVisibility(View.GONE);
                viewHolder.llEnterOTP.setVisibility(View.GONE);
                viewHolder.llEnterPassword.setVisibility(View.VISIBLE);
                break;
        }

        // Stored after the visibility change, so onOptionsItemSelected sends the call that matches
        // the visible step.
        currentStep = step;
    }

    @Override
    public void onDialogClick(int requestCode) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hides the progress dialog and the keyboard first, then puts the message on the coordinator
     * layout.
     */
    @Override
    public void onMessage(String message) {
        hideProgress();
        AppUtils.hideKeyboard(this);
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public void showPasswordReset() {
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.password_reset_successfully), 0);
        finish();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showOtpStep() {
        hideProgress();
        runPendingApiCall();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    /**
     * The error text goes on the EditText, while focus is requested on its TextInputLayout
     * wrapper.
     */
    @Override
    public void showEmailError(String message) {
        hideProgress();
        viewHolder.mEdtEmail.setError(message);
        focusField(viewHolder.mTILEmail);

    }

    @Override
    public void showNewPasswordStep() {
        hideProgress();
        this.showStep(STEP_ENTER_NEW_PASS);
    }

    @Override
    public void showOtpError(String message) {
        hideProgress();
        viewHolder.mEdtEnterOTP.setError(message);
        focusField(viewHolder.mTILEnterOtp);
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fotgetpassword);
        // Holder views are resolved under afpMainLayout, so every bound id must sit inside that
        // layout.
        viewHolder = new ForgotPasswordViewHolder(findViewById(R.id.afpMainLayout));


        // The branding image is made visible only when MoneApp reports ready. Otherwise it keeps
        // the layout's visibility.
        if (MoneApp.isReady())
            viewHolder.mIvBranding.setVisibility(View.VISIBLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.forgot_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ForgetPasswordBackListener(this));
        }

        // The presenter is created and subscribed before the first step is shown. onDestroy undoes
        // the subscription.
        presenter = new ForgotPasswordPresenter(this);
        presenter.registerBus();
        // Needs viewHolder to be bound already, since showStep touches all three containers.
        showStep(STEP_ENTER_EMAIL);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registerBus call in onCreate.
        presenter.unregisterBus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_submit:
                // Later steps resend the earlier inputs. The OTP check passes the email again, and
                // the reset passes the email, the OTP, the new password and its confirmation. The
                // email and OTP boxes are hidden by then but still hold their text.
                if (currentStep == STEP_ENTER_EMAIL) {
                    presenter.requestPasswordReset(viewHolder.mEdtEmail.getText().toString());
                    // Returning true marks the menu event as handled, so the superclass never sees
                    // it.
                    return true;
                } else if (currentStep == STEP_ENTER_OTP) {
                    presenter.verifyToken(viewHolder.mEdtEmail.getText().toString(), viewHolder.mEdtEnterOTP.getText().toString());
                    return true;
                } else if (currentStep == STEP_ENTER_NEW_PASS) {
                    presenter.resetPassword(viewHolder.mEdtEmail.getText().toString(), viewHolder.mEdtEnterOTP.getText().toString(), viewHolder.mEdtNewPassword.getText().toString(), viewHolder.mEdtConfirmPassword.getText().toString());
                    return true;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(TAG, "onStop()");
    }

    @Override
    public void showConfirmPasswordError(String message) {
        hideProgress();
        viewHolder.mEdtConfirmPassword.setError(message);
        focusField(viewHolder.mTILConfirmPassword);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showApiError(int resultCode, String message) {
        Logger.log(TAG, "showDialogForMessage()");
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, 0);
    }

    /**
     * The always-visible soft input mode is requested only when the view actually accepts focus.
     */
    private void focusField(View view) {
        if (view.requestFocus())
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void showNoInternetMessage() {
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
    }

    @Override
    public void showNewPasswordError(String message) {
        hideProgress();
        viewHolder.mEdtNewPassword.setError(message);
        focusField(viewHolder.mTILNewPassword);
    }

    /**
     * Non-static, so each holder belongs to one activity instance. Its fields are filled by
     * ButterKnife through ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding.
     */
    class ForgotPasswordViewHolder {
        CoordinatorLayout mCoordinatorLayout;
        ImageView mIvBranding;
        /*Step 1*/
        LinearLayout llEnterEmail;
        TextInputLayout mTILEmail;
        EditText mEdtEmail;
        /*Step 2*/
        LinearLayout llEnterOTP;
        TextInputLayout mTILEnterOtp;
        EditText mEdtEnterOTP;
        /*Step 3*/
        LinearLayout llEnterPassword;
        TextInputLayout mTILNewPassword;
        EditText mEdtNewPassword;
        TextInputLayout mTILConfirmPassword;
        EditText mEdtConfirmPassword;

        public ForgotPasswordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
