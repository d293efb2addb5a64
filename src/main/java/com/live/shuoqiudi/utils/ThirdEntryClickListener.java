/*
 * Turns a click on a third-party entry view into a call to
 * ThirdEntryConfigHelper.onThirdEntryClick. The constructor captures the URL, activity, match
 * entry, entry config and match info. Each click forwards those values unchanged, together with
 * the clicked view.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.view.View;

import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.ThirdEntryBean;

public final class ThirdEntryClickListener implements View.OnClickListener {
    public final String url;
    public final Activity activity;
    public final MatchEntry matchEntry;
    public final ThirdEntryBean.DataBean.ConfigBean config;
    public final MatchInfoUiModel matchInfo;

    public ThirdEntryClickListener(String url, Activity activity, MatchEntry matchEntry, ThirdEntryBean.DataBean.ConfigBean config, MatchInfoUiModel matchInfo) {
        this.url = url;
        this.activity = activity;
        this.matchEntry = matchEntry;
        this.config = config;
        this.matchInfo = matchInfo;
    }

    @Override
    public final void onClick(View view) {
        // Only the view argument differs between clicks; the other values are the final fields
        // fixed at construction.
        ThirdEntryConfigHelper.onThirdEntryClick(url, activity, matchEntry, config, matchInfo, view);
    }
}
