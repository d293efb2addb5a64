/*
 * Shows the results of a friend search as a RecyclerView list. The search keyword and type come
 * from the launching Intent. queryData sends them to the server, and refreshToView parses the
 * returned JSON into rosterList and hands it to the adapter. The adapter reads that same list
 * through createListData, and its dataSetChanged switches between the empty placeholder and the
 * list. Tapping a row opens the friend info screen for the entry at that position. The title-bar
 * refresh button reloads the results after a confirmation dialog.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.ARecyclerViewAdapter;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：用RecyclerView实现的找朋友结果列表界面。
 * </p>
 */

public class FindFriendResultActivity2 extends DataLoadableActivity {

    /**
     * The list, its adapter and the empty placeholder are assigned in initViews and
     * _initRecyclerView, and the adapter reaches them through the static getters below.
     */
    public RecyclerView listView = null;
    public RecyclerViewLinearAdapter adapter = null;
    public LinearLayout emptyView = null;

    /**
     * Shared by the activity and the adapter. refreshToView replaces it as a whole with each
     * parsed result, and the row click handler indexes into it by adapter position, so it must
     * always be the list the adapter is showing. It starts empty, so the list has no rows before
     * the first result arrives.
     */
    public ArrayList<RosterElementEntity2> rosterList = new ArrayList<RosterElementEntity2>();
    // 标题右边的刷新按钮
    public Button refreshButton = null;

    // 本次搜索的类型和关键字
    public String searchType = null;
    /**
     * Both search values are sent to the server unchanged in queryData. They stay null until
     * initDataFromIntent has run.
     */
    public String searchKeyword = null;

    /**
     * 从Intent中初始化界面所需的数据.
     */
    @Override
    public void initDataFromIntent() {
        // The extras come back as a list in a fixed order: index 0 is the keyword and index 1 is
        // the search type. Swapping them would send the keyword as the type.
        ArrayList<String> args = IntentFactory.parseFindFriendResultExtras(this.getIntent());
        this.searchKeyword = args.get(0);
        this.searchType = args.get(1);
    }

    @Override
    public void initListeners() {
        // initListeners dereferences refreshButton, which initViews assigns, so it relies on
        // initViews having run first.
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(FindFriendResultActivity2.this)
                        .setTitle($$(R.string.sdk_general_prompt))
                        .setMessage($$(R.string.sdk_find_result_refresh))
                        .setPositiveButton($$(R.string.sdk_general_ok),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                // Only the positive button reloads. Cancel passes a null listener,
                                // so the dialog just closes and the current results stay.
                                loadData();
                            }
                        }).setNegativeButton($$(R.string.sdk_general_cancel), null).show();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.customeTitleBarResId = R.id.sns_friend_list_form_titleBar;
        this.setContentView(R.layout.sns_friend_result_list2);

        this.setTitle(R.string.sdk_sns_friend_list_form_title);

        // Reuses the title bar's general right button as the refresh button.
        this.refreshButton = this.getCustomeTitleBar().getRightGeneralButton();
        this.refreshButton.setVisibility(View.VISIBLE);
        // The text is cleared so only the refresh drawable set as the background is visible.
        this.refreshButton.setText("");
        this.refreshButton.setBackgroundResource(R.drawable.common_title_btn_refresh_t);

        // 设置“无”提示的真实View对象
        emptyView = this.findViewById(R.id.sns_friend_list_form_noAlarmsLL);
        // 设置RecyclerView控件
        listView = this.findViewById(R.id.sns_friend_list_form_listView);
        // Must run after listView and emptyView are assigned above, because the adapter's
        // dataSetChanged toggles both.
        this._initRecyclerView();
    }

    /**
     * 初始化RecyclerView控件。
     *
     * */
    public final void _initRecyclerView(){
        // Row changes never change the RecyclerView's own size, so it can skip re-measuring itself
        // when the adapter content changes.
        listView.setHasFixedSize(true);
        // 添加分隔线
        DividerItemDecoration dDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.sns_find_friend_result_recyclerview_divider2));
        listView.addItemDecoration(dDecoration);
        // 线性布局管理器,默认为垂直排列
        listView.setLayoutManager(new LinearLayoutManager(this));

        // The click handler looks up the entry in the activity's rosterList rather than in the
        // adapter's copy. This works because refreshToView gives both the same list. Null entries
        // are ignored instead of opening the info screen.
        adapter = new RecyclerViewLinearAdapter(this, new ARecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RosterElementEntity2 friend = FindFriendResultActivity2.getRosterList(FindFriendResultActivity2.this).get(position);
                if(friend != null) {
                    startActivity(IntentFactory.buildFriendInfoIntent(FindFriendResultActivity2.this, friend));
                }
            }
        });
        //设置适配器
        listView.setAdapter(adapter);
        // Renders the list once at start-up. At this point rosterList is still empty until the
        // server result arrives.
        adapter.notifyDataSetChanged();
    }


    @Override
    public DataFromServer queryData(String... params) {
        // Queries with the local user's uid plus the search type and keyword. The returned
        // DataFromServer goes through the base loading cycle before refreshToView receives its
        // payload.
        return HttpRestHelper.queryFriendsFromServer(YYIMManager.getInstance().getLocalUserInfo().getUser_uid(), searchType, searchKeyword);
    }

    /**
     * 重新从服务器加载数据后用于刷新视图的方法。
     *
     */
    @Override
    public void refreshToView(Object jsonOfResultToView){
        // A null payload means no result. The code shows a prompt and leaves the previously shown
        // list untouched.
        if (jsonOfResultToView != null) {
            // A null parse result becomes an empty list, so the adapter still refreshes and can
            // show the empty placeholder instead of keeping stale rows.
            ArrayList<RosterElementEntity2> parsedData = HttpRestHelper.parseRosterList((String) jsonOfResultToView);
            if(parsedData == null)
                parsedData = new ArrayList<RosterElementEntity2>();
            // Stored before updating the adapter so that createListData and the click handler see
            // exactly the list being rendered.
            this.rosterList = parsedData;
            // 更新adapter
            adapter.setListData(parsedData);
            adapter.notifyDataSetChanged();
        } else {
            new AlertDialog.Builder(FindFriendResultActivity2.this)
                    .setTitle(this.getResources().getString(R.string.sdk_general_prompt))
                    .setMessage(this.$$(R.string.sdk_fint_result_no_result))
                    .setPositiveButton(this.$$(R.string.sdk_general_ok), null).show();
        }
    }

    /**
     * RecyclerView linear styler List Adapter
     *
     */
    public class RecyclerViewLinearAdapter extends ARecyclerViewAdapter<RosterElementEntity2> {

        /**
         * Passes the row layout to the base adapter. The layoutInflater and itemResId used in
         * onCreateViewHolder are inherited from it.
         */
        public RecyclerViewLinearAdapter(Activity context, OnItemClickListener listener) {
            super(context, R.layout.sns_friend_result_list_item2, listener);
        }

        @Override
        public List<RosterElementEntity2> createListData() {
            // Supplies the activity's current rosterList as the adapter's data.
            return FindFriendResultActivity2.getRosterList(FindFriendResultActivity2.this);
        }

        /**
         * 数据源刷新后调用
         */
        @Override
        public void dataSetChanged() {
            // 更新“无数据时”UI
            if (this.getItemCount() <= 0) {
                // With zero items, for example a search that matched nobody, the placeholder is
                // shown and the list is hidden. With one or more items it is the reverse.
                FindFriendResultActivity2.getEmptyView(FindFriendResultActivity2.this).setVisibility(View.VISIBLE);
                FindFriendResultActivity2.getListView(FindFriendResultActivity2.this).setVisibility(View.GONE);
            } else {
                FindFriendResultActivity2.getEmptyView(FindFriendResultActivity2.this).setVisibility(View.GONE);
                FindFriendResultActivity2.getListView(FindFriendResultActivity2.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // item布局View
            View view = layoutInflater.inflate(itemResId, parent, false);
            // Each new row gets a holder that looks up its child views once, so binding does not
            // repeat findViewById.
            LinearViewHolder viewHolder = new LinearViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The base implementation runs first; the row-specific binding follows.
            super.onBindViewHolder(holder, position);
            // 数据
            LinearViewHolder linearH = (LinearViewHolder) holder;
            // 显示当前item数据的值
            final RosterElementEntity2 ree = this.listData.get(position);

            // 昵称|账号|头像
            LinearViewHolder.getNicknameView(linearH).setText(ree.getNickNameWithRemark());
            // The second line shows the user's status text when it is not empty and hides the uid
            // label. Otherwise it shows the uid with its label. For example, a user with no status
            // text appears with the label followed by their uid.
            if(!CommonUtils.isStringEmpty(ree.getWhatsUp(),true)){
                LinearViewHolder.getUidLabelView(linearH).setVisibility(View.GONE);
                LinearViewHolder.getUidView(linearH).setText(ree.getWhatsUp());
            }else {
                LinearViewHolder.getUidLabelView(linearH).setVisibility(View.VISIBLE);
                LinearViewHolder.getUidView(linearH).setText(ree.getUser_uid());
            }
            //清空之前的避免图片错乱
            LinearViewHolder.getAvatarView(linearH).setImageResource(R.drawable.default_avatar_yuan);
            // The online and offline flags are set as exact opposites, so exactly one is visible.
            // The same holds for the sex flags: any user for whom isMan() is false gets the woman
            // flag.
            LinearViewHolder.getOnlineFlagView(linearH).setVisibility(ree.isOnline()?View.VISIBLE:View.GONE);
            LinearViewHolder.getOfflineFlagView(linearH).setVisibility(ree.isOnline()?View.GONE:View.VISIBLE);
            LinearViewHolder.getManFlagView(linearH).setVisibility(ree.isMan()?View.VISIBLE:View.GONE);
            LinearViewHolder.getWomanFlagView(linearH).setVisibility(ree.isMan()?View.GONE:View.VISIBLE);

            // 显示头像
            Glide.with((Context) context).clear(LinearViewHolder.getAvatarView(linearH));
            // Clearing Glide on the recycled ImageView cancels any avatar load still pending from
            // an earlier row. The default avatar is then set so a stale picture never shows while
            // the new one loads.
            LinearViewHolder.getAvatarView(linearH).setImageResource(R.drawable.default_avatar_yuan);
            // An avatar is loaded only when the user has an avatar file name. Both the cache key
            // and the file name are derived from the uid, not from that file name: uid "400070"
            // gives the key "400070" and the file "400070_pic.jpg".
            if (!CommonUtils.isStringEmpty(ree.getUserAvatarFileName(), true))
                ImageCacheLoader.loadAvatarWithKey(this.context, ree.getUser_uid(), ree.getUser_uid()+"_pic.jpg", LinearViewHolder.getAvatarView(linearH), 25, R.drawable.default_avatar_yuan, false, false, ree.getNickname());
        }

        /**
         * RecyclerView 通用ViewHolder类
         *
         */
        public class LinearViewHolder extends RecyclerView.ViewHolder {

            // 昵称
            public TextView nicknameView = null;
            // uid
            public TextView uidView = null;
            // 头像缩略图
            public ImageView avatarView = null;
            // uid前缀
            public TextView uidLabelView = null;
            // 昵称用户性别flag男
            public TextView manFlagView = null;
            // 昵称用户性别flag女
            public TextView womanFlagView = null;
            // 用户是否在线标识
            public TextView onlineFlagView = null;
            // 用户是否离线标识
            public TextView offlineFlagView = null;

            /**
             * Resolves the eight child views of the row layout by id. A missing id would leave
             * that field null and fail later, during binding.
             */
            public LinearViewHolder(View view) {
                super(view);
                this.nicknameView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_nickname);
                this.uidView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_uid);
                this.avatarView = (ImageView) view.findViewById(R.id.sns_friend_list_form_item_nickname_imageView);
                this.uidLabelView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_uidLabel);
                this.manFlagView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_sexManFlagView);
                this.womanFlagView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_sexWomanFlagView);
                this.onlineFlagView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_statusOnlineFlagView);
                this.offlineFlagView = (TextView) view.findViewById(R.id.sns_friend_list_form_item_statusOfflineFlagView);
            }

            /**
             * Static accessors used by onBindViewHolder to reach the holder's views.
             */
            public static ImageView getAvatarView(LinearViewHolder holder) {
                return holder.avatarView;
            }

            public static TextView getNicknameView(LinearViewHolder holder) {
                return holder.nicknameView;
            }

            public static TextView getOfflineFlagView(LinearViewHolder holder) {
                return holder.offlineFlagView;
            }

            public static TextView getOnlineFlagView(LinearViewHolder holder) {
                return holder.onlineFlagView;
            }

            public static TextView getManFlagView(LinearViewHolder holder) {
                return holder.manFlagView;
            }

            public static TextView getWomanFlagView(LinearViewHolder holder) {
                return holder.womanFlagView;
            }

            public static TextView getUidView(LinearViewHolder holder) {
                return holder.uidView;
            }

            public static TextView getUidLabelView(LinearViewHolder holder) {
                return holder.uidLabelView;
            }
        }
    }




    /**
     * 结果列表使用的RecyclerView。
     * */
    public static RecyclerView getListView(FindFriendResultActivity2 me) {
        // Used by the adapter's dataSetChanged to hide or show the list.
        return me.listView;
    }

    /**
     * 列表没有内容时的占位视图
     * */
    public static LinearLayout getEmptyView(FindFriendResultActivity2 me) {
        // Used by the adapter's dataSetChanged to show or hide the placeholder.
        return me.emptyView;
    }

    /**
     * 本Activity与之适配和渲染的数据。
     * */
    public static ArrayList<RosterElementEntity2> getRosterList(FindFriendResultActivity2 me) {
        // Returns whatever list refreshToView last assigned, which is read by both the adapter and
        // the click handler.
        return me.rosterList;
    }
}
