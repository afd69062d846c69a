/*
 * Binds every field of SignupFragment.ViewHolder to its view in an inflated layout.
 * ButterKnife.bind(this, view) in the ViewHolder constructor reaches this class because
 * ButterKnife looks up a class named after the target's binary name plus the _ViewBinding suffix.
 * All lookups run at once in the constructor, so the layout must hold every id listed here, each
 * with a view of the stated type. unbind only forgets the target, and the holder's fields keep
 * their views.
 */
package com.elrotra.mone.views.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * T may be ViewHolder or any subclass of it, and every assignment goes through target using the
 * fields as ViewHolder declares them.
 */
public class SignupFragment$ViewHolder_ViewBinding<T extends SignupFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view is not of the
   * requested class, and the quoted description names the field in that error. Fields are assigned
   * top to bottom, so a failure leaves the earlier fields set and the later ones null.
   */
  public SignupFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tilSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.tilSignupMobileNo, "field 'tilSignupMobileNo'", TextInputLayout.class);
    target.medtSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.edtSignupMobileNo, "field 'medtSignupMobileNo'", EditText.class);
    target.medtSignupName = Utils.findRequiredViewAsType(source, R.id.edtSignupName, "field 'medtSignupName'", EditText.class);
    target.edt_gst_number = Utils.findRequiredViewAsType(source,R.id.edt_gst_number,"field 'edt_gst_number'",EditText.class);
    target.edt_pan_number = Utils.findRequiredViewAsType(source,R.id.edt_pan_number,"field 'edt_pan_number'",EditText.class);
    target.medtSignupEmail = Utils.findRequiredViewAsType(source, R.id.edtSignupEmail, "field 'medtSignupEmail'", EditText.class);
    target.medtSignupPassword = Utils.findRequiredViewAsType(source, R.id.edtSignupPassword, "field 'medtSignupPassword'", EditText.class);
    target.mchkAccept = Utils.findRequiredViewAsType(source, R.id.chkAccept, "field 'mchkAccept'", CheckBox.class);
    // The country spinner field is bound to the spSignupCitySelection id.
    target.mspCountrySelection = Utils.findRequiredViewAsType(source, R.id.spSignupCitySelection, "field 'mspCountrySelection'", Spinner.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.mtvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtViewTermsAndConditions, "field 'mtvTermsAndConditions'", TextView.class);
    // Each of the five document slots binds a select button, a file-name text and a preview image;
    // the add icons bound further down belong to the same five slots.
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
    // Country picker button bound to the fsBtnCountry id; the fragment listens for its clicks and
    // writes the chosen country into its text.
    target.mFsBtnCounrty = Utils.findRequiredViewAsType(source, R.id.fsBtnCountry, "field 'mFsBtnCounrty'", Button.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.iv_fssai_add = Utils.findRequiredViewAsType(source,R.id.iv_fssai_add,"field 'iv_fssai_add'",ImageView.class);
    target.iv_gst_add = Utils.findRequiredViewAsType(source,R.id.iv_gst_add,"field 'iv_gst_add'",ImageView.class);
    target.iv_pan_add = Utils.findRequiredViewAsType(source,R.id.iv_pan_add,"field 'iv_pan_add'",ImageView.class);
    target.iv_bank_account_add = Utils.findRequiredViewAsType(source,R.id.iv_bank_account_add,"field 'iv_bank_account_add'",ImageView.class);
    target.iv_partnership_deed_add = Utils.findRequiredViewAsType(source,R.id.iv_partnership_deed_add,"field 'iv_partnership_deed_add'",ImageView.class);
    target.layout_document_upload = Utils.findRequiredViewAsType(source,R.id.layout_document_upload,"field 'layout_document_upload'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the holder is cleared; the views already stored on the ViewHolder are
    // not reset, so it still holds them after unbind.
    this.target = null;
  }
}
