package com.selsatec.android;

import android.os.AsyncTask;

/**
 * 后台任务的基类：doInBackground在后台线程运行，onPostExecute在主线程得到其结果。
 */
public abstract class NewAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result>
{
}
