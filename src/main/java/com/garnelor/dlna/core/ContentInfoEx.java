/*
 * Wraps a ContentInfo copy with a media-type code: the constructor copies the source item's fields
 * and, for file-type items only, appends the resource URL's extension to the title.
 */
package com.garnelor.dlna.core;

import com.garnelor.dlna.service.ContentInfo;

public class ContentInfoEx extends ContentInfo {
	
	/**
	 * The media-type codes run 0 to 4 in order: video, audio, image, file, web.
	 */
	public static final int MEDIA_TYPE_VIDEO = 0;
	public static final int MEDIA_TYPE_AUDIO = MEDIA_TYPE_VIDEO + 1;
	public static final int MEDIA_TYPE_IMAGE = MEDIA_TYPE_AUDIO + 1;
	public static final int MEDIA_TYPE_FILE = MEDIA_TYPE_IMAGE + 1;
	public static final int MEDIA_TYPE_WEB = MEDIA_TYPE_FILE + 1;
	
	
	/**
	 * The constructor always replaces -1 with its type argument, which is not checked against the
	 * codes.
	 */
	public int mediaType = -1;
	
	public ContentInfoEx(ContentInfo contentInfo, int type){
		this.id = contentInfo.id;
		this.parentId = contentInfo.parentId;
		this.childCount = contentInfo.childCount;
		
		if(MEDIA_TYPE_FILE == type){
			// Appends the URL's extension with its dot: title "a" with URL ".../b.mp3" gives
			// "a.mp3". Nothing is appended when the URL's file name has no dot.
			this.title = contentInfo.title + urlExtension(contentInfo.resourceUrl);
		}else{
			this.title = contentInfo.title;
		}
		this.protocalInfo = contentInfo.protocalInfo;
		this.resourceUrl = contentInfo.resourceUrl;
		this.thumbnailUrl = contentInfo.thumbnailUrl;
		this.mediaClasString = contentInfo.mediaClasString;		
		this.size = contentInfo.size;
		this.mediaType = type;
	}
	
	
	public int getMediaType(){
		return this.mediaType;
	}

	private static String urlExtension(String url){
		int end = url.length();
		int q = url.indexOf('?');
		if(q >= 0) end = q;
		int h = url.indexOf('#');
		if(h >= 0 && h < end) end = h;
		String s = url.substring(0, end);
		int scheme = s.indexOf("://");
		// Searching past "://" skips the host, so a host dot is never taken.
		int slash = s.indexOf('/', scheme < 0 ? 0 : scheme + 3);
		if(slash < 0) return "";
		String path = s.substring(slash);
		int dot = path.lastIndexOf('.');
		// A dot before the last slash lies in a directory name. A missing dot (-1) also falls
		// below the leading slash at 0.
		if(dot < path.lastIndexOf('/')) return "";
		return path.substring(dot);
	}

}
