/*
 * Wraps one public String, responce, that can be reached through the field or through its getter
 * and setter.
 */
package com.elrotra.model.entities;

public class AuthorizeDotNetResponce {

    public String getResponce() {
        return responce;
    }

    public void setResponce(String responce) {
        this.responce = responce;
    }

    public String responce;
}
