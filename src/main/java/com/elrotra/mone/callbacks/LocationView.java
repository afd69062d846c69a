/*
 * Callbacks for a location search screen that receives a list of suggestions, with BaseView's
 * loading calls and coded error redeclared.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.LocationSuggestions;

import java.util.ArrayList;

import app.api.mvp.view.base.BaseView;

public interface LocationView extends BaseView {
    void showSuggestions(ArrayList<LocationSuggestions> result);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showError(int errorCode, String error);
}
