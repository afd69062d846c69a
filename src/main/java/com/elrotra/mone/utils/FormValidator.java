/*
 * checkPermission reports whether camera and storage are both granted, and requestPermission asks
 * for both at once; the answer reaches the activity's onRequestPermissionsResult with request code
 * 51.
 */
package com.elrotra.mone.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests the camera and storage permissions needed to take or pick a photo.
 */
public class FormValidator {
    private static final int PERMISSION_REQUEST_CODE = 51;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public boolean checkPermission(Activity activity) {
        // Returns false at the first permission not granted, so true means both are held.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
}
