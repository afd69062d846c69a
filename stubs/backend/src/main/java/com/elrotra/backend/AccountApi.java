/*
 * Each handler reads its fields through Req and checks them with require, whose Fail becomes the
 * reply's Status and ErrorList in BackendServer.api. Handlers then change the shared State in
 * place, and register() puts every path into Api's route table.
 */
package com.elrotra.backend;

import com.elrotra.backend.Model.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import static com.elrotra.backend.Api.*;

/** Account, profile, OTP, password and country calls. */
final class AccountApi {
    private AccountApi() {
    }

    static void register() {
        route("Account/CustomerLogin", AccountApi::login);
        route("Account/SocialLogin", AccountApi::socialLogin);
        route("Account/SendOTP", AccountApi::sendOtp);
        route("Account/CustomerRegistration", AccountApi::register);
        route("Account/ResetPassword", AccountApi::resetPassword);
        route("Account/VerifyToken", AccountApi::verifyToken);
        route("Account/SetPassword", AccountApi::setPassword);
        route("Account/ChangePassword", AccountApi::changePassword);
        route("Account/LogOut", AccountApi::logout);
        route("Customer/GetCustomerInfo", AccountApi::customerInfo);
        route("Customer/UpdateCustomerInfo", AccountApi::updateCustomerInfo);
        route("Customer/UpdateCustomerDeviceInfo", AccountApi::deviceInfo);
        route("Country/GetCountries", AccountApi::countries);
        route("Customer/GetAllDeliveryAddressesByCustId", AccountApi::addresses);
        route("Customer/AddUpdateDeliveryAddress", AccountApi::saveAddress);
    }

    /**
     * A customer who owns no store is shown store 0, with IsMerchant and IsBranchAdmin false, and
     * MerchantChatId is the chat id of that store's merchant. Only each store's first branch is
     * read, so every store here needs at least one branch.
     */
    static JsonObject loginReply(State st, Customer c) {
        List<Store> own = st.merchantStores(c.id);
        JsonArray details = new JsonArray();
        for (Store s : own.isEmpty() ? List.of(st.store(0)) : own)
            details.add(o("StoreId", s.id, "MerchantId", s.merchantId, "StoreName", s.name, "BranchId", s.branches.get(0).id,
                    "IsBranchAdmin", !own.isEmpty(), "IsTaxInclusive", s.taxInclusive, "StoreTimeZone", s.timeZone));
        return o("CustomerId", c.id, "CountryId", c.countryId, "EmailId", c.email, "Mobile", c.mobile, "Name", c.name, "CustomerImage", c.image,
                "IsMerchant", !own.isEmpty(), "MerchantChatId", st.customers.get((own.isEmpty() ? st.store(0) : own.get(0)).merchantId).chatId, "StoreDetails", details, "IsCatalogOnly", c.catalogOnly);
    }

    private static void device(Req r, Customer c) {
        // Without the phone permission the app has no device id; its token still names the customer's device, and only one.
        if (!blank(r.s("TokenId"))) c.devices.values().remove(r.s("TokenId"));
        // Removing the token first keeps each token under one device id only.
        if (!blank(r.s("DeviceId")) || !blank(r.s("TokenId"))) c.devices.put(r.s("DeviceId"), r.s("TokenId"));
    }

    static Object login(Req r) {
        Customer c = r.st.byLogin(r.s("UserName"));
        require(c != null, 101, "No account is registered with " + r.s("UserName") + ".");
        require(c.hash != null && c.hash.equals(Crypto.passwordHash(c.salt, r.s("Password"))), 101, "The password is not correct.");
        device(r, c);
        if (!blank(r.s("TimeZone"))) c.timeZone = r.s("TimeZone");
        return loginReply(r.st, c);
    }

    static Object socialLogin(Req r) {
        String fb = r.s("FBId"), google = r.s("GoogleId"), email = r.s("UserName");
        require(!blank(fb) || !blank(google), 101, "The social account id is missing.");
        Customer c = null;
        for (Customer x : r.st.customers.values())
            if (!blank(fb) && fb.equals(x.fbId) || !blank(google) && google.equals(x.googleId)) c = x;
        if (c == null && !blank(email)) c = r.st.byLogin(email);
        if (c == null) {
            c = new Customer();
            c.id = r.st.nextCustomer++;
            c.chatId = c.id;
            c.email = email;
            c.mobile = "";
            c.countryId = r.st.seed.countries.get(0).id;
            r.st.customers.put(c.id, c);
        }
        if (blank(c.name)) c.name = r.s("Name");
        if (blank(c.image)) c.image = r.s("SocialImageUrl");
        if (!blank(fb)) c.fbId = fb;
        if (!blank(google)) c.googleId = google;
        c.timeZone = r.s("TimeZone");
        device(r, c);
        return loginReply(r.st, c);
    }

    private static String otpKey(String purpose, String mobile, String email) {
        return purpose + ":" + mobile.trim() + "|" + email.trim().toLowerCase();
    }

    static Object sendOtp(Req r) {
        String mobile = r.s("Mobile"), email = r.s("Email");
        boolean registration = r.b("IsRegistration");
        // For a profile change, the caller's own record is skipped, so keeping one's own mobile or
        // e-mail passes the duplicate check.
        int self = registration ? 0 : r.st.customer(r.i("CustomerId")).id;
        require(!blank(mobile) || !blank(email), 107, "Enter a mobile number or an e-mail address.");
        for (Customer c : r.st.customers.values()) {
            if (c.id == self) continue;
            require(blank(mobile) || !State.sameMobile(mobile, c.mobile), 107, "The mobile number " + mobile + " is already registered.");
            require(blank(email) || !email.equalsIgnoreCase(c.email), 108, "The e-mail address " + email + " is already registered.");
        }
        String code = Crypto.digits(6);
        // A registration code is keyed by purpose, trimmed mobile and lower-cased e-mail, so
        // register must send the same pair. A profile-change code is keyed by customer id and is
        // checked in updateCustomerInfo.
        String key = registration ? otpKey("reg", mobile, email) : "upd:" + self;
        r.st.otps.put(key, new Code(code, LocalDateTime.now().plusMinutes(10)));
        String text = "Your verification code is " + code + ". It is valid for 10 minutes.";
        if (!blank(mobile)) r.st.send("sms", mobile, text);
        if (!blank(email)) r.st.send("email", email, text);
        return o("Message", "A verification code has been sent to " + (blank(mobile) ? email : mobile) + ".");
    }

    private static void checkOtp(State st, String key, String otp) {
        Code c = st.otps.get(key);
        require(c != null && c.expires.isAfter(LocalDateTime.now()) && c.code.equals(otp == null ? "" : otp.trim()), 104,
                "The verification code is wrong or has expired.");
        // The code is removed only after a correct use; a wrong code throws first and stays usable
        // until it expires.
        st.otps.remove(key);
    }

    private static String saveFile(Req r, Customer c, String field) {
        Part p = r.files.get(field);
        if (p == null || p.data == null || p.data.length == 0) return null;
        String name = p.fileName == null ? "" : p.fileName.replace('\\', '/');
        // The extension comes from the last dot, so "C:\pics\me.JPG" gives ".JPG" and "photo"
        // gives ".bin". BackendServer.image picks its type from lower-case endings only, so ".JPG"
        // is served as application/octet-stream.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".bin";
        String path = "uploads/c" + c.id + "-" + field.toLowerCase() + "-" + System.currentTimeMillis() + ext;
        r.st.uploads.put(path, p.data);
        return path;
    }

    private static void saveDocuments(Req r, Customer c) {
        for (String f : new String[]{"FSSAI_File", "GST_File", "PAN_File", "BankAccNo_File", "PartnershipDeed_File"}) {
            String path = saveFile(r, c, f);
            if (path != null) c.docs.put(f, path);
        }
    }

    static Object register(Req r) {
        String name = r.s("Name"), email = r.s("Email"), mobile = r.s("Mobile"), password = r.s("Password");
        require(!blank(name) && !blank(email) && !blank(mobile), 102, "Name, e-mail and mobile number are required.");
        require(password.length() >= 6, 102, "The password must have at least 6 characters.");
        for (Customer c : r.st.customers.values()) {
            require(!State.sameMobile(mobile, c.mobile), 107, "The mobile number " + mobile + " is already registered.");
            require(!email.equalsIgnoreCase(c.email), 108, "The e-mail address " + email + " is already registered.");
        }
        checkOtp(r.st, otpKey("reg", mobile, email), r.s("OTP"));
        Customer c = new Customer();
        c.id = r.st.nextCustomer++;
        c.chatId = c.id;
        c.name = name;
        c.email = email;
        c.mobile = mobile;
        c.countryId = r.i("CountryId");
        c.salt = Crypto.salt();
        c.hash = Crypto.passwordHash(c.salt, password);
        c.gst = r.s("GSTNo");
        c.pan = r.s("PANNo");
        c.timeZone = r.s("TimeZone");
        c.imei = r.s("IMEINumber");
        device(r, c);
        r.st.customers.put(c.id, c);
        saveDocuments(r, c);
        r.st.send("email", email, "Welcome to " + r.st.store(0).name + ", " + name + "! Your account is ready.");
        return o("CustomerId", String.valueOf(c.id), "EmailId", c.email, "CustomerImage", c.image);
    }

    static Object resetPassword(Req r) {
        Customer c = r.st.byLogin(r.s("EmailId"));
        require(c != null && c.email.equalsIgnoreCase(r.s("EmailId")), 102, "No account is registered with " + r.s("EmailId") + ".");
        String token = Crypto.digits(6);
        r.st.resetTokens.put(c.email.toLowerCase(), new Code(token, LocalDateTime.now().plusMinutes(30)));
        r.st.send("email", c.email, "Your password reset code is " + token + ". It is valid for 30 minutes.");
        return o("Message", "A password reset code has been sent to " + c.email + ".");
    }

    private static Customer checkToken(Req r) {
        Customer c = r.st.byLogin(r.s("EmailId"));
        Code t = c == null ? null : r.st.resetTokens.get(c.email.toLowerCase());
        require(t != null && t.expires.isAfter(LocalDateTime.now()) && t.code.equals(r.s("Token")), 104, "The reset code is wrong or has expired.");
        return c;
    }

    static Object verifyToken(Req r) {
        checkToken(r);
        return o("Message", "The reset code is valid.");
    }

    static Object setPassword(Req r) {
        Customer c = checkToken(r);
        require(r.s("NewPassword").length() >= 6, 102, "The password must have at least 6 characters.");
        c.salt = Crypto.salt();
        c.hash = Crypto.passwordHash(c.salt, r.s("NewPassword"));
        r.st.resetTokens.remove(c.email.toLowerCase());
        r.st.send("email", c.email, "Your password was changed.");
        return o("Message", "Your password has been reset.");
    }

    static Object changePassword(Req r) {
        Customer c = r.i("CustomerId") != 0 ? r.st.customer(r.i("CustomerId")) : r.st.byLogin(r.s("UserName"));
        require(c != null, 102, "Please log in to continue.");
        require(c.hash != null && c.hash.equals(Crypto.passwordHash(c.salt, r.s("OldPassword"))), 105, "The current password is not correct.");
        require(r.s("NewPassword").length() >= 6, 102, "The new password must have at least 6 characters.");
        c.salt = Crypto.salt();
        c.hash = Crypto.passwordHash(c.salt, r.s("NewPassword"));
        return o("Message", "Your password has been changed.");
    }

    static Object logout(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        c.devices.remove(r.s("DeviceId"));
        return "Logged out";
    }

    static Object deviceInfo(Req r) {
        device(r, r.st.customer(r.i("CustomerId")));
        return Boolean.TRUE;
    }

    static JsonObject profile(Customer c, String imageBase) {
        return o("CustomerId", String.valueOf(c.id), "CustomerImage", blank(c.image) || imageBase == null ? nz(c.image) : imageBase + c.image,
                "CustomerGST", c.gst, "CustomerGSTPath", nz(c.docs.get("GST_File")), "CustomerPAN", c.pan, "CustomerPANPath", nz(c.docs.get("PAN_File")),
                "CustomerFSSAIPath", nz(c.docs.get("FSSAI_File")), "CustomerBankAccountNumberPath", nz(c.docs.get("BankAccNo_File")),
                "CustomerPartnershipDeedPath", nz(c.docs.get("PartnershipDeed_File")));
    }

    static Object customerInfo(Req r) {
        Customer c = r.st.customer(r.in.has("customerId") ? r.i("customerId") : r.i("CustomerId"));
        // Passing a null base keeps CustomerImage as the stored relative path. updateCustomerInfo
        // instead prefixes it with the request's images/ base.
        JsonObject j = profile(c, null);
        for (Map.Entry<String, com.google.gson.JsonElement> e : o("Name", c.name, "Address", c.address, "City", c.city, "State", c.state,
                "PostalCode", c.postalCode, "CountryId", c.countryId, "Mobile", c.mobile, "EmailId", c.email, "UserName", c.email, "Password", "",
                "TimeZone", c.timeZone, "IMEINumber", c.imei).entrySet())
            j.add(e.getKey(), e.getValue());
        return j;
    }

    static Object updateCustomerInfo(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        String mobile = r.s("Mobile"), email = r.s("EmailId");
        for (Customer x : r.st.customers.values()) {
            if (x == c) continue;
            require(blank(mobile) || !State.sameMobile(mobile, x.mobile), 107, "The mobile number " + mobile + " is already registered.");
            require(blank(email) || !email.equalsIgnoreCase(x.email), 108, "The e-mail address " + email + " is already registered.");
        }
        // An OTP is needed only when a new, non-blank mobile differs from the stored one; e-mail
        // changes need none. A field sent empty clears the stored value, while an absent field
        // keeps it.
        if (!blank(mobile) && !State.sameMobile(mobile, c.mobile)) checkOtp(r.st, "upd:" + c.id, r.s("OTP"));
        if (!blank(r.s("Name"))) c.name = r.s("Name");
        if (!blank(mobile)) c.mobile = mobile;
        if (!blank(email)) c.email = email;
        if (r.i("CountryId") != 0) c.countryId = r.i("CountryId");
        if (r.in.has("GSTNo")) c.gst = r.s("GSTNo");
        if (r.in.has("PANNo")) c.pan = r.s("PANNo");
        if (r.in.has("Address")) c.address = r.s("Address");
        if (r.in.has("City")) c.city = r.s("City");
        if (r.in.has("State")) c.state = r.s("State");
        if (r.in.has("PostalCode")) c.postalCode = r.s("PostalCode");
        String image = saveFile(r, c, "Customer_Image");
        if (image != null) c.image = image;
        saveDocuments(r, c);
        return profile(c, r.base + "images/");
    }

    static Object countries(Req r) {
        JsonArray a = new JsonArray();
        for (Country c : r.st.seed.countries) a.add(o("CountryId", c.id, "CountryName", c.name, "CountryCode", c.code, "ISDCode", c.isd));
        return a;
    }

    static JsonObject addressJson(Address a) {
        return o("ClientAddressId", a.clientId, "CustomerId", String.valueOf(a.customerId), "ServerAddressId", String.valueOf(a.id),
                "AddressLine", a.line, "City", a.city, "ContactNo", a.contactNo, "Country", a.country, "countryCode", a.countryCode,
                "DeliveryLandmark", a.landmark, "State", a.state, "PostalCode", a.postalCode, "StoreId", a.storeId, "syncStatus", 1);
    }

    static Object addresses(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        LocalDateTime since = parseTime(r.s("LastSyncDate"));
        JsonArray out = new JsonArray();
        for (Address a : r.st.addresses)
            if (a.customerId == c.id && (since == null || a.modified.isAfter(since))) out.add(addressJson(a));
        return out;
    }

    static Object saveAddress(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        require(!blank(r.s("AddressLine")) && !blank(r.s("City")) && !blank(r.s("PostalCode")), 102, "Address line, city and postal code are required.");
        Address a = null;
        int serverId = r.i("ServerAddressId");
        // An id that belongs to another customer counts as not found, so the request fails with
        // 102 instead of adding a new address.
        for (Address x : r.st.addresses) if (serverId != 0 && x.id == serverId && x.customerId == c.id) a = x;
        require(serverId == 0 || a != null, 102, "That address no longer exists.");
        if (a == null) {
            a = new Address();
            a.id = r.st.nextAddress++;
            a.customerId = c.id;
            r.st.addresses.add(a);
        }
        a.clientId = r.i("ClientAddressId");
        a.line = r.s("AddressLine");
        a.city = r.s("City");
        a.contactNo = r.s("ContactNo");
        a.country = r.s("Country");
        a.countryCode = r.s("countryCode");
        a.landmark = r.s("DeliveryLandmark");
        a.state = r.s("State");
        a.postalCode = r.s("PostalCode");
        a.storeId = r.i("StoreId");
        a.modified = LocalDateTime.now();
        return o("ServerAddressId", String.valueOf(a.id), "ClientAddressId", String.valueOf(a.clientId), "Status", true);
    }
}
