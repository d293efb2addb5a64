/*
 * Binds one search-result row whose layout, text fallbacks and tap target depend on the
 * adapter-wide mode, then routes taps to WebViewActivity pages. bindItem picks a branch from mode
 * and fills the icon, title and optional description through SmartViewHolder. For modes 1, 2 and 3
 * it attaches a click handler on ll_root that calls openLeaguePage, openTeamPage or
 * openPlayerPage. Call setMode before items are bound, because mode is read on every bind and
 * nothing here refreshes rows when it changes.
 */
package com.live.shuoqiudi.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.ui.activity.WebViewActivity;

public class SearchResCommonAdapter extends BaseRecyclerAdapter<SearchResListBean.SearchDataBean> {

    /**
     * Cast to Activity whenever a page is opened, so the adapter must be built with an Activity
     * context.
     */
    public final Context context;
    /**
     * Stays 0 unless setMode is called; 0 and any value other than 1, 2, 3 or 7 take the last
     * branch in bindItem.
     */
    public int mode;

    public SearchResCommonAdapter(Context mContext){
        super(R.layout.item_search_res_common);
        this.context = mContext;

    }
    @Override
    public void bindItem(SmartViewHolder holder, SearchResListBean.SearchDataBean model, int position) {
        if(model == null){
            return;
        }
        // Hides the separator only under the final row: with 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        holder.getView(R.id.view_line).setVisibility(position == getItemCount()-1?View.GONE:View.VISIBLE);
        // Each branch sets iv_arrow and tv_desc visibility explicitly, so a recycled holder does
        // not keep a state left over from another row.
        if (mode == 2){
            holder.loadImageWithPlaceholder(R.id.civ, model.logo, R.mipmap.ic_launcher_circle);
            holder.showView(R.id.iv_arrow);
            holder.setText2(R.id.tv_text, firstNonEmpty(model.name, model.name_zh));
            holder.hideView(R.id.tv_desc);
            holder.getView(R.id.ll_root).setOnClickListener(v->openTeamPage(model, v));
        }else if (mode == 1){
            holder.loadImageWithPlaceholder(R.id.civ, model.logo, R.mipmap.ic_launcher_circle);
            holder.showView(R.id.iv_arrow);
            holder.setText2(R.id.tv_text, firstNonEmpty(model.name_zh, model.name,
                    model.short_name_zh, model.cname_zh, model.short_name_en, model.cname_en));
            holder.hideView(R.id.tv_desc);
            holder.getView(R.id.ll_root).setOnClickListener(v->openLeaguePage(model, v));
        } else if (mode == 3) {
            holder.loadImageWithPlaceholder(R.id.civ, model.logo, R.mipmap.ic_default_avatar_up);
            holder.showView(R.id.iv_arrow);
            holder.setText2(R.id.tv_text, firstNonEmpty(model.name_zh, model.name));
            holder.hideView(R.id.tv_desc);
            holder.getView(R.id.ll_root).setOnClickListener(v->openPlayerPage(model, v));
        }else if (mode == 7) {
            // Mode 7 and the last branch set no click handler and hide the arrow; the avatar and
            // the name each fall back across several fields in the order given.
            holder.loadImageWithPlaceholder(R.id.civ, firstNonEmpty(model.userAvatar, model.head, model.logo), R.mipmap.ic_default_avatar_up);
            holder.hideView(R.id.iv_arrow);
            holder.setText2(R.id.tv_text, firstNonEmpty(model.nickname, model.name, model.name_zh,
                    model.username, model.live_user_name));
            bindDesc(holder, firstNonEmpty(model.username, model.live_user_name));
        } else {
            holder.loadImageWithPlaceholder(R.id.civ, firstNonEmpty(model.logo, model.userAvatar,
                    model.head), R.mipmap.ic_default_avatar_up);
            holder.hideView(R.id.iv_arrow);
            holder.setText2(R.id.tv_text, firstNonEmpty(model.name_zh, model.name, model.nickname,
                    model.username, model.live_user_name, model.title));
            // The description shows the category label for tab_all_type, and it is hidden for an
            // unknown type because getTypeLabel then returns an empty string.
            bindDesc(holder, getTypeLabel(model.tab_all_type));
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or an empty string when there is
     * none; firstNonEmpty(null, "", "A", "B") gives "A".
     */
    public final String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Maps tab_all_type 1, 2, 3, 4 and 7 to a fixed label, and any other value to an empty string.
     */
    public final String getTypeLabel(int tabAllType) {
        switch (tabAllType) {
            case 1:
                return "比赛";
            case 2:
                return "联赛";
            case 3:
                return "球队";
            case 4:
                return "球员";
            case 7:
                return "主播";
            default:
                return "";
        }
    }

    /**
     * Keeps tv_desc hidden when there is nothing to show, so an empty description line never takes
     * space.
     */
    public final void bindDesc(SmartViewHolder holder, String text) {
        if (TextUtils.isEmpty(text)) {
            holder.hideView(R.id.tv_desc);
        } else {
            holder.showView(R.id.tv_desc);
            holder.setText2(R.id.tv_desc, text);
        }
    }

    public final void openPlayerPage(SearchResListBean.SearchDataBean model, View v) {
        // Only entries with tab_all_type 4 open a player page, and type chooses the path; a type
        // other than 1 or 2 does nothing.
        if (model.tab_all_type != 4) {
            return;
        }
        if (model.type == 1) {
            //足球
            WebViewActivity.launch((Activity) context, "playerinfo/fooPlayer-info?id=" + model.id);
        } else if (model.type == 2) {
            //篮球
            WebViewActivity.launch((Activity) context, "playerinfo/basPlayer-info?id=" + model.id);

        }
    }

    public final void openLeaguePage(SearchResListBean.SearchDataBean model, View v) {
        // sports_type wins when it is non-zero, otherwise type is used. For example, sports_type 0
        // with type 2 gives 2 and opens the second path; a result other than 1 or 2 opens nothing.
        int sportsType = model.sports_type != 0 ? model.sports_type : model.type;
        if (sportsType == 1) {
            WebViewActivity.launch((Activity) context, "playerteam/footeam-league?leagurId=" + model.id);
        } else if (sportsType == 2) {
            WebViewActivity.launch((Activity) context, "playerteam/basteam-league?leagurId=" + model.id);

        }
    }

    public final void openTeamPage(SearchResListBean.SearchDataBean model, View v) {
        // Either field equal to 1 takes this branch first, so sports_type 2 with type 1 still
        // opens the first page.
        if (model.sports_type == 1 || model.type == 1) {
            //足球
            WebViewActivity.launch((Activity) context, "playerteam/footeam-info?teamId=" + model.id);
        } else if (model.sports_type == 2 || model.type == 2) {
            //篮球
            WebViewActivity.launch((Activity) context, "playerteam/basteam-info?teamId=" + model.id);

        }

    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old layout until they
     * are rebound.
     */
    public void setMode(int mode){
        this.mode = mode;

    }
}
