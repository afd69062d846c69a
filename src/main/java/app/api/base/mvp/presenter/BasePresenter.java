package app.api.base.mvp.presenter;

/**
 * Common type of the presenters.
 */
public interface BasePresenter {
}
