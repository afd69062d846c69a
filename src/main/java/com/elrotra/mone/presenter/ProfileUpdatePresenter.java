/*
 * Presenter behind the customer profile screen and its update dialog, turning CustomerProfileApi
 * calls and their results into CustomerInfoView calls. Request methods check the network, validate
 * input, show progress and fire a request, and results come back as EventBus events to the onEvent
 * overloads, which hide progress; register must therefore run before a request is made, and
 * unregister when the view goes away. An update takes two steps: doUpdateProfileOtp requests an
 * OTP, its response switches the lazily built dialog into OTP mode, and doUpdateProfile then sends
 * the profile with the typed OTP. Values captured by doUpdateProfile are kept in fields and
 * written, encrypted, to the login preferences when the update succeeds. A country-list request
 * replaces the stored country table.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.GetCustomerInfoRequest;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.CustomerInfoView;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.CustomerProfileApi;
import de.greenrobot.event.EventBus;

import java.util.List;

public class ProfileUpdatePresenter implements BasePresenter {
    private static final String logTag = "Ra";

    /**
     * Overwritten by doUpdateProfile with the GST value it sends.
     */
    public String customerGst;

    Button okButton;
    private Button resendButton;
    /**
     * EventBus for receiving the profile API's result events.
     */
    private final EventBus eventBus;
    /**
     * countryId, mobile, name and email hold the last doUpdateProfile arguments;
     * onEvent(UpdateCustomerInfoResponse) persists these rather than values taken from the
     * response.
     */
    private int countryId;
    private String mobile;
    private String name;
    public String customerName;
    public String customerId;
    public String countryName;
    public String countryCode;
    public String customerAddress;

    public String customerPan;
    public String customerImage;
    private String email;
    Button countryButton;
    public String customerMobileOld;
    public int isdCode;
    Dialog profileDialog;
    private Button getOtpButton;
    private EditText otpEdit;
    public EditText emailEdit;
    public EditText mobileEdit;
    LinearLayout updateLayout;
    private final CustomerInfoView profileView;
    private final CustomerProfileApi profileApi;
    private Button skipButton;
    /**
     * Shared libphonenumber instance, used by doUpdateProfileOtp to parse and validate the new
     * mobile.
     */
    public PhoneNumberUtil phoneUtil;

    public Uri photoUri = null;

    public Uri idFrontUri = null;

    public Uri idBackUri = null;

    public Uri docUri1 = null;
    public Uri docUri2 = null;

    public Uri docUri3 = null;

    public ProfileUpdatePresenter(CustomerInfoView profileViewer) {
        profileApi = new CustomerProfileApi();
        profileView = profileViewer;
        eventBus = EventBus.getDefault();
        phoneUtil = PhoneNumberUtil.getInstance();

    }

    public void getProfileDetail2(String customerId) {
        Logger.debug(logTag, "getProfileDetail()");

        if (NetworkUtils.isNetworkAvailable(profileView.getActivity())) {
            GetCustomerInfoRequest customerInfoRequest = new GetCustomerInfoRequest();
            // customerId arrives encrypted and is decrypted here. When offline, showErrorView
            // is called and no request is sent.
            customerInfoRequest.setCustomerId(CipherUtils.decrypt(customerId));
            // Progress is shown only when a request is actually sent; each onEvent handler hides
            // it again.
            profileView.showProgress();

            profileApi.getCustomerInfo(customerInfoRequest);
        } else {
            profileView.showErrorView(1, 0, "", "");
        }
    }

    /**
     * Subscribes the onEvent overloads on the default EventBus; events posted before this call, or
     * after unregister, are not delivered to this presenter.
     */
    public void register() {
        eventBus.register(this);
    }

    /**
     * The dialog and its views are created once and then reused. Until this has run, emailEdit,
     * otpEdit and the buttons are null, so doUpdateProfile null-checks otpEdit and the OTP
     * handler calls this first.
     */
    public void showUpdateProfileDialog() {

        // Built only on the first call; later calls show the same dialog, keeping whatever
        // visibility the OTP response handler last set on its views.
        if (profileDialog == null) {
            profileDialog = new Dialog(profileView.getActivity(), R.style.CustomTheme);
            profileDialog.setContentView(R.layout.dialog_profile_opt);
            LayoutInflater inflater = profileView.getActivity().getLayoutInflater();
            updateLayout = (LinearLayout) profileDialog.findViewById(R.id.llUpdateProfileDialog);
            emailEdit = (EditText) profileDialog.findViewById(R.id.edUpEmail);
            mobileEdit = (EditText) profileDialog.findViewById(R.id.edUpMobile);
            otpEdit = (EditText) profileDialog.findViewById(R.id.edUpOpt);
            countryButton = (Button) profileDialog.findViewById(R.id.fsBtnCountry);
            getOtpButton = (Button) profileDialog.findViewById(R.id.btnGetOTP);
            skipButton = (Button) profileDialog.findViewById(R.id.btnUpUpdateProfileSkip);
            okButton = (Button) profileDialog.findViewById(R.id.btnUpUpdateProfileOk);
            resendButton = (Button) profileDialog.findViewById(R.id.btnResend);

            // The resend button is made visible when the dialog is built, and the OTP response
            // handler leaves it that way.
            resendButton.setVisibility(View.VISIBLE);

            Button btnupUpdateProfileSkip = (Button) profileDialog.findViewById(R.id.btnUpUpdateProfileSkip);

            String loginUserId = MoneApp.loadPreferences("login", 0).getString("email", "");

            okButton.setOnClickListener(new SubmitClickListener(this));
            resendButton.setOnClickListener(new PreviewClickListener(this));

            // Window settings are applied once, at creation: dialog animation, full width with
            // content height, a 50% dim behind, and pan rather than resize when the keyboard
            // opens.
            profileDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            profileDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            profileDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            profileDialog.getWindow().setDimAmount(0.5f);
            profileDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        profileDialog.show();
        profileDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void unregister() {
        eventBus.unregister(this);
    }


    /**
     * Success callback for the customer info request.
     *
     * @param aUser customer info.
     */
    public void onEvent(GetCustomerInfoResponse aUser) {
        // Progress is hidden first, then the whole response goes to the view unchanged; the mobile
        // is read here only for logging.
        profileView.hideProgress();
        Logger.debug(logTag, "onEvent (GetCustomerInfoResponse aUser)");
        String mobile = aUser.getMobile();
        Logger.debug(logTag, "getMobile=>" + mobile);
        profileView.showCustomerInfo(aUser);
    }

    /**
     * Success callback for the profile update request.
     *
     * @param aUser profile update response.
     */
    public void onEvent(UpdateCustomerInfoResponse aUser) {
        // Saves the values captured by the last doUpdateProfile call; only the customer id and
        // image come from the response. An empty mobile, email or image is stored as "" rather
        // than encrypted. The name is always encrypted, and the non-empty name check before
        // sending covers that.
        profileView.hideProgress();

        // save customer details
        MoneApp.getEditor("login", 0).
                putString("customerId", CipherUtils.encrypt(String.valueOf(aUser.getCustomerId()))).
                putString("customerMobile", TextUtils.isEmpty(mobile) ? "" : CipherUtils.encrypt(mobile)).
                putInt("customerCountry", countryId).
                putString("customerImage", TextUtils.isEmpty(aUser.getCustomerImage()) ? "" : CipherUtils.encrypt(aUser.getCustomerImage())).
                putString("email", !TextUtils.isEmpty(email) ? CipherUtils.encrypt(email) : "").
                putString("name", CipherUtils.encrypt(name)).
                commit();

        // Posting queues ProfileRefreshTask on the UI thread instead of running it inline,
        // whatever thread delivered this event.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new ProfileRefreshTask(this));

        // The preferences above were written with commit, which is synchronous, so the view can
        // already read the new values here.
        profileView.onCustomerInfoUpdated(aUser);
    }

    /**
     * Validates and sends a profile update along with any attached images. The checks run in a
     * fixed order and only the first failure is reported: countryId 0, for example, shows the
     * country error even when the name is also empty. The typed OTP is required only while otpEdit
     * exists and is visible, which is the state onEvent(UpdateProfileOTPResponse) leaves it in.
     */
    public void doUpdateProfile(String name, String mobile, int countryId, String countryCode, String customerId, String email, Uri imageUri, String customerGst, String customerPan, Uri idFrontUri, Uri idBackUri, Uri docUri1, Uri docUri2, Uri docUri3) {
        Logger.debug(logTag, "doUpdateProfile()");
        Logger.debug(logTag, "msName: " + name + "msMobile: " + mobile);
        Logger.debug(logTag, "msCountryName: " + countryId);
        Logger.debug(logTag, "miCountryCode: " + countryCode);

        // Assigned before any check, so a rejected or offline call still replaces them, and a
        // second call made before the first response arrives changes what that response saves.
        this.email = email;
        this.name = name;
        this.countryId = countryId;
        this.mobile = mobile;
        this.customerGst = customerGst;
        this.customerPan = customerPan;

        if (NetworkUtils.isNetworkAvailable(profileView.getActivity())) {
            try {
                if (countryId == 0) {
                    profileView.showError(profileView.getActivity().getString(R.string.msg_enter_country));
                } else if (otpEdit != null && otpEdit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(otpEdit.getText().toString().trim())) {
                    // The OTP error is set on the field itself rather than through the view, and
                    // nothing is sent.
                    otpEdit.setError(profileView.getActivity().getString(R.string.msg_enter_opt));
                } else if (countryCode == null) {
                    // A null countryCode gets the same message as countryId 0; an empty string
                    // passes this check.
                    profileView.showError(profileView.getActivity().getString(R.string.msg_enter_country));
                } else if (TextUtils.isEmpty(name)) {
                    profileView.showNameError(profileView.getActivity().getString(R.string.msg_enter_name));
                } else {
                    profileView.showProgress();

                    UpdateCustomerInfoRequest updateCustomerInfoRequest = new UpdateCustomerInfoRequest();
                    updateCustomerInfoRequest.setCountry(countryId);
                    // customerId arrives encrypted, and its decrypted text must parse as an int;
                    // otherwise the NumberFormatException is caught below and only logged.
                    updateCustomerInfoRequest.setCustomerId(Integer.parseInt(CipherUtils.decrypt(customerId)));
                    updateCustomerInfoRequest.setMobile(mobile);
                    updateCustomerInfoRequest.setEmailId(email);
                    updateCustomerInfoRequest.setName(name);
                    // If the dialog was never built, the OTP is sent as an empty string.
                    updateCustomerInfoRequest.setOTPNumber(otpEdit != null ? otpEdit.getText().toString().trim() : "");
                    updateCustomerInfoRequest.setIncompleteProfile(false);
                    // Same app id literal as the OTP request and the login request.
                    updateCustomerInfoRequest.setAppId("One111");

                    updateCustomerInfoRequest.setCustomerGST(customerGst);
                    updateCustomerInfoRequest.setCustomerPAN(customerPan);

                    profileApi.updateCustomerInfo(updateCustomerInfoRequest, imageUri, idFrontUri, idBackUri, docUri1, docUri2, docUri3);
                }
            } catch (Throwable ex) {
                // Only a NumberParseException reaches the view, as a phone error; any other
                // throwable is printed and logged and nothing more.
                ex.printStackTrace();
                Logger.error(logTag, ex.getMessage());
                // Handle number parse exception
                if (ex instanceof NumberParseException) {
                    profileView.showPhoneError(profileView.getActivity().getString(R.string.msg_mobile));
                }
            }
        } else {
            profileView.showNoInternet();
        }
    }

    /**
     * Switches the dialog into OTP entry. It builds the dialog if needed, since the views below
     * are null until then, hides the email, mobile, country, get-OTP and skip controls, and shows
     * the OTP field and the OK button. Because the dialog is reused, otpEdit stays visible
     * afterwards, and doUpdateProfile then requires a non-empty OTP.
     */
    public void onEvent(UpdateProfileOTPResponse aUser) {
        profileView.hideProgress();
        showUpdateProfileDialog();
        emailEdit.setVisibility(View.GONE);
        mobileEdit.setVisibility(View.GONE);
        otpEdit.setVisibility(View.VISIBLE);
        countryButton.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        getOtpButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
    }

    /**
     * Errors go to the dialog only while it is showing: status 104 is set as an error on the OTP
     * field, and any other status appears as a snackbar on the dialog layout. When the dialog was
     * never built or is hidden, the view shows the message.
     */
    public void onEvent(ApiError aApiError) {
        profileView.hideProgress();
        if (profileDialog != null) {
            if (profileDialog.isShowing()) {
                if (aApiError.getStatusCode() == 104) {
                    otpEdit.setError(aApiError.getMessage());
                } else {
                    AppUtils.showSnackbarWithDuration(updateLayout, aApiError.getMessage(), 0);
                }
            } else {
                profileView.showError(aApiError.getMessage());
            }
        } else {
            profileView.showError(aApiError.getMessage());
        }
    }

    /**
     * Receives every String posted on the bus while this presenter is registered, and treats it as
     * an error message.
     */
    public void onEvent(String aApiError) {
        profileView.hideProgress();
        profileView.showError(aApiError);
    }

    /**
     * HttpError builds its own message text using the activity.
     */
    public void onEvent(HttpError aHttpError) {
        profileView.hideProgress();
        profileView.showError(aHttpError.getErrorMessage(profileView.getActivity()));
    }


    /**
     * Replaces the whole stored country table. It deletes all rows, encrypts the name, code and
     * ISD code of each CountryInfo in place, so the objects in the caller's list are changed, then
     * inserts the list. An empty list leaves the table empty. Afterwards the DAO is cleared and
     * the view's onLogout is called.
     */
    private void saveCountries(List<CountryInfo> allCountries) {
        Logger.debug(logTag, "dataUpdate()");
        DatabaseHelper databaseHelper = new DatabaseHelperProvider<DatabaseHelper>().getHelper(profileView.getActivity());
        CountryInfoDao countryDao = new CountryInfoDao(databaseHelper);
        countryDao.deleteAll();
        for (CountryInfo info : allCountries) {
            info.setCountryName(CipherUtils.encrypt(info.getCountryName()));
            info.setCountryCode(CipherUtils.encrypt(info.getCountryCode()));
            info.setISDCode(CipherUtils.encrypt(info.getISDCode()));

        }
        countryDao.insertAll(allCountries);

        countryDao.clear();
        profileView.onLogout();
    }

    /**
     * The first name is logged only when the list has an entry, so get(0) cannot go out of range;
     * the list is saved either way, so an empty response still empties the table. Progress is
     * hidden only after saving finishes.
     */
    public void onEvent(GetCountriesResponse aCountryList) {

        Logger.debug(logTag, "onEvent (GetCountriesResponse aCountryList)");
        List<CountryInfo> countryInfos = aCountryList.getCountriesList();
        if (!countryInfos.isEmpty()) {
            Logger.debug(logTag, "aCountryList 0 =>" + countryInfos.get(0).getCountryName());
        }
        saveCountries(countryInfos);
        profileView.hideProgress();
    }

    /**
     * Fetches the country list; onEvent(GetCountriesResponse) handles the reply and replaces the
     * stored countries.
     */
    public void doCountryList2() {
        Logger.debug(logTag, "doCountryList()");

        if (NetworkUtils.isNetworkAvailable(profileView.getActivity())) {

            GetCountriesRequest countriesRequest = new GetCountriesRequest();
            countriesRequest.setModifiedDateTime("");
            profileView.showProgress();
            profileApi.getCountries(countriesRequest);

        } else {
            profileView.showNoInternet();
        }
    }

    /**
     * Validates the email and the new mobile, then requests an OTP for that mobile. The email is
     * checked but not sent; the request carries countryId, the trimmed mobile and the decrypted
     * customerId field. The checks run in order and only the first failure is shown.
     */
    public void doUpdateProfileOtp(int countryId, String mobile, String email, String isdCode) {
        if (NetworkUtils.isNetworkAvailable(profileView.getActivity())) {
            Phonenumber.PhoneNumber phoneNumber = null;
            try {
                try {
                    // isdCode is passed as libphonenumber's default region, which is used when the
                    // number has no leading plus. Any parse exception is swallowed and leaves
                    // phoneNumber null, which the checks below report as an invalid mobile.
                    phoneNumber = phoneUtil.parse(mobile.trim(), isdCode);
                } catch (Exception e) {

                }
                // An empty mobile is the only check that returns early; the others simply reach
                // the end of the method, with the same effect.
                if (TextUtils.isEmpty(mobile.trim())) {
                    profileView.showPhoneError(profileView.getActivity().getString(R.string.msg_enter_mobile));
                    return;
                } else if (!AppUtils.isValidEmail(email.trim())) {
                    profileView.showError(profileView.getActivity().getString(R.string.msg_enter_valid_email));
                } else if (phoneNumber == null) {
                    profileView.showError(profileView.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (!phoneUtil.isValidNumber(phoneNumber)) {
                    profileView.showError(profileView.getActivity().getString(R.string.msg_invalid_mobile));
                } else if (mobile.trim().replaceAll("[^\\d.]", "").length() < 8) {
                    // The length check strips every character except digits and dots: "12-345-67"
                    // becomes "1234567", 7 characters, so it shows this error.
                    profileView.showError(profileView.getActivity().getString(R.string.msg_mobile));
                } else {
                    profileView.showProgress();

                    UpdateProfileOTPRequest profileOTPRequest = new UpdateProfileOTPRequest();
                    profileOTPRequest.setCountryId(countryId);
                    profileOTPRequest.setAppId("One111");
                    profileOTPRequest.setRegistration(false);
                    // Reads the public customerId field, which must hold the encrypted id; a value
                    // that does not decrypt to an int ends in the catch below, which only logs it.
                    profileOTPRequest.setCustomerId(Integer.parseInt(CipherUtils.decrypt(customerId)));
                    profileOTPRequest.setMobile(mobile.trim());
                    profileApi.requestProfileOtp(profileOTPRequest);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
                Logger.error(logTag, ex.getMessage());
                // Handle number parse exception
                if (ex instanceof NumberParseException) {
                    profileView.showPhoneError(profileView.getActivity().getString(R.string.msg_mobile));
                }
            }
        } else {
            profileView.showNoInternet();
        }
    }


}
