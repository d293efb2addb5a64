package com.renvovan.rainbowchat.network.http;

import com.selsatec.android.HttpService4A;

/**
 * RainbowChat的REST服务：数据包以JSON提交，服务端的返回值为一段JSON文本。
 */
public class HttpServiceJASONImpl extends HttpService4A
{
	public HttpServiceJASONImpl(String serviceName, String controllerUrlRoot, String servletName)
	{
		super(serviceName, controllerUrlRoot, servletName);
	}
}
