/*
 * Loads a store's menu categories from the network, saves them to the local database and passes
 * them to a ProductCategoryView. loadMenu checks connectivity, shows progress and sends a
 * GetMenuRequest through an API object bound to this presenter's own EventBus. The reply comes
 * back as a GetMenuResponse event, and failures come back as HttpError or ApiError events that are
 * shown as messages. The onEvent methods are called only between registerEvents and
 * unregisterEvents, so registration has to happen before a request's reply is posted.
 */
package com.elrotra.mone.presenter;

import app.api.request.MenuItemApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductCategoryView;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MenuPresenter implements BasePresenter {
    private double latitude = 1000.0;
    private double longitude = 1000.0;

    public int customerId;
    private UserInfo userInfo;
    public int requestCode;
    /**
     * Each presenter has its own bus, and menuApi posts its replies to it, so no other subscriber
     * receives this presenter's menu events.
     */
    private final EventBus eventBus = new EventBus();
    private final ProductCategoryView view;
    private final MenuItemApiImpl menuApi;

    public MenuPresenter(ProductCategoryView view) {
        super();
        this.view = view;
        this.menuApi = new MenuItemApiImpl(eventBus);
        this.userInfo = AppUtils.getCurrentUserInfo();
        // Without social user info the customer id stays 0.
        this.customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;

    }

    public void loadMenu(int storeId) {
        if (NetworkUtils.isNetworkAvailable(this.view.getContext())) {
            this.view.showProgress();
            requestCode = 151;
            GetMenuRequest getMenuRequest = new GetMenuRequest();
            getMenuRequest.setStoreId(storeId);
            menuApi.getMenu(getMenuRequest);
        } else {
            this.view.showMessage(this.view.getContext().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void unregisterEvents() {
        this.eventBus.unregister(this);
    }

    public void onEvent(HttpError anError) {
        this.view.showMessage(anError.getErrorMessage(this.view.getContext()));
    }

    public void onEvent(ApiError apiError) {
        this.view.showMessage(apiError.getMessage());
    }

    public void onEvent(GetMenuResponse getMenuResponse) {
        try {
            // If saving throws, the stack trace is printed and the view never receives the
            // categories.
            saveMenuCategories(getMenuResponse.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void saveMenuCategories(List<ProductCatForCategory> menuCategoryArrayList) throws UnsupportedEncodingException {
        // Each category is written through the DAO with update, one row per element, before the
        // DAO is closed.
        DatabaseHelper databaseHelper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(this.view.getContext());
        CategoryDao categoryDao = new CategoryDao(databaseHelper);

        for (ProductCatForCategory productCategory : menuCategoryArrayList) {
            productCategory.setId(productCategory.getId());
            productCategory.setName(productCategory.getName());
            productCategory.setProductCategoryId(productCategory.getProductCategoryId());
            categoryDao.update(productCategory);
        }
        categoryDao.close();
        // The expiry time is stamped only after every category has been written.
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        // The view gets the same list that was just saved, in response order.
        this.view.showCategories(menuCategoryArrayList);
    }

    public void registerEvents() {
        // The check keeps the presenter from being registered on the bus a second time.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }

    }
}
