/*
 * Handles the choice in the user profile photo dialog, matching the picked label against string
 * resources. Camera and gallery choices first set the static isPendingProfilePic flag. The camera
 * path then checks permission, creates a file, wraps it in a FileProvider uri and starts an image
 * capture that writes there. Gallery starts Crop.pickImage, and cancel dismisses the dialog.
 */
package com.elrotra.mone.views.activities;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.elrotra.mone.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;

class ProfilePhotoChoiceListener implements DialogInterface.OnClickListener {
    final CharSequence[] sequences;
    final UserProfileActivity activity;

    ProfilePhotoChoiceListener(UserProfileActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int option) {
        if (this.sequences[option].equals(this.activity.getString(R.string.take_photo_from_camera))) {
            // The flag is set before the permission check, so it is already true even when the
            // camera is not launched.
            UserProfileActivity.isPendingProfilePic = true;
            boolean hasPermission = this.activity.utilHelper.checkPermission(this.activity);
            if (hasPermission) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Only starts the capture when some app can handle the intent; otherwise nothing
                // happens.
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    Uri photoURI = null;
                    try {
                        File file = this.activity.checkDailyRedirect();
                        // The path is kept on the activity before launch, since the camera app
                        // only sees the content uri.
                        this.activity.capturePath = file.getAbsolutePath();
                        photoURI = FileProvider.getUriForFile(this.activity, "com.elrotra.mone.provider", file);
                        Log.e("photoURI:", photoURI.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure to create the file aborts the capture; isPendingProfilePic
                        // stays true.
                        return;
                    }

                    intent.putExtra("output", photoURI);
                    // Grant flags apply to an intent's data and clip data, not extras, so on API
                    // 21 and lower the uri is also put in ClipData with write permission.
                    if (Build.VERSION.SDK_INT <= 21) {
                        intent.setClipData(ClipData.newRawUri("", photoURI));
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The result comes back under request code 10.
                    this.activity.startActivityForResult(intent, 10);
                }
            } else {
                this.activity.utilHelper.requestPermission(this.activity);
            }
        } else if (this.sequences[option].equals(this.activity.getString(R.string.choose_photo_from_gallary))) {
            UserProfileActivity.isPendingProfilePic = true;
            Crop.pickImage(this.activity);
        } else if (this.sequences[option].equals(this.activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
