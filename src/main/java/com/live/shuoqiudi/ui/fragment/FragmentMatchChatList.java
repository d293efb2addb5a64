/*
 * Runs the chat tab of a match screen. It resolves a NetEase IM chat room id (from the arguments
 * or the server), registers an IM account through the app's API, logs in, shows live and history
 * messages in a RecyclerView, and drops any message that matches the server's sensitive-word list.
 * Outgoing text goes through a server word check before it is sent; ad messages are inserted
 * locally on a timer. Shared state ties the flow together: currentRoomId, loadGeneration (to
 * discard stale history results), sensitiveWords, and isScrolled with unreadBaseCount for the "new
 * messages" banner. Setup runs as onCreate (RxBus, word list), then onActivityCreated (receive
 * observer), then lazyInit (views, input, list, room), and onDestroy undoes these steps.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.AdvListBean;
import com.live.shuoqiudi.entity.CreateChatUserBean;
import com.live.shuoqiudi.entity.EntryCreateNimAccount;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.SensitiveResp;
import com.live.shuoqiudi.entity.ThirdEntryBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventAddMessageToChat;
import com.live.shuoqiudi.event.EventChangeChatRoom;
import com.live.shuoqiudi.event.EventChatConfig;
import com.live.shuoqiudi.event.EventChatMessage;
import com.live.shuoqiudi.event.EventFreshTalkEnable;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.event.EventShowChatBubble;
import com.live.shuoqiudi.event.EventShowChatGift;
import com.live.shuoqiudi.event.EventSwithChat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterMatchChat;
import com.live.shuoqiudi.ui.adapter.SelectAdvAdapter;
import com.live.shuoqiudi.ui.dialog.BonusDialog;
import com.live.shuoqiudi.utils.DanmakuUtils;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.NeteaseChatSdk;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.SimpleCommonUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.Constants;
import com.live.shuoqiudi.utils.keyboard.data.EmoticonEntity;
import com.live.shuoqiudi.utils.keyboard.emoji.EmojiBean;
import com.live.shuoqiudi.utils.keyboard.interfaces.EmoticonClickListener;
import com.live.shuoqiudi.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsEditText;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsFuncView;
import com.live.shuoqiudi.utils.keyboard.widget.FuncLayout;
import com.live.shuoqiudi.utils.keyboard.widget.SoftKeyboardSizeWatchLayout;
import com.live.shuoqiudi.widget.chat.ComposeUtil;
import com.live.shuoqiudi.widget.cmsg.BottomAdvMsgAttachment;
import com.mt.jxf.sdk.JxfSdk;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pixplicity.sharp.OnSvgElementListener;
import com.pixplicity.sharp.Sharp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * CheckResult is suppressed because most Rx subscriptions in this class discard their Disposable;
 * only loginCheckDisposable is kept, and onDestroy disposes of it.
 */
@SuppressLint("CheckResult")
public class FragmentMatchChatList extends FragmentBase {
    /**
     * Bundle key for the serialized MatchEntry. The room id travels under the literal "ROOM_ID"
     * key instead, which defaults to "0" in onCreate.
     */
    public static final String ARG_ENTRY = "entry";
    /**
     * Static, so one timestamp is shared by every instance of this fragment; only isSendTooFast
     * reads or writes it, under the class lock.
     */
    public static long lastSendTime;
    public static final int FUNC_TYPE_EMOTION = -1;
    /**
     * Size of the trailing message window that shouldSendAdv searches for an identical ad before
     * posting it again.
     */
    public static final int RECENT_MESSAGE_LIMIT = 20;
    /**
     * Updated only by EventPlayerOnline events whose mid equals matchEntry.id; elsewhere it is
     * only logged.
     */
    public int onlineCount;
    /**
     * Stays 0 until the first EventFreshTalkEnable arrives, then becomes 1.
     * getSpeakRestrictionHint treats any non-zero value as lifting the pre-match restriction.
     */
    public int talkEnableCount;//倒计时使用
    public String chatAccount;
    public LinearLayoutManager layoutManager;
    /**
     * Last ad list received from the server; advListJson holds its Gson form so that an identical
     * list does not restart the auto-send timer.
     */
    public List<AdvListBean.DataBean> advList;
    public String advListJson;
    /**
     * Created in onActivityCreated and passed to the IM receive observer; it forwards each batch
     * to onReceiveMessages.
     */
    public Observer<List<ChatRoomMessage>> incomingMessageObserver;
    /**
     * Monotonic counter. filterHistoryAsync captures its value, and changeChatRoom and onDestroy
     * bump it, so applyHistoryMessages can reject results from an older room or a dead fragment.
     */
    public int loadGeneration;
    public LinearLayout thirdConfigContainer;
    /**
     * The three pending fields are written together by requireLogin, consumed by
     * resendPendingMessage after a login event, and reset by clearPendingMessage.
     */
    public String pendingMessage;
    public String pendingRoomId;
    public boolean waitingLogin;
    public SoftKeyboardSizeWatchLayout keyboardSizeWatchLayout;
    public EmoticonsEditText inputEdit;
    public ImageButton sendButton;
    public ImageButton chatMoreButton;
    public ImageButton sendAdButton;
    public ImageButton bonusButton;
    public FuncLayout funcLayout;
    public ImageButton emojiButton;
    public EmoticonsFuncView emoticonsFuncView;
    public ViewFlipper noticeFlipper;
    public View settingView;
    public View noMessageView;
    public View maintainingView;
    public RecyclerView recyclerView;
    /**
     * Captured when initInputView subscribes. Items emitted through it are throttled to the latest
     * one per 10-second window before each login check.
     */
    public ObservableEmitter<Object> loginCheckEmitter;
    private Disposable loginCheckDisposable;
    public TextView newMessageText;
    public ImageView bottomMessageIcon;
    public LinearLayout bottomMessageLayout;
    public RecyclerAdapterMatchChat chatAdapter;
    public RecyclerView advRecyclerView;
    public ConstraintLayout bottomAdvLayout;
    public SelectAdvAdapter selectAdvAdapter;
    public MatchEntry matchEntry;
    public BottomSheetDialog settingDialog;
    public TextView loginButton;
    public View rootNotice;
    /**
     * True while the user has scrolled away from the newest message. It suppresses automatic
     * scrolling and makes scrollToBottom show the unread banner instead.
     */
    public boolean isScrolled;
    public Observer<ChatRoomStatusChangeData> onlineStatusObserver;
    public Observer<ChatRoomKickOutEvent> kickOutObserver;
    /**
     * Toggled by EventSwithChat. While false, incoming messages are added without notifying the
     * adapter, and scrollToBottom does nothing.
     */
    public boolean isChatShown = true;//聊天在前台 & 提示新消息
    /**
     * "0" means no room. exitChatRoom skips this value, and isValidRoomId rejects it.
     */
    public String currentRoomId = "0";
    public String requestRoomId = "0";
    /**
     * Item count saved when the user first scrolls away. scrollToBottom subtracts it from the
     * current count to get the number of new messages.
     */
    public int unreadBaseCount = 0;//小圆点提醒数字
    /**
     * Replaced as a whole list, never mutated, and volatile so that the computation thread in
     * filterHistoryAsync sees a complete list.
     */
    public volatile List<String> sensitiveWords = Collections.emptyList();

    public EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key of the emoji panel removes text from inputEdit instead of inserting
            // anything.
            if (isDelBtn) {
                SimpleCommonUtils.deleteEmoticon(inputEdit);
            } else {
                if (o == null) {
                    return;
                }
                String content = null;

                // Big-image clicks only log and leave content null, so the empty check below
                // returns without inserting anything.
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        Timber.d("EMOTICON_CLICK_BIGIMAGE instance of EmojiBean ");
                    }
                } else {
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                        Timber.d("instance of EmojiBean ");
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                        Timber.d("instance of EmoticonEntity");
                    }
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserts at the caret rather than appending, so the emoji lands where the user is
                // typing.
                int index = inputEdit.getSelectionStart();
                Editable editable = inputEdit.getText();
                Timber.d("content=" + content);
                Timber.d("mEtChat=" + inputEdit.getText().toString());
                editable.insert(index, content);
            }
        }
    };
    /**
     * Kept current by the resize listener in initInputView and passed to toggleFuncView, which
     * needs to know whether the system keyboard must be closed first.
     */
    public boolean isSoftKeyboardShown = false;//软键盘默认关闭
    /**
     * Selects the entry of matchEntry.live_urls that supplies the anchor name and room number. The
     * getters bounds-check it; checkAndSend and loadAdvListFor index directly and rely on their
     * catch blocks.
     */
    public int liveUrlIndex = 0;//直播主要索引

    /**
     * 自动发送的广告列表
     */
    public final List<AdvListBean.DataBean> autoSendAdvList = new ArrayList<>();

    /**
     * Bound to the main looper because the ad runnable touches the adapter and views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts every queued ad that shouldSendAdv allows, then reschedules itself after the shortest
     * auth_time. For example, with auth_time 120 and 300 seconds it reruns every 120000 ms, and
     * the 300-second ad is reconsidered on every run, held back only while a copy sits in the last
     * 20 messages.
     */
    public final Runnable autoSendAdvRunnable = new Runnable() {
        @Override
        public void run() {
            // When onAdvListLoaded empties the list, the next run returns here without
            // rescheduling, which ends the chain.
            if (autoSendAdvList.isEmpty()) {
                return;
            }

            for (AdvListBean.DataBean bean : autoSendAdvList) {
                if (shouldSendAdv(bean)) {
                    Timber.d("Handler发送聊天室广告：%s", bean.content);
                    addAdvMessage(bean);
                }
            }

            // 处理完后，重新计算最小的下次发送时间
            long minNextTime = Long.MAX_VALUE;

            for (AdvListBean.DataBean bean : autoSendAdvList) {
                minNextTime = Math.min(minNextTime, bean.auth_time * 1000L);
            }

            // Skips rescheduling when the loop found no interval, instead of posting with a
            // Long.MAX_VALUE delay.
            if (minNextTime != Long.MAX_VALUE)
                handler.postDelayed(this, minNextTime);
        }
    };

    /**
     * Starts disabled so Back behaves normally. The emoji button enables it while the emoji panel
     * is open, so Back closes the panel; resetEmoticonKeyboard disables it again.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Timber.e("fragment监听返回键");
            resetEmoticonKeyboard();
        }
    };

    /**
     * Must run after lazyInit has looked up loginButton, which this method dereferences.
     * matchEntry may be null, and every use here checks it.
     */
    private void initInputView() {
        keyboardSizeWatchLayout = (SoftKeyboardSizeWatchLayout) findView(R.id.rl_softkeyboard_watch);
        inputEdit = (EmoticonsEditText) findView(R.id.et_chat);
        sendButton = (ImageButton) findView(R.id.ib_send_more);
        chatMoreButton = (ImageButton) findView(R.id.ib_chat_more);
        sendAdButton = (ImageButton) findView(R.id.ib_send_ad);
        bonusButton = (ImageButton) findView(R.id.ib_bonus);
        bonusButton.setVisibility(View.VISIBLE);
        bonusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BonusDialog.INSTANCE.showBonusDialog(requireActivity());
            }
        });
        emojiButton = (ImageButton) findView(R.id.ib_send_emoji);

        funcLayout = (FuncLayout) findView(R.id.ly_kvml);
        inputEdit.setHint(FanYiUtils.translate("match_saySomething", getResources().getString(R.string.say_something)));

        if (FanYiUtils.isEnglish()) {//英文模式
            sendButton.setImageResource(R.mipmap.ico_en_send);
        }
        // When the system keyboard opens, the emoji panel is hidden so that the two never occupy
        // the screen together.
        keyboardSizeWatchLayout.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftClose() {
                Timber.d("软键盘关闭");
                isSoftKeyboardShown = false;
            }

            @Override
            public void OnSoftPop(int height) {
                Timber.d("软键盘弹起");
                isSoftKeyboardShown = true;
                resetEmoticonKeyboard();
            }
        });
        // throttleLast(10000 ms) delivers only the most recent emission of each 10-second window.
        // The check runs on the main thread and opens the login screen when no user is logged in.
        loginCheckDisposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                loginCheckEmitter = emitter;
            }
        }).throttleLast(10000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Throwable {
                boolean isLogin = ServiceXQ.getInstance().isLoggedIn();
                Timber.e("检查登录 isLogin=" + isLogin);
                if (!isLogin) {
                    ActivityLoginByPwd.startLoginNew();
                }
            }
        });
        //需要登录
        if (ServiceXQ.getInstance().isLoggedIn()) {
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
            // Rechecks login on click, because the user may have logged in after this listener was
            // installed.
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("点击登陆");
                    boolean isLogin = ServiceXQ.getInstance().isLoggedIn();
                    if (!isLogin) {
                        ActivityLoginByPwd.startLoginNew();
                    }
                }
            });
        }
        // Returns false so the EditText still handles the touch itself. The 400 ms delay gives the
        // keyboard time to open before the list jumps to the newest message.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!inputEdit.isFocused()) {
                    inputEdit.setFocusable(true);
                    inputEdit.setFocusableInTouchMode(true);

                }
                inputEdit.postDelayed(() -> scrollAfterTouch(), 400);
                return false;
            }

            private void scrollAfterTouch() {
                scrollToLatest();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // These checks run before applySpeakRestriction. That method recomputes the hint and, when
        // it returns one, also disables the field; when it returns null, the states set here stay
        // in place.
        if (!ComposeUtil.INSTANCE.isSpeakUnlimited()) {
            if (matchEntry != null && matchEntry.matchStatus != null) {
                if (matchEntry.matchStatus.getCode() == 1) {
                    inputEdit.setHint(FanYiUtils.translate("match_noSpeak", getResources().getString(R.string.no_speak_before_match)));
                    //让按钮不可点击
                    sendButton.setEnabled(false);
                } else if (matchEntry.matchStatus.getCode() == 2) {
                    // isAfterMatchEnd also returns true for a missing or unparseable end time, so
                    // such a finished match locks the input.
                    if (isAfterMatchEnd(matchEntry.matchEndTime)) {
                        inputEdit.setHint(getString(R.string.app_i18n_0410));
                        inputEdit.setEnabled(false);
                        inputEdit.setFocusable(false);
                        inputEdit.setFocusableInTouchMode(false);
                        sendButton.setEnabled(false);
                    }
                }
            }
        }
        applySpeakRestriction();

        inputEdit.setOnFocusChangeListener((view, hasFocus) -> onInputFocusChange(view, hasFocus));
        sendButton.setOnClickListener(view -> onSendClick(view));
        // The emoji panel is inflated without a parent and registered with funcLayout under
        // FUNC_TYPE_EMOTION, sized to the default keyboard height.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.chat_view_func_emoticon, null);
        emoticonsFuncView = (EmoticonsFuncView) view.findViewById(R.id.view_epv);
        emoticonsFuncView.setAdapter(SimpleCommonUtils.createEmoticonAdapter(getActivity(), emoticonClickListener));
        funcLayout.addFuncView(FUNC_TYPE_EMOTION, view);
        int height = EmoticonsKeyboardUtils.getDefKeyboardHeight(getActivity());
        funcLayout.updateHeight(height);
        // The enabled state of backPressedCallback serves as the "emoji panel open" flag, so this
        // button and the Back key share one toggle.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backPressedCallback.isEnabled()) {
                    Timber.d("表情输入框已显示");
                    resetEmoticonKeyboard();
                } else {
                    Timber.d("显示表情输入框");
                    backPressedCallback.setEnabled(true);
                    funcLayout.toggleFuncView(FUNC_TYPE_EMOTION, isSoftKeyboardShown, inputEdit);
                }
            }
        });

        loadThirdEntry();
    }

    /**
     * Acts only while funcLayout is visible, so calling it with the panel closed leaves the Back
     * callback unchanged.
     */
    public void resetEmoticonKeyboard() {
        if (funcLayout.isShown()) {
            Timber.d("重置表情键盘");
            funcLayout.hideAllFuncView();
            backPressedCallback.setEnabled(false);
        }
    }

    /**
     * Hides the button when compose is disabled or in English mode. Otherwise it first installs a
     * login-only click handler. If a login user is cached, fetchMyCenter then swaps in the
     * compose-panel handler and runs run. If that fetch fails, the user is logged out and a toast
     * is shown.
     */
    public final void initChatMoreButton(Runnable run) {
        ComposeUtil composeUtil = ComposeUtil.INSTANCE;
        if (composeUtil.isComposeDisabled()) {
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        if (FanYiUtils.isEnglish()) {
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        chatMoreButton.setOnClickListener(view -> {
            Timber.d("setOnClickListener1");
            if (!ServiceXQ.getInstance().isLoggedIn()) {
                ActivityLoginByPwd.startLoginNew();
            }
        });
        chatMoreButton.setVisibility(View.VISIBLE);
        if (composeUtil.findLoginUser() == null) {
            return;
        }
        composeUtil.fetchMyCenter(() -> {
            chatMoreButton.setOnClickListener(view -> {
                if (getActivity() instanceof ActivitySimilarVideo) {
                    ((ActivitySimilarVideo) getActivity()).openComposePanel();
                }
            });
            if (run != null) {
                run.run();
            }
        }, () -> {
            ServiceXQ.getInstance().logout();
            ToastUtils.showShort(getString(R.string.app_i18n_0413));
        });
    }

    /**
     * Arguments are read back in onCreate; a missing room id becomes "0", which initChatRoom
     * treats as "ask the server".
     */
    public static FragmentMatchChatList newInstance(MatchEntry entry, String roomId) {
        FragmentMatchChatList fragment = new FragmentMatchChatList();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, entry);
        bundle.putString("ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 计算聊天列表当前的滚动偏移量
    public int getScrollOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        int itemHeight = view.getHeight();//第一项的高
        int itemTop = view.getTop();//第一项顶部Y轴位置，负数探出屏幕
        return firstVisibleItemPosition * itemHeight - itemTop;
    }

    /**
     * Lower-cases and removes all whitespace, so "Buy NOW  here" becomes "buynowhere". Message
     * text and word-list entries are normalised the same way before they are compared.
     */
    public final String normalizeText(String str) {
        if (str == null) return "";
        return str.toLowerCase().replaceAll("\\s+", "");
    }


    /**
     * 检查文本是否是垃圾广告 - 使用预加载的敏感词汇列表
     *
     * @param text
     * @return
     */
    public final boolean isSpamText(String text) {
        // Uses the latest loaded word list; before the list arrives it is empty, and every text
        // passes.
        return containsSensitiveWord(text, sensitiveWords);
    }


    /**
     * Expects sensitiveList entries that normalizeSensitiveWords has already normalised. A
     * substring hit on any entry counts, so the word "adlink" matches the text "Ad Link".
     */
    public final boolean containsSensitiveWord(String text, List<String> sensitiveList) {
        if (sensitiveList.isEmpty() || TextUtils.isEmpty(text)) {
            return false;
        }

        String lowerText = normalizeText(text);

        for (String badWord : sensitiveList) {
            if (lowerText.contains(badWord)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取直播流的主播用户名
     *
     * @return 主播用户名，如果没有获取到则返回空字符串
     */
    public final String getLiveUserName() {
        // Returns "" rather than null for a missing entry, an out-of-range liveUrlIndex or an
        // empty name, so callers can pass the result straight to TextUtils.equals or the API.
        if (matchEntry == null || matchEntry.live_urls == null || matchEntry.live_urls.isEmpty()) {
            return "";
        }

        if (liveUrlIndex >= 0 && liveUrlIndex < matchEntry.live_urls.size()) {
            MatchEntry.LiveUrl selectedStream = matchEntry.live_urls.get(liveUrlIndex);
            if (selectedStream != null && !TextUtils.isEmpty(selectedStream.live_user_name)) {
                return selectedStream.live_user_name;
            }
        }

        // 返回空字符串而不是null
        return "";
    }

    /**
     * 获取直播流的直播间号（streamId）
     *
     * @return 直播间号，如果没有获取到则返回空字符串
     */
    public final String getStreamId() {
        // room_num 0 is treated as absent and yields "".
        if (matchEntry == null || matchEntry.live_urls == null || matchEntry.live_urls.isEmpty()) {
            return "";
        }

        if (liveUrlIndex >= 0 && liveUrlIndex < matchEntry.live_urls.size()) {
            MatchEntry.LiveUrl selectedStream = matchEntry.live_urls.get(liveUrlIndex);
            if (selectedStream != null && selectedStream.room_num != 0) {
                return String.valueOf(selectedStream.room_num);
            }
        }

        return "";
    }

    /**
     * 加载聊天禁用词汇列表
     */
    public final void loadSensitiveWords() {
        // The result replaces sensitiveWords. Errors are ignored, which leaves the previous list
        // (empty at first), so no filtering happens until a load succeeds.
        ApiLoader.getSensitive()
                .subscribe(resp -> this.onSensitiveWordsLoaded(resp), e -> onSensitiveWordsError(e));
    }

    /**
     * 加载第三方入口配置
     */
    public final void loadThirdEntry() {
        // Errors are ignored, so the third-entry container simply stays empty.
        ApiLoader.getThirdEntry("2")
                .subscribe(bean -> onThirdEntryLoaded(bean), e -> onThirdEntryError(e));
    }

    /**
     * 是否存在正在直播的主播
     */
    public final boolean hasLivingAnchor() {
        // A stream counts when isValidLiveUrl accepts it (room_num 0 or more) and its status is 1.
        if (matchEntry != null && matchEntry.live_urls != null && !matchEntry.live_urls.isEmpty()) {
            for (MatchEntry.LiveUrl liveUrl : matchEntry.live_urls) {
                if (isValidLiveUrl(liveUrl) && liveUrl.status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requests up to 100 messages older than startTime. When the SDK is not ready it starts
     * initialisation and shows the empty view, and callback is never invoked in that case.
     */
    public final void pullMessageHistory(String roomId, long startTime, RequestCallback<List<ChatRoomMessage>> callback) {
        try {
            if (!isNimReady()) {
                initNimSdk();
                Timber.w("NIM SDK not ready, skip pull message history");
                showNoMessage();
                return;
            }
            NIMClient.getService(ChatRoomService.class)
                    .pullMessageHistoryEx(roomId, startTime, 100, QueryDirectionEnum.QUERY_OLD).setCallback(callback);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip pull message history");
            showNoMessage();
        } catch (Throwable e) {
            Timber.e(e, "NIM pull message history failed");
            showNoMessage();
        }
    }

    /**
     * 初始化RecyclerView并设置相关属性
     */
    public final void initRecyclerView() {
        // Does nothing if the layout has no list. stackFromEnd is false, so reaching the newest
        // message always goes through scrollToBottom or scrollToLatest.
        if (recyclerView == null) {
            return;
        }
        // The adapter starts with no data; messages arrive through addMessages and addMessage.
        chatAdapter = new RecyclerAdapterMatchChat(getActivity(), null);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each touch-up on the list closes the soft keyboard after 100 ms (see onRecyclerTouch).
        recyclerView.setOnTouchListener((view, event) -> onRecyclerTouch(view, event));
        final Drawable divider = getResources().getDrawable(R.drawable.match_chat_divider_recyclerview);
        recyclerView.addItemDecoration(new MatchChatDividerDecoration(divider));
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * 聊天文本包含禁用词汇
     *
     * @param chatRoomMessage
     * @return
     */
    public final boolean isSpamMessage(ChatRoomMessage chatRoomMessage) {
        return matchesSensitiveWords(chatRoomMessage, sensitiveWords);
    }


    /**
     * 过滤敏感词汇
     *
     * @param chatRoomMessage 需要检查的消息
     * @return
     */
    public final boolean matchesSensitiveWords(ChatRoomMessage chatRoomMessage, List<String> sensitiveList) {
        // Subtype 88 is rejected outright. Otherwise the message is rejected if its content, push
        // content, sender nick or extension sender nick contains a listed word.
        ChatRoomMessageExtension massageExt = chatRoomMessage.getChatRoomMessageExtension();

        return chatRoomMessage.getSubtype() == 88 ||
                containsSensitiveWord(chatRoomMessage.getContent(), sensitiveList)
                || containsSensitiveWord(chatRoomMessage.getPushContent(), sensitiveList)
                || containsSensitiveWord(chatRoomMessage.getFromNick(), sensitiveList)
                || (massageExt != null
                && (containsSensitiveWord(massageExt.getSenderNick(), sensitiveList)));
    }

    /**
     * 发送文字消息到聊天室
     *
     * @param a
     * @param roomid
     */
    public final void sendTextMessage(String a, String roomid) {
        // The danmaku event is posted before the send, so the text appears as a danmaku even if
        // the send fails. Bubble fields are added only for a logged-in user with level above 0 and
        // openBobble equal to 1, and each field only when it is non-empty.
        RxBus.get().post(new EventChatMessage(a, DanmakuUtils.getDanmakuColor()));//弹幕展示文字
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomid, a);
        // 创建消息的扩展字段
        Map<String, Object> remoteExtension = buildRemoteExtension();
        if (ServiceXQ.getInstance().isLoggedIn()) {
            if (ServiceXQ.getInstance().getLoginUser().level > 0) {
                remoteExtension.put("level", ServiceXQ.getInstance().getLoginUser().level);//等级
                UserInfoEntry entry = ServiceXQ.getInstance().getLoginUser();
                if (entry.getOpenBobble() != null && entry.getOpenBobble() == 1) {
                    String bubbleUrl = entry.getBobbleBackgroundUrl();
                    String color = entry.getBobbleFrontColor();
                    String bobbleAndroid = entry.getBobbleBackgroundAndroidUrl();
                    Integer bobbleId = entry.getBobbleId();
                    if (!TextUtils.isEmpty(bubbleUrl)) {
                        remoteExtension.put("bubbleUrl", bubbleUrl);
                    }
                    if (!TextUtils.isEmpty(color)) {
                        remoteExtension.put("bobbleFrontColor", color);
                    }
                    if (!TextUtils.isEmpty(bobbleAndroid)) {
                        remoteExtension.put("bobbleBackgroundAndroidUrl", bobbleAndroid);
                    }
                    if (bobbleId != null) {
                        remoteExtension.put("bobbleId", bobbleId);
                    }
                }
            }
            Timber.d("level=" + ServiceXQ.getInstance().getLoginUser().toString());
        } else {
            Timber.d("未登錄");
        }
        // The message enters the local list only in onSuccess, after the server accepts it and the
        // local word check passes, so a rejected send never shows in the list.
        chatRoomMessage.setRemoteExtension(remoteExtension);
        sendChatRoomMessage(chatRoomMessage, false, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // 发送成功回调
                Timber.d("WANGYI 消息发送成功 text=" + a);

                // 获取当前消息的扩展数据 (如果有)
                ChatRoomMessageExtension massageExt = chatRoomMessage.getChatRoomMessageExtension();
                if (!isSpamText(chatRoomMessage.getContent()) && !isSpamText(chatRoomMessage.getPushContent())
                        && !isSpamText(chatRoomMessage.getFromNick())) {
                    chatAdapter.addMessage(chatRoomMessage);
                    return;
                }
                if (massageExt != null) {
                    isSpamText(massageExt.getSenderNick());
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败回调，可以是没有权限，被禁言，黑名单等
                Timber.d("WANGYI 消息发送失败 code=" + code);
                // 13004: muted in this room, 13006: the whole room muted.
                XQ.speakForbidden = code == 13004 || code == 13006;
            }

            @Override
            public void onException(Throwable exception) {
                // 发送错误回调，可以是连接断开等原因
                Timber.d("WANGYI 消息发送错误 exception=" + exception.getMessage());
            }
        });
        // Clearing the field and resetting isScrolled happen right away, whatever the send result,
        // so the delayed scrollToBottom moves to the bottom instead of showing the banner.
        inputEdit.setText("");
        hideEmptyViews();
        isScrolled = false;
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 300);
    }

    public final boolean isFragmentAlive() {
        if (!isAdded() || getContext() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When the SDK is not ready, initialisation starts and callback is never called, so the
     * caller's UI steps run without a result.
     */
    public final void sendChatRoomMessage(ChatRoomMessage message, boolean resend, RequestCallback<Void> callback) {
        try {
            if (!isNimReady()) {
                initNimSdk();
                Timber.w("NIM SDK not ready, skip send chat room message");
                return;
            }
            NIMClient.getService(ChatRoomService.class).sendMessage(message, resend).setCallback(callback);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip send chat room message");
        } catch (Throwable e) {
            Timber.e(e, "NIM send chat room message failed");
        }
    }

    /**
     * A null matchEntry throws inside the try and ends in disableChat, the same as a failed
     * request. Success is handled by FragmentMatchChatList$26 with the room id.
     */
    public final void createChatUser(String mychatroomid, String imei, String mobile, String uid, String nickname) {
        try {
            ApiLoader.registerIMAccount(imei, mobile, matchEntry.type, uid, nickname)
                    .subscribe(new FragmentMatchChatList$26(this, mychatroomid), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Timber.e(throwable, "WANGYI创建聊天用户失败");
                            XQ.logError(throwable);
                            if (isFragmentAlive()) {
                                disableChat();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (isFragmentAlive()) {
                disableChat();
            }
        }
    }

    /**
     * Keeps only characters that pass isNotEmojiCharacter. UTF-16 surrogate halves fail every
     * range there, so supplementary characters such as most emoji are removed by dropping both
     * halves. Control characters other than tab, LF and CR are removed too.
     */
    public String removeEmoji(String source) {
        int length = source.length();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (isNotEmojiCharacter(source.charAt(i))) {
                buffer.append(source.charAt(i));
            }
        }
        Timber.d("removeEmoji buffer=" + buffer.toString());
        return buffer.toString();
    }

    /**
     * 文字消息处理垃圾广告的「收」处理
     *
     * @param historyMessages
     */
    public final void onReceiveMessages(List<ChatRoomMessage> historyMessages) {

        Timber.e("WANGYI 收到聊天室消息事件 event=" + historyMessages);
        if (CollectionUtils.isEmpty(historyMessages)) {
            showNoMessage();
        } else {
            Timber.d("roomid=" + currentRoomId);
            Timber.d("mMatchEntry.online_num=" + matchEntry.online_num);
            Timber.d("online=" + onlineCount);
            if (isChatShown) {
                hideEmptyViews();
                if (chatAdapter != null) {
                    List<ChatRoomMessage> messages = new ArrayList<>();
                    for (ChatRoomMessage item : historyMessages) {
                        // Subtypes 101 to 103 are only logged in full; they are filtered and added
                        // like any other message.
                        if (item.getSubtype() == 103 || item.getSubtype() == 101 || item.getSubtype() == 102) {
                            Timber.e("chatRoomMessage103:" + XQ.toJson(item));
                        }

                        if (isSpamMessage(item)) {
                            continue;
                        }
                        messages.add(item);
                    }
                    chatAdapter.addMessages(messages, true, recyclerView, isScrolled);
                    inputEdit.postDelayed(() -> {
                        delayedScrollToBottom();
                    }, 300);
                }
            } else {
                Timber.d("WANGYI 只加消息不刷新UI");
                if (chatAdapter != null) {
                    List<ChatRoomMessage> messages = new ArrayList<>();
                    for (ChatRoomMessage item : historyMessages) {
                        if (isSpamMessage(item)) {
                            continue;
                        }
                        messages.add(item);
                    }
                    chatAdapter.addMessages(messages, false, recyclerView, isScrolled);
                }
            }
            // Re-evaluated after every batch, so a batch made entirely of spam still shows the
            // empty view when the list is empty.
            if (chatAdapter == null || chatAdapter.getItemCount() >= 1) {
                hideEmptyViews();
            } else {
                showNoMessage();
            }
            for (final ChatRoomMessage msg : historyMessages) {
                if (msg == null || isSpamMessage(msg)) {
                    continue;
                }

                if (FanYiUtils.isEnglish()) {//英文模式
                    if (msg.getSubtype() != 100) {
                        RxBus.get().post(new EventChatMessage(msg.getContent(), DanmakuUtils.getDanmakuColor(msg)));//弹幕展示文字
                    }
                } else {
                    RxBus.get().post(new EventChatMessage(msg.getContent(), DanmakuUtils.getDanmakuColor(msg)));//弹幕展示文字
                }
            }
            Timber.d("isNotify=" + isChatShown);
            Timber.d("list=" + historyMessages.toString());
        }
    }

    /**
     * settingView must already be looked up; lazyInit does that before calling this method.
     */
    public final void initNotice() {
        noticeFlipper = (ViewFlipper) findView(R.id.vf_notice);
        View container = LayoutInflater.from(getActivity()).inflate(R.layout.item_match_chat_notice, null);
        TextView noticeText = container.findViewById(R.id.tv_notify);
        noticeText.setText(FanYiUtils.translate("match_noAdvertForbidden", getResources().getString(R.string.no_advertising)));

        noticeFlipper.addView(container);
        noticeFlipper.startFlipping();

        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
    }

    /**
     * Prefers a non-zero id of the logged-in user, then the stored NIM_UID value, then "".
     * Exceptions while reading the login state fall through to the stored value.
     */
    public final String getUid() {
        try {
            if (ServiceXQ.getInstance().isLoggedIn()) {
                UserInfoEntry entry = ServiceXQ.getInstance().getLoginUser();
                if (entry != null && entry.id != 0) {
                    return String.valueOf(entry.id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_UID", "");
    }


    /**
     * 直播用户 idFlag	用户类型	是	0：游客用户，1：内置用户
     *
     * @return
     */
    public final int getIdFlag() {
        //拿当前用户的手机号和主播直播名: live_user_name 做匹配，相等=内置用户，否则=游客用户
        String userName = getMobile();
        String live_user_name = getLiveUserName();

        // 如果用户名或直播名为空，则返回游客用户
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(live_user_name)) {
            return 0;
        }

        // 比较两个字符串是否一致
        return (TextUtils.equals(userName, live_user_name)) ? 1 : 0;
    }

    /**
     * 登录云信并建立聊天室连接监听
     *
     * @param mychatroomid
     * @param accountShow
     * @param token
     * @param nk
     */
    public void loginChatRoom(String mychatroomid, String accountShow, String token, String nk) {
        // Every exit before the login call leaves the chat disabled. The kick-out observer is
        // registered only after the login request has been issued without an
        // IllegalStateException.
        if (!isFragmentAlive()) {
            return;
        }
        LoginInfo info = new LoginInfo(accountShow, token);

        // stores the account, enters the room (its bubble panel shows once in) and loads its history
        RequestCallback<LoginInfo> callback = new FragmentMatchChatList$28(this, mychatroomid, nk);
        if (!isNimReady()) {
            initNimSdk();
            Timber.w("NIM SDK not ready, skip chat room login");
            disableChat();
            return;
        }
        try {
            NIMClient.getService(AuthService.class).login(info).setCallback(callback);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip chat room login");
            disableChat();
            return;
        }
        kickOutObserver = event -> onKickOut(event);
        registerKickOutObserver(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    //监听来自底层的连接通知
    public final void onOnlineStatusChange(String roomId, ChatRoomStatusChangeData change) {
        if (change.status == StatusCode.UNLOGIN) {
            Timber.d("WANGYI 监听聊天室连接变化 errorCode=" + getEnterErrorCode(roomId));
        } else
            Timber.d("WANGYI 监听聊天室连接变化 聊天室状态=" + change.status);
    }


    /**
     * Only logs the kick-out reason; the room and the UI are left unchanged.
     */
    public static void onKickOut(ChatRoomKickOutEvent event) {
        Timber.d("WANGYI 监听被踢出" + "chatRoomKickOutEvent=" + event.getReason().name());
    }

    /**
     * Does nothing while the chat is hidden. When the user has scrolled away, it shows "count +
     * new-message text", where count is the adapter count minus unreadBaseCount; for example, 57
     * minus 50 shows 7. Otherwise it jumps to the last item, but only while the banner is hidden.
     */
    public final void scrollToBottom() {
        Timber.e("聊天消息列表滚动到底部");
        if (isChatShown) {
            if (isScrolled) {
                if (chatAdapter != null) {
                    int count = chatAdapter.getCount() - unreadBaseCount;
                    if (count > 0) {
                        String msg = getString(R.string.app_i18n_0409);
                        newMessageText.setText(count + msg);
                        bottomMessageLayout.setVisibility(View.VISIBLE);
                    }
                }
                //点击查看
                bottomMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollToLatest();
                    }
                });
            } else {
                if (bottomMessageLayout.getVisibility() == View.GONE) {
                    // Integer.MIN_VALUE equals LinearLayoutManager's INVALID_OFFSET, so the call
                    // just brings the last item into view like scrollToPosition.
                    layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
        }
    }

    /**
     * Resets both the scrolled flag and the unread baseline, so the next scroll-away starts
     * counting from the new total.
     */
    public final void scrollToLatest() {
        isScrolled = false;
        unreadBaseCount = 0;
        Timber.e("isScolled=false");
        bottomMessageLayout.setVisibility(View.GONE);
        layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * Returns -1 when the SDK is not ready or the query throws, so the log cannot tell these cases
     * from an SDK code of -1.
     */
    public final int getEnterErrorCode(String roomId) {
        int errorCode = -1;
        try {
            if (!isNimReady()) {
                return -1;
            }
            errorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip get enter error code");
        } catch (Throwable e) {
            Timber.e(e, "NIM get enter error code failed");
        }
        return errorCode;
    }

    /**
     * Any failure path disables the chat input, so a room that cannot be entered never accepts
     * typing.
     */
    public final void enterChatRoom(EnterChatRoomData data, RequestCallback<EnterChatRoomResultData> callback) {
        try {
            if (!isNimReady()) {
                initNimSdk();
                Timber.w("NIM SDK not ready, skip enter chat room");
                disableChat();
                return;
            }
            NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                    .setCallback(callback);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip enter chat room");
            disableChat();
        } catch (Throwable e) {
            Timber.e(e, "NIM enter chat room failed");
            disableChat();
        }
    }

    /**
     * Skips the "0" and empty sentinels, so callers can pass currentRoomId without checking it.
     */
    public final void exitChatRoom(String chatRoomId) {
        try {
            if (!isNimReady() || TextUtils.isEmpty(chatRoomId) || "0".equals(chatRoomId)) {
                return;
            }
            NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip exit chat room");
        } catch (Throwable e) {
            Timber.e(e, "NIM exit chat room failed");
        }
    }

    /**
     * 提取IP地址
     *
     * @param str
     * @return
     */
    private String extractIpAddress(String str) {
        String pattern = "(\\d{1,3}\\.){3}\\d{1,3}";
        Pattern ipPattern = Pattern.compile(pattern);
        Matcher matcher = ipPattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    private void onCancelAdvClick(View view) {
        bottomAdvLayout.setVisibility(View.GONE);
    }

    /**
     * 发送广告内容
     *
     * @param advItem
     */
    public void addAdvMessage(AdvListBean.DataBean advItem) {
        BottomAdvMsgAttachment attachment = new BottomAdvMsgAttachment(advItem);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(currentRoomId, attachment);
        Map<String, Object> map = new HashMap<>();
        if (ServiceXQ.getInstance().isLoggedIn()) {
            map.put("level", ServiceXQ.getInstance().getLoginUser().level);
        }
        String imgQr = advItem.img_qr;
        // A non-null QR value is trimmed; null is stored as null.
        if (imgQr != null) {
            map.put("img_qr", imgQr.trim());
        } else {
            map.put("img_qr", imgQr);
        }
        map.put("address_pc", advItem.address_pc);
        map.put("address_h5", advItem.address_h5);
        map.put("pid", advItem.pid);
        map.put("updateTime", advItem.updateTime);
        map.put("id", advItem.id);
        map.put("title", advItem.title);
        map.put("content", advItem.content);
        map.put("address_ios", advItem.address_ios);
        map.put("address_android", advItem.address_android);
        message.setRemoteExtension(map);
        message.setSubtype(99);
        try {
            chatAdapter.addMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideEmptyViews();
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 300);
    }

    /**
     * 加载禁用词汇列表
     *
     * @param strings
     */
    public final List<String> normalizeSensitiveWords(List<String> strings) {
        if (strings == null || strings.isEmpty()) {
            return Collections.emptyList();
        }

        final List<String> list = new ArrayList<>(strings.size());
        for (String content : strings) {
            if (!TextUtils.isEmpty(content))
                list.add(normalizeText(content));
        }

        return list;
    }

    /**
     * 服务器禁用词汇列表
     *
     * @param response
     */
    public final void onSensitiveWordsLoaded(SensitiveResp response) throws Throwable {
        // Assigns a new list object, so a background filter that already took the old reference
        // keeps a consistent list.
        sensitiveWords = normalizeSensitiveWords(response.data);
    }

    public static void onSensitiveWordsError(Throwable e) throws Throwable {
    }

    /**
     * Acts only when androidStatus is 1. The IM config event is posted only if its own status is 1
     * and the fragment is attached. The JxfSdk result fills the third-entry container
     * (FragmentMatchChatList$19). matchEntry must not be null.
     */
    public final void onThirdEntryLoaded(ThirdEntryBean resp) throws Throwable {
        ThirdEntryBean.DataBean data = resp.getData();
        if (data != null && data.getAndroidStatus() == 1) {
            if (data.getImConfig() != null && data.getImConfig().getStatus() == 1) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    RxBus.get().post(new EventChatConfig(activity, data.getImConfig().getLogo(), data.getImConfig().getButtonText()));
                }
            }
            JxfSdk.queryMatchInfoByNamiId(String.valueOf(matchEntry.id), new FragmentMatchChatList$19(this, data));
        }
    }

    public static LinearLayout getThirdEntryContainer(FragmentMatchChatList fragment) {
        return fragment.thirdConfigContainer;
    }

    public static MatchEntry getThirdEntryMatchId(FragmentMatchChatList fragment) {
        return fragment.matchEntry;
    }

    public static void onThirdEntryError(Throwable e) throws Throwable {

    }

    /**
     * Every IM call in this class checks this first, so nothing reaches the SDK services before
     * initialisation.
     */
    public final boolean isNimReady() {
        return NeteaseChatSdk.INSTANCE.getInitialized();
    }

    /**
     * Only starts fetching the app key; the caller still skips its own operation, and this class
     * does not retry it.
     */
    public final void initNimSdk() {
        if (isNimReady()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        NeteaseChatSdk.INSTANCE.fetchAppKey(context.getApplicationContext());
    }

    /**
     * When the SDK is not ready, registering starts initialisation and skips the registration;
     * unregistering is silently skipped. The same rule holds for the other two observer methods.
     */
    public final void registerKickOutObserver(boolean isRegist) {
        try {
            if (!isNimReady()) {
                if (isRegist) {
                    initNimSdk();
                    Timber.w("NIM SDK not ready, skip kick out observer register");
                }
                return;
            }
            NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, isRegist);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip kick out observer");
        } catch (Throwable e) {
            Timber.e(e, "NIM kick out observer failed");
        }
    }


    public final void registerOnlineStatusObserver(boolean isRegist) {
        try {
            if (!isNimReady()) {
                if (isRegist) {
                    initNimSdk();
                    Timber.w("NIM SDK not ready, skip online status observer register");
                }
                return;
            }
            NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, isRegist);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip online status observer");
        } catch (Throwable e) {
            Timber.e(e, "NIM online status observer failed");
        }
    }

    public final void registerReceiveMessageObserver(boolean isRegist) {
        try {
            if (!isNimReady()) {
                if (isRegist) {
                    initNimSdk();
                    Timber.w("NIM SDK not ready, skip receive message observer register");
                }
                return;
            }
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, isRegist);
        } catch (IllegalStateException e) {
            Timber.e(e, "NIM SDK not initialized, skip receive message observer");
        } catch (Throwable e) {
            Timber.e(e, "NIM receive message observer failed");
        }
    }

    /**
     * Accepts tab, LF, CR, NUL and the BMP ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD; surrogate
     * halves and the other control characters fail.
     */
    public static boolean isNotEmojiCharacter(char c) {
        return (c == 0x0)
                || (c == 0x9)
                || (c == 0xA)
                || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    /**
     * True when any char fails isNotEmojiCharacter; for example, any surrogate pair makes the
     * string count as containing emoji.
     */
    public static boolean containsEmoji(String source) {
        int length = source.length();
        for (int i = 0; i < length; i++) {
            if (!isNotEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches whole code points in the listed emoji and symbol blocks; one hit anywhere returns
     * true.
     */
    public static boolean matchesEmoji(String str) {
        String regex = "[\\x{1F600}-\\x{1F64F}]|[\\u2702-\\u27B0]|[\\x{1F680}-\\x{1F6CF}]|[\\x{1F300}-\\x{1F70F}]|[\\u2600-\\u26FF]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Works on UTF-16 pairs: lead surrogate D83C or D83D followed by any trail surrogate, or a BMP
     * symbol from 2600 to 27FF.
     */
    public boolean containsEmojiChar(String string) {
        return Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(string).find();
    }

    // 5秒内只允许发言一次
    public static boolean isSendTooFast() {
        // Only an accepted send updates the timestamp. For example, a send at 0 ms is accepted,
        // one at 3000 ms is rejected without resetting the window, and one at 5000 ms is accepted.
        synchronized (FragmentMatchChatList.class) {
            long now = System.currentTimeMillis();
            if (now - lastSendTime < 5000) {
                return true;
            } else {
                lastSendTime = now;
                return false;
            }
        }
    }

    /**
     * 判断接口返回的roomid或从推送中接收到的roomId是否有效(是否是数字)
     *
     * @param roomId
     */
    private boolean isValidRoomId(String roomId) {
        // Rejects empty, non-digit and "0" ids; for example, "12a" and "0" are invalid and "1024"
        // is valid.
        return !TextUtils.isEmpty(roomId) && TextUtils.isDigitsOnly(roomId) && !"0".equals(roomId);
    }

    //获取聊天室ID

    public final void initChatRoom(String requryRoomId) {
        // Without a usable id, the server is asked for one ("1" in English mode, otherwise the
        // passed value). Success needs a response code other than "-1" and a valid id. A given id
        // is stored even when it is invalid, and then the chat is disabled.
        if (TextUtils.isEmpty(requryRoomId) || "0".equals(requryRoomId)) {
            Timber.d("初始化，无roomid");
            if (matchEntry != null) {
                String ss = null;
                if (FanYiUtils.isEnglish()) {
                    ss = "1";
                } else {
                    ss = requryRoomId;
                }
                ApiLoader.getRoomId(matchEntry.type, matchEntry.id, ss).subscribe(new Consumer<EntryRoomID>() {
                    @Override
                    public void accept(EntryRoomID resp) throws Throwable {

                        if (!isFragmentAlive())
                            return;
                        String roomid = "0";
                        if (resp != null) {
                            roomid = resp.getRoomid();
                        }
                        if (resp != null && !"-1".equals(resp.getCode()) && isValidRoomId(roomid)) {
                            Timber.e("WANGYI 获取聊天室id  resp=" + resp);
                            currentRoomId = roomid;
                            enableChat();
                            prepareChatUser(roomid);
                        } else {
                            disableChat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "WANGYI 获取聊天室id异常");
                        XQ.logError(throwable);
                        if (isFragmentAlive()) {
                            disableChat();
                        }
                        Timber.d("WANGYI 获取房间信息失败！");
                    }
                });
            }
        } else {
            Timber.d("初始化，有roomid=" + requryRoomId);
            currentRoomId = requryRoomId;
            if (isValidRoomId(requryRoomId)) {
                enableChat();
                prepareChatUser(currentRoomId);
            } else {
                Timber.d("WANGYI 获取房间信息失败！");
                disableChat();
            }

        }
    }

    /**
     * 准备聊天用户信息，创建聊天用户并监听聊天室连接状态
     *
     * @param roomid
     */
    public final void prepareChatUser(String roomid) {
        // Any failure while reading identity leaves the remaining fields as "", and the account
        // request still goes out.
        String imei = "";
        String uid = "";
        String nickname = "";
        String mobile = "";
        try {
            imei = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();
            Timber.d("imei=" + imei);
            uid = getUid();
            if (ServiceXQ.getInstance().isLoggedIn()) {
                nickname = ServiceXQ.getInstance().getLoginUser().nickname;
            } else {
                nickname = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_NIKINAME", "");
            }
            mobile = ServiceXQ.getInstance().isLoggedIn() && ServiceXQ.getInstance().getLoginUser() != null
                    && !ExampleUtil.isEmpty(ServiceXQ.getInstance().getLoginUser().mobile)
                    ? ServiceXQ.getInstance().getLoginUser().mobile : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        createChatUser(roomid, imei, mobile, uid, nickname);
        // Unregisters the previous observer before replacing it, so only one online-status
        // observer, bound to the latest room, stays registered.
        if (onlineStatusObserver != null) {
            registerOnlineStatusObserver(false);
        }
        onlineStatusObserver = data -> onOnlineStatusChange(roomid, data);
        registerOnlineStatusObserver(true);
    }

    /**
     * 比赛结束时间20分钟后截止
     *
     * @param str
     * @return
     */
    public final boolean isAfterMatchEnd(String str) {
        boolean result = true;
        try {
            String endTime = str;
            if (endTime == null || TextUtils.isEmpty(endTime)) {
                return result;
            }
            LocalDateTime matchDateTime = LocalDateTime.parse(endTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            LocalDateTime currentDateTime = LocalDateTime.now();
            LocalDateTime slopDateTime = matchDateTime.plusMinutes(20);

            return currentDateTime.isAfter(slopDateTime);
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Accepts room_num 0, unlike getStreamId, which treats 0 as no room.
     */
    public final boolean isValidLiveUrl(MatchEntry.LiveUrl liveUrl) {
        return liveUrl != null && liveUrl.room_num >= 0;
    }

    public void hideEmptyViews() {
        if (maintainingView != null) {
            maintainingView.setVisibility(View.GONE);
        }
        if (noMessageView != null) {
            noMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * 用户登录返回后，重新发送登录前输入的内容
     */
    public final void resendPendingMessage() {
        // The pending data is cleared before sending, so a second login event cannot send it
        // twice. afterLogin=true turns a repeated "9" response into a toast instead of another
        // login redirect.
        if (waitingLogin && !TextUtils.isEmpty(pendingMessage)) {
            String message = pendingMessage;
            String targetRoomId = TextUtils.isEmpty(pendingRoomId) ? currentRoomId : pendingRoomId;
            clearPendingMessage();
            if (inputEdit != null) {
                inputEdit.setText(message);
            }
            checkAndSend(message, targetRoomId, true);
        }
    }

    /**
     * Always returns 4; this value goes into every message extension as pid.
     */
    public final int getPid() {
        try {
            return Integer.parseInt("4");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 校验发言后发送普通文字内容
     *
     * @param afterLogin 登录后重新发送时为true，需登录时只提示不再跳转登录
     */
    public final void checkAndSend(String text, String rId, boolean afterLogin) {
        String imei = "";
        try {
            imei = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();
            Timber.d("imei=" + imei);
        } catch (Exception e) {
            e.printStackTrace();

        }
        String mobile = "";
        try {
            if (ServiceXQ.getInstance().isLoggedIn()) {
                UserInfoEntry entry = ServiceXQ.getInstance().getLoginUser();
                if (!ExampleUtil.isEmpty(entry.getUsername()))
                    mobile = entry.getUsername();
            }
            Timber.d("mobile=" + mobile);
        } catch (Exception e) {
            e.printStackTrace();

        }
        String uid = getUid();
        Timber.d("输入内容=" + text);

        String nickName = "";
        try {
            nickName = matchEntry.live_urls.get(liveUrlIndex).live_user_name;
        } catch (Exception e) {

        }

        //重新判断下是否需要登录
        if (needLoginBeforeMatch()) {
            Timber.d("pre-match living anchor chat requires login, status_up=%s",
                    matchEntry == null ? null : Integer.valueOf(matchEntry.status_up));
            requireLogin(text, rId);
            return;
        }
        String matchId = matchEntry != null ? String.valueOf(matchEntry.id) : "";
        String streamId = getStreamId();
        ApiLoader.checkWords(text, chatAccount, imei, mobile, uid, nickName, matchId, streamId).subscribe(new Consumer<RespBase>() {
            @Override
            public void accept(RespBase resp) throws Throwable {
                if (resp.code.equals("0")) {//可以发消息
                    Timber.e("合法");
                    sendTextMessage(text, rId);
                } else if (resp.code.equals("9")) {
                    Timber.e("游客需登录");
                    if (afterLogin) {
                        ToastUtils.showShort(TextUtils.isEmpty(resp.msg) ? getString(R.string.app_i18n_0411) : resp.msg);
                    } else {
                        requireLogin(text, rId);
                    }
                } else if (resp.code.equals("2")) {
                    // Shown as a danmaku and, unless spam, in the local list, but never sent to
                    // the room.
                    RxBus.get().post(new EventChatMessage(text, DanmakuUtils.getDanmakuColor()));//弹幕展示文字
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("" + rId, text);
                    ChatRoomMessageExtension massageExt = message.getChatRoomMessageExtension();
                    if (isSpamText(message.getContent()) || isSpamText(message.getPushContent())
                            || isSpamText(message.getFromNick())) {
                        if (massageExt != null) {
                            isSpamText(massageExt.getSenderNick());
                        }
                        return;
                    }
                    chatAdapter.addMessage(message);
                } else {
                    // The toast is raised 450 px above the bottom, which may keep it clear of the
                    // input bar.
                    Toast toast = Toast.makeText(XQ.getApplication(), resp.msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 450);
                    toast.show();
                }
                // Runs for every server response but not on a request error, so the keyboard stays
                // open when the check fails.
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "检查发言接口失败");
            }
        });
    }

    public final boolean needLoginBeforeMatch() {
        //提前直播 && 未登录 && 有正在直播的主播
        if (matchEntry != null && matchEntry.status_up == 1 && !ServiceXQ.getInstance().isLoggedIn() && hasLivingAnchor()) {
            return true;
        }
        return false;
    }

    /**
     * The row flips the value read when the dialog was built and dismisses it; the checkbox only
     * shows that initial value.
     */
    public final void showSettingDialog() {
        settingDialog = new BottomSheetDialog(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_chatroom_setting, null);
        boolean isSpeakerAll = SPUtils.getInstance().getBoolean("chatroom_speaker_stop_all", false);
        CheckBox cb = v.findViewById(R.id.cb_select);
        cb.setChecked(isSpeakerAll);
        v.findViewById(R.id.chatroom_setting_speaker_stop_all).setOnClickListener(v1 -> {
            SPUtils.getInstance().put("chatroom_speaker_stop_all", !isSpeakerAll);
            settingDialog.dismiss();
        });
        settingDialog.setContentView(v);
        settingDialog.show();
    }

    /**
     * 最近的消息中已有同一条广告时不再发送
     */
    public final boolean shouldSendAdv(AdvListBean.DataBean advBean) {
        // Checks only the last RECENT_MESSAGE_LIMIT messages. With 35 messages it scans indices 34
        // down to 15. An empty list always allows the send; a missing adapter or ad never does.
        if (chatAdapter == null || advBean == null) {
            return false;
        }
        List<ChatRoomMessage> datas = chatAdapter.getMessages();
        if (CollectionUtils.isEmpty(datas)) {
            return true;
        }
        int minIndex = datas.size();
        int maxIndex = Math.max(0, minIndex - RECENT_MESSAGE_LIMIT);
        for (int i = minIndex - 1; i >= maxIndex; i--) {
            ChatRoomMessage item = datas.get(i);
            if (isSameAdv(item, advBean)) {
                return false;
            }
        }

        return true;
    }


    public final boolean isSameAdv(ChatRoomMessage item, AdvListBean.DataBean advBean) {
        // Only subtype 99 messages built by addAdvMessage qualify. Ids are compared as strings;
        // when the ad's id is 0 or the message has no id, the content text is compared instead.
        if (item != null && item.getSubtype() == 99) {
            Map<String, Object> extension = item.getRemoteExtension();
            if (extension == null) {
                return false;
            }
            Object id = extension.get("id");

            if (advBean.id != 0 && id != null) {
                if (TextUtils.equals(String.valueOf(advBean.id), String.valueOf(id))) {
                    return true;
                }
            } else {
                Object content = extension.get("content");
                if (content != null && TextUtils.equals(advBean.content, String.valueOf(content)))
                    return true;
            }
        }
        return false;
    }

    /**
     * maintainingView must already be set, unlike in hideEmptyViews, which checks it for null.
     */
    public final void showMaintaining() {
        hideEmptyViews();
        maintainingView.setVisibility(View.VISIBLE);
    }

    public final void showNoMessage() {
        hideEmptyViews();
        if (noMessageView != null) {
            noMessageView.setVisibility(View.VISIBLE);
        }
    }

    public final void startAutoSendAdv() {
        // Removing before posting keeps a single runnable chain even if this is called again with
        // one already pending.
        handler.removeCallbacks(autoSendAdvRunnable);

        handler.post(autoSendAdvRunnable);
    }


    /**
     * 从网络加载广告
     */
    public final void loadAdvList(boolean noticeView) {
        // liveUrlIndex out of range makes loadAdvListFor throw before any request; with noticeView
        // set, the empty view is shown instead.
        try {
            loadAdvListFor(noticeView);
        } catch (IndexOutOfBoundsException ioe) {
            if (noticeView) {
                showNoMessage();
            }
        }
    }

    private void loadAdvListFor(boolean noticeView) {
        ApiLoader.getVideoBottomAdvList(matchEntry.id + "", matchEntry.live_urls.get(liveUrlIndex).live_user_name)
                .subscribe(bean -> onAdvListLoaded(noticeView, bean), e -> onAdvListError(noticeView, e));
    }

    public final void onAdvListLoaded(boolean noticeView, AdvListBean bean) throws Throwable {
        // An empty list clears the queue, the snapshot and the timer. A list whose JSON matches
        // the snapshot changes nothing, so the running timer keeps its rhythm. Otherwise the queue
        // is rebuilt from ads with is_auto_send 1 and a positive auth_time, and the timer
        // restarts.
        advList = bean.getData();
        if (advList == null || advList.isEmpty()) {
            autoSendAdvList.clear();
            advListJson = null;
            handler.removeCallbacks(autoSendAdvRunnable);
            if (noticeView) {
                showNoMessage();
            }
            return;
        }
        String json = GsonUtils.toJson(advList);
        if (!TextUtils.isEmpty(advListJson) && advListJson.equals(json)) {
            return;
        }

        advListJson = json;

        //定时发送
        autoSendAdvList.clear();

        for (AdvListBean.DataBean bean1 : advList) {
            if (bean1.is_auto_send == 1 && bean1.auth_time > 0) {
                autoSendAdvList.add(bean1);
            }
        }

        if (!autoSendAdvList.isEmpty()) {
            startAutoSendAdv();
        }
    }


    public final void onAdvListError(boolean noticeView, Throwable e) throws Throwable {
        if (noticeView) {
            showNoMessage();
        }
    }

    public final void requireLogin(String text, String targetRoomId) {
        // The login screen opens only for the first request of a waiting period; later requests
        // just replace the pending text and room.
        pendingMessage = text;
        pendingRoomId = targetRoomId;
        boolean wasWaiting = waitingLogin;
        waitingLogin = true;
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        if (!wasWaiting) {
            ActivityLoginByPwd.startLoginNew();
        }
    }


    public final void clearPendingMessage() {
        pendingMessage = null;

        pendingRoomId = null;
        waitingLogin = false;
    }

    /**
     * 根据比赛状态限制发言
     *
     * @return 是否已限制
     */
    public final boolean applySpeakRestriction() {
        String hint = getSpeakRestrictionHint();
        if (!TextUtils.isEmpty(hint)) {
            if (inputEdit != null) {
                inputEdit.setHint(hint);
                inputEdit.setEnabled(false);
                inputEdit.setFocusable(false);
                inputEdit.setFocusableInTouchMode(false);
            }

            if (sendButton != null) {
                sendButton.setEnabled(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when speaking is unlimited. It returns the pre-match hint when the match status
     * code is 1 or status_up is 1, until the countdown's talk-enable event arrives. It returns the
     * closed hint when the status code is 2 and more than 20 minutes have passed since the end.
     * Because status_up == 1 counts as before the match, the login rule in needLoginBeforeMatch
     * only takes effect when speaking is unlimited or once that event has arrived.
     */
    public final String getSpeakRestrictionHint() {
        if (ComposeUtil.INSTANCE.isSpeakUnlimited())
            return null;
        if (matchEntry != null) {
            if (isBeforeMatch() && talkEnableCount == 0) {
                return FanYiUtils.translate("match_noSpeak", getResources().getString(R.string.no_speak_before_match));
            } else if (matchEntry.matchStatus != null && matchEntry.matchStatus.getCode() == 2
                    && isAfterMatchEnd(matchEntry.matchEndTime)) {
                return getString(R.string.app_i18n_0410);
            }
        }
        return null;
    }

    /**
     * Either status code 1 or status_up 1 counts as before the match.
     */
    public final boolean isBeforeMatch() {
        return matchEntry != null && ((matchEntry.matchStatus != null && matchEntry.matchStatus.getCode() == 1) || matchEntry.status_up == 1);//显示比赛未开始
    }

    public final void delayedScrollToBottom() {
        scrollToBottom();
    }

    /**
     * Shows the empty view, clears typed text and locks input with the unavailable hint. Unlike
     * applySpeakRestriction, it also resets the shared room id and anchor name that showChatGift
     * reads.
     */
    public final void disableChat() {
        if (!isFragmentAlive()) {
            return;
        }
        ComposeUtil.INSTANCE.setRoomId(null);
        ComposeUtil.INSTANCE.setAnchorName(null);
        showNoMessage();
        if (inputEdit != null) {
            inputEdit.setHint(getString(R.string.app_i18n_0412));
            inputEdit.setText("");
            inputEdit.setEnabled(false);
            inputEdit.setFocusable(false);
            inputEdit.setFocusableInTouchMode(false);
        }

        if (sendButton != null) {
            sendButton.setEnabled(false);
        }

    }

    /**
     * The speaking restriction takes priority: when a hint applies, input stays locked even though
     * the room is valid.
     */
    public final void enableChat() {
        if (!isFragmentAlive()) {
            return;
        }
        if (applySpeakRestriction()) {
            return;
        }
        if (inputEdit != null) {
            inputEdit.setEnabled(true);
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.setHint(FanYiUtils.translate("match_saySomething", getResources().getString(R.string.say_something)));
        }
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }

    }


    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventLoginSuccess(EventLoginSuccess event) {

        Timber.e("收到登录成功消息");
        if (event.isLogin()) {
            if (loginButton != null) {
                loginButton.setVisibility(View.GONE);
            }
            if (rootNotice != null) {
                rootNotice.setVisibility(View.GONE);
            }
            if (chatMoreButton != null) {
                initChatMoreButton(null);
            }
            resendPendingMessage();
        } else {
            clearPendingMessage();
            if (loginButton != null) {
                loginButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void applyHistoryMessages(String historyRoomId, int generation, boolean hasHistoryMessages,
            List<ChatRoomMessage> messages) {
        // Results are applied only if the fragment is alive, no newer load or room change has
        // happened, and the views exist. Without history, Chinese mode loads ads and lets them
        // decide the empty view, while English mode shows it at once.
        if (isFragmentAlive() && loadGeneration == generation && TextUtils.equals(currentRoomId, historyRoomId)
                && chatAdapter != null && recyclerView != null) {
            boolean isEmpty = true;
            if (!hasHistoryMessages) {
                if (!FanYiUtils.isEnglish()) {
                    loadAdvList(true);
                } else {
                    showNoMessage();
                }
                return;
            }
            hideEmptyViews();
            chatAdapter.addMessages(messages, true, recyclerView, isScrolled);
            if (chatAdapter.getItemCount() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                showNoMessage();
            } else {
                hideEmptyViews();
                scrollToBottom();
            }
            if (!FanYiUtils.isEnglish()) {
                // The ad loader is told whether the list is still empty, so it can show the empty
                // view when no ad arrives.
                loadAdvList(isEmpty);
            }
        }
    }

    /**
     * Wraps each supplementary character, or lone surrogate, as [[percent-encoded UTF-8]]; for
     * example, "hi😀" becomes "hi[[%F0%9F%98%80]]". emojiRecovery reverses this.
     */
    public String emojiConvert(String decodedEmoji) throws UnsupportedEncodingException {
        String regex = "([\\x{10000}-\\x{10ffff}\ud800-\udfff])";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(decodedEmoji);

        // 将匹配到的字符编码为 [[...]]
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group(1);
            try {
                matcher.appendReplacement(sb, "[[" + URLEncoder.encode(group, "UTF-8") + "]]");
            } catch (UnsupportedEncodingException e) {
                Timber.d(e);
                throw e;
            }
        }
        matcher.appendTail(sb);
        String encoded = sb.toString();
        Timber.d("emojiConvert " + decodedEmoji + " to " + encoded + ", len：" + encoded.length());
        return encoded;
    }

    /**
     * Replaces each non-greedy [[...]] block with its URL-decoded text, so "hi[[%F0%9F%98%80]]"
     * becomes "hi😀" again.
     */
    public String emojiRecovery(String decodedEmoji) throws UnsupportedEncodingException {
        String regex = "\\[\\[(.*?)\\]\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(decodedEmoji);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                matcher.appendReplacement(sb, URLDecoder.decode(matcher.group(1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Timber.d(e);
                throw e;
            }
        }
        matcher.appendTail(sb);
        String recovered = sb.toString();
        Timber.d("emojiRecovery " + decodedEmoji + " to " + recovered);
        return recovered;
    }

    @Override
    public void lazyInit() {
        Timber.d("onResume lazyInit");
        loginButton = (TextView) findView(R.id.btn_chat_login);
        rootNotice = findView(R.id.root_notice);
        noMessageView = findView(R.id.nomsg_root);
        maintainingView = findView(R.id.maintaining_container);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        if (recyclerView != null && recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw without the default cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        settingView = findView(R.id.tv_setting);
        bottomMessageLayout = (LinearLayout) findView(R.id.ll_bottom_msg_layout);
        newMessageText = (TextView) findView(R.id.tv_new_message);
        bottomMessageIcon = (ImageView) findView(R.id.iv_bottom_msg_ico);
        if (bottomMessageIcon != null) {

            // Paints every element of the SVG arrow in main_color before drawing it into the icon.
            Sharp.loadResource(getResources(), R.raw.ico_arrow_down_bottom_msg).setOnElementListener(new OnSvgElementListener() {
                @Override
                public <T> T onSvgElement(@Nullable String elementId, @NonNull T element, @Nullable RectF elementBounds, @NonNull Canvas canvas, @Nullable RectF canvasBounds, @Nullable Paint paint) {
                    if (paint != null) {
                        paint.setColor(getResources().getColor(R.color.main_color));
                    }
                    return element;
                }

                @Override
                public void onSvgStart(@NonNull Canvas canvas, @Nullable RectF canvasBounds) {

                }

                @Override
                public void onSvgEnd(@NonNull Canvas canvas, @Nullable RectF canvasBounds) {

                }

                @Override
                public <T> void onSvgElementDrawn(@Nullable String elementId, @NonNull T element, @NonNull Canvas canvas, @Nullable Paint paint) {

                }
            }).into(bottomMessageIcon);
        }

        TextView noMsgTv = (TextView) findView(R.id.nomsg_text);
        if (noMsgTv != null) {
            noMsgTv.setText(FanYiUtils.translate("match_noData", getString(R.string.app_i18n_0408)));
        }
        loginButton.setText(FanYiUtils.translate("match_goLogin", getResources().getString(R.string.to_login)));
        bottomAdvLayout = (ConstraintLayout) findView(R.id.cl_bottom_adv);


        advRecyclerView = (RecyclerView) findView(R.id.rv_list);
        advRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        selectAdvAdapter = new SelectAdvAdapter();
        advRecyclerView.setAdapter(selectAdvAdapter);

        findView(R.id.tv_cancel).setOnClickListener(view -> onCancelAdvClick(view));

        selectAdvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                selectAdvAdapter.selectPosition(position);
            }
        });
        initInputView();
        initNotice();
        initRecyclerView();
        initChatRoom(requestRoomId);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                // Fires when a scroll starts or ends. With 30 items, a last visible position under
                // 28 marks the list as scrolled away and records 30 as the unread baseline, if
                // none is set yet. Fully showing the last item clears the state and the banner.
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int lastItem = llm.findLastVisibleItemPosition();
                    int firstItem = llm.findFirstVisibleItemPosition();
                    int lastReadItem = llm.findLastCompletelyVisibleItemPosition();
                    if (lastItem < chatAdapter.getItemCount() - 2) {
                        if (unreadBaseCount == 0) {
                            unreadBaseCount = chatAdapter.getItemCount();
                        }
                        isScrolled = true;
                    } else if (lastReadItem == chatAdapter.getCount() - 1) {//刚好到底部
                        Timber.d("滑动----------++++到底部-" + lastReadItem);
                        isScrolled = false;
                        unreadBaseCount = 0;
                        newMessageText.setText("");
                        bottomMessageLayout.setVisibility(View.GONE);
                    }
                    Timber.d("滑动距离=" + lastItem + "   " + firstItem);
                    Timber.d("滑动mChatAdapter.getItemCount()=" + chatAdapter.getItemCount() + "   " + (chatAdapter.getItemCount() - 4));
                }

            }


        });
        // Made visible here; the third-entry response fills it later.
        thirdConfigContainer = (LinearLayout) findView(R.id.llThirdConfigContainer);
        thirdConfigContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // RxBus is registered before any request so that events posted during setup reach this
        // fragment. The word list is requested early so that filtering is ready by the time
        // history arrives.
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments() != null) {
            try {
                matchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
                requestRoomId = getArguments().getString("ROOM_ID", "0");
                Timber.e("聊天tab=" + XQ.toJson(matchEntry));
                Timber.e("聊天requryRoomId=" + requestRoomId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadSensitiveWords();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // If the SDK is not ready yet, registration is skipped after starting initialisation, and
        // live messages do not reach onReceiveMessages.
        super.onActivityCreated(savedInstanceState);
        incomingMessageObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                Timber.d("WANGYI 接收到消息");
                onReceiveMessages(messages);
            }
        };
        registerReceiveMessageObserver(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_match_chat_list, container, false);
    }


    /**
     * No bounds check; the getters tolerate a bad index, while loadAdvList only catches the
     * resulting IndexOutOfBoundsException.
     */
    public void setLiveUrlIndex(int index) {
        liveUrlIndex = index;
    }

    /**
     * Keeps streams whose index is 0 and whose url is non-empty, in their original order.
     */
    private List<MatchEntry.LiveUrl> filterMainLiveUrls(List<MatchEntry.LiveUrl> liveUrls) {
        List<MatchEntry.LiveUrl> results = new ArrayList<>();
        for (int index = 0; index < liveUrls.size(); index++) {
            if (liveUrls.get(index).index == 0 && !ExampleUtil.isEmpty(liveUrls.get(index).url)) {
                results.add(liveUrls.get(index));
            }
        }
        return results;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingLogin && !ServiceXQ.getInstance().isLoggedIn()) {
            clearPendingMessage();
        }
        initChatMoreButton(null);
        Timber.e("onResume");
    }

    public final void openGiftPanel() {
        if (getActivity() instanceof ActivitySimilarVideo) {
            ((ActivitySimilarVideo) getActivity()).showComposePanel(false);
        }
    }

    /**
     * Passes true when no anchor name has been set yet.
     */
    public final void openBubblePanel() {
        if (getActivity() instanceof ActivitySimilarVideo) {
            ((ActivitySimilarVideo) getActivity()).showComposePanel(ComposeUtil.INSTANCE.getAnchorName() == null);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventAddMessageToChat b) {
        Timber.e("收到全屏聊天发送消息事件 event=" + b.message);

        if (!ExampleUtil.isEmpty(b.message)) {

            RxBus.get().post(new EventChatMessage(b.message, b.color));//弹幕展示文字
            ChatRoomMessage chatRoomMessage =
                    ChatRoomMessageBuilder.createChatRoomTextMessage("" + currentRoomId, b.message);

            // 创建消息的扩展字段
            Map<String, Object> remoteExtension = buildRemoteExtension();
            if (ServiceXQ.getInstance().isLoggedIn()) {
                if (ServiceXQ.getInstance().getLoginUser().level > 0) {
                    remoteExtension.put("level", ServiceXQ.getInstance().getLoginUser().level);//等级
                } else {
                    Timber.d("level=" + ServiceXQ.getInstance().getLoginUser().toString());
                }
            } else {
                Timber.d("未登錄");
            }
            chatRoomMessage.setRemoteExtension(remoteExtension);
            sendChatRoomMessage(chatRoomMessage, true, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // 发送成功回调
                    // 获取当前消息的扩展数据 (如果有)
                    ChatRoomMessageExtension massageExt = chatRoomMessage.getChatRoomMessageExtension();
                    if (!isSpamText(chatRoomMessage.getContent()) && !isSpamText(chatRoomMessage.getPushContent())
                            && !isSpamText(chatRoomMessage.getFromNick())) {
                        chatAdapter.addMessage(chatRoomMessage);
                        Timber.d("WANGYI 消息发送成功 text=" + b.message);
                        return;
                    }
                    if (massageExt != null) {
                        isSpamText(massageExt.getSenderNick());
                    }
                }

                @Override
                public void onFailed(int code) {
                    // 发送失败回调，可以是没有权限，被禁言，黑名单等
                    Timber.d("WANGYI 消息发送失败 code=" + code);
                    // 13004: muted in this room, 13006: the whole room muted.
                    XQ.speakForbidden = code == 13004 || code == 13006;
                }

                @Override
                public void onException(Throwable exception) {
                    // 发送错误回调，可以是连接断开等原因
                    Timber.d("WANGYI 消息发送错误 exception=" + exception.getMessage());
                }
            });
            inputEdit.setText("");
            hideEmptyViews();
            isScrolled = false;
            inputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 300);
        }

    }

    /**
     * Base extension for every outgoing text. idFlag is 0 or 1 from getIdFlag, pid is always 4,
     * username is the login mobile or "", and matchId is 0 when there is no match.
     */
    public final Map<String, Object> buildRemoteExtension() {
        Map<String, Object> map = new HashMap<>();
        map.put("idFlag", getIdFlag());
        map.put("pid", getPid());
        map.put("username", getMobile());
        map.put("matchId", matchEntry == null ? 0 : matchEntry.id);
        return map;
    }


    public final void closeKeyboardOnFocusLost() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
    }

    /**
     * On focus loss, the keyboard is closed after 100 ms instead of at once, probably so focus can
     * settle first.
     */
    public final void onInputFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            inputEdit.postDelayed(() -> closeKeyboardOnFocusLost(), 100);
        }
    }

    /**
     * Blank text (exactly "") is ignored. The speaking restriction and the closed-match rule are
     * checked before the 5-second limit, so blocked attempts do not use up the window; the mute
     * check comes after it, so muted attempts do.
     */
    public final void onSendClick(View view) {
        String text = inputEdit.getText().toString();
        if (text.equals("")) {
            return;
        }
        String hint = getSpeakRestrictionHint();
        if (!TextUtils.isEmpty(hint)) {
            applySpeakRestriction();
            ToastUtils.showShort(hint);
            return;
        }
        if (!ComposeUtil.INSTANCE.isSpeakUnlimited()) {
            MatchEntry entry = this.matchEntry;
            if (entry != null) {
                MatchStatus matchStatus = entry.matchStatus;
                if (matchStatus != null && matchStatus.getCode() == 2 && isAfterMatchEnd(entry.matchEndTime)) {
                    ToastUtils.showShort(getString(R.string.app_i18n_0410));
                    return;
                }
            }
        }
        if (isSendTooFast()) {
            ToastUtils.showShort(getResources().getString(R.string.speak_too_fast));
            return;
        }
        if (XQ.isSpeakForbidden()) {
            ToastUtils.showShort(getString(R.string.app_i18n_0005));
        } else {
            checkAndSend(text, currentRoomId, false);
        }
    }

    /**
     * Returns false so the list still scrolls; only touch-up schedules the keyboard close.
     */
    public final boolean onRecyclerTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            recyclerView.postDelayed(() -> closeKeyboardAfterTouch(), 100);
        }
        return false;
    }

    public final void closeKeyboardAfterTouch() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
    }

    /**
     * Reverses the given list in place; filterHistoryAsync passes a copy, so the caller's list is
     * left unchanged.
     */
    public final List<ChatRoomMessage> filterHistoryMessages(List<ChatRoomMessage> historyMessages, List<String> words) {
        Collections.reverse(historyMessages);
        List<ChatRoomMessage> list = new ArrayList<>();
        for (ChatRoomMessage message : historyMessages) {
            if (!matchesSensitiveWords(message, words)) {
                list.add(message);
            }
        }
        return list;
    }

    public final List<ChatRoomMessage> runHistoryFilter(List<ChatRoomMessage> messages, List<String> words) throws Exception {
        return filterHistoryMessages(messages, words);
    }

    public final void onHistoryFiltered(String historyRoomId, int generation, boolean hasHistoryMessages,
            List<ChatRoomMessage> messages) throws Throwable {
        applyHistoryMessages(historyRoomId, generation, hasHistoryMessages, messages);
    }

    public static void onFilterHistoryError(Throwable e) throws Throwable {
        Timber.e(e, "过滤聊天室历史消息失败");
    }

    // 在后台线程过滤历史消息，仅当房间和加载批次未变化时才显示
    public final void filterHistoryAsync(String historyRoomId, List<ChatRoomMessage> chatRoomMessages) {
        // For example, if this call takes generation 5 and a room change raises it to 6 before
        // filtering finishes, applyHistoryMessages discards the result for 5.
        int generation = ++loadGeneration;
        boolean hasHistoryMessages = !chatRoomMessages.isEmpty();
        List<ChatRoomMessage> messages = new ArrayList<>(chatRoomMessages);
        List<String> words = sensitiveWords;
        Observable.fromCallable(() -> runHistoryFilter(messages, words)).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filtered -> onHistoryFiltered(historyRoomId, generation, hasHistoryMessages, filtered),
                        e -> onFilterHistoryError(e));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeVedio(EventFreshTalkEnable event) {
        if (talkEnableCount > 0) {
            return;
        }
        Timber.d("比赛倒计时20分钟，可以开始聊天");

        inputEdit.setHint(FanYiUtils.translate("match_saySomething", getResources().getString(R.string.say_something)));
        inputEdit.setEnabled(true);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        sendButton.setEnabled(true);
        talkEnableCount++;

    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeTab(EventSwithChat event) {
        isChatShown = event.isShow;
        if (isChatShown) {
            Timber.d("刷新聊天");
            if (recyclerView != null) {
                recyclerView.setEnabled(true);
            }
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
            }
        } else {

            if (recyclerView != null) {
                recyclerView.setEnabled(false);
            }

        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void showChatBubble(EventShowChatBubble event) {
        if (ComposeUtil.INSTANCE.isComposeDisabled()) {
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        if (FanYiUtils.isEnglish()) {//英文模式
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        chatMoreButton.setVisibility(View.VISIBLE);
        if (isValidRoomId(event.getRoomId())) {
            ComposeUtil.INSTANCE.setRoomId(event.getRoomId());
            Timber.d(event.getRoomId() + ":" + ComposeUtil.INSTANCE.getAnchorName());
            initChatMoreButton(() -> openBubblePanel());
        } else {
            chatMoreButton.setVisibility(View.GONE);
        }
    }


    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void showChatGift(EventShowChatGift event) {
        if (ComposeUtil.INSTANCE.isComposeDisabled()) {
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        if (FanYiUtils.isEnglish()) {//英文模式
            chatMoreButton.setVisibility(View.GONE);
            return;
        }
        String roomid = ComposeUtil.INSTANCE.getRoomId();
        String anchorName = event.getAnchorName();
        ComposeUtil.INSTANCE.setAnchorName(anchorName);
        Timber.d("showChatGift:" + anchorName);
        if (isValidRoomId(roomid) && !TextUtils.isEmpty(anchorName)) {
            initChatMoreButton(() -> openGiftPanel());
        } else {
            chatMoreButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventMatchDataChange(EventPlayerOnline event) {
        if (matchEntry != null && event.getMid() == matchEntry.id) {
            onlineCount = event.getOnline();
        }

        Timber.d("聊天室收到在线人数事件 event=" + event);
        Timber.d("聊天室收到在线人数事件 online=" + event.getOnline());

    }

    public final String getMobile() {
        // Returns "" for a guest, a missing user entry or an empty mobile, so callers never get
        // null.
        if (!ServiceXQ.getInstance().isLoggedIn()) {
            return "";
        }
        if (ServiceXQ.getInstance().getLoginUser() == null) {
            return "";
        }
        UserInfoEntry entry = ServiceXQ.getInstance().getLoginUser();
        if (TextUtils.isEmpty(entry.mobile)) {
            return "";
        }
        return entry.mobile;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeChatRoom(EventChangeChatRoom event) {
        if (event == null || TextUtils.equals(currentRoomId, event.roomid))
            return;

        loadGeneration++;
        if (chatAdapter != null) {
            chatAdapter.getMessages().clear();
            chatAdapter.notifyDataSetChanged();
        }
        exitChatRoom("" + currentRoomId);//之前房间退出
        currentRoomId = event.roomid;//变更roomid

        if (!isValidRoomId(currentRoomId)) {
            disableChat();
            return;
        }
        enableChat();
        prepareChatUser(currentRoomId);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);

        Timber.e("onResume onDestroy");
        exitChatRoom("" + currentRoomId);
        registerReceiveMessageObserver(false);
        if (onlineStatusObserver != null) {
            registerOnlineStatusObserver(false);
            onlineStatusObserver = null;
        }

        if (kickOutObserver != null) {
            registerKickOutObserver(false);
            kickOutObserver = null;
        }
        handler.removeCallbacks(autoSendAdvRunnable);
        autoSendAdvList.clear();
        if (loginCheckDisposable != null) {
            loginCheckDisposable.dispose();
        }
        loadGeneration++;
        super.onDestroy();

    }

    /**
     * Draws a divider under ordinary rows. No divider appears next to an ad, and two consecutive
     * ads get a negative bottom offset that pulls them together; -8 dp at density 2.75 is -22 px.
     */
    public static class MatchChatDividerDecoration extends RecyclerView.ItemDecoration {
        public final Drawable divider;
        public final Rect tmpBounds = new Rect();
        public static final int SECTION_GAP_DP = -8;

        public MatchChatDividerDecoration(Drawable divider) {
            this.divider = divider;
        }

        public final int dpToPx(RecyclerView parent, int dp) {
            float scale = parent.getResources().getDisplayMetrics().density;
            return Math.round(dp * scale);
        }

        public final boolean isBetweenGroups(View child, RecyclerView parent) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // NO_POSITION (for example during removal) is treated as not adjacent to an ad.
            int pos = holder.getBindingAdapterPosition();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (pos == RecyclerView.NO_POSITION) return false;
            if (adapter instanceof RecyclerAdapterMatchChat) {
                RecyclerAdapterMatchChat chatAdapter = (RecyclerAdapterMatchChat) adapter;
                // True only when this row and the next are both ads.
                return chatAdapter.isAdvPosition(pos) && chatAdapter.isAdvPosition(pos + 1);
            }
            return false;
        }

        public final boolean isNearGroup(View child, RecyclerView parent) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int pos = holder.getBindingAdapterPosition();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (pos == RecyclerView.NO_POSITION) return false;
            if (adapter instanceof RecyclerAdapterMatchChat) {
                RecyclerAdapterMatchChat chatAdapter = (RecyclerAdapterMatchChat) adapter;
                // True when this row or the next one is an ad.
                return chatAdapter.isAdvPosition(pos) || chatAdapter.isAdvPosition(pos + 1);
            }
            return false;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Checked before isNearGroup because two consecutive ads satisfy both tests, and they
            // must get the negative gap rather than zero.
            if (isBetweenGroups(view, parent)) {
                // 在 group 之间：底部使用 SECTION_GAP_DP 偏移
                outRect.set(0, 0, 0, dpToPx(parent, SECTION_GAP_DP));
                return;
            }

            // 只要本 item 或紧邻它的下一项在 group 内，就跳过线
            if (isNearGroup(view, parent)) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // 普通分割线
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (divider == null) return;

            c.save();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();

            // Skips the same rows that getItemOffsets gave no room for, so a divider is drawn only
            // into the space reserved for it.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // 同样用 neighbor-aware 条件
                if (isNearGroup(child, parent)) continue;

                parent.getDecoratedBoundsWithMargins(child, tmpBounds);
                // Adding translationY makes the divider follow rows while item animations move
                // them.
                final int bottom = tmpBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            c.restore();
        }
    }

}
