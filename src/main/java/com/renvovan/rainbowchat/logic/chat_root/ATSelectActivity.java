/*
 * Lets a user pick group members to @-mention and hands the choice back to the caller through a
 * user preference rather than the result intent. The member list comes either from a list already
 * placed in YYIMManager, which is then cleared, or from a background server query by group id. For
 * group owners or managers, an all-members entry is put first unless the first entry already
 * carries that nickname. Typing filters the full list by nickname, and tapping a row toggles its
 * selection and updates the avatar strip and bottom bar. Confirming writes the selection as JSON
 * under "ATselectData" and finishes with RESULT_OK.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.SearchInputView;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.GroupPAdapter;
import com.renvovan.rainbowchat.adapter.GroupPSelectAvatarAdapter;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;
import java.util.List;

public class ATSelectActivity extends AppCompatActivity {
    private LinearLayout llBottomSelect;
    private RecyclerView rvGroupP,rvGroupPAvatar;
    private TextView tvHasSelectP,tvConfirm;
    private SearchInputView etSearch;
    /***群id**/
    private String gid = "";
    /**当前是否群管理角色**/
    private boolean isGroupMainOrManager;
    /**群数据**/
    private GroupPAdapter groupListAdapter;
    //已选择人员的头像列表
    private GroupPSelectAvatarAdapter selectAvatarAdapter;
    //静态群数据，上次到服务器加载的
    private ArrayList<GroupMemberEntity2> staticListData = null;
    //是否显示群成员前的checkbox
    private boolean showCheckBox = true;
    //是否单选模式，false:多选
    private boolean singleSelection = false;
    /**
     * Full member list that search filters against, while the adapter may show only a filtered
     * subset; it starts empty so a search before loading finishes shows nothing.
     */
    private ArrayList<GroupMemberEntity2> curGroupPData = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atselect);
        //初始化各控件对象
        llBottomSelect = findViewById(R.id.ll_bottom_select);
        rvGroupP = findViewById(R.id.rv_group_p);
        rvGroupPAvatar = findViewById(R.id.rv_select_p_avatar);
        tvHasSelectP = findViewById(R.id.tv_has_select_p);
        tvConfirm = findViewById(R.id.tv_confirm);
        etSearch = findViewById(R.id.search_input_toolbar_search_input_view);
        etSearch.getEditView().setHint(R.string.sdk_t_0050);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGroupP.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvGroupPAvatar.setLayoutManager(layoutManager2);

        // staticListData is null on every new instance, so this always creates an empty list,
        // later replaced by the server result.
        if (staticListData == null) {
            staticListData = new ArrayList<>();
        }
        groupListAdapter = new GroupPAdapter();
        rvGroupP.setAdapter(groupListAdapter);
        //初始化相关参数
        this.gid = getIntent().getStringExtra("gid");
        isGroupMainOrManager = getIntent().getBooleanExtra("isGroupMainOrManager",false);
        selectAvatarAdapter = new GroupPSelectAvatarAdapter();
        rvGroupPAvatar.setAdapter(selectAvatarAdapter);
        // 本次将要显示的群成员数据
        ArrayList<GroupMemberEntity2> curClickGroupDataList = YYIMManager.getCurClickGroupList();
        // gid is read just above, before this branch, because the query task built here uses it; a
        // null or empty handed-over list falls back to the server.
        if (curClickGroupDataList == null || curClickGroupDataList.size() == 0) {
            //加载群数据
            new QueryGroupDataAsyncTask().execute("");
        } else {
            // From here on, edits to curGroupPData go to the list object returned by
            // YYIMManager.
            curGroupPData = curClickGroupDataList;
            if (isGroupMainOrManager) {
                GroupMemberEntity2 at = new GroupMemberEntity2();
                at.setG_id(gid);
                at.setUser_uid("333333");
                at.setNickname(YYIMManager.getAppContext().getString(R.string.sdk_text_all_person));
                // The list is known to be non-empty here because of the size check above, so
                // get(0) has an element.
                GroupMemberEntity gmewc0 = curGroupPData.get(0);
                //首项还不是@所有人时，才添加@所有人
                if (!YYIMManager.getAppContext().getString(R.string.sdk_text_all_person).equals(gmewc0.getNickname())) {
                    curGroupPData.add(0,at);
                }
            }
            groupListAdapter.setList(curGroupPData);
            //用完后立即清空
            YYIMManager.setCurClickGroupList(null);
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the edit view's current text, which carries the same content as s.
                String key = etSearch.getEditView().getText().toString();
                List<GroupMemberEntity2> searchList = new ArrayList<>();
                if (curGroupPData != null) {
                    if (!TextUtils.isEmpty(key)) {
                        //遍历集合,找到符合条件的user
                        for (GroupMemberEntity2 groupMemberEntity2 : curGroupPData) {
                            // Case-sensitive substring match: the key "an" matches "Daniel" but
                            // not "ANNA".
                            if (groupMemberEntity2.getNickname().contains(key)) {
                                searchList.add(groupMemberEntity2);
                            }
                        }
                    } else {
                        // An empty key shows the full list again by passing the same list object,
                        // not a copy.
                        searchList = curGroupPData;
                    }
                    //设置list
                    groupListAdapter.setList(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the list currently shown, which may be a filtered subset; the
                // adapter itself keeps track of what is selected.
                groupListAdapter.toggleSelection(position);
                // 有选中时显示底部已选择栏
                selectAvatarAdapter.setList(groupListAdapter.getSelectedMembers());
                // The avatar adapter holds exactly the selected members, so its count is the
                // selection size.
                tvHasSelectP.setText(String.format("已选择（%s）：", selectAvatarAdapter.getItemCount()));
                if (groupListAdapter.getSelectedMembers().size() > 0) {
                    llBottomSelect.setVisibility(View.VISIBLE);
                } else {
                    llBottomSelect.setVisibility(View.GONE);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GroupMemberEntity2> selectedMembers = groupListAdapter.getSelectedMembers();
                if (selectedMembers.size() == 0) {
                    Toast.makeText(ATSelectActivity.this, getResources().getString(R.string.sdk_please_select_at_person), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // 将选中的用户数据转换为JSON字符串
                    String atSelectData = new Gson().toJson(selectedMembers);
                    PreferencesToolkits.putUserString(ATSelectActivity.this,"ATselectData", atSelectData);
                    // The intent carries no extras, so the caller must read the "ATselectData"
                    // preference to get the selection.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    /**
     * Loads the group's members in the background and shows them once the result arrives. The base
     * class receives a loading message; onPostExecuteImpl gets the query result and treats it as a
     * JSON string.
     */
    public class QueryGroupDataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public QueryGroupDataAsyncTask() {
            super(ATSelectActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(Object... params) {
            // The params passed to execute are ignored; only gid and an empty second argument
            // reach the query.
            return HttpRestHelper.queryGroupMemberList(ATSelectActivity.this.gid, "");
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                // 静态群数据保存
                staticListData = HttpRestHelper.parseGroupMemberList((String) jsonOfResult);
                if (staticListData != null) {
                    //是管理员时展示@所有人
                    if (isGroupMainOrManager) {
                        GroupMemberEntity2 at = new GroupMemberEntity2();
                        at.setG_id(gid);
                        at.setUser_uid("333333");
                        at.setNickname(YYIMManager.getAppContext().getString(R.string.sdk_text_all_person));
                        // Unlike the handed-over path, the server list may be empty, in which case
                        // the list ends up holding only the all-members entry.
                        GroupMemberEntity gmewc0 = staticListData.size() > 0 ? staticListData.get(0) : null;
                        //首项还不是@所有人时，才添加@所有人
                        if (gmewc0 == null || !YYIMManager.getAppContext().getString(R.string.sdk_text_all_person).equals(gmewc0.getNickname())) {
                            staticListData.add(0,at);
                        }
                    }
                    // Pointing curGroupPData at the same list lets search filter the server data.
                    curGroupPData = staticListData;
                    groupListAdapter.setList(staticListData);
                }
            }
        }
    }

}
