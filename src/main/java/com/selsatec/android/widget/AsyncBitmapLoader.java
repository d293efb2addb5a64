/*
 * Loads pictures in three tiers: a process-wide memory LruCache, a file in localDir, then a
 * download on a three-thread pool. loadLocalBitmap returns at once when either of the first two
 * tiers has the picture. Otherwise a worker fetches and decodes it, caches it and posts it to the
 * callback on the main thread. Each decode reads the bounds first and then picks a power-of-two
 * sample size.
 */
package com.selsatec.android.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片异步加载器：先查内存缓存，再查本地目录（localDir + 文件名）中的文件，都没有时在后台下载
 * （http/https地址；其它地址当作本地文件路径读取），存入本地目录并通过回调交给界面。
 */
public class AsyncBitmapLoader
{
	/**
	 * Sized in bytes through sizeOf, so the cache holds about 8 MiB of pixels and evicts the least
	 * recently used bitmaps past that; being static, it is shared by all loaders.
	 */
	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024)
	{
		@Override
		protected int sizeOf(String key, Bitmap value)
		{
			return value.getByteCount();
		}
	};
	private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	/** Folder where loaded pictures are kept (null: none are kept). */
	private final String localDir;

	public AsyncBitmapLoader(String localDir)
	{
		this.localDir = localDir;
	}

	/**
	 * 图片加载完成（或失败）的回调，在主线程中调用。
	 */
	public interface ImageCallBack
	{
		void imageLoad(ImageView imageView, Bitmap bitmap);

		default void imageLoadFaild(ImageView imageView)
		{
		}
	}

	public Bitmap loadBitmap(ImageView imageView, String url, ImageCallBack callBack)
	{
		return loadBitmap(imageView, url, null, callBack, -1, -1);
	}

	public Bitmap loadBitmap(ImageView imageView, String url, String fileName, ImageCallBack callBack)
	{
		return loadBitmap(imageView, url, fileName, callBack, -1, -1);
	}

	/**
	 * The picture when it is already at hand (memory or local folder), else null: it is then
	 * fetched in the background and handed to the callback. reqWidth/reqHeight (when positive)
	 * decode it scaled down to about that size.
	 */
	public Bitmap loadBitmap(final ImageView imageView, final String url, String fileName
			, final ImageCallBack callBack, final int reqWidth, final int reqHeight)
	{
		return loadLocalBitmap(imageView, url, fileName, callBack, null, reqWidth, reqHeight, true);
	}

	/**
	 * Like {@link #loadBitmap}, reading only memory and the local folder unless download is set.
	 * config (when not null) is the pixel format to decode to.
	 */
	public Bitmap loadLocalBitmap(final ImageView imageView, final String url, String fileName
			, final ImageCallBack callBack, final Bitmap.Config config, final int reqWidth, final int reqHeight, boolean download)
	{
		final String name = (fileName == null || fileName.isEmpty()) ? fileNameOf(url) : fileName;
		// The key includes the requested size, so one picture decoded at 100x100 and at full size
		// (-1x-1) gets two entries.
		final String key = name + "@" + reqWidth + "x" + reqHeight;
		Bitmap cached = MEMORY.get(key);
		if (cached != null)
			return cached;
		final File file = localDir == null || name == null ? null : new File(localDir, name);
		if (file != null && file.exists())
		{
			// A file that exists but does not decode falls through to the download.
			Bitmap b = decode(file.getAbsolutePath(), config, reqWidth, reqHeight);
			if (b != null)
			{
				MEMORY.put(key, b);
				return b;
			}
		}
		if (download && url != null)
		{
			WORKERS.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// fetch runs on the worker thread; a null result reaches the callback as
					// imageLoadFaild.
					final Bitmap b = fetch(url, file, config, reqWidth, reqHeight);
					if (b != null)
						MEMORY.put(key, b);
					MAIN.post(new Runnable()
					{
						@Override
						public void run()
						{
							if (callBack == null)
								return;
							if (b != null)
								callBack.imageLoad(imageView, b);
							else
								callBack.imageLoadFaild(imageView);
						}
					});
				}
			});
		}
		// null is also returned when download is false or the address is null, and then no
		// callback is made.
		return null;
	}

	/**
	 * A URL that gives the picture scaled on the server: this loader knows no server (only its
	 * local folder), so there is none.
	 */
	public String getScaledImageUrl(String fileName, int width, int height)
	{
		return null;
	}

	private static String fileNameOf(String url)
	{
		if (url == null)
			return null;
		String path = url;
		int q = path.indexOf('?');
		if (q >= 0)
			path = path.substring(0, q);
		String last = path.substring(path.lastIndexOf('/') + 1);
		return last.isEmpty() ? Integer.toHexString(url.hashCode()) : last;
	}

	private static Bitmap fetch(String url, File saveTo, Bitmap.Config config, int reqWidth, int reqHeight)
	{
		try
		{
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				return decode(url, config, reqWidth, reqHeight);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream())
			{
				byte[] bytes = in.readAllBytes();
				// The raw bytes are saved before decoding, so the local file holds the full-size
				// original whatever reqWidth and reqHeight are.
				if (saveTo != null)
				{
					File dir = saveTo.getParentFile();
					if (dir != null && !dir.exists())
						dir.mkdirs();
					try (FileOutputStream out = new FileOutputStream(saveTo))
					{
						out.write(bytes);
					}
				}
				BitmapFactory.Options o = options(config);
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
				o.inSampleSize = sampleSize(o, reqWidth, reqHeight);
				o.inJustDecodeBounds = false;
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
			}
			finally
			{
				connection.disconnect();
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static Bitmap decode(String path, Bitmap.Config config, int reqWidth, int reqHeight)
	{
		BitmapFactory.Options o = options(config);
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		o.inSampleSize = sampleSize(o, reqWidth, reqHeight);
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, o);
	}

	private static BitmapFactory.Options options(Bitmap.Config config)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (config != null)
			o.inPreferredConfig = config;
		return o;
	}

	private static int sampleSize(BitmapFactory.Options o, int reqWidth, int reqHeight)
	{
		int sample = 1;
		if (reqWidth > 0 && reqHeight > 0)
		{
			// Doubles the sample while both halved sides stay at least the requested size:
			// 4000x3000 asked for 500x500 stops at 4 and decodes to 1000x750. A zero or negative
			// request keeps 1.
			while (o.outWidth / (sample * 2) >= reqWidth && o.outHeight / (sample * 2) >= reqHeight)
				sample *= 2;
		}
		return sample;
	}
}
