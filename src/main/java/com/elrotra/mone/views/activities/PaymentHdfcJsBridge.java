package com.elrotra.mone.views.activities;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.elrotra.framework.utils.Logger;

class PaymentHdfcJsBridge
{
    Context context;
    final PaymentHdfcActivity.GatewayFormTask host;
    PaymentHdfcJsBridge(PaymentHdfcActivity.GatewayFormTask host, Context context)
    {
    	this.host = host;
    	this.context = context;
    }
    
    /**
     * Page script calls this on the WebView's background thread, not the UI thread, so the work is
     * handed to the UI thread.
     */
    @JavascriptInterface
    public void success(final String paymentId, final String orderId, String order_status, final String custId)
    {
    	Logger.info(host.outer.TAG, "success()");
    	  Logger.info(host.outer.TAG, paymentId + custId + orderId);
    	  // Capture takes custId before orderId, which is a different order from this method's
    	  // parameters. order_status is not used.
    	  host.outer.runOnUiThread(new Runnable() {
    	      @Override
    	      public void run() {
    	          host.outer.sendCaptureRequest(paymentId, custId, orderId);
    	      }
    	  });
    }
    @JavascriptInterface
    public void failure(String paymentId, String orderId, String order_status, String custId)
    {
    	Logger.info(host.outer.TAG, "failure()");
    	// All arguments are ignored, and only runPendingApiCall is run, on the UI thread.
    	host.outer.runOnUiThread(new Runnable() {
    	    @Override
    	    public void run() {
    	        host.outer.runPendingApiCall();
    	    }
    	});
    }
}
