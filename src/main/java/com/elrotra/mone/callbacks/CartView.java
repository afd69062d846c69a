package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Base of the product screens' views: BaseView plus the small loader the wishlist calls use.
 */
public interface CartView extends BaseView {

    void showLoader();

    void hideLoader();
}
