/*
 * Keeps an in-memory list of Device objects fetched from the server and a flag telling whether a
 * list has ever been applied. Data can be refreshed in two ways. DataRefreshAsyncTask runs the
 * request off the UI thread and reports progress through three abstract callbacks. refreshDevices
 * does the same work synchronously and must itself be called off the UI thread. Both paths end in
 * replaceDevices, which swaps the list contents in place, so references obtained from getDevices
 * stay valid.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.os.AsyncTask;

import com.selsatec.android.HttpServiceFactory4A;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.util.ArrayList;

public class GoodsProvider
{
	public static final String TAG = "GoodsProvider";
	
  	// 数据是否已加载过的标识
  	public boolean dataLoaded = false;
  	
	// 设备列表数据
  	public ArrayList<Device> devices = new ArrayList<Device>();
  	
	/**
	 * Clears first, so a null argument leaves the list empty; dataLoaded is only ever set to true
	 * here and never reset, so after a null argument it keeps its previous value.
	 */
	public final void replaceDevices(ArrayList<Device> deviceDatas)
	{
		devices.clear();
		// 数据存在时，则按原顺序加入到列表中
		if(deviceDatas != null)
		{
			dataLoaded = true;
			for(Device d : deviceDatas)
			{
				devices.add(d);
			}
		}
	}

	

	public abstract static class DataRefreshAsyncTask extends AsyncTask<Object, Integer, DataFromServer>
	{
		public Activity activity = null;
		public GoodsProvider provider = null;
		
		public DataRefreshAsyncTask(Activity activity, GoodsProvider provider)
		{
			this.activity = activity;
			this.provider = provider;
		}
		
        @Override
        public DataFromServer doInBackground(Object... parems)
        {
        	return requestDevices(provider, this.activity);
        }
 
        @Override
        public void onPostExecute(DataFromServer dfs)
        {
			// Callbacks run in this order on the UI thread: onPreRefresh before the request,
			// onDataFetched once the response passes checkResponse, then onDataApplied only when
			// the return value is a non-null list. A null or rejected response is only logged, and
			// neither later callback runs.
			if(dfs != null && HttpServiceFactory4A.checkResponse(dfs, this.activity))
			{
				Logger.info(TAG, "--成功");
				onDataFetched();
				
				ArrayList<Device> result = (ArrayList<Device>) dfs.getReturnValue();
				// 再加载可显示的数据
				if(result != null)
				{
					// 更新提供器中的数据
					updateDevices(provider, result);
					
					onDataApplied();
				}
			}
			else
			{
				Logger.info(TAG, "--失败");
			}
        }
        
        @Override
        public void onPreExecute()
        {
        	onPreRefresh();
        }
        

        /**
         * 数据刷新前被调用.
         */
        public abstract void onPreRefresh();
        /**
         * 数据获取后，但还未应用到 {@link GoodsProvider}前回调.
         */
        public abstract void onDataFetched();
        /**
         * 数据已应用到 {@link GoodsProvider}后回调.
         */
        public abstract void onDataApplied();
  	}
	
	  
    /**
     * 从服务端获取设备列表数据.
     * <p>
     * 注意：耗时操作，需放到非UI线程中执行.
     */
    public static DataFromServer requestDevices(GoodsProvider provider, Activity context)
    {
		return provider.queryDevices(context);
	}
    
    /**
     * 方便填充数据用.
     */
    public static void updateDevices(GoodsProvider provider, ArrayList<Device> result)
    {
    	provider.replaceDevices(result);
    }
    
	
    public static String getTag() {
		return TAG;
	}
	
	/**
	 * 根据ID从当前内存中获取设备对象.
	 */
	public Device findDevice(String device_id)
	{
		if(devices != null)
		{
			for(Device d : devices)
			{
				// Linear search returning the first device whose id equals the argument, or null
				// when none matches; a null argument therefore yields null.
				if(d.getDevice_id().equals(device_id))
					return d;
			}
		}
		return null;
	}
	
	
	public final DataFromServer queryDevices(Activity context)
	{
		// Sends a blocking request through the shared HTTP service and returns its raw response;
		// both callers guard against a null result.
		return MallGlobal.getMallProvider(context).getMallGlobal().getHttpService().sendRequest(DataFromClient2.create()
				.setProcessorId(8003)
				.setJobDispatchId(2)
				.setActionId(5));
	}

	public ArrayList<Device> getDevices() {
		return devices;
	}
	
	public boolean isDataLoaded() {
		return this.dataLoaded;
	}
	
	/**
     * 从网络获取数据并更新本提供器中的数据引用.
     * <p>
     * 注意：此方法必须在 非UI线程 中调用！
     * 
     * @param activity 发起请求的界面
     * @return 只有获取数据成功了才会返回true
     */
	public boolean refreshDevices(Activity activity)
	{
		DataFromServer dfs = queryDevices(activity);
		// Success is judged by isSuccess alone, unlike the async task, which uses checkResponse; a
		// successful response with a null return value still returns true and empties the list
		// through replaceDevices.
		boolean shouldProcessData = (dfs != null && dfs.isSuccess());
		if(shouldProcessData)
		{
			ArrayList<Device> result = (ArrayList<Device>) dfs.getReturnValue();
			replaceDevices(result);
		}
		
		return shouldProcessData;
	}
}
