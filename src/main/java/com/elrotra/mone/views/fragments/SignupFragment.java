/*
 * Drives a sign-up form: onCreate builds the RegistrationPresenter, and onCreateView inflates the
 * layout, binds it through ViewHolder, wires the buttons and previews to onClick and prepares the
 * country DAO. A country comes either from the picker dialog (onCountrySelected) or from the
 * spinner (onItemSelected); both store its name, code and id and reformat the typed mobile number
 * for it. Each document button first records which name and preview views to fill, then opens a
 * chooser, and onActivityResult turns the returned gallery image, crop, photo or file into a path
 * stored per slot along with a has* flag. submitSignup sends the form and those flags to the
 * presenter, whose RegistrationView replies mark fields with errors, show snackbars or, in
 * onStateError, save the new customer and show a success dialog.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.ServerConfig;
import com.elrotra.mone.dialogs.CountryCallback;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.dialogs.ResultCallback;
import com.elrotra.mone.presenter.RegistrationPresenter;
import com.elrotra.mone.callbacks.RegistrationView;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.FormValidator;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.WebviewActivity;
import com.elrotra.mone.views.adapters.CitySelectionAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up screen: collects account details, country and up to five document files (FSSAI, GST,
 * PAN, bank account, partnership deed), then hands them to RegistrationPresenter. The presenter
 * calls back through the RegistrationView methods below.
 */
public class SignupFragment extends Fragment
        implements AdapterView.OnItemSelectedListener, RegistrationView, CountryCallback, ResultCallback,
        View.OnClickListener, DialogClickListener.ItemSelectedCallback,
        GoogleApiClient.OnConnectionFailedListener {

  String tag = SignupFragment.class.getSimpleName();
  ArrayList<String> countryNames = new ArrayList<String>();
  /**
   * Indexed by spinner position in onItemSelected; the spinner touch listener and
   * setUserVisibleHint both reload it when it holds one entry or fewer.
   */
  List<CountryInfo> countryList = new ArrayList<>();
  CitySelectionAdapter countryAdapter;
  final FormValidator validator = new FormValidator();
  ViewHolder viewHolder;
  CountryInfoDao countryInfoDao;
  private LayoutInflater layoutInflater;
  RegistrationPresenter presenter;
  /**
   * At most one verification dialog is kept: showLoginProgress dismisses the previous one before
   * showing a new one, and onStateError dismisses it.
   */
  private VerificationDialogFragment loadingDialog;
  private View rootView;

  /**
   * 0 means no country chosen yet, which initViews shows as "Select Country". It is set by
   * onCountrySelected and onItemSelected, sent to the presenter, and saved to both preference
   * files.
   */
  int countryId;
  /**
   * email, mobileNo and fullName are filled by submitSignup and reused in onStateError; tokenId is
   * filled in onResult case 1 and handed to CredentialSaveTask.
   */
  private String email, password, mobileNo, fullName, gstNumber, panNumber, tokenId, isdCode;
  private FirebaseAuth firebaseAuth;
  private FirebaseAuth.AuthStateListener authListener;
  private GoogleApiClient googleApiClient;
  CoordinatorLayout coordinatorLayout;
  private Uri mProfileImageUri = null;
  private Uri mFileUri = null;
  private String mFilePath = null;
  /**
   * Keyed by the preview ImageView id, with the string showPreview opens as the value; a later put
   * for the same id replaces the earlier value.
   */
  private HashMap<Integer, String> previewPaths = new HashMap<Integer, String>();
  /**
   * Package-visible; the request code 10 branch of onActivityResult parses it as the captured
   * photo URI.
   */
  String captureFilePath;

  /**
   * Destination of the copy made in the request code 20 branch; its path becomes the slot's file
   * path.
   */
  private File tempFile;

  private String fileName;

  Dialog previewDialog;

  private PhoneNumberUtil phoneNumberUtil;
  /**
   * Replaced with a new AsYouTypeFormatter whenever a country is chosen, and cleared after each
   * full reformat.
   */
  protected AsYouTypeFormatter formatter;
  public String countryName;
  public String countryCode;

  /**
   * Opens the country DAO again and starts CountryLoadTask; execute returns at once, so the logged
   * size is the list as it was before the task ran.
   */
  private void loadCountryList() {
    Logger.info(tag, "bindCountryListData()");
    DatabaseHelper helper = null;
    DatabaseHelperProvider dbProvider = new DatabaseHelperProvider();
    helper = (DatabaseHelper) dbProvider.getHelper(getActivity());
    countryInfoDao = new CountryInfoDao(helper);
    new CountryLoadTask(this).execute();
    Logger.info(tag, "return: + " + countryList.size());
  }

  private void initViews() {
    // ================================spinner listener=========================================
    viewHolder.mspCountrySelection.setOnItemSelectedListener(this);
    // With setRetainInstance the fields outlive the view, so a rebuilt view shows the previously
    // chosen country with its ISD code, e.g. name "India" and ISD "+91" give "India (+91)".
    if (countryId != 0) {
      viewHolder.mFsBtnCounrty.setText(countryName + " (" + isdCode + ")");
    } else {
      viewHolder.mFsBtnCounrty.setText("Select Country");
    }

    // =========================Country Selection===============================================
    if (countryInfoDao.getCountryCount() > 0) {
      loadCountryList();
    }

    phoneNumberUtil = PhoneNumberUtil.getInstance();
    viewHolder.mtvTermsAndConditions.setOnClickListener(this);

    viewHolder.medtSignupMobileNo.addTextChangedListener(new MobileNumberFormatWatcher(this));
  }

  /**
   * Copies the form into fields, which onStateError and CredentialSaveTask later reuse, and passes
   * them to requestRegistrationOtp with the country, the confirm-password text and the five has*
   * flags.
   */
  private void submitSignup() {
    AppUtils.hideKeyboard(getActivity());

    email = viewHolder.medtSignupEmail.getText().toString();
    password = viewHolder.medtSignupPassword.getText().toString();
    mobileNo = viewHolder.medtSignupMobileNo.getText().toString();
    fullName = viewHolder.medtSignupName.getText().toString();

    gstNumber = viewHolder.edt_gst_number.getText().toString();
    panNumber = viewHolder.edt_pan_number.getText().toString();

    // The name is read from the view again instead of from fullName, but both hold the same text
    // here. Only the presence flags go to the presenter, not the document file paths.
    presenter.requestRegistrationOtp(email, password,
        viewHolder.medtSignupName.getText().toString(),
        mobileNo, viewHolder.mchkAccept.isChecked(), countryId, countryCode,viewHolder.edtConfirmPassword.getText().toString(), gstNumber, panNumber,
            hasFssai,hasGst,hasPan,hasBankAccount,hasPartnershipDeed);
  }

  @Override
  public GoogleApiClient getGoogleApiClient() {
    return googleApiClient;
  }

  @Override
  public FirebaseAuth getFirebaseAuth() {
    return firebaseAuth;
  }

  /**
   * Uri.fromFile throws NullPointerException on a null File, so a null from createCacheImageFile
   * comes back here as a null Uri, which beginCrop2 reports as "image not created".
   */
  public Uri getCacheImageUri() {
    try {
      return Uri.fromFile(createCacheImageFile());
    } catch (NullPointerException e) {
      return null;
    }
  }

  /**
   * Shows the R.array.dialog_file entries, and ImageSourceClickListener gets the same array to
   * handle the choice. Callers set selectedFileNameView and previewView first, because
   * onActivityResult writes into those views.
   */
  public void showFileChooser() {
    final String[] items = getResources().getStringArray(R.array.dialog_file);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.add_file);
    builder.setItems(items, new ImageSourceClickListener(this, items));
    builder.show();
  }

  @Override
  public void showLoginProgress() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    loadingDialog = VerificationDialogFragment.newInstance(getActivity(), this);
    loadingDialog.show(getActivity().getSupportFragmentManager(),
        VerificationDialogFragment.class.getSimpleName());
  }

  public void doRegistrationOtp() {
    AppUtils.hideKeyboard(getActivity());

    submitSignup();
  }

  /**
   * Shows the message on the confirm-password field and moves focus there.
   */
  @Override
  public void onCityError(String errMsg) {
    hideLoader();
    viewHolder.edtConfirmPassword.setError(errMsg);
    focusView(viewHolder.edtConfirmPassword);
  }

  /**
   * Takes the new customer id: it closes the loader and verification dialog, stores the contact
   * details, saves credentials in the background, clears the app cache folder and shows a success
   * dialog containing the id.
   */
  @Override
  public void onStateError(String customerId) {
    hideLoader();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    // These login keys are written in plain form here; CredentialSaveTask later writes
    // customerMobile, email and name again into the same file, passed through CipherUtils.encrypt.
    MoneApp.getEditor("login", Context.MODE_PRIVATE)
        .putString("customerMobile", mobileNo)
        .putString("email", email)
        .putString("name", fullName)
        .putInt("customerCountry", countryId)
        .putString("customerCountryCode", countryCode)
        .apply();

    CredentialSaveTask sTask =
        new CredentialSaveTask(email, password, mobileNo,tokenId);
    sTask.execute(customerId);

    // The host must be a LoginRegisterActivity, or this cast throws ClassCastException.
    LoginRegisterActivity loginRegisterActivity = (LoginRegisterActivity) getHostActivity();
    loginRegisterActivity.clearMoneCacheDir();

    // The message is message1, then the id, then message2, e.g. id "1234" appears between the two
    // strings.
    String msgRegSuccess = getActivity().getString(R.string.msg_reg_success_dialog_message1)
        + customerId + getString(R.string.msg_reg_success_dialog_message2);
    // 106 is the code onDialogClick lists with no action.
    AppUtils.showDialogWithHandleButton(getActivity(),
        getActivity().getString(R.string.title_reg_success_dialog), msgRegSuccess,
        getActivity().getString(R.string.btn_go), 106,
        new LogoutConfirmListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Every result first goes to the presenter, and then the branches below fill the document slot
   * chosen by the last document button pressed.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Logger.info("LoginFrgm", "onActivityResult()");

    presenter.handleSignInResult(requestCode, resultCode, data);


    // Both target views come from onClick. mFilePath is reset so that a cancelled or unmatched
    // result skips the block at the end and leaves the slot unchanged.
    TextView tv = selectedFileNameView;
    ImageView iv = previewView;
    mFilePath = null;


    //For Image Selection from Gallery
    if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
      Logger.debug(tag, "IMAGE");
      Logger.debug(tag, "mFileUri: " + mFileUri);
      // The picked gallery image is not stored directly: it goes to a square crop, and the crop
      // branch below records the result.
      beginCrop2(data.getData());
    } else if (requestCode == 6709) {
      // Crop result
      handleCropResult(resultCode, data);
      // mProfileImageUri was just set by handleCropResult, and may already point at a rotated
      // copy.
      if (resultCode == Activity.RESULT_OK) {
        mFilePath = mProfileImageUri.getPath();

        putPreviewPath(previewView.getId(), mProfileImageUri.getPath());
      }
    } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
      // Camera branch: the path and preview entry are the URI string built from captureFilePath,
      // not a plain file path.
      Logger.debug(tag, "CAPTURE");

      mProfileImageUri = Uri.parse(captureFilePath);
      Logger.debug(tag, "mProfileImageUri: " + mProfileImageUri);

      mFilePath = mProfileImageUri.toString();

      putPreviewPath(previewView.getId(), mProfileImageUri.toString());
    } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
      // mFileUri keeps the picked content URI, which ends up as the preview entry for this slot.
      mFileUri = data.getData();

      if (data != null) {
        Uri uri = data.getData();
        Log.i(tag, "Uri: " + uri.toString());

        // When the provider reports no MIME type, FilePathResolver gives a path whose last part is
        // used as the name; otherwise the name comes from the provider's DISPLAY_NAME column.
        String type = getActivity().getContentResolver().getType(uri);

        if (type == null) {
          String path = FilePathResolver.getPath(getActivity(), uri);
          File file = new File(path);
          fileName = file.getName();
        } else {
          Uri returnUriFile = data.getData();
          Cursor cursor = getActivity().getContentResolver().query(returnUriFile, null, null, null, null);
          int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
          cursor.moveToFirst();
          fileName = cursor.getString(nameIndex);
          String size = Long.toString(cursor.getLong(sizeIndex));
          cursor.close();
        }

        getActivity().getExternalFilesDir(null);

        // The picked content is copied into the app-specific external files directory under its
        // name, so the slot's file path points to a local file.
        String path = getActivity().getExternalFilesDir(null).toString();

        try {
          // lastPathSegment keeps only the last path part, so a name such as "docs/gst.pdf" is
          // written as "gst.pdf" inside that directory.
          tempFile = new File(path + "/" + lastPathSegment(fileName));
          copyUriToFile(tempFile, uri, getActivity());
        } catch (Exception e) {
          e.printStackTrace();
          // A failed copy returns before any path, flag or preview entry is recorded, so the slot
          // keeps its previous state.
          return;
        }

        mFilePath = tempFile.getPath();

        putPreviewPath(previewView.getId(), tempFile.getPath());

        // Same key as the line above, so previewPaths ends up holding the content URI string while
        // the slot's file path is the copied file.
        putPreviewPath(previewView.getId(), mFileUri.toString());
      }
    }

    // A recorded path marks the slot as filled. The preview id chooses which has* flag to set and
    // swaps that slot's add icon for the edit icon, and the file-name view id chooses which
    // *FilePath field takes the path. E.g. GST button plus a camera result sets hasGst and puts
    // the captured URI string in gstFilePath.
    if (mFilePath != null) {
      iv.setVisibility(View.VISIBLE);

      if (iv.getId() == R.id.iv_fssai_preview) {
        hasFssai = true;
        viewHolder.iv_fssai_add.setImageResource (R.drawable.ic_edit_doc);
      }
      else if (iv.getId() == R.id.iv_gst_preview) {
        hasGst = true;
        viewHolder.iv_gst_add.setImageResource(R.drawable.ic_edit_doc);
      }
      else if (iv.getId() == R.id.iv_pan_preview) {
        hasPan = true;
        viewHolder.iv_pan_add.setImageResource(R.drawable.ic_edit_doc);
      }
      else if (iv.getId() == R.id.iv_bank_account_preview) {
        hasBankAccount = true;
        viewHolder.iv_bank_account_add.setImageResource(R.drawable.ic_edit_doc);
      }
      else if (iv.getId() == R.id.iv_partnership_deed_preview) {
        hasPartnershipDeed = true;
        viewHolder.iv_partnership_deed_add.setImageResource(R.drawable.ic_edit_doc);
      }
      if (tv.getId() == R.id.tv_fssai_file_name) {
        fssaiFilePath = String.valueOf(mFilePath);
      } else if (tv.getId() == R.id.tv_gst_file_name) {
        gstFilePath = String.valueOf(mFilePath);
      } else if (tv.getId() == R.id.tv_pan_file_name) {
        panFilePath = String.valueOf(mFilePath);
      } else if (tv.getId() == R.id.tv_bank_account_file_name) {
        bankAccountFilePath = String.valueOf(mFilePath);
      } else if (tv.getId() == R.id.tv_partnership_deed_file_name) {
        partnershipDeedFilePath = String.valueOf(mFilePath);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void onClick(View v) {
    Logger.info(tag, "onClick()");
    switch (v.getId()) {
      case R.id.btnRegister: {
        doRegistrationOtp();

        final View view = v;
        // The register button is disabled for 500 ms after a press, so a second quick tap does not
        // start a second request.
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {

          @Override
          public void run() {

            view.setEnabled(true);
          }
        }, 500);
        break;
      }
      // The picker receives this fragment, which implements CountryCallback, and the chosen
      // country comes back through onCountrySelected.
      case R.id.fsBtnCountry: {
        new CountryPickerFragment(getActivity(), this).show(getActivity().getSupportFragmentManager(),
            CountryPickerFragment.class.getSimpleName());
        break;
      }
      case R.id.btn_select_fssai: {
        // Each document button sets the two target views for onActivityResult before opening the
        // chooser.
        selectedFileNameView = viewHolder.tv_fssai_file_name;
        previewView = viewHolder.iv_fssai_preview;
        showFileChooser();
        break;
      }
      case R.id.btn_select_gst: {
        selectedFileNameView = viewHolder.tv_gst_file_name;
        previewView = viewHolder.iv_gst_preview;
        showFileChooser();
        break;
      }
      case R.id.btn_select_pan: {
        selectedFileNameView = viewHolder.tv_pan_file_name;
        previewView = viewHolder.iv_pan_preview;
        showFileChooser();
        break;
      }
      case R.id.btn_select_bank_account: {
        selectedFileNameView = viewHolder.tv_bank_account_file_name;
        previewView = viewHolder.iv_bank_account_preview;
        showFileChooser();
        break;
      }
      case R.id.btn_partnership_deed_account: {
        selectedFileNameView = viewHolder.tv_partnership_deed_file_name;
        previewView = viewHolder.iv_partnership_deed_preview;
        showFileChooser();
        break;
      }
      // A preview tap opens whatever previewPaths holds for that id; nothing opens if no entry was
      // stored.
      case R.id.iv_fssai_preview:
        showPreview(R.id.iv_fssai_preview);
        break;
      case R.id.iv_gst_preview:
        showPreview(R.id.iv_gst_preview);
        break;
      case R.id.iv_pan_preview:
        showPreview(R.id.iv_pan_preview);
        break;
      case R.id.iv_bank_account_preview:
        showPreview(R.id.iv_bank_account_preview);
        break;
      case R.id.iv_partnership_deed_preview:
        showPreview(R.id.iv_partnership_deed_preview);
        break;
      case R.id.txtViewTermsAndConditions: {

        final Intent termsandcondtnIntent =
            new Intent(getHostActivity(), WebviewActivity.class);
        // The STOREID value is the same ServerConfig.STORE_ID stored as storeId in
        // CredentialSaveTask.
        String url = MoneApp.getDashboardUrl() +
            "store/DisplayTermsAndConditions?STOREID=" + ServerConfig.STORE_ID;
        termsandcondtnIntent.putExtra("URL", url);
        termsandcondtnIntent.putExtra("URL_TITLE", "Terms and Conditions");
        startActivity(termsandcondtnIntent);

        break;
      }
    }
  }

  /**
   * setRetainInstance keeps this instance, the presenter and all entered state across
   * configuration changes, and only the view is rebuilt.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
    Logger.info(tag, "onCreate() ");
    presenter = new RegistrationPresenter(this, getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    layoutInflater =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflated with a null parent, so the layout params of the XML root are not resolved against
    // container.
    rootView = layoutInflater.inflate(R.layout.fragment_signup, null, false);

    viewHolder = new ViewHolder(rootView);

    viewHolder.btnRegister.setOnClickListener(this);
    viewHolder.mFsBtnCounrty.setOnClickListener(this);
    viewHolder.btn_select_fssai.setOnClickListener(this);
    viewHolder.btn_select_gst.setOnClickListener(this);
    viewHolder.btn_select_pan.setOnClickListener(this);
    viewHolder.btn_select_bank_account.setOnClickListener(this);
    viewHolder.btn_partnership_deed_account.setOnClickListener(this);
    viewHolder.iv_fssai_preview.setOnClickListener(this);
    viewHolder.iv_gst_preview.setOnClickListener(this);
    viewHolder.iv_pan_preview.setOnClickListener(this);
    viewHolder.iv_bank_account_preview.setOnClickListener(this);
    viewHolder.iv_partnership_deed_preview.setOnClickListener(this);

    // The snackbar host is looked up in the activity's layout, not in this fragment's view.
    coordinatorLayout =
        (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout);

    // The DAO has to exist before initViews, which asks it for the country count.
    DatabaseHelper helper = null;
    DatabaseHelperProvider dbProvider = new DatabaseHelperProvider();
    helper = (DatabaseHelper) dbProvider.getHelper(getActivity());
    countryInfoDao = new CountryInfoDao(helper);

    initViews();

    //==========================popup for country selection list=================================
    viewHolder.mspCountrySelection.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch. On finger-up the countries are reloaded when at
        // most one is loaded, and performClick then opens the spinner's list itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (countryList.size() <= 1) {
            loadCountryList();

          }
          viewHolder.mspCountrySelection.performClick();
        }
        return true;
      }
    });

    //================== Initialize FirebaseAuth =======================
    firebaseAuth = FirebaseAuth.getInstance();
    // The listener only logs the sign-in state; onStart adds it and onStop removes it.
    authListener = new FirebaseAuth.AuthStateListener() {
      @Override
      public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
          Logger.debug(tag, "onAuthStateChanged:signed_in:" + firebaseUser.getUid());
        } else {
          Logger.debug(tag, "onAuthStateChanged:signed_out");
        }
      }
    };
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    Logger.info(tag, "onDestroyView()");
    // The DAO is cleared and dropped with the view, and the next onCreateView creates a new one.
    if (countryInfoDao != null) {
      countryInfoDao.clear();
      countryInfoDao = null;
    }
    if (presenter != null) {
      presenter.unregisterBus();
    }
    super.onDestroyView();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (position == 0) {
      viewHolder.tilSignupMobileNo.setEnabled(false);
      viewHolder.medtSignupMobileNo.setEnabled(false);
      viewHolder.tilSignupMobileNo.setHintEnabled(false);
      countryName = countryList.get(position).getCountryName();
      countryCode = countryList.get(position).getCountryCode();
      countryId = countryList.get(position).getCountryId();
    } else {
      viewHolder.tilSignupMobileNo.setEnabled(true);
      viewHolder.medtSignupMobileNo.setEnabled(true);
      viewHolder.tilSignupMobileNo.setHintEnabled(true);
      countryName = countryList.get(position).getCountryName();
      countryCode = countryList.get(position).getCountryCode();
      countryId = countryList.get(position).getCountryId();
      formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
      if (!TextUtils.isEmpty(viewHolder.medtSignupMobileNo.getText())) {
        // Everything except digits and dots is stripped, and each remaining character is fed to
        // the formatter; only the last output is kept. E.g. "98765 43210" is fed as "9876543210".
        // If nothing remains, formattedNumber stays null and the field is emptied.
        String inputStr =
            viewHolder.medtSignupMobileNo.getText().toString().replaceAll("[^\\d.]", "");
        String formattedNumber = null;
        for (int i = 0; i < inputStr.length(); i++) {
          formattedNumber = formatter.inputDigit(inputStr.charAt(i));
          Logger.info("AsYouTypeFormatter - formatted", formattedNumber);
        }
        formatter.clear();
        viewHolder.medtSignupMobileNo.setText(formattedNumber);
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.info(tag, "onStart()");
    firebaseAuth.addAuthStateListener(authListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    Logger.info(tag, "onStop()");
    if (authListener != null) {
      firebaseAuth.removeAuthStateListener(authListener);
    }
  }

  //==================called to inform this fragment its visible to user on tab===============
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Tab visibility drives the presenter's bus: becoming visible registers it and reloads the
    // countries when at most one is loaded, and becoming hidden unregisters it. The first log line
    // reads countryInfoDao, so the view must already have been created.
    super.setUserVisibleHint(isVisibleToUser);
    Logger.info(tag, "setUserVisibleHint(): " + isVisibleToUser);

    if (isVisibleToUser) {
      Logger.info(tag, "countryInfoDao.getCountryCount(): " + countryInfoDao.getCountryCount());
      Logger.info(tag, "mCountryInfoList.size()         : " + countryList.size());

      if (presenter != null) {
        presenter.registerBus();
      }
      if (countryList.size() <= 1) {
        loadCountryList();
      }
    } else {
      if (presenter != null) {
        presenter.unregisterBus();
      }
    }
  }

  @Override
  public void onProviderResult(int requestCode, String message) {
    Logger.info(tag, "showDialogForMessage()");

    AppUtils.hideKeyboard(getActivity());

    AppUtils.showSnackbarWithDuration(coordinatorLayout, message, 0);
  }

  /**
   * Shows the error on the mobile number field and moves focus there.
   */
  @Override
  public void onFacebookLogin(String error) {
    hideLoader();

    viewHolder.medtSignupMobileNo.setError(error);
    this.focusView(viewHolder.medtSignupMobileNo);
  }

  @Override
  public void showLoader() {
    AppUtils.showProgressDialog(getActivity(), "");
  }

  @Override
  public void onEmailError(String errMsg) {
    hideLoader();
    viewHolder.medtSignupEmail.setError(errMsg);
    this.focusView(viewHolder.medtSignupEmail);
  }

  @Override
  public void onPasswordError(String errMsg) {
    hideLoader();
    viewHolder.medtSignupPassword.setError(errMsg);
    this.focusView(viewHolder.medtSignupPassword);
  }

  /**
   * Shows the message as a snackbar rather than on a field.
   */
  @Override
  public void onNameError(String errMsg) {
    hideLoader();
    AppUtils.showSnackbarWithDuration(coordinatorLayout, errMsg, 0);
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
  }

  /**
   * Runs off the main thread with the customer id as params[0]. Both preference files are written
   * with commit(), so they are on disk before onPostExecute runs.
   */
  private class CredentialSaveTask extends AsyncTask<String, Void, Long> {
    private String email, password, mobileNo,  tokenId;

    public CredentialSaveTask(String email, String password,
                              String mobileNo,  String tokenId) {
      this.email = email;
      this.password = password;
      this.mobileNo = mobileNo;
      this.tokenId = tokenId;
    }

    /**
     * countryId and fullName are read from the fragment when the task runs, not captured in the
     * constructor like the other values.
     */
    @Override
    protected Long doInBackground(String... params) {
      //Save user login credentials in preferences
      MoneApp.getEditor("login", Context.MODE_PRIVATE)
          .putBoolean("signupORLoginOnce", true)
          .putBoolean("remember_me", true)

          .putString("user_name",
              CipherUtils.encrypt(email))
          .putString("password", CipherUtils.encrypt(password))

          .putString("customerId", CipherUtils.encrypt(params[0]))
          .putString("tokenId",tokenId)
          .putString("manualCustomerId", CipherUtils.encrypt(params[0]))
          .putString("customerMobile",
              CipherUtils.encrypt(
                  mobileNo.toString().trim()))
          .putBoolean("isProfileUpdated", true)
          .putString("email", CipherUtils.encrypt(email))
          .putString("name", CipherUtils.encrypt(fullName))
          .commit();
      // Resets order and delivery values for the new customer. storeId uses the same
      // ServerConfig.STORE_ID value as the terms URL.
      MoneApp.getEditor("user_info", Context.MODE_PRIVATE)
          .putString("orderRef", null)
          .putInt("customerCountry", countryId)
          .putString("customerId", CipherUtils.encrypt(String.valueOf(params[0])))
          .putString("customerMobile",
              CipherUtils.encrypt(
                  mobileNo.toString().trim()))
          .putInt("storeId", ServerConfig.STORE_ID)
          .putString("currency", null)
          .putFloat("deliveryCharge", 0.0f)
          .commit();
      return 0L;
    }

    @Override
    protected void onPostExecute(Long aLong) {
      // customerMobile is read back only for logging, and at this point it holds the value
      // doInBackground wrote.
      String sMobileNo = "";
      try {
        sMobileNo =
            MoneApp
                .loadPreferences("login", Context.MODE_PRIVATE)
                .getString("customerMobile", "");
      } catch (Exception e) {
        e.printStackTrace();
      }
      Logger.info(tag, "onPostExecute sMobileNo: " + sMobileNo);
      if (aLong != -1 || aLong != 0) {
        Logger.info(tag, "Inside Success");
      }
    }
  }

  /**
   * Marks the name field with the error and moves focus there.
   */
  @Override
  public void onPhoneError(String errMsg) {
    hideLoader();
    viewHolder.medtSignupName.setError(errMsg);
    this.focusView(viewHolder.medtSignupName);
  }

  /**
   * Only shows a snackbar; the loader and keyboard are left as they are.
   */
  @Override
  public void onAddressError(String errMsg) {
    AppUtils.showSnackbarWithDuration(coordinatorLayout, errMsg, 0);
  }

  // terms and conditions not accepted
  @Override
  public void onZipError(String errMsg) {
    AppUtils.hideKeyboard(getActivity());
    AppUtils.showSnackbarWithDuration(coordinatorLayout,
        getString(R.string.msg_term_condtn), 0);
  }

  /**
   * Filled by ButterKnife.bind through SignupFragment$ViewHolder_ViewBinding, so every field must
   * exist in fragment_signup with the matching view type, or construction throws.
   */
  static class ViewHolder {
    TextInputLayout tilSignupMobileNo;
    EditText medtSignupMobileNo;
    EditText medtSignupName;
    EditText edt_gst_number;
    EditText edt_pan_number;
    EditText medtSignupEmail;
    EditText medtSignupPassword;
    CheckBox mchkAccept;
    Spinner mspCountrySelection;
    Button btnRegister;
    TextView mtvTermsAndConditions;
    ImageButton btn_select_fssai;
    TextView tv_fssai_file_name;
    ImageView iv_fssai_preview;
    ImageButton btn_select_gst;
    TextView tv_gst_file_name;
    ImageView iv_gst_preview;
    ImageButton btn_select_pan;
    TextView tv_pan_file_name;
    ImageView iv_pan_preview;
    ImageButton btn_select_bank_account;
    TextView tv_bank_account_file_name;
    ImageView iv_bank_account_preview;
    ImageButton btn_partnership_deed_account;
    TextView tv_partnership_deed_file_name;
    ImageView iv_partnership_deed_preview;
    Button mFsBtnCounrty;
    EditText edtConfirmPassword;

    ImageView iv_fssai_add;
    ImageView iv_gst_add;
    ImageView iv_pan_add;
    ImageView iv_bank_account_add;
    ImageView iv_partnership_deed_add;
    LinearLayout layout_document_upload;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  //=========================focus on error field=====================================
  private void focusView(View editText) {
    // The keyboard is forced visible only when the field actually took focus.
    if (editText.requestFocus()) {
      getActivity().getWindow().setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  /**
   * Stores the picked country's name, code, id and ISD code, enables the mobile field, shows "Name
   * (ISD)" on the country button, and then reformats any typed number the same way onItemSelected
   * does.
   */
  @Override
  public void onCountrySelected(CountryInfo countryInfo) {
    countryCode = countryInfo.getCountryCode();
    {
      viewHolder.tilSignupMobileNo.setEnabled(true);
      viewHolder.medtSignupMobileNo.setEnabled(true);
      viewHolder.mFsBtnCounrty.setText(countryInfo.getCountryName() + " ("+countryInfo.getISDCode()+")");
    }
    if (countryInfo != null) {
      countryName = countryInfo.getCountryName();
      countryCode = countryInfo.getCountryCode();
      countryId = countryInfo.getCountryId();
      isdCode = countryInfo.getISDCode();
      viewHolder.tilSignupMobileNo.setEnabled(true);
      viewHolder.medtSignupMobileNo.setEnabled(true);
      viewHolder.tilSignupMobileNo.setHintEnabled(true);
    }

    // countryCode is the region the phone library formats for.
    formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
    if (!TextUtils.isEmpty(viewHolder.medtSignupMobileNo.getText())) {
      String inputStr =
          viewHolder.medtSignupMobileNo.getText().toString().replaceAll("[^\\d.]", "");
      String formattedNumber = null;
      for (int i = 0; i < inputStr.length(); i++) {
        formattedNumber = formatter.inputDigit(inputStr.charAt(i));
        Logger.info("AsYouTypeFormatter - formatted", formattedNumber);
      }
      formatter.clear();
      viewHolder.medtSignupMobileNo.setText(formattedNumber);
    }
  }

  @Override
  public void showErrorMessage(String errMsg) {
    Logger.info(tag, "showError()");
    AppUtils.hideKeyboard(getActivity());
    hideLoader();
    AppUtils.showSnackbarWithDuration(coordinatorLayout, errMsg, 0);
  }

  /**
   * Dialog.BUTTON_POSITIVE is -1, so it never overlaps cases 0 and 1. Positive resubmits the form
   * and 0 does nothing. Case 1 passes message as the first argument of startRegistration, together
   * with a token from the host, and keeps that token in tokenId for CredentialSaveTask.
   */
  @Override
  public void onResult(int id, String message) {
    Logger.info(tag, "onClickDialogButton()");
    switch (id) {
      case Dialog.BUTTON_POSITIVE: {
        submitSignup();
        break;
      }
      case 0: {
        break;
      }
      case 1:
        LoginRegisterActivity loginRegisterActivity = (LoginRegisterActivity) getHostActivity();
        tokenId = loginRegisterActivity.checkDailyRedirect();
        presenter.startRegistration(
            message, loginRegisterActivity.runPendingApiCall(),tokenId, null, null, null, null, null);
        break;
    }
  }

  @Override
  public void hideLoader() {
    AppUtils.hideProgressDialog();
  }

  /**
   * showLoading, showProgress and their hide counterparts all go to the same progress dialog as
   * showLoader and hideLoader.
   */
  @Override
  public void showLoading() {
    showLoader();
  }

  @Override
  public void hideLoading() {
    hideLoader();
  }

  @Override
  public void showProgress() {
    showLoader();
  }

  @Override
  public void hideProgress() {
    hideLoader();
  }

  @Override
  public void showMessage(String message) {
    AppUtils.showSnackbarWithDuration(coordinatorLayout, message, 0);
  }

  /**
   * Every showError overload and showErrorDialog drop the code, type and title and show only the
   * message through showErrorMessage.
   */
  @Override
  public void showError(String message) {
    showErrorMessage(message);
  }

  @Override
  public void showError(int errorCode, String message) {
    showErrorMessage(message);
  }

  @Override
  public void showError(int errorType, int statusCode, String message, String title) {
    showErrorMessage(message);
  }

  @Override
  public void showErrorDialog(int errorType, int statusCode, String message, String title) {
    showErrorMessage(message);
  }

  @Override
  public Activity getHostActivity() {
    return getActivity();
  }

  /**
   * Shows the no-internet string as a snackbar.
   */
  @Override
  public void onLoginStart() {
    AppUtils.showSnackbarWithDuration(coordinatorLayout,
        getString(R.string.msg_no_internet_message), 0);
  }

  /**
   * 105 focuses the email field, 126 focuses the mobile field, and 106, the code passed by the
   * success dialog in onStateError, does nothing.
   */
  @Override
  public void onDialogClick(int requestCode) {
    Logger.info(tag, "activity callback=" + requestCode);
    switch (requestCode) {
      case 105:
        viewHolder.medtSignupEmail.requestFocus();
        break;

      case 106:
        break;

      case 126:
        viewHolder.medtSignupMobileNo.requestFocus();

        break;
    }
  }

  // Creating a real physical storage file
  public File createPictureFile() throws IOException {

    // The prefix is "JPEG_" plus the current time in yyyyMMdd_HHmmss form, and createTempFile adds
    // its own unique digits before ".jpg", so two calls in the same second still get distinct
    // files in the shared Pictures "pics" folder.
    String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    File pictureDir = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "pics");
    pictureDir.mkdirs();

    return File.createTempFile(timeStamp, ".jpg", pictureDir);
  }

  /**
   * Decodes src at full size into a full-screen dialog. src must be a file path readable by
   * decodeFile; if it cannot be decoded, decodeFile returns null and the image stays empty.
   */
  void showImagePreview(String src) {
    previewDialog =
        new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    // requestFeature must come before setContentView, or the window throws.
    previewDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    previewDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_image_preview_layout, null));
    ImageView ivImgSrc = (ImageView) previewDialog.findViewById(R.id.iv_dialog_preview);
    ivImgSrc.setImageBitmap(BitmapFactory.decodeFile(src));

    Button btnClose = (Button) previewDialog.findViewById(R.id.btn_dialog_close);
    btnClose.setOnClickListener(new DismissClickListener(this));

    previewDialog.show();
  }

  // Returns the part of a name after its last path separator
  private static String lastPathSegment(String name) {
    if (name == null) {
      return null;
    }
    // Takes the later of '/' and '\\'; with neither present lastIndexOf gives -1 and the whole
    // name is kept. E.g. "a/b\\c.pdf" gives "c.pdf".
    return name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
  }

  // Copies the content behind the uri into the given file
  private void copyUriToFile(File file, Uri uri, Context context) throws IOException {
    // Copy errors are printed and then thrown as IOException. A failed copy can leave a partial or
    // empty file.
    InputStream in = null;
    FileOutputStream out = null;
    try {
      in = context.getContentResolver().openInputStream(uri);
      out = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      int read;
      // Copies in 1024-byte chunks, writing only the bytes read each time, until read returns 0 or
      // -1. A null stream from the resolver fails here and is rethrown as IOException like any
      // other error.
      while ((read = in.read(buffer)) > 0) {
        out.write(buffer, 0, read);
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new IOException(e);
    } finally {
      if (in != null) {
        in.close();
      }
      if (out != null) {
        out.close();
      }
    }
  }

  /**
   * Written only by onActivityResult, one per document slot.
   */
  String fssaiFilePath, gstFilePath, panFilePath, bankAccountFilePath, partnershipDeedFilePath;

  /**
   * Set by onClick for the last document button pressed, and they stay pointed at that slot until
   * another document button is pressed.
   */
  private TextView selectedFileNameView;
  private ImageView previewView;

  //For Image Selection from Gallery Intent
  private void beginCrop2(Uri source) {
    Logger.debug(tag, "beginCrop()");
    // The crop writes to a new timestamped file in the external cache, asSquare fixes a 1:1
    // aspect, and the crop is started from the host activity.
    Uri outputUri = getCacheImageUri();
    if (outputUri != null) {
      Crop crop = Crop.of(source, outputUri);
      crop.asSquare();
      crop.start(getActivity());
    } else {
      AppUtils.showDialog(getContext(), getString(R.string.app_name_mone),
          getString(R.string.image_not_create), getString(R.string.btn_ok));
    }
  }

  /**
   * Only builds a File object and creates nothing on disk except the mOne folder. Returns null
   * when that folder cannot be made or an exception is thrown. Names are timed to the second, so
   * two calls in the same second return the same path.
   */
  public File createCacheImageFile() {
    File image = null;
    try {
      File profileImgDir = new File(getActivity().getExternalCacheDir(), File.separator + "mOne");
      if (!profileImgDir.exists() && !profileImgDir.mkdirs()) {
        Logger.debug(tag, "Oops! Failed create mkdirs() mOne directory");
        return null;
      }
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
      image = new File(profileImgDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return image;
  }

  /**
   * For EXIF orientation 90, 180 or 270 it decodes the cropped file, rotates it, writes it as a
   * JPEG to a new cache file and points mProfileImageUri at that copy; other orientations keep the
   * crop output. Result code 404 shows the crop's error message, if any, in a dialog.
   */
  private void handleCropResult(int resultCode, Intent result) {
    Logger.debug(tag, "handleCrop()");
    if (resultCode == Activity.RESULT_OK) {
      Logger.debug(tag, "Crop.getOutput(result): " + Crop.getOutput(result));
      Logger.debug(tag, "Crop.getOutput getPath: " + Crop.getOutput(result).getPath());
      Logger.debug(tag, "Crop.getOutputgetQuery: " + Crop.getOutput(result).getQuery());

      mProfileImageUri = Crop.getOutput(result);

      int nwAngleRequired = 0;
      try {
        ExifInterface nIodiface = new ExifInterface(mProfileImageUri.getPath());
        int nOrientation =
            nIodiface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (nOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
          nwAngleRequired = 90;
        } else if (nOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
          nwAngleRequired = 180;
        } else if (nOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
          nwAngleRequired = 270;
        }
        Logger.debug(tag, "NW angle: " + nwAngleRequired);
        // Rotating Bitmap
        if (nwAngleRequired != 0) {
          Matrix mtx = new Matrix();
          mtx.postRotate(nwAngleRequired);
          BitmapFactory.Options options = new BitmapFactory.Options();
          // The decoder rounds inSampleSize down to a power of two, so 3 acts as 2 and each side
          // is halved.
          options.inSampleSize = 3;
          FileInputStream bIn = new FileInputStream(mProfileImageUri.getPath());
          Bitmap bMap;
          try {
            bMap = BitmapFactory.decodeStream(bIn, null, options);
          } finally {
            bIn.close();
          }
          Bitmap bMapRotate =
              Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), mtx, true);
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          bMapRotate.compress(Bitmap.CompressFormat.PNG, 100, bos);

          // The rotated image is written only to the app's cache folder.
          File file = createCacheImageFile();
          Logger.debug(tag, "NW file: " + file.getPath());
          // Deleting first means the JPEG below replaces any file left at the same timestamped
          // name.
          if (file.exists()) {
            file.delete();
          }
          try {
            FileOutputStream out = new FileOutputStream(file);
            bMapRotate.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();

            // If writing fails, mProfileImageUri keeps pointing at the unrotated crop output.
            mProfileImageUri = Uri.fromFile(file);
          } catch (Exception e) {
            e.printStackTrace();
          }
          Logger.debug(tag, "NW file1: " + file.getPath());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (resultCode == 404) {
      // Crop error result
      if (result != null) {
        if (Crop.getError(result) != null) {
          AppUtils.showDialog(getContext(), getString(R.string.app_name_mone),
              Crop.getError(result).getMessage(), getString(R.string.btn_ok));
        }
      }
    }
  }

  /**
   * Scans the stored ids for aImgId; comparing int i with the Integer unboxes it, so values are
   * compared, not identities.
   */
  public void showPreview(final Integer aImgId) {

    for (int i : previewPaths.keySet()) {
      Logger.debug(tag, "i :" + i);
      Logger.debug(tag, "aImgId :" + aImgId);
      if (i == aImgId) {
        String path = previewPaths.get(i);
        int pos = path.lastIndexOf('.');
        String ext = pos >= 0 ? path.substring(pos) : "";
        // Only lowercase .jpg, .jpeg and .png open in the in-app dialog. Any other extension, or
        // none, goes to an ACTION_VIEW intent typed as PDF, with a toast if no app can take it.
        // E.g. "scan.PNG" takes the PDF branch.
        if (ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png")) {
          showImagePreview(path);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setDataAndType(Uri.parse(path), "application/pdf");
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No Application Available to View PDF", Toast.LENGTH_SHORT)
                .show();
          }
        }
      }
    }
  }

  void putPreviewPath(Integer aImgId, String aPath) {
    previewPaths.put(aImgId, aPath);
    Logger.debug(tag, previewPaths.toString());
  }

  /**
   * All start false and are only ever set true, in onActivityResult; submitSignup sends them to
   * the presenter.
   */
  boolean hasFssai = false, hasGst = false, hasPan = false, hasBankAccount = false, hasPartnershipDeed = false;
}
