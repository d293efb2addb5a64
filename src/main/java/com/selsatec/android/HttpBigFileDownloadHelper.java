/*
 * Downloads a URL into a file on an AsyncTask thread, resuming from the bytes already saved by
 * asking for the rest with a Range header. doInBackground returns either the file path or the
 * caught exception. onPostExecute then passes that result, on the main thread, to one of the two
 * abstract callbacks.
 */
package com.selsatec.android;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 大文件的HTTP下载：断点续传（已下载的部分保留，从其长度处继续），进度以百分比报告。
 */
public class HttpBigFileDownloadHelper
{
	/**
	 * Downloads fileURL into fileDir/fileName, continuing a partly downloaded file; the result is
	 * the saved file's path (onDownloadSuccess) or the error (onDownloadException).
	 */
	public abstract static class DownloadAsyncRoot extends AsyncTask<Object, Integer, Object>
	{
		protected Context context;
		protected String fileURL;
		protected String fileDir;
		protected String fileName;
		/**
		 * The expected full size in bytes; 0 or less means unknown, and the server's length is
		 * used instead.
		 */
		protected long fileLength;

		public DownloadAsyncRoot(Context context, String fileURL, String fileDir, String fileName, long fileLength)
		{
			this.context = context;
			this.fileURL = fileURL;
			this.fileDir = fileDir;
			this.fileName = fileName;
			this.fileLength = fileLength;
		}

		public File getSavedFile()
		{
			return new File(fileDir, fileName);
		}

		/** The file is already complete: reports success without downloading. */
		public void completeWithoutDownload()
		{
			// Runs on the calling thread and skips the task entirely.
			onDownloadSuccess(getSavedFile().getAbsolutePath());
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			try
			{
				File file = getSavedFile();
				File dir = file.getParentFile();
				if (dir != null && !dir.exists())
					dir.mkdirs();
				long have = file.exists() ? file.length() : 0;
				HttpURLConnection connection = (HttpURLConnection) new URL(fileURL).openConnection();
				try
				{
					if (have > 0)
						connection.setRequestProperty("Range", "bytes=" + have + "-");
					int code = connection.getResponseCode();
					// 416: nothing lies past the saved bytes, the file is already complete.
					if (code == 416 && have > 0 && (fileLength <= 0 || have == fileLength))
						return file.getAbsolutePath();
					// A 416 whose saved length differs from the expected size also ends here, as
					// an error.
					if (code / 100 != 2)
						throw new Exception("HTTP " + code + " for " + fileURL);
					// A server that ignores the range sends the whole file again.
					boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
					// Progress counts the bytes already saved. For example, with 40,000 of 100,000
					// saved and a 206 reply, counting starts at 40,000 and reports 50 after 10,000
					// more bytes.
					long done = append ? have : 0;
					// Without a known size, total is the saved part plus the reply's length. With
					// nothing saved and no length given, total is -1 and no progress is published.
					long total = fileLength > 0 ? fileLength : done + connection.getContentLengthLong();
					try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append))
					{
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1)
						{
							// Cancelling stops at the next chunk, and what was written stays on
							// disk for a later resume.
							if (isCancelled())
								throw new Exception("download cancelled");
							out.write(buffer, 0, n);
							done += n;
							if (total > 0)
								publishProgress((int) (done * 100 / total));
						}
					}
				}
				finally
				{
					connection.disconnect();
				}
				return file.getAbsolutePath();
			}
			catch (Exception e)
			{
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result)
		{
			if (result instanceof Exception)
				onDownloadException((Exception) result);
			else
				onDownloadSuccess((String) result);
		}

		public abstract void onDownloadSuccess(String downloadSavedFile);

		public abstract void onDownloadException(Exception e);
	}
}
