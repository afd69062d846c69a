package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Catalog api.
 */
public interface CatalogApi extends ApiContract{
}
