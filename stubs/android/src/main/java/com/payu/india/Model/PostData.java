// Stand-in for the PayU India SDK (payment gateway, not available here): the outcome of an SDK call; code 0 means no error.
package com.payu.india.Model;

public class PostData {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
