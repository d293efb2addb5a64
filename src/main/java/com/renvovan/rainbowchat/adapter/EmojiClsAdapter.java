/*
 * Renders the category tabs from SVG text held in each bean and tracks one selected position for
 * the highlight. fetchSvgText is the blocking download that produces that text, using one OkHttp
 * client shared by all calls. convert parses the text with AndroidSVG on each bind. A missing or
 * unparseable SVG falls back to a fixed drawable.
 */
package com.renvovan.rainbowchat.adapter;

import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.EmojiClsBean;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表情分类标签栏：每个分类的图标是一段SVG文字（普通态key、选中态selectKey）；没有SVG的项（表情首项、收藏末项）用默认图标。
 */
public class EmojiClsAdapter extends BaseQuickAdapter<EmojiClsBean, BaseViewHolder>
{
	private static final String TAG = EmojiClsAdapter.class.getSimpleName();
	/**
	 * Shared by all instances and built lazily inside fetchSvgText.
	 */
	private static OkHttpClient client;
	private int selectedPos = 0;

	public EmojiClsAdapter()
	{
		super(R.layout.listitem_emoji_cls);
	}

	public void setSelectedPos(int position)
	{
		int old = selectedPos;
		selectedPos = position;
		// Both the old and new cells are rebound so the highlight moves. Choosing the position
		// that is already selected rebinds that cell twice.
		notifyItemChanged(old);
		notifyItemChanged(position);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder holder, EmojiClsBean bean)
	{
		ImageView iv = holder.getView(R.id.iv_emoji);
		boolean selected = holder.getBindingAdapterPosition() == selectedPos;
		iv.setSelected(selected);
		// A selected cell prefers selectKey and falls back to key when selectKey is empty; an
		// unselected cell always uses key.
		String svg = selected && !TextUtils.isEmpty(bean.selectKey) ? bean.selectKey : bean.key;
		if (!TextUtils.isEmpty(svg)) {
			try {
				// The SVG is rendered to a Picture on every bind, with no cache. The return skips
				// the fallback drawable below.
				iv.setImageDrawable(new PictureDrawable(SVG.getFromString(svg).renderToPicture()));
				return;
			} catch (Exception e) {
				Logger.debug(TAG, "分类图标无法解析：" + e.getMessage());
			}
		}
		iv.setImageResource(R.drawable.default_avatar);
	}

	/**
	 * 下载分类图标的SVG文字（在后台线程调用）。
	 *
	 * @return 下载失败时为空字符串
	 */
	public static String fetchSvgText(String url)
	{
		if (TextUtils.isEmpty(url))
			return "";
		// The lock guards only creation, so concurrent first calls end up sharing one client with
		// 10 s connect and read timeouts.
		synchronized (EmojiClsAdapter.class) {
			if (client == null)
				client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
		}
		// execute blocks the calling thread, and try-with-resources closes the response on every
		// path. A non-success status, a null body or any exception all give the empty string.
		try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
			return response.isSuccessful() && response.body() != null ? response.body().string() : "";
		} catch (Exception e) {
			Logger.debug(TAG, "分类图标下载失败：" + e.getMessage());
			return "";
		}
	}
}
