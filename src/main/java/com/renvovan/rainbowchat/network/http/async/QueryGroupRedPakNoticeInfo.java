/*
 * Fetches the group red-packet notice list from the server and keeps a merged copy of it as JSON
 * in local preferences under cachedNoticeKey. The fetch runs either as the async task
 * (doInBackground, then onPostExecuteImpl) or on the calling thread through runSyncAndProcess.
 * Both paths end in saveNoticeResponse. addNoticeItemToCache inserts a single pushed item into the
 * same cached JSON. Both writers go through mergeNoticeItems, which keeps each item's stored
 * delete flag, removes duplicate ids and caps the list at five entries.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupRedPakNoticeItem;
import com.renvovan.rainbowchat.bean.GroupRedPakNoticeResp;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

//查询群红包通知信息，并缓存到本地
public class QueryGroupRedPakNoticeInfo extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

    /**
     * Preference key for the cached GroupRedPakNoticeResp JSON; saveNoticeResponse writes under
     * the same literal string, so the two must stay equal.
     */
    public static String cachedNoticeKey = "GroupRedPakNoticeResp";

    public QueryGroupRedPakNoticeInfo(Context context) {
        // The string resource is handed to the base task as its loading text.
        super(context, context.getString(R.string.sdk_general_loading));
        Logger.verbose("GroupRedPakNoticeInfo", "开始时间1："+System.currentTimeMillis());
    }

    /**
     * Mutates newItemList by appending the old items, so callers should pass a list they own. An
     * empty or null new list yields an empty result, dropping all old items.
     */
    public static List<GroupRedPakNoticeItem> mergeNoticeItems(List<GroupRedPakNoticeItem> oldItemList, List<GroupRedPakNoticeItem> newItemList) {
        if (newItemList == null || newItemList.isEmpty()) {
            return new ArrayList<>();
        }
        Map<Object,Boolean> itemMap = new HashMap<>();
        // Remember each cached item's delete flag by id, so a notice the user already dismissed
        // stays dismissed when the server sends it again.
        for(GroupRedPakNoticeItem item : oldItemList) itemMap.put(item.getId(), item.isDelete());
        newItemList.addAll(oldItemList);
        // Every item, new or old, gets the cached flag; ids not seen before become not-deleted
        // regardless of what the server sent.
        for (GroupRedPakNoticeItem item : newItemList) {
            Boolean isDel = itemMap.get(item.getId());
            item.setDelete( (isDel != null && isDel) );
        }
        // New items come first, so on a duplicate id the new item survives and the old copy behind
        // it is removed.
        Set<Object> idSet = new HashSet<>();
        Iterator<GroupRedPakNoticeItem> iterator = newItemList.iterator();
        while (iterator.hasNext()) {
            GroupRedPakNoticeItem item = iterator.next();
            if (idSet.contains(item.getId())) {
                iterator.remove();
                continue;
            }
            idSet.add(item.getId());
        }
        // subList returns a view backed by newItemList, not a copy.
        if (newItemList.size() > 5) return newItemList.subList(0, 5);
        return newItemList;
    }

    /**
     * Five cached items with ids 10 to 6, all deleted, merged with new id 111: the result is 111
     * (not deleted) followed by 10, 9, 8, 7, since six entries are trimmed to five.
     */
    public static void testMergeNoticeItems(String[] args) {
        Gson gson = new Gson();
        Type rs_type = new TypeToken<List<GroupRedPakNoticeItem>>(){}.getType();
        String json = "[{\"amount\":1374,\"delete\":true,\"id\":10,\"nickname\":\"测试用户\"},{\"amount\":329,\"delete\":true,\"id\":9,\"nickname\":\"测试用户\"},{\"amount\":5090,\"delete\":true,\"id\":8,\"nickname\":\"测试用户\"},{\"amount\":3392,\"delete\":true,\"id\":7,\"nickname\":\"测试用户\"},{\"amount\":2649,\"delete\":true,\"id\":6,\"nickname\":\"测试用户\"}]";
        List<GroupRedPakNoticeItem> oldItemList = gson.fromJson(json,rs_type);
        String json1 = "{\"amount\":474,\"delete\":false,\"id\":111,\"nickname\":\"测试用户\"}";
        GroupRedPakNoticeItem item = gson.fromJson(json1, GroupRedPakNoticeItem.class);
        List<GroupRedPakNoticeItem> newItemList = new ArrayList<>();
        newItemList.add(item);
        mergeNoticeItems(oldItemList,newItemList);
    }

    /**
     * Only acts when a cache already exists; with no cached data the pushed item is not stored at
     * all.
     */
    public static void addNoticeItemToCache(Context context, String dataContent) {
        Gson gson = new Gson();
        // Parsed outside the try, so malformed dataContent throws to the caller.
        GroupRedPakNoticeItem item = gson.fromJson(dataContent, GroupRedPakNoticeItem.class);
        String oldData = LocationSPUtils.getString(context, cachedNoticeKey);
        if (!TextUtils.isEmpty(oldData)) {
            try {
                GroupRedPakNoticeResp respBean = gson.fromJson(oldData, GroupRedPakNoticeResp.class);
                List<GroupRedPakNoticeItem> oldList = respBean.getList();
                if (oldList == null) oldList = new ArrayList<>();
                List<GroupRedPakNoticeItem> newList = new ArrayList<>();
                newList.add(item);
                List<GroupRedPakNoticeItem> itemList = mergeNoticeItems(oldList, newList);
                respBean.setList(itemList);
                String data = gson.toJson(respBean);
                LocationSPUtils.putString(context, cachedNoticeKey, data);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.verbose(cachedNoticeKey,"oldData err:" + e.getMessage());
            }
        }
    }

    public static void saveNoticeResponse(Context context, String returnVal) {
        Gson gson = new Gson();
        // A JsonSyntaxException here escapes to onPostExecuteImpl, which swallows it.
        GroupRedPakNoticeResp response = gson.fromJson(returnVal, GroupRedPakNoticeResp.class);
        if (response == null) return;
        List<GroupRedPakNoticeItem> newItemList = response.getList();
        String oldData = LocationSPUtils.getString(context, cachedNoticeKey);
        if (!TextUtils.isEmpty(oldData)) {
            try {
                GroupRedPakNoticeResp respBean = gson.fromJson(oldData, GroupRedPakNoticeResp.class);
                List<GroupRedPakNoticeItem> oldList = respBean.getList();
                // With nothing cached to merge against, the raw server text is stored as is.
                if (oldList == null || oldList.isEmpty()) {
                    LocationSPUtils.putString(context, "GroupRedPakNoticeResp", returnVal);
                    return;
                }
                List<GroupRedPakNoticeItem> itemList = mergeNoticeItems(oldList, newItemList);
                response.setList(itemList);
                String data = gson.toJson(response);
                LocationSPUtils.putString(context, "GroupRedPakNoticeResp", data);
            } catch (Exception e) {
                LocationSPUtils.remove(context,cachedNoticeKey);
                LocationSPUtils.putString(context, "GroupRedPakNoticeResp", gson.toJson(response));
            }
        } else {
            LocationSPUtils.putString(context, "GroupRedPakNoticeResp", returnVal);
        }
    }

    @Override
    public DataFromServer doInBackground(Object... parems) {
        return HttpRestHelper.queryGroupRedPakNoticeInfo();
    }

    public void runSyncAndProcess() {
        DataFromServer dfs = HttpRestHelper.queryGroupRedPakNoticeInfo();
        // Uses the same save path as the async completion, but runs entirely on the caller's
        // thread.
        onPostExecuteImpl(dfs.getReturnValue());
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult) {
        try {
            Logger.verbose("GroupRedPakNoticeInfo", jsonOfResult == null ? "null" : jsonOfResult.toString());
            if(jsonOfResult != null) {
                String noticeStr = jsonOfResult.toString();
                saveNoticeResponse(context, noticeStr);
            }
        } catch (JsonSyntaxException e) {
            // 忽略解析异常
        }
    }

}
