/*
 * Builds a Retrofit client for the app's REST API and exposes one method per request. Each method
 * enqueues its call with a callback that posts the outcome on the event bus. The base URL comes
 * from the "apiUrl" entry of the "version" preferences, passed through CipherUtils.decrypt, so
 * that entry must be stored before a usable client is built. Two methods build multipart forms
 * that send up to six document or image files along with the request JSON, and subclasses such as
 * OrderApiClient reuse the api and eventBus fields.
 */
package com.elrotra.model.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.SendRegistrationOtpResponse;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.VerifyTokenResponse;
import com.elrotra.model.utils.CipherUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Objects;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient2 {

    /**
     * Log tag for the API URL line. It is taken from this class rather than the runtime class, so
     * subclasses log under "RestClient2" too.
     */
    String logTag = RestClient2.class.getSimpleName();
    /**
     * Retrofit proxy for M1RestApis. Every request method dereferences it, so it must be set
     * before any call.
     */
    protected M1RestApis api;
    /**
     * The bus that every callback posts its result on; callbacks reach it through their client
     * field.
     */
    protected EventBus eventBus;

    /**
     * Takes the bus from ModelApp and reads the stored base URL. Unlike the other constructor, it
     * builds Retrofit even when no URL is stored, so this form needs the "apiUrl" preference to be
     * present.
     */
    public RestClient2() {
        this.eventBus = ModelApp.getEventBus();

        SharedPreferences sharedPreferences = ModelApp.loadPreferences("version", Context.MODE_PRIVATE);
        String api_url = sharedPreferences.getString("apiUrl", null);
        // The preference holds the URL in the form CipherUtils.decrypt expects, and the decrypted
        // text becomes the base URL.
        if(api_url != null) api_url = CipherUtils.decrypt(api_url);

        Logger.info(logTag, "API_URL: " + api_url);
        // Gson from ModelApp.buildGson parses the replies and ModelApp's shared HTTP client
        // carries them, so both constructors set up the same stack.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api_url)
                .addConverterFactory(GsonConverterFactory.create(ModelApp.buildGson()))
                .client(ModelApp.getHttpClient())
                .build();

        api = retrofit.create(M1RestApis.class);
    }

    /**
     * Uses the given bus. When the "apiUrl" preference is absent it builds nothing and api stays
     * null, so request methods work only once a URL has been stored and a new client built.
     */
    public RestClient2(EventBus eventBus) {
        this.eventBus = eventBus;
        SharedPreferences sharedPreferences = ModelApp.loadPreferences("version", Context.MODE_PRIVATE);

        String api_url = sharedPreferences.getString("apiUrl", null);
        if (api_url != null) {
            api_url = CipherUtils.decrypt(api_url);
            Logger.info(logTag, "API_URL: " + api_url);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(api_url)
                    .addConverterFactory(GsonConverterFactory.create(ModelApp.buildGson()))
                    .client(ModelApp.getHttpClient())
                    .build();

            api = retrofit.create(M1RestApis.class);
        }
    }


    /**
     * The login reply is handled by CustomerSignInCallback, while socialLogin below uses
     * CustomerLoginCallback for the same response type.
     */
    public void doManualLogin(JsonObject parameters){
        Call<BaseResponse<CustomerLoginResponse>> call = api.doManualLogin(parameters);
        call.enqueue(new CustomerSignInCallback(this));
    }

    public void doRegistrationOtp(JsonObject parameters) {
        Call<BaseResponse<SendRegistrationOtpResponse>> call = api.doRegistrationOtp(parameters);
        call.enqueue(new SendRegistrationOtpCallback(this));
    }

    public void doChangePassword(JsonObject parameters) {
        Call<BaseResponse<ChangePasswordResponse>> call = api.doChangePassword(parameters);
        call.enqueue(new ChangePasswordCallback(this));
    }

    /**
     * Sends profile changes as a multipart form. Each non-null Uri adds one file part under a
     * fixed field name, and then the request JSON goes in a RequestJSON part. The profile image is
     * added only if its file exists on disk, while the five document files are added whenever
     * their Uri is not null.
     */
    public void updateCustomerInfo(UpdateCustomerInfoRequest parameters, Uri imagePath,
                                   Uri fssaiPath, Uri gstPath, Uri panPath,
                                   Uri bankPath,Uri paertnerShipPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        Call<BaseResponse<UpdateCustomerInfoResponse>> call;

        if(imagePath!=null) {
            // requireNonNull throws a NullPointerException at once if the Uri has no path.
            File file = new File(Objects.requireNonNull(imagePath.getPath()));

            if(file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addFormDataPart("Customer_Image", file.getName(), requestBody );
            }
        }
        if(fssaiPath!=null) {
            File file = new File(Objects.requireNonNull(fssaiPath.getPath()));

            // A path counts as an image only if it contains ".jpeg" or ".jpg" anywhere, matched
            // case-sensitively. Every other path is sent as application/pdf, with the absolute
            // path as its file name.
            if(!fssaiPath.getPath().contains(".jpeg") && !fssaiPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("FSSAI_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                // The slash index is taken from the File's string form and applied to the Uri
                // path. For "/storage/doc/fssai.jpg" the slash is at 12, so substring(13) gives
                // "fssai.jpg".
                int slash = file.toString().lastIndexOf('/');
                String filename = fssaiPath.getPath().substring(slash + 1);
                builder.addFormDataPart("FSSAI_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        if(gstPath!=null) {
            File file = new File(gstPath.getPath());

            if(!gstPath.getPath().contains(".jpeg") && !gstPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("GST_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = gstPath.getPath().substring(slash + 1);
                builder.addFormDataPart("GST_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(panPath!=null) {
            File file = new File(panPath.getPath());

            if(!panPath.getPath().contains(".jpeg") && !panPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("PAN_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = panPath.getPath().substring(slash + 1);
                builder.addFormDataPart("PAN_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(bankPath!=null) {
            File file = new File(bankPath.getPath());

            if(!bankPath.getPath().contains(".jpeg") && !bankPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("BankAccNo_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = bankPath.getPath().substring(slash + 1);
                builder.addFormDataPart("BankAccNo_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(paertnerShipPath!=null) {
            File file = new File(paertnerShipPath.getPath());

            if(!paertnerShipPath.getPath().contains(".jpeg") && !paertnerShipPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("PartnershipDeed_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = paertnerShipPath.getPath().substring(slash + 1);
                builder.addFormDataPart("PartnershipDeed_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        // The request JSON is added after the files, as the string form of whatever
        // toEncryptedJson returns for these parameters.
        builder.addFormDataPart("RequestJSON",parameters.toEncryptedJson(parameters).toString());

        // FORM sets the multipart/form-data content type; without it the builder would default to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        call = api.updateCustomerInfo(builder.build());
        // RestClient2.this is the same object as this here, and the callback posts the result on
        // its bus.
        call.enqueue(new UpdateCustomerInfoCallback(RestClient2.this));
    }

    /**
     * The reply is a list, so CountryCodeCallback posts it wrapped in a GetCountriesResponse.
     */
    public void getCountryCode(JsonObject parameters){
        Call<BaseResponse<CountryInfo>> call = api.getCountryCode(parameters);
        call.enqueue(new CountryCodeCallback(this));
    }

    public void getAddUpdateDeliveryAddress(JsonObject parameters){
        Call<BaseResponse<AddUpdateDeliveryAddressResponse>> call
                = api.getAddUpdateDeliveryAdress(parameters);
        call.enqueue(new AddUpdateDeliveryAddressCallback(this));
    }

    public void getDeliveryAddress(JsonObject parameters){
        Call<BaseResponse<DeliveryAddressInfo>> call =
                api.getDeliveryAddress(parameters);
        call.enqueue(new DeliveryAddressCallback(this));
    }

    public void getProfileDetail(JsonObject parameters){
        Call<BaseResponse<GetCustomerInfoResponse>> call = api.getProfileDetail(parameters);
        call.enqueue(new CustomerInfoCallback(this));
    }

    public void getShareLink(JsonObject parameters){
        Call<BaseResponse<GetShareLinkResponse>> call = api.getShareLink(parameters);
        call.enqueue(new GetShareLinkCallback(this));
    }

    public void getUpdateProfileOtp(JsonObject parameters){
        Call<BaseResponse<UpdateProfileOTPResponse>> call = api.getUpdateProfileOTP(parameters);
        call.enqueue(new UpdateProfileOtpCallback(this));
    }

    /**
     * The logout reply body is a plain string, handled by the shared StringResponseCallback.
     */
    public void logout(JsonObject parameters) {
        Call<BaseResponse<String>> call = api.logout(parameters);
        call.enqueue(new StringResponseCallback(this));
    }

    /**
     * The names cross over: resetPassword is answered by ForgetPasswordCallback, and setPassword
     * below by ResetPasswordCallback.
     */
    public void resetPassword(JsonObject parameters){
        Call<BaseResponse<ForgetPasswordResponse>> call = api.resetPassword(parameters);
        call.enqueue(new ForgetPasswordCallback(this));
    }

    public void setPassword(JsonObject parameters){
        Call<BaseResponse<ResetPasswordResponse>> call = api.setPassword(parameters);
        call.enqueue(new ResetPasswordCallback(this));
    }

    public void socialLogin(JsonObject parameters) {
        Call<BaseResponse<CustomerLoginResponse>> call = api.socialLogin(parameters);
        call.enqueue(new CustomerLoginCallback(this));
    }

    /**
     * The server's answer is a Boolean, handed to the generic BooleanCallback.
     */
    public void updateCustomerDeviceInfo(JsonObject parameters) {
        Call<BaseResponse<Boolean>> call = api.updateCustomerDeviceInfo(parameters);
        call.enqueue(new BooleanCallback(this));
    }

    public void verifyToken(JsonObject parameters) {
        Call<BaseResponse<VerifyTokenResponse>> call = api.verifyToken(parameters);
        call.enqueue(new VerifyTokenCallback(this));
    }

    /**
     * Registers a merchant with the same five document parts as updateCustomerInfo but no profile
     * image, then enqueues the multipart form to doRegistration. As in updateCustomerInfo, each
     * non-null Uri adds one part, and no file here is checked for existence before it is added.
     */
    public void registerMerchant(JsonObject parameters, Uri fssaiPath, Uri gstPath, Uri panPath,
                                 Uri bankPath,Uri paertnerShipPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Call<BaseResponse<CustomerRegistrationResponse>> call;

        if(fssaiPath!=null) {
            File file = new File(fssaiPath.getPath());

            if(!fssaiPath.getPath().contains(".jpeg") && !fssaiPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("FSSAI_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = fssaiPath.getPath().substring(slash + 1);
                builder.addFormDataPart("FSSAI_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        if(gstPath!=null) {
            File file = new File(gstPath.getPath());

            if(!gstPath.getPath().contains(".jpeg") && !gstPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("GST_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = gstPath.getPath().substring(slash + 1);
                builder.addFormDataPart("GST_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(panPath!=null) {
            File file = new File(panPath.getPath());

            // Take "/sdcard/pan.pdf" as an example: it contains neither ".jpeg" nor ".jpg", so it
            // goes out as application/pdf, named by its absolute path "/sdcard/pan.pdf".
            if(!panPath.getPath().contains(".jpeg") && !panPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("PAN_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = panPath.getPath().substring(slash + 1);
                builder.addFormDataPart("PAN_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(bankPath!=null) {
            File file = new File(bankPath.getPath());

            if(!bankPath.getPath().contains(".jpeg") && !bankPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("BankAccNo_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = bankPath.getPath().substring(slash + 1);
                builder.addFormDataPart("BankAccNo_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        if(paertnerShipPath!=null) {
            File file = new File(paertnerShipPath.getPath());

            if(!paertnerShipPath.getPath().contains(".jpeg") && !paertnerShipPath.getPath().contains(".jpg")) {
                builder.addFormDataPart("PartnershipDeed_File", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("application/pdf"), file));
            }
            else{
                int slash = file.toString().lastIndexOf('/');
                String filename = paertnerShipPath.getPath().substring(slash + 1);
                builder.addFormDataPart("PartnershipDeed_File", filename,
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        // Here the JsonObject goes in as it is through String.valueOf, not through toEncryptedJson
        // as in updateCustomerInfo. A null parameters object becomes the text "null".
        builder.addFormDataPart("RequestJSON",String.valueOf(parameters));

        builder.setType(MultipartBody.FORM);

        new CustomerRegistrationRequest();

            // The call is enqueued and the method returns at once; CustomerRegistrationCallback
            // later posts the result on this client's bus.
            call = api.doRegistration(builder.build());
            call.enqueue(new CustomerRegistrationCallback(RestClient2.this));
    }


}
