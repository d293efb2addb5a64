package com.garnelor.dlna.core;

import com.garnelor.dlna.service.ContentInfo;

public class ContentInfoEx extends ContentInfo {
	
	/**
	 * Media types take consecutive values 0 to 4.
	 */
	public static final int MEDIA_TYPE_VIDEO = 0;
	public static final int MEDIA_TYPE_AUDIO = MEDIA_TYPE_VIDEO + 1;
	public static final int MEDIA_TYPE_IMAGE = MEDIA_TYPE_AUDIO + 1;
	public static final int MEDIA_TYPE_FILE = MEDIA_TYPE_IMAGE + 1;
	public static final int MEDIA_TYPE_WEB = MEDIA_TYPE_FILE + 1;
	
	
	public int mediaType = -1;
	
	public ContentInfoEx(ContentInfo contentInfo, int type){
		this.id = contentInfo.id;
		this.parentId = contentInfo.parentId;
		this.childCount = contentInfo.childCount;
		
		if(MEDIA_TYPE_FILE == type){
			// Appends the URL's extension with its dot: title "a" with URL ".../b.mp3" gives
			// "a.mp3". The URL must contain a dot, or substring(-1) throws.
			this.title = contentInfo.title + contentInfo.resourceUrl.substring(contentInfo.resourceUrl.lastIndexOf("."));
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

}
