package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Order history api.
 */
public interface OrderHistoryApi extends ApiContract {
}
