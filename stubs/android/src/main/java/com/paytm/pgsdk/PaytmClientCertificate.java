// Stand-in for the Paytm PG SDK (payment gateway, not available here): a client certificate (callers pass none).
package com.paytm.pgsdk;

public class PaytmClientCertificate {
    private PaytmClientCertificate() {
    }
}
