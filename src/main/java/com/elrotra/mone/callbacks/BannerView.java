/*
 * Callbacks for a screen built on NavigationCallback that receives banners, category lists and
 * template lists, or an empty signal. It also takes banner clicks with their custom data, cart
 * changes keyed by store, product and quantity, and toast messages, and it hands out its Activity.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.TemplateItemList;

import java.util.List;

public interface BannerView extends NavigationCallback {

    void showBanners(GetBannerListResponse response);

    void showCategories(List<ProductCatForCategory> data);

    void showTemplates(List<TemplateItemList> data);

    void showEmpty();

    void hideWrongStoreError();

    @Override
    void showError(String s);

    void onBannerClicked(String templateCustomData);

    void handleCartUpdate(String storeId, int productId, String productName, int qty, String hasSku);

    Activity getActivityContext();

    void showToast(String message);
}
