package com.elrotra.mone.dialogs;

/**
 * Carries an error code and a message back to the caller.
 */
public interface ResultCallback {

  void onResult(int aErrorCode, String aMsg);
}
