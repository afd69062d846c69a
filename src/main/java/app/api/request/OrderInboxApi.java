package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Order inbox api.
 */
public interface OrderInboxApi extends ApiContract {
}
