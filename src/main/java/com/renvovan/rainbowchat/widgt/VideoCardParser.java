/*
 * Recognizes and splits chat text of the form prefix, title, comma, URL. parseVideoCard does all
 * the checking. The Message helpers re-parse the text on every call and return null when it is not
 * a card. getCover pulls the URL-decoded cover query parameter out of the URL.
 */
package com.renvovan.rainbowchat.widgt;

import com.renvovan.rainbowchat.logic.chat_root.model.Message;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频小程序消息卡片文本解析工具。
 * <p>
 * 卡片格式约定：
 * <pre>
 * [视频小程序]视频标题,视频链接
 * </pre>
 */
public class VideoCardParser
{
	public static final String VIDEO_CARD_PREFIX = "[视频小程序]";

	public static class VideoCardInfo
	{
		public final String title;
		public final String url;
		public VideoCardInfo(String title, String url)
		{
			this.title = title;
			this.url = url;
		}

		public String getCover()
		{
			// Takes the first cover parameter up to the next "&"; for "?id=1&cover=a%2Fb.jpg" it
			// returns "a/b.jpg".
			Pattern pattern = Pattern.compile("[?&]cover=([^&]+)");
			Matcher matcher = pattern.matcher(url);
			if (matcher.find())
			{
				try
				{
					// A decoding error yields null, the same as a missing parameter.
					return URLDecoder.decode(matcher.group(1), "UTF-8");
				}
				catch (Exception e)
				{
					return null;
				}
			}
			return null;
		}
	}

	public static boolean isVideoCard(Message msg)
	{
		return isVideoCardText(msg.getText());
	}

	public static boolean isVideoCardText(String text)
	{
		return parseVideoCard(text) != null;
	}

	public static VideoCardInfo parseVideoCard(String text)
	{
		if (text == null || !text.startsWith(VIDEO_CARD_PREFIX))
			return null;
		int lastComma = text.lastIndexOf(',');
		// This rejects both a missing comma (-1) and a comma right after the prefix, where the
		// title would be empty.
		if (lastComma <= VIDEO_CARD_PREFIX.length())
			return null;
		String title = text.substring(VIDEO_CARD_PREFIX.length(), lastComma).trim();
		String url = text.substring(lastComma + 1).trim();
		if (!url.matches("^https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+$"))
			return null;
		return new VideoCardInfo(title, url);
	}

	public static String getTitle(Message msg)
	{
		VideoCardInfo info = parseVideoCard(msg.getText());
		return info != null ? info.title : null;
	}

	public static String getUrl(Message msg)
	{
		VideoCardInfo info = parseVideoCard(msg.getText());
		return info != null ? info.url : null;
	}

	public static String getCoverPath(Message msg)
	{
		VideoCardInfo info = parseVideoCard(msg.getText());
		return info != null ? info.getCover() : null;
	}
}
