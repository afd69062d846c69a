// Stand-in for the Paytm PG SDK (payment gateway, not available here): the merchant's settings (the stand-in reads none).
package com.paytm.pgsdk;

public class PaytmMerchant {
    public PaytmMerchant(String inMID, String inChannelID, String inIndustryTypeID, String inWebsite, String inTheme,
                         String inChecksumGenerationURL, String inChecksumVerificationURL) {
    }
}
