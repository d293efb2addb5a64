/*
 * Handles the result of a match-info request by adding third-party entry configs to the fragment's
 * entry container on the UI thread. invoke receives either a match model or an error, checks that
 * the fragment is still attached, and posts dispatchMatchInfo to the activity's main thread.
 * dispatchMatchInfo checks attachment again and passes the match model to ThirdEntryConfigHelper
 * only when no error came with it.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel;
import com.live.shuoqiudi.entity.ThirdEntryBean;
import com.live.shuoqiudi.utils.ThirdEntryConfigHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

class FragmentMatchChatList$19 implements Function2<MatchInfoUiModel, Throwable, Unit> {
    public final FragmentMatchChatList fragment;
    public final ThirdEntryBean.DataBean data;

    public FragmentMatchChatList$19(FragmentMatchChatList fragment, ThirdEntryBean.DataBean data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(MatchInfoUiModel matchInfoUiModel, Throwable th) {
        Activity activity = this.fragment.getActivity();
        // When the fragment is detached or has no activity, nothing is posted and no configs are
        // added.
        if (!this.fragment.isAdded() || activity == null) {
            return Unit.INSTANCE;
        }
        activity.runOnUiThread(() -> dispatchMatchInfo(th, this.data, matchInfoUiModel));
        return Unit.INSTANCE;
    }

    public final void dispatchMatchInfo(Throwable th, ThirdEntryBean.DataBean dataBean, MatchInfoUiModel matchInfoUiModel) {
        // The posted lambda runs later on the main thread, so the fragment may have been detached
        // after invoke checked it; this second check stops configs being added to a detached
        // fragment.
        if (this.fragment.isAdded() && this.fragment.getActivity() != null) {
            FragmentActivity activity = this.fragment.getActivity();
            // An error takes priority: even if a model also arrived, the configs are added with
            // null match info.
            if (th != null) {
                ThirdEntryConfigHelper.addThirdEntryConfigs(FragmentMatchChatList.getThirdEntryContainer(this.fragment), dataBean, activity, FragmentMatchChatList.getThirdEntryMatchId(this.fragment), null);
            } else if (matchInfoUiModel != null) {
                ThirdEntryConfigHelper.addThirdEntryConfigs(FragmentMatchChatList.getThirdEntryContainer(this.fragment), dataBean, activity, FragmentMatchChatList.getThirdEntryMatchId(this.fragment), matchInfoUiModel);
            } else {
                ThirdEntryConfigHelper.addThirdEntryConfigs(FragmentMatchChatList.getThirdEntryContainer(this.fragment), dataBean, activity, FragmentMatchChatList.getThirdEntryMatchId(this.fragment), null);
            }
        }
    }
}
