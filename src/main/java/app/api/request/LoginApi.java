package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Login api.
 */
public interface LoginApi extends ApiContract {
}
