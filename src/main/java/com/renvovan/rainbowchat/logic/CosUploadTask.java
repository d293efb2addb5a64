/*
 * Runs a COS upload in two stages: the background step asks the HTTP helper for temporary COS
 * credentials, and the post-execute step parses the returned JSON into a CosBean and starts the
 * transfer. From the bean it builds a service config for the region, a credential provider and a
 * TransferManager. It then uploads the file into the bean's bucket under a key made of "message/"
 * plus the given name. Progress goes through reportProgress to the listener. The final result goes
 * to a CosUploadResultListener, which reads this task's listener and context.
 */
package com.renvovan.rainbowchat.logic;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.renvovan.rainbowchat.bean.CosBean;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;

/**
 * The three final fields are read after this task's own work ends, by the progress lambda and by
 * CosUploadResultListener when the transfer finishes.
 */
class CosUploadTask extends DataLoadingAsyncTask2<String,Object,DataFromServer> {
    public final File fileOfImage;
    public final String imageFileName;
    public final TXCosUpload.UploadListener uploadListener;

    public CosUploadTask(Context context, String dialogMessage, File fileOfImage, String imageFileName, TXCosUpload.UploadListener uploadListener) {
        super(context, dialogMessage);
        this.fileOfImage = fileOfImage;
        this.imageFileName = imageFileName;
        this.uploadListener = uploadListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public DataFromServer doInBackground(String... none)
    {
        // Fetches the temporary credentials that the post-execute step needs before any upload can
        // start.
        return HttpRestHelper.queryCosCredentials();
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        // The result is treated as a JSON string; TextUtils.isEmpty covers both null and "", so
        // either skips the upload and reports uploadFail.
        String jsonStr =(String) jsonOfResult;
        if(!TextUtils.isEmpty(jsonStr)) {
            if(!TextUtils.isEmpty(jsonStr)) {
                Logger.info("WY","打印GET响应的数据"+jsonStr);
                Gson gson = new Gson();
                //转化
                CosBean cosBean = gson.fromJson(jsonStr, CosBean.class);
                //打印输出
                if(cosBean!=null){
                    Logger.verbose("Upload","cosBean.region = "+cosBean.region) ;
                    Logger.verbose("Upload","cosBean.bucket = "+cosBean.bucket) ;
                    String region = cosBean.region;
                    String bucket = cosBean.bucket;

                    //初始化COS服务
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                            .setRegion(region)
                            //调用https协议
                            .isHttps(true)
                            .builder();
                    // The credential provider is built from the same bean, so the SDK signs with
                    // the credentials fetched in this round; the service is given the application
                    // context rather than the task's context.
                    CosXmlService cosXmlService = new CosXmlService(YYIMManager.getAppContext(), serviceConfig,new TXCosUpload.MySessionCredentialProvider(cosBean));

                    //设置高级设置
                    TransferConfig transferConfig = new TransferConfig.Builder()
                            //大于该阈值会采用拆分子对象的方式进行上传，否则采取单对象上传方式，且单位是 byte。
                            .setDivisionForUpload((long)2*1024*1024)// 设置大于等于2M的文件进行分块上传
                            .build();

                    //初始化 TransferManager
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                    //查询传入路径对应的文件的绝对路径
                    String srcPath = fileOfImage.getAbsolutePath();
                    Logger.info("WY", "打srcPath据+ " + srcPath);

                    //上传文件
                    COSXMLTask cosxmlTask = transferManager.upload(bucket, "message/"+imageFileName, srcPath, null);
                    // Each SDK progress callback goes through reportProgress, which turns the byte
                    // counts into a clamped percentage for the listener.
                    cosxmlTask.setCosXmlProgressListener((complete, target) -> reportProgress(uploadListener, complete, target));

                    //设置返回结果回调
                    cosxmlTask.setCosXmlResultListener(new CosUploadResultListener(this));

                    //设置任务状态回调, 可以查看任务过程
                    cosxmlTask.setTransferStateListener(new TransferStateListener() {
                        @Override
                        public void onStateChanged(TransferState state) {
                            // 任务状态，可按需处理
                            state.name();
                        }
                    });
                }
            }
            else{
                if(uploadListener!=null){
                    uploadListener.uploadFail();
                }
            }
        }else{
            if(uploadListener!=null){
                uploadListener.uploadFail();
            }
        }
    }

    /**
     * Static accessor exposing the inherited context to CosUploadResultListener, which needs it to
     * reach the Activity's UI thread.
     */
    public static Context contextOf(CosUploadTask cosUploadTask) {
        return cosUploadTask.context;
    }

    public static void reportProgress(TXCosUpload.UploadListener uploadListener, long complete, long target){
        Logger.verbose("cos_upload", "聊天消息上传进度-------complete:" + complete + "---target:" + target);
        if(uploadListener !=null){
            // If target is 0, the division throws ArithmeticException. It is swallowed, and no
            // progress is reported for that update.
            try {
                // Multiplying before dividing keeps whole percents in long arithmetic: 512,000 of
                // 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25. The clamp below keeps the
                // value within 0..100 even if complete exceeds target.
                int progress = (int)(complete * 100 / target);
                if(progress<0){
                    progress = 0;
                }else if(progress > 100){
                    progress = 100;
                }
                uploadListener.uploadProgress(complete,target, progress);
            }catch (Exception ignored){

            }
        }
    }
}
