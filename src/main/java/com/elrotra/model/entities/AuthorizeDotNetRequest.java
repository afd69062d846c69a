/*
 * Groups the fields of a card payment request, each a public String mapped by @SerializedName to
 * an x_-prefixed key such as x_login or x_card_num. Every one of the seventeen fields has a
 * matching setx/getx pair, yet the fields are also public, so callers can read or write them
 * either way. The static getKi returns the constant held in k2_DO_NOT_USE and needs no instance.
 * Unlike most sibling request classes, it extends nothing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizeDotNetRequest {

    /**
     * Static and final, so one value is shared by all instances; being private, it is read only
     * through getKi.
     */
    private static final String k2_DO_NOT_USE = "KEY_PART_1_PLACEHOLDER";

    /**
     * Static, so it can be called without building a request; it returns the constant above
     * unchanged.
     */
    public static String getKi() {

        return k2_DO_NOT_USE;
    }

    /**
     * The amount is a String, not a number, so any formatting such as decimal places is up to the
     * caller.
     */
    public void setxAmount(String x_amount) {

        this.amount = x_amount;
    }

    public void setxCardCode(String x_card_code) {

        this.cardCode = x_card_code;
    }

    public void setxCardNum(String x_card_num) {

        this.cardNum = x_card_num;
    }

    public void setxDelimChar(String x_delim_char) {

        this.delimChar = x_delim_char;
    }

    public void setxDelimData(String x_delim_data) {

        this.delimData = x_delim_data;
    }

    public void setxExpDate(String x_exp_date) {

        this.expDate = x_exp_date;
    }

    public void setxFirstName(String x_first_name) {

        this.firstName = x_first_name;
    }

    public void setxLastName(String x_last_name) {

        this.lastName = x_last_name;
    }

    public void setxLogin(String x_login) {

        this.login = x_login;
    }

    public void setxMethod(String x_method) {

        this.method = x_method;
    }

    public void setxRelayAlways(String x_relay_always) {

        this.relayAlways = x_relay_always;
    }

    public void setxRelayResponse(String x_relay_response) {

        this.relayResponse = x_relay_response;
    }

    public void setxRelayUrl(String x_relay_url) {

        this.relayUrl = x_relay_url;
    }

    public void setxTestRequest(String x_test_request) {

        this.testRequest = x_test_request;
    }

    public void setxTranKey(String x_tran_key) {

        this.tranKey = x_tran_key;
    }

    public void setxType(String x_type) {

        this.type = x_type;
    }

    public void setxVersion(String x_version) {

        this.version = x_version;
    }

    public String getxAmount() {

        return amount;
    }

    public String getxCardCode() {

        return cardCode;
    }

    public String getxCardNum() {

        return cardNum;
    }

    public String getxDelimChar() {

        return delimChar;
    }

    public String getxDelimData() {

        return delimData;
    }

    public String getxExpDate() {

        return expDate;
    }

    public String getxFirstName() {

        return firstName;
    }

    public String getxLastName() {

        return lastName;
    }

    public String getxLogin() {

        return login;
    }

    public String getxMethod() {

        return method;
    }

    public String getxRelayAlways() {

        return relayAlways;
    }

    public String getxRelayResponse() {

        return relayResponse;
    }

    public String getxRelayUrl() {

        return relayUrl;
    }

    public String getxTestRequest() {

        return testRequest;
    }

    public String getxTranKey() {

        return tranKey;
    }

    public String getxType() {

        return type;
    }

    public String getxVersion() {

        return version;
    }

    /**
     * Flags such as testRequest and delimData are also Strings rather than booleans, so whatever
     * text is set is what gets serialized.
     */
    @Expose
    @SerializedName("x_login")
    public String login;        //: Merchant Username

    @Expose
    @SerializedName("x_tran_key")
    public String tranKey;      //: Merchant's Transaction Key

    @Expose
    @SerializedName("x_version")
    public String version;      //: API Version

    @Expose
    @SerializedName("x_method")
    public String method;       //: Payment Method; CC for credit card or ECHECK for Electronic Check

    /**
     * The trailing comment lists the transaction types, but nothing here checks that the value is
     * one of them; the same holds for method and CC or ECHECK.
     */
    @Expose
    @SerializedName("x_type")
    public String type;       //: Type of Transaction; {AUTH_CAPTURE, AUTH_ONLY, CAPTURE_ONLY, CREDIT, PRIOR_AUTH_CAPTURE, VOID}

    @Expose
    @SerializedName("x_amount")
    public String amount;       //: Transaction Amount

    @Expose
    @SerializedName("x_test_request")
    public String testRequest;    //: Indicates that the request is a test

    @Expose
    @SerializedName("x_relay_response")
    public String relayResponse;  //: Indicates whether the response should be relayed

    @Expose
    @SerializedName("x_delim_data")
    public String delimData;      //: Indicates whether a delimited response is requested

    /**
     * Kept as a String, so it can hold more than one character; nothing here limits its length.
     */
    @Expose
    @SerializedName("x_delim_char")
    public String delimChar;      //: Delimiting Character

    @Expose
    @SerializedName("x_relay_always")
    public String relayAlways;    //: Indicates whether the user should be redirected with the response

    @Expose
    @SerializedName("x_relay_url")
    public String relayUrl;       //: URL to receive the relay response

    @Expose
    @SerializedName("x_first_name")
    public String firstName;      //: Customer's First Name

    @Expose
    @SerializedName("x_last_name")
    public String lastName;       //: Customer's Last Name

    @Expose
    @SerializedName("x_card_num")
    public String cardNum;        //: Credit card number

    /**
     * Stored exactly as given; no format for the expiration date is enforced here.
     */
    @Expose
    @SerializedName("x_exp_date")
    public String expDate;        //: Expiration date on the credit card

    @Expose
    @SerializedName("x_card_code")
    public String cardCode;       //: Credit card CVV number

}
