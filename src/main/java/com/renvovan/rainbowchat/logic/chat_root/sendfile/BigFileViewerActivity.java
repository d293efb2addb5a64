/*
 * Shows one file described by Intent extras (name, directory, MD5, expected length, download flag)
 * and lets the user download, pause, resume or open it with a single button. Download state is
 * kept by the BigFileDownloadManager from YYIMManager's client manager. That manager tracks one
 * file by MD5, and this screen uses its status only when the MD5 matches fileMd5. initViews reads
 * the fields filled by initDataFromIntent, so those must be set first. onResume attaches the
 * observer built in initObservers and onPause detaches it, and the byte count on disk serves as
 * both the resume offset and the progress source.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendfile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsatec.android.ApkInstallUtil;
import com.selsatec.android.OpenFileUtil;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.file.FileHelper;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileDownloadManager;
import com.renvovan.rainbowchat.network.http.bigfile.BigFileDownloadManager.FileStatus;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 大文件查看Activity。
 * <p>
 * 只要参数中的 文件缓存目录fileDir 和 文件名fileName 都有正确的值，
 * 本Activity就可以完成大文件的下载、暂停和打开。
 */
public class BigFileViewerActivity extends DataLoadableActivity {
    private static final String TAG = BigFileViewerActivity.class.getSimpleName();

    private String fileName;
    private String fileDir;
    /**
     * Identifies this file's task inside the download manager. checkInitParams does not validate
     * it.
     */
    private String fileMd5;
    /**
     * Expected full size in bytes. initDataFromIntent clamps negatives to 0, and checkInitParams
     * rejects 0, so later divisions by it run only after that check passes.
     */
    private long fileLength;

    /**
     * When false, the file is treated as already complete: the initial UI shows FILE_COMPLETE and
     * the button only ever opens the file.
     */
    private boolean canDownload = false;

    /** 大文件下载观察者实时UI展示在此Activity中完成，详见：{@link #initObservers()} */
    private BigFileDownloadManager.BigFileDownloadObserver downloadObserver = null;

    /**
     * View references are assigned in initViews and stay null until then, so refreshUI and the
     * show* helpers must not run earlier.
     */
    private ImageView mViewFileIcon = null;
    private TextView mViewFileName = null;
    private TextView mViewFileSize = null;
    private ProgressBar mDownloadProgress = null;
    private Button mBtnOpr = null;
    private TextView mViewHint = null;

    /**
     * 检查参数正确性，本地加了一些错误提示UI提示用户。
     *
     * @return true表示参数正常，否则false
     */
    private boolean checkInitParams() {
        // Rejects a missing name or directory, a non-positive length, or a name that resolves
        // outside fileDir. For example, fileDir "/data/files" with fileName "../x" canonicalizes
        // to "/data/x", which fails isLocalFileInsideDir.
        if (CommonUtils.isStringEmpty(fileName)
                || CommonUtils.isStringEmpty(fileDir)
                || fileLength <= 0
                || !isLocalFileInsideDir()) {
            // The alert is shown but the screen is not closed here: initViews calls finish on
            // false, while doDownloadImpl just returns.
            WidgetUtils.showAlert(this, getString(R.string.sdk_t_0034), getString(R.string.sdk_t_0077));
            Logger.error(TAG, "【文件查看】fileName=" + fileName + ", fileDir=" + fileDir + ", fileMd5=" + fileMd5 + ", fileLen=" + fileLength);
            return false;
        }
        return true;
    }

    /**
     * 下载文件（含进度刷新）。
     */
    private void doDownload() {
        final BigFileDownloadManager bfdm = YYIMManager.getImClientManager().getBigFileDownloadManager();

        Logger.verbose(TAG, "【文件查看】[doDownload] bfdm=" + bfdm + ", bfdm.fileStatus=" + bfdm.getFileStatus());

        // 检查下载管理器中是否有正在下载的其它任务
        bfdm.logStatus();
        // Prompts only when the manager is busy with a different MD5. Choosing yes cancels that
        // task and starts this one, and choosing no leaves the other download running and does
        // nothing.
        if (!bfdm.isSameFile(fileMd5) && bfdm.isDownloading()) {
            Logger.verbose(TAG, "【文件查看】下载管理器中存在未完成的下载任务。。。");
            new AlertDialog.Builder(this)
                    .setTitle(R.string.sdk_general_prompt)
                    .setMessage("\"" + bfdm.getFileName() + "\"正在后台下载中，开始新的下载前需先停止该文件的下载，确认要这样做吗？")
                    .setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            bfdm.cancelTask2(true);
                            doDownloadImpl(bfdm);
                        }
                    })
                    .setNegativeButton(R.string.sdk_general_no, null)
                    .show();
        } else {
            doDownloadImpl(bfdm);
        }
    }

    /**
     * Checks the parameters again on every attempt, including retries started from dialogs. It
     * then uses the bytes already on disk as the resume offset; for example, 40 MB present of 100
     * MB resumes at 40 MB.
     */
    private void doDownloadImpl(final BigFileDownloadManager bfdm) {
        if (!this.checkInitParams())
            return; //参数非法，放弃此次操作

        if (bfdm == null)
            return;

        long currentLength = this.getLocalFileCurrentLength();
        // File.length() is 0 for a missing file, so a missing file starts from the beginning; the
        // clamp keeps the offset from going negative.
        if (currentLength <= 0)
            currentLength = 0;
        // A local file longer than expected cannot be resumed. The dialog offers to delete it and
        // call doDownloadImpl again, which re-measures the file: the length is 0 after a
        // successful delete, and if the delete fails the same dialog appears again.
        if (currentLength > this.fileLength) {
            Logger.error(TAG, "【文件查看】文件大小异常：currentLength=" + currentLength + " > fileLength=" + this.fileLength);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.sdk_t_0074)
                    .setMessage("检测到本地文件大小异常（" + CommonUtils.formatFileSize(currentLength, 2)
                            + " > " + CommonUtils.formatFileSize(this.fileLength, 2) + "），可能是断点续传导致的。是否删除异常文件并重新下载？")
                    .setPositiveButton(R.string.sdk_t_0075, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            File file = BigFileViewerActivity.this.getLocalFilePath();
                            if (file.exists()) {
                                boolean r = file.delete();
                                Logger.verbose(TAG, "删除异常文件：" + (r ? "成功" : "失败"));
                            }

                            BigFileViewerActivity.this.doDownloadImpl(bfdm);
                        }
                    })
                    .setNegativeButton(R.string.sdk_t_0076, null)
                    .show();
            // The hint stays visible until onPreExecute in the observer clears it when a download
            // actually begins.
            showHint("文件大小异常，请选择删除并重新下载");
            return;
        }

        // Arguments are MD5, start offset, directory, name and total length. Progress and
        // completion then arrive through the observer, not as a return value.
        bfdm.startDownload(this.fileMd5, currentLength, this.fileDir, this.fileName, this.fileLength);
    }

    /**
     * 打开文件：当文件已下载完成的情况。
     */
    private void doOpen() {
        File file = this.getLocalFilePath();
        // getLocalFilePath always builds a File object, so the real test here is existence.
        if (file == null || !file.exists()) {
            WidgetUtils.showAlert(this
                    , getString(R.string.sdk_t_0064), getString(R.string.sdk_t_0078));
            return;
        }

        // 安装包单独处理
        String fileName = file.getName().toLowerCase(Locale.US);
        if(fileName.endsWith(".apk")) {
            // APK files go to the installer. Every other type goes to OpenFileUtil, and a false
            // result from it shows an alert.
            ApkInstallUtil.installApk(this, file);
        }
        else if(!OpenFileUtil.openFile(BigFileViewerActivity.this, file.getAbsolutePath())) {
            WidgetUtils.showAlert(this
                    , getString(R.string.sdk_t_0064), getString(R.string.sdk_t_0079));
        }
    }

    /**
     * 暂停文件下载。
     */
    private void doPause() {
        BigFileDownloadManager bfdm = YYIMManager.getImClientManager().getBigFileDownloadManager();
        bfdm.pauseTask2();

        this.refreshUI(bfdm.getFileStatus());
    }

    /**
     * 根据指定的大文件文件名，返回这个大文件信息区放大的文件类型图标资源。
     */
    public static int getFileIconDrawableId(String smallFileName) {
        // Falls back to the generic icon when there is no extension or it is not listed. For
        // example, "Report.XLSX" lower-cases to "xlsx" and picks the Excel icon. Extensions are
        // compared without a leading dot.
        int iconID = R.drawable.file_type_unknow_big;
        String extName = FileHelper.getFileExtName(smallFileName);
        if (extName != null) {
            extName = extName.toLowerCase(Locale.US);
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
                iconID = R.drawable.file_type_excel_big;
            } else if ("gif".equals(extName)) {
                iconID = R.drawable.file_type_gif_big;
            } else if ("html".equals(extName) || "htm".equals(extName)) {
                iconID = R.drawable.file_type_html_big;
            } else if ("jpg".equals(extName) || "jpeg".equals(extName)) {
                iconID = R.drawable.file_type_jpg_big;
            } else if ("mp4".equals(extName)) {
                iconID = R.drawable.file_type_mp4_big;
            } else if ("pdf".equals(extName)) {
                iconID = R.drawable.file_type_pdf_big;
            } else if ("png".equals(extName)) {
                iconID = R.drawable.file_type_png_big;
            } else if ("ppt".equals(extName) || "pptx".equals(extName)) {
                iconID = R.drawable.file_type_ppt_big;
            } else if ("rar".equals(extName)) {
                iconID = R.drawable.file_type_rar_big;
            } else if ("txt".equals(extName)) {
                iconID = R.drawable.file_type_txt_big;
            } else if ("apk".equals(extName)) {
                iconID = R.drawable.file_type_apk_big;
            } else if ("doc".equals(extName) || "docx".equals(extName)) {
                iconID = R.drawable.file_type_word_big;
            } else if ("zip".equals(extName) || "7z".equals(extName) || "gz".equals(extName) || "tar".equals(extName)) {
                iconID = R.drawable.file_type_zip_big;
            }
        }
        return iconID;
    }

    private long getLocalFileCurrentLength() {
        return this.getLocalFilePath().length();
    }

    private File getLocalFilePath() {
        // Built by plain string joining, so a fileName containing separators or ".." can point
        // elsewhere, which is what isLocalFileInsideDir checks.
        return new File(this.fileDir + File.separator + this.fileName);
    }

    private boolean isLocalFileInsideDir() {
        try {
            String base = new File(this.fileDir).getCanonicalPath();
            String target = this.getLocalFilePath().getCanonicalPath();
            // The trailing separator stops a sibling directory from matching. Base "/a/b" with
            // target "/a/bc/f" starts with "/a/b" but not with "/a/b/". The length test requires
            // at least one character of name after the prefix.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside the directory.
            return false;
        }
    }

    /**
     * 根据《下载管理器BigFileDownloadManager》中的记录和本地文件情况，
     * 初始化当前页面的UI显示状态。
     */
    private void initFileStatusForUI() {
        // The rules are: a complete local file shows FILE_COMPLETE; the manager's status is used
        // when it tracks this MD5; anything else is FILE_NOT_COMPLETE, with partial progress if
        // bytes exist on disk.
        if(this.canDownload) {//如果是此值为false，则不需要要下面一堆乱七八糟的处理，直接重置显示就好了
            File file = this.getLocalFilePath();
            boolean isFileComplete = this.isLocalFileCompelte();
            if (!isFileComplete) {
                Logger.info(TAG, file.getAbsolutePath() + " 未下载完成。。。");

                BigFileDownloadManager bfdm = YYIMManager.getImClientManager().getBigFileDownloadManager();

                // 检查下载管理器中正在下载的任务是否就是当前所查看的任务时：就意味着已有下载任务了（含正在下载、暂停的显示效果都是一样的）
                if (bfdm.isSameFile(this.fileMd5)) {
                    // Downloading and paused both show the progress bar, filled from the bytes
                    // already on disk.
                    this.refreshUI(bfdm.getFileStatus());
                    // 显示进度条
                    if (bfdm.isDownloading() || bfdm.isPaused()) {
                        this.showDownloadPregress(true);
                    }
                }
                // 下载管理器中的不是当前正要查看的：那就表示既没下载完成，也不是正在下载或暂停状态
                else {
                    // Either the manager holds another file or nothing, so this file is treated as
                    // not started. For example, 30 of 100 bytes on disk still shows a 30% bar.
                    this.refreshUI(FileStatus.FILE_NOT_COMPLETE);
                    if(this.getLocalFileCurrentLength() > 0) {
                        this.showDownloadPregress(true);
                    }
                }
            } else {
                this.refreshUI(FileStatus.FILE_COMPLETE);
            }
        }
        else {
            this.refreshUI(FileStatus.FILE_COMPLETE);
        }
    }

    /**
     * 初始化大文件下载观察者。
     * <p>
     * 因为本Activity中只用到下载情况的UI显示，所以此第观察者是针对BigFileDownloadManager中的下载情况。
     */
    private void initObservers() {
        // Every callback acts only when the manager's current file equals this screen's fileMd5;
        // for other tasks it just logs. The check reads the manager's state, not the
        // fileMd5InManager argument.
        this.downloadObserver = new BigFileDownloadManager.BigFileDownloadObserver() {
            // The manager is fetched once, when the observer is created, and reused by every
            // callback.
            private BigFileDownloadManager bfdm = YYIMManager.getImClientManager().getBigFileDownloadManager();

            private void _refreshUI() {
                if (this.bfdm.isSameFile(fileMd5)) {
                    refreshUI(this.bfdm.getFileStatus());
                }
            }

            @Override
            public void onProgressUpdate(String fileMd5InManager, Integer... progress) {
                if (bfdm.isSameFile(fileMd5)) {
                    this._refreshUI();

                    // The first vararg value is written to the bar unchanged, and the size label
                    // is then recomputed from the file on disk.
                    mDownloadProgress.setProgress(progress[0]);
                    showLocalFileSize();
                }
            }

            @Override
            public void onPreExecute(String fileMd5InManager) {
                if (bfdm.isSameFile(fileMd5)) {
                    Logger.verbose(TAG, "[观察者实现类中-当前任务] onPreExecute被调用了！");
                    this._refreshUI();

                    showDownloadPregress(true);
                    // Passing null hides any earlier hint, such as the size-mismatch or network
                    // message.
                    showHint(null);
                }
                else {
                    Logger.verbose(TAG, "[观察者实现类中-非当前任务] onPreExecute被调用了！");
                }
            }

            @Override
            public void onPostExecute_onSucess(String fileMd5InManager, String fileSavedPath) {
                if (bfdm.isSameFile(fileMd5)) {
                    Logger.verbose(TAG, "[观察者实现类中-当前任务] onPostExecute_onSucess被调用了！");
                    this._refreshUI();
                }
                else {
                    Logger.verbose(TAG, "[观察者实现类中-非当前任务] onPostExecute_onSucess被调用了！");
                }
            }

            @Override
            public void onPostExecute_onException(String fileMd5InManager, Exception e) {
                if (bfdm.isSameFile(fileMd5)) {
                    Logger.verbose(TAG, "[观察者实现类中-当前任务] onPostExecute_onException被调用了！");
                    this._refreshUI();

                    // The status is refreshed first so the button matches the manager's state. The
                    // exception text is only logged.
                    showHint("文件下载无法继续，请检查您的网络.");
                    Logger.verbose(TAG, "【文件查看】文件下载停止了，原因是：" + e.getMessage());
                }
                else {
                    Logger.verbose(TAG, "[观察者实现类中-非当前任务] onPostExecute_onException被调用了！");
                }
            }

            @Override
            public void onPause(String fileMd5InManager) {
                if (bfdm.isSameFile(fileMd5)) {
                    Logger.verbose(TAG, "[观察者实现类中-当前任务] onPause被调用了！");
                    this._refreshUI();
                }
                else {
                    Logger.verbose(TAG, "[观察者实现类中-非当前任务] onPause被调用了！");
                }
            }

            @Override
            public void onCancel(String fileMd5InManager) {
                if (bfdm.isSameFile(fileMd5)) {
                    Logger.verbose(TAG, "[观察者实现类中-当前任务] onCancel被调用了！");
                    this._refreshUI();
                }
                else {
                    Logger.verbose(TAG, "[观察者实现类中-非当前任务] onCancel被调用了！");
                }
            }
        };

    }

    /**
     * "Complete" means the file exists and its byte length exactly equals fileLength; the content
     * is not compared with fileMd5.
     */
    private boolean isLocalFileCompelte() {
        File f = this.getLocalFilePath();
        return f.exists() && f.length() == this.fileLength;
    }

    /**
     * 根据文件状态刷新操作按钮和下载进度条的UI展示。
     */
    private void refreshUI(FileStatus fs) {
        // Each status sets the button's label, its background and the bar's visibility. A status
        // outside these four cases leaves them untouched, and the size label is refreshed in every
        // case.
        switch (fs) {
            case FILE_COMPLETE: {
                mBtnOpr.setText(R.string.sdk_t_0070);
                mBtnOpr.setBackgroundResource(R.drawable.common_btn_lightgreen_2019);
                mDownloadProgress.setVisibility(View.GONE);
                break;
            }
            case FILE_NOT_COMPLETE: {
                mBtnOpr.setText(R.string.sdk_t_0071);
                mBtnOpr.setBackgroundResource(R.drawable.common_btn_lightblue_2019);
                mDownloadProgress.setVisibility(View.GONE);
                break;
            }
            case FILE_DOWNLOADING: {
                mBtnOpr.setText(R.string.sdk_t_0072);
                mBtnOpr.setBackgroundResource(R.drawable.common_btn_lightred_2019);
                mDownloadProgress.setVisibility(View.VISIBLE);
                break;
            }
            case FILE_DOWNLOAD_PAUSE: {
                mBtnOpr.setText(R.string.sdk_t_0073);
                mBtnOpr.setBackgroundResource(R.drawable.common_btn_lightblue_2019);
                mDownloadProgress.setVisibility(View.VISIBLE);
                break;
            }
        }

        this.showLocalFileSize();
    }

    private void showDownloadPregress(boolean show) {
        if (show) {
            this.mDownloadProgress.setVisibility(View.VISIBLE);

            long currentFileLength = this.getLocalFileCurrentLength();
            // The multiplication happens in long before dividing, so large files neither overflow
            // nor truncate early. For example, 25,000,000 of 100,000,000 bytes gives 25. Any
            // length at or above the total is pinned to 100.
            int progress = currentFileLength >= fileLength ? 100 : (int) ((currentFileLength * 100) / fileLength);
            this.mDownloadProgress.setProgress(progress);
        } else {
            this.mDownloadProgress.setVisibility(View.GONE);
        }
    }

    private void showHint(String hintString) {
        // Null, empty or blank text hides the view. The text is still assigned, so a null hint
        // also clears the old message.
        if (!CommonUtils.isStringEmptyOrBlank(hintString, true)) {
            this.mViewHint.setVisibility(View.VISIBLE);
        } else {
            this.mViewHint.setVisibility(View.GONE);
        }
        this.mViewHint.setText(hintString);
    }

    private void showLocalFileSize() {
        long currentFileLength = this.getLocalFileCurrentLength();
        // Shows only the total when nothing is on disk or the file is complete. Otherwise it shows
        // the current size, a slash, then the total.
        if (currentFileLength <= 0 || currentFileLength == fileLength) {
            this.mViewFileSize.setText(CommonUtils.formatFileSize(fileLength, 2));
        } else {
            this.mViewFileSize.setText(CommonUtils.formatFileSize(currentFileLength, 2) + "/" + CommonUtils.formatFileSize(fileLength, 2));
        }

    }

    @Override
    public void initDataFromIntent() {
        // Extras arrive as a list in a fixed order: name, directory, MD5, length, download flag. A
        // wrong type fails the cast, and a null length or flag fails unboxing.
        ArrayList<Object> fileInfos = IntentFactory.parseBigFileViewerExtras(this.getIntent());
        fileName = (String) fileInfos.get(0);
        fileDir = (String) fileInfos.get(1);
        fileMd5 = (String) fileInfos.get(2);
        fileLength = (long) fileInfos.get(3);
        canDownload = (boolean) fileInfos.get(4);
        Logger.error(TAG, "【文件查看】Intent传进来的参数：fileName=" + fileName + ", fileDir=" + fileDir + ", fileMd5=" + fileMd5 + ", fileLen=" + fileLength);

        // A negative length becomes 0, so checkInitParams rejects it with the same alert as a
        // missing length.
        fileLength = fileLength < 0 ? 0 : fileLength;
    }

    @Override
    public void initListeners() {
        mBtnOpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button serves several actions; the branch chosen here depends on
                // canDownload, the manager's MD5 and the file on disk.
                if (canDownload) {
                    BigFileDownloadManager bfdm = YYIMManager.getImClientManager().getBigFileDownloadManager();
                    // 点击按钮时，既有可能是“下载”，也有可能是“暂停”还有可能是“打开”，见按钮上文字说明
                    if (bfdm.isSameFile(fileMd5)) {
                        // A complete file on disk is opened, whatever the manager's recorded
                        // status says.
                        boolean isFileComplete = BigFileViewerActivity.this.isLocalFileCompelte();
                        if (isFileComplete) {
                            Logger.verbose(TAG, "【文件查看-当前任务】[isFileCompelte=true]initListeners调用中。。");
                            BigFileViewerActivity.this.doOpen();
                        } else {
                            Logger.verbose(TAG, "【文件查看-当前任务】[isFileCompelte=false]initListeners调用中。。（bfdm.getFileStatus()=" + bfdm.getFileStatus() + ")");

                            // Not-complete and paused both lead to downloading (resuming from the
                            // disk offset), downloading leads to pausing, and complete leads to
                            // opening.
                            switch (bfdm.getFileStatus()) {
                                case FILE_COMPLETE:
                                    doOpen();
                                    break;
                                case FILE_NOT_COMPLETE:
                                    doDownload();
                                    break;
                                case FILE_DOWNLOADING:
                                    doPause();
                                    break;
                                case FILE_DOWNLOAD_PAUSE:
                                    doDownload();
                                    break;
                            }

                            // Refreshes right after the action. If doDownload stopped at a
                            // confirmation dialog, the status is unchanged until the user answers
                            // and observer callbacks arrive.
                            BigFileViewerActivity.this.refreshUI(bfdm.getFileStatus());
                        }
                    }
                    // 下载管理器中的任务不是当前文件：文件已就绪则直接打开，否则重新下载
                    else {
                        // The manager is busy with another file or idle, so a ready file opens
                        // directly. Otherwise doDownload may first ask to cancel the other task.
                        boolean isCompelte = BigFileViewerActivity.this.isLocalFileCompelte();
                        if (isCompelte) {
                            Logger.verbose(TAG, "【文件查看-非当前任务】initListeners调用中，用户可以直接打开文件，因为文件已就绪。");
                            doOpen();
                        } else {
                            Logger.verbose(TAG, "【文件查看-非当前任务】initListeners调用中，用户应是点击 doDownload()了");
                            doDownload();
                        }
                    }
                } else {
                    // Without download rights the button only opens; doOpen itself alerts when the
                    // file is missing.
                    doOpen();
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.customeTitleBarResId = R.id.big_file_viewer_activity_titleBar;
        this.setContentView(R.layout.big_file_viewer_activity);

        this.mViewFileIcon = (ImageView) this.findViewById(R.id.big_file_viewer_activity_fileiconView);
        this.mViewFileName = (TextView) this.findViewById(R.id.big_file_viewer_activity_filenameView);
        this.mViewFileSize = (TextView) this.findViewById(R.id.big_file_viewer_activity_filesizeView);
        this.mDownloadProgress = (ProgressBar) this.findViewById(R.id.big_file_viewer_activity_downloadbar);
        this.mBtnOpr = (Button) this.findViewById(R.id.big_file_viewer_activity_oprBtn);
        this.mViewHint = (TextView) this.findViewById(R.id.big_file_viewer_activity_hintView);

        // The bar and hint start hidden, and initFileStatusForUI shows them as the file state
        // requires.
        this.mDownloadProgress.setVisibility(View.GONE);

        this.mViewHint.setVisibility(View.GONE);

        this.setTitle(getString(R.string.sdk_big_file_viewer_title));

        // Bad parameters end the screen right after the alert, before the icon, observer or status
        // are set up.
        if (!this.checkInitParams()) {
            finish();
            return;
        }

        this.mViewFileIcon.setImageDrawable(this.getResources().getDrawable(getFileIconDrawableId(this.fileName)));
        this.mViewFileName.setText(this.fileName);

        // The observer is only built here; it is attached to the manager in onResume.
        this.initObservers();
        this.initFileStatusForUI();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Replaces the manager's observer with null so callbacks stop touching this screen's views
        // while it is not in front.
        YYIMManager.getImClientManager().getBigFileDownloadManager().setObserver(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaches the observer again on every resume. The status shown was computed in initViews,
        // so changes made while paused appear only on the next callback or click.
        YYIMManager.getImClientManager().getBigFileDownloadManager().setObserver(this.downloadObserver);
    }

    @Override
    public void refreshToView(Object dateFromNet) {
    }

    /**
     * This screen loads nothing through the base class's data path: queryData returns null and
     * refreshToView does nothing.
     */
    @Override
    public DataFromServer queryData(String... queryKey) {
        return null;
    }
}
