/*
 * Keeps the logged-in user's friend roster in memory in two forms: rosterList, an observable list
 * that notifies UI observers, and rosterMap, keyed by user uid for direct lookup. The roster is
 * filled from the server, either synchronously through syncRosterFromServer or asynchronously
 * through refreshRoster. It can also come from a JSON copy stored in user preferences under
 * "RosterListJsonData" plus the local uid. updateRosterList replaces both structures together,
 * while insertRoster and removeRosterEntry change single entries in both. cacheRosterEntity and
 * removeRosterFromCache edit only the stored JSON copy. Most methods need a logged-in local user
 * from YYIMManager.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.framework.dto.DataFromServer;
import com.leon.lfilepickerlibrary.utils.StringUtils;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.RefreshRosterAsync;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class FriendsListProvider
{
    /**
     * When no local user is logged in, this returns a failed result without any request, after
     * asking ToolKits to show the logout dialog asynchronously; otherwise it queries the friends
     * of the local uid over HTTP.
     */
    public static DataFromServer requestRoster(Context fContext)
    {
        if (YYIMManager.getImClientManager().getLocalUserInfo() == null)
        {
            ToolKits.showLogoutDialogAsync(fContext);
            return DataFromServer.createDefaultFailed();
        }
        return HttpRestHelper.queryFriendsList(YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid());
    }

    public static final String TAG = FriendsListProvider.class.getSimpleName();

    /**
     * 好友列表。
     */
    public final ArrayListObservable<RosterElementEntity2> rosterList = new ArrayListObservable<>();

    /** 将uid作为key，对象作为value加快查找速度 */
    public ConcurrentHashMap<String,RosterElementEntity2> rosterMap = new ConcurrentHashMap<>();

    /**
     * 根据好友uid获取指定的好友RosterElementEntity对象 。
     * 本方法为：内存缓存方法，可用于需要获取到好友信息的任何时候，用以提高好友信息的访问速度。
     *
     * @param rosterUid 好友的uid
     * @return 目标好友在好友数据列表中时返回其RosterElementEntity对象，否则返回null
     * @see #loadRosterList(Context, boolean)
     * @see #syncRosterFromServer(Context)
     * @see #getRosterEntity(String)
     */
    @Deprecated
    public RosterElementEntity2 findRosterEntity(String rosterUid)
    {
        // Scans the list linearly and returns the first uid match; getRosterEntity answers the
        // same question from rosterMap, which the mutating methods of this class update alongside
        // the list.
        if(this.rosterList != null)
        {
            for(RosterElementEntity2 ree:this.rosterList.getDataList())
            {
                if(ree.getUser_uid().equals(rosterUid))
                    return ree;
            }
        }
        return null;
    }

    /**
     * 根据好友uid获取指定的好友RosterElementEntity对象（与findRosterEntity()方法相比，本方法将加快取值速度）。
     * 本方法为：内存缓存方法，可用于需要获取到好友信息的任何时候，用以提高好友信息的访问速度。
     *
     * @param rosterUid 好友的uid
     * @return 目标好友在好友数据列表中时返回其RosterElementEntity对象，否则返回null
     * @see #loadRosterList(Context, boolean)
     * @see #syncRosterFromServer(Context)
     * @see #findRosterEntity(String)
     */
    public RosterElementEntity2 getRosterEntity(String rosterUid)
    {
        // Returns null for a uid not in the map; a null uid throws, because ConcurrentHashMap
        // rejects null keys.
        return this.rosterMap.get(rosterUid);
    }

    /**
     * 获取某个好友在好友列表中的位置。
     *
     * @param ree 带查找的好友的RosterElementEntity对象
     * @return 返回所查找的目标在ArrayList中的位置，找不到返回-1。List的位置索引从0开始哦
     */
    public int indexOfEntity(RosterElementEntity2 ree)
    {
        return indexOfUid(ree.getUser_uid());
    }

    /**
     * 根据好友uid获取某个好友在好友列表中的位置。
     *
     * @param userUId 带查找的好友的uid
     * @return 返回所查找的目标在ArrayList中的位置，找不到返回-1。List的位置索引从0开始哦
     */
    public int indexOfUid(String userUId)
    {
        // Entries with a null uid are skipped, and any exception during the scan is logged at
        // debug level and reported as -1, the same as not found.
        try{
            if(this.rosterList != null && this.rosterList.getDataList() != null) {
                // 遍历整个List，找到对应位置
                for (int i=0; i < this.rosterList.getDataList().size(); i++) {
                    RosterElementEntity ree = this.rosterList.get(i);
                    if(ree != null && ree.getUser_uid() != null && ree.getUser_uid().equals(userUId)) {
                        return i;
                    }
                }
            }
            return -1;
        }catch (Exception e){
            Logger.debug(TAG, "#getIndex:" + e.getMessage());
        }
        return -1;
    }

    /**
     * 读取当前用户的好友数据列表实例 。
     *
     * @param context 从服务端同步好友列表时使用的Context
     * @param forceUpdate true表示（同步方式）通过http请求到服务端获取最新数据，否则从本地缓存中读取数据
     * @return 该用户的好友列表数据实例
     * @see #syncRosterFromServer(Context)
     */
    public ArrayListObservable<RosterElementEntity2> loadRosterList(Context context, boolean forceUpdate)
    {
        // With forceUpdate, the sync result is not checked, so after a failed request the returned
        // list still holds its previous content.
        if(forceUpdate)
        {
            syncRosterFromServer(context);
        }
        else
        {
            try
            {
                // The key, e.g. "RosterListJsonData" + "1001" giving "RosterListJsonData1001",
                // scopes the stored JSON to the logged-in user; with no user logged in, the
                // resulting exception is caught below and the list stays as it was.
                String friendsKey = "RosterListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();

                String friendsCache = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), friendsKey, "");
                // An empty or missing stored string leaves the in-memory list untouched.
                if(!TextUtils.isEmpty(friendsCache))
                {
                    ArrayList<RosterElementEntity2> friendsList = HttpRestHelper.parseRosterList(friendsCache);

                    if (rosterMap!=null) {
                        // For uids already in rosterMap, the in-memory onlineWeb value overrides
                        // the one parsed from JSON before the list is replaced; uids new to memory
                        // keep the parsed value.
                        for (RosterElementEntity2 ree : friendsList) {
                            // 如果已存在好友列表内，则以内存中的onlineWeb为准
                            if (rosterMap.containsKey(ree.getUser_uid())) {
                                RosterElementEntity2 roSter = rosterMap.get(ree.getUser_uid());
                                if (roSter != null) {
                                    ree.setOnlineWeb(roSter.getOnlineWeb());
                                }
                            }
                        }
                    }

                    updateRosterList(friendsList);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return this.rosterList;
    }

    /**
     * 判断某人是否为好友。
     *
     * @param rosterUid 要查找的好友的uid
     * @return 为好友关系时返回true，否则返回false
     */
    @Deprecated
    public boolean containsRosterEntity(String rosterUid)
    {
        // Same linear scan as findRosterEntity; containsUid gives the answer from rosterMap
        // instead.
        if(this.rosterList != null)
        {
            for(RosterElementEntity ree:this.rosterList.getDataList())
            {
                if(ree.getUser_uid().equals(rosterUid))
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断某人是否为好友。
     *
     * @param uid 用户的userUid值
     * @return 为好友关系时返回true，否则返回false
     */
    public boolean containsUid(String uid){
        return this.rosterMap.containsKey(uid);
    }

    /**
     * 将所有好友的状态设置为离线。
     */
    public void setAllOffline()
    {
        Logger.verbose("yyhhyhy", "offlineAll");
        if(this.rosterList != null)
        {
            // Mutates each entity in place; the list and map keep the same objects.
            for(RosterElementEntity2 ree:this.rosterList.getDataList())
                ree.offline();
        }
    }

    /**
     * 获取好友列表中在线好友总数量。
     * @return 当前在线好友数
     */
    public int countOnline()
    {
        int count = 0;
        if(this.rosterList != null)
        {
            // Counts entries whose isOnline() is true; an empty list gives 0.
            for(RosterElementEntity ree:this.rosterList.getDataList())
            {
                if(ree.isOnline())
                    count++;
            }
        }
        return count;
    }

    /**
     * <p>
     * 将好友实体插入到ArrayListObservable中的某个位置。
     * </p>
     * <p>
     * 该方法实现要点：
     * <ol>
     * <li>先查看本好友是否已存在于本地列表中，如果存在，则先将其移除；</li>
     * <li>再进行插入操作（这个过程中会调用notify通知观察者自动更新UI）。</li>
     * </ol></p>
     *
     * @param index 要插入的位置，取值范围为：0 &lt;= index &lt;= length
     * @param ree 好友的实体数据
     */
    public void insertRoster(int index, RosterElementEntity2 ree)
    {
        // An existing entry is found by list scan, located with indexOfUid and removed with
        // notification before the insert, so re-inserting a known friend moves it to index instead
        // of adding a second copy.
        String friendsUId = ree.getUser_uid();
        /** 插入前先看看本好友是否已经存在于本地好友列表中 */
        if(this.containsRosterEntity(friendsUId))
        {
            final int currentPositionForFriendsRequest = indexOfUid(friendsUId);
            if(currentPositionForFriendsRequest != -1)
                this.removeRosterAt(currentPositionForFriendsRequest, friendsUId);
            if(index > this.rosterList.getDataList().size())
                index = this.rosterList.getDataList().size();

            Logger.verbose(TAG, friendsUId+"已存在好友列表中，本次将先将老的从数据模型中删除后，再继续正常逻辑。");
        }

        // index applies to the list after any removal above. Example: size 3 with this uid at
        // position 1; insertRoster(3, ree) removes it first, leaving size 2, so 3 becomes 2 (the end).
        this.rosterList.add(index, ree); // 底层会自动执行notifyObservers()
        // The map entry is written after the list insert, so observers notified by add may run
        // before getRosterEntity can find this friend.
        this.rosterMap.put(friendsUId,ree);
    }

    /**
     * 将好友实体插入到ArrayListObservable中的第一个位置。
     *
     * @param ree RosterElementEntity实例，好友的实际对象数据
     * @see #insertRoster(int, RosterElementEntity2)
     */
    public void addRoster(RosterElementEntity2 ree)
    {
        /** 将新好友插入到第一个位置 */
        this.insertRoster(0, ree);
    }

    /**
     * 将好友添加到本地好友列表缓存中（缓存中已存在该好友时不重复添加）。
     * @param ree
     */
    public void cacheRosterEntity(RosterElementEntity2 ree){
        // Changes only the stored JSON, not rosterList or rosterMap. For example, with cached uids
        // [a, b, c] and ree uid d, the loop ends at i = 3, equal to the size, so d is appended and
        // the list written back. When nothing is stored yet, nothing is written.
        String friendsKey = "RosterListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();

        String friendsCache = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), friendsKey, "");
        if (!TextUtils.isEmpty(friendsCache))
        {
            ArrayList<RosterElementEntity2> friendsList = HttpRestHelper.parseRosterList(friendsCache);
            int i = 0;
            // A match breaks with i below the size, and the list is still written back, unchanged
            // apart from being serialized again.
            for(i = 0; i < friendsList.size(); i++) {
                RosterElementEntity2 roSter = friendsList.get(i);
                if (StringUtils.equals(ree.getUser_uid(), roSter.getUser_uid())) {
                    break;
                }
            }
            // 缓存中尚无该好友时才添加
            if (i >= friendsList.size())
                friendsList.add(ree);
            PreferencesToolkits.putUserString(YYIMManager.getAppContext(), friendsKey, JSON.toJSONString(friendsList));

        }
    }

    /**
     * 使用给定的ArrayList新数据刷新当前已存在于内存中的好友列表对象的内容。
     *
     * @param newDatas 最新的好友列表数据
     */
    public void updateRosterList(ArrayList<RosterElementEntity2> newDatas)
    {
        // 用最新数据覆盖老的
        this.rosterList.setDataList(newDatas, false);
        // Observers get one notification, with update type unknow and the last entry as payload,
        // only when the new list is non-empty; replacing it with an empty list sends none from
        // here.
        if (rosterList.getDataList().size() > 0)
        {
            this.rosterList.notifyObservers(new ArrayListObservable.UpdateDataToObserver<>(ArrayListObservable.UpdateTypeToObserver.unknow,  rosterList.get(rosterList.getDataList().size() - 1)));
        }

        // The map is cleared only after the list has been swapped, so a lookup between these steps
        // can miss a friend already in the list.
        this.rosterMap.clear();
        for(RosterElementEntity ree:newDatas){
            if(ree!=null) {
                // rosterMap is rebuilt from newDatas, so uids absent from newDatas are dropped.
                // ConcurrentHashMap rejects null keys, so an entry with a null uid
                // throws here.
                this.rosterMap.put(ree.getUser_uid(), (RosterElementEntity2) ree);
            }
        }
    }

    /**
     * 刷新好友列表信息（异步方式）。
     * @param fContext 启动http异步线程所需的Context
     */
    public void refreshRoster(Context fContext)
    {
        // The anonymous subclass overrides handleRoster so that the roster RefreshRosterAsync
        // delivers replaces both list and map through updateRosterList.
        RefreshRosterAsync refreshRosterAsync = new RefreshRosterAsync(fContext) {
            @Override
            public void handleRoster(ArrayList<RosterElementEntity2> newDatas) {
                updateRosterList(newDatas);
                Logger.verbose(Tags.TRACE.name(), "refreshRosterAsync 获取好友列表结束");
            }
        };
        refreshRosterAsync.execute();
    }

    /**
     * 从服务端重新读取当前用户的好友数据（同步方式）。
     *
     * @param fContext 请求失败（未登录）时用于提示的Context
     * @return 从服务端读取并更新成功则返回true，否则返回false
     * @see #refreshRoster(Context)
     */
    public boolean syncRosterFromServer(Context fContext)
    {
        DataFromServer d4s = requestRoster(fContext);
        // A null or failed result, including the not-logged-in case from requestRoster, returns
        // false and leaves the roster unchanged.
        boolean refresh = d4s != null && d4s.isSuccess();
        if (refresh)
        {
            // The return value is cast to String, the raw JSON that parseRosterList turns into
            // entities.
            ArrayList<RosterElementEntity2> rosterDatas = HttpRestHelper.parseRosterList((String) d4s.getReturnValue());
            updateRosterList(rosterDatas);
        }
        return refresh;
    }

    /**
     * Always notifies observers; calling removeRosterEntry directly lets the caller suppress the
     * notification.
     */
    public boolean removeRosterAt(int position, String friendUid){
        return removeRosterEntry(position, friendUid, true);
    }
    /**
     * 删除某个位置上的好友实体对象。
     *
     * @param position 从0开始，根据好友列表ArrayList真实数据结构
     * @param friendUid 要删除的好友的uid
     * @param notify 是否通知观察者
     * @return 删除成功则返回true，否则返回false
     */
    public final boolean removeRosterEntry(int position, String friendUid, boolean notify)
    {
        // The position and uid are not checked against each other: the list entry at position and
        // the map entry for friendUid are removed independently, and the result reflects only the
        // list removal.
        boolean result = this.rosterList.remove(position, notify) != null;
        this.rosterMap.remove(friendUid);
        return result;
    }

    /**
     * 根据好友ID（uid）在内存列表中移除该对象。
     *
     * @param userUid 好友ID（uid）
     * @return 成功移除则返回true，否则返回false
     */
    public boolean removeRosterByUid(String userUid)
    {
        // Finds the position by scanning for the uid, then removes from both list and map with
        // notification.
        return removeRosterAt(indexOfUid(userUid), userUid);
    }

    /**
     * 从本地联系人列表缓存中删除某好友uid对应的好友记录。
     *
     * @param friendUid 要从缓存中删除的好友uid
     * @see #updateRosterList(ArrayList)
     * @see #insertRoster(int, RosterElementEntity2)
     */
    public void removeRosterFromCache(String friendUid)
    {
        // Changes only the stored JSON; only the first entry with a matching uid is removed, and
        // the JSON is rewritten even when none matched.
        String contactsKey = "RosterListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();

        String contactsCache = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), contactsKey, "");
        if(!TextUtils.isEmpty(contactsCache))
        {
            ArrayList<RosterElementEntity2> contactsList = HttpRestHelper.parseRosterList(contactsCache);
            // 在cache中找到要删除的好友的位置
            int index = -1;
            for(int i = 0; i < contactsList.size(); i++)
            {
                RosterElementEntity roSter = contactsList.get(i);
                if(StringUtils.equals(friendUid, roSter.getUser_uid()))
                {
                    index = i;
                    break;
                }
            }
            // 删除该位置上的数据
            if(index >= 0)
                contactsList.remove(index);

            PreferencesToolkits.putUserString(YYIMManager.getAppContext(), contactsKey, JSON.toJSONString(contactsList));
        }
    }
    /** 返回好友数据列表中的数据总数 */
    public int getRosterCount(){
        return this.rosterList.getDataList().size();
    }
}
