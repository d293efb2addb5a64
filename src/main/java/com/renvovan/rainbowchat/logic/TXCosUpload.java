/*
 * Public entry point for uploading a file to COS, together with the callback and credential types
 * that the upload uses. upload starts a CosUploadTask, which fetches credentials and then runs the
 * transfer. Results come back through the UploadListener callbacks. MySessionCredentialProvider
 * hands the COS SDK session credentials built from the temporary id, key, token and validity
 * window carried in a CosBean.
 */
package com.renvovan.rainbowchat.logic;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.renvovan.rainbowchat.bean.CosBean;

import java.io.File;

/**
 *
 *用于上传腾讯COS图片的类
 *
 */
public class TXCosUpload {
    /**
     * uploadSuc is posted to the UI thread; uploadFail and uploadProgress are called on the thread
     * that reports them, and the progress value is clamped to 0..100.
     */
    public interface UploadListener {
        /**
         * COS上传成功回调
         * */
        void uploadSuc();

        /**
         * COS上传失败回调
         * */
        void uploadFail();

        /**
         * COS上传进度回调
         * */
        void uploadProgress(long complete,long target,int progress);
    }

    /**
     * COS上传方法
     *
     * @param context 上下文
     * @param fileName 文件名
     * @param fileOfImage 要上传的文件
     * @param listener 上传结果回调监听
     * */
    public static void upload(Context context, String fileName, File fileOfImage,UploadListener listener){
        // The empty string is passed as the loading task's dialog message; the credential query
        // runs first, and the transfer starts only after its result arrives.
        new CosUploadTask(context, "", fileOfImage, fileName, listener).execute();
    }

    public static class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

        public CosBean cosBean;

        public MySessionCredentialProvider(CosBean cosBean) {
            this.cosBean = cosBean;
        }

        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // A null cosBean makes this return null; any exception, such as a null credentials
            // field, is rethrown as a QCloudClientException.
            try {
                if (cosBean != null) {
                    String tmpSecretId = cosBean.credentials.tmpSecretId;
                    String tmpSecretKey = cosBean.credentials.tmpSecretKey;
                    String sessionToken = cosBean.credentials.sessionToken;
                    long expiredTime = cosBean.expiredTime;
                    long startTime = cosBean.startTime;
                    // Start and expiry times are taken as they are from the bean and set the
                    // window in which the SDK treats these credentials as valid.
                    return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                            startTime, expiredTime);
                }
            } catch (Exception e) {
                throw new QCloudClientException("Failed to build credentials from CosBean: " + e);
            }
            return null;
        }
    }

}
