/*
 * Holds one request packet sent to the HTTP server: the server routes it by processorId,
 * jobDispatchId and actionId, with oldData and newData as payload and token, device and v
 * describing the client. Callers normally obtain an instance through create(), which fills in v,
 * and then chain the returning setters to fill in routing ids and payload.
 */
package com.renvovan.rainbowchat.network.http;

import android.text.TextUtils;

import com.selsatec.epc.common.util.ESerializable;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;

/**
 * 提交给Http服务器的数据包类。
 * <p>
 * 数据包类格式是跟服务端约定好的数据格式封装，服务端根据本类的属性（processorId、jobDispatchId、actionId）分发业务处理。
 */
public class DataFromClient2 implements ESerializable
{
	private static final long serialVersionUID = 336408924788567851L;

	protected boolean doInput = true;

	/**
	 * 处理器标识
	 */
	protected int processorId = -9999999;
	/**
	 * Job分发标识
	 */
	protected int jobDispatchId = -9999999;
	/**
	 * 动作标识
	 */
	protected int actionId = -9999999;

	/** 旧数据 */
	protected Object oldData;
	/** 新数据 */
	protected Object newData;

	/** 会话标识 */
	protected String token = null;

	/** 客户端设备类型 */
	protected int device = -1;

	/** 客户端版本标识 */
	private String v;

	/**
	 * Builds v by stripping dots from the version name and appending the version code, so name
	 * "1.2.3" with code 45 gives "12345".
	 */
	public static DataFromClient2 create()
	{
		DataFromClient2 dataFromClient = new DataFromClient2();
		String version = LoginHelper.getVersionName();
		dataFromClient.setV(
				(!TextUtils.isEmpty(version) ? version.replace(".", "") : version) + LoginHelper.getVersionCode());
		return dataFromClient;
	}

	public int getActionId()
	{
		return actionId;
	}

	public int getDevice()
	{
		return device;
	}

	public int getJobDispatchId()
	{
		return jobDispatchId;
	}

	public Object getNewData()
	{
		return newData;
	}

	public Object getOldData()
	{
		return oldData;
	}

	public int getProcessorId()
	{
		return processorId;
	}

	public String getToken()
	{
		return token;
	}

	public String getV()
	{
		return v;
	}

	public boolean isDoInput()
	{
		return doInput;
	}

	/**
	 * The routing-id and data setters return this so calls can be chained; setDevice, setDoInput,
	 * setToken and setV return void and break the chain.
	 */
	public DataFromClient2 setActionId(int actionId)
	{
		this.actionId = actionId;
		return this;
	}

	public void setDevice(int device)
	{
		this.device = device;
	}

	public void setDoInput(boolean doInput)
	{
		this.doInput = doInput;
	}

	public DataFromClient2 setJobDispatchId(int jobDispatchId)
	{
		this.jobDispatchId = jobDispatchId;
		return this;
	}

	public DataFromClient2 setNewData(Object newData)
	{
		this.newData = newData;
		return this;
	}

	public DataFromClient2 setOldData(Object oldData)
	{
		this.oldData = oldData;
		return this;
	}

	public DataFromClient2 setProcessorId(int processorId)
	{
		this.processorId = processorId;
		return this;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setV(String v)
	{
		this.v = v;
	}
}
