/*
 * Receives the result of a COS upload started by CosUploadTask and turns it into calls on that
 * task's UploadListener. On failure it prints the client and service exceptions and reports them
 * to the crash analysis service, tagged with the current server URL, then calls uploadFail. On
 * success it posts to the UI thread of the task's Activity. There the upload counts as good only
 * when the result carries a non-empty access URL.
 */
package com.renvovan.rainbowchat.logic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.aliyun.emas.apm.crash.ApmCrashAnalysis;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.utils.Logger;

class CosUploadResultListener implements CosXmlResultListener {
    public final CosUploadTask outerTask;

    public CosUploadResultListener(CosUploadTask outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest,
                       @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
        if(exception !=null){
            exception.printStackTrace();
            // Reporting is wrapped so that an error inside the crash service cannot keep the
            // listener from reaching uploadFail below.
            try {
                ApmCrashAnalysis
                        .getInstance()
                        .recordException(new RuntimeException("\nCosXmlClientException: 当前域名 = " + NetUrlConfig.mainUrl+"\n"+exception));
            }catch (Exception e){

            }
        }

        if(serviceException != null){
            serviceException.printStackTrace();
            try {
                ApmCrashAnalysis
                        .getInstance()
                        .recordException(new RuntimeException("\nCosXmlServiceException: 当前域名 = " + NetUrlConfig.mainUrl+"\n"+serviceException));
            }catch (Exception e){
                //做一个保险
            }
        }
        // Unlike success, failure is not moved to the UI thread, so uploadFail runs on whatever
        // thread the SDK calls onFail from.
        if(outerTask.uploadListener!=null){
            outerTask.uploadListener.uploadFail();
        }
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        // The result is cast to the transfer task's result type, and the task's context must be an
        // Activity, or the cast to Activity throws ClassCastException.
        COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
        ((Activity) CosUploadTask.contextOf(outerTask)).runOnUiThread(() -> notifyUploadResult(cOSXMLUploadTaskResult,outerTask.uploadListener));
    }

    public static void notifyUploadResult(COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult, TXCosUpload.UploadListener listener){
        // An upload that the SDK reports as successful but whose access URL is null or empty is
        // still passed on as uploadFail.
        if(!TextUtils.isEmpty(cOSXMLUploadTaskResult.accessUrl)){
            Logger.verbose("cos_upload", "聊天消息发送成功-------" + cOSXMLUploadTaskResult.accessUrl.trim());
            if(listener!=null){
                listener.uploadSuc();
            }
        }else{
            if(listener !=null){
                listener.uploadFail();
            }
        }
    }
}
