/*
 * Turns chat text into styled spans. Each token of the form "[/word]" whose full text equals a
 * face entry's description gets an ImageSpan showing that face's image. The color variants then
 * paint the first occurrence of each keyword in a fixed color. Every face lookup scans the face
 * list from YYIMManager's face data provider again. replaceEmoticonsColorAt first rewrites
 * "minapp:" references into bracketed applet labels, records their ranges in two static lists
 * shared across calls, and then adds applet spans and links.
 */
package com.renvovan.rainbowchat.logic.chat_root.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.CustomAppletSpan;
import com.renvovan.rainbowchat.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对emoji表情处理
 */
public class EmojiUtil {
	/** 用于处理/emoji文本的正则表达式 */
	private static Pattern eMojiPattern = Pattern.compile("\\[/\\w+\\]");

	/**
	 * Returns a fresh copy of the matching face image with bounds width x height. It returns null
	 * when no face matches or the image has no ConstantState. Copying through newDrawable gives
	 * each span its own bounds instead of resizing the image held by the face entry.
	 */
	public static Drawable getEmojiDrawableByDesc(Context context, String desc, int width, int height) {
		Drawable emojiDrawable = getIEmojiDrawableByDesc(desc);
		if (emojiDrawable != null) {
			Drawable.ConstantState constantState = emojiDrawable.getConstantState();
			Drawable drawable = constantState != null ? constantState.newDrawable() : null;
			if (drawable != null) {
				drawable.setBounds(0, 0, width, height);
			}
			return drawable;
		}
		return null;
	}

	/**
	 * Linear search that returns the first face whose description equals desc exactly, case
	 * included; a null or empty desc and a miss both give null.
	 */
	public static FaceEntity getIEmojiByDesc(String desc) {
		if (TextUtils.isEmpty(desc)) {
			return null;
		}
		for (FaceEntity entity : YYIMManager.getInstance().getFaceDataProvider().getFaceList()) {
			if (desc.equals(entity.getDesc())) {
				return entity;
			}
		}
		return null;
	}

	private static Drawable getIEmojiDrawableByDesc(String desc) {
		if (TextUtils.isEmpty(desc)) {
			return null;
		}
		FaceEntity entity = getIEmojiByDesc(desc);
		if (entity != null) {
			return entity.getImage();
		}
		return null;
	}

	/**
	 * Null or empty input yields an empty SpannableString. Each match is looked up whole, brackets
	 * included: in "hi[/smile]" a known "[/smile]" gets an ImageSpan over characters 2 to 10,
	 * while unknown tokens stay plain text. paddingTop is passed to ImageSpan as its vertical
	 * alignment value.
	 */
	public static SpannableString replaceEmoticons(Context context, String inputStr, int width, int height, int paddingTop) {
		if (TextUtils.isEmpty(inputStr)) {
			inputStr = "";
		}
		SpannableString spannableString = new SpannableString(inputStr);
		Matcher matcher = eMojiPattern.matcher(inputStr);
		while (matcher.find()) {
			int matchStart = matcher.start();
			int matchEnd = matcher.end();
			String srcCode = inputStr.substring(matchStart, matchEnd);
			Drawable matchEmojiDrawable = getEmojiDrawableByDesc(context, srcCode, width, height);
			if (matchEmojiDrawable != null) {
				ImageSpan imageSpan = new ImageSpan(matchEmojiDrawable, paddingTop);
				spannableString.setSpan(imageSpan, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	public static SpannableString replaceEmoticonsColor(Context context,
														final SpannableString inputStr,
														int width, int height, int paddingTop, HashMap keyStrMap) {
		// Empty or null input is returned as the same object, with no keyword coloring.
		if (TextUtils.isEmpty(inputStr)) {
			return inputStr;
		}
		// Copying the input keeps the spans it already carries; new spans go on the copy only.
		SpannableString spannableString = new SpannableString(inputStr);
		Matcher matcher = eMojiPattern.matcher(inputStr);
		while (matcher.find()) {
			int matchStart = matcher.start();
			int matchEnd = matcher.end();
			String srcCode = inputStr.toString().substring(matchStart, matchEnd);
			Drawable matchEmojiDrawable = getEmojiDrawableByDesc(context, srcCode, width, height);
			if (matchEmojiDrawable != null) {
				ImageSpan imageSpan = new ImageSpan(matchEmojiDrawable, paddingTop);
				spannableString.setSpan(imageSpan, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		/*给关键词染色*/
		Set keySet = keyStrMap.keySet();
		// Only the keys of keyStrMap are used, each must be a String, and the map itself must not
		// be null. indexOf finds only the first occurrence, so a keyword that appears twice is
		// colored once.
		for (Object key : keySet) {
			String keyStr = (String) key;
			if (!TextUtils.isEmpty(keyStr)) {
				if (inputStr.toString().contains(keyStr)) {
					ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#369be9"));
					int position = inputStr.toString().indexOf(key.toString());
					spannableString.setSpan(colorSpan2, position, position + key.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

		}
		return spannableString;
	}


	/**
	 * Same as replaceEmoticons plus keyword coloring; null or empty input becomes "" and the
	 * keyword loop then colors nothing.
	 */
	public static SpannableString replaceEmoticonsColor(Context context, String inputStr, int width, int height, int paddingTop, HashMap keyStrMap) {
		if (TextUtils.isEmpty(inputStr)) {
			inputStr = "";
		}
		SpannableString spannableString = new SpannableString(inputStr);
		Matcher matcher = eMojiPattern.matcher(inputStr);
		while (matcher.find()) {
			int matchStart = matcher.start();
			int matchEnd = matcher.end();
			String srcCode = inputStr.substring(matchStart, matchEnd);
			Drawable matchEmojiDrawable = getEmojiDrawableByDesc(context, srcCode, width, height);
			if (matchEmojiDrawable != null) {
				ImageSpan imageSpan = new ImageSpan(matchEmojiDrawable, paddingTop);
				spannableString.setSpan(imageSpan, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		/*给关键词染色*/
		Set keySet = keyStrMap.keySet();
		for (Object key : keySet) {
			String keyStr = (String) key;
			if (!TextUtils.isEmpty(keyStr)) {
				if (inputStr.contains(keyStr)) {
					ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#369be9"));
					int position = inputStr.indexOf(key.toString());
					spannableString.setSpan(colorSpan2, position, position + key.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

		}
		return spannableString;
	}


	/**
	 * Character range [start, end) of one applet label in the rewritten text.
	 */
	public static class UrlInfo{
		public int start;
		public int end;
	}
	/**
	 * Static and shared by every call; entry i here pairs with entry i of mAppletBeanList because
	 * both are appended together.
	 */
	private static List<UrlInfo> mAppletInfos = new ArrayList<>();
	private static List<AppletListBean> mAppletBeanList = new ArrayList<>();

	/**
	 * Applet rewriting comes first because every later span offset is taken from the rewritten
	 * string; then emoji images, applet spans, links and keyword color are added in that order.
	 */
	public static SpannableStringBuilder replaceEmoticonsColorAt(Context context,
																 String inputStr, int width, int height, int paddingTop, HashMap keyStrMap) {
		if (TextUtils.isEmpty(inputStr)) {
			inputStr = "";
		}
		//处理minapp消息
		List<AppletListBean> appletBeans =  AppletUtils.getApplets();
		if(appletBeans != null && appletBeans.size() > 0) {
			// Reset the shared lists so this call records only its own applet ranges.
			mAppletBeanList.clear();
			mAppletInfos.clear();
			for (AppletListBean bean : appletBeans) {
				String minapp = "minapp:" + bean.appletId;
				String minappName = "minapp:" + bean.appletName;
				// The presence test ignores case, but the replace calls match exact case and
				// insert an upper-cased label. Example: with appletId "42" and name "Foo", "hi
				// minapp:42" becomes "hi [FOO-小程序]".
				if (inputStr.toUpperCase().contains(minapp.toUpperCase()) || inputStr.toUpperCase().contains(minappName.toUpperCase())) {
					String newstr = "[" + bean.appletName + "-小程序]";
					inputStr = inputStr.replace(minapp, newstr.toUpperCase());
					inputStr = inputStr.replace(minappName, newstr.toUpperCase());
				}
			}
			/*查询小程序位置*/
			for (AppletListBean bean : appletBeans) {
				// Each applet whose label is present is recorded once, at its first occurrence.
				// The upper-cased form is searched first, then the label in its own case. In the
				// example the label starts at 3 and its 9 characters end at 12.
				String newstr = "[" + bean.appletName + "-小程序]";
				if (inputStr.toUpperCase().contains(newstr.toUpperCase())) {
					mAppletBeanList.add(bean);
					int length = newstr.toUpperCase().length();
					int position = inputStr.indexOf(newstr.toUpperCase());
					if (position < 0) {
						length = newstr.length();
						position = inputStr.indexOf(newstr);
					}
					UrlInfo info = new UrlInfo();
					info.start = position;
					info.end = position + length;
					mAppletInfos.add(info);
				}
			}
		}

		SpannableStringBuilder spannableString = new SpannableStringBuilder(inputStr);
		Matcher matcher = eMojiPattern.matcher(inputStr);
		while (matcher.find()) {
			int matchStart = matcher.start();
			int matchEnd = matcher.end();
			String srcCode = inputStr.substring(matchStart, matchEnd);
			Drawable matchEmojiDrawable = getEmojiDrawableByDesc(context, srcCode, width, height);
			if (matchEmojiDrawable != null) {
				ImageSpan imageSpan = new ImageSpan(matchEmojiDrawable, paddingTop);
				spannableString.setSpan(imageSpan, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		// Pairs each recorded range with the bean of the same index; empty or inverted ranges are
		// skipped.
		if(mAppletInfos != null && mAppletInfos.size() > 0 && mAppletBeanList != null && mAppletBeanList.size() > 0) {
			/*自定义小程序*/
			for (int i = 0; i < mAppletInfos.size(); i++) {
				CustomAppletSpan span = new CustomAppletSpan(context, mAppletBeanList.get(i));
				UrlInfo info = mAppletInfos.get(i);
				int start = info.start;
				int end = info.end;
				if (start >= 0 && end > 0 && end > start) {
					spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		SpanUtils.getInstance(context).linkifyBuilder(spannableString);

		/*给关键词染色*/
		Set keySet = keyStrMap.keySet();
		for (Object key : keySet) {
			String keyStr = (String) key;
			if (!TextUtils.isEmpty(keyStr)) {
				// Keyword offsets come from the rewritten text, so they line up with the builder.
				if (inputStr.contains(keyStr)) {
					ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#369be9"));
					int position = inputStr.indexOf(key.toString());
					spannableString.setSpan(colorSpan2, position, position + key.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

		}
		return spannableString;
	}

}
