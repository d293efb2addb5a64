/*
 * Shows short videos one per page in a vertical pager. initDataFromIntent reads the launch
 * parameters, and initViews relies on those fields. initViews loads the friend's or group's chat
 * history and turns each short-video message, and each file of a qualifying multi-type message,
 * into a VideoPlay2Fragment. It then picks the start page by MD5 and hands the fragments to the
 * pager adapter. When neither chat id is given, a single page plays fileName. Back presses are
 * passed to the current fragment first.
 */
package com.selsatec.android.shortvideo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.MyVideoPlayViewPagerAdapter;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_root.VideoPlay2Fragment;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.widgt.VerticalViewPager;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoPlayerActivity extends DataLoadableActivity {

    public static final String TAG = "ShortVideoPlayerActivity";

    /**
     * Where the video to play comes from.
     */
    public interface VideoDataType {
        /**
         * Opened from a chat message.
         */
        int VIDEO_SOURCE_TYPE_CHAT = 0;
        /**
         * Opened after a video was created.
         */
        int VIDEO_SOURCE_TYPE_VIDEO_CREATE = 2;
    }

    /**
     * Source of the video, one of {@link VideoDataType}.
     */
    public int sourceType = VideoDataType.VIDEO_SOURCE_TYPE_CHAT;
    /**
     * File name of the video to play.
     */
    public String fileName = null;

    public Button closeButton = null;
    public VerticalViewPager viewPager;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds protocol fingerprints of short-video messages only; files from multi-type messages add
     * pages but no entry here, so its indexes need not match fragments.
     */
    public List<String> fingerprints = new ArrayList<>();
    public String fingerprint = null;
    public String friendId = null;
    public String groupId = null;
    /**
     * When set, this chooses the start page; otherwise fileName is compared against the collected
     * MD5s.
     */
    public String targetFileMd5 = null;
    /**
     * Index of the first page shown; it stays 0 when no MD5 matches.
     */
    public int startPosition = 0;


    @Override
    public void initDataFromIntent() {
        // Values are read by position: 0 source type, 1 file name, 2 fingerprint, 3 friend id, 4
        // group id, 5 target MD5. A shorter list or an entry of another type throws here.
        ArrayList<Object> intfactory = IntentFactory.parseShortVideoPlayerActivityIntent(this.getIntent());
        this.sourceType = (Integer) intfactory.get(0);
        this.fileName = (String) intfactory.get(1);
        this.fingerprint = (String) intfactory.get(2);

        this.friendId = (String) intfactory.get(3);
        this.groupId = (String) intfactory.get(4);
        this.targetFileMd5 = (String) intfactory.get(5);

    }

    @Override
    public DataFromServer queryData(String... params) {
        // No server query is made; pages are built in initViews from the message providers.
        return null;
    }

    @Override
    public void refreshToView(Object dto) {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.customeTitleBarResId = -1;
        setContentView(R.layout.common_short_video_player_activity);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        StatusBarUtils.applyTranslucentStatusBar(this, findViewById(R.id.toolbar), 0, true);

        this.closeButton = findViewById(R.id.common_short_video_player_ac_closeBtn);

        viewPager = findViewById(R.id.vp);

        List<FileMeta> dataList = new ArrayList<>();
        List<String> tempMD5s = new ArrayList<>();
        List<Message> messageList = new ArrayList<>();

        // Collect short video messages (type 6) and multi-type messages (type 13)
        if (!TextUtils.isEmpty(friendId)) {
            FriendsListProvider rgfp = imc().getFriendsListProvider();
            if (rgfp != null) {
                // A friend id missing from the roster gets a dialog whose button closes the
                // activity, and no messages are loaded. The pager then has no pages, because the
                // single-file fallback below needs both ids to be empty.
                if (rgfp.getRosterEntity(friendId) == null) {
                    // The dialog is skipped while the activity is already finishing.
                    if (!this.isFinishing()) {
                        new AlertDialog.Builder(this.self())
                                .setTitle($$(R.string.sdk_general_prompt))
                                .setMessage(ToolKits.formatString(this, R.string.sdk_chat_has_been_not_lover_hint, friendId))
                                .setPositiveButton($$(R.string.sdk_general_got_it)
                                        , (d, p) -> onNotLoverDialogConfirmed(d, p)).show();
                    }
                } else {
                    MessagesProvider fapm = imc().getMessagesProvider();
                    if (fapm != null) {
                        ArrayListObservable<Message2> data = fapm.loadMessages(this, friendId);
                        if (data != null) {
                            List<Message2> dataList_tmp = data.getDataList();
                            if (dataList_tmp != null) {
                                for (int i = 0; i < dataList_tmp.size(); i++) {
                                    Message2 tmpItem = dataList_tmp.get(i);
                                    if (tmpItem != null) {
                                        int mtype = tmpItem.getMsgType();
                                        // This only pre-filters; the loop below also checks
                                        // MsgType.TYPE_SHORTVIDEO and
                                        // CMsgType.TYPE_IMG_VIDEO_TEXT_MSG, and a message matching
                                        // neither adds no page.
                                        if (mtype == 6 || mtype == 13) {
                                            messageList.add(tmpItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Group history is read only when no friend id is given, so a friend id takes
            // precedence.
            if (!TextUtils.isEmpty(groupId)) {
                MessagesProvider gamm = imc().getGroupsMessagesProvider();
                if (gamm != null) {
                    ArrayListObservable<Message2> data = gamm.loadMessages(this, groupId);
                    if (data != null) {
                        List<Message2> dataList_tmp = data.getDataList();
                        if (dataList_tmp != null) {
                            for (int i = 0; i < dataList_tmp.size(); i++) {
                                Message2 tmpItem = dataList_tmp.get(i);
                                if (tmpItem != null) {
                                    int mtype = tmpItem.getMsgType();
                                    if (mtype == 6 || mtype == 13) {
                                        messageList.add(tmpItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both lists are cleared so that pages from an earlier call are not kept.
        fragments.clear();
        fingerprints.clear();

        for (int i = 0; i < messageList.size(); i++) {
            Message tmp = messageList.get(i);
            if (tmp.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
                // A null parse result skips the message entirely, adding no page, fingerprint or
                // MD5.
                FileMeta temp = FileMeta.fromJSON(tmp.getText());
                if (temp != null) {
                    fingerprints.add(tmp.getFingerPrintOfProtocal());
                    dataList.add(temp);
                    tempMD5s.add(temp.getFileMd5());
                    VideoPlay2Fragment mFragment = new VideoPlay2Fragment();
                    Bundle bundle = new Bundle();
                    // The fragment reads the file name and MD5 from its arguments under these two
                    // keys.
                    bundle.putString("fileName", temp.getFileName());
                    bundle.putString("fileMd5", temp.getFileMd5());
                    mFragment.setArguments(bundle);
                    fragments.add(mFragment);
                }
            } else if (tmp.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                MultiTypeMeta multiTypeMeta = MultiTypeMeta.fromJSON(tmp.getText());
                if (multiTypeMeta != null) {
                    // Only metas whose type string is "1" contribute. Each listed file becomes its
                    // own page and appends its MD5 in the same order, so tempMD5s stays
                    // index-aligned with fragments.
                    if ("1".equals(multiTypeMeta.getType())) {
                        List<MultiTypeMeta.MIVTFileItem> dataTemp = multiTypeMeta.getFiles();
                        if (dataTemp != null && dataTemp.size() > 0) {
                            for (MultiTypeMeta.MIVTFileItem item : dataTemp) {
                                VideoPlay2Fragment mFragment = new VideoPlay2Fragment();
                                Bundle bundle = new Bundle();
                                tempMD5s.add(item.getFileMd5());
                                bundle.putString("fileName", item.getFileName());
                                bundle.putString("fileMd5", item.getFileMd5());
                                mFragment.setArguments(bundle);
                                fragments.add(mFragment);
                            }
                        }
                    }
                }
            }
        }

        // Not opened from a chat: play only the given file
        if (fragments.size() == 0 && TextUtils.isEmpty(friendId) && TextUtils.isEmpty(groupId)) {
            // The fallback runs only when nothing was collected and both ids are empty. It adds no
            // MD5, so startPosition stays 0.
            FileMeta temp = new FileMeta(fileName, fileName, 0l, null);
            VideoPlay2Fragment mFragment = new VideoPlay2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("fileName", temp.getFileName());
            bundle.putString("fileMd5", temp.getFileMd5());
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }

        // Index i of tempMD5s equals the page index because every page above appended its MD5 in
        // step. Example: MD5s [a, b, c] with targetFileMd5 b give startPosition 1. With no target,
        // fileName itself is compared, so it matches only when it equals an MD5. Empty entries are
        // skipped and the first match wins.
        if (tempMD5s.size() > 0) {
            for (int i = 0; i < tempMD5s.size(); i++) {
                String tempmd5 = tempMD5s.get(i);
                if (!TextUtils.isEmpty(tempmd5)) {
                    if (!TextUtils.isEmpty(targetFileMd5)) {
                        if (tempmd5.equals(targetFileMd5)) {
                            startPosition = i;
                            break;
                        }
                    } else {
                        if (tempmd5.equals(this.fileName)) {
                            startPosition = i;
                            break;
                        }
                    }
                }
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        MyVideoPlayViewPagerAdapter adapter = new MyVideoPlayViewPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        // startPosition is a valid page index whenever pages exist, since tempMD5s and fragments
        // then have the same length.
        viewPager.setCurrentItem(startPosition, true);
    }

    @Override
    public void initListeners() {
        // The close button finishes the activity without the fragment check done in onBackPressed.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        int curr = viewPager.getCurrentItem();
        // With no pages, fragments is empty and any index passes this test, so back acts normally
        // instead of indexing an empty list.
        if (curr >= fragments.size()) {
            super.onBackPressed();
            return;
        }
        Fragment currentFragment = fragments.get(curr);
        // The activity closes only when the current fragment's getBackPress returns true;
        // otherwise the press is consumed with no further action.
        if (currentFragment instanceof VideoPlay2Fragment) {
            VideoPlay2Fragment videoPlay2Fragment = (VideoPlay2Fragment) currentFragment;
            boolean bback = videoPlay2Fragment.getBackPress();
            if (bback) {
                super.onBackPressed();
            }
        }

    }

    /**
     * Handles the button of the not-in-roster dialog; the dialog and button index are ignored and
     * the activity closes.
     */
    public final void onNotLoverDialogConfirmed(DialogInterface d, int pos) {
        this.finish();
    }
}
