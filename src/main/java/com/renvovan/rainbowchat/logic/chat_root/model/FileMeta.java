/*
 * Holds a file message's metadata: name, MD5, byte length and local path, plus optional video
 * fields. The constructor sets only the four file fields; the video fields stay null until a
 * setter or fromJSON fills them. Unlike the sibling meta classes it does not implement
 * Serializable.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

/**
 * 一个文件消息的meta信息。
 */
public class FileMeta
{
	/** 文件的完整文件名 */
	private String fileName;
	/** 文件的md5 */
	private String fileMd5;
	/** 文件字节长度 */
	private long fileLength;

	/** 所选中文件的完整路径 */
	private String filePath;
	
	/** ========== 以下字段用于视频文件 ========== */
	/** 是否为视频 */
	private String isMovie;
	/** 视频播放地址 */
	private String movieUrl;
	/** 视频时长 */
	private String durationString;
	/** 视频封面地址 */
	private String movieCoverUrl;
	/** ========================================================== */

	public FileMeta(String fileName, String fileMd5, long fileLength, String filePath)
	{
		super();
		this.fileName = fileName;
		this.fileMd5 = fileMd5;
		this.fileLength = fileLength;
		
		this.filePath = filePath;
	}

	/**
	 * 解析json为FileMeta对象。
	 * 
	 * @param jsonOfFileMeta 本消息的json结构数据
	 * @return 文件内容消息的meta信息对象
	 */
	public static FileMeta fromJSON(String jsonOfFileMeta)
	{
		// Gson matches JSON keys to field names such as fileLength and isMovie; a missing
		// fileLength becomes 0 and missing strings stay null.
		return  (new Gson()).fromJson(jsonOfFileMeta, FileMeta.class);
	}

	public String getDurationString()
	{
		return durationString;
	}

	public long getFileLength()
	{
		return fileLength;
	}

	public String getFileMd5()
	{
		return fileMd5;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getFilePath()
	{
		return filePath;
	}
	
	/**
	 * isMovie is a String, not a boolean, so callers compare its text rather than test it.
	 */
	public String getIsMovie()
	{
		return isMovie;
	}

	public String getMovieCoverUrl()
	{
		return movieCoverUrl;
	}

	public String getMovieUrl()
	{
		return movieUrl;
	}

	public void setDurationString(String durationString)
	{
		this.durationString = durationString;
	}

	public void setFileLength(long fileLength)
	{
		this.fileLength = fileLength;
	}

	public void setFileMd5(String fileMd5)
	{
		this.fileMd5 = fileMd5;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public FileMeta setFilePath(String filePath)
	{
		this.filePath = filePath;
		// Unlike the other setters this returns the same instance, so a path can be set inline.
		return this;
	}

	public void setIsMovie(String isMovie)
	{
		this.isMovie = isMovie;
	}

	public void setMovieCoverUrl(String movieCoverUrl)
	{
		this.movieCoverUrl = movieCoverUrl;
	}

	public void setMovieUrl(String movieUrl)
	{
		this.movieUrl = movieUrl;
	}
}
