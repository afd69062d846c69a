package com.elrotra.mone.utils;

import android.content.Context;

import com.elrotra.mone.R;

/**
 * Text shown for a failed HTTP call; like HttpError.getErrorMessage, every status code gives
 * msg_http_error.
 */
public class ErrorMessageUtils {

    public static String getErrorMessage(Context context, int httpErrorCode) {
        return context.getString(R.string.msg_http_error);
    }
}
