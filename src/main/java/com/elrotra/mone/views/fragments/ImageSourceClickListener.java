/*
 * Handles the choice made in SignupFragment's attach dialog. The image option opens a second
 * dialog of photo sources, handled by PhotoSourceClickListener. The document option opens a PDF
 * picker once the fragment's validator reports permission, and cancel dismisses the dialog.
 */
package com.elrotra.mone.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrotra.mone.R;

class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final SignupFragment fragment;
    final CharSequence[] options;

    ImageSourceClickListener(SignupFragment fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options are matched by text against the fragment's string resources, so an option whose
        // label matches none of them does nothing.
        if (this.options[which].equals(this.fragment.getString(R.string.label_image))) {
            String[] info = this.fragment.getResources().getStringArray(R.array.dialog_photo_gallary);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setTitle(R.string.add_image);
            builder.setItems(info, new PhotoSourceClickListener(this, info));
            builder.show();
        } else if (this.options[which].equals(this.fragment.getString(R.string.label_doc))) {
            // Without permission the picker is not opened; permission is requested instead, and
            // the user must choose the option again.
            if (this.fragment.validator.checkPermission(this.fragment.getActivity())) {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // setAction replaces the action given to the constructor, so the intent goes out
                // as GET_CONTENT, limited to PDF files.
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.setType("application/pdf");
                intent.setFlags(1);
                // If no app can handle the intent, nothing happens; otherwise the result comes
                // back to the fragment with request code 20.
                if (intent.resolveActivity(this.fragment.getActivity().getPackageManager()) != null) {
                    this.fragment.startActivityForResult(intent, 20);
                    return;
                }
                return;
            }
            this.fragment.validator.requestPermission(this.fragment.getActivity());
        } else if (this.options[which].equals(this.fragment.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
