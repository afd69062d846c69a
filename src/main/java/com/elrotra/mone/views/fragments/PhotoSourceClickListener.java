/*
 * Handles the photo-source dialog opened by ImageSourceClickListener and reaches SignupFragment
 * through that parent. The camera option needs permission from the fragment's validator. It then
 * creates a file through the fragment, records its path and launches the camera with a
 * FileProvider URI for that file as output. The gallery option starts the Crop image picker, and
 * cancel dismisses the dialog.
 */
package com.elrotra.mone.views.fragments;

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

class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    final CharSequence[] options;
    final ImageSourceClickListener parent;

    PhotoSourceClickListener(ImageSourceClickListener parent, CharSequence[] options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = null;
        // As in the parent listener, choices are matched by their label text.
        if (this.options[which].equals(this.parent.fragment.getString(R.string.take_photo_from_camera))) {
            if (this.parent.fragment.validator.checkPermission(this.parent.fragment.getActivity())) {
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (takePictureIntent.resolveActivity(this.parent.fragment.getActivity().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = this.parent.fragment.createPictureFile();
                        // The absolute path is kept on the fragment before the camera starts.
                        this.parent.fragment.captureFilePath = photoFile.getAbsolutePath();
                        // The authority must match a FileProvider declared for the app, and the
                        // file must lie inside one of its configured paths, or getUriForFile
                        // throws.
                        uri = FileProvider.getUriForFile(this.parent.fragment.getContext(), "com.elrotra.mone.provider", photoFile);
                        Log.e("photoURI:", uri.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    takePictureIntent.putExtra("output", uri);
                    // On API level 21 and below, the URI is also attached as raw clip data with an
                    // extra flag; the flag added next applies on all versions.
                    if (Build.VERSION.SDK_INT <= 21) {
                        takePictureIntent.setClipData(ClipData.newRawUri("", uri));
                        takePictureIntent.addFlags(2);
                    }
                    takePictureIntent.addFlags(1);
                    // The result returns to the fragment with request code 10; if no camera app
                    // resolves the intent, nothing is launched.
                    this.parent.fragment.startActivityForResult(takePictureIntent, 10);
                    return;
                }
                return;
            }
            // Missing permission triggers a request instead, so the user has to pick the option
            // again.
            this.parent.fragment.validator.requestPermission(this.parent.fragment.getActivity());
        } else if (this.options[which].equals(this.parent.fragment.getString(R.string.choose_photo_from_gallary))) {
            // The picker is started through the activity rather than the fragment, so its result
            // is delivered to the activity.
            Crop.pickImage(this.parent.fragment.getActivity());
        } else if (this.options[which].equals(this.parent.fragment.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
