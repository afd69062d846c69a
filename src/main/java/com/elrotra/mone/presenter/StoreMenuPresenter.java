/*
 * Drives the home screen: each load checks the network, shows progress and sends a request through
 * a MenuApiImpl bound to this presenter's own EventBus, and the onEvent handlers turn replies on
 * that bus into view calls. Handlers fire only after register(); loadCategories and
 * loadStoreTemplate register themselves, while loadMenu and logout depend on an earlier
 * register(). Menu replies are written to the local database through CategoryDao before the view
 * gets them, and the store-template reply sets the currency read back through getCurrency.
 */
package com.elrotra.mone.presenter;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import app.api.request.MenuApiImpl;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.GetStoreTemplateRequest;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.BannerView;
import com.elrotra.mone.chat.utils.ChatNotifier;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Presenter for the Home screen
 */
public class StoreMenuPresenter extends BasePresenter {

    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Null until a GetStoreTemplateResponse arrives; only setCurrency changes it.
     */
    private String currency;

    private final BannerView view;
    /**
     * A private bus instance rather than the default one, so only events posted to it, such as
     * those from requester, reach this presenter's handlers.
     */
    private final de.greenrobot.event.EventBus eventBus;
    private final MenuApiImpl requester;
    private UserInfo user;
    /**
     * Customer id used by logout: taken from the social user at construction, 0 when there is
     * none, and replaced by logout from the stored login preferences.
     */
    public int customerId3 ;




    /**
     * Constructor
     *
     * @param view The Banner view
     */
    public StoreMenuPresenter(BannerView view) {
        eventBus = new de.greenrobot.event.EventBus();
        this.requester = new MenuApiImpl(eventBus);
        this.view = view;
        user = AppUtils.getCurrentUserInfo();
        if (AppUtils.getSocialUserInfo() != null)
            customerId3 = AppUtils.getSocialUserInfo().getCustomerId();
        else
            customerId3 = 0;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;

    }

    public int getBranchId() {
        int branchId;
        // Uses the first store entry of the current user; with no user the branch id is 0.
        if (user != null)
            branchId = user.getStoreDetails().get(0).getBranchId();
        else
            branchId = 0;
        return branchId;

    }

    public int getStoreId() {
        return MoneApp.getStoreId();

    }
    public String getStoreName() {
        // Returns an empty string when there is no user or no store details, otherwise the first
        // store's name.
        return (user != null && user.getStoreDetails() != null) ? user.getStoreDetails().get(0).getStoreName() : "";
    }
    public void logout() {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // The login preferences hold the token and device ids as plain strings and the
            // customer id in a form that CipherUtils.decrypt turns back into digits.
            SharedPreferences prefs = MoneApp.loadPreferences("login", MODE_PRIVATE);
            prefs.getInt("customerCountry", 0);
            String tokenId = prefs.getString("tokenId", "");
            String deviceId = prefs.getString("deviceId", "");
            String storedCustomerId = prefs.getString("customerId", null);
            if (storedCustomerId != null) {
                // If the decrypted text is not a whole number, Integer.parseInt throws a
                // NumberFormatException and logout stops here.
                this.customerId3 = Integer.parseInt(CipherUtils.decrypt(storedCustomerId));
            } else {
                this.customerId3 = 0;
            }
            // With no stored customer id the id is 0 and nothing further happens: no request, no
            // progress and no Firebase or Facebook sign-out.
            if(this.customerId3 != 0)
            {

                LogoutRequest logoutRequest = new LogoutRequest();
                logoutRequest.setCustomerId(this.customerId3);
                logoutRequest.setDeviceId(deviceId);
                logoutRequest.setTokenId(tokenId);
                // Progress is shown before ChatNotifier.noOp and the logout request; the Firebase
                // and Facebook sign-outs run right after the request is handed to the requester.
                view.showProgress();
                ChatNotifier.noOp(this.customerId3, "");
                this.requester.logout(logoutRequest);
                FirebaseAuth.getInstance().signOut();
                // LoginManager is used only once the Facebook SDK is initialised, since its
                // getInstance needs an initialised SDK.
                if (FacebookSdk.isInitialized()) {
                    LoginManager.getInstance().logOut();
                }

            }

        } else {
            view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }
    public void register() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    public void scanQrCode() {

        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // The view's context is cast to Activity, so this must be called from a view whose
            // context is an Activity, or a ClassCastException is thrown.
            com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator((android.app.Activity) view.getContext());
            String prompt = view.getContext().getString(R.string.scan_m1_qrcode);
            integrator.setPrompt(prompt);
            integrator.initiateScan();
        } else {
            // Unlike the other requests, a missing network here calls showEmpty instead of showing
            // the no-internet error.
            view.showEmpty();
        }
    }

    /**
     * Unregisters from the event bus
     */
    public void unregister() {
        eventBus.unregister(this);
    }
    /**
     * EVENT-BUS Handler for fetching share link response
     *
     * @param response The get share link response
     */
    public void onEvent(GetShareLinkResponse response) {
        view.onBannerClicked(response.getShareUrl());
        view.hideProgress();
        // After the view is updated, delivery of this response to further subscribers on this bus
        // is cancelled.
        eventBus.cancelEventDelivery(response);

    }

    /**
     * Loads all  categories
     *
     * @param storeId The store Id
     */
    public void loadCategories(int storeId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            // Registering before the request makes sure the share-link reply reaches
            // onEvent(GetShareLinkResponse), which hands the URL to onBannerClicked.
            register();
            requester.getShareLink(storeId, "One111");

        } else {

            view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));

        }
    }


    /**
     * EVENT-BUS Handler for get menu
     *
     * @param getMenuResponse The  get menu response
     */
    public void onEvent(GetMenuResponse getMenuResponse) {
        try {
            // If saving throws UnsupportedEncodingException the trace is printed and the
            // categories are not shown.
            saveMenuCategories(getMenuResponse.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }

    }

    /**
     * EVENT-BUS Handler for menu error request
     *
     * @param errorMessage The error Message
     */
    public void onEvent(String errorMessage) {
        // Any String posted on this bus is treated as a menu error: progress is hidden and the
        // wrong-store error is hidden.
        view.hideProgress();
        view.hideWrongStoreError();

    }

    /**
     * Loads  store template
     *
     * @param storeId    The store Id
     * @param customerId The customer Id
     */
    public void loadStoreTemplate(int storeId, int customerId) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();

            register();
            GetStoreTemplateRequest storeRequest = new GetStoreTemplateRequest();
            storeRequest.setStoreId(storeId);
            storeRequest.setCustomerId(customerId);
            requester.getStoreTemplate(storeRequest);

        } else {

            view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));

        }
    }

    /**
     * EVENT-BUS Handler for http error
     *
     * @param error The http error
     */
    public void onEvent(HttpError error) {
        view.showError(error.getErrorMessage(view.getContext()));
    }

    /**
     * EVENT-BUS Handler for api error
     *
     * @param error The api error
     */
    public void onEvent(ApiError error) {
        view.showError(error.getMessage());
    }

    /**
     * EVENT-BUS Handler for Banner
     *
     * @param bannerListResponse The banner response
     */
    public void onEvent(GetBannerListResponse bannerListResponse) {
        view.showBanners(bannerListResponse);

    }

    /**
     * EVENT-BUS Handler for Templates
     *
     * @param getStoreTemplateResponse The templates list response
     */
    public void onEvent(GetStoreTemplateResponse getStoreTemplateResponse) {
        // Currency is stored before the templates are shown, so the view can read getCurrency
        // while it renders them.
        setCurrency(getStoreTemplateResponse.getCurrency());
        view.showTemplates(getStoreTemplateResponse.getList());

    }

    public void loadMenu(int storeId, boolean refreshing) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // A refresh skips showProgress; the reply is handled only if register() was called
            // earlier, as this method does not register.
            if (!refreshing)
                view.showProgress();
            GetMenuRequest req = new GetMenuRequest();
            req.setStoreId(storeId);
            requester.getMenu(req);
        } else {
            view.showError(view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Saves the list of menu categories in the local db
     *
     * @param listProductCat The list of categories
     */
    private void saveMenuCategories(List<ProductCatForCategory> listProductCat) throws UnsupportedEncodingException {

        // Writes each category with CategoryDao.update, closes the DAO, stamps the catalog expiry
        // time with the current time and passes the same list to showCategories.
        DatabaseHelper helper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(view.getContext());

        CategoryDao dao = new CategoryDao(helper);

        // Each setter receives the value its getter just returned, so the object passed to update
        // holds the reply's values as they came; a null list throws at this loop.
        for (ProductCatForCategory productCatForCategory : listProductCat) {
            productCatForCategory.setId(productCatForCategory.getId());
            productCatForCategory.setName(productCatForCategory.getName());
            productCatForCategory.setProductCategoryId(productCatForCategory.getProductCategoryId());
            productCatForCategory.setImage(productCatForCategory.getImage());
            productCatForCategory.setShowOnHomePage(productCatForCategory.getIsShowOnHomePage());
            productCatForCategory.setIncludeInMenu(productCatForCategory.getIsIncludeInMenu());
            productCatForCategory.setHasProducts(productCatForCategory.getHasProducts());
            dao.update(productCatForCategory);
        }

        dao.close();

        // The time is recorded only after every update and the close have returned without
        // throwing.
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());

        view.showCategories(listProductCat);
    }




}
