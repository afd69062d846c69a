package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Password api.
 */
public interface PasswordApi extends ApiContract {
}
