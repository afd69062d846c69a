package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Favorite branch api.
 */
public interface FavoriteBranchApi extends ApiContract {
}
