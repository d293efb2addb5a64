/*
 * Uploads one local file to an HTTP endpoint in numbered chunks, resuming from a chunk number the
 * caller supplies. run() checks the fields copied from the Builder and derives the chunk size and
 * chunk count from the file length. For each chunk it reads the bytes with readFileBlock, posts
 * them with metadata as a multipart form, and advances currentChunk on a successful reply. Every
 * state change goes through notifyProgress, which posts uploadStatus and a percentage to a
 * main-looper Handler, and that Handler calls the listener. Another thread stops the loop by
 * calling setUploadStatus with paused or error.
 */
package com.renvovan.rainbowchat.network.http.bigfile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.OkHttpDns;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BigFileUploadTask implements Runnable {

	public static final String TAG = "BigFileUploadTask";

	public static final int LARGE_CHUNK_SIZE = 1 * 1024 * 1024;
	public static final int SMALL_CHUNK_SIZE = 250 * 1024;

	/**
	 * The boundary is computed once, at class load, so every task in the process shares it; it
	 * goes only into FORM_MEDIA_TYPE, the content type of the chunk part.
	 */
	public static String boundary = "----------" + System.currentTimeMillis();
	public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("multipart/form-data;boundary=" + boundary);

	// UI Handler
	public Handler uiHandler;
	// http client
	public OkHttpClient httpClient;
	public Builder builder;

	public String id;
	// 上传的url
	public String url;
	public String fileName;
	public String filePath;
	public String fileMd5;
	public HashMap<String, String> userProperties;

	/**
	 * Volatile because run() writes it on the worker thread while setUploadStatus may write it
	 * from another. The STATUS values also serve as Message.what codes for uiHandler, so they must
	 * stay distinct.
	 */
	public volatile int uploadStatus = STATUS_INIT;
	public static final int STATUS_INIT = 0;
	public static final int STATUS_UPLOADING = 1;
	public static final int STATUS_PAUSED = 2;
	public static final int STATUS_SUCCESS = 3;
	public static final int STATUS_ERROR = -1;

	// 当前已上传到第几块
	public int currentChunk;
	// 大文件分块总数
	public int totalChunks;

	/**
	 * Set only when the server answers with a non-2xx code, then passed to onError; other failures
	 * leave it at its previous value.
	 */
	public int httpCode;

	public BigFileUploadTaskListener listener;

	public int getCurrentChunk() {
		return currentChunk;
	}

	public int getTotalChunks() {
		return totalChunks;
	}

	/**
	 * Progress counts whole chunks, e.g. currentChunk 3 of totalChunks 4 gives (int)(3 / 4.0 *
	 * 100) = 75.
	 */
	public final int getProgress() {
		if (currentChunk >= totalChunks) {
			return 100;
		}
		double all = 1.0 * totalChunks;
		// 以“块”为单位计算的上传百分比
		return all > 0 ? (int) (1.0 * currentChunk / all * 100) : 0;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Falls back to url when id is empty and caches that value in id.
	 */
	public String getId() {
		if (TextUtils.isEmpty(id))
			id = url;
		return id;
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	public String getUrl() {
		return url;
	}

	public BigFileUploadTask(Builder builder) {
		// Callbacks run on the main thread whichever thread runs run(). The chunk counts are read
		// when the message is handled, not when it was sent, and listener must be non-null by
		// then.
		this.uiHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				int what = msg.what;
				int progress = msg.arg1;
				// 上传出错
				if (what == STATUS_ERROR) {
					listener.onError(getFileName(), fileMd5, filePath, httpCode, getCurrentChunk(), getTotalChunks());
				} else if (what == STATUS_UPLOADING) {
					// 正在上传
					listener.onUploading(getFileName(), fileMd5, filePath, progress, getCurrentChunk(), getTotalChunks());
				} else if (what == STATUS_PAUSED) {
					// 暂停上传
					listener.onPause(getFileName(), fileMd5, filePath, getCurrentChunk(), getTotalChunks());
				} else if (what == STATUS_SUCCESS) {
					// 上传完毕
					listener.onUploadSuccess(getFileName(), fileMd5, filePath, getCurrentChunk(), getTotalChunks());
				}
			}
		};
		// http请求客户端
		this.httpClient =  new OkHttpClient.Builder()
				.dns(OkHttpDns.getInstance())
				.build();
		// 大文件上传任务实例的构建器
		this.builder = builder;

		// 各种属性值初始化
		this.id = builder.id;
		this.url = builder.url;
		this.fileName = builder.fileName;
		this.filePath = builder.filePath;
		this.fileMd5 = builder.fileMd5;
		this.userProperties = builder.userProperties;
		// 上传状态（构建器中默认为STATUS_INIT）
		this.uploadStatus = builder.uploadStatus;
		// 从第几块开始上传（须不小于1）
		this.currentChunk = builder.chunk;
		this.listener = builder.listener;
	}

	// 向服务器发送分块数据
	@Override
	public void run() {
		// Validation requires currentChunk >= 1, and Builder.chunk defaults to 0, so a fresh
		// upload must call setChunk(1).
		try {
			// 各参数的合法性验证
			if (CommonUtils.isStringEmpty(id, true) || CommonUtils.isStringEmpty(url, true) || CommonUtils.isStringEmpty(fileName, true) || CommonUtils.isStringEmpty(filePath, true)
					|| CommonUtils.isStringEmpty(fileMd5, true) || currentChunk < 1) {
				String _info = "[id=" + id + ", url=" + url + ", fileName=" + fileName
						+ ", filePath=" + filePath
						+ ", fileMd5=" + fileMd5 + ", chunck=" + currentChunk + "]";
				Logger.info(TAG, "【大文件上传】各参数值：" + _info);
				throw new IllegalArgumentException("【大文件上传】无效的参数：" + _info);
			}

			// 读取待上传的文件（即：大文件）
			File file = new File(filePath);
			// File.length() returns 0 for a missing file, so a bad path also fails here.
			if (file.length() <= 0) {
				throw new IllegalArgumentException("无效的文件大小："
						+ "fileName=" + fileName
						+ ", filePath=" + filePath
						+ ", id=" + id);
			}

			// 大于2M的文件按1M分块，否则按250K分块
			int chunkSize = file.length() > 2 * 1024 * 1024 ? (LARGE_CHUNK_SIZE) : (SMALL_CHUNK_SIZE);

			// 上传总块数（即大文件总共被分成了几块）
			if ((file.length() % chunkSize) == 0)
				totalChunks = (int) (file.length() / chunkSize);
			else
				totalChunks = (int) (file.length() / chunkSize) + 1;

			// For example, a 2,621,440-byte file exceeds 2,097,152 and uses 1,048,576-byte chunks:
			// two full chunks plus a remainder give 3. A file of exactly 2,097,152 bytes uses
			// 256,000-byte chunks: 8 full plus a remainder give 9.
			Logger.info(TAG, "【大文件上传】本文要上传的文件：" + filePath + "，文件大小：" + file.length() + ", 分块数：" + totalChunks + ", 默认每块大小：" + chunkSize);

			// 分块开始
			// 从当前块开始，直到全部块全部完成！
			while (currentChunk <= totalChunks && (uploadStatus != STATUS_PAUSED && uploadStatus != STATUS_ERROR)) {
				// Locks the same monitor as setUploadStatus, so a pause set just before this block
				// is not overwritten by UPLOADING. A pause set later takes effect only after the
				// current chunk finishes.
				synchronized (this) {
					if (uploadStatus == STATUS_PAUSED || uploadStatus == STATUS_ERROR)
						break;
					uploadStatus = STATUS_UPLOADING;
				}

				// 获得个人的基本信息
				RosterElementEntity loginInfo = YYIMManager.getImClientManager().getLocalUserInfo();

				// 上传的参数
				Map<String, String> formParams = new HashMap<String, String>();
				formParams.put("name", fileName);
				formParams.put("chunks", totalChunks + "");
				// 从1开始，当前上传第几块
				formParams.put("chunk", currentChunk + "");
				formParams.put("totalLength", file.length() + "");
				// 整个文件的md5
				if (fileMd5 != null && fileMd5.length() > 0)
					formParams.put("totalFileMd5", fileMd5);
				// 登录用户的token和uid
				if (loginInfo != null) {
					// The token and uid are read afresh for each chunk.
					formParams.put("token", loginInfo.getToken());
					formParams.put("user_uid", loginInfo.getUser_uid());
				}
				// 其它业务属性的参数
				if (userProperties != null && !userProperties.isEmpty()) {
					// Added last, so a user property with the same key as a built-in one such as
					// "chunk" replaces it.
					for (String key : userProperties.keySet()) {
						formParams.put(key, userProperties.get(key));
					}
				}

				// 读取本文件指定的一个块
				long position = (long) (currentChunk - 1) * chunkSize;
				// Chunks are 1-based, e.g. chunk 3 with 1 MB chunks starts at byte 2,097,152.
				byte[] chunkByte = readFileBlock(position, file, chunkSize);

				// A null block means the read failed and drops to the error path below.
				if (chunkByte != null) {
					// 拼装待上传数据
					MultipartBody.Builder requestBuild = new MultipartBody.Builder().setType(MultipartBody.FORM);
					addFormParams(requestBuild, formParams);

					RequestBody fileBody = RequestBody.create(BigFileUploadTask.FORM_MEDIA_TYPE, chunkByte);
					// "mFile"为服务端读取文件数据所用的参数名
					requestBuild.addFormDataPart("mFile", fileName, fileBody);
					Request request = new Request.Builder().url(url)
							.post(requestBuild.build())
							.build();
					// A blocking call, so run() must not run on the Android main thread. Network
					// exceptions end in the catch below as STATUS_ERROR.
					Response response = httpClient.newCall(request).execute();

					boolean isSuccessful = response.isSuccessful();

					// 返回的结果信息
					String rspResult = response.body().string();

					// 上传成功
					if (isSuccessful) {
						Logger.info(TAG, "【大文件上传】大文件第" + currentChunk + "\"块\"上传成功完成。(code="+response.code()+",result="+rspResult+")");
						// Sent before the increment, so the percentage counts chunks finished
						// including this one; after the last chunk it is 100.
						notifyProgress(getProgress());
						currentChunk++;
						// Skips the failure path and goes back to the while check. If paused now,
						// currentChunk names the next unsent chunk, which setChunk can use to
						// resume.
						continue;
					}
					Logger.error(TAG, "【大文件上传】大文件上传失败：(code="+response.code()+",result="+rspResult+")");
					// Must be set before notifyProgress, which takes Message.what from
					// uploadStatus.
					uploadStatus = STATUS_ERROR;
					httpCode = response.code();
					notifyProgress(getProgress());
					return;
				}

				// 读块失败或上传失败时中断上传
				Logger.debug(TAG, "【大文件上传】【！失败中断】文件" + fileName + "上传失败，chunck=" + (currentChunk - 1) + ", chuncks="
						+ totalChunks + ", uploadStatus=" + uploadStatus);
				uploadStatus = STATUS_ERROR;
				notifyProgress(getProgress());
				return;
			}

			// 因暂停而退出循环时还有块未上传，不能当作上传完成
			if (currentChunk <= totalChunks) {
				Logger.info(TAG, "【大文件上传】文件" + fileName + "上传已暂停，chunck=" + currentChunk + ", chuncks="
						+ totalChunks + ", uploadStatus=" + uploadStatus);
				// No message is posted on this pause exit, so the listener hears of the pause only
				// if something posts a STATUS_PAUSED message.
				return;
			}

			// 如果currentChunk比totalChunks大1，说明全部块上传完毕
			Logger.info(TAG, "【大文件上传】【！成功完成】文件" + fileName + "上传完成，chunck=" + (currentChunk - 1) + ", chuncks="
					+ totalChunks + ", uploadStatus=" + uploadStatus);
			// currentChunk is now totalChunks + 1, so getProgress returns 100 with the success
			// message.
			uploadStatus = STATUS_SUCCESS;
			notifyProgress(getProgress());

		} catch (Exception e) {
			Logger.error(TAG, "【大文件上传】大文件上传中出错了，原因：" + e.getMessage());
			// Catches validation, file and network exceptions alike and reports them as
			// STATUS_ERROR.
			uploadStatus = STATUS_ERROR;
			notifyProgress(getProgress());
			Logger.debug(TAG, e.getMessage());
		}
	}

	public final void addFormParams(MultipartBody.Builder builder, Map<String, String> formParams) {
		if (formParams != null && !formParams.isEmpty()) {
			for (String key : formParams.keySet()) {
				// Each value becomes its own text/plain UTF-8 part named by its key.
				RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), formParams.get(key));
				builder.addPart(Headers.of("Content-Disposition", ("form-data; name=\"") + key + "\""), body);
			}
		}
	}

	public final void notifyProgress(int progress) {
		// Reads uploadStatus at call time, so callers set the status before calling it.
		Message msg = new Message();
		msg.what = uploadStatus;
		msg.arg1 = progress;
		uiHandler.sendMessage(msg);
	}

	// 读取文件的指定块
	public static byte[] readFileBlock(long position, File file, int chunkS) {
		RandomAccessFile raf = null;
		byte[] result = null;
		// A full chunk-sized buffer is allocated on every call; OutOfMemoryError is caught below
		// and returns null, which run() treats as failure.
		byte[] data = new byte[chunkS];
		try {
			raf = new RandomAccessFile(file, "r");
			raf.seek(position);
			// A single read, trimmed to the bytes actually read. For example, the last chunk of a
			// 2,621,440-byte file at position 2,097,152 gets 524,288 bytes. A read of -1 at end of
			// file returns null.
			int length = raf.read(data);
			if (length == -1) {
				result = null;
			} else if (length == data.length) {
				result = data;
			} else {
				result = new byte[length];
				System.arraycopy(data, 0, result, 0, result.length);
			}
		} catch (Exception e) {
			result = null;
			Logger.debug(TAG, e.getMessage());
		} catch (OutOfMemoryError oom) {
			result = null;
			Logger.debug(TAG, oom.getMessage());
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e) {
					Logger.debug(TAG, e.getMessage());
				}
			}
		}
		return result;
	}

	public Builder getBuilder() {
		return builder;
	}

	public void setBuilder(Builder builder) {
		this.builder = builder;
	}

	public void setHttpClient(OkHttpClient mClient) {
		this.httpClient = mClient;
	}

	/**
	 * Synchronized to pair with the status block inside the upload loop.
	 */
	public synchronized void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	public void setListener(BigFileUploadTaskListener mListener) {
		this.listener = mListener;
	}


	// 大文件上传任务实例的构建器
	public static class Builder {
		public String id;
		public String url;
		public String fileName;
		public String filePath;
		public String fileMd5;
		public HashMap<String, String> userProperties;

		public int uploadStatus = BigFileUploadTask.STATUS_INIT;
		/**
		 * Defaults to 0, which fails run() validation; it must be 1 or more.
		 */
		public int chunk;

		public BigFileUploadTaskListener listener;

		public Builder() {
		}

		public Builder setId(String id) {
			this.id = id;
			return this;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder setFileName(String fileName) {
			this.fileName = fileName;
			return this;
		}

		public Builder setFilePath(String filePath) {
			this.filePath = filePath;
			return this;
		}

		public Builder setFileMd5(String mFileMd5) {
			this.fileMd5 = mFileMd5;
			return this;
		}

		public Builder setUploadStatus(int uploadStatus) {
			this.uploadStatus = uploadStatus;
			return this;
		}

		public Builder setUserProperties(HashMap<String, String> userProperties) {
			this.userProperties = userProperties;
			return this;
		}

		public Builder setChunk(int chunk) {
			this.chunk = chunk;
			return this;
		}

		public Builder setListener(BigFileUploadTaskListener mListener) {
			this.listener = mListener;
			return this;
		}

		/**
		 * The constructor copies the values at this moment, so later Builder changes do not reach
		 * the task. The userProperties map is the same object, and the builder itself stays
		 * reachable through getBuilder.
		 */
		public BigFileUploadTask build3() {
			return new BigFileUploadTask(this);
		}

	}
}
