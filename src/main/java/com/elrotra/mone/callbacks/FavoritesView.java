/*
 * Callbacks for favourite branches: the loaded list, an empty state, a four-part error view, and
 * confirmation that a favourite was removed.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetFavoriteBranchesResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Favourite branches callbacks.
 */
public interface FavoritesView extends BaseView {

    void showEmpty();

    void showErrorView(int errorType, int errorCode, String message, String title);

    void showFavoriteBranches(GetFavoriteBranchesResponse response);

    void onFavoriteRemoved();
}
