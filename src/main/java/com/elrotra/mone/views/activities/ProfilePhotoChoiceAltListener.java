/*
 * Handles the choice in the profile photo picker dialog by comparing the picked label with string
 * resources. The camera label launches an image capture that writes to a new file through a
 * FileProvider uri, once the utilHelper permission check passes. The gallery label starts
 * Crop.pickImage, and cancel dismisses the dialog. A label matching none of the three does
 * nothing. isPendingProfilePic is left untouched.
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

class ProfilePhotoChoiceAltListener implements DialogInterface.OnClickListener {
    final CharSequence[] sequences;
    final UserProfileImageDialogListener holder;

    ProfilePhotoChoiceAltListener(UserProfileImageDialogListener holder, CharSequence[] sequences) {
        this.holder = holder;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int option) {
        if (this.sequences[option].equals(this.holder.activity.getString(R.string.take_photo_from_camera))) {
            // Without permission only a request is made; the camera is not opened, so the user has
            // to choose the option again after granting.
            boolean hasPermission = this.holder.activity.utilHelper.checkPermission(this.holder.activity);
            if (hasPermission) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The capture starts only if some app can handle the intent; otherwise the click
                // has no effect.
                if (intent.resolveActivity(this.holder.activity.getPackageManager()) != null) {
                    Uri photoURI = null;
                    try {
                        File file = this.holder.activity.checkDailyRedirect();
                        // The file path is stored on the activity before launch, because the
                        // camera app only gets the content uri, not the path.
                        this.holder.activity.capturePath = file.getAbsolutePath();
                        photoURI = FileProvider.getUriForFile(this.holder.activity, "com.elrotra.mone.provider", file);
                        Log.e("photoURI:", photoURI.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the file cannot be created, the camera is not launched.
                        return;
                    }

                    intent.putExtra("output", photoURI);
                    // Grant flags cover an intent's data and clip data, not its extras. On API 21
                    // and lower, the output uri is therefore also placed in ClipData with a write
                    // grant.
                    if (Build.VERSION.SDK_INT <= 21) {
                        intent.setClipData(ClipData.newRawUri("", photoURI));
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The captured photo comes back under request code 10.
                    this.holder.activity.startActivityForResult(intent, 10);
                }
            } else {
                this.holder.activity.utilHelper.requestPermission(this.holder.activity);
            }
        } else if (this.sequences[option].equals(this.holder.activity.getString(R.string.choose_photo_from_gallary))) {
            Crop.pickImage(this.holder.activity);
        } else if (this.sequences[option].equals(this.holder.activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
