/*
 * Syncs the customer's delivery addresses from the server into the local database. The request
 * carries the customer id, decrypted from the "login" preferences at construction, and the stored
 * last sync date. On a response, each address is encrypted field by field and written through
 * DeliveryAddressDao, and the view's showPasswordChanged callback reports completion. Events
 * arrive on the default EventBus, so register must come before loadDeliveryAddresses to receive
 * the result. Error events, from the API or from HTTP, hide the progress indicator and show a
 * message.
 */
package com.elrotra.mone.presenter;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.DeliveryAddressApiImpl;
import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.ChangePasswordView;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DeliveryAddressPresenter implements BasePresenter {

  private static final String TAG = "C";
  private final ChangePasswordView view;
  private final EventBus eventBus;
  private final DeliveryAddressApiImpl requestSender;
  private DatabaseHelper databaseHelper;
  private DeliveryAddressDao addressRepository;
  private String customerId;

  public DeliveryAddressPresenter(ChangePasswordView requestView,
      DatabaseHelper databaseHelper) {
    this.requestSender = new DeliveryAddressApiImpl();
    this.view = requestView;
    // The default bus is shared across the app, so any ApiError or HttpError posted on it while
    // registered reaches these handlers.
    this.eventBus = EventBus.getDefault();
    this.databaseHelper = databaseHelper;
    this.addressRepository = new DeliveryAddressDao(databaseHelper);
    String preferenceCustomerId = MoneApp.loadPreferences("login", 0).getString("customerId", null);
    // Decrypted once here. Later changes to the stored id are not picked up.
    customerId = CipherUtils.decrypt(preferenceCustomerId);
  }

  public void loadDeliveryAddresses() {
    Logger.log(TAG, "getAllDeliveryAddress()");
    if (NetworkUtils.isConnected(view.getContext())) {
      view.showProgress();
      view.getContext();
      // Null when no sync date was ever stored, and it is sent as null.
      String last_sync_date = MoneApp.loadPreferences("login", 0).getString("last_sync_date", null);
      GetAllDeliveryAddressRequest request = new GetAllDeliveryAddressRequest();
      request.setCustomerId(customerId);
      request.setLastSyncDate(last_sync_date);
      requestSender.getAllDeliveryAddresses(request);
    } else {
      view.showNoInternet();
    }
  }

  public void register() {
    eventBus.register(this);
  }

  public void unregister() {
    eventBus.unregister(this);
  }

  /**
   * A null or empty list skips storage but still reports success. showPasswordChanged runs once,
   * here.
   */
  public void onEvent(GetAllDeliveryAddressResponse aResponse) {
    view.hideProgress();
    Logger.log(TAG, "onEvent (GetAllDeliveryAddressResponse aUser)");
    Logger.log(TAG, "Model: " + ModelApp.getJsonConverter().toJson(aResponse));
    List<DeliveryAddressInfo> deliveryAddressList = aResponse.getDeliveryAddressList();
    if (deliveryAddressList != null && !deliveryAddressList.isEmpty()) {
      encryptAndStoreAddresses(deliveryAddressList);

    }
    view.showPasswordChanged();
  }

  /**
   * Logs the status code, then shows only the message.
   */
  public void onEvent(ApiError aError) {
    view.hideProgress();
    Logger.log(TAG, "onEvent aApiError: " + aError.getStatusCode());
    view.showError(aError.getMessage());
  }

  /**
   * Each plain value is logged before it is replaced by its encrypted form. Every record is then
   * marked with sync status 1 and written through updateAddress one at a time.
   */
  private void encryptAndStoreAddresses(List<DeliveryAddressInfo> deliveryAddressList) {
    Logger.log(TAG, "encryptDataOfDeliveryAddressAndInsertInDb()");

    CountryInfoDao countryInfoDao = new CountryInfoDao(databaseHelper);
    for (DeliveryAddressInfo info : deliveryAddressList) {
      Logger.log(TAG, "===getId  : " + info.getId());
      Logger.log(TAG, "getRegid  : " + info.getRegid());
      Logger.log(TAG, "getAddress: " + info.getAddress());
      Logger.log(TAG, "getCity   : " + info.getCity());
      Logger.log(TAG, "getCountryCode: " + info.getCountryCode());
      Logger.log(TAG, "getContactNo  : " + info.getContactNo());
      Logger.log(TAG, "getCountry    : " + info.getCountry());
      Logger.log(TAG, "getServerAddressId: " + info.getServerAddressId());
      Logger.log(TAG, "getState     : " + info.getState());
      Logger.log(TAG, "getZip       : " + info.getZip());
      Logger.log(TAG, "getSyncStatus: " + info.getSyncStatus());

      info.setAddress(CipherUtils.encrypt(info.getAddress()));
      info.setLandmark(CipherUtils.encrypt(info.getLandmark()));
      info.setCity(CipherUtils.encrypt(info.getCity()));
      info.setState(CipherUtils.encrypt(info.getState()));
      info.setContactNo(CipherUtils.encrypt(info.getContactNo()));
      info.setZip(CipherUtils.encrypt(info.getZip()));
      info.setRegid(CipherUtils.encrypt(info.getRegid()));
      info.setServerAddressId(CipherUtils.encrypt(info.getServerAddressId()));

      // The country code is looked up from the plain country before it is encrypted
      String isdCode =
          CipherUtils.encrypt(countryInfoDao.getCountryISDCode(info.getCountry()));
      info.setCountryCode(isdCode);
      info.setCountry(CipherUtils.encrypt(info.getCountry()));
      info.setSyncStatus(1);
      addressRepository.updateAddress(info);
    }
  }

  public void onEvent(HttpError aError) {
    Logger.log(TAG, "onEvent httpErrorCode: " + aError.getApiUrlCode());
    view.hideProgress();
    // The message text is resolved from the error using the view's context.
    view.showError(aError.getErrorMessage(view.getContext()));
  }
}
