package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Country api.
 */
public interface CountryApi extends ApiContract {
}
