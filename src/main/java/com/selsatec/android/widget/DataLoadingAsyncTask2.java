/*
 * Subclass of DataLoadingAsyncTask that adds no behaviour of its own: each of its three
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package com.selsatec.android.widget;

import android.content.Context;

/**
 * 与 {@link DataLoadingAsyncTask} 相同的加载任务（网络请求类任务的基类）。
 */
public abstract class DataLoadingAsyncTask2<Params, Progress, Result> extends DataLoadingAsyncTask<Params, Progress, Result>
{
	public DataLoadingAsyncTask2(Context context, String progressMessage)
	{
		super(context, progressMessage);
	}

	public DataLoadingAsyncTask2(Context context, boolean showProgress)
	{
		super(context, showProgress);
	}

	public DataLoadingAsyncTask2(Context context, String progressMessage, boolean showProgress)
	{
		super(context, progressMessage, showProgress);
	}
}
