/*
 * Downloads a whole file from a URL into a folder on an AsyncTask thread, naming it by fileNameOf
 * and reporting progress in percent; each run writes the file from the start. The result, either a
 * path or the caught exception, is handed on the main thread to one of two callbacks. Both
 * callbacks do nothing unless a subclass overrides them.
 */
package com.selsatec.android;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 小文件的HTTP下载：文件存入指定目录，文件名取地址中的 file_name 参数（没有时取路径的最后一段）。
 */
public class HttpFileDownloadHelper
{
	/** The name the downloaded file is saved under. */
	public static String fileNameOf(String fileURL)
	{
		// An address ending in /a/x.png?file_name=y.png gives y.png; without the parameter it
		// gives x.png.
		Uri uri = Uri.parse(fileURL);
		String name = uri.getQueryParameter("file_name");
		if (name == null || name.isEmpty())
			name = uri.getLastPathSegment();
		return name;
	}

	/**
	 * Downloads fileURL into saveDir in the background, reporting progress in percent; the result
	 * is the saved file's path (onPostExecute_onSucess) or the error (onPostExecute_onException).
	 */
	public static class DownloadAsyncRoot extends AsyncTask<Object, Integer, Object>
	{
		protected Context context;
		protected String fileURL;
		protected String saveDir;

		public DownloadAsyncRoot(Context context, String fileURL, String saveDir)
		{
			this.context = context;
			this.fileURL = fileURL;
			this.saveDir = saveDir;
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			try
			{
				File dir = new File(saveDir);
				if (!dir.exists())
					dir.mkdirs();
				// An address with no path segment and no file_name parameter gives a null name.
				// That makes this line throw, and the run ends with an exception result.
				File file = new File(dir, fileNameOf(fileURL));
				HttpURLConnection connection = (HttpURLConnection) new URL(fileURL).openConnection();
				try
				{
					if (connection.getResponseCode() / 100 != 2)
						throw new Exception("HTTP " + connection.getResponseCode() + " for " + fileURL);
					// This is -1 when the server sends no length, and then no progress is
					// published.
					long total = connection.getContentLengthLong();
					try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file))
					{
						byte[] buffer = new byte[8192];
						long done = 0;
						int n;
						while ((n = in.read(buffer)) != -1)
						{
							// Cancelling stops at the next chunk and leaves a partial file.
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
				onPostExecute_onException((Exception) result);
			else
				onPostExecute_onSucess((String) result);
		}

		public void onPostExecute_onSucess(String fileSavedPath)
		{
		}

		public void onPostExecute_onException(Exception e)
		{
		}
	}
}
