package com.selsatec.android;

/**
 * 按名称查找某个包的R类中的资源ID（如按礼物的图片名取其drawable）。
 */
public class HelloR
{
	private String packageName;

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	/** The id of the drawable with this name; throws when there is none. */
	public int getDrawableId(String name) throws Exception
	{
		return Class.forName(packageName + ".R$drawable").getField(name).getInt(null);
	}
}
