/*
 * Refreshes the locally stored country list during splash. loadCountries asks CountryApiImpl for
 * every country with an empty modified-date. The response arrives on the default EventBus while
 * this presenter is registered, replaces the country table, and then moves the view on through
 * showSplash. Error events of three types each hide progress and show a message. Names, codes and
 * ISD codes are encrypted before they are written to the table.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.callbacks.SplashView;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.CountryApiImpl;

import java.util.List;

public class CountryPresenter implements BasePresenter {

    private static final String logTag = "S";

    private final SplashView view;
    private final CountryApiImpl interactor;
    private final de.greenrobot.event.EventBus eventBus;

    public CountryPresenter(SplashView view) {
        this.view = view;
        interactor = new CountryApiImpl();
        eventBus = de.greenrobot.event.EventBus.getDefault();
    }

    /**
     * When offline, the view gets showEmpty, with no progress and no request.
     */
    public void loadCountries() {
        Logger.log(logTag, "doCountryList()");
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            GetCountriesRequest request = new GetCountriesRequest();
            request.setModifiedDateTime("");
            view.showProgress();
            interactor.getCountries(request);
        } else {
            view.showEmpty();
        }
    }

    public void registerEventBus() {
        eventBus.register(this);
    }
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }
    /**
     * Expects a non-null list, and logs the first entry only when there is one. An empty list
     * still clears the table and continues to showSplash.
     */
    public void onEvent(GetCountriesResponse aCountryList) {
        Logger.log(logTag, "onEvent (GetCountriesResponse aCountryList)");
        if (!aCountryList.getCountriesList().isEmpty()) {
            Logger.log(logTag, "getCountryCode 0 =>" + aCountryList.getCountriesList().get(0).getCountryCode());
            Logger.log(logTag, "getCountryName 0 =>" + aCountryList.getCountriesList().get(0).getCountryName());
        }
        saveCountries(aCountryList.getCountriesList());
        view.hideProgress();
    }
    public void onEvent(ApiError apiError) {
        Logger.log(logTag, "onEvent ApiError");
        view.hideProgress();
        view.showMessage(apiError.getMessage());
    }
    /**
     * Deletes every stored row before inserting, so the table holds exactly the latest response.
     * Encryption rewrites the CountryInfo objects in place, so the response list itself ends up
     * holding encrypted values.
     */
    private void saveCountries(final List<CountryInfo> countryList) {
        Logger.log(logTag, "dataUpdate()");
        DatabaseHelperProvider<DatabaseHelper> databaseHelperProvider = new DatabaseHelperProvider<>();
        DatabaseHelper databaseHelper = databaseHelperProvider.getHelper(view.getContext());
        CountryInfoDao countryInfoDao = new CountryInfoDao(databaseHelper);
        countryInfoDao.deleteAll();
        // values are stored encrypted
        for(CountryInfo info : countryList) {
            info.setCountryName(CipherUtils.encrypt(info.getCountryName()));
            info.setCountryCode(CipherUtils.encrypt(info.getCountryCode()));
            info.setISDCode(CipherUtils.encrypt(info.getISDCode()));
        }
        countryInfoDao.insertAll(countryList);
        countryInfoDao.clear();
        // The view moves on before the caller hides progress.
        view.showSplash();
    }
    public void onEvent(String aApiError) {
        Logger.log(logTag, "onEvent aApiError");
        view.hideProgress();
        view.showMessage(aApiError);
    }
    /**
     * HttpError needs the context to build its message text.
     */
    public void onEvent(HttpError httpError) {
        Logger.log(logTag, "onEvent httpError");
        view.hideProgress();
        view.showMessage(httpError.getErrorMessage(view.getContext()));
    }
}
