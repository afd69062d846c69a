/*
 * Fills every view field of UserProfileActivity.ViewHolder from a root view and clears them again.
 * The constructor stores the holder, then looks up each of the 36 ids in source with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong class, so
 * every one of them must exist in the layout. unbind nulls the same fields and then the stored
 * holder, and calling it a second time throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * ButterKnife.bind finds this class by the name of the target's class, so the class name has to
 * keep this form for binding to work.
 */
public class UserProfileActivity$ViewHolder_ViewBinding<T extends UserProfileActivity.ViewHolder> implements Unbinder {
  /**
   * The holder being bound, kept so unbind can reach its fields; it becomes null after unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the root searched for each id; for ViewHolder it is the activity's window, so
   * setContentView must run first. Lookups run in order, so a failed lookup throws out of the
   * constructor with earlier fields already set and later ones still null.
   */
  public UserProfileActivity$ViewHolder_ViewBinding(T target, View source) {
    // Stored before the lookups so the binding keeps the holder even if it is later unbound.
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails or the view
    // has another class.
    target.medtMobileNo = Utils.findRequiredViewAsType(source, R.id.edtMobileNo, "field 'medtMobileNo'", EditText.class);
    target.medtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'medtName'", EditText.class);
    target.medEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'medEmail'", EditText.class);
    target.mivProfilePic = Utils.findRequiredViewAsType(source, R.id.rs_ivProfileImage, "field 'mivProfilePic'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fltoingbutton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.errorViewUserProfile = Utils.findRequiredViewAsType(source, R.id.errorViewUserProfile, "field 'errorViewUserProfile'", ErrorView.class);
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.aupTxtCountry = Utils.findRequiredViewAsType(source, R.id.aupTxtCountry, "field 'aupTxtCountry'", Button.class);
    target.tilSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.tilSignupMobileNo, "field 'tilSignupMobileNo'", TextInputLayout.class);
    // The five document slots each bind a select button, a file-name text and a preview image;
    // their add icons and the GST and PAN number fields are bound after all slots.
    target.btn_select_fssai = Utils.findRequiredViewAsType(source, R.id.btn_select_fssai, "field 'btn_select_fssai'", ImageButton.class);
    target.tv_fssai_file_name = Utils.findRequiredViewAsType(source, R.id.tv_fssai_file_name, "field 'tv_fssai_file_name'", TextView.class);
    target.iv_fssai_preview = Utils.findRequiredViewAsType(source, R.id.iv_fssai_preview, "field 'iv_fssai_preview'", ImageView.class);
    target.btn_select_gst = Utils.findRequiredViewAsType(source, R.id.btn_select_gst, "field 'btn_select_gst'", ImageButton.class);
    target.tv_gst_file_name = Utils.findRequiredViewAsType(source, R.id.tv_gst_file_name, "field 'tv_gst_file_name'", TextView.class);
    target.iv_gst_preview = Utils.findRequiredViewAsType(source, R.id.iv_gst_preview, "field 'iv_gst_preview'", ImageView.class);
    target.btn_select_pan = Utils.findRequiredViewAsType(source, R.id.btn_select_pan, "field 'btn_select_pan'", ImageButton.class);
    target.tv_pan_file_name = Utils.findRequiredViewAsType(source, R.id.tv_pan_file_name, "field 'tv_pan_file_name'", TextView.class);
    target.iv_pan_preview = Utils.findRequiredViewAsType(source, R.id.iv_pan_preview, "field 'iv_pan_preview'", ImageView.class);
    target.btn_select_bank_account = Utils.findRequiredViewAsType(source, R.id.btn_select_bank_account, "field 'btn_select_bank_account'", ImageButton.class);
    target.tv_bank_account_file_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_file_name, "field 'tv_bank_account_file_name'", TextView.class);
    target.iv_bank_account_preview = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_preview, "field 'iv_bank_account_preview'", ImageView.class);
    target.btn_partnership_deed_account = Utils.findRequiredViewAsType(source, R.id.btn_partnership_deed_account, "field 'btn_partnership_deed_account'", ImageButton.class);
    target.tv_partnership_deed_file_name = Utils.findRequiredViewAsType(source, R.id.tv_partnership_deed_file_name, "field 'tv_partnership_deed_file_name'", TextView.class);
    target.iv_partnership_deed_preview = Utils.findRequiredViewAsType(source, R.id.iv_partnership_deed_preview, "field 'iv_partnership_deed_preview'", ImageView.class);
    target.iv_fssai_add = Utils.findRequiredViewAsType(source, R.id.iv_fssai_add, "field 'iv_fssai_add'", ImageView.class);
    target.iv_gst_add = Utils.findRequiredViewAsType(source, R.id.iv_gst_add, "field 'iv_gst_add'", ImageView.class);
    target.iv_pan_add = Utils.findRequiredViewAsType(source, R.id.iv_pan_add, "field 'iv_pan_add'", ImageView.class);
    target.iv_bank_account_add = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_add, "field 'iv_bank_account_add'", ImageView.class);
    target.iv_partnership_deed_add = Utils.findRequiredViewAsType(source, R.id.iv_partnership_deed_add, "field 'iv_partnership_deed_add'", ImageView.class);
    target.edt_gst_number = Utils.findRequiredViewAsType(source, R.id.edt_gst_number, "field 'edt_gst_number'", EditText.class);
    target.edt_pan_number = Utils.findRequiredViewAsType(source, R.id.edt_pan_number, "field 'edt_pan_number'", EditText.class);
    target.layout_document_upload = Utils.findRequiredViewAsType(source, R.id.layout_document_upload, "field 'layout_document_upload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and all of the clearing below work on one reference.
    T target = this.target;
    // A second unbind finds the reference already null and fails here before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, so the holder no longer references any
    // view of the layout.
    target.medtMobileNo = null;
    target.medtName = null;
    target.medEmail = null;
    target.mivProfilePic = null;
    target.toolbar = null;
    target.mCoordinatorLayout = null;
    target.mFloatingActionButton = null;
    target.errorViewUserProfile = null;
    target.content_frame = null;
    target.progressBar = null;
    target.mIvBranding = null;
    target.aupTxtCountry = null;
    target.tilSignupMobileNo = null;
    target.btn_select_fssai = null;
    target.tv_fssai_file_name = null;
    target.iv_fssai_preview = null;
    target.btn_select_gst = null;
    target.tv_gst_file_name = null;
    target.iv_gst_preview = null;
    target.btn_select_pan = null;
    target.tv_pan_file_name = null;
    target.iv_pan_preview = null;
    target.btn_select_bank_account = null;
    target.tv_bank_account_file_name = null;
    target.iv_bank_account_preview = null;
    target.btn_partnership_deed_account = null;
    target.tv_partnership_deed_file_name = null;
    target.iv_partnership_deed_preview = null;
    target.iv_fssai_add = null;
    target.iv_gst_add = null;
    target.iv_pan_add = null;
    target.iv_bank_account_add = null;
    target.iv_partnership_deed_add = null;
    target.edt_gst_number = null;
    target.edt_pan_number = null;
    target.layout_document_upload = null;

    // Cleared last, after all fields, so a second unbind reaches the check above.
    this.target = null;
  }
}
