/*
 * Declares the screen hooks a presenter may drive: context and activity access, show and hide
 * toggles for progress and loading, plain messages, and errors that carry a code, type, status or
 * title.
 */
package app.api.mvp.view.base;

import android.app.Activity;
import android.content.Context;

/**
 * What every presenter may call on its view.
 */
public interface BaseView {
    Context getContext();

    Activity getActivity();

    void showProgress();

    void hideProgress();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    void showError(int errorCode, String message);

    void showError(int errorType, int statusCode, String message, String title);

    void showErrorDialog(int errorType, int statusCode, String message, String title);
}
