package com.renvovan.rainbowchat.network.http;

import android.app.Application;

/**
 * Settings of the DNS-over-HTTPS look-up that finds the service's current domains (a TXT record
 * listing them): the DoH server (JSON API) and the record's name. A run or test points them at
 * its own server.
 */
public class DohHelper
{
	/** DoH JSON endpoint, queried as ?name=&lt;record&gt;&amp;type=TXT */
	public static String dohServerUrl = "https://dns.alidns.com/resolve";
	/** Name of the TXT record holding the domain list */
	public static String txtRecordName = "_domains.im.example";

	public static Application application;

	public static void init(Application app)
	{
		application = app;
	}
}
