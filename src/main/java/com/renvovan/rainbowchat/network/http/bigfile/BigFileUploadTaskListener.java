/*
 * Callbacks for a chunked upload; each passes filename, fileMd5, filePath, chunck and chuncks,
 * with progress added on onUploading and errorCode on onError.
 */
package com.renvovan.rainbowchat.network.http.bigfile;

/**
 * 大文件分块上传任务的进度监听器（chunck为当前块的序号，chuncks为总块数）。
 */
public interface BigFileUploadTaskListener
{
	void onUploading(String filename, String fileMd5, String filePath, int progress, int chunck, int chuncks);

	void onUploadSuccess(String filename, String fileMd5, String filePath, int chunck, int chuncks);

	void onError(String filename, String fileMd5, String filePath, int errorCode, int chunck, int chuncks);

	void onPause(String filename, String fileMd5, String filePath, int chunck, int chuncks);
}
