package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Order detail api.
 */
public interface OrderDetailApi extends ApiContract {
}
