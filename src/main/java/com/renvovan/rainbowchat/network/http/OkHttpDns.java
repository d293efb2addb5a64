/*
 * Resolves host names for OkHttp through the Alibaba HttpDNS resolver, falling back to the system
 * resolver when that yields no address. The single instance is shared through getInstance and is
 * meant to be passed to an OkHttp client as its Dns.
 */
package com.renvovan.rainbowchat.network.http;

import androidx.annotation.NonNull;

import com.alibaba.pdns.DNSResolver;
import com.renvovan.rainbowchat.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * okhttp3的阿里云HttpDNS "DoH" 功能扩展
 */
public class OkHttpDns implements Dns
{
	public static final String TAG = "OkHttpDns";

	public static final String SHOW_CONSOLE_TEXT_KEY = "OKHTTP_SHOW_CONSOLE_TEXT";
	public static final int DEFAULT_TIMEOUT_MS = 1000000;
	public static Object LOCK = new Object();
	/**
	 * 单例模式对象
	 */
	public static volatile OkHttpDns instance;

	public DNSResolver resolver = DNSResolver.getInstance();


	private OkHttpDns()
	{
	}

	/**
	 * Double-checked locking on LOCK, with instance declared volatile, so concurrent first calls
	 * create only one object.
	 */
	public static OkHttpDns getInstance()
	{
		if (instance == null)
		{
			synchronized (LOCK)
			{
				if (instance == null)
				{
					instance = new OkHttpDns();
				}
			}
		}
		return instance;
	}

	@Override
	public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
		List<InetAddress> currentInetAddressList =  null;
		// 先走阿里「HttpDNS的DoH获取IP」（优先取缓存）
		String[] ipAddressStringArray = resolver.getIpv4ByHostFromCache(hostname, true);
		if(ipAddressStringArray == null || ipAddressStringArray.length == 0)
			ipAddressStringArray = resolver.getIPsV4ByHost(hostname);
		if (ipAddressStringArray!=null && ipAddressStringArray.length>0) {
			currentInetAddressList = new ArrayList<InetAddress>();
			for (String ipItem : ipAddressStringArray) {
				if ("127.0.0.1".equals(ipItem) || "0.0.0.0".equals(ipItem)) {
					// 如果解析出的IP是0.0.0.0或127.0.0.1，则表示此域名已弃用
					Logger.verbose(TAG, "阿里DoH解析域名：" + hostname + "，解析出 IP = " + ipItem + "，表示该域名已弃用！");
					throw new UnknownHostException("阿里DoH解析域名：" + hostname + "，解析出 IP = " + ipItem + "，表示该域名已弃用！");
				}
				Logger.verbose(TAG, "阿里DoH解析域名：" + hostname + "，当前可用的IP：" + ipItem);
				// getByName on an IP literal only parses it and does not trigger another DNS
				// query.
				currentInetAddressList.add(InetAddress.getByName(ipItem));
			}
			if (!currentInetAddressList.isEmpty()) {
				return currentInetAddressList;
			}
		}
		// 阿里DoH无法解析出IP时，改走系统DNS
		Logger.verbose(TAG, "阿里DoH解析域名："+hostname+"，無解析出可用的IP，改走系统DNS服务解析域名");
		// Reached when the resolver returned null or an empty array; errors from the system
		// resolver propagate to OkHttp.
		currentInetAddressList = Dns.SYSTEM.lookup(hostname);
		return currentInetAddressList;
	}
}
