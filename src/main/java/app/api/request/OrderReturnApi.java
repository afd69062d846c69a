package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Order return api.
 */
public interface OrderReturnApi extends ApiContract {
}
