/*
 * Runs keyword searches over a list of searchable modules on one background HandlerThread and
 * hands each module's non-empty result to the main thread through resultLiveData. The keyword
 * field holds the search last started and not yet finished. A background run posts only while that
 * field still equals its own keyword, so a newer search silences an older run still in progress.
 * When no module matched, null is posted instead, and onCleared quits the thread.
 */
package com.renvovan.rainbowchat.logic.search.impl;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.logic.search.model.SearchResult;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.List;

public class DataSourceViewModel extends ViewModel {
    private final static String TAG = "DataSourceViewModel";

    private MutableLiveData<SearchResult> resultLiveData = null;

    /**
     * Keyword of the newest search not yet finished, or null; the background thread reads it as
     * well, hence volatile.
     */
    private volatile String keyword = null;
    private Handler backgroundHandler = null;
    /**
     * Built without a Looper argument, so it posts to the thread that constructs this view model.
     */
    private Handler mainHandler = new Handler();

    private HandlerThread serialThread = null;

    public DataSourceViewModel() {
        resultLiveData = new MutableLiveData<>();
        if (backgroundHandler == null) {
            serialThread = new HandlerThread("search");
            serialThread.start();
            backgroundHandler = new Handler(serialThread.getLooper());
        }
    }

    /**
     * 执行搜索请求的动作
     *
     * @param keyword 搜索关键字
     * @param modules 搜索模块
     * @return true if a search was started, false if the keyword was empty or repeated a pending one
     */
    public boolean doSearch(String keyword, List<SearchableContent> modules) {
        if(CommonUtils.isStringEmpty(keyword)) {
            Logger.error(TAG, "无效的搜索关键字，k=null !");
            return false;
        }

        if(this.keyword != null
                && this.keyword.equals(keyword)) {
            Logger.error(TAG, "重复的关键字搜索，本次搜索任务被忽略（k="+keyword+"） !");
            return false;
        }

        synchronized (this) {
            this.keyword = keyword;
        }

        // Tasks run one at a time in post order. Example: "ab" is running and then "abc" is
        // posted. The "ab" run sees this.keyword equal to "abc", posts nothing and leaves the
        // field alone, and "abc" runs next.
        backgroundHandler.post(() -> {
            //本次搜索是否找到了结果
            boolean isFoundMatched = false;
            for (SearchableContent m : modules) {
                // 在子线程中搜索
                List<Object> results = m.search(keyword, m.isShowAllResult());
                if (keyword.equals(this.keyword)
                        && results != null && results.size() > 0) {
                    // 在主线程显示搜索结果
                    mainHandler.post(() -> resultLiveData.setValue(new SearchResult(m, results)));
                    isFoundMatched = true;
                }
            }
            if (keyword.equals(this.keyword) && !isFoundMatched) {
                mainHandler.post(() -> resultLiveData.setValue(null));
            }

            // Cleared only if no newer search replaced it, so the same keyword can be searched
            // again once this run ends.
            synchronized (this) {
                if (keyword.equals(this.keyword))
                    this.keyword = null;
            }
        });
        return true;
    }

    public MutableLiveData<SearchResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();

        Logger.info(TAG, "@@@@【搜索功能-DataSourceViewModel】onCleared被调用了！");

        if(serialThread != null)
            serialThread.quit();
    }
}
