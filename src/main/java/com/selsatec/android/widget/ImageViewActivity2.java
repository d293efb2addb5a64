/*
 * Shows the images of a chat as a swipeable full-screen pager, with a caption, like and comment
 * counts, and actions for adding an image as a face and saving it to the album. initDataFromIntent
 * fills the peer, group, fingerprint and URL fields, and initViews reads them to rebuild
 * imageBeans from group or single-chat message history, or from the single passed URL. initViews
 * then picks currentIndex and binds the ViewPager adapter. Each page change and each onResume
 * calls refreshCurrentImage, which derives a key from the current bean, sets the caption, picks
 * the like icon from per-user preferences, and starts an async count query. The like, comment and
 * popup handlers all read the shared currentIndex and imageBeans.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.MyViewPager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.ImgViewPagerAdapter;
import com.renvovan.rainbowchat.adapter.LookLargeImgAdapter;
import com.renvovan.rainbowchat.bean.LookImgBean;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_root.LookImgCommentActivity;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.media.utils.VideoUtils;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.widgt.CommentListPopup;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片查看简单Activity实现类.
 *
 * @see ImageDataType
 */
public class ImageViewActivity2 extends DataLoadableActivity {
    /**
     * Tag passed to Logger when rotating the bitmap runs out of memory.
     */
    public static final String LOG_TAG = "ImageViewActivity2";

    /**
     * Read from intent position 0; holds one of the ImageDataType values.
     */
    public int dataType = ImageDataType.TYPE_SINGLE;
    /**
     * Starts as the URL from the intent. initViews replaces it with the rebuilt path of the
     * message whose fingerprint matches, then compares it with each bean's imgUrl to choose the
     * first page.
     */
    public String imageUrl = null;

    public ViewGroup contentLayout = null;
    public ImageView imageView = null;
    public Button functionButton2 = null;
    public Button functionButton3 = null;
    public Button functionButton4 = null;
    public Button functionButton1 = null;
    public ViewGroup functionBarLayout = null;

    /**
     * Bitmap that rotateBitmapOriginalForView rotates and replaces; recycle() releases it.
     */
    public Bitmap currentBitmap = null;

    // 默认的目标宽度和高度
    public int targetWidth = 648;
    /**
     * targetWidth and targetHeight keep these defaults unless the intent supplies both values
     * above zero.
     */
    public int targetHeight = 1152;
    /**
     * Copied from sourceUrl in initDataFromIntent.
     */
    public String primarySource = null;
    /**
     * A non-empty friendUid selects the single-chat branch in initViews; otherwise groupId decides
     * between group history and a single image.
     */
    public String friendUid = null;
    public String groupId = null;
    /**
     * Compared with each image message's protocol fingerprint to find the image to open on.
     */
    public String fingerPrint = null;
    /**
     * 图片数据类型定义。
     */
    public static interface ImageDataType {
        /**
         * Values stored in dataType.
         */
        public static final int TYPE_SINGLE = 0;
        public static final int TYPE_MULTI = 1;
        public static final int TYPE_LOCAL = 2;
    }


    /**
     * sourceUrl through sourceId are filled from intent positions 4 to 9.
     */
    public String sourceUrl;
    public String sourceTag;
    public String sourceExtra;
    public String sourceName;
    public String sourceType;
    public String sourceId;

    public MyViewPager viewPager;
    public RecyclerView dataRecyclerView;//目前没用到
    //标题栏右侧操作按钮
    public ImageView rightImageView;
    /**
     * Index into imageBeans shared by every handler. It is set by the URL match in initViews and
     * by onPageSelected, and readers check it against imageBeans.size() before indexing.
     */
    public int currentIndex = 0;//当前页面角标
    /**
     * Set by refreshCurrentImage to the key of the page currently shown.
     */
    public String currentImageKey;//当前图片key，查询图片评论和点赞数据使用
    /**
     * Key captured when the like view is tapped, so DoImgGoodDataAsyncTask updates the preference
     * entry of the image that was liked.
     */
    public String goodImageKey;//点赞图片key。
    public TextView goodCountView;//点赞个数
    public TextView contentTextView;//介绍
    public TextView commentCountView;//评论个数

    /**
     * Beans pairing a caption with an image path or URL. The list is cleared and rebuilt in
     * initViews and is the list the pager adapter receives.
     */
    public List<LookImgBean> imageBeans = new ArrayList<>();
    //放大图
    public LookLargeImgAdapter lookLargeAdapter;
    /**
     * Held in a field so the long-press item handler can dismiss the same popup it was opened
     * from.
     */
    public CollPopWindow collPopWindow;
    public CommentListPopup commentListPopup;//picture评论弹窗

    /**
     * 从Intent中解析本页面所需的参数。
     */
    @Override
    public void initDataFromIntent() {
        // The parser returns a positional list; each cast assumes the type stored at that index,
        // and positions 0–9 and 11–13 are read here.
        ArrayList<Object> data = IntentFactory.parseImageViewActivityIntent(getIntent());
        this.dataType = (Integer) data.get(0);
        this.imageUrl = (String) data.get(1);

        // These locals shadow the fields; they are copied to the fields only after the check
        // below.
        int targetWidth = ((Integer) data.get(2));
        int targetHeight = ((Integer) data.get(3));
        this.sourceUrl = ((String)data.get(4));
        this.sourceTag = ((String)data.get(5));
        this.sourceExtra = ((String)data.get(6));
        this.sourceName = ((String)data.get(7));
        this.sourceType = ((String)data.get(8));
        this.sourceId = ((String)data.get(9));
        this.friendUid = ((String)data.get(11));
        this.groupId = ((String)data.get(12));
        this.fingerPrint = ((String)data.get(13));
        this.primarySource = sourceUrl;

        // targetWidth和targetHeight有"合理"的值时才采用（否则采用默认值）
        if (targetWidth > 0 && targetHeight > 0) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    /**
     * Long-press popup that reuses the avatar-change layout. Only the relabelled take-photo button
     * is visible, and both item buttons forward to mItemsOnClick, where onCollItemClick tells them
     * apart by view id.
     */
    public class CollPopWindow extends ChoiceItemPopWindow {

        public Button takePhotoButton;
        public Button pickPhotoButton;
        public Button cancelButton;

        public CollPopWindow(Activity context, View.OnClickListener itemsOnClick) {
            // Hands the layout and its root view id to ChoiceItemPopWindow, which inflates it and
            // calls initContentViewComponents.
            super(context, itemsOnClick, R.layout.main_more_change_avatar_dialog, R.id.main_more_change_avatar_dialog_pop_layout);
        }

        @Override
        public void initContentViewComponents(View mMenuView) {
            takePhotoButton = (Button) mMenuView
                    .findViewById(R.id.main_more_change_avatar_dialog_btn_take_photo);
            pickPhotoButton = (Button) mMenuView
                    .findViewById(R.id.main_more_change_avatar_dialog_btn_pick_photo);
            cancelButton = (Button) mMenuView.findViewById(R.id.main_more_change_avatar_dialog_btn_cancel);
            takePhotoButton.setText(R.string.sdk_t_0009);
            // Hidden, yet still given the shared listener below.
            pickPhotoButton.setVisibility(View.GONE);
            // 设置按钮监听
            cancelButton.setOnClickListener(createCancelClickListener());
            pickPhotoButton.setOnClickListener(mItemsOnClick);
            takePhotoButton.setOnClickListener(mItemsOnClick);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Set ahead of super.initViews(), so the base class runs with this value already in place.
        this.customeTitleBarResId = -1;
        super.initViews(savedInstanceState);


        // block 给Activity设置显示内容
        setContentView(R.layout.common_image_view_layout2);

        getWindow().setBackgroundDrawableResource(android.R.color.black);
        // Makes the toolbar translucent over the black window, then gives it a 10% black
        // background so the title stays readable over images.
        StatusBarUtils.applyTranslucentStatusBar(this, findViewById(R.id.toolbar), 0f, true);
        findViewById(R.id.toolbar).setBackgroundResource(R.color.common_transparent_10percent_black);

        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText($$(R.string.sdk_chat_sendpic_image_view_title));
        //标题栏右侧图标
        rightImageView = findViewById(R.id.ivRight);
        rightImageView.setVisibility(View.VISIBLE);
        // The right-hand icon opens the collect/save popup for the current page;
        // refreshCurrentImage hides it for video URLs.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageActionPopup();
            }
        });

        // block 查找必要的UI控件引用

        contentTextView = findViewById(R.id.tv_content_text);
        goodCountView = findViewById(R.id.tv_good_count);
        // The like count starts hidden.
        goodCountView.setVisibility(View.GONE);
        commentCountView = findViewById(R.id.tv_comment_count);
        dataRecyclerView = findViewById(R.id.rv_data);
        viewPager = findViewById(R.id.vp);
        // Clearing first keeps a second call from appending the same messages again.
        imageBeans.clear();
        // Chooses the source of images: group history when friendUid is empty and groupId is set,
        // only the passed imageUrl when both are empty, and single-chat history after a friend
        // check when friendUid is set.
        if (TextUtils.isEmpty(friendUid)) {
            //群聊
            if (!TextUtils.isEmpty(groupId)) {
                //从数据库中获取到群聊所有图片
                MessagesProvider data = imc().getGroupsMessagesProvider();
                if (data != null) {
                    ArrayListObservable<Message2> datas = data.loadMessages(this, groupId);
                    if (datas != null) {
                        List<Message2> dataList = datas.getDataList();
                        if (dataList != null) {
                            // Walks messages in list order. Each plain image message adds one
                            // bean, and each multi-type message adds one bean per file, all
                            // sharing its caption.
                            for (int i = 0; i < dataList.size(); i++) {
                                Message2 m = dataList.get(i);
                                int msgType = m.getMsgType();
                                // 1：普通图片消息
                                if (msgType == MsgType.TYPE_IMAGE) {
                                    String text = m.getText();
                                    // 不是完整地址时，拼接出图片的完整地址
                                    if (TextUtils.isEmpty(text) || !text.startsWith("http")) {
                                        text = Const.getStorageDir() + "/message/" + text;
                                    }
                                    // 指纹与传入的一致时，以此图片作为当前显示的图片
                                    if (!TextUtils.isEmpty(fingerPrint) && !TextUtils.isEmpty(m.getFingerPrintOfProtocal())
                                            && m.getFingerPrintOfProtocal().equals(fingerPrint)) {
                                        imageUrl = text;
                                    }
                                    imageBeans.add(new LookImgBean(null, text));
                                } else if (msgType == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                                    //这里获取到的是json
                                    String text = m.getText();
                                    if (!TextUtils.isEmpty(text)) {
                                        MultiTypeMeta multiTypeMeta = MultiTypeMeta.fromJSON(text);
                                        if (multiTypeMeta != null) {
                                            // A meta whose type is "1" contributes no beans.
                                            if (!"1".equals(multiTypeMeta.getType())) {
                                                List<MultiTypeMeta.MIVTFileItem> files = multiTypeMeta.getFiles();
                                                if (files != null) {
                                                    for (MultiTypeMeta.MIVTFileItem mivtFileItem : files) {
                                                        //拼接获取图片信息
                                                        text = Const.getStorageDir() + "/message/" + mivtFileItem.getFileMd5() + "?imageMogr2/format/webp";
                                                        //设置图片显示介绍
                                                        imageBeans.add(new LookImgBean(multiTypeMeta.getText(), text));
                                                    }
                                                }

                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                }

            } else {
                //只有图片传递过来
                imageBeans.add(new LookImgBean(null, imageUrl));
            }

        } else {
            //好友聊天
            FriendsListProvider rosterCache = imc().getFriendsListProvider();
            if (rosterCache != null) {
                // The peer is not in the roster: a prompt whose button finishes the activity, with
                // imageBeans left empty. The isFinishing check avoids showing a dialog on an
                // activity already closing.
                if (rosterCache.getRosterEntity(friendUid) == null) {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(ImageViewActivity2.this.self()).setTitle($$(R.string.sdk_general_prompt))
                                .setMessage(ToolKits.formatString(this, R.string.sdk_chat_has_been_not_lover_hint, friendUid))
                                .setPositiveButton($$(R.string.sdk_general_got_it), (arg0, arg1) -> onPromptConfirmed(arg0, arg1)).show();
                    }
                } else {
                    // 仍是好友：从单聊消息中取出图片
                    MessagesProvider provider = imc().getMessagesProvider();
                    if (provider != null) {
                        ArrayListObservable<Message2> datas = provider.loadMessages(this, friendUid);
                        if (datas != null) {
                            List<Message2> dataList = datas.getDataList();
                            if (dataList != null) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    Message2 m = dataList.get(i);
                                    int msgType = m.getMsgType();
                                    // 1：普通图片消息
                                    if (msgType == MsgType.TYPE_IMAGE) {
                                        String text = m.getText();
                                        // 不是完整地址时，拼接出图片的完整地址
                                        if (TextUtils.isEmpty(text) || !text.startsWith("http")) {
                                            text = Const.getStorageDir() + "/message/" + text;
                                        }
                                        // 指纹与传入的一致时，以此图片作为当前显示的图片
                                        if (!TextUtils.isEmpty(fingerPrint) && !TextUtils.isEmpty(m.getFingerPrintOfProtocal())
                                                && m.getFingerPrintOfProtocal().equals(fingerPrint)) {
                                            imageUrl = text;
                                        }
                                        imageBeans.add(new LookImgBean(null, text));
                                    } else if (msgType == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                                        //这里获取到的是json
                                        String text = m.getText();
                                        if (!TextUtils.isEmpty(text)) {
                                            MultiTypeMeta multiTypeMeta = MultiTypeMeta.fromJSON(text);
                                            if (multiTypeMeta != null) {
                                                if (!"1".equals(multiTypeMeta.getType())) {
                                                    List<MultiTypeMeta.MIVTFileItem> files = multiTypeMeta.getFiles();
                                                    if (files != null) {
                                                        for (MultiTypeMeta.MIVTFileItem mivtFileItem : files) {
                                                            //拼接获取图片信息
                                                            text = Const.getStorageDir() + "/message/" + mivtFileItem.getFileMd5() + "?imageMogr2/format/webp";
                                                            //设置图片显示介绍
                                                            imageBeans.add(new LookImgBean(multiTypeMeta.getText(), text));
                                                        }
                                                    }

                                                }
                                            }
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Picks the first bean whose imgUrl equals imageUrl. Example: beans [a, b, c] and imageUrl
        // b give currentIndex 1; with no match, currentIndex stays 0.
        if (!TextUtils.isEmpty(imageUrl)) {
            for (int i = 0; i < imageBeans.size(); i++) {
                LookImgBean item = imageBeans.get(i);
                Logger.verbose("GGGG", "当前mImageDataSrc：" + imageUrl + "----lookImgBeanimgUrl:" + item.imgUrl);
                if (imageUrl.equals(item.imgUrl)) {
                    currentIndex = i;
                    Logger.verbose("GGGG", "当前位置1:"+currentIndex);
                    break;
                }
            }
        }
//界面图片滑动和关闭点击
        ImgViewPagerAdapter adapter = new ImgViewPagerAdapter(imageBeans);
        // The adapter pages over imageBeans, and a close tap on an image finishes the activity.
        adapter.setOnClickCloseListener(new ImgViewPagerAdapter.OnClickCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        // Each long press builds a new popup bound to the pressed image's URL.
        adapter.setOnLongPressListener(new ImgViewPagerAdapter.OnLongPressListener() {
            @Override
            public void onLongPress(String imgUrl) {
                collPopWindow = new CollPopWindow(ImageViewActivity2.this, (view) -> onCollItemClick(imgUrl, view));
                collPopWindow.showAtLocation(viewPager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            // Dismisses the popup first. For the take-photo item, it turns a local path into its
            // download URL via SendImageHelper, keeps http URLs as they are, and submits the
            // result through addFace.
            public final void onCollItemClick(String imgUrl, View view) {
                collPopWindow.dismiss();
                if (view.getId() == R.id.main_more_change_avatar_dialog_btn_take_photo) {//发送图片数据
                    String imageTransUrl = SendImageHelper.getImageDownloadURL(YYIMManager.getAppContext(), imgUrl, false);
                    if (!imgUrl.startsWith("http")) {
                        imgUrl = imageTransUrl;
                    }
                    addFace(imgUrl);
                }
            }


        });
        // The page listener is attached after setCurrentItem, so the first page is refreshed by
        // onResume's refreshCurrentImage rather than by onPageSelected.
        viewPager.setAdapter(adapter);
        Logger.verbose("GGGG", "当前位置2:"+currentIndex);
        viewPager.setCurrentItem(currentIndex, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Updated before refreshing, because refreshCurrentImage and getCurrentImageKey
                // read it.
                currentIndex = i;

                refreshCurrentImage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Like toggle: sends type 1 when no "img_good_" preference exists for the key and 2 when
        // one does. goodImageKey is stored before the task starts so its result handler updates
        // the same key.
        findViewById(R.id.tv_good_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageBeans != null && imageBeans.size() > 0 && currentIndex < imageBeans.size()) {
                    String key = getCurrentImageKey();
                    if (!TextUtils.isEmpty(key)) {
                        int typeO = 1;
                        if (!TextUtils.isEmpty(PreferencesToolkits.getUserString(ImageViewActivity2.this, "img_good_" + key, ""))) {
                            typeO = 2;
                        }
                        goodImageKey = key;
                        new DoImgGoodDataAsyncTask().execute(key, String.valueOf(typeO));
                    }
                }
            }
        });
        //点击进入图片评论
        findViewById(R.id.tv_comment_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the count view and the comment link open LookImgCommentActivity for the
                // current image.
                openImageComments(titleView, true);

            }
        });
        //点击列表评论
        findViewById(R.id.tv_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageComments(titleView, false);
            }
        });
    }

    /**
     * Runs on every page change and resume. getCurrentImageKey also resets the caption, and the
     * like icon reflects whether a preference entry exists for the key. Counts are queried only
     * when a key exists; the right icon is shown for images and hidden for video URLs.
     */
    public final void refreshCurrentImage() {
        String key = getCurrentImageKey();
        if (!TextUtils.isEmpty(key)) {
            currentImageKey = key;
            // 显示点赞状态
            if (TextUtils.isEmpty(PreferencesToolkits.getUserString(ImageViewActivity2.this, "img_good_" + currentImageKey, ""))) {
                Drawable drawable = YYIMManager.getAppContext().getDrawable(R.drawable.ico_img_comment_good);
                /// 使用 setCompoundDrawables 方法，并指定 left 参数为 drawable，其他参数为 null，以设置左侧图标
                goodCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            } else {
                Drawable drawable = YYIMManager.getAppContext().getDrawable(R.drawable.ico_has_good);
                /// 使用 setCompoundDrawables 方法，并指定 left 参数为 drawable，其他参数为 null，以设置左侧图标
                goodCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }

            // 调用异步查询数据状态
            new QueryGoodAndCommentDataAsyncTask().execute(key);
        }
        if (rightImageView != null) {
            // Bounds check needed because this also runs from onResume, when imageBeans may be
            // empty.
            if (imageBeans != null && imageBeans.size() > 0 && currentIndex >= 0 && currentIndex < imageBeans.size()) {
                LookImgBean bean = imageBeans.get(currentIndex);
                String imageUrl = bean.imgUrl;
                if (!TextUtils.isEmpty(imageUrl)) {
                    rightImageView.setVisibility(VideoUtils.INSTANCE.isVideoUrl(imageUrl) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * 根据当前的图片地址计算对应的key，并显示该图片的介绍文字。
     *
     * @return 当前图片的key，没有时返回null
     */
    public final String getCurrentImageKey() {
        // Derives the key from the bean's path. For http URLs, the storage prefix with "/message/"
        // and the format suffix are removed, so "…/abc.png?imageMogr2/format/webp" becomes
        // "abc.png?". Other paths keep the part after the last slash, so "/dir/abc.jpg" becomes
        // "abc.jpg". The part from the last dot on is then dropped, giving "abc". As a side
        // effect, the caption view is set to the bean's text or cleared. It returns null when
        // there is no bean or the path is empty.
        if (imageBeans != null && imageBeans.size() > 0 && currentIndex < imageBeans.size()) {
            LookImgBean bean = imageBeans.get(currentIndex);
            if (!TextUtils.isEmpty(bean.imgUrl)) {
                String key = bean.imgUrl;
                if (key.startsWith("http")) {
                    key = key.replace(Const.getStorageDir() + "/message/", "").replace("imageMogr2/format/webp", "");
                } else {
                    int lastIndex = key.lastIndexOf("/");
                    if (lastIndex != -1) {
                        key = key.substring(lastIndex + 1);
                    }
                }

                // 找到最后一个点号的位置
                int lastDotIndex = key.lastIndexOf(".");
                if (lastDotIndex != -1) {
                    key = key.substring(0, lastDotIndex);
                }
                String text = bean.text;
                if (!TextUtils.isEmpty(text)) {
                    contentTextView.setText(text);
                }else {
                    contentTextView.setText("");
                }

                return key;
            }
        }
        return null;
    }

    /**
     * 查询当前图片点赞和评论数量
     */
    public class QueryGoodAndCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public QueryGoodAndCommentDataAsyncTask() {
            super(ImageViewActivity2.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... arg) {
            return HttpRestHelper.queryImageGoodAndCommentCount(arg[0]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                try {
                    Logger.verbose("FFF", "当前图片页面数据：" + (String) jsonOfResult);
                    JSONObject jsonObject = new JSONObject((String) jsonOfResult);
                    String commonNum = jsonObject.optString("commonNum");
                    String goodNum = jsonObject.optString("goodNum");
                    commentCountView.setText(commonNum);
                    goodCountView.setTag(goodNum);
                    goodCountView.setText(goodNum);
                } catch (JSONException e) {
                    // 解析失败时不更新显示
                }
            }
        }
    }

    /**
     * Ignores an empty URL; otherwise submits it for the logged-in user in the background and
     * discards the server result.
     */
    public void addFace(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            DataLoadingAsyncTask2<String, Object, DataFromServer> qav =
                    new DataLoadingAsyncTask2<String, Object, DataFromServer>(this, "") {

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        public DataFromServer doInBackground(String... paramsData) {
                            return HttpRestHelper.submitAddFace(lu().getUser_uid(), imgUrl);
                        }

                        @Override
                        public void onPostExecuteImpl(Object s) {
                        }
                    };

            qav.execute();
        }
    }

    public void fireOpr() {
    }


    /**
     * Recycles only a bitmap not already recycled, and clears the field so later calls skip it.
     */
    private void recycle() {
        if (this.currentBitmap != null && !this.currentBitmap.isRecycled()) {
            this.currentBitmap.recycle();
            this.currentBitmap = null;
        }
    }

    @Override
    public void refreshToView(Object d) {

    }

    @Override
    public DataFromServer queryData(String... parameter) {
        return null;
    }


    /**
     * Button handler of the not-a-friend prompt; closing the viewer is the only way forward
     * because no images were loaded.
     */
    private void onPromptConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    public ViewGroup getFunctionBarLayout() {
        return functionBarLayout;
    }

    public Button getFunctionButton1() {
        return functionButton1;
    }

    /**
     * 按指定角度旋转当前图片并显示出来。
     *
     * @param rotationAngle 旋转角度，正数时向右旋转，负值时向左旋转。
     * @return 旋转成功返回true，否则返回false
     */
    public final boolean rotateBitmapOriginalForView(int rotationAngle) {
        // 如果当前currentBitmap不为空的话，则需要按当前最新的一份bitmap来旋转
        if (this.currentBitmap != null) {
            // Rotates a copy through a matrix. Example: 90 on a 200×100 bitmap yields a 100×200
            // one. The old bitmap is recycled only after the new one exists, because it is the
            // source of the copy, so an OutOfMemoryError leaves it intact. Returns false when
            // there is no bitmap or memory runs out.
            try {
                Matrix matrix = new Matrix();
                // 重置图片状态
                matrix.reset();
                // 设置旋转量
                matrix.postRotate(rotationAngle);

                // 根据要旋转的量生成新的图片
                Bitmap desBitmap = Bitmap.createBitmap(this.currentBitmap, 0, 0,
                        this.currentBitmap.getWidth(),
                        this.currentBitmap.getHeight(), matrix, true);

                // 如果新生成的图片不为null，则使用新的图片来显示哦
                if (desBitmap != null) {
                    // 释放原哪个image的bitmap
                    this.recycle();
                    this.currentBitmap = desBitmap;
                    this.imageView.setImageBitmap(this.currentBitmap);
                }

                return true;
            } catch (OutOfMemoryError oom) {
                // Memory failure is reported with a toast and a log entry, and the method falls
                // through to return false.
                WidgetUtils.showToast(this, $$(R.string.sdk_chat_sendpic_image_view_oom_for_rotate), WidgetUtils.ToastType.WARN);
                Logger.error(LOG_TAG, "旋转图片时时内存溢出了：");
            }
        }

        return false;
    }


    public void shitHintForException(String msg) {
        // 不显示任何操作错误！
    }

    /**
     * picture点赞异步任务实现类。
     */
    public class DoImgGoodDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public DoImgGoodDataAsyncTask() {
            super(ImageViewActivity2.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... arg) {
            return HttpRestHelper.submitImageGood(arg[0], arg[1]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                String json = (String) jsonOfResult;
                if (!TextUtils.isEmpty(json)) {
                    Logger.verbose("FFF", "点赞图片接口接口：" + json);
                    if (json.contains("true")) {
                        // picture点赞成功，刷新点赞数据
                        String count = goodCountView.getText().toString();
                        if (!TextUtils.isEmpty(count)) {
                            long countL = Long.parseLong(count);
                            if (!TextUtils.isEmpty(PreferencesToolkits.getUserString(ImageViewActivity2.this, "img_good_" + goodImageKey, ""))) {
                                countL -= 1;
                                PreferencesToolkits.removeUserPreference(ImageViewActivity2.this, "img_good_" + goodImageKey);
                                Drawable drawable = YYIMManager.getAppContext().getDrawable(R.drawable.ico_un_good);
                                /// 使用 setCompoundDrawables 方法，并指定 left 参数为 drawable，其他参数为 null，以设置左侧图标
                                goodCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            } else {
                                countL += 1;
                                PreferencesToolkits.putUserString(ImageViewActivity2.this, "img_good_" + goodImageKey, String.valueOf(countL));
                                Drawable drawable = YYIMManager.getAppContext().getDrawable(R.drawable.ico_has_good);
                                /// 使用 setCompoundDrawables 方法，并指定 left 参数为 drawable，其他参数为 null，以设置左侧图标
                                goodCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            }

                            goodCountView.setText(String.valueOf(countL));
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the placeholder views shown when no image is available. The constructor binds them
     * from the current content view, so it must be built after setContentView. Each setter returns
     * this for chaining.
     */
    public class NoImageWrapper {
        public ViewGroup noImageLayout = null;
        public ImageView noImageIcon = null;
        public ProgressBar noImageProgress = null;
        public TextView noImageHint = null;

        public NoImageWrapper() {
            bindViews();
        }

        public final void bindViews() {
            // >>> block 查找必要的UI控件引用
            this.noImageLayout = (ViewGroup) findViewById(R.id.common_image_view_layout_noImageLL);
            this.noImageIcon = (ImageView) findViewById(R.id.common_image_view_layout_noImage_viewHintIco);
            this.noImageProgress = (ProgressBar) findViewById(R.id.common_image_view_layout_noImage_progressBar);
            this.noImageHint = (TextView) findViewById(R.id.common_image_view_layout_noImage_viewHintText);
        }

        public NoImageWrapper setHintIcon(int resid) {
            this.noImageIcon.setImageResource(resid);
            return this;
        }

        public NoImageWrapper setProgressValue(int progressOf100) {
            this.noImageProgress.setProgress(progressOf100);
            return this;
        }

        public NoImageWrapper setHintText(String hint) {
            this.noImageHint.setText(hint);
            return this;
        }

        /**
         * Showing the placeholder also hides contentLayout; hiding it leaves contentLayout's
         * visibility untouched.
         */
        public NoImageWrapper setNoImageVisible(boolean visible) {
            if (visible) {
                contentLayout.setVisibility(View.GONE);
                this.noImageLayout.setVisibility(View.VISIBLE);
            } else {
                this.noImageLayout.setVisibility(View.GONE);
            }

            return this;
        }

        /**
         * Applies the placeholder visibility first, then shows or hides the progress bar
         * independently.
         */
        public NoImageWrapper setNoImageVisibleWithProgress(boolean visible, boolean progressVisible) {
            this.setNoImageVisible(visible);

            if (progressVisible)
                this.noImageProgress.setVisibility(View.VISIBLE);
            else
                this.noImageProgress.setVisibility(View.GONE);

            return this;
        }
    }


    /**
     * Glide downloads the URL into a bitmap asynchronously, then ToolKits saves it to the album
     * and a toast reports the outcome. A failed download shows its own error toast.
     */
    public final void saveImageFromUrl(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 保存图片到相册
                        if (ToolKits.saveBitmapToAlbum(ImageViewActivity2.this, resource)) {
                            WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0114), WidgetUtils.ToastType.OK);
                        } else {
                            WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0115), WidgetUtils.ToastType.ERROR);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // 下载图片失败
                        WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0117), WidgetUtils.ToastType.ERROR);
                    }
                });
    }

    /**
     * Decodes the file on the calling thread. A missing or undecodable file yields null and the
     * third error toast, without any save being attempted.
     */
    public final void saveImageFileToAlbum(String imgFile) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile);
        if (bitmap != null) {
            // 保存图片到相册
            if (ToolKits.saveBitmapToAlbum(ImageViewActivity2.this, bitmap)) {
                WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0114), WidgetUtils.ToastType.OK);
            } else {
                WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0115), WidgetUtils.ToastType.ERROR);
            }
        } else {
            WidgetUtils.showToast(ImageViewActivity2.this, getString(R.string.sdk_t_0116), WidgetUtils.ToastType.ERROR);
        }
    }

    /**
     * Opens comments only when a key can be derived. Deriving it also refreshes the caption.
     */
    public final void openImageComments(TextView titleView, boolean z) {
        String key = getCurrentImageKey();
        if (!TextUtils.isEmpty(key)) {
            Intent intent = new Intent(this, LookImgCommentActivity.class);
            intent.putExtra("key",key);
            startActivity(intent);
        }
    }

    public void onBackClick(View view) {
        finish();
    }



    /**
     * Re-reads the like state and counts for the current page when the activity returns, for
     * example from the comment screen, and covers the first page shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentImage();
    }

    /**
     * 显示图片操作面板。
     */
    public final void showImageActionPopup() {
        // Does nothing when there is no current bean or its URL is empty. Otherwise it offers two
        // items: position 0 adds the image as a face, converting a local path to its download URL,
        // and position 1 saves it, downloading http URLs through Glide and decoding local files
        // directly.
        if (imageBeans == null || imageBeans.size() == 0 || currentIndex >= imageBeans.size()) {
            return;
        }

        String currentImageUrl = imageBeans.get(currentIndex).imgUrl;
        if (TextUtils.isEmpty(currentImageUrl)) {
            return;
        }

        new XPopup.Builder(this).asCustom(new BottomListPopupView(this, 0, 0)
                .setStringData(null, new String[]{
                        getString(R.string.sdk_t_0037)
                        , getString(R.string.sdk_t_0117)
                }, new int[]{
                        R.drawable.icon_popup_collect
                        , R.drawable.icon_popup_download
                })
                .setOnSelectListener((position, title) -> {
                    if (position == 0) {
                        // 添加为表情
                        String imageDownloadURL = SendImageHelper.getImageDownloadURL(YYIMManager.getAppContext(), currentImageUrl, false);
                        addFace(!currentImageUrl.startsWith("http") ? imageDownloadURL : currentImageUrl);
                    } else if (position == 1) {
                        // 保存到相册：网络图片先下载，本地图片直接读取
                        if (currentImageUrl.startsWith("http")) {
                            saveImageFromUrl(currentImageUrl);
                        } else {
                            saveImageFileToAlbum(currentImageUrl);
                        }
                    }
                })).show();
    }
}
