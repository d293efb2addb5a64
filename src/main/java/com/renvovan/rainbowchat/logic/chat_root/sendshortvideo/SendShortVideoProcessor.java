/*
 * Sends a freshly recorded short video into a chat. The constructor records the recording and its
 * target conversation. doSend asks the user to confirm first, while doSendNoDialog skips that
 * step. Both lead to doSendImpl, which validates the file with beforeSend, computes its MD5 on a
 * background task, renames the file with renameUseMD5, writes a first-frame thumbnail and hands
 * off to doSendLogic. doSendLogic saves and shows the outgoing message, starts the upload, and
 * sends the message when the upload Observer fires, with one fingerprint for both steps. usedFor
 * picks the helper family: Const.ZERO_STR uses the plain helpers, ONE_STR the T-prefixed ones and
 * TWO_STR the G-prefixed group ones.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendshortvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.selsatec.android.BitmapHelper;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.file.FileHelper;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.kt.ImageChatManager;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileUploadManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 短视频发送逻辑处理器。
 */
public class SendShortVideoProcessor {

    /**
     * Log tag shared by every Logger call in this class, including those inside the anonymous task
     * and callback.
     */
    private final static String TAG = "SendShortVideoProcessor";

    private Context context;

    /**
     * 本消息面向的会话类型(单聊、临时聊天、群聊)。
     */
    private String usedFor;

    /**
     * 消息归属的对方id。
     */
    private String toId;
    /**
     * 消息归属的对方名称。
     */
    private String toName;

    /** 刚刚录制的短视频文件本地路径 */
    private String originalPath;
    /** 刚刚录制的短视频文件时长 */
    private long originalDuration;
    /** 本次录制是否因为达到了最大可录制时长而自动结束 */
    private boolean reachedMaxRecordTime;
    /** 生成首帧预览图时是否按预览尺寸进行缩放 */
    private boolean isScale;

    /**
     * Only stores the values and checks nothing; validation happens later in beforeSend, doSend
     * and doSendNoDialog. originalDuration is in milliseconds, since beforeSend divides it by
     * 1000.
     */
    public SendShortVideoProcessor(Context context, String usedFor, String toId, String toName, String originalPath
            , long originalDuration, boolean reachedMaxRecordTime, boolean isScale) {
        this.context = context;
        this.usedFor = usedFor;
        this.toId = toId;
        this.toName = toName;
        this.originalPath = originalPath;
        this.originalDuration = originalDuration;
        this.reachedMaxRecordTime = reachedMaxRecordTime;
        this.isScale = isScale;
    }

    /**
     * 真正执行短视频文件发送的逻辑。
     * <p>
     * 先把短视频消息存储并显示出来，再触发文件上传，上传完成后发送短视频消息。
     *
     * @param originalPath 要执行发送的短视频文件本地路径
     * @param usedFor      消息面向的会话类型(单聊、临时聊天、群聊)
     * @param toId         消息归属的对方id。
     * @param toName       消息归属的对方名称。
     */
    public static void doSendLogic(Context context, String toId,
                                   String toName, String usedFor, String originalPath, String fileMD5) {
        // 短视频文件
        File shortVideoFile = new File(originalPath);
        // Name and length are read once here and reused both for the stored message and for the
        // metadata sent after the upload.
        String fileName = shortVideoFile.getName();
        long fileLength = shortVideoFile.length();
        // 消息指纹在一开始就生成，消息存储和上传完成后的发送都使用同一个指纹
        String fingerPring = Protocal.genFingerPrint();
        // 构建上传文件要用的文件Bean
        FileMeta fileBean = new FileMeta(fileName, fileMD5, fileLength, originalPath);

        // The save expression is evaluated as an argument before processShortVideoUpload runs, so
        // the message is stored and shown before any upload work starts. If usedFor matches none
        // of the three constants, null is passed here and the callback sends nothing.
        SendShortVideoHelper.processShortVideoUpload(context, fileName, originalPath, fileMD5,
                // 先把短视频消息显示到聊天列表中并存储起来
                Const.ZERO_STR.equals(usedFor)
                        ? ChatDataHelper.saveChatMessage(context, toId
                        , MessageExt.createChatMsgEntity_OUTGO_SHORTVIDEO(fileBean, fingerPring))
                        : Const.ONE_STR.equals(usedFor)
                        ? TChatDataHelper.saveMessage(context, toId
                        , MessageExt.createChatMsgEntity_OUTGO_SHORTVIDEO(fileBean, fingerPring))
                        : Const.TWO_STR.equals(usedFor)
                        ? GChatDataHelper.saveSentGroupMessage(context, toId
                        , MessageExt.createChatMsgEntity_OUTGO_SHORTVIDEO(fileBean, fingerPring))
                        : null,
                new Observer() {
                    @Override
                    public void update(Observable o, Object argB) {
                        // Built without a local path, so the sent metadata carries only name, hash
                        // and length; argB from the upload notification is not used.
                        FileMeta afterUploadedFileMeta = new FileMeta(fileName, fileMD5, fileLength, null);

                        // 上传完成后发送短视频消息
                        if (Const.ZERO_STR.equals(usedFor)) {
                            // doSendLogic casts the context it received to Activity in all three
                            // branches, so a non-Activity Context would throw a ClassCastException
                            // here once the upload completes.
                            MessageHelper.sendShortVideo((Activity) context, toId, afterUploadedFileMeta, fingerPring, null);
                        } else if (Const.ONE_STR.equals(usedFor)) {
                            TMessageHelper.sendShortVideo((Activity) context, toId, toName, afterUploadedFileMeta, fingerPring, null);
                        } else if (Const.TWO_STR.equals(usedFor)) {
                            GMessageHelper.sendShortVideo((Activity) context, toId, afterUploadedFileMeta, fingerPring, null);
                        }
                    }
                });
    }

    /**
     * Renames the recording, in the same directory, to the name built from duration and MD5 and
     * returns the renamed File on success. It returns null when _fileMD5 is null or when renameTo
     * simply returns false.
     */
    public static File renameUseMD5(File tempFileSavedPath, String _fileMD5, long originalDuration) {
        File rtFile = null;

        // A null hash skips all renaming and cleanup, so the temporary file stays untouched and
        // null is returned.
        if (_fileMD5 != null) {
            try {
                // 本地文件保存文件名的生成规则
                String localFileName = ReceivedShortVideoHelper.constructShortVideoFileName(originalDuration, _fileMD5);

                try {
                    //noinspection ConstantConditions
                    File newFile = new File(tempFileSavedPath.getParent() + "/" + localFileName);
                    try {
                        // renameTo usually reports failure by returning false rather than
                        // throwing; in that case execution falls through to the log below with
                        // rtFile still null.
                        if (tempFileSavedPath.renameTo(newFile)) {
                            return newFile;
                        }
                    } catch (Exception e) {
                        // Only an exception thrown from renameTo gives rtFile a value, which is
                        // what the cleanup block below then deletes.
                        rtFile = newFile;
                    }
                } catch (Exception e) {
                    // 新文件对象构建失败，仅记录日志
                }
                // This is reached after a failed rename or after one of the inner steps threw;
                // when a step threw, the code below then deletes the files.
                Logger.debug(TAG, "【SendShortVideo】将临时文件" + tempFileSavedPath + "重命名失败了，上传将不能继续！");
            } catch (Exception e) {
                // Reached when building the file name fails, for example inside
                // constructShortVideoFileName; this path returns before the cleanup block.
                Logger.debug(TAG, "【SendShortVideo】重命名短视频文临时文件的逻辑中出错了，" + e.getMessage() + "，上传将不能继续！");
                return rtFile;
            }

            // 重命名出错时，清理掉临时文件
            try {
                //noinspection ConstantConditions
                rtFile.delete();
                tempFileSavedPath.delete();
            } catch (Exception e) {
            }
        }

        return rtFile;
    }

    /**
     * 发送短视频文件前的检查：处理文件大小等参数。
     *
     * @return true表示检查通过，否则检查不通过
     */
    public boolean beforeSend() {
        // Starts as false and is set to true only after every check has passed, so any early
        // return or caught exception yields false.
        boolean rst = false;

        try {
            // 要发送的文件
            File originalFile = new File(originalPath);
            // 参数检查：文件要存在且不能是个目录
            if (originalPath == null || (!originalFile.exists())) {
                // Each failed check logs, tells the user, and returns false, so doSendImpl never
                // starts the MD5 task.
                Logger.error(TAG, "【SendShortVideo】要发送的短视频文件" + originalPath + "不存在，本地发送没有继续！");
                Context context = this.context;
                WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0129), WidgetUtils.ToastType.WARN);
                return false;
            }
            if (originalFile.isDirectory()) {
                Logger.error(TAG, "【SendShortVideo】要发送的" + originalPath + "不是文件，本地发送没有继续！");
                Context context = this.context;
                WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0130), WidgetUtils.ToastType.WARN);
                return false;
            }
            // 参数检查：文件大小
            long MAX_ALLOWED_FILE_SIZE = 104857600L;
            // The limit is 104857600 bytes, which is 100 × 1024 × 1024, so 100 MB. Files of length
            // 0 are rejected too. This case uses a modal alert rather than a toast.
            if (originalFile.length() > MAX_ALLOWED_FILE_SIZE || originalFile.length() <= 0) {
                Logger.error(TAG, "【SendShortVideo】要发送的短视频文件" + originalPath + "大小非法，(MAX=" + MAX_ALLOWED_FILE_SIZE + "字节)，本地发送没有继续！");
                WidgetUtils.showAlert(this.context, "文件超限提示", "文件过大，当前允许最大发送" + CommonUtils.formatFileSize(MAX_ALLOWED_FILE_SIZE, 0) + "的短视频，本次发送已取消！");
                return false;
            }
            // 参数检查：文件时长
            if (originalDuration / 1000 < 1) {
                // Integer division makes this reject anything under one full second: 999 ms gives
                // 0 and is rejected, while 1000 ms or 1500 ms gives 1 and passes.
                Logger.error(TAG, "【SendShortVideo】要发送的短视频文件" + originalPath + "时长太短duration=" + originalDuration + "毫秒(MIN=1秒)，本地发送没有继续！");
                Context context = this.context;
                WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0131), WidgetUtils.ToastType.INFO);
                return false;
            }

            rst = true;

        } catch (Exception e) {
            // Any unexpected exception during the checks shows a generic toast and leaves rst
            // false.
            Logger.debug(TAG, "【SendShortVideo】短视频文件发送前的检查过程中出错了！");
            Context context = this.context;
            WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0132), WidgetUtils.ToastType.INFO);
        }
        return rst;
    }

    /**
     * 检查要发送的文件是否存在，存在时弹框由用户确认是否发送。
     */
    public void doSend() {
        // The two else branches give different alert texts: a missing file or a directory gets
        // sdk_t_0065, and a null path gets sdk_t_0066.
        if (originalPath != null) {
            //when file exist
            File _file2Upload = new File(originalPath);
            // For an existing regular file, a non-cancelable dialog follows: OK runs doSendImpl,
            // and Cancel deletes the recording. Because the dialog can't be dismissed, the user
            // must either send the video or discard it.
            if (_file2Upload.exists() && !_file2Upload.isDirectory()) {

                // Formats the file size with two decimals for the dialog text.
                String fileSizeHint = CommonUtils.formatFileSize(_file2Upload.length(), 2);
                String dialog_message;
                // 本次录制是否因为达到了最大可录制时长而自动结束
                if (reachedMaxRecordTime) {
                    // The ten-second figure is fixed text in this message and is not derived from
                    // originalDuration.
                    dialog_message = "当前录制已达最大允许的10秒时长（视频文件大小为："
                            + fileSizeHint + "），是否发送该短视频消息？";
                } else {
                    dialog_message = "视频文件大小为：" + fileSizeHint + "，是否发送该短视频消息？";
                }

                // 弹出确认框，由用户决定是否发送
                new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.sdk_short_video_recording_complete_alert_title))
                        .setMessage(dialog_message)
                        .setPositiveButton(context.getResources().getString(R.string.sdk_general_ok)
                                , (dialogInterface, which) -> {
                                    // 执行真正的发送逻辑
                                    doSendImpl();
                                })
                        .setNegativeButton(context.getResources().getString(R.string.sdk_general_cancel)
                                , (dialogInterface, which) -> {
                                    // 删除录制的短视频文件
                                    FileHelper.deleteFile(originalPath);
                                })
                        .setCancelable(false)
                        .show();
            }
            //when file is not exist.
            else {
                Context context = this.context;
                WidgetUtils.showAlert(context, context.getString(R.string.sdk_t_0064)
                        , context.getString(R.string.sdk_t_0065));
            }
        }
        //unknown file for uploading .
        else {
            Context context = this.context;
            WidgetUtils.showAlert(context, context.getString(R.string.sdk_t_0064)
                    , context.getString(R.string.sdk_t_0066));
        }
    }

    /**
     * 执行真正的短视频文件上传发送逻辑。
     * 计算文件md5等耗时操作放在异步线程中执行。
     */
    @SuppressLint("StaticFieldLeak")
    public void doSendImpl() {
        // 发送短视频文件前的检查：处理文件大小等参数
        if (beforeSend()) {
            // MD5 hashing can take a while for files up to 100 MB, so it runs in doInBackground.
            // onPostExecuteImpl then gets the result and continues the send. The fpath varargs are
            // not used, and execute is called with no arguments.
            new DataLoadingAsyncTask<String, Integer, String>(context, "视频准备中，请稍候..") {
                @Override
                public String doInBackground(String... fpath) {
                    String result = null;

                    try {
                        //执行md5值获取过程
                        result = ToolKits.getFileMD5(originalPath);
                    } catch (Exception e) {
                        // On failure the result stays null, which onPostExecuteImpl turns into the
                        // sdk_t_0128 warning toast.
                        Logger.error(TAG, e.getMessage());
                    }

                    return result;
                }

                @Override
                public void onPostExecuteImpl(Object rstObj) {
                    // generate md5 OK
                    if (rstObj != null && rstObj instanceof String) {
                        // use md5 in file's name
                        String fileMD5 = (String) rstObj;

                        // 本地文件保存文件名的生成规则
                        String localFileName = ReceivedShortVideoHelper.constructShortVideoFileName(originalDuration, fileMD5);

                        // Uses the same duration and MD5 as localFileName above, so on success the
                        // renamed file carries that same name.
                        File finalUploadFileName = SendShortVideoProcessor.renameUseMD5(new File(originalPath), fileMD5, originalDuration);
                        // If the rename fails, sending stops here with a toast, and no message is
                        // stored or uploaded.
                        if (finalUploadFileName == null) {
                            Logger.debug(TAG, "【SendShortVideo】要发送的短视频重命名失败！");
                            Context context = this.context;
                            WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0125), WidgetUtils.ToastType.INFO);
                            return;
                        }
                        Logger.verbose(TAG, "【SendShortVideo】要发送的短视频文件重命名完成.");

                        // 重命名后的新文件名
                        String newFileName = finalUploadFileName.getName();
                        // 文件大小
                        long fileSize = finalUploadFileName.length();
                        //if the folder doesn't exist yet ,create it first.
                        if (!finalUploadFileName.exists())
                            //noinspection ResultOfMethodCallIgnored
                            finalUploadFileName.mkdirs();

                        // 文件在本地的真实存储路径（md5命名后的新路径）
                        String finalUploadFilePath = finalUploadFileName.getAbsolutePath();

                        //create the folder now.
                        File _finalUploadFileNameNow = new File(finalUploadFilePath);
                        if (!_finalUploadFileNameNow.exists())
                            //noinspection ResultOfMethodCallIgnored
                            _finalUploadFileNameNow.mkdirs();
                        // 最终要上传的文件
                        String finalUploadFilePathItem = _finalUploadFileNameNow.getAbsolutePath();

                        // 【关键代码】判断当前要上传的短视频是否已存在相应的上传任务
                        boolean isUploadTaskExists = false;
                        // Uploads are deduplicated by MD5. If a task for the same hash is already
                        // running, nothing new is started; a null manager counts as no running
                        // task.
                        BigFileUploadManager fileUploadManager = YYIMManager.getInstance().getBigFileUploadManager();
                        if (fileUploadManager != null) {
                            isUploadTaskExists = fileUploadManager.isUploading(fileMD5);
                        }
                        // 该文件的上传任务已存在，则直接提示给用户
                        if (isUploadTaskExists) {
                            Logger.verbose(TAG, "【短视频上传】要上传的短视频：" + finalUploadFilePathItem
                                    + "， 已存在相同的上传任务，本次任务没有继续！");
                            // The toast wraps the renamed file name between two string resources.
                            WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0126) + newFileName + context.getString(R.string.sdk_t_0127), WidgetUtils.ToastType.INFO);
                        }
                        // 该文件的上传任务不存在，则执行常规的上传逻辑
                        else {
                            //======================================================================
                            // ** 处理本地首帧预览图
                            Bitmap srcBitmap = null;
                            // Thumbnail work has its own try block, so any failure here is only
                            // logged and the video is still sent afterwards. OutOfMemoryError is
                            // an Error, not an Exception, so it needs its own catch.
                            try {
                                srcBitmap = ToolKits.getVideoFirstFrame(finalUploadFilePathItem);
                                Bitmap toSaveBitmap = null;
                                if (srcBitmap != null) {
                                    if (isScale) {
                                        // When isScale is true, the target size comes from
                                        // calcPreviewSize for the frame's width and height.
                                        // Otherwise BitmapHelper scales the frame by a factor of
                                        // 0.6.
                                        Point sc = ImageChatManager.INSTANCE.calcPreviewSize(context, srcBitmap.getWidth(), srcBitmap.getHeight());
                                        toSaveBitmap = Bitmap.createScaledBitmap(srcBitmap, sc.x, sc.y, true);
                                    } else {
                                        // 60%的尺寸大小
                                        float pointX = 0.6f;
                                        // 文件尺寸压缩
                                        toSaveBitmap = BitmapHelper.scaleBitmap(srcBitmap, pointX, true);
                                    }

                                    // The thumbnail name is derived from the MD5-based video name
                                    // and saved in the received-video preview directory. The
                                    // sender therefore uses the same naming and location as
                                    // received videos.
                                    if (toSaveBitmap != null) {
                                        // 首帧预览图的文件名生成
                                        String firstFrameItemName = ReceivedShortVideoHelper.constructShortVideoThumbName_localSaved(newFileName);
                                        // 短视频文件的首帧本地预览图的最终保存路径
                                        File firstFrameFile = new File(ReceivedShortVideoHelper.getReceivedShortVideoPreviewSavedDirHasSlash() + firstFrameItemName);
                                        // 如果短视频文件的首帧预览图保存文件不存在，则新建之
                                        if (!firstFrameFile.exists()) {
                                            // The file is created up front if missing; the boolean
                                            // result of createNewFile is ignored.
                                            firstFrameFile.createNewFile();
                                        }

                                        // 以质量75把首帧预览图保存到文件
                                        boolean saveRst = BitmapHelper.saveBitmapToFile(toSaveBitmap, 75, firstFrameFile);
                                        // A false save result is not logged; only success is
                                        // reported.
                                        if (saveRst) {
                                            Logger.info(TAG, "【短视频上传-首帧预览图生成】首帧保存文件成功【OK】（位置：" + firstFrameFile.getAbsolutePath() + "）");
                                        }
                                    } else {
                                        Logger.error(TAG, "【短视频上传-首帧预览图生成】视频" + finalUploadFilePathItem + "的首帧图片尺寸压缩失败了，结果为null，本次首帧处理提前结束！");
                                    }
                                } else {
                                    Logger.error(TAG, "【短视频上传-首帧预览图生成】视频" + finalUploadFilePathItem + "的首帧预览图保存失败！");
                                }
                            } catch (OutOfMemoryError oom) {
                                // 首帧图片处理时的OOM保护
                                Logger.error(TAG, "【短视频上传-首帧预览图生成】视频" + finalUploadFilePathItem + "的首帧图片尺寸压缩时OOM了");
                            } catch (Exception e) {
                                Logger.error(TAG, "【短视频上传-首帧预览图生成】视频" + finalUploadFilePathItem + "的首帧生成过程中出错了，原因：" + e.getMessage());
                            }
                            //======================================================================

                            // 执行文件发送逻辑（上传到文件服务端后发送消息）
                            SendShortVideoProcessor.doSendLogic(context, toId, toName, usedFor, finalUploadFilePathItem, localFileName);
                        }
                    } else {
                        // Reached when the background task returned null or a non-String, meaning
                        // the MD5 could not be computed.
                        Context context = this.context;
                        WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0128), WidgetUtils.ToastType.WARN);
                    }
                }
            }.execute();
        }
    }

    /**
     * 跳过弹框提示直接发送短视频。
     */
    public void doSendNoDialog() {
        // Runs the same existence checks and alerts as doSend but calls doSendImpl straight away.
        // With no dialog there is no cancel path, so nothing deletes the recording here.
        if (originalPath != null) {
            //when file exist
            File _file2Upload = new File(originalPath);
            if (_file2Upload.exists() && !_file2Upload.isDirectory())
                // 执行真正的发送逻辑
                doSendImpl();
                //when file is not exist.
            else {
                // The file is missing or is a directory, so the user gets the sdk_t_0065 alert and
                // nothing is sent.
                Context context = this.context;
                WidgetUtils.showAlert(context, context.getString(R.string.sdk_t_0064)
                        , context.getString(R.string.sdk_t_0065));
            }
        }
        //unknown file for uploading .
        else {
            // With a null path, the sdk_t_0066 alert is shown and nothing is sent.
            Context context = this.context;
            WidgetUtils.showAlert(context, context.getString(R.string.sdk_t_0064)
                    , context.getString(R.string.sdk_t_0066));
        }
    }
}
