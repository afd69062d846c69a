package com.elrotra.mone.callbacks;

import android.app.Activity;

import com.elrotra.model.entities.GetFavoriteBranchesResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Favourite branches callbacks.
 */
public interface FavoritesView extends BaseView {

    Activity getActivity();

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showErrorView(int errorType, int errorCode, String message, String title);

    void showFavoriteBranches(GetFavoriteBranchesResponse response);

    void showFavoritesEmpty();
}
