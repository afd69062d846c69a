/*
 * Helpers for query strings: appendParam yields "key=value&", and nullToEmpty turns null into an
 * empty string.
 */
package com.elrotra.framework.utils;

public class QueryUtils
{
	public static String appendParam(String key, String value)
	{
		// A null value drops the whole pair, so appendParam("a", null) gives "" and not "a=&".
		if (value != null)
			return key.concat("=").concat(value).concat("&");
		else
			return "";
	}

	public static Object nullToEmpty(Object value)
	{
		if (value == null)
		{
			return (Object) "";
		}
		return value;
	}
}
