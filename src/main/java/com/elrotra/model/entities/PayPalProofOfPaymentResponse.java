/*
 * Models a PayPal proof-of-payment JSON object: a response_type string, a client block and a
 * response block, with each nested object decoded into its own inner class. The Client and
 * Response classes expose their values only through getters. client and response are public fields
 * as well as getter results.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayPalProofOfPaymentResponse {
    @Expose
    @SerializedName("response_type")
    private String responseType;

    @Expose
    @SerializedName("client")
    public Client client;

    @Expose
    @SerializedName("response")
    public Response response;

    public Client getClient() {
        return this.client;
    }

    public Response getResponse() {
        return this.response;
    }

    public String getResponseType() {
        return this.responseType;
    }

    /**
     * Maps the client object's environment, SDK version, platform and product name keys. The
     * accessor for paypal_sdk_version keeps the key's underscores in its name.
     */
    public class Client {
        @Expose
        @SerializedName("environment")
        private String environment;

        @Expose
        @SerializedName("paypal_sdk_version")
        private String paypalSdkVersion;

        @Expose
        @SerializedName("platform")
        private String platform;

        @Expose
        @SerializedName("product_name")
        private String productName;

        public String getEnvironment() {
            return this.environment;
        }

        public String getPaypal_sdk_version() {
            return this.paypalSdkVersion;
        }

        public String getPlatform() {
            return this.platform;
        }

        public String getProductName() {
            return this.productName;
        }
    }

    /**
     * Maps the response object's create_time, id, intent and state; create_time stays an unparsed
     * string.
     */
    public class Response {
        @Expose
        @SerializedName("create_time")
        private String createTime;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("intent")
        private String intent;

        @Expose
        @SerializedName("state")
        private String state;

        public String getCreateTime() {
            return this.createTime;
        }

        public String getId() {
            return this.id;
        }

        public String getIntent() {
            return this.intent;
        }

        public String getState() {
            return this.state;
        }
    }
}
