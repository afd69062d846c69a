/*
 * Validates a delivery address form, sends it to the server, and keeps server-side addresses
 * encrypted in the local database. addUpdateDeliveryAddress2 copies every form value into
 * presenter fields and checks them in a fixed order. Only the first failure reaches the view; if
 * all checks pass, the address goes to the API when the network is available. Replies arrive
 * through the onEvent methods, so register must be called first. A successful add/update response
 * is handed to SaveDeliveryAddressTask, which reads the captured form fields. A full address list
 * is encrypted and written row by row.
 */
package com.elrotra.mone.presenter;

import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.AddressView;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.List;

import app.api.request.DeliveryAddressInfoApiImpl;

public class DeliveryAddressPresenter2 implements app.api.base.mvp.presenter.BasePresenter {
    /**
     * Package-visible so SaveDeliveryAddressTask logs under the same tag.
     */
    static final String logTag = "E";
    /**
     * Shared with SaveDeliveryAddressTask, which inserts and updates rows through it from a
     * background thread.
     */
    DeliveryAddressDao deliveryAddressDao;
    final AddressView view;

    private final de.greenrobot.event.EventBus eventBus;
    /**
     * Decrypted id from the "login" preferences; SaveDeliveryAddressTask saves nothing while it is
     * null.
     */
    String customerId;
    /**
     * Form values kept from the last addUpdateDeliveryAddress2 call. SaveDeliveryAddressTask reads
     * them later to build the local row, so a new call before the response arrives changes what
     * gets saved.
     */
    String address;
    String landmark;
    String city;
    String state;
    String contactNo;
    String countryCode;
    String zip;
    String country;
    String countryIsdCode;
    /**
     * Local row id, where 0 means no local row yet; SaveDeliveryAddressTask replaces 0 with the id
     * it reads back after an insert.
     */
    int extraId;
    /**
     * Overwritten by SaveDeliveryAddressTask with the id the server returns on success.
     */
    String serverAddressId;
    private final DeliveryAddressInfoApiImpl addressApi = new DeliveryAddressInfoApiImpl();
    private DatabaseHelper databaseHelper;
    private PhoneNumberUtil phoneNumberUtil;

    public DeliveryAddressPresenter2(AddressView view, DatabaseHelper databaseHelper) {
        this.view = view;
        // The process-wide default bus, so this presenter also receives matching events posted by
        // code other than its own requests.
        this.eventBus = de.greenrobot.event.EventBus.getDefault();
        this.databaseHelper = databaseHelper;
        this.deliveryAddressDao = new DeliveryAddressDao(databaseHelper);
        this.customerId = CipherUtils.decrypt(MoneApp.loadPreferences("login", 0).getString("customerId", null));
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * showAddressStart runs even when the list is null or empty; in those cases nothing is written
     * to the database.
     */
    public void onEvent(GetAllDeliveryAddressResponse user) {
        this.view.hideProgress();
        Logger.debug(logTag, "onEvent (GetAllDeliveryAddressResponse aUser)");
        List<DeliveryAddressInfo> deliveryAddressList = user.getDeliveryAddressList();
        if (deliveryAddressList != null && !deliveryAddressList.isEmpty()) {
            encryptAndSaveDeliveryAddresses(deliveryAddressList);
        }
        this.view.showAddressStart();
    }

    public int getStoreId() {
        return MoneApp.getStoreId();
    }

    public void register() {
        this.eventBus.register(this);
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    /**
     * The fields are stored before validation, even when a check fails. The checks run in order:
     * country, empty mobile, phone validity, digit count, address, state, city, empty zip, zip
     * length. Each failure shows one error and stops.
     */
    public void addUpdateDeliveryAddress2(String address, String landmark, String city, String state, String countryCode, String zip, String contactNo, String country, String countryIsdCode, int extraId, String serverAddressId) {
        Logger.debug(logTag, "addUpdateDeliveryAddress()");
        this.address = address;
        this.landmark = landmark;
        this.city = city;
        this.state = state;
        this.contactNo = contactNo;
        this.countryCode = countryCode;
        this.zip = zip;
        this.country = country;
        this.extraId = extraId;
        this.serverAddressId = serverAddressId;
        this.countryIsdCode = countryIsdCode;
        Logger.debug(logTag, "msAddress: " + address);
        Logger.debug(logTag, "msCity: " + city);
        Logger.debug(logTag, "msState: " + state);
        Logger.debug(logTag, "msContactNo: " + contactNo);
        Logger.debug(logTag, "miCountryCode: " + countryCode);
        Logger.debug(logTag, "msZip: " + zip);
        Logger.debug(logTag, "msCountry: " + country);
        Logger.debug(logTag, "miExtraId: " + extraId);
        Logger.debug(logTag, "msExtraServerId: " + serverAddressId);
        Logger.debug(logTag, "msCountryISDCode: " + countryIsdCode);
        try {
            if (TextUtils.isEmpty(country)) {
                this.view.showCountryError(this.view.getActivity().getString(R.string.msg_enter_country));
            } else if (TextUtils.isEmpty(contactNo)) {
                this.view.showMobileError(this.view.getActivity().getString(R.string.msg_enter_mobile));
            } else if (!this.phoneNumberUtil.isValidNumber(this.phoneNumberUtil.parse(contactNo, countryCode))) {
                this.view.showMobileError(this.view.getActivity().getString(R.string.msg_invalid_mobile));
            } else if (contactNo.replaceAll("[^\\d.]", "").length() < 8) {
                this.view.showMobileError(this.view.getActivity().getString(R.string.msg_mobile));
            } else if (address.equals("")) {
                this.view.showAddressError(this.view.getActivity().getString(R.string.msg_enter_address));
            } else if (state.equals("")) {
                this.view.showStateError(this.view.getActivity().getString(R.string.msg_enter_state));
            } else if (city.equals("")) {
                this.view.showCityError(this.view.getActivity().getString(R.string.msg_enter_city));
            } else if (zip.equals("")) {
                this.view.showZipError(this.view.getActivity().getString(R.string.msg_enter_zip));
            } else if (zip.length() >= 4 && zip.length() <= 8) {
                DeliveryAddressInfo info = new DeliveryAddressInfo();
                // A zero extraId leaves the id at its default; a nonzero one targets the existing
                // local row.
                if (extraId != 0) {
                    info.setId(extraId);
                }
                info.setServerAddressId(serverAddressId);
                info.setAddress(address);
                info.setLandmark(landmark);
                info.setCity(city);
                info.setState(state);
                info.setContactNo(contactNo);
                info.setZip(zip);
                // Sent in plain text here; it is encrypted only when stored locally.
                info.setRegid(this.customerId);
                info.setCountry(country);
                info.setStoreId(getStoreId());
                // When offline, no progress is shown and no request is sent.
                if (NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
                    // The progress indicator stays until one of the onEvent handlers below hides
                    // it.
                    this.view.showProgress();
                    this.addressApi.addUpdateDeliveryAddress(info);
                } else {
                    this.view.showEmpty();
                }
            } else {
                this.view.showZipError(this.view.getActivity().getString(R.string.msg_zip_length));
            }
        } catch (Exception e) {
            // a number that cannot be parsed is reported as an invalid mobile number
            Logger.error(logTag, e.getLocalizedMessage());
            this.view.showMobileError(this.view.getActivity().getString(R.string.msg_invalid_mobile));
        } catch (Throwable e) {
            // Non-Exception throwables are only logged; the view gets no error message and any
            // shown progress is not hidden.
            Logger.error(logTag, e.getLocalizedMessage());
        }
    }

    public void onEvent(AddUpdateDeliveryAddressResponse response) {
        this.view.hideProgress();
        Logger.debug(logTag, "onEvent (AddUpdateDeliveryAddressResponse aUser)");
        // The database write happens off the UI thread in SaveDeliveryAddressTask.
        syncDeliveryAddress(response);
    }

    public void onEvent(ApiError aApiError) {
        this.view.hideProgress();
        Logger.debug(logTag, "onEvent aApiError: " + aApiError.getStatusCode());
        this.view.showError(aApiError.getMessage());
    }

    public void onEvent(HttpError httpErrorCode) {
        Logger.debug(logTag, "onEvent httpErrorCode: " + httpErrorCode.getApiUrlCode());
        this.view.hideProgress();
        // The error text is resolved against the activity, so the view must still have one.
        this.view.showError(httpErrorCode.getErrorMessage(this.view.getActivity()));
    }

    /**
     * Encrypts each field in place on the response's own objects, so the caller's list no longer
     * holds plain text afterwards. Each row is marked syncStatus 1 and written with updateAddress.
     */
    private void encryptAndSaveDeliveryAddresses(List<DeliveryAddressInfo> aList) {
        Logger.debug(logTag, "encryptDataOfDeliveryAddressAndInsertInDb()");
        CountryInfoDao countryInfoDao = new CountryInfoDao(this.databaseHelper);
        for (DeliveryAddressInfo info : aList) {
            info.setAddress(CipherUtils.encrypt(info.getAddress()));
            info.setLandmark(CipherUtils.encrypt(info.getLandmark()));
            info.setCity(CipherUtils.encrypt(info.getCity()));
            info.setState(CipherUtils.encrypt(info.getState()));
            info.setContactNo(CipherUtils.encrypt(info.getContactNo()));
            info.setZip(CipherUtils.encrypt(info.getZip()));
            info.setRegid(CipherUtils.encrypt(info.getRegid()));
            info.setServerAddressId(CipherUtils.encrypt(info.getServerAddressId()));
            // This must run before the country is encrypted, because the ISD lookup uses the plain
            // country name; swapping the two lines would look up ciphertext.
            info.setCountryCode(CipherUtils.encrypt(countryInfoDao.getCountryISDCode(info.getCountry())));
            info.setCountry(CipherUtils.encrypt(info.getCountry()));
            info.setSyncStatus(1);
            this.deliveryAddressDao.updateAddress(info);
        }
    }

    private void syncDeliveryAddress(AddUpdateDeliveryAddressResponse aDeliveryAddresses) {
        // Runs the save on an AsyncTask so the DAO work stays off the UI thread.
        new SaveDeliveryAddressTask(this).execute(new AddUpdateDeliveryAddressResponse[]{aDeliveryAddresses});
    }
}
