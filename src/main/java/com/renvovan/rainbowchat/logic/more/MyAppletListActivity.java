/*
 * Shows the current user's applet list fetched from the server, lets the user open, pin or delete
 * entries, and keeps pinned ids in local storage under "my_applet_coll". initViews loads stored
 * pinned ids into savedAppletIds and starts MyAppletListAsyncTask, which fetches the list in the
 * background, ranks stored pinned ids through idNum, sorts them, drops pending ids and fills
 * appletAdapter. A tap reports the open in the background and launches a web page. A long press
 * stores the item in selectedApplet and shows a dialog whose choices call pinApplet or
 * deleteApplet, and both of those act on that stored item.
 */
package com.renvovan.rainbowchat.logic.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.AppletAdapter;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 我的小程序列表界面
 */
public class MyAppletListActivity extends ActivityRoot {

    /**
     * Found in initViews and asked to show its first web view on every onResume.
     */
    public WebviewFloatMenuLayout webviewFloatMenu;
    /**
     * Created in initViews and used by initListeners, so initViews must have run before the click
     * handlers are registered.
     */
    public AppletAdapter appletAdapter;

    public final List<String> collectedAppletIds = new ArrayList<>(); // 存储要保存的置顶小程序的id

    /**
     * Kept in a field so the dialog's item handler can dismiss it; it is replaced on each long
     * press.
     */
    public AlertDialog optionDialog = null;

    public AppletListBean selectedApplet = null; // 存储当前所长按的小程序对象

    public List<String> savedAppletIds = new ArrayList<>(); // 存储之前保存置顶的小程序的id

    @Override
    public void initListeners() {
        super.initListeners();
        appletAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AppletListBean o = appletAdapter.getItem(position);
                // lu() may return null when local user info can't be read; the open is then not
                // reported, but the page still opens.
                RosterElementEntity2 re = lu();
                if (re != null && !TextUtils.isEmpty(o.appletId)) {
                    // The report is an HTTP call, so it runs on the thread pool rather than the UI
                    // thread, and its result is ignored.
                    MBThreadPoolExecutor.runInBackground(() -> reportAppletOpen(o, re));
                }

                // 打开小程序页面
                openAppletPage(o.appletUrl, o.appletName, o.appletImage, o.appletId);
            }

            private void reportAppletOpen(AppletListBean o, RosterElementEntity2 re) {
                HttpRestHelper.submitAppletOpen(o.appletId, re.getUser_uid());
            }
        });

        appletAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored so that pinApplet and DelMyAppletAsyncTask can read it later instead of
                // taking the position; returning true marks the long press as handled.
                selectedApplet = appletAdapter.getItem(position);
                showOptionList(view);
                return true;
            }
        });

    }

    public void showOptionList(View view) {
        final String[] options = {"置顶", "删除"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The indexes follow the options array: 0 is pin and 1 is delete.
                if (which == 0) { // 置顶
                    pinApplet();
                } else if (which == 1) { // 删除
                    deleteApplet();
                }
                optionDialog.dismiss();
            }
        });

        optionDialog = builder.create();
        optionDialog.show();
    }

    public final void deleteApplet() {
        // The row is removed only after the server confirms, in the task's post step.
        new DelMyAppletAsyncTask().execute();
    }

    public final void openAppletPage(String appletUrl, String appletName, String appletImage, String appletId) {
        Intent i = IntentFactory.buildCommonWebIntentWithAppId(this, appletUrl, appletName, true, true, appletImage, appletId);
        startActivity(i);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void pinApplet() {
        // Nothing happens without a prior long press.
        if (selectedApplet == null) return;

        // An id already pinned in this session is ignored, so repeated pins neither reorder the
        // list nor rewrite storage.
        if (!collectedAppletIds.contains(selectedApplet.appletId)) {
            collectedAppletIds.add(selectedApplet.appletId);

            // 更新小程序列表排序
            List<AppletListBean> data = appletAdapter.getData();
            // The pinned item gets the current row count as its rank; with 6 rows it becomes "6".
            int idNum = data.size();
            for (AppletListBean item : data) {
                if (item.appletId.equals(selectedApplet.appletId)) {
                    item.idNum = String.valueOf(idNum);
                }
            }
            data.sort(new Comparator<AppletListBean>() {
                @Override
                public int compare(AppletListBean o1, AppletListBean o2) {
                    // An item with no rank becomes "", which compareRank places below any number,
                    // so unranked items sort to the end.
                    String r1 = o1.idNum == null ? "" : o1.idNum;
                    String r2 = o2.idNum == null ? "" : o2.idNum;
                    // The arguments are swapped so that higher ranks come first.
                    return compareRank(r2, r1); // 降序排序
                }
            });
            // The sort changed the adapter's own list in place, so only a refresh is needed.
            appletAdapter.notifyDataSetChanged();

            // 保存置顶小程序id
            List<String> allIds = new ArrayList<>(collectedAppletIds);
            if (savedAppletIds != null) {
                for (String id : savedAppletIds) {
                    if (!allIds.contains(id)) allIds.add(id);
                }
            }
            // This is the same key that initViews reads.
            LocationSPUtils.putString(this, "my_applet_coll", new Gson().toJson(allIds));
        }
    }

    /**
     * Orders non-negative integer strings by numeric value: a longer string is the larger number.
     */
    private static int compareRank(String a, String b) {
        // For "10" against "9", the length difference of 1 decides, so "10" ranks higher; strings
        // of equal length compare character by character, which matches numeric order for digits.
        if (a.length() != b.length()) return a.length() - b.length();
        return a.compareTo(b);
    }

    @Override
    public RosterElementEntity2 lu() {
        // Any exception while reading local user info yields null, and every caller checks for
        // null.
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) { }
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        customeTitleBarResId = R.id.title_bar;

        setContentView(R.layout.activity_my_applet_list);
        setTitle(getResources().getString(R.string.sdk_text_my_applet));

        RecyclerView rvData = findViewById(R.id.rv_applet_data);
        webviewFloatMenu = findViewById(R.id.webview_float_menu);

        appletAdapter = new AppletAdapter(true);
        rvData.setAdapter(appletAdapter);

        // collectedAppletIds starts empty each time the screen is built. Stored ids go into
        // savedAppletIds instead, and pinApplet writes both under "my_applet_coll".
        collectedAppletIds.clear();

        // 读取之前保存的置顶小程序id
        String str = LocationSPUtils.getString(this, "my_applet_coll");
        // When nothing is stored, the list stays empty; Gson returns null for a stored JSON null,
        // which later code checks for.
        if (!TextUtils.isEmpty(str))
            savedAppletIds = new Gson().fromJson(str, new TypeToken<List<String>>() {
            }.getType());

        // The fetch starts after savedAppletIds is loaded, because the post step ranks by it.
        new MyAppletListAsyncTask().execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        webviewFloatMenu.showFirstWebView();
    }

    /**
     * 获取我的小程序列表
     */
    public class MyAppletListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public MyAppletListAsyncTask() {
            super(MyAppletListActivity.this, MyAppletListActivity.this.$$(R.string.sdk_main_more_version_check_loading));
        }

        @Override
        public DataFromServer doInBackground(Object... parems) {
            // A missing user or an empty uid skips the request by returning null.
            RosterElementEntity2 myInfo = lu();
            if (myInfo == null) {
                return null;
            }

            String myUserId = myInfo.getUser_uid();
            if (TextUtils.isEmpty(myUserId)) {
                return null;
            }

            return HttpRestHelper.queryMyAppletList(myUserId);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            // Only a String result is parsed; null, any other type, or a finishing activity leaves
            // the adapter unchanged.
            if (isFinishing() || jsonOfResult == null || !(jsonOfResult instanceof String)) return;

            List<AppletListBean> list = new Gson().fromJson((String) jsonOfResult, new TypeToken<List<AppletListBean>>() {
            }.getType());
            // A null or empty parse also leaves the adapter unchanged.
            if (list == null || list.size() <= 0) return;

            // 开始排序
            if (savedAppletIds != null && savedAppletIds.size() > 0) {
                // Ranks count down from the list size in stored order, and only matched ids use
                // one up: with 4 items and stored [x, y] both present, x gets "4" and y gets "3".
                int idNum = list.size() + 1;
                for (String collectedId : savedAppletIds) {
                    for (AppletListBean g : list) {
                        if (g.appletId.equals(collectedId)) {
                            g.idNum = String.valueOf(--idNum); // 缓存数量倒序设置
                        }
                    }
                }

                // 按idNum排序
                list.sort(new Comparator<AppletListBean>() {
                    @Override
                    public int compare(AppletListBean o1, AppletListBean o2) {
                        // Pairs where either side lacks a rank compare as equal; only two ranked
                        // items are ordered against each other.
                        if (!TextUtils.isEmpty(o2.idNum) && !TextUtils.isEmpty(o1.idNum))
                            return compareRank(o2.idNum, o1.idNum); // 降序排序
                        return 0;
                    }
                });
            }

            // 过滤
            Iterator<AppletListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                AppletListBean applet = iterator.next();
                // The pending list is fetched once per item, and any item whose id is in it is
                // removed.
                List<String> ids = YYIMManager.getPendingIds(); // 获取过滤清单
                if (ids != null && ids.contains(applet.appletId)) { // 是过滤清单中的条目，从列表中删除
                    iterator.remove();
                }
            }

            // This replaces the adapter's data with the ranked and filtered list.
            appletAdapter.setList(list);
        }
    }

    /**
     * 删除我的小程序
     */
    public class DelMyAppletAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public DelMyAppletAsyncTask() {
            super(MyAppletListActivity.this, MyAppletListActivity.this.$$(R.string.sdk_main_more_version_check_loading));
        }

        @Override
        public DataFromServer doInBackground(Object... parems) {
            // selectedApplet is read on the background thread; a missing user or missing selection
            // skips the request.
            RosterElementEntity myInfo = lu();
            if (myInfo == null || selectedApplet == null) {
                return null;
            }
            return HttpRestHelper.deleteMyApplet(myInfo.getUser_uid(), selectedApplet.appletId);
        }

        @Override
        public void onPostExecuteImpl(Object result) {
            if (isFinishing()) return;

            // The result is cast directly, so the task expects either a String or null.
            final String jsonStr = (String) result;
            // Success is judged only by the response text containing "true"; otherwise a toast is
            // shown and the row stays.
            if (TextUtils.isEmpty(jsonStr) || !jsonStr.contains("true")) {
                Toast.makeText(MyAppletListActivity.this, R.string.sdk_t_0086, Toast.LENGTH_SHORT).show();
                return;
            }
            // Removal is by object, so it relies on selectedApplet still being the same instance
            // held in the adapter.
            appletAdapter.remove(selectedApplet);
        }
    }
}
