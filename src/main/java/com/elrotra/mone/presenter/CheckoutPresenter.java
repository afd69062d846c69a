/*
 * Drives the checkout screen and its profile-completion dialog. It sends delivery-validity,
 * delivery-charge, OTP and customer-info requests through one ApiClient and passes results back to
 * the ConfirmOrderView. The request methods return nothing; replies come back through the onEvent
 * overloads, which depend on register having put this presenter on the event bus, with unregister
 * undoing it. The dialog is built once in showDialog, and its widget fields stay null until then,
 * which the OTP reply handler, setCountryText and dismissDialog rely on. The mobile and email
 * typed into updateProfile are held until the update reply arrives, then saved encrypted to the
 * login preferences.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.ApiClient;
import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CheckValidityForDeliveryRequest;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ConfirmOrderView;
import com.elrotra.mone.utils.AppUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class CheckoutPresenter  implements BasePresenter {
    public PhoneNumberUtil phoneNumberUtil;
    /**
     * Set to 105 by checkoutCart just before the delivery-charge request is sent.
     */
    public int requestCode;
    final ConfirmOrderView view;
    /**
     * Created lazily by showDialog and reused on later calls; null until the first call.
     */
    Dialog dialog;
    LinearLayout profileLayout;
    public EditText emailField;
    public UserInfo userInfo;
    public EditText mobileField;
    EditText otpField;
    Button countryButton;
    Button okButton;
    private Button resendButton;
    private double fallbackAmount = 1000.0;
    private double defaultAmount = 1000.0;
    private static final String LOG_TAG = "t";
    private final ApiClient apiClient = new ApiClient();
    /**
     * Captured by updateProfile before validation and written to preferences only when an
     * UpdateCustomerInfoResponse arrives.
     */
    private String pendingMobile;
    private String pendingEmail;
    /**
     * Country value sent with the customer-info update; this is separate from countryId, which
     * checkoutCart sends.
     */
    public int countryCode;
    private Button getOtpButton;
    /**
     * Set through setCountryId; still 0 if checkoutCart runs before it is set.
     */
    private int countryId;
    /**
     * Default region for parsing the mobile number; when it is null, libphonenumber only accepts
     * numbers written with a leading plus sign.
     */
    public String regionCode;
    public com.google.i18n.phonenumbers.AsYouTypeFormatter phoneUtil;
    /**
     * Customer id taken at construction, or 0 when there is no social user info; requestOtp sends
     * it with the OTP request.
     */
    int customerId;

    public CheckoutPresenter(final ConfirmOrderView view) {
        this.view = view;
        userInfo = AppUtils.getSocialUserInfo();
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
    }

    public int getStoreId() {
        return MoneApp.getStoreId();
    }

    public String getBranchAreaName() {
        // The saved branch is read again on each call, and an empty string is returned when none
        // is stored.
        final GetStoreBranchesResponse.StoreBranches storeBranches = this.getCurrentBranch();
        return (storeBranches != null) ? storeBranches.getBranchAreaName() : "";
    }

    public void register() {
        ModelApp.getEventBus().register(this);
    }

    /**
     * The first call builds the dialog and wires its fields and listeners; every call then shows
     * it, so later calls reuse the same views and any text already typed.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(view.getActivity(), R.style.CustomTheme);
            dialog.setContentView(R.layout.dialog_profile_opt);
            view.getActivity().getLayoutInflater();
            profileLayout = (LinearLayout) dialog.findViewById(R.id.llUpdateProfileDialog);
            emailField = (EditText) dialog.findViewById(R.id.edUpEmail);
            mobileField = (EditText) dialog.findViewById(R.id.edUpMobile);
            // Mobile starts disabled; setCountryText enables it once a country has been chosen.
            mobileField.setEnabled(false);
            otpField = (EditText) dialog.findViewById(R.id.edUpOpt);
            countryButton = (Button) dialog.findViewById(R.id.fsBtnCountry);
            getOtpButton = (Button) dialog.findViewById(R.id.btnGetOTP);
            countryButton.setOnClickListener(new CountryButtonClickListener(this));
            okButton = (Button) dialog.findViewById(R.id.btnUpUpdateProfileOk);
            resendButton = (Button) dialog.findViewById(R.id.btnResend);
            final Button skipButton = (Button) dialog.findViewById(R.id.btnUpUpdateProfileSkip);
            final String email = MoneApp.loadPreferences("login", 0).getString("email", "");
            // A stored email is decrypted into the field, locked against editing and greyed out.
            if (!TextUtils.isEmpty(email)) {
                emailField.setText(CipherUtils.decrypt(email));
                emailField.setEnabled(false);
                emailField.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.gray_dark));
            }
            getOtpButton.setOnClickListener(new GetOtpClickListener(this));
            resendButton.setOnClickListener(new ConfirmClickListener(this));
            okButton.setOnClickListener(new SearchClickListener(this));
            skipButton.setOnClickListener(new SkipClickListener(this));
            mobileField.addTextChangedListener(new PriceFormattingWatcher(this));
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog whose height
            // fits its content.
            dialog.getWindow().setLayout(-1, -2);
            // Flag 2 is FLAG_DIM_BEHIND, which lets the dim amount set next take effect.
            dialog.getWindow().addFlags(2);
            dialog.getWindow().setDimAmount(0.5f);
            dialog.getWindow().setSoftInputMode(32);
        }
        dialog.show();
        // Gravity 17 is CENTER, and it is applied after show on every call.
        dialog.getWindow().setGravity(17);
    }

    public void unregister() {
        ModelApp.getEventBus().unregister(this);
    }

    /**
     * Handles a successful customer-info update by writing the values held since updateProfile,
     * then notifying the view.
     */
    public void onEvent(final UpdateCustomerInfoResponse updateCustomerInfoResponse) {
        view.hideLoading();
        // Empty values are stored as empty strings rather than encrypted. commit writes
        // synchronously, so the stored values are in place before the view callback runs.
        MoneApp.getEditor("login", 0).putString("customerMobile", TextUtils.isEmpty(this.pendingMobile) ? "" : CipherUtils.encrypt(this.pendingMobile)).putString("email", TextUtils.isEmpty(this.pendingEmail) ? "" : CipherUtils.encrypt(this.pendingEmail)).commit();
        view.onCustomerInfoUpdated(updateCustomerInfoResponse);
    }

    /**
     * Deserialises the branch JSON written by saveCurrentBranch; a missing or empty entry yields
     * null.
     */
    public static GetStoreBranchesResponse.StoreBranches getCurrentBranch() {
        final String string = ModelApp.loadPreferences("store_detail", 0).getString("current_branch", "");
        if (!TextUtils.isEmpty(string)) {
            return ModelApp.buildDefaultGson().fromJson(string, GetStoreBranchesResponse.StoreBranches.class);
        }
        return null;
    }

    /**
     * deliveryAddressId must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException. When offline, showError(1, ...) is shown and no request is made.
     */
    public void checkDeliveryValidity(final int zipCode, final String countryName, final String deliveryAddressId) {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            view.showLoading();
            final CheckValidityForDeliveryRequest checkValidityForDeliveryRequest = new CheckValidityForDeliveryRequest();
            checkValidityForDeliveryRequest.setStoreId(this.getStoreId());
            checkValidityForDeliveryRequest.setZipCode(zipCode);
            checkValidityForDeliveryRequest.setMsCountryName(countryName);
            checkValidityForDeliveryRequest.setDeliveryAddressId(Integer.parseInt(deliveryAddressId));
            this.apiClient.checkValidityForDelivery(checkValidityForDeliveryRequest);
        } else {
            view.showError(1, 0, "", "");
        }
    }

    /**
     * Requests order type, delivery charge and payment details for the current countryId and the
     * whole cart total; the reply arrives in the matching onEvent.
     */
    public void checkoutCart() {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            view.showCheckoutProgress();
            this.requestCode = 105;
            this.apiClient.getOrderTypeDeliveryChargeAndPaymentDetails(this.countryId, MoneApp.getCart().getWholeCartTotal());
        } else {
            view.showError(1, 0, "", "");
        }
    }

    public void onEvent(final GetOrderTypeDeliveryChargeAndPaymentDetailsResponse getOrderTypeDeliveryChargeAndPaymentDetailsResponse) {
        // A null response skips the charge display but still switches the view to the checkout
        // content.
        if (getOrderTypeDeliveryChargeAndPaymentDetailsResponse != null) {
            view.showDeliveryCharge(getOrderTypeDeliveryChargeAndPaymentDetailsResponse);
        }
        view.showCheckoutContent();
    }

    /**
     * While the dialog is showing, errors are attached to its fields; otherwise they go to the
     * checkout error display.
     */
    public void onEvent(final ApiError apiError) {
        view.hideLoading();
        if (dialog != null) {
            if (dialog.isShowing()) {
                final int statusCode = apiError.getStatusCode();

                // Status 104 marks only the OTP field and shows no snackbar. 107 marks mobile and
                // email, leaving focus on email, and 108 marks email. Every status except 104 also
                // shows the message in a snackbar.
                if (statusCode == 104) {
                    otpField.setError(apiError.getMessage());
                    otpField.requestFocus();
                } else {
                    if (statusCode == 107) {
                        mobileField.setError(apiError.getMessage());
                        mobileField.requestFocus();
                        emailField.setError(apiError.getMessage());
                        emailField.requestFocus();
                    } else if (statusCode == 108) {
                        emailField.setError(apiError.getMessage());
                        emailField.requestFocus();
                    }
                    AppUtils.showSnackbarWithDuration(profileLayout, apiError.getMessage(), 0);
                }
            } else {
                view.showCheckoutError(apiError.getMessage());
            }
        } else {
            view.showCheckoutError(apiError.getMessage());
        }
    }

    /**
     * Checks run in order and the first failure sets its field error and stops: mobile non-empty,
     * email valid, number parseable for regionCode, valid per libphonenumber, then at least 8
     * characters after stripping all but digits and dots. Example: "+1 (212) 555-0100" strips to
     * "12125550100", 11 characters, so it passes the length check.
     */
    public void requestOtp(final int countryId, final EditText editText, final EditText editText2) {
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            Phonenumber.PhoneNumber parse = null;
            try {
                try {
                    // Parse exceptions are swallowed, so parse stays null, which the checks below
                    // report as an invalid mobile.
                    parse = phoneNumberUtil.parse(editText.getText().toString().trim(), regionCode);
                } catch (Exception ex) {
                }
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    editText.setError(view.getActivity().getString(R.string.msg_enter_mobile));
                } else if (!AppUtils.isValidEmail(editText2.getText().toString().trim())) {
                    editText2.setError(view.getActivity().getString(R.string.msg_enter_valid_email));
                } else if (parse == null) {
                    editText.setError(view.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneNumberUtil.isValidNumber(parse)) {
                    editText.setError(view.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (editText.getText().toString().trim().replaceAll("[^\\d.]", "").length() < 8) {
                    editText.setError(view.getActivity().getString(R.string.msg_mobile));
                } else {
                    view.showLoading();
                    final UpdateProfileOTPRequest updateProfileOTPRequest = new UpdateProfileOTPRequest();
                    // The country id parameter is sent here, not the countryId field.
                    updateProfileOTPRequest.setCountryId(countryId);
                    updateProfileOTPRequest.setAppId("One111");
                    updateProfileOTPRequest.setRegistration(false);
                    updateProfileOTPRequest.setCustomerId(customerId);
                    updateProfileOTPRequest.setMobile(editText.getText().toString().trim());
                    apiClient.updateProfileOTP(updateProfileOTPRequest);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                Logger.e(CheckoutPresenter.LOG_TAG, t.getMessage());
                if (t instanceof NumberParseException) {
                    view.showMessage(view.getActivity().getString(R.string.msg_mobile));
                }
            }
        } else {
            view.showNoInternet();
        }
    }

    public void onEvent(final CheckValidityForDeliveryResponse checkValidityForDeliveryResponse) {
        view.hideLoading();
        view.showDeliveryValidity(checkValidityForDeliveryResponse);
    }

    /**
     * Switches the dialog to its OTP stage by hiding the mobile, email, country and get-OTP
     * widgets and showing the OTP field, resend and OK. This needs showDialog to have run, because
     * these fields are null before it.
     */
    public void onEvent(final UpdateProfileOTPResponse updateProfileOTPResponse) {
        view.hideLoading();
        mobileField.setVisibility(View.GONE);
        emailField.setVisibility(View.GONE);
        otpField.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.VISIBLE);
        countryButton.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        getOtpButton.setVisibility(View.GONE);
        view.showOtpResult(updateProfileOTPResponse);
    }

    public void onEvent(final HttpError httpError) {
        view.hideLoading();
        // Errors with API url code 155 go to the checkout error display; all others use
        // showError(2, ...).
        if (httpError.getApiUrlCode() == 155) {
            view.showCheckoutError(httpError.getErrorMessage(view.getActivity()));
        } else {
            view.showError(2, 0, httpError.getErrorMessage(view.getActivity()), "");
        }
    }

    public void saveCurrentBranch(final GetStoreBranchesResponse.StoreBranches storeBranches) {
        // Stored as JSON with the same Gson builder that getCurrentBranch reads with. apply writes
        // to disk asynchronously.
        ModelApp.openEditor("store_detail").putString("current_branch", ModelApp.buildDefaultGson().toJson(storeBranches)).apply();
    }

    /**
     * Needs showDialog to have run, because dialog is null before it.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Called after a country pick. It always enables mobile, and keeps email locked and grey when
     * an email is already stored.
     */
    public void setCountryText(final String text) {
        final String email = MoneApp.loadPreferences("login", 0).getString("email", "");
        countryButton.setText(text);
        if (!TextUtils.isEmpty(email)) {
            emailField.setEnabled(false);
            mobileField.setEnabled(true);
            emailField.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.gray_dark));
        } else {
            emailField.setEnabled(true);
            mobileField.setEnabled(true);
        }
    }

    /**
     * Saves the trimmed mobile and email to pendingMobile and pendingEmail before any check, so
     * each attempt, even a failed one, replaces them. Email is not validated here. The checks are
     * mobile non-empty, OTP non-empty, then the same parse, validity and 8-character checks as
     * requestOtp.
     */
    public void updateProfile(final EditText editText, final int customerId, final EditText editText2, final EditText editText3) {
        Logger.d(CheckoutPresenter.LOG_TAG, "doUpdateProfile()");
        pendingEmail = editText2.getText().toString().trim();
        pendingMobile = editText.getText().toString().trim();
        if (NetworkUtils.isNetworkAvailable(view.getActivity())) {
            Phonenumber.PhoneNumber parse = null;
            try {
                try {
                    parse = phoneNumberUtil.parse(editText.getText().toString().trim(), regionCode);
                } catch (Exception ex) {
                }
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    editText.setError(view.getActivity().getString(R.string.msg_enter_mobile));
                } else if (TextUtils.isEmpty(editText3.getText().toString().trim())) {
                    editText3.setError(view.getActivity().getString(R.string.msg_enter_opt));
                } else if (parse == null) {
                    editText.setError(view.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneNumberUtil.isValidNumber(parse)) {
                    editText.setError(view.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (editText.getText().toString().trim().replaceAll("[^\\d.]", "").length() < 8) {
                    editText.setError(view.getActivity().getString(R.string.msg_mobile));
                } else {
                    view.showLoading();
                    final UpdateCustomerInfoRequest updateCustomerInfoRequest = new UpdateCustomerInfoRequest();
                    updateCustomerInfoRequest.setCustomerId(customerId);
                    updateCustomerInfoRequest.setMobile(editText.getText().toString().trim());
                    updateCustomerInfoRequest.setEmailId(editText2.getText().toString().trim());
                    // Uses countryCode, not countryId.
                    updateCustomerInfoRequest.setCountry(countryCode);
                    updateCustomerInfoRequest.setAppId("One111");
                    updateCustomerInfoRequest.setIncompleteProfile(true);
                    updateCustomerInfoRequest.setOTPNumber(editText3.getText().toString().trim());
                    apiClient.updateCustomerInfo(updateCustomerInfoRequest, null, null, null, null, null, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                Logger.e(CheckoutPresenter.LOG_TAG, t.getMessage());
                if (t instanceof NumberParseException) {
                    view.showMessage(view.getActivity().getString(R.string.msg_mobile));
                }
            }
        } else {
            view.showNoInternet();
        }
    }

    public void setCountryId(int countryId) {
        // Read by the next checkoutCart call.
        this.countryId = countryId;
    }
}
