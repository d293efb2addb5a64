/*
 * Previews a set of picked images, takes optional text, and sends them as one chat message once
 * every image has uploaded. onCreate takes the list from YYIMManager.selectedMedia and the gid or
 * friendId extras. initData then draws the preview, and initListener wires the keyboard, close and
 * send handling. Send starts one SendImageHelper upload per usable item. The processOk callbacks
 * fill a shared list, and the callback that completes it calls sendMsg, which picks a single-image
 * or multi-image message for a group or a friend. The static uploadImgFake and uploadImgNew run
 * the same upload-then-send flow for a caller's own list, without this screen.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.widget.AProgressDialog;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.x.XToolKits;
import com.leon.lfilepickerlibrary.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.MultiImgAdapter;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * Expects YYIMManager.selectedMedia to be filled and a gid or friendId extra in the launching
 * intent. A non-empty gid sends every message to a group; otherwise friendId is the target.
 */
public class SendMultiImgActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the very list object held in YYIMManager.selectedMedia, which may be
     * null. initData and uploadImg both check for null before use.
     */
    private ArrayList<LocalMedia> selectImgs = new ArrayList<>();
    private LinearLayout llMsgContent, llRoot;
    private MultiImgAdapter multiImgAdapter;
    private ImageView ivClose;
    /**
     * Set only in onCreate, and only when the gid extra is non-empty; it stays false otherwise.
     */
    private boolean isGroup;
    private Button btnSend;
    /**
     * Raw intent extras; isGroup decides which one a send uses.
     */
    private String gid, friendId;
    private InputEditText etMsgEdit;
    /**
     * Last keyboard state seen by the layout listener. It is kept so that root gravity changes
     * only when the state flips, not on every layout pass.
     */
    private boolean mIsSoftKeyboardShowing;

    /**
     * Splits arr into consecutive runs of size items, in order, with the last run holding what is
     * left. size must be positive, since the loop steps by it. Example with 7 items and size 3:
     * i=0 gives max 3, i=3 gives 5 < 7 so max 6, and i=6 gives 8 >= 7 so max 7, so the runs are
     * [3, 3, 1]. An empty arr gives an empty list.
     */
    private static List<List<LocalMedia>> chunkSize(List<LocalMedia> arr, int size) {
        List<List<LocalMedia>> list = new ArrayList<>();
        for (int i = 0; i < arr.size(); i = i + size) {
            List<LocalMedia> s = new ArrayList<>();
            int max;
            // i + size - 1 is the last index a full run would use; when it reaches the end, the
            // run is cut at arr.size().
            if ((i + (size - 1)) >= arr.size()) {
                max = arr.size();
            } else {
                max = i + size;
            }
            for (int j = i; j < max; j++) {
                s.add(arr.get(j));
            }
            list.add(s);
        }
        return list;
    }

    /**
     * Looks up the MediaStore DATA column for a content Uri and returns its string. It returns
     * null when the query gives no cursor or no rows.
     */
    public static String getFilePathFromContentUri(Uri selectedUri,
                                                   ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(selectedUri, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                return filePath;
            } finally {
                // The finally block closes the cursor on both the early null return and the normal
                // return.
                cursor.close();
            }
        } else
            return null;
    }

    /**
     * Created on the first send tap and reused for later taps. It is shown while uploads run and
     * dismissed by sendMsg, by processFaild or by the nothing-to-upload path.
     */
    private AProgressDialog pd;

    /**
     * 临时图片文件的完整路径（延迟生成）。
     */
    private String __tempImageFileLocation = null;

    /**
     * 获取临时图片文件的完整路径文件名。
     */
    private String getTempImageFileLocation() {
        // The path is built once and cached. The cache directory comes from AvatarHelper and is
        // created if absent. Any exception is swallowed and leaves the field null, so a later call
        // tries again and a caller can receive null.
        try {
            if (__tempImageFileLocation == null) {
                String cacheDir = AvatarHelper.getAvatarCacheDir(SendMultiImgActivity.this);
                File tmpFile = new File(cacheDir);
                if (!tmpFile.exists()) {
                    tmpFile.mkdirs();
                }

                // Every call gets the same fixed file name inside that directory, so a new temp
                // image takes the place of the previous one.
                __tempImageFileLocation = tmpFile.getAbsolutePath() + "/local_chat_temp.jpg";
            }
        } catch (Exception e) {
        }

        return __tempImageFileLocation;
    }

    /**
     * Static form of the same lookup. It rebuilds the path on each call with no cache, prints the
     * stack trace and returns null on any exception.
     */
    private static String getTempImageFileLocationNew(Activity activity) {
        try {
            String cacheDir = AvatarHelper.getAvatarCacheDir(activity);
            File tmpFile = new File(cacheDir);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }

            return tmpFile.getAbsolutePath() + "/local_chat_temp.jpg";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the preview inside llMsgContent from selectImgs. One to five images each inflate
     * their own fixed layout into a 200 by 200 dp box. More than five are grouped into rows built
     * by hand. A null or empty list leaves the container empty.
     */
    private void initData() {
        if (selectImgs != null) {
            // Cleared first, so calling this again replaces the preview instead of stacking a
            // second one.
            llMsgContent.removeAllViews();
            if (selectImgs.size() > 0) {
                // dip2px turns dp into pixels for this screen. The same params object serves
                // whichever of the first five cases runs.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WidgetUtils.dip2px(this, 200), WidgetUtils.dip2px(this, 200));
                LayoutInflater inflater = LayoutInflater.from(this);
                if (selectImgs.size() == 1) {
                    // The loop runs exactly once here, since the list holds a single item.
                    for (LocalMedia right : selectImgs) {
                        View view = inflater.inflate(R.layout.chatting_list_item_multi_type, null);
                        ImageView iv1 = view.findViewById(R.id.iv1);
                        // The play overlay in the shared item layout is hidden, because only
                        // images are shown.
                        view.findViewById(R.id.iv_play_video).setVisibility(View.GONE);
                        showImg(right.getPath(), iv1);
                        llMsgContent.addView(view, params);
                    }
                } else if (selectImgs.size() == 2) {
                    LocalMedia left = selectImgs.get(0), right = selectImgs.get(1);
                    View view = inflater.inflate(R.layout.chatting_list_item_multi_type2, null);
                    ImageView iv1 = view.findViewById(R.id.iv1), iv2 = view.findViewById(R.id.iv2);
                    showImg(left.getPath(), iv1);
                    showImg(right.getPath(), iv2);
                    llMsgContent.addView(view, params);
                } else if (selectImgs.size() == 3) {
                    LocalMedia left = selectImgs.get(0), center = selectImgs.get(1), right = selectImgs.get(2);
                    View view = inflater.inflate(R.layout.chatting_list_item_multi_type3, null);
                    ImageView iv1 = view.findViewById(R.id.iv1), iv2 = view.findViewById(R.id.iv2), iv3 = view.findViewById(R.id.iv3);
                    showImg(left.getPath(), iv1);
                    showImg(center.getPath(), iv2);
                    showImg(right.getPath(), iv3);
                    llMsgContent.addView(view, params);
                } else if (selectImgs.size() == 4) {
                    LocalMedia left = selectImgs.get(0), center1 = selectImgs.get(1), center2 = selectImgs.get(2), right = selectImgs.get(3);
                    View view = inflater.inflate(R.layout.chatting_list_item_multi_type4, null);
                    ImageView iv1 = view.findViewById(R.id.iv1), iv2 = view.findViewById(R.id.iv2), iv3 = view.findViewById(R.id.iv3), iv4 = view.findViewById(R.id.iv4);
                    showImg(left.getPath(), iv1);
                    showImg(center1.getPath(), iv2);
                    showImg(center2.getPath(), iv3);
                    showImg(right.getPath(), iv4);
                    llMsgContent.addView(view, params);
                } else if (selectImgs.size() == 5) {
                    LocalMedia left1 = selectImgs.get(0), left2 = selectImgs.get(1), center = selectImgs.get(2), right1 = selectImgs.get(3), right2 = selectImgs.get(4);
                    View view = inflater.inflate(R.layout.chatting_list_item_multi_type5, null);
                    ImageView iv1 = view.findViewById(R.id.iv1), iv2 = view.findViewById(R.id.iv2), iv3 = view.findViewById(R.id.iv3), iv4 = view.findViewById(R.id.iv4), iv5 = view.findViewById(R.id.iv5);
                    showImg(left1.getPath(), iv1);
                    showImg(left2.getPath(), iv2);
                    showImg(center.getPath(), iv3);
                    showImg(right1.getPath(), iv4);
                    showImg(right2.getPath(), iv5);
                    llMsgContent.addView(view, params);
                } else {
                    // >5
                    int lastNum = selectImgs.size() % 3;
                    // chunkSize keeps the selection order, so rows fill left to right and top to
                    // bottom. More than five images always give at least two rows, which makes
                    // rows - 2 a valid index below.
                    List<List<LocalMedia>> chunkList = chunkSize(selectImgs, 3);
                    int rows = chunkList.size();
                    if (lastNum != 0) {
                        List<LocalMedia> lastRows = chunkList.get(rows - 1);
                        // 最后一行只有 1 张图片时，并入倒数第二行
                        if (lastNum == 1) {
                            // Example: 7 images give [3, 3, 1], and the lone image joins the row
                            // above, giving [3, 4]. With 8 images lastNum is 2, so [3, 3, 2] is
                            // kept. Row sizes are thus 2, 3 or 4, and a row of two or four can
                            // only be the last row.
                            chunkList.get(rows - 2).add(lastRows.get(0));
                            chunkList.remove(chunkList.size() - 1);
                        }
                    }

                    // margin is the 2 dp gap placed left of and above images. img_radius widens
                    // only the left gap of a second image in a first row of two.
                    int margin = WidgetUtils.dip2px(SendMultiImgActivity.this, 2);
                    int img_radius = WidgetUtils.dip2px(SendMultiImgActivity.this, 5);
                    View view = inflater.inflate(R.layout.chatting_list_item_multi_type6, null);
                    // Each row container built below is added to ll_type6 in row order.
                    LinearLayout ll = view.findViewById(R.id.ll_type6);
                    for (int i = 0; i < chunkList.size(); i++) {
                        List<LocalMedia> row = chunkList.get(i);
                        int rowNum = row.size();
                        Logger.verbose("mutil_img", "第" + (i + 1) + "行," + rowNum + "图");
                        // Row images share a 296 dp width, and the 4 subtracted per gap is in raw
                        // pixels, not dp. Example at a density of 2: 296 dp is 592 px, so a row of
                        // three gives (592 - 8) / 3 = 194 px and a row of four gives (592 - 12) /
                        // 4 = 145 px. Integer division drops any remainder.
                        int maxWidth = WidgetUtils.dip2px(SendMultiImgActivity.this, 296);
                        int rowImgWidth = (maxWidth - (rowNum - 1) * 4) / rowNum;
                        // 每行1个图片容器
                        LinearLayout rowll = new LinearLayout(SendMultiImgActivity.this);
                        LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Centring each row keeps a shorter row, such as a final row of two, in
                        // the middle of the bubble.
                        rowLayout.gravity = Gravity.CENTER_HORIZONTAL;
                        rowll.setLayoutParams(rowLayout);
                        // Rows of two get their own width and corner rules; rows of three or four
                        // go to the else branch.
                        if (rowNum == 2) {
                            // 验证了 不会出现单图
                            for (int j = 0; j < rowNum; j++) {

                                // Width subtracts a single 4 px gap: at a density of 2, (592 - 4)
                                // / 2 = 294 px per image, each 100 dp tall.
                                int imgWidth = (WidgetUtils.dip2px(SendMultiImgActivity.this, 296) - 4) / rowNum;
                                int imgHeight = WidgetUtils.dip2px(SendMultiImgActivity.this, 100);

                                LocalMedia media = row.get(j);
                                RoundedImageView iv = new RoundedImageView(SendMultiImgActivity.this);
                                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                ViewGroup.MarginLayoutParams imgParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);

                                if (i == 0) {
                                    // 第一行的1、2图
                                    if (j == 0) {
                                        iv.mutateBackground(true);
                                        iv.setCornerRadius(WidgetUtils.dip2px(SendMultiImgActivity.this, 6), 0, 0, 0);
                                    }
                                    if (j != 0) {
                                        imgParams.setMargins(margin + img_radius, 0, 0, 0);
                                    }

                                } else {
                                    // A row of two is always the last row, so its bottom corners
                                    // are rounded here without checking i. The last image gets its
                                    // bottom right corner and the first its bottom left.
                                    if (j == rowNum - 1) {
                                        iv.mutateBackground(true);
                                        iv.setCornerRadius(0, 0, 0, WidgetUtils.dip2px(SendMultiImgActivity.this, 6));
                                    }
                                    if (j == 0) {
                                        iv.mutateBackground(true);
                                        iv.setCornerRadius(0, 0, WidgetUtils.dip2px(SendMultiImgActivity.this, 6), 0);
                                    }
                                    if (j != 0) {
                                        // Images in later rows get a top margin that leaves a gap
                                        // below the row above; all but the first also get a left
                                        // gap.
                                        imgParams.setMargins(margin, margin, 0, 0);
                                    } else {
                                        imgParams.setMargins(0, margin, 0, 0);
                                    }
                                }
                                iv.setLayoutParams(imgParams);
                                showImg(media.getPath(), iv);
                                rowll.addView(iv);
                            }
                        } else {
                            // Rows of three or four all use rowImgWidth. A row of four, which only
                            // a merged last row can be, is 70 dp tall; the others are 100 dp.
                            for (int j = 0; j < rowNum; j++) {
                                LocalMedia media = row.get(j);
                                RoundedImageView iv = new RoundedImageView(SendMultiImgActivity.this);
                                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ViewGroup.MarginLayoutParams imgParams;
                                if (rowNum == 4) {
                                    imgParams = new FrameLayout.LayoutParams(rowImgWidth,
                                            WidgetUtils.dip2px(SendMultiImgActivity.this, 70));
                                } else {
                                    imgParams = new FrameLayout.LayoutParams(rowImgWidth,
                                            WidgetUtils.dip2px(SendMultiImgActivity.this, 100));
                                }

                                if (i == 0) {
                                    if (j == 0) {
                                        // 左上角
                                        iv.mutateBackground(true);
                                        // setCornerRadius takes top left, top right, bottom left
                                        // and bottom right, and each call sets all four at once.
                                        // Rounding both ends of a row therefore relies on the
                                        // first and last images being different views, which holds
                                        // for rows of three or more.
                                        iv.setCornerRadius(WidgetUtils.dip2px(SendMultiImgActivity.this, 6), 0, 0, 0);
                                    }
                                    if (j == rowNum - 1) {
                                        // 右上角
                                        iv.mutateBackground(true);
                                        iv.setCornerRadius(0, WidgetUtils.dip2px(SendMultiImgActivity.this, 6), 0, 0);
                                    }
                                    if (j != 0) {
                                        imgParams.setMargins(margin, 0, 0, 0);
                                    }
                                } else {
                                    // Only the last row gets rounded bottom corners; middle rows
                                    // keep square corners.
                                    if (i == chunkList.size() - 1) {
                                        if (j == rowNum - 1) {
                                            // 右下角
                                            iv.mutateBackground(true);
                                            iv.setCornerRadius(0, 0, 0, WidgetUtils.dip2px(SendMultiImgActivity.this, 6));
                                        }
                                        if (j == 0) {
                                            // 左下角
                                            iv.mutateBackground(true);
                                            iv.setCornerRadius(0, 0, WidgetUtils.dip2px(SendMultiImgActivity.this, 6), 0);
                                        }
                                    }
                                    if (j != 0) {
                                        imgParams.setMargins(margin, margin, 0, 0);
                                    } else {
                                        imgParams.setMargins(0, margin, 0, 0);
                                    }
                                }
                                iv.setLayoutParams(imgParams);
                                showImg(media.getPath(), iv);
                                rowll.addView(iv);
                            }
                        }
                        ll.addView(rowll);
                    }
                    if (llMsgContent.getChildCount() > 1) {
                        llMsgContent.removeViewAt(0);
                    }
                    // The finished grid is inserted at the front of the container.
                    llMsgContent.addView(view, 0);
                }
            }
        }
    }

    /**
     * Wires the keyboard watcher and the close and send buttons; onCreate calls it after initData,
     * once the views are found.
     */
    private void initListener() {
        etMsgEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Detects the soft keyboard by comparing the visible window frame with the screen height
        // on each layout pass. Example: a 2000 px screen with a visible frame 1200 px tall leaves
        // 800 px, above 2000 / 3 = 666, so the keyboard counts as showing and content moves to the
        // bottom. When it hides, content returns to the centre.
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = getResources().getDisplayMetrics().heightPixels; // 屏幕高度
                        int keypadHeight = screenHeight - (r.bottom - r.top);// 输入法高度
                        boolean isSoftKeyboardShowing = keypadHeight > screenHeight / 3;
                        // True only when the newly measured state differs from the stored one.
                        if ((mIsSoftKeyboardShowing && !isSoftKeyboardShowing)
                                || (!mIsSoftKeyboardShowing && isSoftKeyboardShowing)) {
                            mIsSoftKeyboardShowing = isSoftKeyboardShowing;
                            if (mIsSoftKeyboardShowing) {  // 键盘显示状态
                                llRoot.setGravity(Gravity.BOTTOM);
                            } else {  // 键盘已隐藏状态
                                llRoot.setGravity(Gravity.CENTER);
                            }
                        }
                    }
                });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the selection, since onDestroy clears the shared list.
                SendMultiImgActivity.this.finish();

            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etMsgEdit.getText().toString();
                // A null or empty selection makes the tap do nothing.
                if (selectImgs != null && selectImgs.size() != 0) {
                    // The button stays disabled for the whole upload so a second tap cannot start
                    // another batch. Only processFaild, or a selection with nothing to upload,
                    // turns it back on. On success the activity
                    // finishes instead.
                    btnSend.setEnabled(false);
                    if (pd == null) {
                        pd = new AProgressDialog(SendMultiImgActivity.this, "发送中...");
                    }
                    if (!pd.isShowing()) {
                        pd.show();
                    }
                    // uploadImg is handed to MBThreadPoolExecutor.runOnMainThread, so the upload
                    // loop and its view updates start from the main thread.
                    MBThreadPoolExecutor.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadImg();
                        }
                    });
                }

            }
        });
    }

    /**
     * 图片上传完成后发送消息
     * @param files 已上传的图片文件
     */
    private void sendMsg(List<MultiTypeMeta.MIVTFileItem> files) {
        // The text is read again here rather than taken from the tap, so edits made while images
        // upload are what gets sent.
        String msg = etMsgEdit.getText().toString();
        MultiTypeMeta typeMeta = new MultiTypeMeta();
        typeMeta.setText(msg);
        typeMeta.setType("0");
        // files holds one entry per uploaded image, in the order the uploads finished.
        typeMeta.setFiles(files);

        // The dialog closes before the message is handed off; the screen itself closes only when
        // the send callback reports back.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (isGroup) {
            // One image with no text goes out as a plain image message instead of a multi-image
            // one. Its URL is the storage dir, then /message/, then the upload name stored as
            // fileMd5, with the imageMogr2 webp format query appended. doSendLogic then gets the
            // same URL, with TWO_STR for a group.
            if (files.size() == 1 && TextUtils.isEmpty(msg)) {
                String fileMd5 = files.get(0).getFileMd5();
                String imgUrl = Const.getStorageDir() + "/message/" + fileMd5 + "?imageMogr2/format/webp";
                GMessageHelper.sendImage(this, gid, imgUrl, Protocal.genFingerPrint(), new ObserverMain() {
                    @Override
                    public void updateInMain(Observable observable, Object data) {
                        PreviewAndSendActivity.doSendLogic(SendMultiImgActivity.this, gid, Const.TWO_STR, imgUrl);
                        SendMultiImgActivity.this.finish();
                    }
                });
            } else {
                GMessageHelper.sendMultiImg(this, gid, typeMeta, new ObserverMain() {
                    @Override
                    public void updateInMain(Observable observable, Object data) {
                        SendMultiImgActivity.this.finish();
                    }
                });
            }
        } else {
            // The same choice for a friend chat, where doSendLogic gets ZERO_STR.
            if (files.size() == 1 && TextUtils.isEmpty(msg)) {
                String fileMd5 = files.get(0).getFileMd5();
                String imgUrl = Const.getStorageDir() + "/message/" + fileMd5 + "?imageMogr2/format/webp";
                MessageHelper.sendImage(this, friendId, imgUrl, Protocal.genFingerPrint(), new ObserverMain() {
                    @Override
                    public void updateInMain(Observable observable, Object data) {
                        PreviewAndSendActivity.doSendLogic(SendMultiImgActivity.this, friendId, Const.ZERO_STR, imgUrl);
                        SendMultiImgActivity.this.finish();
                    }
                });
            } else {
                MessageHelper.sendMultiType(this, friendId, typeMeta, new ObserverMain() {
                    @Override
                    public void updateInMain(Observable observable, Object data) {
                        SendMultiImgActivity.this.finish();
                    }
                });
            }
        }
    }

    /**
     * 图片上传完成后发送消息，发送成功后执行 success
     */
    private static void sendMsgFake(List<MultiTypeMeta.MIVTFileItem> files, String content, boolean isGroup, Activity activity,
                                    String gid, String friendId, Runnable success) {
        MultiTypeMeta typeMeta = new MultiTypeMeta();
        typeMeta.setText(content);
        typeMeta.setType("0");
        typeMeta.setFiles(files);

        if (isGroup) {
            GMessageHelper.sendMultiImgFake(activity, gid, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {
                    success.run();
                }
            });
        } else {
            MessageHelper.sendMultiType(activity, friendId, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {
                    success.run();
                }
            });
        }
    }

    /**
     * Builds the same message as the overload below, but its callbacks do nothing, so the caller
     * gets no sign of completion.
     */
    private static void sendMsgNew(List<MultiTypeMeta.MIVTFileItem> files, String content, boolean isGroup, Activity activity,
                                   String gid, String friendId) {
        MultiTypeMeta typeMeta = new MultiTypeMeta();
        typeMeta.setText(content);
        typeMeta.setType("0");
        typeMeta.setFiles(files);

        if (isGroup) {
            GMessageHelper.sendMultiImg(activity, gid, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {

                }
            });
        } else {
            MessageHelper.sendMultiType(activity, friendId, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {

                }
            });
        }
    }

    /**
     * A group uses sendMultiImg and a friend uses sendMultiType; success runs once the helper
     * reports back through ObserverMain.
     */
    private static void sendMsgNew(List<MultiTypeMeta.MIVTFileItem> files, String content, boolean isGroup, Activity activity,
                                   String gid, String friendId, Runnable success) {
        MultiTypeMeta typeMeta = new MultiTypeMeta();
        typeMeta.setText(content);
        typeMeta.setType("0");
        typeMeta.setFiles(files);

        if (isGroup) {
            GMessageHelper.sendMultiImg(activity, gid, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {
                    success.run();
                }
            });
        } else {
            MessageHelper.sendMultiType(activity, friendId, typeMeta, new ObserverMain() {
                @Override
                public void updateInMain(Observable observable, Object data) {
                    success.run();
                }
            });
        }
    }

    /**
     * Glide ties the load to this activity, shows default_avatar until the file is read, and
     * centre-crops the image into the view.
     */
    private void showImg(String path, ImageView iv) {
        Glide.with(this).load(path).placeholder(R.drawable.default_avatar).centerCrop().into(iv);
    }

    /**
     * Counts the entries the upload loops will actually start: non-null ones with a non-empty real
     * path. Example: [a, null, b with an empty path, c] gives 2. Completion checks compare against
     * this count, so this filter and the loops' filter must stay the same.
     */
    private static int countUploadable(List<LocalMedia> medias) {
        int count = 0;
        for (LocalMedia m : medias) {
            if (m != null && !TextUtils.isEmpty(m.getRealPath())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Starts one upload per usable image, all at once, each with its own UUID-based remote name.
     * Every callback shares list: processOk adds one item, and the callback that brings the count
     * to expected calls sendMsg. A failed image adds no item, so after any failure the count
     * cannot reach expected and that batch is not sent. The button comes back for a retry, which
     * uses a fresh list.
     */
    private void uploadImg() {
        if (selectImgs != null) {
            List<MultiTypeMeta.MIVTFileItem> list = new ArrayList<>();
            final int expected = countUploadable(selectImgs);
            // Nothing usable to upload, so the disabled button and the dialog are undone and the
            // user is not stuck.
            if (expected == 0) {
                btnSend.setEnabled(true);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                return;
            }
            for (int i = 0; i < selectImgs.size(); i++) {
                LocalMedia media = selectImgs.get(i);
                if (media != null) {
                    String filePath = media.getRealPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        // A random UUID keeps names distinct across images and retries; only the
                        // extension comes from the original name. This name is stored as both the
                        // file name and the fileMd5 of the item.
                        final String processedFileName = java.util.UUID.randomUUID().toString() + "." + FileUtils.getExtension(media.getFileName());
                        SendImageHelper.processImageUpload(this, processedFileName, filePath, new Message.SendStatusSecondaryResult() {
                            @Override
                            public void processing() {

                            }

                            @Override
                            public void processFaild() {
                                // Clearing drops items already finished in this batch; uploads
                                // still running may add items afterwards.
                                list.clear();
                                btnSend.setEnabled(true);
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                list.clear();
                                WidgetUtils.showToast(SendMultiImgActivity.this, SendMultiImgActivity.this.getString(R.string.sdk_t_0061));
                            }

                            @Override
                            public void processOk() {
                                // Size, width and height come from the picked media, not from the
                                // processed upload.
                                MultiTypeMeta.MIVTFileItem item = new MultiTypeMeta.MIVTFileItem();
                                item.setFileMd5(processedFileName);
                                item.setFileName(processedFileName);
                                item.setFileLength(media.getSize());
                                item.setW(media.getWidth());
                                item.setH(media.getHeight());
                                list.add(item);
                                // The message goes out only when the number of finished uploads
                                // equals the number of uploadable items. Items skipped above for a
                                // null entry or an empty real path are not counted. Files are
                                // stored in the order processOk
                                // is called, which need not be the order they were selected.
                                if (list.size() == expected) {
                                    sendMsg(list);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 先上传图片，全部上传完成后再发送消息
     */
    public static void uploadImgFake(ArrayList<LocalMedia> selectImgs, Activity activity, String content, boolean isGroup, String gid,
                                     String friendId, Runnable success) {
        // A null list does nothing. So does a list with no usable items, and in that case success
        // never runs.
        if (selectImgs != null) {
            List<MultiTypeMeta.MIVTFileItem> list = new ArrayList<>();
            // Uploads start together. list is shared by every callback of this call, and each
            // callback builds and owns its own dialog.
            for (int i = 0; i < selectImgs.size(); i++) {
                LocalMedia media = selectImgs.get(i);
                if (media != null) {
                    String filePath = media.getRealPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        final String processedFileName = java.util.UUID.randomUUID().toString() + "." + FileUtils.getExtension(media.getFileName());
                        SendImageHelper.processImageUpload(activity, processedFileName, filePath, new Message.SendStatusSecondaryResult() {
                            // One dialog per image. It shows on that image's first processing
                            // call, is set not to be cancelled, and is hidden when that image
                            // succeeds or fails.
                            AProgressDialog pd = new AProgressDialog(activity, "图片上传中...");

                            @Override
                            public void processing() {
                                if (!pd.isShowing()) {
                                    pd.setCancelable(false);
                                    pd.show();
                                }
                            }

                            @Override
                            public void processFaild() {
                                pd.hide();
                                // The failed image never adds to list, so after this clear the
                                // total cannot reach the target and success is not run.
                                list.clear();
                                WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0061));
                            }

                            @Override
                            public void processOk() {
                                MultiTypeMeta.MIVTFileItem item = new MultiTypeMeta.MIVTFileItem();
                                item.setFileMd5(processedFileName);
                                item.setFileName(processedFileName);
                                item.setFileLength(media.getSize());
                                item.setW(media.getWidth());
                                item.setH(media.getHeight());
                                list.add(item);
                                pd.hide();
                                // This send path fires only when every uploadable item has uploaded,
                                // like uploadImg. The list is shared by all callbacks of this
                                // call.
                                if (list.size() == countUploadable(selectImgs)) {
                                    // The target is recounted from the caller's list on every
                                    // call, so it reflects that list as it is at that moment.
                                    sendMsgFake(list, content, isGroup, activity, gid, friendId, success);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Same flow as uploadImgFake, but with no completion hook and sendMultiImg for a group.
     * setCancelable is not called here, so each dialog keeps its default.
     */
    public static void uploadImgNew(List<LocalMedia> selectImgs, Activity activity, String content, boolean isGroup, String gid,
                                    String friendId) {
        if (selectImgs != null) {
            List<MultiTypeMeta.MIVTFileItem> list = new ArrayList<>();
            for (int i = 0; i < selectImgs.size(); i++) {
                LocalMedia media = selectImgs.get(i);
                if (media != null) {
                    String filePath = media.getRealPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        final String processedFileName = java.util.UUID.randomUUID().toString() + "." + FileUtils.getExtension(media.getFileName());
                        SendImageHelper.processImageUpload(activity, processedFileName, filePath, new Message.SendStatusSecondaryResult() {

                            AProgressDialog pd = new AProgressDialog(activity, "图片上传中...");

                            @Override
                            public void processing() {
                                if (!pd.isShowing()) {
                                    pd.show();
                                }
                            }

                            @Override
                            public void processFaild() {
                                pd.hide();
                                list.clear();
                                WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0061));
                            }

                            @Override
                            public void processOk() {
                                pd.hide();
                                MultiTypeMeta.MIVTFileItem item = new MultiTypeMeta.MIVTFileItem();
                                item.setFileMd5(processedFileName);
                                item.setFileName(processedFileName);
                                item.setFileLength(media.getSize());
                                item.setW(media.getWidth());
                                item.setH(media.getHeight());
                                list.add(item);
                                // Recounted on each callback as in uploadImgFake; the last upload
                                // to finish sends the message.
                                if (list.size() == countUploadable(selectImgs)) {
                                    sendMsgNew(list, content, isGroup, activity, gid, friendId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Same upload-then-send flow as uploadImgFake, except that the group send uses sendMultiImg
     * rather than sendMultiImgFake and the failure handling runs on the UI thread.
     */
    public static void uploadImgNew(List<LocalMedia> selectImgs, Activity activity, String content, boolean isGroup,
                                    String gid, String friendId, Runnable success) {
        if (selectImgs != null) {
            List<MultiTypeMeta.MIVTFileItem> list = new ArrayList<>();
            for (int i = 0; i < selectImgs.size(); i++) {
                LocalMedia media = selectImgs.get(i);
                if (media != null) {
                    String filePath = media.getRealPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        final String processedFileName = java.util.UUID.randomUUID().toString() + "." + FileUtils.getExtension(media.getFileName());
                        SendImageHelper.processImageUpload(activity, processedFileName, filePath, new Message.SendStatusSecondaryResult() {
                            AProgressDialog pd = new AProgressDialog(activity, "图片上传中...");

                            @Override
                            public void processing() {
                                if (!pd.isShowing()) {
                                    pd.setCancelable(false);
                                    pd.show();
                                }
                            }

                            @Override
                            public void processFaild() {
                                // Hiding the dialog, clearing list and showing the toast all go
                                // through runOnUiThread, so they run on the UI thread whichever
                                // thread reports the failure.
                                activity.runOnUiThread(() -> {
                                    pd.hide();
                                    list.clear();
                                    WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0061));
                                });
                            }

                            @Override
                            public void processOk() {
                                MultiTypeMeta.MIVTFileItem item = new MultiTypeMeta.MIVTFileItem();
                                item.setFileMd5(processedFileName);
                                item.setFileName(processedFileName);
                                item.setFileLength(media.getSize());
                                item.setW(media.getWidth());
                                item.setH(media.getHeight());
                                list.add(item);
                                pd.hide();
                                if (list.size() == countUploadable(selectImgs)) {
                                    // The callback that completes the set sends. success is
                                    // passed on and runs after the send reports back.
                                    sendMsgNew(list, content, isGroup, activity, gid, friendId, success);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * requestWindowFeature comes before setContentView, as Android requires window features to be
     * requested before content is added. initData must run after the views and selectImgs are set,
     * and initListener after the views are found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        XToolKits.applyWindowStyle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_multi_img);
        setTitle(getResources().getString(R.string.sdk_chat_sendpic_image_view_sendpic));
        llMsgContent = findViewById(R.id.ll_img_content);
        etMsgEdit = findViewById(R.id.msg_edit);
        ivClose = findViewById(R.id.iv_close2);
        llRoot = findViewById(R.id.ll_root);
        btnSend = findViewById(R.id.chatting_list_view_sendBtn);
        gid = getIntent().getStringExtra("gid");
        friendId = getIntent().getStringExtra("friendId");
        // Takes the shared list itself, not a copy. onDestroy clears only the static field and
        // leaves this reference in place.
        selectImgs = YYIMManager.selectedMedia;
        if (!TextUtils.isEmpty(gid)) {
            isGroup = true;
        }
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static selection stops a later launch from showing these same images.
        YYIMManager.selectedMedia = null;
    }
}
