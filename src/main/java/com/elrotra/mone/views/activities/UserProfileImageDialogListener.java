/*
 * Handles a choice from the profile attachment dialog by matching the chosen label against string
 * resources. The image label opens a second dialog of photo sources, handled by
 * ProfilePhotoChoiceAltListener. The document label starts the system picker for PDF files, and
 * the cancel label dismisses the dialog.
 */
package com.elrotra.mone.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrotra.mone.R;

class UserProfileImageDialogListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;
    final CharSequence[] items;

    UserProfileImageDialogListener(UserProfileActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Labels are compared by text, so items must hold the same strings as these resources. A
        // label that matches none of them does nothing.
        if (items[item].equals(activity.getString(R.string.label_image))) {
            String[] choiceItemsAlt = activity.getResources().getStringArray(R.array.dialog_photo_gallary);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.add_image);
            builder.setItems(choiceItemsAlt, new ProfilePhotoChoiceAltListener(this, choiceItemsAlt));
            builder.show();
        } else if (items[item].equals(activity.getString(R.string.label_doc))) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            // The picker starts only if some app can handle the intent. Its result returns to the
            // activity's onActivityResult with request code 20.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 20);
            }
        } else if (items[item].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
