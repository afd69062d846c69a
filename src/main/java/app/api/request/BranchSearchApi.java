/*
 * Declares nothing beyond ApiContract; BranchSearchApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface BranchSearchApi extends ApiContract{
}
