/*
 * Shows a legend dialog that labels football match event markers such as goals, penalties, own
 * goals, assists, corners, cards and substitutions, with each label's text taken from
 * FanYiUtils.translate. showRulesDialog creates and shows it. onCreateView inflates the layout,
 * onActivityCreated fills the labels and wires the close button, and onStart restyles the window
 * as a full-width sheet at the bottom of the screen.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.FanYiUtils;

public class FragmentMatchFootballRules extends DialogFragment {

    /**
     * Each call shows a new instance under the fixed tag FragmentMatchFootballRules.
     */
    public static void showRulesDialog(FragmentManager fragmentManager) {
        new FragmentMatchFootballRules().show(fragmentManager, "FragmentMatchFootballRules");
    }

    /**
     * Dismisses the dialog; it is bound to the ib_hide button.
     */
    public final void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a view there is nothing to label, so setup stops.
        if (getView() == null) {
            return;
        }
        View view = getView();
        view.findViewById(R.id.ib_hide).setOnClickListener(v -> onCloseClick(v));
        ((TextView) view.findViewById(R.id.tv_in_ball)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        ((TextView) view.findViewById(R.id.tv_pk_ball)).setText(FanYiUtils.translate("match_penaltyKick", getString(R.string.app_i18n_0487)));
        ((TextView) view.findViewById(R.id.tv_pk_ball_no)).setText(FanYiUtils.translate("match_penaltyMissd", getString(R.string.app_i18n_0488)));
        ((TextView) view.findViewById(R.id.tv_wlq)).setText(FanYiUtils.translate("match_ownGoal", getString(R.string.app_i18n_0489)));
        ((TextView) view.findViewById(R.id.tv_zg)).setText(FanYiUtils.translate("match_assists", getString(R.string.app_i18n_0035)));
        ((TextView) view.findViewById(R.id.tv_jq)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));
        ((TextView) view.findViewById(R.id.tv_hp)).setText(FanYiUtils.translate("match_yellowCard", getString(R.string.app_i18n_0024)));
        ((TextView) view.findViewById(R.id.tv_rp)).setText(FanYiUtils.translate("match_redCard", getString(R.string.app_i18n_0023)));
        ((TextView) view.findViewById(R.id.tv_hr)).setText(FanYiUtils.translate("match_replacement", getString(R.string.app_i18n_0490)));
        ((TextView) view.findViewById(R.id.tv_hh_r)).setText(FanYiUtils.translate("match_tyaor", getString(R.string.app_i18n_0491)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_live_explain, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window styling runs in onStart, when the dialog and its window exist; if either is null,
        // styling is skipped.
        Dialog dialog = getDialog();
        if (dialog == null)
            return;

        Window window = dialog.getWindow();
        if (window == null)
            return;

        window.setBackgroundDrawableResource(android.R.color.transparent);//设置背景为透明，去掉窗体白色背景
        WindowManager.LayoutParams wl = window.getAttributes();
        // dimAmount 0 leaves the screen behind undimmed, and BOTTOM gravity anchors the dialog to
        // the bottom edge. Zero decor padding together with the MATCH_PARENT width lets it span
        // the full screen width.
        wl.dimAmount = 0f;
        wl.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Changes to wl take effect only once they are passed back through setAttributes.
        window.setAttributes(wl);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
