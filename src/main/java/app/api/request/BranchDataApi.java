package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Branch data api.
 */
public interface BranchDataApi extends ApiContract {
}
