/*
 * Shows a one-to-one chat with the uid that the IM client manager reports as the current
 * customer-service uid, inside a fragment that reads the message list from the shared messages
 * provider. The list adapter, the provider's observable list and an observer keep the ListView in
 * step with new messages. Scrolling drives paging: older pages are fetched in the background and
 * held in prevPageData, then spliced in at the top on the next downward scroll, while an upward
 * scroll appends results from the groups message provider. Text, reply and emoji input, long-press
 * revoke with a progress dialog, and EventBus string events all act on the same chattingDatas
 * field, which reloads may replace.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.google.gson.Gson;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import com.noober.floatmenu.MenuItem;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.bean.TopMsgBean;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.global.ChatHisLogCache;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ReSendHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.logic.chat_root.impl.MessageRevokingDialogProgess;
import com.renvovan.rainbowchat.logic.chat_root.impl.MessageRevokingManager;
import com.renvovan.rainbowchat.logic.chat_root.impl.UnreadMessageBallonWrapper;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.VibrateHelp;
import com.renvovan.rainbowchat.widgt.ChatFloatMenu;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a host activity before onViewCreated runs, because most setup calls
 * requireActivity() and getView(); long-press menus and the send-touch flag only act when that
 * host is an ActivitySimilarVideo.
 */
public class PrivateChattingFragment extends Fragment {

    /**
     * Looked up in findViews but not otherwise read here.
     */
    private LinearLayout msgTipFloatBox;

    private FrameLayout atCountLayout;
    private TextView atCountText;
    private LinearLayout replyLayout;

    private View backLastMsgBox;
    private TextView sendTimeText;
    private View backLastMsgTextBox;
    private TextView backLastMsgText;

    /**
     * Counts incoming messages that arrive while the last row is off screen; its click and the
     * adapter's scroll-to-bottom hook both return to the newest message.
     */
    private UnreadMessageBallonWrapper unreadBalloon = null;

    private LinearLayout rootLayout = null;
    private InputEditText msgEdit;
    private Button sendBtn;
    private ImageButton faceOpenBtn;

    private FaceBoardView faceBoard;
    private ListView listView;

    private LayoutAnimationController listAnimation;
    private FriendChattingListAdapter listAdapter;

    /**
     * Set once when the fragment is constructed, so the IM client manager must already exist at
     * that point; onResume writes the same uid back as the current customer-service uid.
     */
    private final String friendUid = getClientManager().getCurrentCustomerServiceUid();
    private String autoTips = null;
    /**
     * The adapter reads this field through getChattingDatas, so replacing it on reload also
     * switches what the list shows.
     */
    private ArrayListObservable<Message2> chattingDatas = null;
    /**
     * Created afresh on each full load and registered on the provider's list; onDestroyView
     * unregisters it through attachMessagesObservable.
     */
    private ObserverMain dataObserver = null;
    /**
     * Guards loadPrevFriendPage so only one background history query runs at a time; reset in
     * onPostExecute.
     */
    private boolean friendLoading = false;
    private BroadcastReceiver messageReceiver = null;
    private List<TopMsgBean> topMsgs = new ArrayList<>();

    /**
     * Holds an older page fetched in the background until onDownScroll prepends it; set to null
     * once consumed and replaced by the next fetch.
     */
    private ArrayList<Message2> prevPageData = new ArrayList<>();
    /**
     * Guard and end flag for loadPrevGroupPage; hasMorePrevPage turns false once a query returns
     * fewer than 80 rows.
     */
    private boolean loadingPrevPage = false;
    private boolean hasMorePrevPage = true;

    /**
     * When true, the back-to-bottom button reloads the whole conversation through initChatData
     * instead of just scrolling.
     */
    private boolean pendingReload = false;

    /**
     * Row index used to keep the visible row steady after a prepend shifts the list.
     */
    private int firstItemIndex = 0;
    /**
     * Becomes -1 once the older-history query returns a short or empty page, which stops further
     * loadPrevFriendPage calls from onDownScroll.
     */
    private int prevLoadPos = 0;
    /**
     * Last scroll location that triggered a history load, so the same location does not trigger
     * twice in a row.
     */
    private int lastScrollPos = 0;

    /**
     * Passed to revokeMessage as the chat type; at its initial value 0 a revoke goes out through
     * MessageHelper.sendRevoke.
     */
    private int chatType = 0;
    public final int typeTwo = 2;
    public final int typeThree = 3;
    private BroadcastReceiver revokeReceiver = null;
    /**
     * At most one revoke progress dialog is kept; showRevokeProgress hides any previous one before
     * creating a new one.
     */
    private MessageRevokingDialogProgess revokeProgress = null;
    /**
     * Local toggle for the emoji board, flipped on each press of the face button.
     */
    private boolean faceBoardShown=false;

    /**
     * The tip text is shown as a single incoming message only when the loaded conversation is
     * empty.
     */
    public PrivateChattingFragment(String autoTips) {
        this.autoTips = autoTips;
    }

    private void finish() {

    }

    /**
     * All provider, roster and revoke calls go through this shared client manager.
     */
    private IMClientManager getClientManager() {
        return YYIMManager.getImClientManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout must contain every id looked up in findViews and initInputViews, or the casts
        // there fail.
        return inflater.inflate(R.layout.private_chatting_list_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for the String events handled in onMessageEvent; onDestroyView unregisters it,
        // so each view lifetime registers once.
        EventBus.getDefault().register(this);
        findViews(savedInstanceState);
        initListeners();
        initRevokeReceiver();

        // Runs after findViews, so the adapter already has its data and the list opens at the
        // newest message.
        listAdapter.showLastItem();
    }

    private void findViews(Bundle savedInstanceState) {
        // Relies on getView() being non-null, which holds here because it is called from
        // onViewCreated.
        this.msgTipFloatBox = (LinearLayout) getView().findViewById(R.id.msg_tip_float_box);

        //==============================》@他
        this.atCountLayout = (FrameLayout) getView().findViewById(R.id.fl_at_count);
        this.atCountText = (TextView) getView().findViewById(R.id.tv_at_count);

        //==============================》返回底部
        this.backLastMsgBox = getView().findViewById(R.id.ll_back_last_msg);
        this.backLastMsgTextBox = getView().findViewById(R.id.ll_back_last_msg_text);
        this.backLastMsgText = (TextView) getView().findViewById(R.id.tv_back_last_msg_text);
        this.sendTimeText = (TextView) getView().findViewById(R.id.mv_sendtime2020);

        //==============================》回复
        this.replyLayout = (LinearLayout) getView().findViewById(R.id.ll_reply_ui);

        //消息内容编辑框
        this.msgEdit = (InputEditText) getView().findViewById(R.id.chatting_list_view_msgEdit);
        //发送按钮
        this.sendBtn = (Button) getView().findViewById(R.id.chatting_list_view_sendBtn);
        //整个布局
        this.rootLayout = (LinearLayout) getView().findViewById(R.id.chatting_list_view_rootLL);

        //历史聊天记录列表
        listView = (ListView) getView().findViewById(R.id.chatting_list_view_listView);
        //动画 - 列表从底部被加进来时的动画效果
        this.listAnimation = AnimationUtils.loadLayoutAnimation(listView.getContext(), R.anim.slide_up_controller);

        //恢复草稿框中的草稿内容
        String draft = PreferencesToolkits.getUserString(requireActivity(), "chat_draft_" + friendUid, "");
        // A saved draft is stored per friend uid, and emoji descriptions in it are turned back
        // into image spans at 50 by 50 before being placed in the edit box.
        if(!TextUtils.isEmpty(draft)) {
            SpannableString ss = EmojiUtil.replaceEmoticons(requireActivity(), draft, 50, 50, 0);
            msgEdit.setText(ss);
        }

        // Order matters: the adapter and balloon must exist before initChatData fills the list,
        // and msgEdit must be found before initInputViews hands it to the face board.
        initChattingList();
        initChatData();

        initInputViews();
    }

    /**
     * Loads the conversation only when the friend is in the roster or is the current
     * customer-service uid; otherwise it shows a prompt whose confirm button calls finish.
     */
    private void initChatData() {

        if (this.getClientManager() != null)
        {
            FriendsListProvider flp = this.getClientManager().getFriendsListProvider();
            if (flp != null)
            {
                RosterElementEntity2 rosterEntity = flp.getRosterEntity(friendUid);

                //是否是自己跟自己（当前客服）聊天
                boolean isMyselfCS = friendUid != null && friendUid.equals(getClientManager().getCurrentCustomerServiceUid()) ;

                // Either a roster entry or the self-chat case is enough; with neither, the dialog
                // branch below runs and no data is loaded.
                if (rosterEntity != null || isMyselfCS)
                {
                    dataObserver = createDataObserver();

                    MessagesProvider mp = this.getClientManager().getMessagesProvider();
                    if (mp != null)
                    {
                        // Reloads the full cached list for this uid and keeps the provider's
                        // observable list, so later adds from the IM layer reach dataObserver.
                        this.chattingDatas = mp.reloadMessages(requireActivity(), this.friendUid);
                        // Searches for the cached last-seen id and stops at the first match or at
                        // the end of the list.
                        String lastTimeId = ChatHisLogCache.INSTANCE.get(friendUid);
                        if(lastTimeId != null){
                            int index = 0;
                            while (index < chattingDatas.getDataList().size()) {
                                String idStr = chattingDatas.getDataList().get(index).getIdStr();
                                if (TextUtils.equals(idStr, lastTimeId)) {
                                    break;
                                }
                                index++;
                            }
                        }

                        // Registered before the auto tip is inserted; that insert goes straight
                        // into the backing list, so it does not notify the observer.
                        this.chattingDatas.registerObserver(dataObserver);

                        //没有聊天记录时，插入一条自动提示消息
                        if (chattingDatas.getDataList() != null && chattingDatas.getDataList().isEmpty()) {
                            // Without a roster entry (the self-chat case) the uid itself is used
                            // as the display name.
                            String friendNickname = rosterEntity != null ? rosterEntity.getNickNameWithRemark() : friendUid;
                            if(autoTips != null && !TextUtils.isEmpty(autoTips)){
                                chattingDatas.getDataList().add(0,
                                        new Message2(this.friendUid, friendNickname, System.currentTimeMillis(),
                                                autoTips, 0));
                            }
                        }

                        // The adapter is given the provider's backing list directly, so later
                        // changes to that list show after a notify call.
                        listAdapter.setListData(chattingDatas.getDataList());
                        listAdapter.notifyDataSetChanged();

                        // Scans the freshly loaded list for at and reply messages newer than the
                        // stored last-seen time.
                        collectAtAndReplyMarks();

                        // Starts the first background fetch of older history, which is held until
                        // the user scrolls down near the top.
                        loadPrevFriendPage();
                    }
                }
                else
                {
                    // The dialog is skipped if the activity is already finishing, since showing
                    // one on a finishing activity would fail.
                    if(!requireActivity().isFinishing()) {
                        new AlertDialog.Builder(requireActivity())
                                .setTitle(requireActivity().getResources().getString(R.string.sdk_general_prompt))
                                .setMessage(ToolKits.formatString(requireActivity(), R.string.sdk_chat_has_been_not_lover_hint, this.friendUid))
                                .setPositiveButton(requireActivity().getResources().getString(R.string.sdk_general_got_it), this::onLeaveChatConfirm).show();
                    }
                }
            }
        }
    }

    // 方法:处理表情点击事件
    private void setupFaceBoardListener(Activity context,FaceBoardView faceBoard,EditText msgEt) {
        // The board reports two kinds of events: a backspace press and an emoji pick; both edit
        // msgEt in place.
        faceBoard.setOnOperationListener(new FaceBoardView.FaceOnOperationListener() {
            // 点击表情删除按钮是触发  模拟手动删除操作
            @Override
            public void selectedBackSpaceInIEmoji() {
                // Backspace is simulated with a key down and key up pair on the edit box, so the
                // view's own delete handling removes the character or span before the cursor.
                Logger.verbose("AbstractChattingActivity", "-----表情事件---点击了模拟系统删除键");
                //------ 模拟手动删除操作
                msgEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                msgEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // 点击表情是触发,并将点击的表情显示在EditText中
            @Override
            public void selectedIEmoji(FaceEntity iEmoji) {
                Logger.verbose("AbstractChattingActivity", "-----表情事件---好友聊天点击了iEmoji="
                        +iEmoji.getDesc());

                // The emoji's description text is inserted and covered by an image span, so the
                // saved text keeps the description while the box shows the picture.
                SpannableString ss = new SpannableString(iEmoji.getDesc());

                // The image is 1.2 times the text size, e.g. a 40 px text size gives a 48 by 48
                // drawable.
                int wh = (int)((float)msgEt.getTextSize()*1.2d);
                Drawable d = EmojiUtil.getEmojiDrawableByDesc(context, iEmoji.getDesc(), wh, wh);

                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);

                ss.setSpan(span, 0, iEmoji.getDesc().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Inserts at the cursor when it is inside the text, and appends when it is at the
                // end.
                int index = msgEt.getSelectionEnd();// 获取光标所在位置

                Editable edit = msgEt.getText();// 获取EditText的文字

                if (index < edit.length()) {
                    edit.insert(index, ss);
                } else {
                    edit.append(ss);
                }

                // Setting the edited text back moves the cursor, so the next line puts it just
                // after the inserted emoji: a cursor at 5 with a 4-character description ends at
                // 9.
                msgEt.setText(edit);
                msgEt.setSelection(index + ss.length());//定位光标位置
            }
        });
    }

    /**
     * 初始化输入框和表情面板
     */
    private void initInputViews() {
        // Must run after findViews, because the board is tied to msgEdit and its listeners call
        // listAdapter.
        this.faceOpenBtn = (ImageButton) getView().findViewById(R.id.chatting_list_view_openFaceBtn);

        this.faceBoard = (FaceBoardView) getView().findViewById(R.id.i_faceboard);
        this.faceBoard.setInputEt(msgEdit);
        // Passes a null image result with false, so no image-picking callback is set on the board.
        this.faceBoard.setOnImgResult(null,false);

        setupFaceBoardListener(requireActivity(),faceBoard, msgEdit);

        // Showing or hiding the board resizes the list, so both cases scroll to the newest message
        // to keep it in view.
        this.faceBoard.setOnToolBoxListener(new FaceBoardView.OnToolBoxListener() {
            @Override
            public void onHideFace() { listAdapter.showLastItem(); }

            @Override
            public void onShowFace() {
                listAdapter.showLastItem();
            }
        });

        //表情按钮事件
        this.faceOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the board is open, pressing hides it and brings the soft keyboard back;
                // when closed, the keyboard is hidden first so the board takes its place, and
                // focus stays in the edit box.
                if (faceBoardShown) {
                    faceBoard.hideLayout();
                    ToolKits.showInputMethod(requireActivity(), msgEdit);
                } else {
                    ToolKits.hideInputMethod(requireActivity(), msgEdit);
                    faceBoard.hideEmojiSettingLayout();
                    faceBoard.showLayout();
                    msgEdit.requestFocus();
                }
                // Flipped after either branch, so the flag tracks only this button's presses.
                faceBoardShown = !faceBoardShown;
            }
        });
    }

    /**
     * Builds the balloon and adapter, wires scroll paging, and binds the adapter to the ListView;
     * chattingDatas starts as an empty list so the adapter has something before the real data
     * arrives.
     */
    private void initChattingList() {
        if (this.chattingDatas == null) {
            this.chattingDatas = new ArrayListObservable<>();
        }
        // The balloon is bound to the back-to-bottom views found in findViews, so findViews must
        // set them before this runs.
        unreadBalloon = new UnreadMessageBallonWrapper(requireActivity(), R.id.tv_back_last_msg_text,backLastMsgTextBox,backLastMsgBox) {
            @Override
            public void fireOnClickBallon() {
                if (listAdapter != null) {
                    listAdapter.showLastItem();
                }
            }
        };

        // The adapter reads chattingDatas and unreadBalloon from this fragment through the inner
        // class, so both fields must stay set.
        this.listAdapter = new FriendChattingListAdapter(requireActivity(), this.listView, friendUid);

        //列表滚动事件监听
        this.listAdapter.setOnListViewScrollListener(new AbstractChattingListAdapter.OnListViewScrollListener() {
            @Override
            public void onScroll(int loc) {
                // With 100 rows, loc 98 leaves a gap of 2 and shows the back-to-bottom box and the
                // date of the first visible row; loc 99 leaves 1 and hides it.
                int count = listAdapter.getCount();

                if (count -  loc > 1) {
                    backLastMsgBox.setVisibility(View.VISIBLE);
                    showSendTimeFor(listView,listAdapter);
                }else if(count - loc >= 1){
                    backLastMsgBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUpScroll(int loc) {
                if (listAdapter != null)
                {
                    int pos = listAdapter.getCount();
                    // When fewer than 21 rows remain past loc and no fetch is running,
                    // loadPrevGroupPage is started; e.g. 100 rows and loc 85 gives 15, so it
                    // loads.
                    if (pos - loc <= 20 && !loadingPrevPage)
                    {
                        Logger.verbose("friend----", "【加载下一页了】" + loc);
                        loadPrevGroupPage();
                    }
                }
            }

            @Override
            public void onDownScroll(int loc) {
                // Row index and pixel offset of the top visible row are read before any splice, so
                // the list can be put back at the same place.
                firstItemIndex = listView.getFirstVisiblePosition();
                final View vl = listView.getChildAt(0);
                final int top = vl == null ? 0 : vl.getTop();

                // Only a held page, at a new location within the top 40 rows, is spliced in;
                // prevPageData is cleared first so a second scroll event cannot insert the same
                // page twice.
                if (lastScrollPos != loc && loc <= 40 && prevPageData != null && prevPageData.size()> 0)
                {
                    //加载上一页的数据
                    Logger.verbose("group----", "【预加载上一页了】数据大小是：" + prevPageData.size());
                    final ArrayList<Message2> pageData = prevPageData;
                    prevPageData = null;
                    // Prepends the held page to the shared list without notifying yet; the post
                    // below notifies and restores the position in one step.
                    chattingDatas.getDataList().addAll(0, pageData);
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shifts the saved index past the inserted rows: a top row of 3 with
                            // 80 rows added becomes index 84.
                            firstItemIndex = firstItemIndex + pageData.size() + 1;
                            pageData.clear();

                            listAdapter.notifyDataSetChangedNotSelectLastLine();
                            // Without this, the notify would leave the user looking at the newly
                            // inserted older rows instead of where they were.
                            listView.setSelectionFromTop(firstItemIndex, top);
                        }
                    });
                }

                // Once prevLoadPos is -1 no more pages are requested; otherwise a new location
                // within the first 50 rows starts the next background fetch.
                if (prevLoadPos != -1)
                {
                    if (lastScrollPos != loc && loc <= 50)
                    {
                        Logger.verbose("group----", "【加载上一页了】" + loc);
                        lastScrollPos = loc;
                        loadPrevFriendPage();
                    }
                }

            }
        });
        listView.setAdapter(this.listAdapter);

        // Triples the default scroll friction, so flings slow down sooner.
        listView.setFriction(ViewConfiguration.getScrollFriction() * 3);

    }

    /**
     * Requires listAdapter and backLastMsgBox from findViews, so it must run after that method.
     */
    public void initListeners()
    {
        //点击回复消息中的原消息时定位到原消息
        this.listAdapter.setOnReplySrcClickListener(new AbstractChattingListAdapter.OnReplySrcClickListener() {
            @Override
            public void onReplyListener(String fp) {
                // Locates the quoted original by its protocol fingerprint with a linear scan; an
                // empty fingerprint or empty list does nothing.
                if (TextUtils.isEmpty(fp)) {
                    return;
                }

                List<Message2> data = listAdapter.getChattingDatas().getDataList();
                if (data == null || data.size() <= 0) {
                    return;
                }

                int loc = -1;
                for (int i = 0; i < data.size(); i++) {
                    Message2 message = data.get(i);
                    if (message != null) {
                        String msgFpProtocal = message.getFingerPrintOfProtocal();
                        if (!TextUtils.isEmpty(msgFpProtocal) && fp.equals(msgFpProtocal)) {
                            loc = i;
                            break;
                        }
                    }
                }
                // The found row index is saved under "reply_scroller_pos" before the adapter
                // refresh at that row, so the adapter can read which row to mark.
                if (loc != -1) {
                    PreferencesToolkits.putUserLong(getContext(), "reply_scroller_pos", loc);
                    listView.smoothScrollToPosition(loc);
                    listAdapter.notifyDataSetChanged(listView, loc);
                }
            }

            @Override
            public void onReplyLongListener(int loc, View view) {
            }
        });

        //返回底部按钮事件
        this.backLastMsgBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLastMsgBox.setVisibility(View.GONE);
                // A pending reload reloads everything; otherwise the scroll is delayed by 300 ms
                // and rechecks that the adapter and list still exist when it runs.
                if (pendingReload){
                    initChatData();
                }else {
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listAdapter!= null && listView != null)
                                listAdapter.showLastItem();
                        }
                    }, 300L);
                }
            }
        });

        // 发送事件监听
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAndClearInput();
            }
        });
        // Returns false so the click listener still fires. Inside ActivitySimilarVideo it first flags
        // private-chat sending on ACTION_DOWN.
        this.sendBtn.setOnTouchListener((view, motionEvent) -> handleSendTouch(view, motionEvent));
        // The host activity is passed on, since the long-press menu is built against it.
        bindItemLongClick(requireActivity(),listView,listAdapter);

    }

    /**
     * The touch is never consumed, so the click listener always fires after it.
     */
    private boolean handleSendTouch(View v, MotionEvent event) {
        if (requireActivity() instanceof ActivitySimilarVideo) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((ActivitySimilarVideo) requireActivity()).setPrivateChatSending(true);
            }
            return false;
        }
        return false;
    }

    /**
     * The lambda captures this adapter instance, so later replacements of listAdapter are not seen
     * by the long-press handler.
     */
    private void bindItemLongClick(Activity context, ListView listView, AbstractChattingListAdapter listAdapter) {
        listView.setOnItemLongClickListener((parent, view, position, id) -> handleItemLongClick(context, listAdapter, parent, view, position, id));
    }

    /**
     * Fetches the page of history older than the first message in the list on a background thread,
     * then stores it in prevPageData for onDownScroll to splice in later.
     */
    private void loadPrevFriendPage() {

        // A call while a fetch is running is dropped rather than queued.
        if (friendLoading)
            return;

        friendLoading = true;
        new AsyncTask<String, Object, ArrayList<Message2>>() {
            @Override
            protected ArrayList<Message2> doInBackground(String... strings) {

                // Runs off the main thread, so the roster check and history query here must not
                // touch views directly.
                if (getClientManager() != null)
                {
                    FriendsListProvider flp = getClientManager().getFriendsListProvider();
                    if (flp != null)
                    {
                        RosterElementEntity friend_user = flp.getRosterEntity(friendUid);

                        //是否是自己跟自己（当前客服）聊天
                        boolean isMyselfCS = friendUid != null && friendUid.equals(getClientManager().getCurrentCustomerServiceUid()) ;

                        if (friend_user != null || isMyselfCS)
                        {
                            MessagesProvider mp = getClientManager().getMessagesProvider();
                            if (mp != null)
                            {
                                // A missing first message or first message without an id returns
                                // null, which onPostExecute treats as the end of history.
                                if ("-1".equals(getFirstMessageId()))
                                    return null;
                                else
                                {
                                    Logger.verbose("friend----", "【加载上一页的ID是】----" + getFirstMessageId());
                                    // The first message's id is the cursor: the provider is asked
                                    // for messages older than it.
                                    return mp.loadHistory(requireActivity(), friendUid, getFirstMessageId());
                                }
                            }
                        }
                        else
                        {
                            // The not-a-friend dialog has to be shown on the UI thread, since this
                            // code runs in the background.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(!requireActivity().isFinishing()) {
                                        new AlertDialog.Builder(requireActivity())
                                                .setTitle(requireActivity().getResources().getString(R.string.sdk_general_prompt))
                                                .setMessage(ToolKits.formatString(requireActivity(), R.string.sdk_chat_has_been_not_lover_hint, friendUid))
                                                .setPositiveButton(requireActivity().getResources().getString(R.string.sdk_general_got_it), (dialogInterface, i) -> finish()).show();
                                    }
                                }
                            });
                        }
                    }
                }

                // Any failed check falls through to null, which also marks the end of history.
                return null;
            }

            @Override
            protected void onPostExecute(ArrayList<Message2> data) {
                super.onPostExecute(data);
                // A page shorter than 80 is taken as the last one: prevLoadPos goes to -1 but the
                // short page is still held for insertion.
                if (data != null && data.size() > 0)
                {
                    //不足一页时说明已是最后一页
                    if (data.size() < 80)
                    {
                        prevLoadPos = -1;
                    }

                    Logger.verbose("friend----", "【加载上一页拿到的数据是】----" + data.size());
                    prevPageData = data;
                }
                else
                {
                    // Empty or null results also end paging, so a failed query stops further
                    // fetches.
                    prevLoadPos = -1;
                }

                // Cleared only after the result is stored, so a new fetch never overwrites a page
                // still being handed over.
                friendLoading = false;
            }
        }.execute();
    }

    /**
     * Queries the groups message provider for messages before the last loaded id and appends them
     * at the end of the list.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadPrevGroupPage() {

        // Runs only when no fetch is running and the last result was a full page.
        if (!loadingPrevPage && hasMorePrevPage)
        {
            loadingPrevPage = true;

            new AsyncTask<String, Object, ArrayList<Message2>>() {
                @Override
                protected ArrayList<Message2> doInBackground(String... strings) {

                    if (getClientManager() != null)
                    {
                        GroupsMessagesProvider mp = getClientManager().getGroupsMessagesProvider();
                        if (mp != null)
                        {
                            // An empty list, or a last message without an id, gives "-1" and so no
                            // query.
                            if ("-1".equals(getLastMessageId()))
                                return null;

                            Logger.verbose("group----", "自动加载下一页的ID:" + getLastMessageId());
                            return mp.queryHistoryBefore(requireActivity(), friendUid, getLastMessageId());
                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<Message2> data) {
                    super.onPostExecute(data);
                    if (data != null && data.size() > 0)
                    {
                        //不足一页时说明已是最后一页
                        if (data.size() < 80)
                        {
                            // Fewer than 80 rows means no more pages, so later upward scrolls do
                            // nothing.
                            hasMorePrevPage = false;
                        }

                        Logger.verbose("group----", "自动加载下一页拿到的数据:" + data.size());
                        // Results are appended to the shared list and the adapter is refreshed
                        // without jumping to the last row.
                        chattingDatas.getDataList().addAll(data);
                        listAdapter.notifyDataSetChangedNotSelectLastLine();
                    }

                    // Cleared even on an empty result, so hasMorePrevPage stays true and a later
                    // scroll can query again.
                    loadingPrevPage = false;
                }
            }.execute();
        }

    }

    /**
     * While visible, this uid is marked as the front chat and its unread counts for alarm types 4
     * and 8 are reset to zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置当前前台聊天的用户ID
        if (friendUid != null && getClientManager() != null)
        {
            getClientManager().setCurrentFrontChattingUserUid(friendUid);
            getClientManager().setCurrentCustomerServiceUid(friendUid);
            getClientManager().getAlarmsProvider().setUnreadCount(4, friendUid, 0,true);
            getClientManager().getAlarmsProvider().setUnreadCount(8, friendUid, 0,true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //清除当前前台聊天的用户ID
        if (getClientManager() != null)
        {
            // Clears the front-chat uid so messages arriving while paused are handled as not being
            // viewed.
            getClientManager().setCurrentFrontChattingUserUid(null);
        }
    }

    /**
     * Teardown order: stop EventBus delivery, let the history cache record the list state, detach
     * the data observer, then drop both broadcast receivers.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Called before the observer is detached, while the adapter and list view still hold the
        // conversation.
        ChatHisLogCache.INSTANCE.destroyListView(listAdapter,listView,friendUid);

        // Fetches the provider's list for this uid and unregisters dataObserver from it, so the
        // destroyed view no longer receives updates.
        attachMessagesObservable(this.friendUid);

        BroadcastToolKits.unregisterFriendRemarkReceiver(requireActivity(), messageReceiver);

        BroadcastToolKits.unregisterRevokeCmdReceiver(requireActivity(), revokeReceiver);

        super.onDestroyView();
    }

    /**
     * Handles plain String events on the main thread; most of them only refresh the adapter, and
     * several are accepted and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if(!TextUtils.isEmpty(event)){
            // Events starting with "set_has_read_msg_" or "refreshAllMsg" only redraw rows, e.g.
            // to update read marks.
            if(event.startsWith("set_has_read_msg_")){
                if(listAdapter != null){
                    listAdapter.notifyDataSetChanged();
                }
            } else if("refresh_scroll_to_bottom".equals(event) || event.equals("updateOnlineNotice") || event.startsWith("refreshTopMsgList")){
                // 无需处理
            } else if(event.startsWith("refreshAllMsg")){
                if(listAdapter != null){
                    listAdapter.notifyDataSetChanged();
                }
            }else if("reLoadChatMsg".equals(event) ){
                // "reLoadChatMsg" repeats initChatData's roster check and reload, but adds no auto
                // tip and only asks for older pages when the reload filled a full page.
                if (this.getClientManager() != null) {
                    FriendsListProvider flp = this.getClientManager().getFriendsListProvider();
                    if (flp != null) {
                        RosterElementEntity rosterEntity = flp.getRosterEntity(friendUid);

                        //是否是自己跟自己（当前客服）聊天
                        boolean isMyselfCS = friendUid != null && friendUid.equals(getClientManager().getCurrentCustomerServiceUid()) ;
                        if (rosterEntity != null || isMyselfCS) {
                            // A new observer is made for the reloaded list; the earlier one stays
                            // on whatever list it was registered with.
                            dataObserver = createDataObserver();
                            MessagesProvider mp = getClientManager().getMessagesProvider();
                            if (mp != null) {
                                // Replaces the field, so the adapter's getChattingDatas now
                                // returns the new list too.
                                this.chattingDatas = mp.reloadMessages(requireActivity(), friendUid);

                                this.chattingDatas.registerObserver(dataObserver);

                                List<Message2> datas = chattingDatas.getDataList();
                                // An empty reload leaves the adapter holding the earlier list.
                                if (datas != null && datas.size() > 0) {

                                    //不足一页时说明已是最后一页
                                    if (datas.size() < 80) {
                                        // With fewer than 80 messages the whole history is already
                                        // loaded, so no older page is requested.
                                        prevLoadPos = -1;
                                    }

                                    // The data is swapped in, marks recomputed and the view moved
                                    // to the last row before any older page is fetched.
                                    listAdapter.setListData(datas);
                                    collectAtAndReplyMarks();
                                    listAdapter.showLastItem();

                                    if (prevLoadPos != -1) {
                                        loadPrevFriendPage();
                                    }
                                }
                            }
                        } else {
                            // Same not-a-friend prompt as in initChatData; its confirm button goes
                            // through onLeaveChatConfirmReload.
                            if(!requireActivity().isFinishing()) {
                                new AlertDialog.Builder(requireActivity())
                                        .setTitle(requireActivity().getResources().getString(R.string.sdk_general_prompt))
                                        .setMessage(ToolKits.formatString(requireActivity(), R.string.sdk_chat_has_been_not_lover_hint, friendUid))
                                        .setPositiveButton(requireActivity().getResources().getString(R.string.sdk_general_got_it), this::onLeaveChatConfirmReload).show();
                            }
                        }
                    }
                }
            } else if("socket_suc_get_offline_msg".equals(event) || "show_normal_title".equals(event)){
                // 无需处理
            } else if(event.startsWith("refresh_list_by_red_pak_get")){
                // Expects the event to hold a '$' followed by a uid; the piece after the first '$'
                // is compared with this chat's uid, and only a match refreshes.
                String string = event.split("[$]")[1];
                if(listAdapter != null){
                    if(TextUtils.equals(string,friendUid)){
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }else if(event.startsWith("red_pak_complete_")){
                if(listAdapter != null)
                    listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The clear runs as the send's success observer, so the box empties again once sending
     * succeeds.
     */
    private void sendAndClearInput()
    {
        sendMessage((observable, o) -> clearInputText(observable, o));
    }

    private void onLeaveChatConfirm(DialogInterface dialog, int which)
    {
        finish();
    }
    private void onLeaveChatConfirmReload(DialogInterface dialog, int which) {
        finish();
    }

    private void clearInputText(Observable observable, Object data) {
        msgEdit.setText("");
    }

    /**
     * Does not attach anything: it loads the provider's list for fuid into chattingDatas and
     * removes dataObserver from it.
     */
    private void attachMessagesObservable(String fuid) {
        if (getClientManager() != null) {
            MessagesProvider mp = getClientManager().getMessagesProvider();
            if (mp != null)
            {
                // Replaces chattingDatas before unregistering, so the observer is removed from the
                // provider's list for this uid.
                chattingDatas = mp.loadMessages(requireActivity(), fuid);
                if (chattingDatas != null && dataObserver != null) {
                    chattingDatas.unregisterObserver(dataObserver);
                }
            }
        }
    }

    /**
     * Builds the observer that reacts to list changes from the IM layer; the update object carries
     * the change type and the changed message.
     */
    private ObserverMain createDataObserver() {
        return new ObserverMain() {
            @Override
            public void updateInMain(Observable t, Object o) {
                // Whether the last row was visible is read before notifying, because the notify
                // can change that answer.
                boolean autoShowLastLine = listAdapter.isLastItemVisible();
                if (autoShowLastLine){
                    listView.setLayoutAnimation(listAnimation);
                }

                // The visible rows are refreshed for every change, with or without details.
                listAdapter.notifyDataSetChanged();

                if (o != null)
                {
                    // Assumes the update object is an UpdateDataToObserver whose extra data, when
                    // present, is a Message.
                    ArrayListObservable.UpdateDataToObserver updateDataToObserver = (ArrayListObservable.UpdateDataToObserver) o;
                    // Own outgoing messages always scroll to the bottom; incoming ones add one to
                    // the unread balloon only when the user is scrolled up and the change is an
                    // add.
                    if (updateDataToObserver.getExtraData() != null && ((Message) updateDataToObserver.getExtraData()).isOutgoing()){
                        if (listAdapter != null) {
                            listAdapter.showLastItem();
                        }
                    } else {
                        //当前不是最后一屏，显示未读气泡
                        boolean lastLDisVisibility = listAdapter.isLastItemVisible();
                        if(!lastLDisVisibility){
                            // Only adds count; other update types leave the balloon count
                            // unchanged.
                            if(updateDataToObserver.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add){
                                if (unreadBalloon != null) {
                                    unreadBalloon.addUnreadCount(1);
                                }
                            }
                        } else {
                            if (listAdapter != null) {
                                listAdapter.showLastItem();
                            }
                        }
                    }

                    // Runs after every detailed update, so new at and reply messages are picked
                    // up.
                    collectAtAndReplyMarks();
                }
            }
        };
    }

    /**
     * Runs the action of the picked item; pos indexes into the same list the menu was built from.
     */
    public void onMenuItemSelected(ArrayList list,Activity context, Message chatMsg, View view, int pos) {
        final MenuItem item = (MenuItem) list.get(pos);
        if (item == null) {
            return;
        }
        //从菜单项上获取本菜单项的tag值，然后进行菜单项业务处理
        int menuItemTag = item.getItemId();
        // Item id 2 copies the message text to the clipboard with a toast; id 3 revokes it as the
        // current customer-service uid.
        switch (menuItemTag) {
            case 2: {
                ToolKits.copyText(context, chatMsg.getText());
                WidgetUtils.showToast(context, getString(R.string.app_i18n_0572), WidgetUtils.ToastType.OK);
                break;
            }
            case 3: {//消息撤回功能
                // The chat type is this fragment's chatType field, and no nickname is passed.
                revokeMessage(chatType, chatMsg, YYIMManager.getImClientManager().getCurrentCustomerServiceUid(), null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A message is offered for revoke only if it is present, not a control message, has a protocol
     * fingerprint, is outgoing and is within the revoke window.
     */
    public boolean isRevokable(Message m) {
        return !(m == null || m.isControl() || m.getFingerPrintOfProtocal() == null) && m.isOutgoing() && isWithinRevokeWindow(m);
    }

    /**
     * The window is two minutes: 2 * 60 * 1000 = 120000 ms, so a message sent 90 s ago qualifies
     * and one sent 130 s ago does not.
     */
    public static boolean isWithinRevokeWindow(Message msg) {
        long now = System.currentTimeMillis();
        long time = 1000 * 60 * 2;
        // A date of 0 or less never counts as within the window.
        return msg.getDate() > 0 && now - msg.getDate() < time;
    }

    /**
     * Sends a revoke command for one message: checks the time limit, shows a progress dialog,
     * builds the revoke metadata, registers the pending revoke under a new fingerprint, then sends
     * through the helper for chat type 0, 1 or 2.
     */
    public void revokeMessage(int type, Message message, String currentCsJids,String nickname) {
        // A null message shows an error alert and sends nothing.
        if (message == null) {
            Logger.error("doMessageRevoking", "【消息撤回】doMessageRevoking中，message == null！");
            WidgetUtils.showAlert(requireContext(), getStringById(R.string.sdk_general_error), getString(R.string.app_i18n_0573));
            return;
        }
        // Only the type 2 case with a group owner skips the two-minute limit; everything else past
        // the window gets a timeout notice.
        if (!(type==2 && GroupsProvider.isGroupOwner(currentCsJids))&&!isWithinRevokeWindow(message)) {
            String msgTimeoutForRevokeHint = MessageFormat.format(getStringById(R.string.sdk_chat_message_has_timeout_for_revoke), 2);
            WidgetUtils.showAlert(requireContext(), getStringById(R.string.sdk_general_prompt), msgTimeoutForRevokeHint);
            return;
        }
        // For type 2 the parent fingerprint names the message; other types use the protocol
        // fingerprint.
        boolean isGroupChat = (type == 2);

        //【3】显示菊花等待框
        final String fingerPrintOfParent = (isGroupChat)
                ?message.getFingerPrintOfParent()
                :message.getFingerPrintOfProtocal();
        // Shown before the metadata is built, so every failure path below must hide it again.
        showRevokeProgress(fingerPrintOfParent);

        //【4】构造撤消指令的元数据对像
        RevokedMeta revokeMeta = MessageRevokingManager.constructRevokedMetaForOperator(
                fingerPrintOfParent
                , (isGroupChat&&!message.isOutgoing())?message.getSenderId():null
                ,(isGroupChat&&!message.isOutgoing())?message.getSenderDisplayName():null);
        // When no metadata can be built, the progress is hidden and nothing is sent.
        if (revokeMeta == null) {
            hideRevokeProgress(true, fingerPrintOfParent);
            return;
        }

        //【5】构造要发出去的撤消指令的fp指纹
        final String fpForRevokeCMD = Protocal.genFingerPrint();

        //【6】登记要撤消的消息
        MessageRevokingManager.MessageBeRevoke messageBeRevoke = MessageRevokingManager.MessageBeRevoke.create(type, message);
        // The revoke is registered under the command fingerprint before sending, so the delivery
        // broadcast can be matched back to it.
        if (messageBeRevoke != null) {
            YYIMManager.getImClientManager().getMessageRevokingManager().revokeStart(fpForRevokeCMD, messageBeRevoke);

            //【7】真正发出消息撤消指令
            if (type == 0) {
                // Type 0 sends to currentCsJids, type 1 also passes the nickname, and type 2 goes
                // through the group helper; any other type logs an error and closes the dialog.
                MessageHelper.sendRevoke(requireActivity(), fpForRevokeCMD
                                , currentCsJids, revokeMeta, null);
            } else if (type == 1) {
                TMessageHelper.sendRevoke(requireActivity(), fpForRevokeCMD
                                , currentCsJids, nickname, revokeMeta, null);
            } else if (type == 2) {
                GMessageHelper.sendRevoke(requireActivity(), fpForRevokeCMD
                                , currentCsJids, revokeMeta, null);
            } else {
                Logger.error("doMessageRevoking", "【消息撤回】发送撤回指令，无效的chatType="+type);
                hideRevokeProgress(true, fingerPrintOfParent);
            }
        } else {
            // If the revoke record cannot be created, the dialog is closed and an error alert is
            // shown.
            Logger.error("doMessageRevoking", "【消息撤回】撤回指令发出前MessageBeRevoke.create后，messageBeRevoke==null!");
            hideRevokeProgress(true, fingerPrintOfParent);
            WidgetUtils.showAlert(requireContext(), getStringById(R.string.sdk_general_error), getString(R.string.app_i18n_0574));
        }
    }

    /**
     * 隐藏菊花等待框。
     */
    public void hideRevokeProgress(boolean enforce, String fpForMessage) {
        // The dialog is hidden with false whatever enforce is, then dropped so a later show starts
        // fresh.
        if (revokeProgress != null) {
            revokeProgress.hide(false, fpForMessage);
            revokeProgress = null;
        }
    }

    /**
     * 显示消息撤消进度提示框。
     *
     * @param fpForMessage 要撤消的消息的指纹
     */
    public void showRevokeProgress(String fpForMessage) {
        // Hides any dialog still open so only one revoke progress shows at a time.
        if (revokeProgress != null) {
            revokeProgress.hide(true, null);
            revokeProgress = null;
        }

        // Pressing back while the dialog is up closes the whole host activity unless it is already
        // finishing.
        revokeProgress = new MessageRevokingDialogProgess(requireActivity()) {
            @Override
            public void backPressed() {
                super.backPressed();
                //后退的时候，把整个页面干掉
                if (!requireActivity().isFinishing()) {
                    requireActivity().finish();
                }
            }
        };
        // The message fingerprint is passed in so the dialog can be tied to that message.
        revokeProgress.show(fpForMessage);
    }

    /**
     * @param id 资源id
     * @return String
     */
    public String getStringById(int id) {
        // Needs an attached activity, since requireActivity() is used for the resources.
        return requireActivity().getResources().getString(id);
    }

    /**
     * Returns the signed-in user's info, or null when there is no client manager or the lookup
     * throws; callers fall back to an empty uid.
     */
    public RosterElementEntity2 lu() {
        try {
            IMClientManager manager = YYIMManager.getImClientManager();
            if (manager != null) {
                return manager.getLocalUserInfo();
            }
        } catch (Exception e) {
            Logger.error("lu()", e.getMessage());
        }
        return null;
    }

    /**
     * 初始化消息撤回指令送达的广播监听器。
     */
    public void initRevokeReceiver() {
        // Fires when a revoke command is confirmed delivered; it closes the progress dialog and
        // redraws the list so the revoked message shows its new state.
        revokeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //** 收到来自QoS层的广播
                String fpForRevokeCMD = intent.getStringExtra("fp_for_revoke_cmd");
                // The message fingerprint from the broadcast is passed to the dialog's hide call.
                String fpForMessage = intent.getStringExtra("fp_for_message");
                Logger.info("initBroadCastReceiver", "【消息撤回】收到 fpForMessage=" + fpForMessage + "、fpForRevokeCMD=" + fpForRevokeCMD + " 已通过QoS确认送达的广播通知！");

                hideRevokeProgress(false, fpForMessage);

                notifyAdapterChanged();
            }
        };
        // Registered against the host activity; onDestroyView unregisters it with the same
        // activity.
        BroadcastToolKits.registerRevokeCmdReceiver(requireActivity(), revokeReceiver);
    }

    private void notifyAdapterChanged() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the list once to find at messages (type 12) naming the local user or the uid "333333",
     * and reply messages (type 11) that quote the local user, that are newer than the stored
     * last-seen time, noting each one's row index.
     */
    private void collectAtAndReplyMarks() {
        if (chattingDatas != null) {
            List<Message2> mData = chattingDatas.getDataList();
            if (mData != null) {
                List<GroupMemberEntity2> atEntities = new ArrayList<>();
                // Counts the row index; each message raises it exactly once, either in a skip
                // branch or at the end of the loop.
                int msgPos = 0;
                // With no local user info, myUid stays empty, so only the "333333" entries can
                // match in at messages and reply messages are skipped.
                RosterElementEntity2 entity = lu();
                String myUid = "";
                if (entity != null) {
                    myUid = entity.getUser_uid();
                }
                // Message types other than 11 and 12 only advance the row index.
                for (Message2 message : mData) {
                    int msgType = message.getMsgType();
                    if (msgType == 12) {//at消息
                        String atJson = message.getText();
                        if (TextUtils.isEmpty(atJson)) {
                            // Skipped entries still advance msgPos, so the stored positions stay
                            // equal to list indexes.
                            msgPos++;
                            continue;
                        }
                        ATMeta atMeta = ATMeta.fromJSON(atJson);
                        if (atMeta == null) {
                            msgPos++;
                            continue;
                        }
                        List<GroupMemberEntity2> select_obj = atMeta.getSelect_obj();
                        if (select_obj == null) {
                            msgPos++;
                            continue;
                        }
                        // At and reply messages share one last-seen time stored under
                        // "friend_chat_lastSeeAtMsgTime", defaulting to 0 so every message counts
                        // before it is first set.
                        long at_lastSeeAtMsgTime = PreferencesToolkits.getUserLong(requireActivity(),
                                "friend_chat_lastSeeAtMsgTime",0L);
                        for (GroupMemberEntity2 groupMemberEntity : select_obj) {
                            //at我和at所有人都计入
                            if("333333".equals(groupMemberEntity.getUser_uid()) || myUid.equals(groupMemberEntity.getUser_uid())){
                                // Only messages strictly later than the stored time are marked: a
                                // time of 1000 marks a message dated 1001 but not one dated 1000.
                                if(message.getDate() > at_lastSeeAtMsgTime) {
                                    // The row index is written on the member entity taken from the
                                    // parsed metadata.
                                    groupMemberEntity.setAtMsgPos(msgPos);
                                    atEntities.add(groupMemberEntity);
                                }
                            }
                        }
                    } else if (msgType == 11) { //回复消息
                        String jsonStr = message.getText();
                        if (TextUtils.isEmpty(jsonStr)) {
                            msgPos++;
                            continue;
                        }
                        // Reply text is parsed as JSON; empty text or a failed parse skips the
                        // message.
                        ReplyMeta replyMeta = ReplyMeta.fromJSON(jsonStr);
                        if (replyMeta == null) {
                            msgPos++;
                            continue;
                        }
                        // Reads the uid of the quoted message's author; a reply counts when that
                        // author is the local user.
                        String to_uid = replyMeta.getFrom().getUid();
                        if(entity != null) {
                            if (!TextUtils.isEmpty(to_uid) && to_uid.equals(myUid)) {
                                long reply_lastSeeAtMsgTime = PreferencesToolkits.getUserLong(requireActivity(),
                                        "friend_chat_lastSeeAtMsgTime", 0L);
                                if (message.getDate() > reply_lastSeeAtMsgTime) {
                                    GroupMemberEntity2 groupMemberEntity2 = new GroupMemberEntity2();
                                    groupMemberEntity2.setAtMsgPos(msgPos);
                                    atEntities.add(groupMemberEntity2);
                                }
                            }
                        }
                    }
                    // Normal path: advances the row index once for this message.
                    ++msgPos;
                }
            }
        }
    }

    /**
     * Returns the id of the oldest loaded message, or "-1" when there is no list, the list is
     * empty or the first message has no id.
     */
    private String getFirstMessageId() {
        if (chattingDatas == null)
            return "-1";

        List<Message2> mData = chattingDatas.getDataList();
        if (mData == null || mData.size() == 0)
            return "-1";

        // Index 0 is the oldest row, because older pages are prepended at the top.
        Message2 firstMsg = mData.get(0);
        //值无效
        if(TextUtils.isEmpty(firstMsg.getIdStr()))
            return "-1";

        return firstMsg.getIdStr();
    }

    /**
     * Same as getFirstMessageId but for the newest row, giving "-1" in the same cases.
     */
    private String getLastMessageId() {
        if (chattingDatas == null)
            return "-1";

        List<Message2> mData = chattingDatas.getDataList();
        if (mData == null || mData.size() == 0)
            return "-1";

        // With a single message, first and last are the same row, so both methods return the same
        // id.
        Message2 lastMsg = mData.get(mData.size() -1);
        //值无效
        if(TextUtils.isEmpty(lastMsg.getIdStr()))
            return "-1";

        return lastMsg.getIdStr();
    }

    private void scrollToPosition(int pos) {
        listView.setSelection(pos);
    }

    // 定位并高亮指定位置的消息
    private void highlightPosition(int needRefreshPos) {
        // The jump is posted, so it runs after pending layout, while the saved index and the
        // adapter refresh happen at once.
        listView.post(() -> scrollToPosition(needRefreshPos));
        // Saved under "top_msg_high_pos" so the adapter can pick out the row to highlight.
        PreferencesToolkits.putUserLong(getContext(), "top_msg_high_pos", needRefreshPos);
        listAdapter.notifyDataSetChanged(listView, needRefreshPos);
    }

    /**
     * Sends plain text to the friend and clears the box right after the call, not waiting for
     * success.
     */
    public void sendTextMessage(String content, Observer sucessObs){
        MessageHelper.sendText(requireActivity(), friendUid,content,null, sucessObs, false);
        // This clears the box immediately, and the success observer may clear it again later.
        msgEdit.setText("");
    }

    /**
     * Sends a reply when the reply bar is visible and plain text otherwise; the reply's original
     * message comes from the bar's tag.
     */
    public void sendMessage(Observer sucessObs) {
        if (replyLayout.getVisibility() == View.VISIBLE) {
            Object tag = replyLayout.getTag();
            CMessage originMessage = new CMessage();
            // Without a tag a blank CMessage stands in as the original, so the reply still goes
            // out.
            if(tag != null){
                originMessage = (CMessage) tag;
            }
            try {
                Gson gson = new Gson();
                // When the original is itself a reply (type 11), its text is JSON of a CMessage,
                // so the inner text and sender id are taken from that.
                if (originMessage.getMsgType() == 11) {
                    CMessage cMessage = gson.fromJson(originMessage.getText(), CMessage.class);
                    // 取出原信息的内容用于回显到目标回复消息中
                    originMessage.setText(cMessage.getText());
                    // 取到原消息的senderId
                    originMessage.setUid(cMessage.getSenderId());
                }else {
                    // For any other type, the original's sender id becomes the quoted uid.
                    originMessage.setUid(originMessage.getSenderId());
                }
                // Wraps the typed text in a new CMessage, and ReplyMeta joins original, new text
                // and the local uid.
                String sendTextMsg = msgEdit.getText().toString();
                CMessage msg = new CMessage();
                msg.setText(sendTextMsg);

                RosterElementEntity2 entity = lu();
                String myUid = "";
                if (entity != null) {
                    myUid = entity.getUser_uid();
                }
                ReplyMeta replyMeta = new ReplyMeta(originMessage, msg, myUid);
                String replyStr = gson.toJson(replyMeta);
                Logger.verbose("reply_msg_content",replyStr);
                // The reply goes to friendUid with the caller's success observer, and the bar is
                // hidden and the box cleared right after.
                MessageHelper.sendReply(requireActivity(),friendUid,replyMeta,sucessObs);
                replyLayout.setVisibility(View.GONE);
                msgEdit.setText("");
            }catch (Exception e){

            }

        }else {
            sendTextMessage(msgEdit.getText().toString(), sucessObs);
        }
    }

    /**
     * Always returns true, so the long press is consumed and no click follows.
     */
    private boolean handleItemLongClick(Activity context, AbstractChattingListAdapter listAdapter, AdapterView parent, View view, int position, long id) {
        showMessageMenu(context,listAdapter,position,view);
        return true;
    }

    /**
     * Builds the float menu for a long-pressed row; only a revokable message gets an item, and an
     * empty menu is never shown.
     */
    private void showMessageMenu(Activity context, AbstractChattingListAdapter listAdapter, final int position, View view) {
        // Gives haptic feedback before the index check, so even an invalid row vibrates.
        VibrateHelp.performHapticOrVibrate(requireContext(),view,false);
        // Guards against positions outside the adapter's data, which can happen while the list is
        // being changed.
        if (listAdapter.checkIndexValid(position)) {
            final Message chatMsg = (Message)listAdapter.getListData().get(position);
            if (chatMsg == null) {
                return;
            }
            ArrayList list = new ArrayList<>();
            // The revoke item uses id 3, which onMenuItemSelected maps to revokeMessage.
            if (isRevokable(chatMsg)) {
                list.add(new MenuItem().setItem(getString(R.string.app_i18n_0571)).setItemId(3).setItemResId(R.drawable.chat_float_menu_revoke));
            }
            // The outgoing flag is passed so the menu can place itself for own or received
            // messages.
            ChatFloatMenu popMenu = new ChatFloatMenu(context, list,view,chatMsg.isOutgoing());
            popMenu.setOnItemClickListener((depth, postion) -> onMenuItemSelected(list, context,  chatMsg, depth, postion));

            // Dismissal always clears the long-dialog flag, whichever path closed the menu.
            popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    YYIMManager.setLongDialog(false);
                }
            });

            if (!list.isEmpty()) {
                // The menu shows only inside ActivitySimilarVideo, at its touchPoint. The long-dialog
                // flag is true while the menu is shown and is cleared on dismiss.
                if(requireActivity() instanceof ActivitySimilarVideo ){
                    popMenu.showAtPoint(((ActivitySimilarVideo)requireActivity()).touchPoint);
                    YYIMManager.setLongDialog(true);
                }
            }

        }
    }

    /**
     * Shows the date of the first visible row in an overlay for 1.5 s after a scroll.
     */
    public void showSendTimeFor(ListView listView, FriendChattingListAdapter listAdapter){
        // Returns early when any view is missing, e.g. before findViews has run.
        if(listView == null || listAdapter == null || sendTimeText == null){
            return;
        }
        try{
            // The first visible position can be out of range while data is changed from another
            // callback, which the catch below absorbs.
            int position = listView.getFirstVisiblePosition();
            Message2 message2 = (Message2) listAdapter.getChattingDatas().get(position);
            String dateStr = message2.getDateStr();
            sendTimeText.setText(dateStr);
            sendTimeText.setVisibility(View.VISIBLE);
            // Pending hides are cancelled first, so during steady scrolling the label stays up
            // until 1500 ms after the last call.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.postDelayed(()-> hideSendTime(),1500);
        }catch (ArrayIndexOutOfBoundsException e){
            // 异步刷新数据的时候可能会遇到-1的情况
        }
    }
    /**
     * Created on the thread that constructs the fragment, so its callbacks run on that thread's
     * looper.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Hiding only sets visibility; the date text stays until the next show.
     */
    private void hideSendTime(){
        sendTimeText.setVisibility(View.GONE);
    }

    //自定义list适配器
    public class FriendChattingListAdapter extends AbstractChattingListAdapter
    {
        /**
         * Adapter bound to one list view and friend uid; the true flag is passed to the base class
         * unchanged.
         */
        public FriendChattingListAdapter(Activity context, ListView theListViewBtContact, String tempChatUIDForInit)
        {
            super(context, theListViewBtContact, tempChatUIDForInit, true);
        }

        @Override
        public ArrayListObservable<Message2> getChattingDatas()
        {
            // Returns the fragment's current list, so a reload that replaces chattingDatas is seen
            // on the next read.
            return chattingDatas;
        }

        @Override
        public void onScrollToBottom() {
            // Reaching the bottom clears the unread balloon count.
            if (unreadBalloon != null) {
                unreadBalloon.resetUnreadCount();
            }
        }

        @Override
        public void reSendImpl(Message entity, Observer sucessObsExtra)
        {
            // Resending goes through ReSendHelper with the base class's friend uid and the given
            // success observer.
            ReSendHelper.resend((Activity)context, entity, friendUID, sucessObsExtra);
        }

        @Override
        public void sendImageOrVoiceMessageAsyncImpl(int messageType, boolean isOutgoing,String filePath, String fingerPrint) {

            // Only outgoing messages are sent: type 1 as an image and type 2 as voice; any other
            // type, or a null context, does nothing.
            if(context != null && isOutgoing){
                if (messageType == 1) {
                    MessageHelper.sendImage((Activity) context, friendUid, filePath, fingerPrint, null);
                } else if (messageType == 2) {
                    MessageHelper.sendVoice((Activity) context, friendUid, filePath, fingerPrint, null);
                }
            }
        }

    }

}
