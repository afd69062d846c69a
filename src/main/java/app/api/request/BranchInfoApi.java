/*
 * Declares nothing beyond ApiContract; BranchInfoApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface BranchInfoApi extends ApiContract{
}
