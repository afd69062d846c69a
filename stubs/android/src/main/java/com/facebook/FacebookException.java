// Stand-in for the Facebook SDK (sign-in service, not available here): a Facebook error (the stand-in raises none).
package com.facebook;

public class FacebookException extends RuntimeException {
}
