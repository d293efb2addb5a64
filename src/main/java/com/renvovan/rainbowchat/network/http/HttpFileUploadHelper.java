/*
 * Uploads one local file as an HTTP multipart form over a lazily built, shared OkHttpClient that
 * resolves host names through OkHttpDns. The form carries the caller's non-null parameters first
 * and then the file under the field name "file". The call blocks until the server answers.
 * uploadFileForResponse does the work and returns the reply text only on HTTP 200; uploadFile
 * reduces that to a boolean.
 */
package com.renvovan.rainbowchat.network.http;

import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（HTTP multipart/form-data）：文件放在表单字段“file”中，其余参数作为普通表单字段。
 */
public class HttpFileUploadHelper
{
	private static final String TAG = HttpFileUploadHelper.class.getSimpleName();

	private static OkHttpClient client;

	/**
	 * Synchronized so that uploads starting at the same moment build only one client. The Const
	 * timeouts are read as milliseconds.
	 */
	private static synchronized OkHttpClient client()
	{
		if (client == null) {
			client = new OkHttpClient.Builder()
					.dns(OkHttpDns.getInstance())
					.connectTimeout(Const.REQUEST_TIMEOUT_SHORT, TimeUnit.MILLISECONDS)
					.readTimeout(Const.REQUEST_TIMEOUT_LONG, TimeUnit.MILLISECONDS)
					.writeTimeout(Const.REQUEST_TIMEOUT_LONG, TimeUnit.MILLISECONDS)
					.build();
		}
		return client;
	}

	/**
	 * 上传文件。
	 *
	 * @param filePath 本地文件全路径
	 * @param fileName 上传后的文件名
	 * @param serverURL 上传地址
	 * @param params 其它表单参数
	 * @return 服务端返回200时为true
	 */
	public static boolean uploadFile(String filePath, String fileName, String serverURL, Map<String, String> params)
	{
		// The argument order differs here: the URL goes first. Any 200 reply counts as success,
		// even one with an empty body.
		return uploadFileForResponse(serverURL, filePath, fileName, params) != null;
	}

	/**
	 * 上传文件并返回服务端应答的内容。
	 *
	 * @return 服务端返回200时为应答内容，否则（含文件不存在、网络出错）为null
	 */
	public static String uploadFileForResponse(String serverURL, String filePath, String fileName, Map<String, String> params)
	{
		File file = new File(filePath);
		if (!file.exists()) {
			Logger.debug(TAG, "要上传的文件不存在：" + filePath);
			return null;
		}
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// A parameter whose value is null is left out of the form entirely, rather than
				// sent as an empty field.
				if (e.getValue() != null)
					body.addFormDataPart(e.getKey(), e.getValue());
			}
		}
		body.addFormDataPart("file", fileName, RequestBody.create(file, MediaType.parse("application/octet-stream")));

		Request request = new Request.Builder().url(serverURL).post(body.build()).build();
		try (Response response = client().newCall(request).execute()) {
			// Only exactly 200 is accepted, so replies such as 201 or 204 also give null.
			if (response.code() != 200) {
				Logger.debug(TAG, "文件上传失败，HTTP " + response.code() + "：" + serverURL);
				return null;
			}
			// A 200 reply without a body gives "" rather than null, which keeps it distinct from
			// failure.
			return response.body() != null ? response.body().string() : "";
		} catch (Exception e) {
			Logger.debug(TAG, "文件上传出错：" + e.getMessage());
			return null;
		}
	}
}
