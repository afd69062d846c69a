package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A parameterized class that accepts a type as a type parameter <br>
 * Includes the basic parameters of a response from the API Service
 */
public class BaseResponse<T> extends APIDecryptor {

    public String getEncryptedResponseJson() {

        return encryptedResponseJson;
    }

    public List<String> getErrorList() {

        return errorList;
    }

    /**
     * A method used to obtain the first most error from the retrieved error list. Returns an empty string if the
     * {@link #errorList} bag is either null or empty.
     *
     * @return The holded error message.
     */
    public String getErrorMessage() {

        // Only the first error is returned. Use getErrorList to get every message.
        if(null != errorList && !errorList.isEmpty()) {
            final String holdedString = errorList.get(0);
            return holdedString;
        }
        return "";
    }

    public String getServerDateTime() {

        return serverDateTime;
    }

    /**
     * This is an Integer rather than an int, so a reply without Status gives null instead of 0.
     * Unboxing that null throws NullPointerException.
     */
    public Integer getStatus() {

        return status;
    }

    public void setEnctryptedResponseJson(String responseJSON) {

        this.encryptedResponseJson = responseJSON;
    }

    public void setErrorList(List<String> errorList) {

        this.errorList = errorList;
    }

    public void setServerDateTime(String serverDateTime) {

        this.serverDateTime = serverDateTime;
    }

    public void setStatus(Integer status) {

        this.status = status;
    }

    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("ServerDateTime")
    private String serverDateTime;

    @Expose
    @SerializedName("ErrorList")
    private List<String> errorList;

    @Expose
    @SerializedName("ResponseJSON")
    private String encryptedResponseJson;

    T data;

    public void parseBody(Class<T> _t){
        data = decryptObject(encryptedResponseJson, _t);
    }

    /**
     * Each call decrypts ResponseJSON again and replaces data, so repeated calls repeat the work.
     */
    public T getBody(Class<T> _t){
        parseBody(_t);
        return data;
    }

    public void parseBodyList(TypeToken<ArrayList<T>> typeToken){
        dataList = decryptList(encryptedResponseJson, typeToken);
    }

    List<T> dataList;

    /**
     * This is the list form of getBody. The TypeToken keeps the element type that erasure would
     * otherwise lose.
     */
    public List<T> getBodyList(TypeToken<ArrayList<T>> typeToken){
        parseBodyList(typeToken);
        return dataList;
    }
}
