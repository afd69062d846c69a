package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Social login api.
 */
public interface SocialLoginApi extends ApiContract {
}
