package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Password change api.
 */
public interface PasswordChangeApi extends ApiContract {
}
