package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Return status api.
 */
public interface ReturnStatusApi extends ApiContract {
}
