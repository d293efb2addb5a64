/*
 * Holds one face in the emoji panel: its description and image file name, plus a drawable that can
 * be set at construction or swapped later through setImage.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import android.graphics.drawable.BitmapDrawable;

/**
 * 表情面板中的一个表情：描述（如"[微笑]"）、图片文件名及已加载的图片（空位的各项为空）。
 */
public class FaceEntity
{
	private String desc;
	private String fileName;
	// loaded from the assets, never part of the face data JSON
	private transient BitmapDrawable image;

	public FaceEntity(String desc, String fileName, BitmapDrawable image)
	{
		this.desc = desc;
		this.fileName = fileName;
		this.image = image;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getFileName()
	{
		return fileName;
	}

	public BitmapDrawable getImage()
	{
		return image;
	}

	/**
	 * Lets the drawable be attached or replaced after the entity exists; desc and fileName have no
	 * setters.
	 */
	public void setImage(BitmapDrawable image)
	{
		this.image = image;
	}
}
