/*
 * Volley string request that carries the access code and order id as form parameters. Volley reads
 * getParams when it builds the body for a POST or PUT request.
 */
package com.elrotra.mone.views.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PaymentHdfcRequest extends StringRequest
{
	final PaymentHdfcActivity activity;
	final String accessCode, orderId;
	PaymentHdfcRequest(PaymentHdfcActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String access, String orderId)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.accessCode = access;
		this.orderId = orderId;
	}

	/**
	 * A new map is built on each call. A null access code or order id is stored as a null value.
	 */
	protected Map<String, String> getParams()
	{
	    Map<String, String>   params = new HashMap<String, String>();
	    try
	    {
		    params.put("access_code", accessCode);
		    params.put("order_id", orderId);
	    }
	    catch(Exception e)
	    {	}
	    return params;  
	}
}
