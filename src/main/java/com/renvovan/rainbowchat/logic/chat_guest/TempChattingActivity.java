/*
 * Temporary chat screen for a peer who may not be a friend. It reads the peer uid, name and source
 * from the launching intent. It loads that peer's messages from the IM client's messages provider
 * into an observable list and binds the list to an inner adapter. It also wires the text input,
 * emoji board, "more" panel and activity-result routing. Sending, photos, voice, file, location
 * and card actions all use tempChatUID and tempChatName. Most interactive actions first call
 * showAlreadyFriendDialogIfNeeded, which redirects to the friend chat once the peer is in the
 * friends list. chattingObserver stays registered on the message list from loadInitialMessages
 * until onDestroy, while refreshObserver is added in onResume and removed in onPause.
 */
package com.renvovan.rainbowchat.logic.chat_guest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TReSendHelper;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.logic.chat_root.impl.AbstractMoreUIWrapper;
import com.renvovan.rainbowchat.logic.chat_root.impl.UnreadMessageBallonWrapper;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceDialog;
import com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/** 临时聊天Activity的实现类. */
public class TempChattingActivity extends AbstractChattingActivity {

    /**
     * Looked up in initViews before initListViewAndAdapter runs; that method sets the adapter on
     * it directly, so it must already be non-null.
     */
    public ListView listView;
    /**
     * Created in initListViewAndAdapter; many callbacks below dereference it without a null check,
     * so they rely on initViews having run first.
     */
    public TempChattingListAdapter listAdapter;
    public EditText msgEdit;
    public TextView nickNameView;
    public ImageView silentIconView;
    /** 标题提示view */
    public TextView titleHintView;
    public Button backBtn = null;
    /** “查看更多”按钮 */
    public Button seeMoreBtn = null;
    /**
     * Counts messages that arrive while the list is not scrolled to the bottom; the adapter's
     * onScrollToBottom resets the count.
     */
    public UnreadMessageBallonWrapper unreadBallonWrapper = null;
    /** 发图片功能的辅助实现对像. */
    public SendImageWrapper sendImageWrapper = null;
    /** 录音对话框. */
    public SendVoiceDialog sendVoiceDialog = null;
    public LinearLayout rootLayout = null;
    public Button sendVoiceBtn;
    public Button openFaceBtn;
    public Button sendBtn;
    public Button plusBtn;

    /** 消息输入相关更多功能的UIWrapper封装对像 */
    public AbstractMoreUIWrapper moreUIWrapper = null;

    /**
     * Looked up in initFaceBoard; the "+" button, list-touch and show/hide callbacks all assume it
     * is set.
     */
    public FaceBoardView faceBoardView = null;

    /** 底部扩展内容布局 */
    public FrameLayout bottomContentLayout = null;

    /** 界面显示用的聊天消息数据结合 */
    public ArrayListObservable<Message2> chattingDatas = null;
    /** 聊天消息数据观察者对象 */
    public ObserverMain chattingObserver = null;

    /** 临时聊天对象的uid */
    public String tempChatUID = null;
    /** 临时聊天对象的昵称 */
    public String tempChatName = null;

    /**
     * 临时聊天的来源类别.
     */
    public int chatSource = 0;

    /** UI界面刷新观察者 */
    public ObserverMain refreshObserver = createRefreshObserver();


    /**
     * Non-static inner adapter, so it reads the activity's current fields (chattingDatas,
     * tempChatUID, unreadBallonWrapper) each time they are needed, not copies taken at
     * construction.
     */
    public class TempChattingListAdapter extends AbstractChattingListAdapter {

        @Override
        public ArrayListObservable<Message2> getChattingDatas() {
            // Returns whatever list the field points to at call time, so the adapter sees the
            // provider's list once loadInitialMessages has replaced the placeholder.
            return chattingDatas;
        }

        @Override
        public void onScrollToBottom() {
            // Reaching the bottom means the user has seen the newest messages, so the unread
            // balloon counter is cleared.
            if (unreadBallonWrapper != null)
                unreadBallonWrapper.resetUnreadCount();
        }

        @Override
        public void reSendImpl(Message entity, Observer sucessObsExtra) {
            // Resending always goes through TReSendHelper with this screen's peer uid and name;
            // the extra observer argument is not forwarded.
            TReSendHelper.resend(context, entity, tempChatUID, tempChatName);
        }

        @Override
        public void sendImageOrVoiceMessageAsyncImpl(int msgType, boolean isOutgoing, String imageOrVoiceFileName, String fingerPring) {
            // Only outgoing image or voice messages trigger a send; incoming messages and any
            // other msgType leave this method without doing anything.
            if (isOutgoing) {
                // 图片消息
                if (msgType == MsgType.TYPE_IMAGE)
                    TMessageHelper.sendImage(context, tempChatUID, tempChatName, imageOrVoiceFileName, fingerPring, null);
                    // 语音消息
                else if (msgType == MsgType.TYPE_VOICE)
                    TMessageHelper.sendVoice(context, tempChatUID, tempChatName, imageOrVoiceFileName, fingerPring, null);
            }
        }

        public TempChattingListAdapter(Activity context, ListView theListViewBtContact, String toId) {
            // The peer uid passed in becomes the adapter's target id in the base adapter.
            super(context, theListViewBtContact, toId, true);
        }
    }


    /**
     * [界面初始化]初始化消息列表及其适配器.
     */
    private void initListViewAndAdapter() {
        // 用于显示聊天消息数据的List<T>
        if (chattingDatas == null)
            chattingDatas = new ArrayListObservable<>();
        unreadBallonWrapper = new UnreadMessageBallonWrapper(this, R.id.temp_chatting_list_view_unreadBallonBtn, null, null) {
            @Override
            public void fireOnClickBallon() {
                // Tapping the unread balloon jumps to the newest message; the jump in turn
                // triggers onScrollToBottom, which clears the count.
                if (listAdapter != null)
                    listAdapter.showLastItem();
            }
        };
        // tempChatUID must already be filled from the intent at this point, or the adapter is
        // built with a null target id.
        listAdapter = new TempChattingListAdapter(this, listView, tempChatUID);
        listView.setAdapter(listAdapter);
    }


    /**
     * 发送文本消息.
     *
     * @param text               输入框中输入的文本
     * @param sendSucessObExtera
     */
    public void sendTextMessage(String text, Observer sendSucessObExtera) {
        // Sends to the temporary peer via TMessageHelper; the observer is handed on as the extra
        // success callback.
        TMessageHelper.sendText(this, tempChatUID, tempChatName, text, sendSucessObExtera);
    }

    /**
     * 发送文本框中输入的文本消息.
     *
     * @param sendSucessObExtera
     */
    public void sendInputText(Observer sendSucessObExtera) {
        // Takes the raw editor text with no trimming; the send button is hidden while the editor
        // is empty, which keeps empty sends from the UI out.
        sendTextMessage(msgEdit.getText().toString(), sendSucessObExtera);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees this screen's chat type while
        // it initializes.
        this.chatType = 1;

        super.onCreate(savedInstanceState);

        // Applet loading runs on a plain background thread so onCreate does not wait for it.
        new Thread(AppletUtils::loadAppletsAsync).start();
    }

    /**
     * 初始化UI界面所需各项数据参数.
     */
    @Override
    public void initDataFromIntent() {
        super.initDataFromIntent();

        // The extras list is positional: index 0 is the peer uid, 1 the name, 2 the source. A
        // wrong type throws ClassCastException, and a null at index 2 throws on unboxing.
        ArrayList<Object> extras = IntentFactory.parseTempChattingExtras(this.getIntent());
        tempChatUID = (String) extras.get(0);
        tempChatName = (String) extras.get(1);
        chatSource = (Integer) extras.get(2);

        // 父类的值
        toId = tempChatUID;
        toName = tempChatName;
    }

    /**
     * 初始化整个xml布局所用到的所有控件共用的点击事件监听器.
     *
     * @see #initInputListeners()
     */
    @Override
    public void initListeners() {
        // The nickname, the title hint and the "see more" button share one listener that opens the
        // chat info screen.
        View.OnClickListener commonBtnListener = onNickNameClicked -> TempChattingActivity.this.onNickNameClicked(onNickNameClicked);
        nickNameView.setOnClickListener(commonBtnListener);
        titleHintView.setOnClickListener(commonBtnListener);

        seeMoreBtn.setOnClickListener(commonBtnListener);

        // “语音输入”按钮的点击事件监听器实现
        sendVoiceBtn.setOnClickListener(new View.OnClickListener() {
            /**
             * 显示语音输入对话框.
             */
            private void showSendVoiceDialog(Observable o, Object arg) {
                // 自动将ListView列表滚动到最后
                listAdapter.showLastItem();

                // The voice dialog is created on first use and reused afterwards; onPause hides it
                // and onDestroy dismisses it.
                if (sendVoiceDialog == null) {
                    sendVoiceDialog = new SendVoiceDialog(self(), tempChatUID, Const.ONE_STR);
                }
                sendVoiceDialog.show();
            }

            @Override
            public void onClick(View v) {
                // The friend check runs before the permission request, so an existing friend gets
                // the redirect dialog and no microphone prompt.
                if (shouldBlockAction(TempChattingActivity.this)) {
                    return;
                }
                // 申请录音权限
                PermissionManager.requestAudio(self(),
                        (o, arg) -> showSendVoiceDialog(o, arg),
                        null
                );
            }
        });

        // “消息发送”按钮的点击事件监听器实现
        sendBtn.setOnClickListener(sendBtnClicked -> onSendClicked(sendBtnClicked));

        // 【返回】按钮的点击事件监听器实现
        backBtn.setOnClickListener(backBtnClicked -> onBackClicked(backBtnClicked));

        // “加为好友”的点击事件监听器实现
        Button btn = findViewById(R.id.temp_chatting_list_view_hint_addFriendBtn);
        // Passes chatSource along with the peer so the friend-request dialog knows how this
        // temporary chat was reached.
        btn.setOnClickListener(addFriedClicked -> onAddFriendClicked(addFriedClicked));

        //** 初始化所有消息输入事件监听器
        initInputListeners();

        //** ListView的点击等监听器
        super.initListViewListenersImpl(this, listView, listAdapter);
    }

    /**
     * 消息输入相关的所有事件监听器。
     */
    private void initInputListeners() {
        this.plusBtn.setOnClickListener(plusBtnClicked -> onInputClicked(plusBtnClicked));

        this.msgEdit.setOnClickListener(msgEditClicked -> onEditClicked(msgEditClicked));

        this.msgEdit.setOnFocusChangeListener((msgEditFocused, focused) -> onEditFocusChanged(msgEditFocused, focused));

        // All three TextWatcher callbacks recompute the same state, and the result depends only on
        // the editor's current text, so repeated calls are harmless.
        this.msgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetSendButtonStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetSendButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetSendButtonStatus();
            }

            /**
             * 控制“发送”按钮的显示状态：
             * 只有输入框中有内容时才显示。
             * */
            private void resetSendButtonStatus() {
                String msg = msgEdit.getText().toString();
                // toString never gives null here, so visibility depends only on the length. For
                // example, "a" makes the send button VISIBLE and "" makes it GONE.
                if (msg != null && msg.length() > 0) {
                    sendBtn.setVisibility(View.VISIBLE);
                } else
                    sendBtn.setVisibility(View.GONE);
            }
        });

        // 对消息列表的触摸监听
        this.listView.setOnTouchListener((listViewNotifyTouch, event) -> onListTouched(listViewNotifyTouch, event));
    }

    /**
     * 屏幕上“+”更多功能事件监听实现.
     */
    private void initMoreFunctions() {
        // Each action code starts a different picker or capture. The request codes passed to
        // startActivityForResult must match the branches in onActivityResult, or the result is
        // dropped.
        this.moreUIWrapper = new TMoreUIWrapperX(this, bottomContentLayout) {
            /** 操作item执行的动作 */
            @Override
            public void fireChatFunctionsAction(int extra_action_of_basefunctionsControl) {
                // ** 先判断是否是好友
                if(shouldBlockAction(TempChattingActivity.this)) {
                    return ;
                }

                switch (extra_action_of_basefunctionsControl) {
                    // ** “拍照”
                    case 2: {
                        sendImageWrapper.doTakePhoto();
                        this.hide();
                        break;
                    }
                    // ** “视频录制”
                    case 4: {
                        // 申请相机和录音权限
                        PermissionManager.requestCameraAndAudio(TempChattingActivity.this.self(),
                                (o, arg) -> startShortVideoRecord(o, arg), null);
                        this.hide();
                        break;
                    }
                    // ** “选择照片” 功能
                    case 1: {
                        sendImageWrapper.doChoosePhoto();
                        this.hide();
                        break;
                    }
                    // ** 获得用户位置
                    case 6: {
                        Intent intent = IntentFactory.buildGetLocationIntent(TempChattingActivity.this);
                        // Request code 1013 is routed back to
                        // onActivityResult_locationSelectedComplete.
                        ActivityCompat.startActivityForResult(TempChattingActivity.this.self(), intent, 1013, null);
                        this.hide();
                        break;
                    }
                    // ** “选择名片” 功能
                    case 5: {
                        Intent localIntent = IntentFactory.buildUserChooseIntent(TempChattingActivity.this,
                                0, Const.ONE_STR, tempChatUID);
                        // Request code 1011 is routed back to
                        // onActivityResult_contactSelectedComplete with this adapter.
                        ActivityCompat.startActivityForResult(TempChattingActivity.this.self(), localIntent, 1011, null);

                        this.hide();
                        break;
                    }
                    // ** “发送文件” 功能
                    case 3: {
                        // onActivityResult sends request code 1004 back to SendFileHelper along
                        // with this peer's uid and name.
                        SendFileHelper.openFileChooser(TempChattingActivity.this.self());

                        this.hide();
                        break;
                    }
                    default:
                        break;
                }
            }

            /**
             * 打开短视频录制界面.
             */
            private void startShortVideoRecord(Observable o, Object arg) {
                Intent intent = IntentFactory.buildShortVideoRecordIntent(TempChattingActivity.this.self());
                ActivityCompat.startActivityForResult(TempChattingActivity.this.self(), intent, 1006, null);
            }
        };
    }

    /**
     * 初始化表情面板.
     */
    private void initFaceBoard() {
        openFaceBtn = findViewById(R.id.temp_chatting_list_view_openFaceBtn);

        // The board is bound to msgEdit so that emoji input and the base face listeners act on the
        // same editor.
        faceBoardView = (FaceBoardView) findViewById(R.id.i_faceboard);
        faceBoardView.setInputEt(msgEdit);
        // 初始化表情相关监听器
        super.initFaceListenersImpl(this, faceBoardView, msgEdit);
        // 表情面板显示/隐藏时切换按钮图标
        faceBoardView.setOnToolBoxListener(new FaceBoardView.OnToolBoxListener() {
            @Override
            public void onShowFace() {
                // moreUIWrapper is dereferenced without a check; initViews calls initMoreFunctions
                // before initFaceBoard, so it exists here. Opening the emoji board closes the more
                // panel so only one bottom panel shows.
                moreUIWrapper.hide();
                listAdapter.showLastItem();

                openFaceBtn.setBackgroundResource(R.drawable.bbs_chatting_keyboard_btn);
            }

            @Override
            public void onHideFace() {
                listAdapter.showLastItem();

                openFaceBtn.setBackgroundResource(R.drawable.bbs_chatting_face_btn);
            }
        });
        this.openFaceBtn.setOnClickListener(faceBoardView.getFunctionBtnListener(1));

        // Shortcut that opens the photo chooser directly and then closes the more panel if one
        // exists.
        findViewById(R.id.chatting_list_view_imgBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendImageWrapper.doChoosePhoto();
                if (moreUIWrapper != null)
                    moreUIWrapper.hide();
            }
        });
    }

    /**
     * 获得UI刷新用的Observer.
     *
     * @see #onResume()
     */
    private ObserverMain createRefreshObserver() {
        // Only redraws the list; all scrolling and unread counting are left to chattingObserver.
        return new ObserverMain() {

            @Override
            public void updateInMain(Observable o, Object arg) {
                listAdapter.notifyDataSetChanged();
            }
        };
    }


    private void onNickNameClicked(View view) {
        // Uses the nickname currently shown in the title bar, which loadInitialMessages sets to
        // tempChatName.
        startActivity(IntentFactory.buildChatInfoIntent(self(), tempChatUID, nickNameView.getText().toString()));
    }

    /**
     * “发送”按钮单击事件的真实实现方法.
     */
    private void onSendClicked(View view) {
        // ** 先判断是否是好友
        if(showAlreadyFriendDialogIfNeeded()) {
            return ;
        }

        // clearInputText is passed as the extra success observer, so the editor is cleared through
        // the send's success callback and not right away.
        sendInputText((send, data) -> clearInputText(send, data));
    }

    /**
     * “返回”按钮单击事件的真实实现方法.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * “加好友”按钮单击事件的真实实现方法.
     */
    private void onAddFriendClicked(View view) {
        FriendInfoActivity.showFriendRequestDialog(self(), tempChatUID, tempChatName, chatSource);
    }

    /**
     * [AbstractMoreUIWrapper] “点击了输入框旁边的”更多“按钮”.
     */
    public final void onInputClicked(View view) {
        // 隐藏软键盘
        ToolKits.hideInputMethod(this, msgEdit);

        // 自动切换
        moreUIWrapper.auto();

        faceBoardView.hideLayout();
        // 切换到底部
        listAdapter.showLastItem();
    }

    /**
     * [AbstractMoreUIWrapper] “点击消息输入框”回调.
     */
    public final void onEditClicked(View view) {
        // 滚动到底部
        listAdapter.showLastItem();
        // 隐藏更多界面
        moreUIWrapper.hide();
    }

    /**
     * [AbstractMoreUIWrapper] 消息输入框焦点变化回调.
     */
    public final void onEditFocusChanged(View view, boolean hasFocus) {
        // 获得焦点后，就隐藏“更多”布局
        if (hasFocus) {
            moreUIWrapper.hide();
        }
    }

    /**
     * [AbstractMoreUIWrapper] “触摸消息列表”回调.
     */
    public final boolean onListTouched(View view, MotionEvent event) {
        // Down, move and up each hide the keyboard, the more panel and the emoji board; other
        // actions such as cancel are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                //* 隐藏软键盘
                ToolKits.hideInputMethod(this, msgEdit);
                // 触发后，就隐藏“更多”布局
                moreUIWrapper.hide();

                faceBoardView.hideLayout();
                break;
        }
        return false;
    }

    /**
     * 清空输入框的输入内容.
     *
     * @param o
     * @param arg
     * @see #sendInputText(Observer)
     */
    public final void clearInputText(Observable o, Object arg) {
        // 清空输入框中的文字
        msgEdit.setText("");
    }

    /**
     * 根据ID初始化整个xml布局中需要用到的所有控件变量.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        doSuperContentView: {
            // The layout must be inflated before any findViewById call below, or every lookup
            // returns null.
            setContentView(R.layout.temp_chatting_list_view);
        }
        doFindViewById: {
            msgEdit = (EditText) findViewById(R.id.temp_chatting_list_view_msgEdit);
            sendVoiceBtn = findViewById(R.id.temp_chatting_list_view_sendVoiceBtn);
            sendBtn = (Button) findViewById(R.id.temp_chatting_list_view_sendBtn);
            plusBtn = (Button) this.findViewById(R.id.temp_chatting_list_view_plusBtn);

            nickNameView = (TextView) this.findViewById(R.id.temp_chatting_list_view_nickNameView);
            backBtn = (Button) this.findViewById(R.id.temp_chatting_list_view_backBtn);
            seeMoreBtn = (Button) this.findViewById(R.id.temp_chatting_list_view_seeMoreBtn);
            titleHintView = findViewById(R.id.temp_chatting_list_view_titleHintView);
            silentIconView = findViewById(R.id.temp_chatting_list_view_silentIconView);

            listView = (ListView) findViewById(R.id.temp_chatting_list_view_listView);
        }
        // ** 初始化消息列表
        initListViewAndAdapter();

        doOthers: {
            rootLayout = (LinearLayout) findViewById(R.id.chatting_list_view_rootLL);
            bottomContentLayout = findViewById(R.id.temp_chatting_list_view_bottomContentFL);

            // The image helper is given the root layout, the peer uid and the same Const.ONE_STR
            // value that the voice dialog and file helper receive.
            sendImageWrapper = new SendImageWrapper(this, rootLayout, tempChatUID, Const.ONE_STR);

            // 消息输入相关更多功能的UIWrapper封装对像初始化
            initMoreFunctions();

            // ** 初始化表情面板
            initFaceBoard();

        }
        // Runs last because it needs nickNameView, listView and listAdapter to all exist.
        loadInitialMessages();
    }

    /**
     * 刷新消息列表的显示.
     */
    @Override
    public void notifyListDataSetChanged() {
        this.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCod, Intent data) {
        super.onActivityResult(requestCode, resultCod, data);

        // Photo capture and photo choice results go to sendImageWrapper; every other result is
        // matched by its request code, and codes with no match are ignored here.
        if (requestCode == SendImageWrapper.REQUEST_TAKE_PHOTO ||
                requestCode == SendImageWrapper.REQUEST_CHOOSE) {
            sendImageWrapper.onParantActivityResult(requestCode, resultCod, data);
        }
        // 选择文件：发送文件
        else if (requestCode == 1004) {
            SendFileHelper.onParantActivityResult(this, requestCode, resultCod, data, Const.ONE_STR, tempChatUID, tempChatName);
        }
        // 短视频录制界面回调
        else if (requestCode == 1006) {
            super.onActivityResult_shortVideoRecordComplete(data);
        }
        // 选择名片功能
        else if (requestCode == 1011) {
            onActivityResult_contactSelectedComplete(this, listAdapter, data);
        }
        // 选择位置功能
        else if (requestCode == 1013) {
            super.onActivityResult_locationSelectedComplete(this, data);
        }
    }

    /**
     * 加载UI上已存的聊天记录.
     */
    public final void loadInitialMessages() {
        nickNameView.setText(tempChatName);
        // 数据观察者对象创建
        this.chattingObserver = createChattingObserver();
        // 保存目标用户聊天消息界面显示用数据
        this.chattingDatas = imc().getMessagesProvider().loadMessages(this, tempChatUID);
        // 开始消息数据（也就是chattingDatas变量）的观察
        this.chattingDatas.registerObserver(this.chattingObserver);
        // 初始消息数据加载到UI
        this.listAdapter.setListData(this.chattingDatas.getDataList());
        this.listAdapter.notifyDataSetChanged();

        // If the base class highlights a specific message, the list stays there; otherwise it
        // jumps to the newest message.
        if (!super.doHighlightOnceMessage(listView))
            this.listAdapter.showLastItem();
    }

    /**
     * 聊天消息数据观察者对象.
     */
    private ObserverMain createChattingObserver() {
        return new ObserverMain() {

          @Override
          public void updateInMain(Observable observable, Object object) {
            // Handles three cases. An outgoing message always scrolls to the bottom. An add while
            // the user is scrolled up increases the unread count; for example, three incoming adds
            // give a balloon count of 3. Any other update while already at the bottom keeps the
            // list pinned there.
            listAdapter.notifyDataSetChanged();

            if (object != null) {
                // The update argument is cast to UpdateDataToObserver, and its extra data to
                // Message; a non-null argument of another type would throw ClassCastException.
                ArrayListObservable.UpdateDataToObserver dt = (ArrayListObservable.UpdateDataToObserver) object;
                // 自己发的消息时，ListView自动滚到最底部
                if (dt.getExtraData() != null && ((Message) dt.getExtraData()).isOutgoing()) {
                    if (listAdapter != null)
                        listAdapter.showLastItem();
                } else if (!listAdapter.isLastItemVisible()) {
                    // 未处于底部时，新增消息计入未读气泡
                    if (dt.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add) {
                        if (unreadBallonWrapper != null)
                            unreadBallonWrapper.addUnreadCount(1);
                    }
                } else {
                    // 自动滚到最底部保持位
                    if (listAdapter != null)
                        listAdapter.showLastItem();
                }
            }
          }
        };
    }


    @Override
    public void onResume() {
        super.onResume();

        // 消息提示音关闭时，顶部显示静音标识
        boolean isGroupMsgAlertOn = PreferencesToolkits.isGroupMsgToneOpen(this, tempChatUID);
        this.silentIconView.setVisibility(isGroupMsgAlertOn ? View.GONE : View.VISIBLE);

        // 告知IMClientManager当前聊天对象的uid
        imc().setCurrentFrontChattingUserUid(this.tempChatUID);
        // Registered on every resume and unregistered on every pause, so a pause/resume cycle does
        // not stack duplicate refresh observers.
        this.chattingDatas.registerObserver(refreshObserver);

        // Resets this peer's unread count to 0 each time the screen comes to the front.
        imc().getAlarmsProvider().setUnreadCount(8, this.tempChatUID, 0, true);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 释放掉正在聊天的对象id
        imc().setCurrentFrontChattingUserUid(null);
        // 取消刷新监听
        this.chattingDatas.unregisterObserver(refreshObserver);

        // Hidden but not dismissed, so the same dialog instance can be shown again after resume.
        if (this.sendVoiceDialog != null) this.sendVoiceDialog.hide();
    }

    @Override
    public void onDestroy() {
        if (this.sendVoiceDialog != null) this.sendVoiceDialog.dismiss();
        if (this.listAdapter != null)
            this.listAdapter.forParentDestraoy();

        // 取消本界面对消息数据的观察
        loadChattingDatas(tempChatUID);

        super.onDestroy();
    }

    /**
     * 已是好友时阻断临时聊天的互动操作.
     *
     * @return true表示已是好友并已弹出确认对话框，否则表示可以放行
     */
    public static boolean shouldBlockAction(TempChattingActivity activity) {
        // Static wrapper that lets the anonymous listeners and the more-panel subclass run the
        // same friend check.
        return activity.showAlreadyFriendDialogIfNeeded();
    }
    public final boolean showAlreadyFriendDialogIfNeeded() {
        // Whatever the user then chooses, this returns true once the peer is a friend, so the
        // caller always stops. Only confirming leads to onAddFriendConfirmed.
        if(isAlreadyFriend()) {
            // 先隐藏软键盘
            ToolKits.hideInputMethod(self(), msgEdit);
            // 再显示对话框
            WidgetUtils.showConfirmDialog(this, MessageFormat.format($$(R.string.sdk_temp_chat_has_already_be_friend_confirm), tempChatName),
                    $$(R.string.sdk_temp_chat_has_already_be_friend_confirm_title), confirmed -> onAddFriendConfirmed(confirmed), null);
            return true;
        }

        return false;
    }

    /**
     * 跳转到好友聊天界面.
     */
    public final void openUserProfile() {
        // Despite the method name, the intent built here opens the friend chatting screen for this
        // uid.
        startActivity(IntentFactory.buildFriendChattingIntent(this, tempChatUID));
    }
    /**
     * 重新取得聊天纪录集合，并取消本界面观察者对它的观察.
     *
     * @param newUID 临时聊天对象的uid
     */
    public final void loadChattingDatas(String newUID) {
        this.chattingDatas = imc().getMessagesProvider().loadMessages(this, newUID);
        // Both null checks are needed: the provider may return null, and chattingObserver is null
        // if loadInitialMessages never ran.
        if (this.chattingDatas != null && this.chattingObserver != null) {
            this.chattingDatas.unregisterObserver(this.chattingObserver);
        }
    }

    /** 当前是否好友? */
    public final boolean isAlreadyFriend() {
        return imc().getFriendsListProvider().containsUid(this.tempChatUID);
    }

    public final void onAddFriendConfirmed(Object confirmModifiedObserver) {
        // The friend chat opens first and this temporary screen then finishes, so Back does not
        // return to the temporary chat.
        openUserProfile();
        finish();
    }

}
