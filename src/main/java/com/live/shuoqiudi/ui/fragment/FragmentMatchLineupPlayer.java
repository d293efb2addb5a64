/*
 * Dialog that shows one lineup player's profile and statistics. showDialog packs the match id,
 * player id, team type and a fallback logo into the arguments and shows the dialog.
 * onActivityCreated looks up every view, sets loading placeholders and translated captions, then
 * calls loadData. loadData reads the arguments back, wires the avatar to a player info web page
 * and requests the player through ApiLoader; bindData then fills the views from the response.
 * Requests are held in a CompositeDisposable that is cleared when the view is destroyed, and
 * tapping the empty layout starts the load again.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FootBallLineupPlayer;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class FragmentMatchLineupPlayer extends DialogFragment {

    /**
     * Hidden by bindData once a player is parsed; tapping it calls loadData again.
     */
    public View emptyLayout;
    /**
     * Made visible by bindData only after a successful parse.
     */
    public LinearLayout layoutContent;
    public ImageView imageAvatar;
    public TextView textName;
    public TextView textNumber;
    public TextView textLabel;
    /**
     * Receives the rating text; it gets no loading placeholder, so it keeps its layout text until
     * bindData runs.
     */
    public TextView textData;
    /**
     * statText1 to statText16 receive the sixteen stat values in bindData; only 3 to 16 get the
     * loading placeholder in onActivityCreated.
     */
    public TextView statText1;
    public TextView statText2;
    public TextView statText3;
    public TextView statText4;
    public TextView statText5;
    public TextView statText6;
    public TextView statText7;
    public TextView statText8;
    public TextView statText9;
    public TextView statText10;
    public TextView statText11;
    public TextView statText12;
    public TextView statText13;
    public TextView statText14;
    public TextView statText15;
    public TextView statText16;
    public AppCompatButton closeButton;
    /**
     * Logo passed in through the arguments; it becomes the avatar when the response has no player
     * logo.
     */
    public String playLogo;

    /**
     * Collects the player requests so that onDestroyView can dispose them and no callback reaches
     * bindData after the views are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void loadData() {
        // Without arguments there is nothing to request, so the views keep their placeholder text.
        if (getArguments() == null) {
            Timber.e("获取基础数据失败");
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so missing ids are sent as 0.
        int mid = getArguments().getInt("mid");
        int playerId = getArguments().getInt("playerId");
        int teamType = getArguments().getInt("teamType");
        playLogo = getArguments().getString("playLogo");
        // setOnClickListener replaces the previous listener, so repeated loads do not stack avatar
        // handlers.
        imageAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teamType 1 opens the fooPlayer-info page and 2 opens the basPlayer-info page;
                // any other value ignores the tap.
                if (teamType == 1) {
                    WebViewActivity.launch(requireActivity(), "playerinfo/fooPlayer-info?id=" + playerId);
                } else if (teamType == 2) {
                    WebViewActivity.launch(requireActivity(), "playerinfo/basPlayer-info?id=" + playerId);
                }
            }
        });
        // Each call adds a new subscription, so repeated taps on the empty layout can run several
        // requests; a failure is only logged and leaves the current view state.
        disposables.add(ApiLoader.getLineupPlayer(1, mid, playerId, teamType)
                .subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase bean) throws Throwable {
                        bindData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "请求失败");
                    }
                }));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The argument keys here must match the ones loadData reads; the tag is the class name.
     */
    public static void showDialog(
            @NonNull FragmentManager manager, int mid, int playerId, int teamType, String playLogo) {
        FragmentMatchLineupPlayer dialogFragment = new FragmentMatchLineupPlayer();
        Bundle bundle = new Bundle();
        bundle.putInt("mid", mid);
        bundle.putInt("playerId", playerId);
        bundle.putInt("teamType", teamType);
        bundle.putString("playLogo", playLogo);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "FragmentMatchLineupPlayer");
    }

    public final void onEmptyClick(View view) {
        loadData();
    }

    public final void bindData(RespBase bean) {
        // A code of "0" marks success; any other code shows the server's msg as a short toast and
        // leaves the views untouched.
        if (TextUtils.equals(bean.code, "0")) {
            // The data is serialized to JSON and parsed again into FootBallLineupPlayer; a null
            // result shows an error toast and keeps the placeholders.
            FootBallLineupPlayer player = XQ.parseJson(XQ.toJson(bean.data), FootBallLineupPlayer.class);
            if (player == null) {
                ToastUtils.showShort(getString(R.string.app_i18n_0555));
                return;
            }
            // Content and empty layout are swapped only after a player has been parsed.
            layoutContent.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Prefers the response's player logo and falls back to the logo given to showDialog;
            // both calls use the same default placeholder image.
            if (!ExampleUtil.isEmpty(player.getPlayer_logo())) {
                XQ.loadCircleImageWithPlaceholder(getContext(), player.getPlayer_logo(), imageAvatar, R.mipmap.ic_match_lineup_player_default);
            }else{
                XQ.loadCircleImageWithPlaceholder(getContext(), playLogo, imageAvatar, R.mipmap.ic_match_lineup_player_default);
            }
            textName.setText(player.getPlayer_name());
            // The text is team name, then shirt number, then a fixed suffix; only the number is
            // coloured and set to 16dp. For team "ABC" and number "10" the spans cover indices 3
            // to 5.
            SpannableString spannableString = new SpannableString(player.getTeam_name() + player.getShirt_number() + getString(R.string.app_i18n_0403));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DA4155")), player.getTeam_name().length(), player.getTeam_name().length() + player.getShirt_number().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), player.getTeam_name().length(), player.getTeam_name().length() + player.getShirt_number().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textNumber.setText(spannableString);
            textLabel.setText(player.getGuanyongjiao());
            textData.setText(player.getPingfen());
            // From here the stat values fill statText1 to statText16 in layout order, ending with
            // yellow and red cards.
            statText1.setText(player.getShoufa());
            statText2.setText(player.getWin_rate());
            statText3.setText(player.getChuchang());
            statText4.setText(player.getJinqiu_dianqiu());
            statText5.setText(player.getZhugong());
            statText6.setText(player.getShemen_shezheng());
            statText7.setText(player.getGuoren_chenggong());
            statText8.setText(player.getChuanqiu_chenggong());
            statText9.setText(player.getWeixie_chuanqiu());
            statText10.setText(player.getBei_qinfan());
            statText11.setText(player.getFangui_yuewei());
            statText12.setText(player.getFengdu_shemen());
            statText13.setText(player.getJiewei());
            statText14.setText(player.getDuanqiu());
            statText15.setText(player.getHuangpai());
            statText16.setText(player.getHongpai());
        } else {
            // A non-zero code keeps the empty or loading state, so the user can tap the empty
            // layout to retry.
            ToastUtils.showShort(bean.msg);
        }

    }

    @Override
    public void onActivityCreated(@Nullable
                                  Bundle savedInstanceState) {
        // The views are looked up here, after onCreateView has inflated the layout; getView
        // supplies that inflated root.
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        emptyLayout = view.findViewById(R.id.layout_empty);
        layoutContent = view.findViewById(R.id.linearLayout);
        imageAvatar = view.findViewById(R.id.image_avatar);
        textName = view.findViewById(R.id.text_name);
        textNumber = view.findViewById(R.id.text_number);
        textLabel = view.findViewById(R.id.text_label);
        textData = view.findViewById(R.id.text_data);
        statText1 = view.findViewById(R.id.text_1);
        statText2 = view.findViewById(R.id.text_2);
        statText3 = view.findViewById(R.id.text_3);
        statText4 = view.findViewById(R.id.text_4);
        statText5 = view.findViewById(R.id.text_5);
        statText6 = view.findViewById(R.id.text_6);
        statText7 = view.findViewById(R.id.text_7);
        statText8 = view.findViewById(R.id.text_8);
        statText9 = view.findViewById(R.id.text_9);
        statText10 = view.findViewById(R.id.text_10);
        statText11 = view.findViewById(R.id.text_11);
        statText12 = view.findViewById(R.id.text_12);
        statText13 = view.findViewById(R.id.text_13);
        statText14 = view.findViewById(R.id.text_14);
        statText15 = view.findViewById(R.id.text_15);
        statText16 = view.findViewById(R.id.text_16);
        // The caption views are kept as locals because they only receive translated text once.
        TextView tvSfsj = view.findViewById(R.id.tv_sfsj);
        TextView tvSfcc = view.findViewById(R.id.tv_sfcc);
        TextView tvYl = view.findViewById(R.id.tv_yl);
        TextView tvBcpf = view.findViewById(R.id.tv_bcpf);
        TextView tvQcbx = view.findViewById(R.id.tv_qcbx);
        TextView tvCcfz = view.findViewById(R.id.tv_ccfz);
        TextView tvJqdq = view.findViewById(R.id.tv_jqdq);
        TextView tvZg = view.findViewById(R.id.tv_zg);
        closeButton = view.findViewById(R.id.btn);
        // The close button dismisses the dialog, and the empty layout reruns loadData.
        closeButton.setOnClickListener(v -> onCloseClick(v));
        emptyLayout.setOnClickListener(v -> onEmptyClick(v));
        // Value fields start with the translated loading text under the "match_loding" key until
        // bindData replaces them.
        textName.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        textNumber.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        textLabel.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText3.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText4.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText5.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText6.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText7.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText8.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText9.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText10.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText11.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText12.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText13.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText14.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText15.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));
        statText16.setText(FanYiUtils.translate("match_loding", getString(R.string.app_i18n_0539)));

        // Captions are set through FanYiUtils.translate, each with its own key and a string
        // resource text.
        tvSfsj.setText(FanYiUtils.translate("match_initialData", getString(R.string.app_i18n_0540)));
        tvSfcc.setText(FanYiUtils.translate("match_firstRound", getString(R.string.app_i18n_0541)));
        tvYl.setText(FanYiUtils.translate("match_winRate", getString(R.string.app_i18n_0460)));
        tvBcpf.setText(FanYiUtils.translate("match_scoreGame", getString(R.string.app_i18n_0542)));
        tvQcbx.setText(FanYiUtils.translate("match_fullCourtPer", getString(R.string.app_i18n_0543)));
        tvCcfz.setText(FanYiUtils.translate("match_minutesAppearance", getString(R.string.app_i18n_0544)));
        tvJqdq.setText(FanYiUtils.translate("match_goalPenalyty", getString(R.string.app_i18n_0545)));
        tvZg.setText(FanYiUtils.translate("match_assists", getString(R.string.app_i18n_0035)));


        ((TextView) view.findViewById(R.id.tv_smsz)).setText( FanYiUtils.translate("match_shootDirect", getString(R.string.app_i18n_0546)));
        ((TextView) view.findViewById(R.id.tv_grcg)).setText(FanYiUtils.translate("match_excellentSuccess", getString(R.string.app_i18n_0547)));
        ((TextView) view.findViewById(R.id.tv_cqcg)).setText(FanYiUtils.translate("match_passSuccess", getString(R.string.app_i18n_0548)));
        ((TextView) view.findViewById(R.id.tv_wxcq)).setText(FanYiUtils.translate("match_threatPass", getString(R.string.app_i18n_0549)));
        ((TextView) view.findViewById(R.id.tv_bqf)).setText(FanYiUtils.translate("match_violated", getString(R.string.app_i18n_0550)));
        ((TextView) view.findViewById(R.id.tv_fgyw)).setText(FanYiUtils.translate("match_foulOff", getString(R.string.app_i18n_0551)));
        ((TextView) view.findViewById(R.id.tv_fdsm)).setText(FanYiUtils.translate("match_blockingShot", getString(R.string.app_i18n_0552)));
        ((TextView) view.findViewById(R.id.tv_jw)).setText(FanYiUtils.translate("match_extricate", getString(R.string.app_i18n_0553)));
        ((TextView) view.findViewById(R.id.tv_dq)).setText(FanYiUtils.translate("match_brokenBall", getString(R.string.app_i18n_0554)));
        ((TextView) view.findViewById(R.id.tv_hp)).setText(FanYiUtils.translate("match_yellowCard", getString(R.string.app_i18n_0024)));
        ((TextView) view.findViewById(R.id.tv_red_p)).setText(FanYiUtils.translate("match_redCard", getString(R.string.app_i18n_0023)));
        ((TextView) view.findViewById(R.id.tv_empty)).setText(FanYiUtils.translate("match_noData", getString(R.string.app_i18n_0321)));
        closeButton.setText(FanYiUtils.translate("match_close", getString(R.string.app_i18n_0477)));
        // The first request starts only after every field that bindData writes has been assigned.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_lineup_player, container, false);
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, keeps the container usable if the view is created again; it runs
        // before super so pending callbacks stop first.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Window attributes are set in onStart because by then the dialog window exists; the
        // dialog is centred and stretched to full screen width.
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog can return null, so both the dialog and its window are checked before use.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
        }
    }
}
