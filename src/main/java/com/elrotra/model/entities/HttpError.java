/*
 * Pairs an HTTP status code with an API URL code. getErrorMessage turns the status into
 * user-facing text from the StringIds resources.
 */
package com.elrotra.model.entities;

import android.content.Context;
import com.elrotra.model.StringIds;

public class HttpError {

  int httpErrorCode;
  int apiUrlCode;

  public HttpError(int httpErrorCode, int apiUrlCode) {
    this.httpErrorCode = httpErrorCode;
    this.apiUrlCode = apiUrlCode;
  }

  public String getErrorMessage(Context context) {
    // Integer division picks the status class: 404/100 is 4, 503/100 is 5, and 0 or -1 give 0,
    // which falls to default. The 2xx and 3xx cases break out to the final return, so every path
    // yields the msg_http_error string.
    switch (httpErrorCode / 100) {

      case 2:/*success*/
      case 3:/*Redirect*/
        break;
      case 4: /*Client Error*/
        return context.getString(StringIds.msg_http_error);
      case 5: /* Server Error */
        return context.getString(StringIds.msg_http_error);
      default: /* Url Connection error, invalid url etc */
        return context.getString(StringIds.msg_http_error);
    }

    return context.getString(StringIds.msg_http_error);
  }

  public int getApiUrlCode() {
    return apiUrlCode;
  }

  public int getHttpErrorCode() {
    return httpErrorCode;
  }
}
