/*
 * Stores an address locally after the server answers an add/update request, then shows it.
 * doInBackground builds the row from the form values the presenter captured, not from the
 * response; only the server address id comes from the response. Each field is encrypted before the
 * row is inserted or updated through the presenter's DAO. onPostExecute runs on the UI thread,
 * decrypts the same object and passes it to the view. The task writes back the presenter's extraId
 * and serverAddressId, so a later edit from the same presenter targets the row just saved.
 */
package com.elrotra.mone.presenter;

import android.os.AsyncTask;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.utils.CipherUtils;

class SaveDeliveryAddressTask extends AsyncTask<AddUpdateDeliveryAddressResponse, Void, DeliveryAddressInfo> {
    final DeliveryAddressPresenter2 presenter;

    SaveDeliveryAddressTask(DeliveryAddressPresenter2 p) {
        this.presenter = p;
    }

    @Override // android.os.AsyncTask
    protected DeliveryAddressInfo doInBackground(AddUpdateDeliveryAddressResponse... params) {
        Logger.debug(DeliveryAddressPresenter2.logTag, "doInBackground()");
        DeliveryAddressInfo deliveryAddressInfo = null;
        // With no customer id, the loop is skipped and null is returned.
        if (this.presenter.customerId != null) {
            Logger.debug(DeliveryAddressPresenter2.logTag, "msCustomerId: " + this.presenter.customerId);
            // Responses whose status is false are skipped. If several succeed, each overwrites
            // deliveryAddressInfo and the last one is returned; if none succeed, null is returned.
            for (AddUpdateDeliveryAddressResponse response : params) {
                if (response.getStatus()) {
                    Logger.debug(DeliveryAddressPresenter2.logTag, "getStatus(): " + response.getStatus());
                    deliveryAddressInfo = new DeliveryAddressInfo();
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msCustomerId: " + this.presenter.customerId);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msAddress: " + this.presenter.address);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msCity: " + this.presenter.city);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msState: " + this.presenter.state);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msCountry: " + this.presenter.country);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msCountryISDCode: " + this.presenter.countryIsdCode);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msContactNo: " + this.presenter.contactNo);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msZip: " + this.presenter.zip);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "miExtraId: " + this.presenter.extraId);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msExtraServerId: " + this.presenter.serverAddressId);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "miCountryCode: " + this.presenter.countryCode);
                    deliveryAddressInfo.setRegid(CipherUtils.encrypt(this.presenter.customerId));
                    deliveryAddressInfo.setAddress(CipherUtils.encrypt(this.presenter.address));
                    deliveryAddressInfo.setLandmark(CipherUtils.encrypt(this.presenter.landmark));
                    deliveryAddressInfo.setCity(CipherUtils.encrypt(this.presenter.city));
                    deliveryAddressInfo.setState(CipherUtils.encrypt(this.presenter.state));
                    deliveryAddressInfo.setCountry(CipherUtils.encrypt(this.presenter.country));
                    // The country code column holds the ISD code, matching
                    // encryptAndSaveDeliveryAddresses, which stores the ISD code looked up by
                    // country.
                    deliveryAddressInfo.setCountryCode(CipherUtils.encrypt(this.presenter.countryIsdCode));
                    deliveryAddressInfo.setContactNo(CipherUtils.encrypt(this.presenter.contactNo));
                    deliveryAddressInfo.setZip(CipherUtils.encrypt(this.presenter.zip));
                    deliveryAddressInfo.setSyncStatus(1);
                    // The server's id replaces the one the form sent, so the next edit from this
                    // presenter carries it.
                    this.presenter.serverAddressId = response.getServerAddressId();
                    deliveryAddressInfo.setServerAddressId(CipherUtils.encrypt(this.presenter.serverAddressId));
                    Logger.debug(DeliveryAddressPresenter2.logTag, "miExtraId      : " + this.presenter.extraId);
                    Logger.debug(DeliveryAddressPresenter2.logTag, "msExtraServerId: " + this.presenter.serverAddressId);
                    // For a new address the row is inserted, and the customer's highest local id
                    // is taken as its id. Later saves from the same presenter then update that row
                    // instead of inserting again.
                    if (this.presenter.extraId == 0) {
                        this.presenter.deliveryAddressDao.insert(deliveryAddressInfo);
                        this.presenter.extraId = (int) this.presenter.deliveryAddressDao.getMaxId(this.presenter.customerId);
                    } else {
                        // A nonzero extraId updates the existing local row with that id.
                        deliveryAddressInfo.setId(this.presenter.extraId);
                        this.presenter.deliveryAddressDao.update(deliveryAddressInfo);
                    }
                }
            }
        }
        return deliveryAddressInfo;
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(DeliveryAddressInfo aResendPassword) {
        Logger.debug(DeliveryAddressPresenter2.logTag, "onPostExecute() Inside Success");
        // nothing was saved when there was no customer or no successful response
        if (aResendPassword == null) {
            return;
        }
        // Decrypts the same object that was written to the database; this happens after the write,
        // so the stored row stays encrypted.
        aResendPassword.setRegid(CipherUtils.decrypt(aResendPassword.getRegid()));
        aResendPassword.setAddress(CipherUtils.decrypt(aResendPassword.getAddress()));
        aResendPassword.setLandmark(CipherUtils.decrypt(aResendPassword.getLandmark()));
        aResendPassword.setCity(CipherUtils.decrypt(aResendPassword.getCity()));
        aResendPassword.setState(CipherUtils.decrypt(aResendPassword.getState()));
        aResendPassword.setCountry(CipherUtils.decrypt(aResendPassword.getCountry()));
        aResendPassword.setCountryCode(CipherUtils.decrypt(aResendPassword.getCountryCode()));
        aResendPassword.setContactNo(CipherUtils.decrypt(aResendPassword.getContactNo()));
        aResendPassword.setZip(CipherUtils.decrypt(aResendPassword.getZip()));
        aResendPassword.setServerAddressId(CipherUtils.decrypt(aResendPassword.getServerAddressId()));
        this.presenter.view.showAddress(aResendPassword);
    }
}
