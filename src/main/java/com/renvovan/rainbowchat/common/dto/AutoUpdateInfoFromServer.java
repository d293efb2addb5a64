/*
 * Carries a version-check answer as a serializable bean: a flag saying whether to upgrade, plus
 * the latest package's version code, size and download address.
 */
package com.renvovan.rainbowchat.common.dto;

import java.io.Serializable;

/**
 * 版本检查的结果：是否需要升级，及最新安装包的版本号、大小与下载地址。
 */
public class AutoUpdateInfoFromServer implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected boolean needUpdate;
	/**
	 * The version code is kept as text, so any numeric comparison needs parsing first.
	 */
	protected String latestClientAPKVercionCode;
	/**
	 * A long, so sizes past the int range do not overflow; it stays 0 when never set.
	 */
	protected long latestClientAPKFileSize;
	protected String latestClientAPKURL;

	public boolean isNeedUpdate()
	{
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate)
	{
		this.needUpdate = needUpdate;
	}

	public String getLatestClientAPKVercionCode()
	{
		return latestClientAPKVercionCode;
	}

	public void setLatestClientAPKVercionCode(String latestClientAPKVercionCode)
	{
		this.latestClientAPKVercionCode = latestClientAPKVercionCode;
	}

	public long getLatestClientAPKFileSize()
	{
		return latestClientAPKFileSize;
	}

	public void setLatestClientAPKFileSize(long latestClientAPKFileSize)
	{
		this.latestClientAPKFileSize = latestClientAPKFileSize;
	}

	public String getLatestClientAPKURL()
	{
		return latestClientAPKURL;
	}

	public void setLatestClientAPKURL(String latestClientAPKURL)
	{
		this.latestClientAPKURL = latestClientAPKURL;
	}

}
