/*
 * A String-keyed HashMap whose add method puts an entry and returns the same map, so puts can be
 * chained.
 */
package com.selsatec.epc.common.util;

import java.util.HashMap;

/**
 * 便于链式组装REST参数的HashMap。
 */
public class RestHashMap extends HashMap<String, Object>
{
	private static final long serialVersionUID = 1L;

	public static RestHashMap newInstance()
	{
		return new RestHashMap();
	}

	public RestHashMap add(String key, Object value)
	{
		put(key, value);
		return this;
	}
}
