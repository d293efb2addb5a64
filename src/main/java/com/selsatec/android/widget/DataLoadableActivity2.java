/*
 * Activity base that manages one progress dialog and the routing of results, but does not fetch
 * data itself. loadData only shows the dialog. A subclass starts its own request and passes the
 * DataFromServer to handleResult. handleResult always dismisses the dialog first, then calls
 * onLoadSucceeded, which casts the return value to String for showResultText, or onLoadFailed. The
 * progressDialog field is shared by showOrUpdateProgress and dismissProgressDialog, so at most one
 * dialog is held at a time.
 */
package com.selsatec.android.widget;

import android.os.Bundle;

import com.selsatec.android.HttpServiceFactory4A;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;

public abstract class DataLoadableActivity2 extends ActivityRoot {

    public final static String LOG_TAG = "DataLoadableActivity2";

    /** 本Activity在Show过程是否立即执行数据加载 */
	public boolean loadDataOnCreate = true;

    public AProgressDialog progressDialog = null;

    public boolean isLoadDataOnCreate() {
		return loadDataOnCreate;
    }

	/**
	 * Success needs a non-null result that HttpServiceFactory4A also accepts.
	 */
	public boolean checkResultSuccess(DataFromServer ret) {
		boolean b = ret != null &&
                HttpServiceFactory4A.isSuccessResult(ret, this);

		return b;
	}

    /**
     * 显示进度框。
     *
     * @param mess 提示信息
     * @return 创建的进度框，失败时为null
     */
    public AProgressDialog showProgressDialog(String mess) {
        try {
            // A null message falls back to the sdk_general_data_loading string. Any failure while
            // building or showing the dialog is logged, and null is returned.
            AProgressDialog pd = new AProgressDialog(this, mess == null ? this.$$(com.renvovan.rainbowchat.R.string.sdk_general_data_loading) : mess);
            pd.show();
            return pd;
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());// ignore
        }
        return null;
    }

    /**
     * 隐藏进度框。
     */
    public void dismissProgressDialog() {
        // The field is cleared after dismissing, so a later showOrUpdateProgress shows a new
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** 服务器端结果处理 */
    public abstract void showResultText(String result);

    /**
	 * 自定义加载形式
	 * 
	 * @param isShowProgress
	 * @param msg 加载框中显示的提示信息
	 */
	public void loadDataWithProgress(boolean isShowProgress, String msg) {
        // Only shows the dialog; no request is started here.
        showProgressIfNeeded(isShowProgress, msg);
	}

    public void showOrUpdateProgress(String msg) {
        // Created when no dialog is held; if creation returned null, the next call tries again.
        if (this.progressDialog == null) {
            this.progressDialog = showProgressDialog(msg);
        } else {
            this.progressDialog.setMessage(msg == null ? this.$$(com.renvovan.rainbowchat.R.string.sdk_general_data_loading) : msg);
        }
    }

    /**
     * 显示进度框的方法<b>默认</b>实现。
     *
     * @param mess 加载框中显示的消息内容
     */
    public void showProgressIfNeeded(boolean showProgress, String mess) {
        if(showProgress) {
            this.showOrUpdateProgress(mess);
        }
    }

    /**
     * 以默认方式（显示进度框）开始加载.
     */
    public void loadData() {
        loadDataWithProgress(true, null);
    }

    public void onLoadSucceeded(Object returnValue) {
        // The return value must be a String or null, otherwise the cast throws.
        this.showResultText((String) returnValue);
    }

    /**
     * The default does nothing; the dialog has already been dismissed when it is called.
     */
    public void onLoadFailed(Object returnValue) {
    }

    public void handleResult(DataFromServer ret){
        if(this.checkResultSuccess(ret)) {
            Logger.verbose(LOG_TAG, "--成功");
            this.dismissProgressDialog();
            this.onLoadSucceeded(ret.getReturnValue());
        }
        else {
            Logger.verbose(LOG_TAG, "--失败");
            this.dismissProgressDialog();
            // A null result gives null to onLoadFailed instead of being dereferenced.
            this.onLoadFailed(ret == null ? null : ret.getReturnValue());
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadDataOnCreate defaults to true, so each creation shows the dialog unless it is turned
		// off before this runs.
		if (isLoadDataOnCreate())
		{
			loadData();
		}
	}

	public void setLoadDataOnCreate(boolean loadDataOnCreate) {
		this.loadDataOnCreate = loadDataOnCreate;
	}
}
