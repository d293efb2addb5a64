/*
 * Sends one Java-serialized object per call as an HTTP POST body to a fixed URL, and reads the
 * reply back as a serialized DataFromServer. All instances share one OkHttp client with a 15 s
 * connect timeout and a 30 s read timeout. Every failure becomes a failed DataFromServer instead
 * of being thrown, so callers only need to check the returned packet.
 */
package com.selsatec.android;

import com.selsatec.framework.dto.DataFromServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一个HTTP服务：把客户端数据包（Java序列化的对象）POST到 controllerUrlRoot + servletName，
 * 并把服务端返回的序列化对象读成 {@link DataFromServer}（返回值即服务端给出的对象）。
 */
public class HttpService4A
{
	private static final MediaType OBJECT_STREAM = MediaType.get("application/octet-stream");
	/**
	 * Packages whose classes may be read from a reply; a class from any other package stops
	 * deserialization.
	 */
	private static final List<String> ANSWER_PACKAGES = Arrays.asList("java.lang", "java.util",
			"com.selsatec.framework.dto", "com.renvovan.mall.shop.dto", "com.renvovan.mall.score.dto");
	protected static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

	protected final String serviceName;
	protected final String controllerUrlRoot;
	protected final String servletName;

	public HttpService4A(String serviceName, String controllerUrlRoot, String servletName)
	{
		this.serviceName = serviceName;
		this.controllerUrlRoot = controllerUrlRoot;
		this.servletName = servletName;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public String getUrl()
	{
		return controllerUrlRoot + servletName;
	}

	/**
	 * Posts the packet and returns the server's answer; a failed request or an unreadable answer
	 * gives a failed packet whose return value is the error text.
	 */
	public DataFromServer sendRequest(Object dataFromClient)
	{
		// execute blocks the calling thread until the reply arrives or a timeout fails the call.
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes))
			{
				out.writeObject(dataFromClient);
			}
			Request request = new Request.Builder().url(getUrl())
					.post(RequestBody.create(bytes.toByteArray(), OBJECT_STREAM)).build();
			try (Response response = CLIENT.newCall(request).execute())
			{
				byte[] body = response.body() == null ? null : response.body().bytes();
				// A non-2xx status or an empty body gives a failed packet whose value is, for
				// example, HTTP 500.
				if (!response.isSuccessful() || body == null || body.length == 0)
					return DataFromServer.createDefaultFailed().setReturnValue("HTTP " + response.code());
				try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(body))
				{
					// Only the classes of the answers its callers read: the packet, the mall's DTOs
					// and the java.lang / java.util values and lists they hold (arrays of them too).
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
					{
						String name = desc.getName().replaceFirst("^\\[+L?", "");
						// A class with no package gives an empty prefix and is rejected.
						if (name.length() > 1 && !ANSWER_PACKAGES.contains(name.substring(0, Math.max(0, name.lastIndexOf('.')))))
							throw new InvalidClassException(desc.getName(), "not a class of the server's answers");
						return super.resolveClass(desc);
					}
				})
				{
					Object answer = in.readObject();
					// A reply of any other readable type gives a failed packet with no error text.
					return answer instanceof DataFromServer ? (DataFromServer) answer : DataFromServer.createDefaultFailed();
				}
			}
		}
		catch (Exception e)
		{
			// The message may be null.
			return DataFromServer.createDefaultFailed().setReturnValue(e.getMessage());
		}
	}
}
