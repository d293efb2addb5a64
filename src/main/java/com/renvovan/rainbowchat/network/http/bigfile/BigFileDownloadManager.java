/*
 * Tracks a single big-file download at a time. startDownload cancels any current task, stores the
 * file's md5, name, directory and length, and builds a URL that includes the length already
 * downloaded. It then either runs a DownloadAsyncRoot or completes it without network access when
 * the file is already whole. The task's callbacks update the shared fileStatus and forward events
 * to the one observer; an error passes through pauseTask2, so a failed download ends up paused.
 * cancelTask2 clears the file fields through reset, while pauseTask2 keeps them.
 */
package com.renvovan.rainbowchat.network.http.bigfile;

import android.content.Context;

import com.selsatec.android.HttpBigFileDownloadHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.ReceivedFileHelper;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 大文件下载管理器。
 * 
 * 同一时刻只管理一个下载任务，启动新任务时会取消当前任务。
 *
 */
public class BigFileDownloadManager
{
	/** TAG */
	public static final String TAG = BigFileDownloadManager.class.getSimpleName();

	/** 上下文 */
	public Context context = null;
	/** 观察者 */
	public BigFileDownloadObserver observer = null;

	/** 异步下载任务 */
	public HttpBigFileDownloadHelper.DownloadAsyncRoot downloadTask = null;
	/** 下载文件名 */
	public String fileName;
	/** 下载文件的目录 */
	public String fileDir;
	/** 大文件唯一标识符（MD5校验串） */
	public String fileMd5;
	/** 大文件总大小（字节长度） */
	public long fileLength;

	/**
	 * 当前大文件的下载状态。
	 */
	public FileStatus fileStatus = null;

	/**
	 * 文件当前的状态的枚举值.
	 */
	public enum FileStatus {
		/** 正常完成 */
		FILE_COMPLETE,
		/** 下载中 */
		FILE_DOWNLOADING,
		/** 下载已暂停 */
		FILE_DOWNLOAD_PAUSE,
		/** 未完成（包括未开始和出错的情况） */
		FILE_NOT_COMPLETE,
	}

	/**
	 * 大文件下载状态变化观察者。
	 */
	public static abstract class BigFileDownloadObserver {

		/**
		 * 下载开始前要执行的事件.
		 * @param fileMd5 当前开启任务的文件的md5值
		 */
		public abstract void onPreExecute(String fileMd5);

		/**
		 *  下载进度变化时的事件
		 * @param fileMd5
		 * @param values
		 */
		public abstract void onProgressUpdate(String fileMd5, Integer... values);

		/**
		 *  下载完成，最终善后工作
		 * @param fileMd5
		 * @param fileSavedFullName 下载文件全路径
		 */
		public abstract void onPostExecute_onSucess(String fileMd5, String fileSavedFullName);

		/**
		 *  下载出错的处理
		 * @param fileMd5
		 * @param e
		 */
		public abstract void onPostExecute_onException(String fileMd5, Exception e);

		/**
		 * 暂停时的回调。
		 * @param fileMd5
		 */
		public abstract void onPause(String fileMd5);

		/**
		 * 取消时的回调。
		 * @param fileMd5
		 */
		public abstract void onCancel(String fileMd5);
	}

	/**
	 * 构造大文件下载管理器。
	 *
	 */
	public BigFileDownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * 尝试取消当前的下载任务。
	 *
	 * @param notificationObserver true表示取消后通知观察者
	 */
	public void cancelTask2(boolean notificationObserver) {
		// Cancels the task and clears every field through reset(), then sets the status to
		// FILE_NOT_COMPLETE rather than null, even when no task existed. The md5 is read before
		// reset() runs, so onCancel still receives it when a task was present.
		String cancelledMd5 = fileMd5;
		Logger.verbose(TAG, "[大文件下载管理器] cancelTask()已被调用。。");
		logStatus();

		// With no task present nothing is reset, so the file fields stay as they are while the
		// status still becomes FILE_NOT_COMPLETE below.
		if(downloadTask != null) {
			try {
				// If cancel throws, reset() is skipped and the file fields remain, but the status
				// is still overwritten afterwards.
				downloadTask.cancel(true);
				this.reset();

				Logger.info(TAG, "[大文件下载管理器] cancelTask()成功【OK】");
			} catch(Exception e) {
				Logger.error(TAG, "[大文件下载管理器] cancelTask()时发生了异常【NO】");
			}
		}

		fileStatus = FileStatus.FILE_NOT_COMPLETE;
		if(notificationObserver && observer != null) {
			observer.onCancel(cancelledMd5);
		}
	}

	/**
	 * 下载取消时本方法会被调用，主要做一些数据清理工作。
	 */
	public void reset() {
		// observer and context are left untouched, so one observer stays attached across
		// successive downloads.
		downloadTask = null;
		fileName = null;
		fileDir = null;
		fileMd5 = null;
		fileLength = 0;
		fileStatus = null;
	}

	/**
	 * 当前下载管理的文件名字。
	 * 注意：如果未启动任何下载，本方法返回null。
	 *
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * 获得当前文件的下载状态。
	 * @return
	 */
	public FileStatus getFileStatus() {
		return fileStatus;
	}

	/** 判断参数提供的md5值是否与当前管理器正在下载的文件相同（忽略大小写）。 */
	public boolean isSameFile(String fileMd5) {
		// false when either md5 is null. The comparison lowercases both sides, so "AB12" and
		// "ab12" match.
		return (this.fileMd5 != null && fileMd5 != null)
				&& (this.fileMd5.toLowerCase().equals(fileMd5.toLowerCase()));
	}

	/** 判断当前文件下载管理器是否正在下载（是否是FILE_DOWNLOADING状态） */
	public boolean isDownloading() {
		// True from the task's onPreExecute until success, pause or cancel changes the status.
		return (this.fileStatus == FileStatus.FILE_DOWNLOADING);
	}

	/** 判断当前文件下载管理器是否已暂停（是否是FILE_DOWNLOAD_PAUSE状态） */
	public boolean isPaused() {
		return (this.fileStatus == FileStatus.FILE_DOWNLOAD_PAUSE);
	}

	/**
	 * 尝试暂停当前正在进行的下载任务。
	 *
	 */
	public void pauseTask2() {
		Logger.verbose(TAG, "[大文件下载管理器] pauseTask()已被调用。。");
		logStatus();

		if(downloadTask != null) {
			try {
				// Pause cancels the running task and drops only its reference. md5, name,
				// directory and length stay, so isSameFile still matches the paused file, and
				// startDownload can be called again with the length reached so far.
				downloadTask.cancel(true);
				this.downloadTask = null;

				Logger.info(TAG, "[大文件下载管理器] pauseTask()成功【OK】");
			} catch(Exception e) {
				Logger.error(TAG, "[大文件下载管理器] pauseTask()时发生了异常【NO】");
			}
		}

		fileStatus = FileStatus.FILE_DOWNLOAD_PAUSE;
		if(observer != null) {
			// The observer is notified even when no task was running, using whatever md5 is
			// currently stored, possibly null.
			observer.onPause(fileMd5);
		}
	}

	/**
	 * 输出当前管理器对象的关键状态信息，主要用于程序调试。
	 */
	public void logStatus() {
		Logger.error(TAG, "[大文件下载管理器] " +
				"[fileStatus="+fileStatus+", isDownloading?"+isDownloading()+"]" +
				"fileName="+fileName+", fileDir="+fileDir+", fileMd5="+fileMd5+", fileLen="+fileLength);
	}

	/**
	 * 设置下载状态监听器。
	 *
	 * @param downloadObserver
	 */
	public void setObserver(BigFileDownloadObserver downloadObserver) {
		this.observer = downloadObserver;
	}

	/**
	 * 启动指定文件的下载任务（如果文件已下载完成，则不从网络下载，直接表现出文件已下载完成状态）。
	 *
	 * 注意：此方法调用后，将立即停止当前正在下载的其它文件的下载任务。
	 *
	 * @param fileMd5 大文件唯一识别码（实质上是MD5校验值）
	 * @param _currentLength 已下载的长度，等于文件总长度时不再从网络下载
	 * @param saveDir	下载后保存的目录
	 * @param fileName 服务端（上传时）生成的文件名
	 * @param fileLength 大文件总大小（字节长度）
	 */
	public void startDownload(final String fileMd5, long _currentLength, String saveDir, String fileName, long fileLength)
	{
		// 停止当前所有其它下载任务
		cancelTask2(true);

		// Fields are assigned after cancelTask2, because its reset() would wipe them. The
		// observer's onCancel therefore receives the previous file's md5, not this one.
		this.fileMd5 = fileMd5;
		this.fileDir = saveDir;
		this.fileName = fileName;
		this.fileLength = fileLength;

		// The URL is built from the file name, md5 and the length already downloaded.
		String fileDownloadHttpUrl = ReceivedFileHelper.getBigFileDownloadURL(context, fileName, fileMd5, _currentLength);

		Logger.verbose(TAG, "[大文件下载管理器]"+"马上开始从"+fileDownloadHttpUrl+"下载文件数据了。。。。。。。。");
		this.logStatus();

		// 开启异步下载线程
		downloadTask = new HttpBigFileDownloadHelper.DownloadAsyncRoot(context, fileDownloadHttpUrl, fileDir, fileName, fileLength) {
			// Holds the last reported percentage so repeated values are dropped. It starts at -1
			// so that a first value of 0 is still reported.
			public int lastProgress = -1;

			@Override
			public void onDownloadSuccess(final String downloadSavedFile) {
				Logger.info(TAG, "[大文件下载管理器] onPostExecute_onSucess("+downloadSavedFile+") -------------");
				logStatus();
				// Success sets FILE_COMPLETE but keeps the task reference and file fields, so
				// isSameFile and getFileName keep describing the finished file.
				BigFileDownloadManager.this.fileStatus = FileStatus.FILE_COMPLETE;

				// 通知观察者，FileStatus状态已变化
				if(observer != null) {
					observer.onPostExecute_onSucess(BigFileDownloadManager.this.fileMd5, downloadSavedFile);
				}
			}

			@Override
			public void onDownloadException(final Exception imError) {
				Logger.debug(TAG, "[大文件下载管理器] onPostExecute_onException -------------");
				logStatus();
				// pauseTask2 cancels this task, sets FILE_DOWNLOAD_PAUSE and calls
				// observer.onPause first. The observer therefore sees a pause before
				// onPostExecute_onException.
				pauseTask2();

				// 通知观察者，FileStatus状态已变化
				if(observer != null) {
					observer.onPostExecute_onException(BigFileDownloadManager.this.fileMd5, imError);
				}
			}

			@Override
			protected void onProgressUpdate(final Integer... values)
			{
				// Only values[0] is checked, and the Integer is unboxed for the comparison. For
				// example, reports of 37, 37, 38 reach the observer as 37 and 38.
				if(values[0] != lastProgress) {
					Logger.verbose(TAG, "[大文件下载管理器] onProgressUpdate("+values[0]+") -------------");

					// 通知观察者，FileStatus状态已变化
					if(observer != null) {
						observer.onProgressUpdate(BigFileDownloadManager.this.fileMd5, values);
					}

					lastProgress = values[0];
				}
			}

			@Override
			protected void onPreExecute() {
				Logger.verbose(TAG, "[大文件下载管理器] onPreExecute -------------");
				logStatus();
				lastProgress = -1;
				// Status becomes FILE_DOWNLOADING here, on the task's start, not when
				// startDownload is called.
				BigFileDownloadManager.this.fileStatus = FileStatus.FILE_DOWNLOADING;

				// 通知观察者，FileStatus状态已变化
				if(observer != null) {
					observer.onPreExecute(BigFileDownloadManager.this.fileMd5);
				}
			}
		};

		// Only exact equality skips the network. A zero-length file with 0 already downloaded is
		// completed directly, while any other mismatch, even a larger current length, runs
		// execute().
		if(_currentLength == fileLength) {
			Logger.info(TAG, "[大文件下载管理器] 文件"+fileName+"已经下载完成了，本次任务不需要真的从网络下载！(_currentLength="+_currentLength+", _fileLength="+fileLength+")");
			downloadTask.completeWithoutDownload();
		}
		else {
			downloadTask.execute();
		}
	}
}
