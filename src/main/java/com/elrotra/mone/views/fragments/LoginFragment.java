/*
 * Drives the login screen: it reads the email and password form, starts manual, Facebook or Google
 * sign-in through a SocialLoginPresenter, and shows the presenter's results through the LoginView
 * callbacks. Those results appear as field errors, snackbars and the progress dialog. The
 * presenter is created and registered in onCreate and unregistered in onDestroy. onCreateView
 * binds the views and builds the Google API client and the Firebase auth listener, which onStart
 * and onStop attach and detach, so onCreateView must run before onStart. onResume refills a saved
 * email, and it restores the saved password only after the forgot-password screen was opened.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.LoginView;
import com.elrotra.mone.callbacks.SplashView;
import com.elrotra.mone.presenter.SocialLoginPresenter;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.ForgetPasswordActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Login screen for the mone store app
 * <p/>
 * This will show/manage the login screen
 * and process user login request.
 */
public class LoginFragment extends Fragment implements LoginView, View.OnClickListener,
  GoogleApiClient.OnConnectionFailedListener {
  /**
   * Shared by all instances: openForgetPassword sets it and the next onResume consumes it,
   * restoring the saved password only if it is set and then clearing it.
   */
  public static boolean keepPassword;
  String logTag = LoginFragment.class.getSimpleName();
  ViewHolder viewHolder;
  SocialLoginPresenter loginPresenter;
  private View rootView;
  private CoordinatorLayout snackbarContainer;
  private SharedPreferences prefs;
  /**
   * Once the forgot-password screen has been opened, onResume stops prefilling the stored email.
   */
  private boolean forgotPwdOpened = false;
  private GoogleApiClient googleApiClient;
  private FirebaseAuth firebaseAuth;
  /**
   * Created in onCreateView and attached to firebaseAuth only between onStart and onStop.
   */
  private FirebaseAuth.AuthStateListener authListener;

  @Override
  public GoogleApiClient getGoogleApiClient() {
    return googleApiClient;
  }

  @Override
  public FirebaseAuth getFirebaseAuth() {
    return firebaseAuth;
  }

  @Override
  public void onLoginSuccess() {
    hideProgress();

    // The splash is hidden only when the host activity implements SplashView.
    if (getHostActivity() instanceof SplashView)
      ((SplashView) getHostActivity()).hideSplash();
  }

  @Override
  public void showProgress() {
    AppUtils.showProgressDialog(getActivity(), "");
  }

  /**
   * <p>Performing User Login using FB.</p>
   * <p/>
   * called on pressing FB button in login screen.
   */
  public void doFacebookLogin() {
    AppUtils.hideKeyboard(getActivity());
    // The host must be a LoginRegisterActivity, or this cast throws ClassCastException; its
    // runPendingApiCall and checkDailyRedirect results are passed on to the presenter.
    LoginRegisterActivity registerActivity = (LoginRegisterActivity) getHostActivity();
    loginPresenter.doFacebookLogin(registerActivity.runPendingApiCall(), registerActivity.checkDailyRedirect());
  }

  /**
   * <p>Performing Manual login which is on clicking login button. </p>
   * <p/>
   * Called on clicking login button(manual login)
   */
  public void doManualLogin() {
    AppUtils.hideKeyboard(getActivity());
    // Has the same host requirement as doFacebookLogin. The raw, untrimmed field text goes to the
    // presenter, which reports problems through showEmailError or showPasswordError.
    LoginRegisterActivity registerActivity = (LoginRegisterActivity) getHostActivity();
    loginPresenter.doLogin(viewHolder.emailField.getText().toString(),
      viewHolder.passwordField.getText().toString(), registerActivity.runPendingApiCall(), registerActivity.checkDailyRedirect());
  }

  /**
   * Errors shown here go on the email field. showPasswordError puts its message on the password
   * field instead.
   */
  @Override
  public void showEmailError(String error) {
    hideProgress();

    viewHolder.emailField.setError(error);
    focusAndShowKeyboard(viewHolder.emailField);
  }

  @Override
  public void showPasswordError(String error) {
    hideProgress();
    viewHolder.passwordField.setError(error);
    focusAndShowKeyboard(viewHolder.passwordField);
  }

  /**
   * <p>Opening forget password screen.</p>
   * <p/>
   * User can able to change the forgotten password by selecting this button.
   * Invoking forget password screen(Activity).
   */
  public void forgetPwd() {
    openForgetPassword();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.verbose("LoginFrgm", "onActivityResult()");
    // Every result, whatever its request code, is handed to the presenter without filtering.
    loginPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.llLoginFacebook:
        doFacebookLogin();
        break;

      case R.id.llLoginGooglePlus:
        // The progress dialog stays up until a callback such as onLoginSuccess or showError calls
        // hideProgress.
        showProgress();
        loginPresenter.startGoogleSignIn();
        break;

      case R.id.btnLogIn:
        doManualLogin();
        break;

      case R.id.tvForgotPassword:
        openForgetPassword();
        break;

      default:
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.verbose(logTag, "onCreate()");
    // The presenter gets this fragment as its LoginView; register here is paired with unregister
    // in onDestroy.
    loginPresenter = new SocialLoginPresenter(this);
    loginPresenter.register();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    // Inflated without a parent, so the layout parameters declared on the layout root are not
    // applied.
    rootView = inflater.inflate(R.layout.fragment_login, null, false);

    viewHolder = new ViewHolder(rootView);
    viewHolder.loginButton.setOnClickListener(this);
    viewHolder.facebookButton.setOnClickListener(this);
    viewHolder.googleButton.setOnClickListener(this);
    viewHolder.forgotPasswordView.setOnClickListener(this);
    // The snackbar host comes from the activity layout, and the error and no-network messages are
    // shown in it.
    snackbarContainer = (CoordinatorLayout) getActivity().findViewById(
      R.id.coordinatorLayout);

    viewHolder.socialContainer.setVisibility(View.VISIBLE);


    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(getString(R.string.default_web_client_id))
      .requestEmail().build();

    // enableAutoManage ties the client's connect and disconnect to the activity lifecycle and
    // sends connection failures to onConnectionFailed here.
    googleApiClient = new GoogleApiClient.Builder(getActivity())
      .enableAutoManage(getActivity(), this)
      .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

    firebaseAuth = FirebaseAuth.getInstance();

    authListener = new AuthStateListener(this);

    return rootView;
  }

  @Override public void onDestroy() {
    Logger.verbose(logTag, "onDestroy()");
    loginPresenter.unregister();
    super.onDestroy();
  }

  /**
   * <p>Autofill previously entered username
   * fires when the fragment is getting visible.</p>
   */
  @Override public void onResume() {
    super.onResume();
    Logger.verbose(logTag, "onResume()");

    // The stored email is filled in after a 300 ms delay and only into an empty field, so text the
    // user already typed is kept.
    prefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
    String userName = prefs.getString("user_name", null);

    Logger.verbose(logTag, "userName: " + userName);

    if (userName != null && !forgotPwdOpened) {
      try {
        boolean empty = viewHolder.emailField.getText().toString().trim().length() < 1;

        if (empty) {
          final Handler handler = new Handler();
          handler.postDelayed(new PrefillEmailRunnable(this, userName), 300);
        }
      } catch (Throwable e) {
        e.printStackTrace();
        viewHolder.emailField.setText("");
        MoneApp.getEditor("login", Context.MODE_PRIVATE).clear().commit();
        MoneApp.getEditor("user_info", Context.MODE_PRIVATE).clear().commit();
        MoneApp.getEditor("order_rate", Context.MODE_PRIVATE).clear().commit();
      }
    }

    String ps = prefs.getString("password", null);

    // Unless keepPassword was set, the password field is emptied on every resume; a failed decrypt
    // of the stored password clears the same three preference files.
    if (!keepPassword) {
      viewHolder.passwordField.setText("");
    } else if (ps != null) {
      try {
        ps = CipherUtils.decrypt(ps);
        viewHolder.passwordField.setText(ps);
      } catch (Throwable e) {
        MoneApp.getEditor("login", Context.MODE_PRIVATE).clear().commit();
        MoneApp.getEditor("user_info", Context.MODE_PRIVATE).clear().commit();
        MoneApp.getEditor("order_rate", Context.MODE_PRIVATE).clear().commit();
      }
    }
    // Reset so that only the first resume after opening the forgot-password screen restores the
    // password.
    keepPassword = false;
  }

  @Override public void onStart() {
    super.onStart();
    Logger.verbose(logTag, "onStart()");
    loginPresenter.onStartConnect();
    // Paired with the removal in onStop, so the listener is active only while the fragment is
    // started.
    firebaseAuth.addAuthStateListener(authListener);
  }

  @Override public void onStop() {
    Logger.verbose(logTag, "onStop()");
    loginPresenter.onStopConnect();
    super.onStop();
    if (authListener != null) {
      firebaseAuth.removeAuthStateListener(authListener);
    }
  }

  private void focusAndShowKeyboard(View field) {
    // The keyboard is forced visible only if the field actually took focus.
    if (field.requestFocus()) {
      getActivity().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {

  }

  @Override public void hideProgress() {
    AppUtils.hideProgressDialog();
  }

  @Override public Activity getHostActivity() {
    return getActivity();
  }

  /**
   * Unlike showError(int, String), this overload also hides the progress dialog before showing the
   * snackbar.
   */
  @Override public void showError(String message) {
    Logger.debug(logTag, "showError()");
    hideProgress();
    AppUtils.hideKeyboard(getHostActivity());
    AppUtils.showSnackbarWithDuration(snackbarContainer, message, 0);
  }

  @Override public void showNoNetwork() {
    hideProgress();
    AppUtils.showSnackbarWithDuration(snackbarContainer,
      getString(R.string.msg_no_internet_message), 0);
  }

  /**
   * Opening forget screen. Which will show the window
   * for changing or resetting the password of user.
   */
  public void openForgetPassword() {
    AppUtils.hideKeyboard(getActivity());
    // Both flags matter on return: forgotPwdOpened stops the email prefill, and keepPassword lets
    // onResume restore the password.
    forgotPwdOpened = true;
    keepPassword = true;
    startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
  }

  @Override public void showError(int resource, String message) {
    Logger.debug(logTag, "showErrorDialog()");

    AppUtils.hideKeyboard(getActivity());
    AppUtils.showSnackbarWithDuration(snackbarContainer, message, 0);
  }

  /**
   * Holds the form views; ButterKnife fills its fields through
   * LoginFragment$ViewHolder_ViewBinding, and onCreateView sets the click listeners afterwards.
   */
  static class ViewHolder {
    EditText emailField;
    EditText passwordField;
    Button loginButton;
    TextView forgotPasswordView;
    LinearLayout facebookButton;
    LinearLayout socialContainer;
    LinearLayout googleButton;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
