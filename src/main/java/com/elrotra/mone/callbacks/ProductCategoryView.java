/*
 * Callbacks for a screen that receives a list of product categories, with BaseView's showError
 * redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.ProductCatForCategory;

import java.util.List;

import app.api.mvp.view.base.BaseView;

public interface ProductCategoryView extends BaseView {

    void showCategories(List<ProductCatForCategory> data);

    @Override
    void showError(String error);
}
