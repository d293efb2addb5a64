/*
 * Activity base that, on creation, runs queryData off the UI thread and then hands the result to
 * refreshToView. QueryDataWorder carries the query, with an optional progress box. A result that
 * reports failure first goes to noSucessOnPostExecuteImpl, whose default finishes the activity.
 * refreshToView is skipped only when that leaves the activity finishing. To turn off the automatic
 * load, call setLoadDataOnCreate(false) before this class's onCreate runs.
 */
package com.selsatec.android.widget;

import android.os.Bundle;

import com.selsatec.framework.dto.DataFromServer;

/**
 * 可在创建时异步加载数据的Activity。
 */
public abstract class DataLoadableActivity extends ActivityRoot {

    /** 本Activity在Show过程是否立即执行数据加载 */
	private boolean loadDataOnCreate = true;

	/** 用于后台查询数据 */
	public abstract DataFromServer queryData(String... param);

	/** 数据加载完成后刷新显示 */
	public abstract void refreshToView(Object returnObject);

	public boolean isLoadDataOnCreate() {
		return loadDataOnCreate;
	}

	/**
	 * 自定义加载形式和地址
	 * 
	 * @param isShowProgress
	 * @param param
	 */
	public void loadData(boolean isShowProgress, String... param) {

		// A new task is built for each call, so loads can be repeated.
		QueryDataWorder task = new QueryDataWorder(isShowProgress);
		task.execute(param);
	}

	/**
	 * 本方法在{@link #queryData(String...)}方法返回的结果不成功时被调用，默认结束本Activity。
	 * 
	 * @param returnObject
	 */
	public void noSucessOnPostExecuteImpl(Object returnObject)
	{
		finish();
	}

	/**
	 * Shortcut that always shows the progress box.
	 */
	public void loadData(String... param) {
		loadData(true, param);
	}

	/**
	 * 异步加载数据。
	 * 
	 * @see {@link android.os.AsyncTask}
	 */
	public class QueryDataWorder extends DataLoadingAsyncTask<String, Integer, DataFromServer> {

		/**
		 * @param isShowProgress
		 *            设置为<code>true</code>表示显示异步加载时的进度框，否则不显示。
		 */
		public QueryDataWorder(boolean isShowProgress)
		{
			super(DataLoadableActivity.this, isShowProgress);
		}

		@Override
		public DataFromServer doInBackground(String... param)
		{
			return queryData(param);
		}

		@Override
		public void onPostExecuteImpl(Object returnObject)
		{
			// 结果不成功时交由noSucessOnPostExecuteImpl处理
			if (returnObject != null && returnObject instanceof DataFromServer)
			{
				DataFromServer dfs = (DataFromServer)returnObject;
				if (!dfs.isSuccess())
				{
					DataLoadableActivity.this.noSucessOnPostExecuteImpl(returnObject);
					if (DataLoadableActivity.this.isFinishing())
					{
						return;
					}
				}
			}
			
			refreshToView(returnObject);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (isLoadDataOnCreate())
		{
			// Called with no parameters, so queryData receives an empty array.
			loadData();
		}
	}

	public void setLoadDataOnCreate(boolean loadDataOnCreate) {
		this.loadDataOnCreate = loadDataOnCreate;
	}
}
