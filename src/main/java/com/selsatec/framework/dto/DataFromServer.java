/*
 * A serializable result packet with a success flag that starts false and a return value that
 * starts null. Its setters return this, so a packet can be built in one chained expression.
 */
package com.selsatec.framework.dto;

import java.io.Serializable;

/**
 * 服务端返回给客户端的数据包：处理是否成功，及其返回值（RainbowChat的REST接口中为一段JSON文本）。
 */
public class DataFromServer implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean success = false;
	private Object returnValue = null;

	/**
	 * A packet marked failed, with no return value.
	 */
	public static DataFromServer createDefaultFailed()
	{
		return new DataFromServer().setSuccess(false);
	}

	public boolean isSuccess()
	{
		return success;
	}

	public DataFromServer setSuccess(boolean success)
	{
		this.success = success;
		return this;
	}

	public Object getReturnValue()
	{
		return returnValue;
	}

	public DataFromServer setReturnValue(Object returnValue)
	{
		this.returnValue = returnValue;
		return this;
	}

	@Override
	public String toString()
	{
		// returnValue is printed through its own toString, or as null when unset.
		return "DataFromServer[success=" + success + ", returnValue=" + returnValue + "]";
	}
}
