/*
 * Loads offline chat messages for the logged-in user. It loads the joined groups and queries the
 * personal and each group's offline messages in parallel. It then saves the cached red-packet logs
 * and the gathered messages, sends a saved notice and removes repeated chat rows. startMainTask
 * drives it all from a main-thread coroutine, and the launching flag keeps runs from overlapping.
 * The uid taken at the start is compared with the current one at several steps, so a logout or
 * account switch midway stops the run before refresh events are posted.
 */
package com.renvovan.rainbowchat.kt

import android.app.Activity
import com.selsatec.epc.common.util.RestHashMap
import com.google.gson.Gson
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.global.RedPakLogCache
import com.renvovan.rainbowchat.logic.main.MainActivity
import com.renvovan.rainbowchat.network.http.async.QueryOfflineChatMsgAsync
import com.renvovan.rainbowchat.network.im.ChatMessageEventProcessor
import com.renvovan.rainbowchat.network.im.SendDataHelper
import com.renvovan.rainbowchat.room.service.DBService
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.x52im.mobileimsdk.server.protocal.Protocal
import org.greenrobot.eventbus.EventBus

object OfflineTaskManager {
    /**
     * Set for the length of a run and reset in the finally block, so a startMainTask call made
     * while a run is active returns at once.
     */
    var launching = false
    /**
     * Returns an empty string when no local user info is loaded, which isCurrentUser treats as no
     * user.
     */
    fun getCurrentUserUid(): String {
        return YYIMManager.getImClientManager().getLocalUserInfo()?.user_uid ?: ""
    }

    /**
     * An empty uid never matches, even when the current uid is also empty.
     */
    fun isCurrentUser(userUid: String): Boolean {
        return userUid.isNotEmpty() && getCurrentUserUid() == userUid
    }

    fun startMainTask(activity: Activity?) {
        MainScope().launch {
            // There is no suspension point between this check and setting the flag below, so
            // coroutines queued on the main thread cannot both get past it.
            if (launching) {
                return@launch
            }
            // Captured once so that later checks can tell whether the user logged out or switched
            // accounts while the queries ran.
            val startUserUid = getCurrentUserUid()
            if (startUserUid.isEmpty()) {
                return@launch
            }

            Logger.verbose("TRACE", "OfflineTaskManager start")
            launching = true
            try {
                // The return@withContext exits below leave only this block, and the outer finally
                // still clears the flag.
                withContext(Dispatchers.Main) {
                    if (!isCurrentUser(startUserUid)) {
                        return@withContext
                    }

                    if (activity is MainActivity) {
                        activity.showOfflineTitle()
                    }

                    // 拉取加入的群
                    val groupEntities = YYIMManager.getImClientManager().getGroupsProvider()
                        .loadGroups(null, false).getDataList()

                    // 置离线消息获取中标志位（开始加载）
                    PreferencesToolkits.putUserBoolean(activity, "isLoadingOfflineMsg", true)

                    // 启动拉取离线消息
                    Logger.verbose("TRACE", "获取离线消息 getOfflineMsg thread info :" + Thread.currentThread().id)

                    val startTime = System.currentTimeMillis()
                    // Stays true only if every query finished and the user did not change. It
                    // gates the refresh events after the IO block.
                    var loginValid = true

                    withContext(Dispatchers.IO) {
                        Logger.verbose("TEST", "start getOffLine")
                        // Gives one thread per query, one for personal messages plus one per
                        // group. With three groups the pool has 4 threads, and with no groups it
                        // has 1.
                        val service = Executors.newFixedThreadPool(groupEntities.size + 1)
                        val futures = mutableListOf<Future<*>>()
                        try {
                            // 提交个人离线消息查询任务
                            futures.add(service.submit {
                                QueryOfflineChatMsgAsync(activity).queryOfflineChatMsgs()
                            })
                            // 提交各群离线消息查询任务
                            for (g in groupEntities) {
                                futures.add(service.submit {
                                    QueryOfflineChatMsgAsync(activity, g.g_id, g.g_name).queryOfflineChatMsgs()
                                })
                            }
                            // 等待所有查询完成并处理异常
                            for (future in futures) {
                                // Waits in submission order. The first query that fails or is
                                // interrupted throws, which skips all saving.
                                future.get()
                            }
                        } catch (e: InterruptedException) {
                            // Restores the interrupt status, which is cleared when
                            // InterruptedException is thrown.
                            Thread.currentThread().interrupt()
                            Logger.debug("TRACE", "OfflineTaskManager interrupted: ${e.message}")
                            loginValid = false
                            return@withContext
                        } catch (e: ExecutionException) {
                            Logger.debug("TRACE", "OfflineTaskManager task failed: ${e.cause?.message}")
                            loginValid = false
                            return@withContext
                        } finally {
                            // shutdown lets queries already submitted keep running. It only
                            // refuses new tasks so the pool threads can end.
                            service.shutdown()
                        }

                        // If the user changed, the run stops before any saving. The
                        // isLoadingOfflineMsg flag set earlier is then left in place and no
                        // refresh is posted.
                        if (!isCurrentUser(startUserUid)) {
                            loginValid = false
                            return@withContext
                        }


                        // 处理收红包保存逻辑
                        val redPakLogSqlArrayList = ArrayList<OfflineMsgSqlBean>()
                        // 获取缓存中的收红包消息，并将其添加到收红包消息数据库和本地数据库中
                        val cache = RedPakLogCache.getMap()
                        // The list is filled by updateRedPakLogSql for each cache entry and
                        // executed in one batch only if it ends up non-empty.
                        for ((key, value) in cache) {
                            DBService.updateRedPakLogSql(key, value, redPakLogSqlArrayList)
                        }
                        if (redPakLogSqlArrayList.isNotEmpty()) {
                            DBService.execute(redPakLogSqlArrayList)
                        }

                        // 处理离线消息
                        val list = YYIMManager.getOfflineMsgs()
                        // A null or empty list only skips the save; the timestamp update, flag
                        // removal, notice and repeat removal below still run.
                        if (list != null && list.size > 0) {
                            YYIMManager.getImClientManager().getAlarmsProvider().saveOfflineMessages(activity, list)
                        }
                        // 拉取离线消息完毕更新时间戳
                        YYIMManager.onOfflineMsgLoaded()
                        // 置离线消息获取中标志位(加载结束)
                        PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "isLoadingOfflineMsg")


                        // Sent only after the red-packet logs and offline messages have been
                        // saved.
                        notifyOfflineMsgSaved(activity)
                        // 去重
                        DBService.removeFChatRepeatMsg()
                        // Repeat removal runs after saving, so rows written by the queries and by
                        // saveOfflineMessages are both covered.
                        DBService.removeGChatRepeatMsg()
                    }

                    // Reached after the IO block on every path, including failed queries and a
                    // changed user, so the collected list is cleared whether or not it was saved.
                    YYIMManager.clearOfflineMsgs()


                    // loginValid covers failures inside the IO block, and the uid check covers a
                    // switch that happened since then.
                    if (loginValid && isCurrentUser(startUserUid)) {
                        Logger.verbose("TEST","after withContext")
                        Logger.verbose("TRACE", "离线拉取总耗时:" + (System.currentTimeMillis() - startTime) + "ms")
                        // 刷新消息列表
                        EventBus.getDefault().post("refreshAllMsg")
                        //刷新群聊
                        EventBus.getDefault().post("reLoadChatMsg")
                        if (activity is MainActivity) {
                            activity.resetTitleAndBadge()
                        }
                    }
                }
            } finally {
                launching = false
                Logger.verbose("TRACE", "OfflineTaskManager end")
            }
        }
    }

     /**
      * Any exception, including one raised while building the payload, is only printed. A failed
      * notice therefore does not stop the repeat removal that follows in startMainTask.
      */
     fun notifyOfflineMsgSaved(activity: Activity?) {
        try {
            val from = ChatMessageEventProcessor.getLocalUserEntity()
            Logger.verbose(
                "send_offline_msg", "发送了存储离线消息成功通知 79---offlineMsgSaveSuc----最后一条消息的时间：" + YYIMManager.maxTime
            )
            // The JSON payload holds the sender uid, YYIMManager.maxTime and a fresh
            // fingerprint.
            SendDataHelper.sendMessage(
                activity, "0",
                Gson().toJson(
                    RestHashMap.newInstance()
                        .add("userId", from.user_uid)
                        .add("time", YYIMManager.maxTime)
                        .add("fingerprint", Protocal.genFingerPrint())
                ), true, 79
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs one personal or group query in the caller's coroutine, without the thread pool that
     * startMainTask uses.
     */
    suspend fun queryOfflineMessages(context: Activity?, gid: String?, gName: String?) {
        QueryOfflineChatMsgAsync(context, gid, gName).queryOfflineChatMsgs()
    }

}
