/*
 * Declares nothing beyond ApiContract; StoreBranchApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface StoreBranchApi extends ApiContract{
}
