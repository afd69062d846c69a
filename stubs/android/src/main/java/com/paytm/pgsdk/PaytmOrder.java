// Stand-in for the Paytm PG SDK (payment gateway, not available here): the order's parameters (the stand-in reads none).
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {
    public PaytmOrder(Map<String, String> inRequestParamMap) {
    }
}
