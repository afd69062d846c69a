/*
 * Declares nothing beyond ApiContract; SearchApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface SearchApi extends ApiContract {
}
