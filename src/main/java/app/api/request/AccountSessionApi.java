package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Account session api.
 */
public interface AccountSessionApi extends ApiContract {
}
