/*
 * Drives the signed-in user's personal center screen: the profile header, level badge, wallet
 * amounts with a hide toggle, withdrawals to JXF and UED, notification sound switches, avatar
 * changes, and a set of entries that open pages through MyActivityNew. Every reload goes through
 * refreshAll. When imUser is null it first obtains the IM user through an IM login; otherwise it
 * fires the profile, switch, wallet and binding fetches without waiting on one another. Each
 * callback writes fields such as jxfBound, balanceText or avatarUrl and redraws the matching
 * views. An avatar change runs as a chain: camera or picker, copy into the cache directory,
 * downsample and rotate to at most 720 px on the long edge, encode as JPEG, fetch temporary COS
 * credentials, upload, then report the resulting URL to the server. The result launchers are
 * registered in onCreate and the views are bound in onInitView before any listener is attached,
 * and the handlers rely on both having happened.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.WidgetUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BindingStatus;
import com.live.shuoqiudi.entity.CosBean;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.entity.MyCenterInfoResp;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.ThirdBindingStatusResp;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.async.GetSwitchOfThirdPlatformRequest;
import com.live.shuoqiudi.http.async.GetWalletInfoRequest;
import com.live.shuoqiudi.http.async.WithdrawToThirdPlatformRequest;
import com.live.shuoqiudi.ui.activity.BindingActivity;
import com.live.shuoqiudi.ui.activity.MainActivity;
import com.live.shuoqiudi.ui.activity.MyActivityNew;
import com.live.shuoqiudi.utils.ClickDebounce;
import com.live.shuoqiudi.utils.CustomToast;
import com.live.shuoqiudi.utils.GlideEngine;
import com.live.shuoqiudi.utils.Logger;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.GetGameAppletUrlRequest;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

public class MyCenterFragment extends FragmentBase
{

    /**
     * EventBus string that onEvent answers with a full refresh; any other String posted to the
     * default bus is ignored here.
     */
    public static final String REFRESH_ACTION = "refresh_my_center";
    /**
     * Login user read once in onCreate. Its token, id and username feed the API calls, and
     * onAvatarUpdated changes its head URL in place before writing it back through ServiceXQ.
     */
    public UserInfoEntry userInfo;
    /** 即時通訊：UserInfo */
    public RosterElementEntity2 imUser;
    public View btnBindingSetting;
    public View btnAvatarSetting;
    public View btnMatchSetting;
    public View btnMyOrder;
    public View btnMyLevel;
    public View btnMyForecast;
    public View btnFeedback;
    public View btnShare;
    public View llGame;
    public View llWithdrawRecord;
    public View llMissionCenter;
    public View llInvite;
    public View llYinlang;
    public View llRedEnvelope;
    public ProgressBar progressBar;
    public View loadingScrim;
    public View llBill;
    public View llRedPacketMall;
    /**
     * Id that launchRedPacketMall looks up in the fetched applet list.
     */
    public static final String APPLET_ID = "503";
    /**
     * Guards launchRedPacketMall against overlapping lookups. It is set when a launch starts and
     * cleared only on failure or in onResume, so after a successful launch the entry stays
     * disabled until the fragment resumes again.
     */
    public boolean redPacketLaunching = false;
    public View llPromotion;
    public View llRecruit;
    public View btnBubble;
    public View btnTone;
    public Switch bubbleSwitch;
    public Switch toneSwitch;
    public LinearLayout llBindingSetting;
    /**
     * Six server flags parsed in fetchSwitches, each true only for the string "1". isJxfEnabled
     * and isUedEnabled combine them as global AND (platform OR user), and the results decide
     * whether the money card and each withdraw button are shown.
     */
    public boolean jxfGlobalSwitch = false;
    public boolean jxfPlatformSwitch = false;
    public boolean jxfUserSwitch = false;
    public boolean uedGlobalSwitch = false;
    public boolean uedPlatformSwitch = false;
    public boolean uedUserSwitch = false;

    /**
     * Built lazily by showAvatarSheet on first use and reused afterwards, so its button listeners
     * are attached only once.
     */
    public BottomSheetDialog avatarSheet;

    /**
     * Target of the latest system camera capture. launchCamera replaces it before each launch and
     * onCameraResult reads it back, so only the most recent capture is uploaded.
     */
    public File cameraFile;

    /**
     * Long-edge cap in pixels for uploaded avatars. calculateInSampleSize decodes to at most twice
     * this value, and compressImage then scales down to it exactly.
     */
    public static final int MAX_IMAGE_EDGE = 720;
    /**
     * JPEG quality on the 0–100 scale, used when compressImage writes the final avatar file.
     */
    public static final int JPEG_QUALITY = 80;

    public TextView tvUserNickname;
    public TextView tvCheckin;
    public CardView cardMoney;

    public ImageView ivAvatar;
    public ImageView ivLevel;
    public ImageView ivImIdCopy;
    public ImageView ivWithdrawInfo;
    public ImageView ivEye;
    public TextView tvYinlang;
    public TextView tvWalletBalance;
    public TextView tvTotalWithdraw;
    /**
     * Whether amounts are shown. The value is stored per IM user under balanceVisiblePrefKey and
     * defaults to true when nothing has been stored.
     */
    public boolean balanceVisible = true;
    /**
     * Raw strings from the last successful wallet response. They stay empty until then, and
     * refreshBalanceText shows empty as "--".
     */
    public String balanceText = "";
    public String totalWithdrawText = "";
    /**
     * Prefix for the per-user visibility key; the IM uid is appended after an underscore.
     */
    public static final String BALANCE_VISIBLE_KEY = "my_center_balance_visible";
    public EditText etMoney;
    public View btnWithdrawJxf;
    public View btnWithdrawUed;

    /**
     * Binding state written by applyBindingStatus. Withdraw clicks branch on the two bound flags,
     * while the account strings feed only the masked button labels and BindingActivity.
     */
    public boolean  jxfBound = false;
    public String   jxfAccount = "";
    public boolean  uedBound = false;
    public String   uedAccount = "";
    public Button btnLogout;
    /**
     * Normalised head image URL from the last successful myCenter response. Empty means there is
     * no avatar, and then a tap on the avatar opens the change sheet instead of the viewer.
     */
    public String avatarUrl = "";

    /**
     * Each popup is built once and then toggled: a tap on its anchor while it is showing dismisses
     * it.
     */
    public PopupWindow withdrawInfoPopup;
    public PopupWindow jxfBindingPopup;
    public PopupWindow uedBindingPopup;

    /**
     * Registers with EventBus, snapshots the login and IM users, and registers the three
     * activity-result launchers. The launchers have to be registered here, because
     * registerForActivityResult throws IllegalStateException once the fragment has moved past the
     * created state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        userInfo = ServiceXQ.getInstance().getLoginUser();
        // Can be null when no IM login has happened yet; refreshAll then runs requestImLogin to
        // fill it in.
        imUser = YYIMManager.getImClientManager().getLocalUserInfo();
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);
        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(), this::onCameraResult);
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), this::onCameraPermissionResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_center, container, false);
    }


    /**
     * Balances the registration made in onCreate. Without it the bus would keep a reference to the
     * destroyed fragment and keep delivering refresh events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so refreshAll can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (REFRESH_ACTION.equals(action)) {
            refreshAll();
        }
    }

    /**
     * Show/hide switching inside the host does not call onResume again, so the fragment also
     * refreshes here whenever it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refreshAll();
    }


    /**
     * Clears the red-packet launch guard on every resume, which re-enables that entry after
     * returning from the mall page, then reloads all data.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRedPacketLaunching(false);
        refreshAll();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onInitView() {
        tvUserNickname = (TextView) findView(R.id.tv_user_nickname);
        tvCheckin = (TextView) findView(R.id.tv_checkin);

        //用戶昵稱
        tvUserNickname.setText(userInfo.getNickname());
        //用户ID
        String userAccount = "ID: " + formatImId(imUser);
        TextView tvUserId = (TextView) findView(R.id.tv_user_im_id);
        tvUserId.setText(userAccount);

        btnLogout = (Button) findView(R.id.btn_logout);
        ivAvatar = (ImageView) findView(R.id.iv_avatar);
        ivLevel = (ImageView) findView(R.id.iv_level);
        ivImIdCopy = (ImageView) findView(R.id.iv_im_id_copy);
        tvYinlang = (TextView) findView(R.id.tv_yinlang);
        tvWalletBalance = (TextView) findView(R.id.tv_wallet_balance);
        tvTotalWithdraw = (TextView) findView(R.id.tv_total_withdraw);
        etMoney = (EditText) findView(R.id.et_money);
        ivWithdrawInfo = (ImageView) findView(R.id.iv_withdraw_info);
        ivEye = (ImageView) findView(R.id.ivEye);
        // Reads with the per-user key, so imUser must already be set to find that user's choice.
        // With imUser null the key ends in a bare underscore.
        balanceVisible = SPUtils.getInstance().getBoolean(balanceVisiblePrefKey(), true);
        ivEye.setImageResource(balanceVisible ? R.mipmap.ic_eye_opened : R.mipmap.ic_eye_closed);
        btnWithdrawJxf    = (View) findView(R.id.btn_withdraw_jxf);
        btnWithdrawUed    = (View) findView(R.id.btn_withdraw_ued);
        cardMoney = (CardView) findView(R.id.card_money);
        llBindingSetting = (LinearLayout) findView(R.id.ll_binding_setting);
        btnBindingSetting = findView(R.id.btn_binding_setting);
        btnAvatarSetting = findView(R.id.btn_avatar_setting);
        btnMatchSetting = findView(R.id.btn_match_setting);
        btnMyOrder      = findView(R.id.btn_my_order);
        btnMyLevel      = findView(R.id.btn_my_level);
        btnMyForecast   = findView(R.id.btn_my_forecast);
        btnFeedback     = findView(R.id.btn_feedback);
        btnShare        = findView(R.id.btn_share);
        llMissionCenter = findView(R.id.ll_mission_center);
        llInvite        = findView(R.id.ll_invite);
        llYinlang       = findView(R.id.ll_yinlang);
        llRedEnvelope   = findView(R.id.ll_red_envelope);
        llBill          = findView(R.id.ll_bill);
        llRedPacketMall = findView(R.id.ll_red_packet_mall);
        llWithdrawRecord = findView(R.id.ll_withdraw_record);
        llPromotion     = findView(R.id.ll_promotion);
        llRecruit       = findView(R.id.ll_recruit);
        llGame          = findView(R.id.ll_game);
        progressBar     = (ProgressBar) findView(R.id.progressBar);
        loadingScrim    = findView(R.id.loadingScrim);
        btnBubble       = findView(R.id.btn_bubble);
        btnTone         = findView(R.id.btn_tone);
        bubbleSwitch    = (Switch) findView(R.id.sw_bubble);
        toneSwitch      = (Switch) findView(R.id.sw_tone);
        bubbleSwitch.setChecked(PreferencesToolkits.isShowBubble(getContext()));
        toneSwitch.setChecked(PreferencesToolkits.isMsgToneOpen(getContext()));

        // The order matters. Listeners need the bound views, attachTouchListeners walks the
        // inflated tree, and setupAmountWatcher dims the withdraw buttons before any text is
        // typed. updateBindingButtonTexts then shows the unbound labels until binding status
        // arrives.
        initListeners();
        attachTouchListeners(getView());
        setupAmountWatcher();
        updateBindingButtonTexts();
    }


    /**
     * Wires each tappable view to a handler method. Handlers that open pages go through
     * openActivityUrl, which drops rapid repeat taps.
     */
    private void initListeners() {
        // 有头像时查看大图，否则打开头像设置
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!avatarUrl.isEmpty()) {
                    AvatarHelper.openAvatarViewer(getActivity(), avatarUrl, imUser.getUserAvatarFileName());
                } else {
                    // Delegates to the avatar-setting row, so both entry points share
                    // onAvatarSettingClick and its bottom sheet.
                    btnAvatarSetting.performClick();
                }
            }
        });

        // Logout
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        ivImIdCopy.setOnClickListener(this::onImIdCopyClick);

        ivWithdrawInfo.setOnClickListener(this::onWithdrawInfoClick);

        ivEye.setOnClickListener(this::onEyeClick);

        btnWithdrawJxf.setOnClickListener(this::onWithdrawJxfClick);
        btnWithdrawUed.setOnClickListener(this::onWithdrawUedClick);
        btnBindingSetting.setOnClickListener(this::onBindingSettingClick);

        btnAvatarSetting.setOnClickListener(this::onAvatarSettingClick);
        tvUserNickname.setOnClickListener(this::onUserClick);

        tvCheckin.setOnClickListener(this::onSignInClick);

        llMissionCenter.setOnClickListener(this::onMissionClick);

        llInvite.setOnClickListener(this::onInviteClick);

        llYinlang.setOnClickListener(this::onAwardClick);

        llRedEnvelope.setOnClickListener(this::onRedEnvelopeClick);

        llBill.setOnClickListener(this::onBillClick);

        llRedPacketMall.setOnClickListener(this::onRedPacketMallClick);

        btnMatchSetting.setOnClickListener(this::onMatchSettingClick);

        btnMyOrder.setOnClickListener(this::onMyOrderClick);

        btnMyLevel.setOnClickListener(this::onMyLevelClick);

        btnMyForecast.setOnClickListener(this::onMyForecastClick);

        btnFeedback.setOnClickListener(this::onFeedbackClick);

        btnShare.setOnClickListener(this::onShareClick);

        llGame.setOnClickListener(this::onGameClick);

        llWithdrawRecord.setOnClickListener(this::onWithdrawRecordClick);

        llPromotion.setOnClickListener(this::onPromotionClick);

        llRecruit.setOnClickListener(this::onRecruitClick);

        btnBubble.setOnClickListener(this::onBubbleClick);
        // Each row flips its Switch, and only the Switch's change listener saves the choice, so a
        // row tap and a direct Switch toggle take the same path.
        bubbleSwitch.setOnCheckedChangeListener(this::onBubbleChanged);
        btnTone.setOnClickListener(this::onToneClick);
        toneSwitch.setOnCheckedChangeListener(this::onToneChanged);

    }

    // ─── Leaf click handlers ───────────────────────────────────────────────

    private void onImIdCopyClick(View v) {
        // Copies the same uid-plus-lastBit string shown in the header, then confirms with a toast.
        ToolKits.copyText(getContext(), String.valueOf(formatImId(imUser)));
        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0559));
    }

    private void onBindingSettingClick(View v) {
        // Passes the current binding snapshot and the computed enable flags. If binding status or
        // switches have not loaded yet, BindingActivity receives the defaults: unbound, empty
        // accounts and both platforms disabled.
        BindingActivity.launch(getContext(), jxfBound, jxfAccount, uedBound, uedAccount, isJxfEnabled(), isUedEnabled());
    }

    private void onAvatarSettingClick(View v) { showAvatarSheet(); }

    private void onUserClick(View v) { openActivityUrl("user", null); }

    /**
     * The sign-in URL is built from the IM uid, so imUser must be non-null when this entry is
     * tapped.
     */
    public final void onSignInClick(View v) { openActivityUrl(getSignInUrl(), getString(R.string.app_i18n_1177)); }

    private void onMissionClick(View v) { openActivityUrl("user/mission", null); }

    private void onInviteClick(View v) { openActivityUrl("user/invite", null); }

    private void onAwardClick(View v) { openActivityUrl("user/award", null); }

    private void onRedEnvelopeClick(View v) {
        openActivityUrl(getRedPacketRecordUrl(), getString(R.string.app_i18n_0976));
    }

    public final void onBillClick(View v) {
        openActivityUrl(getBillingUrl(), getString(R.string.app_i18n_0975));
    }

    public final void onRedPacketMallClick(View v) {
        launchRedPacketMall();
    }

    private void onMatchSettingClick(View v) { openActivityUrl("user/setUpCom", null); }

    private void onMyOrderClick(View v) { openActivityUrl("mall/order-list", null); }

    private void onMyLevelClick(View v) { openActivityUrl("user/level", null); }

    private void onMyForecastClick(View v) { openActivityUrl("user/myforecast", null); }

    public final void onFeedbackClick(View v) { openActivityUrl("feedback", null); }

    private void onShareClick(View v) { shareApp(); }

    public final void onGameClick(View v) { fetchGameApplet(); }

    public final void onWithdrawRecordClick(View v) {
        openActivityUrl(getWithdrawRecordUrl(), null);
    }

    public final void onPromotionClick(View v) { openActivityUrl("user/promotion-cooperation", null); }

    public final void onRecruitClick(View v) { openActivityUrl("user/agent-recruitment", null); }

    /**
     * The request resolves the game applet URL asynchronously and opens it through
     * openActivityUrl, so the rapid-tap check runs when the page opens, not when the entry is
     * tapped.
     */
    public final void fetchGameApplet() {
        new GetGameAppletUrlRequest(getContext(), url -> openActivityUrl(url, null)).execute();
    }

    // ── 聲音管理 ──────────────────────────────────────────────

    public final void onBubbleClick(View v) {
        // Flipping the Switch fires onBubbleChanged, which does the saving.
        bubbleSwitch.setChecked(!bubbleSwitch.isChecked());
    }

    public final void onBubbleChanged(CompoundButton button, boolean isChecked) {
        // Saves the bubble preference; it runs for both a row tap and a direct Switch toggle.
        PreferencesToolkits.setShowBubble(getContext(), isChecked);
    }

    public final void onToneClick(View v) {
        toneSwitch.setChecked(!toneSwitch.isChecked());
    }

    public final void onToneChanged(CompoundButton button, boolean isChecked) {
        // Saves the tone preference and confirms the new state with an OK toast. It does not run
        // during onInitView, because the Switch is restored before this listener is attached.
        PreferencesToolkits.setMsgToneOpen(getContext(), isChecked);
        WidgetUtils.showToast(getActivity(),
                getResources().getString(isChecked ? R.string.sdk_main_more_msg_tone_opend_hint : R.string.sdk_main_more_msg_tone_closed_hint),
                WidgetUtils.ToastType.OK);
    }

    // ── ProgressBar ───────────────────────────────────────────────────────────

    private void showLoading(boolean show) {
        // The progress bar and the scrim always change together; the scrim covers the content
        // while the avatar upload, IM login or a withdrawal runs.
        int visibility = show ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
        loadingScrim.setVisibility(visibility);
    }

    /**
     * Returns false so the touch is not consumed and the view's own click handling still runs
     * after the keyboard closes.
     */
    public final boolean onTouchHideKeyboard(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return false;
    }

    public final void hideKeyboard() {
        // Does nothing unless the amount field exists, a context is attached and the field
        // currently holds focus.
        if (etMoney == null || getContext() == null) return;
        if (!etMoney.hasFocus()) return;
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etMoney.getWindowToken(), 0);
        }
        // Also drops focus, so later touches return early at the hasFocus check.
        etMoney.clearFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void attachTouchListeners(View view) {
        if (view == null) return;
        if (!(view instanceof EditText))
            view.setOnTouchListener(this::onTouchHideKeyboard);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                attachTouchListeners(group.getChildAt(i));
        }
    }

    public final void setupAmountWatcher() {
        // Starts dimmed because the field begins empty; the watcher then recomputes the dimming
        // after each edit.
        setWithdrawButtonsEnabled(false);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                setWithdrawButtonsEnabled(isAmountValid(s));
            }
        });
    }

    public final boolean isAmountValid(CharSequence s) {
        return validateAmount(s) == null;
    }

    /**
     * Changes only alpha, so the buttons stay clickable. That is why both withdraw handlers run
     * validateAmount again before doing anything.
     */
    public final void setWithdrawButtonsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        btnWithdrawJxf.setAlpha(alpha);
        btnWithdrawUed.setAlpha(alpha);
    }

    public final String validateAmount(CharSequence s) {
        // Returns the message to show, or null when the amount is acceptable. Any trimmed text
        // that Double.parseDouble accepts as a finite positive number passes, e.g. "12.5".
        if (s == null) return getString(R.string.app_i18n_0969);
        String text = s.toString().trim();
        if (text.isEmpty()) return getString(R.string.app_i18n_0969);
        try {
            // parseDouble also accepts forms such as "NaN" and "1e400". NaN fails the > 0 test and
            // 1e400 parses to Infinity, so both get the invalid-amount message, as do "0" and
            // "-3".
            double value = Double.parseDouble(text);
            if (!(value > 0) || Double.isInfinite(value)) return getString(R.string.withdraw_amount_invalid);
        } catch (NumberFormatException e) {
            return getString(R.string.withdraw_amount_invalid);
        }
        return null;
    }

    // ── Avatar Bottom Sheet ──────────────────────────────────────────────────

    public final void showAvatarSheet() {
        // Needs an attached context to inflate and build the dialog; otherwise it returns
        // silently.
        if (getContext() == null) return;
        if (avatarSheet == null) {
            // Inflated against the fragment root for layout params but not attached to it, since
            // the dialog takes ownership of the view.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.popup_change_avatar, (ViewGroup) getView(), false);
            avatarSheet = new BottomSheetDialog(getContext());
            avatarSheet.setContentView(view);
            // 透明背景
            View parent = (View) view.getParent();
            // The parent exists only after setContentView. Clearing its background leaves only the
            // inflated layout's own background visible.
            if (parent != null) parent.setBackgroundColor(Color.TRANSPARENT);
            view.findViewById(R.id.btn_take_photo).setOnClickListener(this::onTakePhotoClick);
            view.findViewById(R.id.btn_pick_album).setOnClickListener(this::onPickAlbumClick);
            view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelAvatarClick);
        }
        avatarSheet.show();
    }

    /**
     * Dismisses the sheet first so it is not left open behind the camera or picker flow.
     */
    public final void onTakePhotoClick(View v) {
        avatarSheet.dismiss();
        takePhoto();
    }
    public final void onPickAlbumClick(View v) {
        avatarSheet.dismiss();
        pickAlbum();
    }

    public final void onCancelAvatarClick(View v) {
        avatarSheet.dismiss();
    }

    // ── Withdraw Info Popup ────────────────────────────────────────────────────

    private void onWithdrawInfoClick(View view) {
        showWithdrawInfoPopup();
    }

    /**
     * Works as a toggle: a tap while the popup is showing dismisses it. Otherwise the popup is
     * built once, 253 dp wide (759 px at density 3), and dropped below the info icon. Because it
     * is focusable and outside-touchable with a background, a tap elsewhere also closes it.
     */
    public final void showWithdrawInfoPopup() {
        if (withdrawInfoPopup != null && withdrawInfoPopup.isShowing()) {
            withdrawInfoPopup.dismiss();
            return;
        }
        if (withdrawInfoPopup == null) {
            View popupView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popup_withdraw_info, null);
            int popupWidth = (int) (253 * getResources().getDisplayMetrics().density);
            withdrawInfoPopup = new PopupWindow(popupView, popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            withdrawInfoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            withdrawInfoPopup.setOutsideTouchable(true);
        }
        withdrawInfoPopup.showAsDropDown(ivWithdrawInfo, 0, 0);
    }

    // ── JXF Binding Popup ──────────────────────────────────────────────────────

    public final void showJxfBindingPopup() {
        if (jxfBindingPopup != null && jxfBindingPopup.isShowing()) {
            jxfBindingPopup.dismiss();
            return;
        }
        if (jxfBindingPopup == null) {
            View popupView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popup_jxf_binding, null);
            int popupWidth = (int) (243 * getResources().getDisplayMetrics().density);
            jxfBindingPopup = new PopupWindow(popupView, popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            jxfBindingPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            jxfBindingPopup.setOutsideTouchable(true);
            View btnJxfBinding = popupView.findViewById(R.id.btn_jxf_binding);
            // The bind button's listener is attached only when the popup is built, and only if the
            // layout has that id.
            if (btnJxfBinding != null) btnJxfBinding.setOnClickListener(this::onJxfBindClick);
        }
        int gapV = (int) (-2 * getResources().getDisplayMetrics().density);
        int gapH = (int) (-5 * getResources().getDisplayMetrics().density);
        jxfBindingPopup.showAsDropDown(btnWithdrawJxf, gapH, gapV);
    }

    /**
     * Mirror of the JXF popup for UED. It is anchored with Gravity.END so it lines up with the
     * button's end edge, and only the vertical -2 dp offset applies.
     */
    public final void showUedBindingPopup() {
        if (uedBindingPopup != null && uedBindingPopup.isShowing()) {
            uedBindingPopup.dismiss();
            return;
        }
        if (uedBindingPopup == null) {
            View popupView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popup_ued_binding, null);
            int popupWidth = (int) (243 * getResources().getDisplayMetrics().density);
            uedBindingPopup = new PopupWindow(popupView, popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            uedBindingPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            uedBindingPopup.setOutsideTouchable(true);
            View btnUedBinding = popupView.findViewById(R.id.btn_ued_binding);
            if (btnUedBinding != null) btnUedBinding.setOnClickListener(this::onUedBindClick);
        }
        int gapV = (int) (-2 * getResources().getDisplayMetrics().density);
        uedBindingPopup.showAsDropDown(btnWithdrawUed, 0, gapV, Gravity.END);
    }

    // ── Eye Toggle ─────────────────────────────────────────────────────────────

    private void onEyeClick(View view) {
        // Flips the flag, saves it under the per-user key, swaps the eye icon and redraws both
        // amounts. The stored wallet strings are not touched.
        balanceVisible = !balanceVisible;
        SPUtils.getInstance().put(balanceVisiblePrefKey(), balanceVisible);
        ivEye.setImageResource(balanceVisible ? R.mipmap.ic_eye_opened : R.mipmap.ic_eye_closed);
        refreshBalanceText();
    }

    public final void refreshBalanceText() {
        // When hidden, both amounts show "****" whatever the data. When visible, they show "--"
        // until fetchWallet has stored a value.
        tvWalletBalance.setText(balanceVisible ? (balanceText.isEmpty() ? "--" : balanceText) : "****");
        tvTotalWithdraw.setText(balanceVisible ? (totalWithdrawText.isEmpty() ? "--" : totalWithdrawText) : "****");
    }

    public final String balanceVisiblePrefKey() {
        // For example, uid 1001 gives "my_center_balance_visible_1001", so each IM account
        // remembers its own choice.
        String uid = imUser != null ? imUser.getUser_uid() : "";
        return BALANCE_VISIBLE_KEY + "_" + uid;
    }

    // ── JXF Withdraw ───────────────────────────────────────────────────────────

    private void onWithdrawJxfClick(View view) {
        // Validation runs first, so only a valid amount reaches the bound check. An unbound
        // platform gets the binding popup instead of a request, and the amount is sent as the
        // trimmed text rather than a parsed number.
        String errorMsg = validateAmount(etMoney.getText());
        if (errorMsg != null) {
            WidgetUtils.showToast(getActivity(), errorMsg, WidgetUtils.ToastType.WARN);
            return;
        }
        if (jxfBound) {
            withdrawToThirdPlatform("JXF", etMoney.getText().toString().trim());
        } else {
            showJxfBindingPopup();
        }
    }

    public final void onJxfBindClick(View view) {
        // Closes the popup, then opens the binding screen with the same snapshot the settings row
        // passes.
        jxfBindingPopup.dismiss();
        BindingActivity.launch(getContext(), jxfBound, jxfAccount, uedBound, uedAccount, isJxfEnabled(), isUedEnabled());
    }

    // ── UED Withdraw ───────────────────────────────────────────────────────────

    public final void onWithdrawUedClick(View view) {
        // Same flow as the JXF handler, using the UED flag and popup.
        String errorMsg = validateAmount(etMoney.getText());
        if (errorMsg != null) {
            WidgetUtils.showToast(getActivity(), errorMsg, WidgetUtils.ToastType.WARN);
            return;
        }
        if (uedBound) {
            withdrawToThirdPlatform("UED", etMoney.getText().toString().trim());
        } else {
            showUedBindingPopup();
        }
    }

    public final void onUedBindClick(View view) {
        uedBindingPopup.dismiss();
        BindingActivity.launch(getContext(), jxfBound, jxfAccount, uedBound, uedAccount, isJxfEnabled(), isUedEnabled());
    }

    @SuppressLint("CheckResult")
    public final void fetchThirdBindingStatus() {
        ApiLoader.queryThirdBindingStatus(userInfo.getUsername()).subscribe(
                resp -> {
                    applyBindingStatus(resp);
                },
                error -> Timber.e(error, "获取绑定状态失败"));
    }

    public final void applyBindingStatus(ThirdBindingStatusResp resp) throws Throwable {
        // A null response or null data leaves the current state untouched. Otherwise both
        // platforms are reset first, so a platform absent from the list reads as unbound with an
        // empty account.
        if (resp == null || resp.getData() == null) return;
        jxfBound = false; jxfAccount = "";
        uedBound = false; uedAccount = "";
        for (BindingStatus status : resp.getData()) {
            if (status == null || status.getPlatform() == null) continue;
            // Bound means isBind is exactly 1, and a null account becomes empty. Platform names
            // match case-insensitively, and a later entry for the same platform overwrites an
            // earlier one.
            boolean bound = status.isBind() != null && status.isBind() == 1;
            String account = status.getPlatformAcc() != null ? status.getPlatformAcc() : "";
            if ("jxf".equalsIgnoreCase(status.getPlatform())) {
                jxfBound = bound; jxfAccount = account;
            } else if ("ued".equalsIgnoreCase(status.getPlatform())) {
                uedBound = bound; uedAccount = account;
            }
        }
        updateBindingButtonTexts();
    }

    /**
     * Keeps the first and last characters around three stars. "abcdef" gives "a***f", a
     * one-character "x" gives "x***x", and null or empty gives "***".
     */
    private String maskAccount(String acc) {
        if (acc == null || acc.isEmpty()) return "***";
        return acc.charAt(0) + "***" + acc.substring(acc.length() - 1);
    }

    public final void logout() {
        // Skips rapid repeat taps. It then ends the session and removes the IM user JSON stored
        // under the key that onImLoginResult writes.
        if (ClickDebounce.isRapidClick()) return;
        ServiceXQ.getInstance().logout();
        PreferencesToolkits.removeUserPreference(getContext(), "cur_user_info_json");
        // Only when the host is MainActivity: it starts a new MainActivity and finishes the
        // current one, so the host restarts in the logged-out state.
        if (getContext() instanceof MainActivity) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            getContext().startActivity(intent);
            ((MainActivity) getContext()).finish();
        }
        // Announces the logout over RxBus with a false login flag, for other subscribers.
        RxBus.get().post(new EventLoginSuccess(false));
    }

    public final void openActivityUrl(String path, String title) {
        // Shared rapid-tap check for every page-opening handler. Paths can be relative routes such
        // as "user/mission" or full URLs built by the get*Url helpers, and both are passed to
        // MyActivityNew.launch unchanged.
        if (ClickDebounce.isRapidClick()) return;
        MyActivityNew.launch(path, title);
    }

    @SuppressLint("CheckResult")
    public final void launchRedPacketMall() {
        // Ignored while a previous launch is pending or on a rapid tap; setting the flag also
        // disables the entry view.
        if (redPacketLaunching || ClickDebounce.isRapidClick()) return;
        setRedPacketLaunching(true);
        // The applet list is fetched on the io scheduler. The single result is wrapped in a
        // one-element array because RxJava 3's fromCallable treats a null return as an error, and
        // the null check below shows that findApplet can yield null.
        Observable.fromCallable(() -> {
                    AppletUtils.fetchApplets();
                    return new AppletListBean[]{ AppletUtils.findApplet(APPLET_ID) };
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            AppletListBean applet = result[0];
                            // The fragment may have detached while the fetch ran; the guard is
                            // cleared and nothing is shown.
                            if (getActivity() == null) { setRedPacketLaunching(false); return; }
                            if (applet != null && !TextUtils.isEmpty(applet.appletUrl)) {
                                try {
                                    // On success the guard stays set, and onResume clears it when
                                    // the user comes back.
                                    MyActivityNew.launchWithAuthCookies(applet.appletUrl, null);
                                } catch (Exception e) {
                                    setRedPacketLaunching(false);
                                    Timber.e(e, "Launch red packet mall activity failed");
                                    WidgetUtils.showToast(getActivity(), getString(R.string.app_i18n_0555), WidgetUtils.ToastType.WARN);
                                }
                            } else {
                                // With no applet or an empty URL, the guard is cleared and a
                                // warning is shown.
                                setRedPacketLaunching(false);
                                WidgetUtils.showToast(getActivity(), getString(R.string.app_i18n_1179), WidgetUtils.ToastType.WARN);
                            }
                        },
                        error -> {
                            setRedPacketLaunching(false);
                            Timber.e(error, "Launch red packet mall failed");
                            if (getActivity() != null) {
                                WidgetUtils.showToast(getActivity(), getString(R.string.app_i18n_0555), WidgetUtils.ToastType.WARN);
                            }
                        }
                );
    }

    /**
     * Keeps the flag and the view's enabled state in step. The null check covers calls made before
     * the views are bound.
     */
    public final void setRedPacketLaunching(boolean launching) {
        redPacketLaunching = launching;
        if (llRedPacketMall != null) llRedPacketMall.setEnabled(!launching);
    }

    @SuppressLint("CheckResult")
    public final void shareApp() {
        // Skips rapid repeat taps. The share text comes from the server, and errors go to
        // onShareError.
        if (ClickDebounce.isRapidClick()) return;
        ApiLoader.getAppShareText().subscribe(this::doShare, this::onShareError);
    }

    public final void onShareError(Throwable t) throws Throwable {
        XQ.dismissLoadingDialog();
        Timber.e(t, "分享异常");
        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0146));
    }

    /**
     * The text body is share_txt, two spaces, then share_url; share_txt also serves as the chooser
     * title. The content goes to the system share sheet as text/plain.
     */
    public final void doShare(RespAppShare bean) throws Throwable {
        XQ.dismissLoadingDialog();
        new Share2.Builder(getActivity()).setContentType("text/plain")
                .setTextContent(bean.share_txt + "  " + bean.share_url)
                .setTitle(bean.share_txt)
                .build().shareBySystem();
    }

    /**
     * Billing page on the coupon host. The trailing t= millisecond timestamp makes each call
     * return a distinct URL. Needs a non-null imUser, as do the other URL builders below.
     */
    public final String getBillingUrl() {
        return Const.getCouponUrl() + "billingDetails.html?isWeb=0&isShowC=null&userId="
                + imUser.getUser_uid() + "&t=" + System.currentTimeMillis();
    }

    public final String getRedPacketRecordUrl() {
        return Const.getCouponUrl() + "redPacketRecord.html?isWeb=0&pfont=43px&isShowC=null&userId="
                + imUser.getUser_uid() + "&t=" + System.currentTimeMillis();
    }

    /**
     * Relative route that carries the IM uid and the login token as query parameters.
     */
    public final String getWithdrawRecordUrl() {
        return "user/withdraw-record?uid=" + imUser.getUser_uid() + "&token=" + userInfo.getToken();
    }

    public final String getSignInUrl() {
        return Const.getCouponUrl() + "sign-day-2.html?userId="
                + imUser.getUser_uid() + "&t=" + System.currentTimeMillis();
    }
    // ── Avatar image picker ───────────────────────────────────────────────────

    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /**
     * These and pickMediaLauncher are registered in onCreate. The picker and TakePicture launchers
     * are used only on API 33 and later; older versions go through EasyPhotos and selectCallback.
     */
    public ActivityResultLauncher<Uri>                   takePictureLauncher;
    public ActivityResultLauncher<String>                permissionLauncher;

    /**
     * Receives EasyPhotos results from both its camera and its album on versions before API 33.
     * Only the first photo is used, anything whose type does not contain "image" is rejected with
     * a toast, and cancelling does nothing.
     */
    public final SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onResult(ArrayList<Photo> data, boolean isOriginal) {
            if (data == null || data.isEmpty()) return;
            Photo photo = data.get(0);
            String mimeType = photo.type;
            if (mimeType == null || !mimeType.contains("image")) {
                ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0561));
                return;
            }
            compressAndUpload(photo.path, photo.name, photo.type);
        }
    };

    /**
     * The index equals the level. Slot 0 holds a 0 placeholder meaning no icon, so levels 1–50 map
     * directly to icon_level1 through icon_level50, and levelIconRes never reads slot 0.
     */
    public final int [] LEVEL_ICONS = {
            0, //0
            R.drawable.icon_level1,
            R.drawable.icon_level2,
            R.drawable.icon_level3,
            R.drawable.icon_level4,
            R.drawable.icon_level5,
            R.drawable.icon_level6,
            R.drawable.icon_level7,
            R.drawable.icon_level8,
            R.drawable.icon_level9,
            R.drawable.icon_level10,
            R.drawable.icon_level11,
            R.drawable.icon_level12,
            R.drawable.icon_level13,
            R.drawable.icon_level14,
            R.drawable.icon_level15,
            R.drawable.icon_level16,
            R.drawable.icon_level17,
            R.drawable.icon_level18,
            R.drawable.icon_level19,
            R.drawable.icon_level20,
            R.drawable.icon_level21,
            R.drawable.icon_level22,
            R.drawable.icon_level23,
            R.drawable.icon_level24,
            R.drawable.icon_level25,
            R.drawable.icon_level26,
            R.drawable.icon_level27,
            R.drawable.icon_level28,
            R.drawable.icon_level29,
            R.drawable.icon_level30,
            R.drawable.icon_level31,
            R.drawable.icon_level32,
            R.drawable.icon_level33,
            R.drawable.icon_level34,
            R.drawable.icon_level35,
            R.drawable.icon_level36,
            R.drawable.icon_level37,
            R.drawable.icon_level38,
            R.drawable.icon_level39,
            R.drawable.icon_level40,
            R.drawable.icon_level41,
            R.drawable.icon_level42,
            R.drawable.icon_level43,
            R.drawable.icon_level44,
            R.drawable.icon_level45,
            R.drawable.icon_level46,
            R.drawable.icon_level47,
            R.drawable.icon_level48,
            R.drawable.icon_level49,
            R.drawable.icon_level50
    };

    /**
     * Photo picker callback; a null Uri means nothing was chosen, so nothing happens.
     */
    public final void onImagePicked(Uri uri) {
        if (uri != null) {
            copyPickedImage(uri);
        }
    }

    /**
     * The Boolean can be null, so only TRUE with an existing file at cameraFile goes on, and the
     * capture is always treated as JPEG.
     */
    public final void onCameraResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            if (cameraFile != null && cameraFile.exists()) {
                compressAndUpload(cameraFile.getAbsolutePath(), cameraFile.getName(), "image/jpeg");
            }
        }
    }

    /**
     * Launches the camera once permission is granted; a denial only shows a toast.
     */
    public final void onCameraPermissionResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            launchCamera();
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0556));
        }
    }

    /**
     * API 33 and later use the TakePicture contract with this fragment's own permission check.
     * Older versions use the EasyPhotos camera, whose result comes back through selectCallback.
     */
    public final void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkCameraAndLaunch();
        } else {
            // The authority is the package name plus ".fileProvider", the same string launchCamera
            // passes to FileProvider.getUriForFile.
            EasyPhotos.createCamera(this, true)
                    .setFileProviderAuthority(requireContext().getPackageName() + ".fileProvider")
                    .start(selectCallback);
        }
    }

    /**
     * API 33 and later use the system photo picker restricted to images. Older versions open the
     * EasyPhotos album with single selection and the puzzle and clean menus turned off.
     */
    public final void pickAlbum() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            EasyPhotos.createAlbum(this, false, false, new GlideEngine())
                    .setFileProviderAuthority(requireContext().getPackageName() + ".fileProvider")
                    .setPuzzleMenu(false)
                    .setCleanMenu(false)
                    .setCount(1)
                    .start(selectCallback);
        }
    }

    public final void checkCameraAndLaunch() {
        // 0 is PackageManager.PERMISSION_GRANTED. Otherwise the permission request runs, and
        // onCameraPermissionResult launches the camera after a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
            launchCamera();
        } else {
            permissionLauncher.launch("android.permission.CAMERA");
        }
    }

    /**
     * Creates a timestamp-named JPEG path in the cache dir and exposes it through FileProvider for
     * the camera app to write into. getUriForFile throws IllegalArgumentException when the
     * authority is not configured; that lands in the catch and shows a toast.
     */
    public final void launchCamera() {
        try {
            File cacheDir = requireContext().getCacheDir();
            cameraFile = new File(cacheDir, "avatar_camera_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".fileProvider", cameraFile);
            takePictureLauncher.launch(uri);
        } catch (Exception e) {
            Timber.e(e, "拍照启动失败");
            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0560));
        }
    }

    // 将选中的图片复制到缓存目录后再压缩上传
    public final void copyPickedImage(Uri uri) {
        try {
            // A missing MIME type is taken as JPEG. The extension is whatever follows the last
            // slash, so "image/png" gives "png" and a cache file named avatar_picker_<millis>.png.
            String mimeType = requireContext().getContentResolver().getType(uri);
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "image/jpeg";
            }
            if (!mimeType.contains("image")) {
                ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0561));
                return;
            }
            String extension = mimeType.substring(mimeType.lastIndexOf("/") + 1);
            File file = new File(requireContext().getCacheDir(),
                    "avatar_picker_" + System.currentTimeMillis() + "." + extension);
            // The content is copied into a real file because compressImage decodes and reads EXIF
            // from a path. Both streams close through try-with-resources, and any failure ends in
            // the read-error toast.
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(file)) {
                // openInputStream can return null; turning that into an IOException routes it to
                // the same catch.
                if (in == null) {
                    throw new IOException("openInputStream returned null");
                }
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until the stream reports its end.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            compressAndUpload(file.getAbsolutePath(), file.getName(), mimeType);
        } catch (Exception e) {
            Timber.e(e, "读取选中图片失败");
            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
        }
    }

    // ── Avatar compress & upload ──────────────────────────────────────────────

    public static int calculateInSampleSize(int width, int height, int maxEdge) {
        int sampleSize = 1;
        while (width / sampleSize > maxEdge * 2 || height / sampleSize > maxEdge * 2) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Converts the EXIF orientation tag into clockwise degrees. A missing tag reads as
     * ORIENTATION_NORMAL and gives 0, an unreadable file gives 0, and mirrored orientations fall
     * to the default and are left unrotated.
     */
    public static int readExifRotation(String path) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return 0;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Works in three passes: a bounds-only decode to learn the size, a subsampled decode, then one
     * matrix transform that applies the EXIF rotation and scales the longer edge down to
     * MAX_IMAGE_EDGE. Continuing the 4000×3000 example, the 1000×750 decode scales by 0.72 to
     * 720×540. Both decode failures throw IOException, which the error handler in
     * compressAndUpload turns into a toast.
     */
    public final File compressImage(String srcPath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        // A non-positive size means the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException(getString(R.string.app_i18n_0563) + srcPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, MAX_IMAGE_EDGE);
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException(getString(R.string.app_i18n_0564) + srcPath);
        }
        int rotation = readExifRotation(srcPath);
        Matrix matrix = new Matrix();
        boolean transform = false;
        if (rotation != 0) {
            matrix.postRotate(rotation);
            transform = true;
        }
        // The scale is measured before rotation, but a 90 or 270 degree turn only swaps the sides,
        // so the longer edge is the same either way.
        int maxEdge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxEdge > MAX_IMAGE_EDGE) {
            float scale = (float) MAX_IMAGE_EDGE / maxEdge;
            matrix.postScale(scale, scale);
            transform = true;
        }
        if (transform) {
            // filter=true gives smooth scaling. createBitmap may return the same instance when the
            // matrix changes nothing, so the source is recycled only when a new bitmap was made.
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        File file = new File(requireContext().getCacheDir(), "avatar_compressed_" + System.currentTimeMillis() + ".jpg");
        // The finally recycles the bitmap even if writing fails. The result is a new timestamped
        // JPEG in the cache dir.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        Timber.d("头像压缩完成：%s -> %s (%d KB)", srcPath, file.getAbsolutePath(), file.length() / 1024L);
        return file;
    }

    @SuppressLint("CheckResult")
    public final void compressAndUpload(String srcPath, String fileName, String mimeType) {
        showLoading(true);
        Observable.fromCallable(() -> compressImage(srcPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::uploadCompressedToCos,
                        error -> {
                            Timber.e(error, "头像压缩失败");
                            showLoading(false);
                            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
                        });
    }

    @SuppressLint("CheckResult")
    public final void uploadCompressedToCos(File compressed) {
        try {
            ApiLoader.apiService().getOosTempKey().subscribe(
                    bean -> onCosKeyReceived(compressed, bean),
                    error -> {
                        Timber.e(error, "获取COS临时密钥失败");
                        showLoading(false);
                        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
                    });
        } catch (Exception e) {
            Timber.e(e, "uploadCompressedToCos 异常");
            showLoading(false);
            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
        }
    }

    /**
     * Without credential data it falls through to hide the overlay and show the failure toast.
     * Otherwise it builds a client for region ap-guangzhou over HTTPS that gets its credentials
     * from MySessionCredentialProvider. It uploads under news/ with a key made from the MD5 of the
     * current millis plus the file name. 2097152 bytes is 2 MiB, the size the transfer manager
     * uses to split uploads.
     */
    public final void onCosKeyReceived(File file, CosBean bean) {
        if (bean != null && bean.data != null) {
            CosBean.DataBean data = bean.data;
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .isHttps(true)
                    .builder();
            CosXmlService cosXmlService = new CosXmlService(requireContext().getApplicationContext(), serviceConfig,
                    new MySessionCredentialProvider(data));
            TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(2097152L).build();
            COSXMLTask task = new TransferManager(cosXmlService, transferConfig)
                    .upload("api-files-APPID", "news/" + XQ.md5(new Date().getTime() + file.getName()) + ".jpg",
                            file.getAbsolutePath(), null);
            // Progress is only logged.
            task.setCosXmlProgressListener((complete, target) -> Timber.d("头像上传进度：%d / %d", complete, target));
            // View changes in these callbacks go through runOnUi, so they run on the main thread
            // whichever thread delivers the result.
            task.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // The upload task result carries the object's access URL; a non-empty one is
                    // trimmed and registered with the server through updateAvatar.
                    CosXmlResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                    if (!TextUtils.isEmpty(uploadResult.accessUrl)) {
                        updateAvatar(uploadResult.accessUrl.trim());
                    } else {
                        runOnUi(() -> {
                            showLoading(false);
                            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
                        });
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                        @Nullable CosXmlServiceException serviceException) {
                    Timber.e(clientException, "头像上传失败");
                    runOnUi(() -> {
                        showLoading(false);
                        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
                    });
                }
            });
            // Returning here keeps the overlay up until one of the result listeners fires.
            return;
        }
        showLoading(false);
        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0562));
    }

    @SuppressLint("CheckResult")
    public final void updateAvatar(String headUrl) {
        ApiLoader.setAvatar(userInfo.getId(), userInfo.getToken(), 1, headUrl)
                .subscribe(base -> onAvatarUpdated(headUrl, base), this::onAvatarUpdateError);
    }

    /**
     * Code "0" counts as success. The new URL is saved into userInfo and written back through
     * ServiceXQ, and the avatar view reloads only if the fragment is still attached. Any other
     * code shows the server's msg, or a generic failure text when msg is blank.
     */
    public final void onAvatarUpdated(String headUrl, RespBase base) throws Throwable {
        showLoading(false);
        if (base != null && "0".equals(base.code)) {
            userInfo.setHead(headUrl);
            ServiceXQ.getInstance().updateLoginUser(userInfo);
            if (isAdded() && getContext() != null) {
                Glide.with(this).load(headUrl).placeholder(R.mipmap.img_default_avatar).into(ivAvatar);
            }
            ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0565));
        } else {
            String msg = base != null && !TextUtils.isEmpty(base.msg) ? base.msg
                    : getString(R.string.app_i18n_0566);
            ToastUtils.showToast(getContext(), msg);
        }
    }

    public final void onAvatarUpdateError(Throwable error) throws Throwable {
        showLoading(false);
        Timber.e(error, "更新头像失败");
        ToastUtils.showToast(getContext(), getString(R.string.app_i18n_0566));
    }

    /**
     * Works in two phases. Without an IM user it only runs requestImLogin, whose success sets
     * imUser and calls back here. With one, it fires the four fetches, none of which waits for the
     * others, and redraws the level badge from userInfo.
     */
    public final void refreshAll() {
        if (imUser == null) {
            requestImLogin();
        } else {
            fetchUserInfo();
            fetchSwitches();
            fetchWallet();
            fetchThirdBindingStatus();
            updateLevelIcon();
        }
    }

    private void updateLevelIcon() {
        int level = userInfo.getLevel();
        int resId = levelIconRes(level);
        if (resId != 0) {
            ivLevel.setImageResource(resId);
            ivLevel.setVisibility(View.VISIBLE);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Only levels 1–50 have icons. Level 7 returns LEVEL_ICONS[7], while 0, negative values and 51
     * or more return 0, which hides the badge.
     */
    private int levelIconRes(int level) {
        if (level >= 1 && level <= 50) return LEVEL_ICONS[level];
        return 0;
    }

    @SuppressLint("CheckResult")
    public final void fetchUserInfo() {
        ApiLoader.myCenter(userInfo.getToken(), userInfo.getId()).subscribe(
                resp -> {
                    applyUserInfo(resp);
                },
                error -> {
                    if (!isAdded()) return;
                    Glide.with(this).load(avatarUrl).placeholder(R.mipmap.img_default_avatar).into(ivAvatar);
                    Timber.e(error, "refreshUserInfo failed");
                });
    }

    /**
     * Skips when detached. On success it rebuilds avatarUrl and shows yinlang only when positive,
     * so zero or negative keeps the previous text. The avatar reload sits after the branch, so a
     * non-success response redraws the previous avatarUrl.
     */
    public final void applyUserInfo(MyCenterInfoResp resp) throws Throwable {
        Timber.d("myCenter:%s", XQ.toJson(resp));
        if (!isAdded()) return;
        if (resp.isSuccess()) {
            // 补全头像域名中缺失的连字符
            avatarUrl = resp.getUserinfo() != null ? resp.getUserinfo().getHead()
                    .replace("apifilesAPPID.cos.apguangzhou", "api-files-APPID.cos.ap-guangzhou")
                    : "";
            int yinlang = resp.getYinlang();
            if (yinlang > 0) tvYinlang.setText(yinlang + getString(R.string.app_i18n_0567));
        }
        Glide.with(this).load(avatarUrl).placeholder(R.mipmap.img_default_avatar).into(ivAvatar);
    }

    @SuppressLint("CheckResult")
    public final void fetchSwitches() {
        new GetSwitchOfThirdPlatformRequest(getActivity(), imUser.getUser_uid(),
                new GetSwitchOfThirdPlatformRequest.OnAfterRequest() {
                    @Override
                    public void onFailed() {
                        Logger.logVerbose("GetSwitchOfThirdPlatformRequest",
                                "GetSwitchOfThirdPlatformRequest onFailed");
                    }
                    @Override
                    public void onSuccess(String returnValue) {
                        Logger.logVerbose("GetSwitchOfThirdPlatformRequest",
                                "GetSwitchOfThirdPlatformRequest returnValue = " + returnValue);
                        try {
                            JSONObject obj = new JSONObject(returnValue);
                            JSONObject data = obj.getJSONObject("data");
                            jxfGlobalSwitch  = "1".equals(data.optString("jxfGlobalSwitch"));
                            jxfPlatformSwitch = "1".equals(data.optString("jxfPlatformSwitch"));
                            jxfUserSwitch    = "1".equals(data.optString("jxfUserSwitch"));
                            uedGlobalSwitch  = "1".equals(data.optString("uedGlobalSwitch"));
                            uedPlatformSwitch = "1".equals(data.optString("uedPlatformSwitch"));
                            uedUserSwitch    = "1".equals(data.optString("uedUserSwitch"));
                            // When neither platform is enabled, the money card and binding row
                            // disappear. Otherwise both show, and each withdraw button follows its
                            // own platform.
                            if (!isJxfEnabled() && !isUedEnabled()) {
                                cardMoney.setVisibility(View.GONE);
                                llBindingSetting.setVisibility(View.GONE);
                            } else {
                                cardMoney.setVisibility(View.VISIBLE);
                                llBindingSetting.setVisibility(View.VISIBLE);
                                btnWithdrawJxf.setVisibility(isJxfEnabled() ? View.VISIBLE : View.GONE);
                                btnWithdrawUed.setVisibility(isUedEnabled() ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
        ).execute();
    }

    /**
     * Example: global on, platform off, user on gives true; global off gives false whatever the
     * other two are.
     */
    public final boolean isJxfEnabled() {
        return jxfGlobalSwitch && (jxfPlatformSwitch || jxfUserSwitch);
    }

    public final boolean isUedEnabled() {
        return uedGlobalSwitch && (uedPlatformSwitch || uedUserSwitch);
    }

    @SuppressLint("CheckResult")
    private void requestImLogin() {
        if (imUser != null) return;
        showLoading(true);
        String countryCode = SPUtils.getInstance().getString("sp_country_code", "86");
        ApiLoader.imLogin(
                ServiceXQ.getInstance().getLoginUser().getUsername(),
                ServiceXQ.getInstance().getLoginUser().getNickname(),
                countryCode
        ).subscribe(
                resp -> {
                    onImLoginResult(resp);
                },
                error -> {
                    onImLoginError(error);
                }
        );
    }

    /**
     * Needs a non-empty code and a non-empty userInfo JSON; otherwise it only hides the overlay.
     * The JSON is saved under cur_user_info_json, the key logout removes, then parsed into the
     * local IM user and read back into imUser. The following refreshAll then takes its fetching
     * branch.
     */
    public final void onImLoginResult(ImLoginBean resp) throws Throwable {
        Timber.d("响应账号检测时间:%s", System.currentTimeMillis());
        if (resp == null || TextUtils.isEmpty(resp.code)) { showLoading(false); return; }
        String imInfo = resp.userInfo;
        if (TextUtils.isEmpty(imInfo)) { showLoading(false); return; }
        PreferencesToolkits.putUserString(
                YYIMManager.getAppContext(),
                "cur_user_info_json", imInfo);


        RosterElementEntity2 imEntity = GsonUtils.fromJson(imInfo, RosterElementEntity2.class);
        Timber.d(imInfo);
        YYIMManager.getImClientManager().setLocalUserInfo(imEntity);
        imUser = YYIMManager.getImClientManager().getLocalUserInfo();
        refreshAll();
        showLoading(false);
    }

    /**
     * Only hides the overlay; imUser stays null, so the next refresh tries the login again.
     */
    public final void onImLoginError(Throwable throwable) throws Throwable {
        showLoading(false);
    }

    /**
     * Both withdraw views are cast to Button, so the layout has to declare them as Buttons. Each
     * label is a platform title followed by either the masked account or the unbound text.
     */
    public final void updateBindingButtonTexts() {
        ((Button) btnWithdrawJxf).setText(
                getString(R.string.app_i18n_0557) + " " + (jxfBound ? maskAccount(jxfAccount) : getString(R.string.app_i18n_0182)));
        ((Button) btnWithdrawUed).setText(
                getString(R.string.app_i18n_0558) + " " + (uedBound ? maskAccount(uedAccount) : getString(R.string.app_i18n_0182)));
    }

    @SuppressLint("CheckResult")
    public final void withdrawToThirdPlatform(String platform, String amount) {
        showLoading(true);
        new WithdrawToThirdPlatformRequest(getActivity(), imUser.getUser_uid(), platform, amount, "",
                new WithdrawToThirdPlatformRequest.OnAfterRequest() {
                    @Override
                    public void onFailed() {
                        showLoading(false);
                        Logger.logVerbose("WithdrawToThirdPlatformRequest",
                                "WithdrawToThirdPlatformRequest onFailed");
                    }
                    @Override
                    public void onSuccess(String returnValue) {
                        showLoading(false);
                        Logger.logVerbose("WithdrawToThirdPlatformRequest",
                                "WithdrawToThirdPlatformRequest returnValue = " + returnValue);
                        try {
                            JSONObject obj       = new JSONObject(returnValue);
                            int retCode          = obj.getInt("retCode");
                            String error         = obj.getString("error");
                            if (retCode == 0) {
                                fetchWallet();
                                CustomToast.showSuccess(getActivity(), getString(R.string.app_i18n_0568), getString(R.string.app_i18n_0569));
                            } else {
                                CustomToast.showFail(getActivity(), getString(R.string.app_i18n_0570), error);
                            }
                        } catch (Exception e) {
                            showLoading(false);
                        }
                    }
                }
        ).execute();
    }

    // ── Wallet (silent) ────────────────────────────────────────────────────────

    @SuppressLint("CheckResult")
    public final void fetchWallet() {
        new GetWalletInfoRequest(getActivity(), imUser.getUser_uid(),
                new GetWalletInfoRequest.OnAfterRequest() {
                    @Override
                    public void onFailed() {
                        Logger.logVerbose("GetWalletInfoRequest", "GetWalletInfoRequest onFailed");
                    }
                    @Override
                    public void onSuccess(String returnValue) {
                        Logger.logVerbose("GetWalletInfoRequest",
                                "GetWalletInfoRequest returnValue = " + returnValue);
                        try {
                            JSONObject obj = new JSONObject(returnValue);
                            JSONObject data = obj.getJSONObject("data");
                            balanceText      = data.getString("balance");
                            totalWithdrawText = data.getString("totalWithdrawAmount");
                            refreshBalanceText();
                        } catch (Exception e) {
                        }
                    }
                }
        ).execute();
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final void runOnUi(Runnable action) {
        // Drops the action when the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(action);
    }
    /**
     * Appends lastBit to the uid when present, so uid 1001 with lastBit 7 gives "10017"; a null
     * user gives an empty string.
     */
    public final String formatImId(RosterElementEntity2 u) {
        if (u == null) return "";
        StringBuilder sb = new StringBuilder().append(u.getUser_uid());
        if (!TextUtils.isEmpty(u.getLastBit())) sb.append(u.getLastBit());
        return sb.toString();
    }

    // ── COS Temporary Credential Provider ─────────────────────────────────────

    public static class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
        public final CosBean.DataBean data;

        public MySessionCredentialProvider(CosBean.DataBean data) {
            this.data = data;
        }

        @Nullable
        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            try {
                if (data != null) {
                    CosBean.CredentialsBean credentialsBean = data.credentials;
                    return new SessionQCloudCredentials(credentialsBean.tmpSecretId, credentialsBean.tmpSecretKey, credentialsBean.sessionToken, data.startTime, data.expiredTime);
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
