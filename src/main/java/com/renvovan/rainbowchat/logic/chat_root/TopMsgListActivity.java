/*
 * Shows the pinned messages of one group or one-to-one chat and lets the user unpin them.
 * initViews reads the chat ids from the intent and starts GetTopMsgListAsyncTask, which fetches
 * the list, turns each entry into a Message and then builds the TopListAdapter over topMsgList.
 * When a friend uid is given or the user manages the group, a long press records the row index and
 * opens a one-item float menu at the last touch point. Picking that item runs
 * CancelTopMsgAsyncTask with the message's top id, which removes the row on success or shows a
 * toast on failure.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.noober.floatmenu.FloatMenu;
import com.noober.floatmenu.MenuItem;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopMsgListActivity extends DataLoadableActivity {

    private TopListAdapter listAdapter;
    private ListView listView;
    private ArrayList<Message> topMsgList = new ArrayList<>();
    private String friendUIDForInit;
    private String gidFromIntent;

    private boolean isGroupManager;
    /**
     * Top id of the message being unpinned; it is set just before the cancel task starts and read
     * by that task in the background.
     */
    private String curOptTopId = null;
    /**
     * Stays -1 until a long press; the cancel task removes the row at this index.
     */
    private int curLongPressPos = -1;

    @Override
    public void initViews(Bundle savedInstanceState) {
        customeTitleBarResId = R.id.user_info_title_bar;

        setContentView( R.layout.activity_top_msg_list);

        this.setTitle("置顶消息");

        friendUIDForInit = getIntent().getStringExtra("friendUIDForInit");
        gidFromIntent = getIntent().getStringExtra("gidFromIntent");

        isGroupManager = getIntent().getBooleanExtra("isGroupManager", false);

        listView = (ListView)findViewById(R.id.multi_chatting_list_view_listView);

        initListViewAndAdapter();
        new GetTopMsgListAsyncTask().execute();

        // A long press is enabled only for one-to-one chats or group managers; for other users the
        // list is read-only.
        if (!TextUtils.isEmpty(friendUIDForInit) || isGroupManager) {
            listView.setOnItemLongClickListener((adapterView, view, i, l) -> {

                // The menu is rebuilt on each long press, and item id 1, unpin, is its only
                // action.
                if (listAdapter.checkIndexValid(i)) {
                    curLongPressPos = i;
                    Message message = listAdapter.getListData().get(i);
                    if (message != null) {
                        List<MenuItem> menuItems = new ArrayList<>();
                        menuItems.add(new MenuItem().setItem("取消置顶").setItemId(1));

                        FloatMenu floatMenu = new FloatMenu(TopMsgListActivity.this, 118);
                        floatMenu.items(menuItems);
                        floatMenu.setOnItemClickListener((view1, position) -> {
                            MenuItem menuItem = menuItems.get(position);
                            if (menuItem != null) {
                                int itemId = menuItem.getItemId();
                                if (itemId == 1) {
                                    cancelTopMsg(message.getTopId());
                                }
                            }
                        });
                        // The menu opens at the raw screen coordinates that dispatchTouchEvent
                        // saved at the last ACTION_DOWN.
                        floatMenu.show(floatMenuShowPoint);
                    }

                }


                // Returning true consumes the long press, so no item click follows it.
                return true;
            });
        }
    }

    private void cancelTopMsg(String topId) {
        // An empty top id sends no request.
        if (!TextUtils.isEmpty(topId)) {
            this.curOptTopId = topId;
            new CancelTopMsgAsyncTask().execute();
        }
    }

    protected Point floatMenuShowPoint = new Point();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down records its screen coordinates before normal dispatch, so the menu
        // appears under the finger; an exception thrown during dispatch is swallowed and reported
        // as unhandled.
        if(ev.getAction()==MotionEvent.ACTION_DOWN) {
            floatMenuShowPoint.x = (int)ev.getRawX();
            floatMenuShowPoint.y = (int)ev.getRawY();
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return false;
    }

    private void initListViewAndAdapter() {
    }

    @Override
    public DataFromServer queryData(String... params) {
        return null;
    }

    @Override
    public void refreshToView(Object dateToView) {

    }

    @Override
    public RosterElementEntity2 lu() {
        // Returns the local user, or null when the lookup throws.
        RosterElementEntity2 user = null;
        try {
            user = YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
        }
        return user;
    }

    public class GetTopMsgListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public GetTopMsgListAsyncTask() {
            super(TopMsgListActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(Object... _dto) {
            // A group id takes precedence and is sent as the key unchanged. A one-to-one key joins
            // both uids in lexicographic order, so both users get the same key: a local "200" and
            // a friend "100" give "100_200", because "200".compareTo("100") > 0. Without a local
            // user or any id, the task returns null.
            String chatkey = null;

            if (!TextUtils.isEmpty(gidFromIntent)) {
                return HttpRestHelper.queryTopMsgList(gidFromIntent);
            } else {
                if (!TextUtils.isEmpty(friendUIDForInit)) {
                    String friendUid = null;

                    if (!TextUtils.isEmpty(friendUIDForInit)) {
                        friendUid = friendUIDForInit;
                    }

                    RosterElementEntity userInfoDto = lu();
                    if (userInfoDto != null && friendUid != null) {
                        String userUID = userInfoDto.getUser_uid();
                        chatkey = userUID.compareTo(friendUid) > 0 ? friendUid + "_" + userUID : userUID + "_" + friendUid;

                        return HttpRestHelper.queryTopMsgList(chatkey);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            // The result is a JSON array whose entries are arrays of message JSON string, group id
            // and top id. Each message JSON supplies a numeric-string msgType, content,
            // fingerprints, sender, nickname, avatar file and time. An entry that fails to parse
            // is skipped, and a null or empty array leaves the old list and adapter as they were.
            if (jsonOfResult != null) {
                String topMsgListStr = (String) jsonOfResult;
                Logger.verbose("hhhhh", "置顶消息列表" + topMsgListStr);
                JSONArray topMsgListY = (JSONArray) JSON.parse(topMsgListStr);

                if (topMsgListY != null && topMsgListY.size() > 0) {
                    topMsgList.clear();

                    for (int i = 0; i < topMsgListY.size(); i++) {
                        JSONArray jsonArray = (JSONArray) topMsgListY.get(i);
                        String jobStr = (String) jsonArray.get(0);
                        String groupId = (String) jsonArray.get(1);
                        String topId = (String) jsonArray.get(2);

                        if (!TextUtils.isEmpty(jobStr)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(jobStr);
                                String msgType = jsonObject.optString("msgType");
                                String msgContent = jsonObject.optString("msgContent");
                                String fingerprint = jsonObject.optString("fingerprint");
                                String parentFp = jsonObject.optString("parent_fp");
                                String userId = jsonObject.optString("userId");
                                String nickname = jsonObject.optString("nickname");
                                String headName = jsonObject.optString("headName");
                                long msgTime = jsonObject.optLong("msgTime");

                                Message message = new Message();
                                // msgType arrives as a string; a non-numeric value throws here and
                                // the catch drops the entry.
                                message.setMsgType(Integer.parseInt(msgType));
                                message.setText(msgContent);
                                message.setFingerPrintOfProtocal(fingerprint);
                                message.setFingerPrintOfParent(parentFp);
                                message.setSenderId(userId);
                                message.setDate(msgTime);
                                message.setTopId(topId);
                                message.setSenderDisplayName(nickname);
                                message.setUserAvatarFileName(headName);

                                topMsgList.add(message);
                            } catch (Exception e) {
                            }
                        }

                    }

                    // The adapter is created only after data arrives, and it receives topMsgList
                    // both in its constructor and through setListData.
                    listAdapter = new TopListAdapter(TopMsgListActivity.this, listView, friendUIDForInit, false, topMsgList);
                    listAdapter.setListData(topMsgList);
                    listView.setAdapter(listAdapter);
                }
            }
        }
    }

    public class CancelTopMsgAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public CancelTopMsgAsyncTask() {
            super(TopMsgListActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(Object... _dto) {
            String chatkey = null;
            String gid = null;

            // The group id is sent as the key as it is. A friend uid is sorted and joined with the
            // local uid, and the key stays null if no local user is available.
            if (!TextUtils.isEmpty(gidFromIntent)) {
                chatkey = gidFromIntent;
            } else {
                if (!TextUtils.isEmpty(friendUIDForInit)) {
                    gid = friendUIDForInit;
                }
            }

            RosterElementEntity userInfoDto = lu();
            if (userInfoDto != null && gid != null) {
                String userUID = userInfoDto.getUser_uid();
                chatkey = userUID.compareTo(gid) > 0 ? gid + "_" + userUID : userUID + "_" + gid;
            }

            // The request carries the top id picked from the menu together with the chat key built
            // above.
            return HttpRestHelper.submitCancelTopMsg(curOptTopId, chatkey);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                String str = (String) jsonOfResult;
                // Success is judged by the response text containing "true", which removes the row
                // at the long-pressed index; any other text shows a failure toast, and a null
                // result does nothing.
                if (str.contains("true")) {
                    if (curLongPressPos != -1) {
                        listAdapter.removeItem(curLongPressPos);
                    }
                } else {
                    WidgetUtils.showToast(TopMsgListActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_cancel_top_msg_fail));
                }
            }
        }
    }
}
