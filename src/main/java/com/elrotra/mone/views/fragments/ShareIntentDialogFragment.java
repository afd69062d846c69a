/*
 * Full-screen dialog listing the apps that can receive a plain-text share of a URL. onCreateDialog
 * reads the URL from the "url" argument and builds a tinted dialog with a three-column grid. It
 * fills the grid with every activity that answers an ACTION_SEND text intent carrying that URL.
 * onStart then stretches the window to fill the screen.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.elrotra.mone.R;
import com.elrotra.mone.views.adapters.ShareIntentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareIntentDialogFragment extends DialogFragment {

    private String shareUrl;

    /**
     * Asks the PackageManager for every activity that handles ACTION_SEND with type text/plain.
     * The list is empty if none do.
     */
    private List<ResolveInfo> getShareTargets() {
        List<ResolveInfo> resolveInfoList = new ArrayList<>();
        Intent shareIntent = new Intent( Intent.ACTION_SEND, null );
        shareIntent.putExtra( Intent.EXTRA_TEXT, shareUrl );
        shareIntent.setType( "text/plain" );
        PackageManager packageManager = getActivity().getPackageManager();
        // Flags 0 means no extra filtering, such as a default-only match.
        resolveInfoList = packageManager.queryIntentActivities( shareIntent, 0 );

        return resolveInfoList;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        final Dialog dialog = new Dialog( getActivity() );
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.SKUDialogAnimation;
        dialog.setContentView( R.layout.dialog_shareintent_layout );
        ColorDrawable dialogColor = new ColorDrawable( getActivity().getResources().getColor( R.color.primary ) );
        // Alpha 130 of 255 keeps the primary colour about half see-through.
        dialogColor.setAlpha( 130 );
        dialog.getWindow().setBackgroundDrawable( dialogColor );
        // Must run before getShareTargets and the adapter, which both use shareUrl. A missing
        // argument gives an empty URL.
        shareUrl = getArguments().getString( "url", "" );
        RecyclerView shareIntentList = (RecyclerView) dialog.findViewById( R.id.shareIntentList );
        ImageButton  imgBtnClose     = (ImageButton) dialog.findViewById( R.id.dslClose );
        imgBtnClose.setOnClickListener( new ShareDialogDismissListener( this, dialog ) );
        shareIntentList.setLayoutManager( new GridLayoutManager( getActivity(), 3 ) );
        ShareIntentAdapter shareIntentAdapter = new ShareIntentAdapter( getShareTargets(), getActivity(),
                shareUrl );
        shareIntentList.setAdapter( shareIntentAdapter );
        // The dialog is shown here, inside onCreateDialog, before the framework's own handling.
        dialog.show();
        return dialog;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width  = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        Dialog dialog = getDialog();
        if ( dialog != null ) {
            // Layout is set in onStart because the window size set before the dialog is shown can
            // be reset; both dimensions fill the screen.
            dialog.getWindow().setLayout( width, height );
        }

    }


}
