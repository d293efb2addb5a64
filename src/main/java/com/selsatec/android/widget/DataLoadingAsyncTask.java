package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.selsatec.android.NewAsyncTask;
import com.selsatec.framework.dto.DataFromServer;

/**
 * 加载数据的后台任务：执行期间可显示一个带提示文字的进度框；结果为 {@link DataFromServer} 时，
 * 成功则把其返回值、失败则把null交给 {@link #onPostExecuteImpl(Object)}。
 */
public abstract class DataLoadingAsyncTask<Params, Progress, Result> extends NewAsyncTask<Params, Progress, Result>
{
	protected Context context;
	protected boolean showProgress;
	protected String progressMessage;
	protected AProgressDialog progressDialog;

	/**
	 * Shows a progress dialog with the message while the task runs.
	 */
	public DataLoadingAsyncTask(Context context, String progressMessage)
	{
		this(context, progressMessage, true);
	}

	public DataLoadingAsyncTask(Context context, boolean showProgress)
	{
		this(context, null, showProgress);
	}

	public DataLoadingAsyncTask(Context context, String progressMessage, boolean showProgress)
	{
		this.context = context;
		this.progressMessage = progressMessage;
		this.showProgress = showProgress;
	}

	/** Whether a progress dialog shows while the task runs; returns this task. */
	public DataLoadingAsyncTask<Params, Progress, Result> setShowProgress(boolean showProgress)
	{
		this.showProgress = showProgress;
		return this;
	}

	@Override
	protected void onPreExecute()
	{
		// a task started off the UI thread (e.g. from a coroutine) runs without the dialog: no looper there
		if(showProgress && context instanceof Activity && !((Activity) context).isFinishing() && Looper.myLooper() == Looper.getMainLooper())
		{
			progressDialog = new AProgressDialog(context, progressMessage);
			progressDialog.show();
		}
	}

	@Override
	protected void onPostExecute(Result result)
	{
		dismissProgress();
		if(result instanceof DataFromServer)
		{
			DataFromServer dfs = (DataFromServer) result;
			if(dfs.isSuccess())
				onPostExecuteImpl(dfs.getReturnValue());
			else
				onPostExecuteFailImpl(dfs.getReturnValue());
		}
		else
			onPostExecuteImpl(result);
	}

	@Override
	protected void onCancelled()
	{
		dismissProgress();
	}

	protected void dismissProgress()
	{
		if(progressDialog != null && progressDialog.isShowing())
		{
			try
			{
				progressDialog.dismiss();
			}
			catch (Exception ignored)
			{
			}
		}
		progressDialog = null;
	}

	/**
	 * Handles the server's return value (null when the request failed).
	 */
	protected void onPostExecuteImpl(Object result)
	{
	}

	/**
	 * Handles a failed request (result is the server's return value, usually null); by default
	 * the same as a success with no result.
	 */
	protected void onPostExecuteFailImpl(Object result)
	{
		onPostExecuteImpl(null);
	}
}
