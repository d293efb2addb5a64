/*
 * Turns chat text into clickable text. Applet markers, "minapp:" plus an applet id or name, are
 * rewritten to a bracketed display name that carries a CustomAppletSpan. URLs found by urlPattern
 * get an UnderlineSpan plus a CustomUrlSpan. The single shared instance from getInstance keeps
 * match results in its lists, so each entry point clears them, fills them from one scan and builds
 * spans from them within the same call. linkifyAndShowApplets and linkifyTextView run the applet
 * pass first, run the URL pass on its output, and then install LinkMovementClickMethod as the
 * movement method.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 为文本中的URL和小程序名设置可点击的Span
 */

@SuppressWarnings("all")
public class SpanUtils {
	
	public Context context;
	/**
	 * Filled in step with urlInfos, so applets.get(i) is the applet whose display name sits at the
	 * range urlInfos.get(i).
	 */
	public final List<AppletListBean> applets = new ArrayList<>();//文本中出现的小程序
	public final List<UrlInfo> urlInfos = new ArrayList<>();
	/**
	 * urlTexts and urlPositions are parallel lists: entry i is a matched URL and its range, in the
	 * left-to-right order that matcher.find() reports them.
	 */
	public LinkedList<String> urlTexts = new LinkedList<>();//匹配到的url
	public LinkedList<UrlInfo> urlPositions = new LinkedList<>();//匹配到的url的位置
	/**
	 * Exclusive at both ends, so text later inserted right before or after a span is not covered
	 * by it.
	 */
	public int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
	/**
	 * A match runs up to the next whitespace character. The second branch needs "www." itself, so a
	 * word ending in 'w' before a dot ("tomorrow.") is no link.
	 */
	public String urlRegex = "((http|https|ftp)+://[^\\s]*)|(www\\.[^\\s]*)";//url正则
	public Pattern urlPattern = Pattern.compile(urlRegex);
	public Matcher matcher;
	/**
	 * The field is volatile, so the double-checked null test in getInstance sees a fully built
	 * object.
	 */
	public static volatile SpanUtils instance;
	
	public SpanUtils(Context mContext){
		this.context = mContext;
	}
	
	public static SpanUtils getInstance(Context context) {
		
		if(instance ==null)
		{
			synchronized(LocationUtils.class)
			{
				if(instance==null)
				{
					instance = new SpanUtils(context);
				}
			}
		}
		// The context is replaced on every call, so spans created afterward use the latest
		// caller's context.
		instance.context = context;
		return instance;
	}
	
	/**
	 * 将文本中的小程序标记替换为小程序名并显示
	 *
	 * @param isNeedClick 小程序名是否可点击
	 */
	public void setAppletText(TextView tvChat, boolean isNeedClick, SpannableString spannableString) {
		// Works on the TextView's plain string, so spans already on it are dropped whenever the
		// text is set again.
		String showMsg = tvChat.getText().toString();
		if(TextUtils.isEmpty(showMsg)){
			return;
		}else{
			List<AppletListBean> allApplets = AppletUtils.getApplets();
			// When no applets are known, the TextView is left untouched.
			if(allApplets != null && allApplets.size() > 0){
				applets.clear();
				urlInfos.clear();
				for(AppletListBean applet : allApplets){
					String minapp_appletId = "minapp:" + applet.appletId;
					String minApp_appletName = "minapp:" + applet.appletName;
					String showAppletName = "[" + applet.appletName + "-小程序]";
					//把"minapp:"加小程序ID或名称替换为显示用的小程序名
					if(showMsg.toUpperCase().contains(minapp_appletId.toUpperCase()) ||
							showMsg.toUpperCase().contains(minApp_appletName.toUpperCase())){
						showMsg = showMsg.replace(minapp_appletId, showAppletName.toUpperCase());
						showMsg = showMsg.replace(minApp_appletName, showAppletName.toUpperCase());
					}
				}
				if(isNeedClick){
					//记录每个小程序名在文本中的位置
					for(AppletListBean applet : allApplets){
						String showAppletName = "[" + applet.appletName + "-小程序]";
						// Both sides are upper-cased to match the names inserted above. Only the
						// first occurrence is recorded, because indexOf returns the earliest
						// index. For example, "hi [PAY-小程序]" gives start 3 and end 3+9=12.
						if(showMsg.toUpperCase().contains(showAppletName.toUpperCase())){
							applets.add(applet);
							int startPosition = showMsg.toUpperCase().indexOf(showAppletName.toUpperCase());
							UrlInfo urlInfo = new UrlInfo();
							urlInfo.start = startPosition;
							urlInfo.end = startPosition + showAppletName.length();
							urlInfos.add(urlInfo);
						}
					}
					// If createAppletSpans returns null because no display name was found, the
					// TextView keeps its previous text and the replaced markers are not shown.
					SpannableString spannableString1 = createAppletSpans(showMsg,spannableString);
					if(spannableString1!=null)
						tvChat.setText(spannableString1);
				}else{
					tvChat.setText(showMsg);
				}
			}
		}
	}
	
	/**
	 * 找出filterStr中的url并返回带链接Span的文本
	 *
	 */
	public SpannableStringBuilder linkifyText(CharSequence filterStr) {
		// Cleared first so results from an earlier call on this shared instance don't mix in. Null
		// input is treated as empty text, which yields an empty builder.
		urlTexts.clear();
		urlPositions.clear();
		if(filterStr==null)filterStr="";
		matcher = urlPattern.matcher(filterStr);
		while (matcher.find()){
			UrlInfo urlInfo = this.new UrlInfo();
			urlInfo.start = matcher.start();
			urlInfo.end = matcher.end();
			urlTexts.add(matcher.group());
			urlPositions.add(urlInfo);
		}
		// Rebuilds the text from scratch: it copies the gaps between matches and re-appends each
		// URL with its spans.
		return buildLinkedText(null, filterStr);
	}
	
	public void linkifyBuilder(SpannableStringBuilder spannableStringBuilder) {
		urlTexts.clear();
		urlPositions.clear();
		// Matches directly on the builder and sets spans on it in place. Spans already present,
		// such as applet spans, are kept, and the match offsets index the same text.
		matcher = urlPattern.matcher(spannableStringBuilder);
		while (matcher.find()){
			UrlInfo urlInfo = this.new UrlInfo();
			urlInfo.start = matcher.start();
			urlInfo.end = matcher.end();
			urlTexts.add(matcher.group());
			urlPositions.add(urlInfo);
		}
		for(int i = 0; i < urlTexts.size(); i++){
			UrlInfo urlInfo = urlPositions.get(i);
			spannableStringBuilder.setSpan(new UnderlineSpan(), urlInfo.start, urlInfo.end, spanFlags);
			spannableStringBuilder.setSpan(new CustomUrlSpan(context, urlTexts.get(i)), urlInfo.start, urlInfo.end, spanFlags);
		}
	}
	
	/**
	 * 为tvChat中的url和小程序名设置可点击的Span
	 */
	public void linkifyAndShowApplets(TextView tvChat, SpannableString spannableString){
		// Applet markers are replaced first, and URLs are then linked in the resulting text.
		setAppletText(tvChat, true, spannableString);
		// Copying tvChat.getText() into a builder keeps the CustomAppletSpans set by setAppletText
		// while the URL spans are added.
		SpannableStringBuilder linked = new SpannableStringBuilder(tvChat.getText());
		linkifyBuilder(linked);
		tvChat.setText(linked);
		tvChat.setMovementMethod(LinkMovementClickMethod.getSharedInstance());
	}
	
	public void linkifyTextView(TextView tvChat){
		// Same sequence as linkifyAndShowApplets, with no SpannableString passed on.
		setAppletText(tvChat, true, null);
		SpannableStringBuilder linked = new SpannableStringBuilder(tvChat.getText());
		linkifyBuilder(linked);
		tvChat.setText(linked);
		tvChat.setMovementMethod(LinkMovementClickMethod.getSharedInstance());
	}
	
	/**
	 * 为小程序名设置Span，没有小程序时返回null
	 */
	public final SpannableString createAppletSpans(String showAppletName, SpannableString spannableString){
		SpannableString spannedStr = null;
		// Returns null when setAppletText recorded no applet names. Otherwise each recorded range
		// gets a span for the applet at the same index, and a range failing the bounds check is
		// skipped.
		if(applets.size() > 0){
			spannedStr = new SpannableString(showAppletName);
			for(int i  = 0; i<urlInfos.size(); i++){
				CustomAppletSpan customAppletSpan = new CustomAppletSpan(context, applets.get(i));
				UrlInfo urlInfo = urlInfos.get(i);
				int start = urlInfo.start;
				int end = urlInfo.end;
				if(start >=0 && end > 0 && end > start){
					spannedStr.setSpan(customAppletSpan, start, end, spanFlags);
				}
			}
		}
		return spannedStr;
	}
	
	
	/**
	 * 把带URL Span的文本追加到destChat
	 *
	 * @param destChat 目标文本
	 * @param filterStr  原文本
	 */
	public final void applyUrlSpans(SpannableStringBuilder destChat, CharSequence filterStr){
		// Reads urlTexts and urlPositions left by the latest linkifyText or linkifyBuilder call,
		// which must have scanned this same filterStr or the substring offsets won't line up. With
		// no URLs, nothing is appended.
		if(urlTexts.size() > 0){
			if (urlTexts.size() == 1) {
				destChat.append(filterStr.toString().substring(0, urlPositions.get(0).start));
				String url = urlTexts.get(0);
				CustomUrlSpan urlSpan = new CustomUrlSpan(context, url);
				int start = destChat.length();
				destChat.append(url, new UnderlineSpan(), spanFlags);
				int end = destChat.length();
				if(start >= 0 && end > 0 && end > start)
					destChat.setSpan(urlSpan, start, end, spanFlags);
				destChat.append(filterStr.toString().substring(urlPositions.get(0).end));
			}else{
				for (int i = 0; i < urlTexts.size(); i++) {
					String url = urlTexts.get(i);
					CustomUrlSpan urlSpan = new CustomUrlSpan(context, url);
					if(i ==0) destChat.append(filterStr.toString().substring(0, urlPositions.get(0).start));
					if(i == urlTexts.size()-1){
						int start = destChat.length();
						destChat.append(urlTexts.get(i), new UnderlineSpan(), spanFlags);
						int end = destChat.length();
						if(start >= 0 && end > 0 && end > start)
							destChat.setSpan(urlSpan, start, end, spanFlags);
						destChat.append(filterStr.toString().substring(urlPositions.get(i).end));
					}
					if(i != urlTexts.size() -1){
						int start = destChat.length();
						destChat.append(urlTexts.get(i), new UnderlineSpan(), spanFlags);
						int end = destChat.length();
						if(start >= 0 && end > 0 && end > start)
							destChat.setSpan(urlSpan, start, end, spanFlags);
						destChat.append(filterStr.toString().substring(urlPositions.get(i).end, urlPositions.get(i+1).start));
					}
				}
			}
		}
	}
	
	/**
	 * 生成带URL Span的文本
	 *
	 * @param originStr 前置文本，可为null
	 * @param filterStr 原文本
	 * @return 带URL Span的文本
	 */
	public final SpannableStringBuilder buildLinkedText(CharSequence originStr, CharSequence filterStr) {
		// When originStr is given it becomes the prefix, and every span offset is measured after
		// it because start and end come from builder.length().
		SpannableStringBuilder builder;
		if(originStr != null)
			builder = new SpannableStringBuilder(originStr);
		else
			builder = new SpannableStringBuilder();
		if (urlTexts.size() > 0) {
			if (urlTexts.size() == 1) {
				builder.append(filterStr.toString().substring(0, urlPositions.get(0).start));
				
				String url = urlTexts.get(0);
				CustomUrlSpan urlSpan = new CustomUrlSpan(context, url);
				int start = builder.length();
				builder.append(url, new UnderlineSpan(), spanFlags);
				int end = builder.length();
				if(start >= 0 && end > 0 && end > start){
					builder.setSpan(urlSpan, start, end, spanFlags);
				}
				builder.append(filterStr.toString().substring(urlPositions.get(0).end));
			}else{
				for (int i = 0; i < urlTexts.size(); i++) {
					String url = urlTexts.get(i);
					CustomUrlSpan urlSpan = new CustomUrlSpan(context, url);
					if(i ==0) builder.append(filterStr.toString().substring(0, urlPositions.get(0).start));
					if(i == urlTexts.size()-1){
						int start = builder.length();
						builder.append(urlTexts.get(i), new UnderlineSpan(), spanFlags);
						int end = builder.length();
						if(start >= 0 && end > 0 && end > start)
							builder.setSpan(urlSpan, start, end, spanFlags);
						builder.append(filterStr.toString().substring(urlPositions.get(i).end));
					}
					if(i != urlTexts.size() -1){
						int start = builder.length();
						builder.append(urlTexts.get(i), new UnderlineSpan(), spanFlags);
						int end = builder.length();
						if(start >= 0 && end > 0 && end > start)
							builder.setSpan(urlSpan, start, end, spanFlags);
						builder.append(filterStr.toString().substring(urlPositions.get(i).end, urlPositions.get(i+1).start));
					}
				}
			}
		}else{
				// With no URL found, the text is appended as it is, keeping any spans it carries.
				builder.append(filterStr);
		}
		return builder;
	}
	
	/**
	 * 文本中一段内容的起止位置
	 */
	public class UrlInfo{
		public int start, end;
	}
	
	
}
