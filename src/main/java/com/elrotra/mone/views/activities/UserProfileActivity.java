/*
 * Runs the profile screen through ProfileUpdatePresenter: it loads the country table or the
 * profile, fills the form, and on submit sends either a full update or, when the mobile number
 * text changed, an OTP request. Photo and document choices return in onActivityResult, where
 * picked images are cropped and rotated by handleCrop2 and picked files are copied into app
 * storage. onClick stores the target document slot in targetFileNameView and targetPreviewView
 * before a chooser opens, while the static isPendingProfilePic flag routes a result to the profile
 * photo. filePaths feeds openFilePreview, and per-slot changed flags decide which document URIs
 * are submitted.
 */
package com.elrotra.mone.views.activities;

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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.CountryCallback;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.CustomerInfoView;
import com.elrotra.mone.presenter.ProfileUpdatePresenter;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.utils.FormValidator;
import com.elrotra.mone.views.adapters.CitySelectionAdapter;
import com.elrotra.mone.views.fragments.CountryPickerFragment;
import com.elrotra.mone.views.fragments.FilePathResolver;
import com.elrotra.mone.views.widgets.ErrorView;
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

public class UserProfileActivity extends BaseScreen implements CustomerInfoView, View.OnClickListener,
        CountryCallback, DialogClickListener.ItemSelectedCallback, ErrorView.OnRetryListener {

    static final String TAG = UserProfileActivity.class.getSimpleName();
    /**
     * Static, so it outlives this instance; true routes results to the profile picture instead of
     * a document slot, and onActivityResult sets it back to false once a photo URI has been handed
     * to Glide.
     */
    static boolean isPendingProfilePic = false;
    public int countryId;
    public String countryCode;
    ViewHolder viewHolder;
    AsYouTypeFormatter phoneFormatter;
    /**
     * Path of the camera output; request 10 parses it into profileImageUri, and the image-pick
     * branch decodes it for the interim profile preview.
     */
    String capturePath;
    private String userName;
    private String mobileNo;
    private PhoneNumberUtil phoneNumberUtil;
    private String email;
    private ProfileUpdatePresenter presenter;
    /**
     * Holds the latest crop output, the rotated copy when handleCrop2 rewrites the image, or the
     * parsed capturePath after a camera result.
     */
    private Uri profileImageUri = null;
    private CitySelectionAdapter countryAdapter;
    private boolean isFromHome;
    private ArrayList<String> countryNames = new ArrayList<String>();
    private CountryInfoDao countryRepository;
    private List<CountryInfo> countries = new ArrayList<>();
    /**
     * Mobile number as last loaded from the server; submit compares the field with it to choose
     * between full update and OTP, and it stays empty until a profile arrives.
     */
    private String lastMobileNo = "";
    /**
     * Maps a preview ImageView id to the path or URI string chosen for that slot; openFilePreview
     * reads it, and a new choice for the same id overwrites the old one.
     */
    private HashMap<Integer, String> filePaths = new HashMap<Integer, String>();
    private HashMap<Integer, String> documentPaths = new HashMap<Integer, String>();
    /**
     * Reset at the start of each onActivityResult; a non-null value afterwards means this result
     * chose a document, which triggers the slot and change checks.
     */
    private String currentFilePath = null;
    private Uri photoUri = null;
    /**
     * One URI per document slot, set from currentFilePath; submit nulls each one whose changed
     * flag is false.
     */
    private Uri fssaiFileUri = null;
    private Uri gstFileUri = null;
    private Uri panFileUri = null;
    private Uri bankFileUri = null;
    private Uri partnershipFileUri = null;
    private Uri mFileUri = null;
    public String countryName;
    private String countryPhoneCode;
    private int errorState;
    private String customerId;
    /**
     * Each flag turns true when a chosen file differs from the server path of its slot; the shown
     * code never sets one back to false.
     */
    Boolean fssaiChanged = false, bankChanged = false, gstChanged = false, panChanged = false, partnershipChanged = false;
    final FormValidator utilHelper = new FormValidator();
    Dialog dialog;
    /**
     * Set by onClick just before the file chooser opens and read in onActivityResult, because the
     * chosen file arrives in a later callback that carries no slot information.
     */
    private TextView targetFileNameView;
    private ImageView targetPreviewView;
    String gstNumber, panNumber;
    /**
     * Server paths of the five documents, filled by displayCustomerInfo and compared against new
     * choices.
     */
    String gstFileUrl, panFileUrl, fssaiFileUrl, bankFileUrl, partnershipFileUrl;
    private String selectedFileName;
    private File selectedFile;


    /**
     * Reformats the mobile field with the current phoneFormatter and returns the new text length,
     * or 0 when the field is empty. All but digits and dots is stripped, each remaining character
     * is fed in order and only the last formatted string is kept; "12 34-56" is fed as 1, 2, 3, 4,
     * 5, 6. phoneFormatter must be set beforehand, and clear() resets it so the next call starts
     * from an empty number. setText also notifies the text watcher added in onCreate.
     */
    final int formatMobileNumber() {
        int length = 0;


        if (!TextUtils.isEmpty(viewHolder.medtMobileNo.getText())) {
            String number = viewHolder.medtMobileNo.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;
            for (int i = 0, iSz = number.length(); i < iSz; i++) {
                formatted = phoneFormatter.inputDigit(number.charAt(i));
            }

            phoneFormatter.clear();
            viewHolder.medtMobileNo.setText(formatted);
            length = formatted.length();
        }

        return length;
    }

    /**
     * Load country names for the country picker
     *
     * @return ArrayList
     */
    private ArrayList<String> loadCountryNames() {
        List<CountryInfo> countryList = countryRepository.getAllCountryInfo();

        // Both lists are cleared first so repeated calls rebuild them rather than append; the
        // returned list is the countryNames field itself, not a copy.
        countryNames.clear();
        countries.clear();
        // The placeholder at index 0 in both lists keeps them aligned, so index i of countryNames
        // describes countries.get(i); an empty repository leaves only this entry in each list.
        countryNames.add("Select Country");
        countries.add(new CountryInfo("0", 0, "", "0"));

        if (countryList.size() > 0) {
            for (CountryInfo countryInfo : countryList) {
                // The label is the name plus the ISD code in brackets, so a name "Kenya" with code
                // "254" gives "Kenya (254)".
                countryNames.add(countryInfo.getCountryName() + " (" + countryInfo.getISDCode() + ")");
                countries.add(countryInfo);
            }
        }

        return countryNames;

    }

    /**
     * Reduce OOM errors by changing the Bitmap.Config
     *
     * @return Bitmap.Options
     */
    private static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888 and drops alpha, so a 1000 x
        // 1000 image takes about 2 MB instead of 4 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }


    /**
     * Opens a full-screen dialog showing the image at path, center-cropped, with the registration
     * icon on load failure; each call builds a new dialog and overwrites the dialog field.
     */
    void showImagePreview(String path) {
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A window feature has to be requested before any content is set, so this call must stay
        // ahead of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(
                R.layout.dialog_image_preview_layout, null));
        ImageView ivDialogPreview = (ImageView) dialog.findViewById(R.id.iv_dialog_preview);
        Button btnDialogPreviewClose = (Button) dialog.findViewById(R.id.btn_dialog_close);

        com.bumptech.glide.BitmapRequestBuilder requestCreator = Glide.with(this).load(path).asBitmap();

        requestCreator.centerCrop();
        requestCreator.dontAnimate();
        requestCreator.error(R.drawable.ic_user_registeration);
        requestCreator.into(ivDialogPreview);

        btnDialogPreviewClose.setOnClickListener(new UserProfileDismissClickListener(this));

        dialog.show();

    }

    /**
     * Creates an empty, uniquely named JPEG file in a pics folder under the public Pictures
     * directory. The name starts with JPEG_ and a yyyyMMdd_HHmmss timestamp, and createTempFile
     * adds random characters, so two calls in the same second still get different files; if the
     * folder cannot be created, createTempFile throws IOException.
     */
    public File checkDailyRedirect() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File audioStorage = new File(storageDir, "pics");
        audioStorage.mkdirs();
        File image = File.createTempFile(imageFileName, ".jpg", audioStorage);

        return image;
    }

    /**
     * Lists the source options from the dialog_file array; the chosen index goes to
     * UserProfileImageDialogListener, so the target slot must already be set, as onClick does.
     */
    public void showFileChooser() {
        //Showing option dialog
        final String[] items = getResources().getStringArray(R.array.dialog_file);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_file);
        builder.setItems(items, new UserProfileImageDialogListener(this, items));
        builder.show();
    }

    @Override
    public void onLogout() {
        // Reloads the profile for the stored customer id.
        presenter.getProfileDetail2(customerId);
    }

    @Override
    public void onRetry() {
        // Types 1 to 3 repeat the same first request as onCreate: the country list while the local
        // table is empty, otherwise the profile; any other errorState does nothing.
        switch (errorState) {
            case 1:
            case 2:
            case 3: {
                if (countryRepository.getCountryCount() == 0) {
                    presenter.doCountryList2();
                } else {
                    presenter.getProfileDetail2(customerId);
                }
                break;
            }
        }
    }

    @Override
    public void onDialogClick(int requestCode) {
        Logger.info(TAG, "activity callback=" + requestCode);

        // Code 120 marks the profile as updated in social_login preferences, written synchronously
        // by commit, then finishes with RESULT_OK; 126 moves focus to the mobile field; other
        // codes are only logged.
        switch (requestCode) {
            case 120: {
                MoneApp.getEditor("social_login", Context.MODE_PRIVATE).putBoolean("isProfileUpdated", true).commit();

                setResult(Activity.RESULT_OK);
                finish();
                break;
            }

            case 126: {
                //focus on mobile no.
                viewHolder.medtMobileNo.requestFocus();
                break;
            }
        }
    }

    @Override
    public void showNameError(String error) {
        // The progress dialog is hidden before the message is shown in a snackbar on the
        // coordinator layout.
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, error, 0);
    }

    @Override
    public void showPhoneError(String error) {
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, error, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "resultCode: " + resultCode);
        Logger.debug(TAG, "requestCode: " + requestCode);

        // Copies of the slot targets taken at entry; the slot checks further down use these.
        TextView targetView = targetFileNameView;
        ImageView targetPreview = targetPreviewView;
        currentFilePath = null;

        if (requestCode == 9162 && resultCode == RESULT_OK) {
            // Cropping starts first; meanwhile, for the profile photo, the view shows the bitmap
            // decoded from capturePath, or nothing when decodeFile returns null.
            startCrop(data.getData());
            if (isPendingProfilePic) {
                //profile pic
                Bitmap image_bitmap = BitmapFactory.decodeFile(capturePath, createDecodeOptions());
                viewHolder.mivProfilePic.setImageBitmap(image_bitmap);
            }
        } else if (requestCode == 6709) {
            // Runs before the branches below because it replaces profileImageUri with the crop
            // output or its rotated copy, which they read.
            handleCrop2(resultCode, data);
            if (resultCode != RESULT_OK) {
                // Nothing new was cropped, so no photo or document is stored.
            } else if (isPendingProfilePic) {
                //profile pic
                photoUri = profileImageUri;
            } else {
                // For a document slot the cropped file's path is both the new slot value and the
                // stored preview path.
                currentFilePath = profileImageUri.getPath();
                storeFilePath(targetPreviewView.getId(), profileImageUri.getPath());
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            Logger.debug(TAG, "CAPTURE");
            Logger.debug(TAG, "mProfileImageUri: " + profileImageUri);
            // capturePath is a plain path, so the parsed Uri's getPath returns it unchanged, such
            // as "/x/pics/a.jpg"; the preview map gets the same string through toString.
            profileImageUri = Uri.parse(capturePath);
            if (isPendingProfilePic) {
                photoUri = profileImageUri;
            } else {
                currentFilePath = profileImageUri.getPath();
                storeFilePath(targetPreviewView.getId(), profileImageUri.toString());
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            mFileUri = data.getData();
            Logger.debug(TAG, "DOCUMENT");
            Logger.debug(TAG, "mFileUri: " + mFileUri);

            String filePath = null;
            if (data != null) {
                Uri uri = data.getData();
                Log.i(TAG, "Uri: " + uri.toString());
                // When the resolver reports no MIME type, the name comes from the file path that
                // FilePathResolver resolves; otherwise it is the DISPLAY_NAME column of the first
                // row of a query on the URI.
                if (getContentResolver().getType(uri) == null) {
                    filePath = FilePathResolver.getPath(this, uri);
                    File file = new File(filePath);
                    selectedFileName = file.getName();
                } else {
                    Uri selectedUri = data.getData();
                    Cursor cursor = getContentResolver().query(selectedUri, null, null, null, null);
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    cursor.moveToFirst();
                    selectedFileName = cursor.getString(nameIndex);
                    Long.toString(cursor.getLong(sizeIndex));
                    cursor.close();
                }
                getExternalFilesDir(null);

                String tempPath = getExternalFilesDir(null).toString();
                try {
                    // Only the last name segment is kept, and the canonical check confirms the
                    // copy stays inside the app's external files directory; "../x.pdf" becomes
                    // "x.pdf". Any failure here returns from onActivityResult, so no path is
                    // stored, no flag changes and the photo step below is skipped.
                    selectedFile = new File(tempPath, new File(selectedFileName).getName());
                    if (!isInsideDirectory(new File(tempPath), selectedFile)) {
                        throw new IOException("Invalid file name: " + selectedFileName);
                    }
                    copyUriToFile(selectedFile, uri, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // The slot value is the local copy, while the preview map keeps the original URI
                // string.
                currentFilePath = selectedFile.getPath();
                storeFilePath(targetPreviewView.getId(), uri.toString());
            }
        }

        // The slot is picked by which file-name view was targeted; tv_gst_file_name sets
        // gstFileUri and sets gstChanged only when it differs from gstFileUrl. Choosing a file
        // equal to the server path leaves the flag as it was.
        if (!isPendingProfilePic && currentFilePath != null) {
            if (targetView.getId() == R.id.tv_fssai_file_name) {
                fssaiFileUri = Uri.parse(currentFilePath);
                if (!fssaiFileUri.equals(Uri.parse(fssaiFileUrl))) {
                    fssaiChanged = true;
                }
            } else if (targetView.getId() == R.id.tv_gst_file_name) {
                gstFileUri = Uri.parse(currentFilePath);
                if (!gstFileUri.equals(Uri.parse(gstFileUrl))) {
                    gstChanged = true;
                }
            } else if (targetView.getId() == R.id.tv_pan_file_name) {
                panFileUri = Uri.parse(currentFilePath);
                if (!panFileUri.equals(Uri.parse(panFileUrl))) {
                    panChanged = true;
                }
            } else if (targetView.getId() == R.id.tv_bank_account_file_name) {
                bankFileUri = Uri.parse(currentFilePath);
                if (!bankFileUri.equals(Uri.parse(bankFileUrl))) {
                    bankChanged = true;
                }
            } else if (targetView.getId() == R.id.tv_partnership_deed_file_name) {
                partnershipFileUri = Uri.parse(currentFilePath);
                if (!partnershipFileUri.equals(Uri.parse(partnershipFileUrl))) {
                    partnershipChanged = true;
                }
            }
        }
        // Runs for any request code whenever the flag is set and photoUri is non-null; clearing
        // the flag afterwards makes later results count as documents.
        if (isPendingProfilePic && photoUri != null) {
            BitmapTypeRequest<String> requestCreator = Glide.with(this).load(photoUri.getPath()).asBitmap();

            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.ic_user_registeration);
            requestCreator.dontAnimate();
            requestCreator.error(R.drawable.ic_user_registeration);
            requestCreator.into(new ProfilePicTarget3(this, viewHolder.mivProfilePic));
            isPendingProfilePic = false;
        }
    }

    @Override
    public void onBackPressed() {
        String customerMobile = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("customerMobile", "");
        String customerEmail = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("email", "");
        Logger.debug(TAG, "sMobileNo: " + customerMobile);
        // The stored mobile is encrypted, so it is decrypted before the emptiness check.
        String mobile = CipherUtils.decrypt(customerMobile);
        Logger.debug(TAG, "mobile: " + mobile);
        // Only when opened from home and either the mobile or the email is missing does back log
        // out and open login instead of leaving the screen.
        if (isFromHome && (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(customerEmail))) {
            logoutAndOpenLogin();
        } else {
            overridePendingTransition(R.anim.transition_left_to_right, R.anim.transition_right_to_left);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View aView) {
        int id = aView.getId();
        switch (id) {
            case R.id.btn_select_fssai: {
                // Each document button records its slot's file-name and preview views before
                // opening the chooser, since the result comes back later without them.
                targetFileNameView = viewHolder.tv_fssai_file_name;
                targetPreviewView = viewHolder.iv_fssai_preview;
                showFileChooser();
                break;
            }
            case R.id.btn_select_gst: {
                targetFileNameView = viewHolder.tv_gst_file_name;
                targetPreviewView = viewHolder.iv_gst_preview;
                showFileChooser();
                break;
            }
            case R.id.btn_select_pan: {
                targetFileNameView = viewHolder.tv_pan_file_name;
                targetPreviewView = viewHolder.iv_pan_preview;
                showFileChooser();
                break;
            }
            case R.id.btn_select_bank_account: {
                targetFileNameView = viewHolder.tv_bank_account_file_name;
                targetPreviewView = viewHolder.iv_bank_account_preview;
                showFileChooser();
                break;
            }
            case R.id.btn_partnership_deed_account: {
                targetFileNameView = viewHolder.tv_partnership_deed_file_name;
                targetPreviewView = viewHolder.iv_partnership_deed_preview;
                showFileChooser();
                break;
            }
            case R.id.iv_fssai_preview: {
                // A preview tap opens whatever filePaths holds for this id and does nothing when
                // the slot has no stored path.
                openFilePreview(R.id.iv_fssai_preview);
                break;
            }
            case R.id.iv_gst_preview: {
                openFilePreview(R.id.iv_gst_preview);
                break;
            }
            case R.id.iv_pan_preview: {
                openFilePreview(R.id.iv_pan_preview);
                break;
            }
            case R.id.iv_bank_account_preview: {
                openFilePreview(R.id.iv_bank_account_preview);
                break;
            }
            case R.id.iv_partnership_deed_preview: {
                openFilePreview(R.id.iv_partnership_deed_preview);
                break;
            }
            case R.id.aupTxtCountry: {
                // Opens the country picker; the choice comes back through onCountrySelected.
                new CountryPickerFragment(this, this)
                        .show(getSupportFragmentManager(), CountryPickerFragment.class.getSimpleName());
                break;
            }
            case R.id.fltoingbutton:
            // The floating button and the profile image share the same photo source dialog.
            case R.id.rs_ivProfileImage: {
                //Photo source dialog
                final String[] items = getResources().getStringArray(R.array.dialog_photo_gallary);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.add_photo);
                builder.setItems(items, new ProfilePhotoChoiceListener(this, items));
                builder.show();

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the ViewHolder is built, since binding looks up every view
        // in it and fails on any missing one.
        setContentView(R.layout.activity_user_profile);

        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Read once here; onBackPressed uses it to decide between logging out and going back.
        isFromHome = getIntent().getBooleanExtra("IsFromHome", false);

        viewHolder.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if (null != viewHolder.toolbar) {
            viewHolder.toolbar.setNavigationOnClickListener(new UserProfileBackListener(this));
        }


        presenter = new ProfileUpdatePresenter(this);

        // Registered here and unregistered in onDestroy.
        presenter.register();

        // The repository must exist before loadCountryNames and the country count check below use
        // it.
        DatabaseHelper helper = (DatabaseHelper) new DatabaseHelperProvider<>().getHelper(this);
        countryRepository = new CountryInfoDao(helper);

        countryAdapter = new CitySelectionAdapter(this, 0, loadCountryNames());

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
        viewHolder.aupTxtCountry.setOnClickListener(this);

        // Stored encrypted and passed to the presenter as stored; displayCustomerInfo decrypts it
        // before saving preferences. Null when no id has been saved.
        customerId = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("customerId", null);

        viewHolder.mivProfilePic.setOnClickListener(UserProfileActivity.this);

        //Web Service call
        if (countryRepository.getCountryCount() == 0) {
            // Runs only while the local country table is empty; otherwise the profile is requested
            // directly, and onRetry repeats the same choice.
            presenter.doCountryList2();
        } else {
            presenter.getProfileDetail2(customerId);
        }

        //Listening floating action button
        viewHolder.mFloatingActionButton.setOnClickListener(this);

        // displayCustomerInfo and onCountrySelected build formatters from this instance, so it has
        // to be set before either of them runs.
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        viewHolder.medtMobileNo.addTextChangedListener(new MobileNumberTextWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The repository is released and nulled here; unregistering the presenter pairs with
        // register in onCreate.
        if (null != countryRepository) {
            countryRepository.clear();
            countryRepository = null;
        }
        presenter.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_submit) {
            // Submit reads all text fields, trimmed, at the moment of the tap.
            userName = viewHolder.medtName.getText().toString().trim();
            mobileNo = viewHolder.medtMobileNo.getText().toString().trim();
            email = viewHolder.medEmail.getText().toString().trim();

            gstNumber = viewHolder.edt_gst_number.getText().toString().trim();
            panNumber = viewHolder.edt_pan_number.getText().toString().trim();

            presenter.countryCode = userName;
            presenter.countryName = mobileNo;
            presenter.isdCode = countryId;
            presenter.customerImage = countryCode;
            presenter.customerId = customerId;
            presenter.customerMobileOld = email;
            presenter.photoUri = photoUri;
            presenter.customerName = gstNumber;
            presenter.customerAddress = panNumber;

            presenter.idFrontUri = fssaiFileUri;
            presenter.idBackUri = gstFileUri;
            presenter.docUri1 = panFileUri;
            presenter.docUri2 = bankFileUri;
            presenter.docUri3 = partnershipFileUri;

            // A slot is sent only if a new file was chosen for it; otherwise both the field and
            // the presenter value become null, so the slot goes out as null.
            if (fssaiChanged) {
                presenter.idFrontUri = fssaiFileUri;
            } else {
                fssaiFileUri = null;
                presenter.idFrontUri = null;
            }
            if (gstChanged) {
                presenter.idBackUri = gstFileUri;
            } else {
                gstFileUri = null;
                presenter.idBackUri = null;
            }
            if (panChanged) {
                presenter.docUri1 = panFileUri;
            } else {
                panFileUri = null;
                presenter.docUri1 = null;
            }
            if (bankChanged) {
                presenter.docUri2 = bankFileUri;
            } else {
                bankFileUri = null;
                presenter.docUri2 = null;
            }
            if (partnershipChanged) {
                presenter.docUri3 = partnershipFileUri;
            } else {
                partnershipFileUri = null;
                presenter.docUri3 = null;
            }

            // The exact text, case ignored, must match the loaded number for a full update with
            // every value; any difference, including digits-only text left by onCountrySelected,
            // takes the OTP path, which receives only country id, mobile, email and country code.
            if (lastMobileNo.equalsIgnoreCase(mobileNo))
                presenter.doUpdateProfile(userName, mobileNo, countryId, countryCode, customerId, email, photoUri, gstNumber, panNumber, fssaiFileUri, gstFileUri, panFileUri, bankFileUri, partnershipFileUri);
            else
                presenter.doUpdateProfileOtp(countryId, mobileNo, email, countryCode);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fills the form from a profile response: name, email, country label and phone formatter, GST
     * and PAN numbers, server document paths and mobile number, then saves preferences and loads
     * the photo.
     */
    private void displayCustomerInfo(GetCustomerInfoResponse item) {

        Logger.info(TAG, "displayValue() " + ModelApp.getGson().toJson(item));
        viewHolder.medtName.setText(item.getName());
        countryId = item.getCountry();
        countryName = countryRepository.getCountryName(item.getCountry());
        email = item.getEmail();

        // An email that is already present is shown grayed and disabled, so it cannot be edited on
        // this screen.
        if (!TextUtils.isEmpty(email)) {
            viewHolder.medEmail.setText(email);
            viewHolder.medEmail.setEnabled(false);
            viewHolder.medEmail.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.gray_dark));
        }

        if (countryName != null) {
            // Stays 0, the "Select Country" placeholder, when the name is not found. countries is
            // rebuilt by loadCountryNames before the search, so the index matches countryNames.
            loadCountryNames();
            int index = 0;
            for (int i = 0, iSz = countries.size(); i < iSz; i++) {
                if (countries.get(i).getCountryName().equals(countryName)) {
                    index = i;
                    Logger.info(TAG, "Country Pos: " + 0);
                    break;
                }
            }
            viewHolder.aupTxtCountry.setText(countryNames.get(index));
            // With an ISD code found, the formatter uses the stored country code and the mobile
            // field is enabled; without one, or with no country name, the formatter follows the
            // device locale's region.
            countryPhoneCode = countryRepository.getCountryISDCode(countryName);
            countryCode = countryRepository.getCountryCode(countryName);
            if (countryPhoneCode != null) {
                this.phoneFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
                if (phoneFormatter != null) {
                    formatMobileNumber();
                }
                viewHolder.medtMobileNo.setEnabled(true);
            } else {
                this.phoneFormatter = phoneNumberUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
            }
        } else {
            this.phoneFormatter = phoneNumberUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
        }

        gstNumber = item.getCustomerGST();
        panNumber = item.getCustomerPAN();
        viewHolder.edt_gst_number.setText(gstNumber);
        viewHolder.edt_pan_number.setText(panNumber);
        // Kept as baselines: onActivityResult sets a slot's changed flag only when a new choice
        // differs from these.
        gstFileUrl = item.getCustomerGSTPath();
        panFileUrl = item.getCustomerPANPath();
        fssaiFileUrl = item.getCustomerFSSAIPath();
        bankFileUrl = item.getCustomerBankAccountNumberPath();
        partnershipFileUrl = item.getCustomerPartnershipDeedPath();

        // Baseline for the submit check that chooses between full update and OTP.
        lastMobileNo = item.getMobile();
        viewHolder.medtMobileNo.setText(item.getMobile());
        // The id is decrypted here because saveCustomerPrefs encrypts it again; the mobile goes in
        // as the second argument.
        saveCustomerPrefs(CipherUtils.decrypt(customerId), item.getMobile(), countryRepository.getCountryName(item.getCountry()));

        Logger.info(TAG, "getUserImage: " + item.getUserImage());

        // With no image name the progress bar is hidden here; otherwise the image is fetched from
        // the app image base URL joined with the returned name.
        if (item.getUserImage() == null || TextUtils.isEmpty(item.getUserImage())) {
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            //Download image
            Logger.debug(TAG, "getUserImage: " + MoneApp.getImageUrl() + item.getUserImage());
            BitmapTypeRequest<String> requestCreator = Glide.with(this).load(MoneApp.getImageUrl() + item.getUserImage()).asBitmap();
            requestCreator.centerCrop();
            requestCreator.dontAnimate();
            requestCreator.placeholder(R.drawable.ic_user_registeration);
            requestCreator.error(R.drawable.ic_user_registeration);
            requestCreator.listener(new ProfileImageRequestListener(this));
            requestCreator.into(new UserProfileImageTarget(UserProfileActivity.this, viewHolder.mivProfilePic));
        }

    }

    @Override
    public void showEmailError(String error) {
        hideProgress();
        // Shows the error inline on the email field and moves focus there.
        viewHolder.medEmail.setError(error);
        focusView(viewHolder.medEmail);
    }

    /**
     * Request focus on View.
     */
    private void focusView(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(UserProfileActivity.this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * Looks up the path stored for the preview id and chooses a viewer by the text after the last
     * dot, compared case-sensitively: .jpg, .jpeg and .png open the in-app dialog, as
     * "/x/scan.png" does; other paths containing http open WebviewActivity with the URL wrapped in
     * a hosted document viewer; anything else goes to ACTION_VIEW as a PDF with read permission,
     * with a toast when no app can open it. An id with no stored path does nothing.
     */
    public void openFilePreview(Integer id) {
        for (Integer i : filePaths.keySet()) {
            Logger.debug(TAG, "i :" + i);
            Logger.debug(TAG, "aImgId :" + id);
            if (i.intValue() == id.intValue()) {
                String fileUrl = filePaths.get(i);
                String extension = fileUrl.substring(fileUrl.lastIndexOf('.'));
                if (extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png")) {
                    showImagePreview(fileUrl);
                } else {
                    if (fileUrl.contains("http") || fileUrl.contains("https")) {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        String final_url = "http://docs.google.com/gview?embedded=true&url=" + fileUrl;
                        intent.putExtra("URL", final_url);
                        intent.putExtra("URL_TITLE", "Doc Preview");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setDataAndType(Uri.parse(fileUrl), "application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showNoInternet() {
        // Shows the same no-internet snackbar as showSaveProgress.
        showSaveProgress();
    }

    @Override
    public void showSaveProgress() {
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), -2);
    }

    void storeFilePath(Integer id, String path) {
        // One entry per preview id; a later choice for the slot replaces the earlier path.
        filePaths.put(id, path);
        Logger.debug(TAG, filePaths.toString());
    }

    /**
     * Canonical paths resolve dot segments and links before comparing, and a separator is appended
     * so a sibling does not pass: with directory "/a/files", "/a/files2/x" fails the "/a/files/"
     * prefix while "/a/files/x" passes.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String dirPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

    /**
     * Copies in 1 KiB chunks until read returns 0 or -1. Errors during the copy are printed and
     * then thrown as IOException. Each stream that was opened is closed in finally.
     */
    private void copyUriToFile(File destinationFile, Uri uri, Context context) throws IOException {
        FileOutputStream fos = null;
        InputStream is1 = null;
        try {
            is1 = context.getContentResolver().openInputStream(uri);
            fos = new FileOutputStream(destinationFile);
            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = is1.read(bytes)) > 0) {
                fos.write(bytes, 0, read);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Wrapped so the caller needs only one catch; a partly written destination file stays
            // in place.
            throw new IOException(ex);
        } finally {
            if (is1 != null) {
                is1.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Starts Crop activity
     */
    private void startCrop(Uri source) {
        Logger.debug(TAG, "beginCrop()");

        // getImageUri supplies the output location; when it returns null no crop starts and an
        // error dialog with the image_not_create text is shown.
        Uri destination = getImageUri();

        if (destination != null) {
            Crop crop = Crop.of(source, destination);
            // Forces a 1:1 crop; the result comes back through the 6709 branch of
            // onActivityResult.
            crop.asSquare();
            crop.start(this);
        } else {
            AppUtils.showDialog(this, getString(R.string.app_name_mone), getString(R.string.image_not_create), getString(R.string.btn_ok));
        }

    }

    /**
     * Handles cropped image message.
     */
    private void handleCrop2(int resultCode, Intent data) {
        Logger.debug(TAG, "handleCrop()");
        if (resultCode == RESULT_OK) {
            Logger.debug(TAG, "Crop.getOutput(result): " + Crop.getOutput(data));
            Logger.debug(TAG, "Crop.getOutput getPath: " + Crop.getOutput(data).getPath());
            Logger.debug(TAG, "Crop.getOutputgetQuery: " + Crop.getOutput(data).getQuery());
            profileImageUri = Crop.getOutput(data);
            int rotate = 0;
            try {
                ExifInterface exif = new ExifInterface(profileImageUri.getPath());
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                    rotate = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                    rotate = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                    rotate = 270;
                Logger.debug(TAG, "NW angle: " + rotate);

                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);

                    BitmapFactory.Options opts = new BitmapFactory.Options();

                    // Asks the decoder for a subsampled bitmap, roughly a third of each side, to
                    // keep memory down before rotating.
                    opts.inSampleSize = 3;

                    FileInputStream in = new FileInputStream(profileImageUri.getPath());
                    Bitmap source;
                    try {
                        source = BitmapFactory.decodeStream(in, null, opts);
                    } finally {
                        in.close();
                    }

                    // Rotating by 90 or 270 swaps width and height, so 400 x 300 becomes 300 x
                    // 400; the true flag filters the result.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                            source.getHeight(), matrix, true);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    // The rotated image is written only to the file below.

                    File file = createImageFile();

                    Logger.debug(TAG, "NW file: " + file.getPath());

                    // Any existing file at that path is removed before the JPEG is written at
                    // quality 100.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        // profileImageUri moves to the rotated file only when the write succeeds;
                        // on failure it keeps the crop output.
                        profileImageUri = Uri.fromFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Logger.debug(TAG, "NW file1: " + file.getPath());


                    // For the profile photo the view takes the rotated bitmap directly; document
                    // slots get no preview here.
                    if (isPendingProfilePic) {
                        //profile pic
                        viewHolder.mivProfilePic.setImageBitmap(rotatedBitmap);
                    }
                } else {
                    // An unrotated crop, and any failure above, loads the crop output through
                    // Glide into ProfilePicTarget for the profile photo.
                    if (isPendingProfilePic) {
                        //profile pic
                        BitmapTypeRequest<String> requestCreator = Glide.with(this).load(Crop.getOutput(data).toString()).asBitmap();
                        requestCreator.centerCrop();
                        requestCreator.placeholder(R.drawable.ic_user_registeration);
                        requestCreator.dontAnimate();
                        requestCreator.error(R.drawable.ic_user_registeration);
                        requestCreator.into(new ProfilePicTarget(this, viewHolder.mivProfilePic));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (isPendingProfilePic) {
                    //profile pic
                    BitmapTypeRequest<String> requestCreator = Glide.with(this).load(Crop.getOutput(data).toString()).asBitmap();
                    requestCreator.centerCrop();
                    requestCreator.placeholder(R.drawable.ic_user_registeration);
                    requestCreator.dontAnimate();
                    requestCreator.error(R.drawable.ic_user_registeration);
                    requestCreator.into(new ProfilePicTarget(this, viewHolder.mivProfilePic));
                }
            }
        } else if (resultCode == 404) {
            if (data != null) {
                if (Crop.getError(data) != null) {
                    AppUtils.showDialog(this, getString(R.string.app_name_mone), Crop.getError(data).getMessage(), getString(R.string.btn_ok));
                }
            }
        }
    }

    /**
     * Save user preferences
     */
    private void saveCustomerPrefs(String cCustomerId, String cCampaignId, String cCountryName) {
        // Writes the current countryId field plus the encrypted mobile and customer id to
        // user_info preferences; commit writes synchronously.
        MoneApp.getEditor("user_info", Context.MODE_PRIVATE)
                .putInt("customerCountry", countryId)
                .putString("customerMobile", CipherUtils.encrypt(cCampaignId))
                .putString("customerId", CipherUtils.encrypt(cCustomerId)).commit();
    }

    @Override
    public void onCountrySelected(CountryInfo item) {

        // A null item disables the mobile input layout and its hint, but the mobile field itself
        // is re-enabled just below in every case.
        if (item == null) {
            //mobile no
            viewHolder.tilSignupMobileNo.setEnabled(false);
            viewHolder.medtMobileNo.setEnabled(false);
            viewHolder.tilSignupMobileNo.setHintEnabled(false);
        } else {
            //mobile no
            viewHolder.tilSignupMobileNo.setEnabled(true);
            viewHolder.medtMobileNo.setEnabled(true);
            viewHolder.tilSignupMobileNo.setHintEnabled(true);
        }
        viewHolder.medtMobileNo.setEnabled(true);


        if (item != null) {
            viewHolder.aupTxtCountry.setText(item.getCountryName() + " (" + item.getISDCode() + ")");
            countryName = item.getCountryName();
            countryCode = item.getCountryCode();
            // countryId comes from the local table by country name, not from the item.
            countryId = countryRepository.getCountryId(item.getCountryName());
            this.phoneFormatter = phoneNumberUtil.getAsYouTypeFormatter(item.getCountryCode());

            // The formatted text written here is replaced below by digits only.
            formatMobileNumber();
        } else {
            viewHolder.medtMobileNo.setEnabled(true);
            this.phoneFormatter = phoneNumberUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
        }

        // Feeds the stripped number through the formatter only to log its output, then writes back
        // the stripped text, so "12 34-56" ends as "123456".
        if (!TextUtils.isEmpty(viewHolder.medtMobileNo.getText())) {
            String number = viewHolder.medtMobileNo.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;
            for (int i = 0, iSz = number.length(); i < iSz; i++) {
                formatted = phoneFormatter.inputDigit(number.charAt(i));
                Logger.info(TAG, "AsYouTypeFormatter - formatted:" + formatted);
            }

            phoneFormatter.clear();
            viewHolder.medtMobileNo.setText(number);
        }
    }

    @Override
    public void showMessage(String error) {
        // Hides the keyboard and the progress dialog before showing the snackbar.
        AppUtils.hideKeyboard(this);
        hideProgress();
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, error, 0);
    }

    @Override
    public void showCustomerInfo(GetCustomerInfoResponse item) {
        // Swaps the error view for the form and floating button before filling the form.
        viewHolder.errorViewUserProfile.setVisibility(View.GONE);
        viewHolder.content_frame.setVisibility(View.VISIBLE);
        viewHolder.mFloatingActionButton.setVisibility(View.VISIBLE);
        displayCustomerInfo(item);
    }

    @Override
    public void onCustomerInfoUpdated(UpdateCustomerInfoResponse item) {
        viewHolder.errorViewUserProfile.setVisibility(View.GONE);
        viewHolder.content_frame.setVisibility(View.VISIBLE);
        viewHolder.mFloatingActionButton.setVisibility(View.VISIBLE);

        // Image and name are saved encrypted, or as empty strings when missing; the name is the
        // one read at submit time.
        MoneApp.getEditor("login", Context.MODE_PRIVATE)
                .putString("customerImage", TextUtils.isEmpty(item.getCustomerImage()) ? "" : CipherUtils.encrypt(item.getCustomerImage()))
                .putString("name", (!TextUtils.isEmpty(userName)) ? CipherUtils.encrypt(userName) : "").commit();
        if (item.getCustomerImage() != null) {
            DrawableRequestBuilder requestCreator = Glide.with(this).load(item.getCustomerImage());
            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.ic_user_registeration);
            requestCreator.crossFade();
            requestCreator.error(R.drawable.ic_user_registeration);
        }

        clearMoneCacheDir();

        MoneApp.getEditor("social_login", Context.MODE_PRIVATE).putBoolean("isProfileUpdated", true).commit();
        // Saves the server's customer id together with the mobile number read at submit.
        saveCustomerPrefs(item.getCustomerId(), mobileNo, countryName);
        Intent intent = new Intent();
        // The customer id is parsed to int for the result, so it must be decimal digits or
        // parseInt throws NumberFormatException.
        intent.putExtra("CustomerId", Integer.parseInt(item.getCustomerId()));
        intent.putExtra("CustomerName", userName);
        intent.putExtra("CustomerImage", item.getCustomerImage());
        intent.putExtra("CustomerEmail", email);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorView(int errorType, int error_msg_code, String title, String err_msg) {
        // Each known type swaps the form and floating button for a configured error view with
        // retry: 1 shows the no-internet text, 2 a message mapped from error_msg_code, and 3 the
        // given title or a default server message.
        switch (errorType) {
            case 1: {
                //Show error
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.subtitle(getString(R.string.msg_no_internet_message));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.errorViewUserProfile.setConfig(builder.build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;
            }
            case 2: {
                //Show error
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.subtitle(ErrorMessageUtils.getErrorMessage(getActivity(), error_msg_code));
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.errorViewUserProfile.setConfig(builder.build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;
            }
            case 3: {
                //Show error
                String message = TextUtils.isEmpty(title) ? getString(R.string.msg_server_error_message1) : title;
                ErrorView.Config.Builder builder = ErrorView.Config.builder();
                builder.title(getResources().getString(R.string.msg_http_title));
                builder.subtitle(message);
                builder.retryText(getString(R.string.btn_retry));
                builder.retryVisible(true);
                viewHolder.errorViewUserProfile.setConfig(builder.build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;
            }
        }
        // Recorded for every type, so onRetry does nothing for types outside 1 to 3.
        errorState = errorType;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity for helpers and intents that need a context.
        return this;
    }


    /**
     * Holds the screen's views; ButterKnife fills every field through the binding class, which
     * needs all of them present in the layout.
     */
    class ViewHolder {
        EditText medtMobileNo;
        EditText medtName;
        EditText medEmail;
        ImageView mivProfilePic;
        Toolbar toolbar;
        CoordinatorLayout mCoordinatorLayout;
        FloatingActionButton mFloatingActionButton;
        ErrorView errorViewUserProfile;
        RelativeLayout content_frame;
        ProgressBar progressBar;
        ImageView mIvBranding;
        Button aupTxtCountry;
        TextInputLayout tilSignupMobileNo;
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
        ImageView iv_fssai_add;
        ImageView iv_gst_add;
        ImageView iv_pan_add;
        ImageView iv_bank_account_add;
        ImageView iv_partnership_deed_add;
        EditText edt_gst_number;
        EditText edt_pan_number;
        LinearLayout layout_document_upload;


        ViewHolder(Activity activity) {
            // Binding must run before the listener and visibility calls below, which use bound
            // fields.
            ButterKnife.bind(this, activity);
            errorViewUserProfile.setOnRetryListener(UserProfileActivity.this);

            // Branding is made visible only when MoneApp.isReady() is true; otherwise its layout
            // visibility stands.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
        }
    }
}
