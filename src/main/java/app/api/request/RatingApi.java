/*
 * Declares nothing beyond ApiContract; RatingApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface RatingApi extends ApiContract {
}
