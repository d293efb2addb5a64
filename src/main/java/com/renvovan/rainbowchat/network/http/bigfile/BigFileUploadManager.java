/*
 * Runs big-file upload tasks on a fixed pool of worker threads, all sharing one OkHttpClient.
 * Tasks and their Futures are kept in two HashMaps keyed by task id. The upload status codes used
 * here are 0 waiting, 1 uploading and 2 paused, and submitTask refuses tasks already at 1.
 * pauseTask only changes a task's status and does not touch its Future, while resumeTask resubmits
 * a task already known to the map.
 */
package com.renvovan.rainbowchat.network.http.bigfile;

import android.content.Context;

import com.renvovan.rainbowchat.network.http.OkHttpDns;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 大文件上传管理器。<br>
 *
 * 基于okhttp的上传管理器。
 *
 */
public class BigFileUploadManager {
    /**
     * Static, so each new manager replaces the context seen by every instance.
     */
    public static Context context;
    public ExecutorService executor;
    public int maxThreads = 20;
    public Map<String, BigFileUploadTask> tasks;
    public Map<String, Future> futures;
    public Observer observer = null;

    public OkHttpClient httpClient;

    public BigFileUploadManager(Context _context) {
        context = _context;
        initHttpClient();
        // maxThreads is read only here (20 threads); changing it later does not resize the pool.
        executor = Executors.newFixedThreadPool(maxThreads);
        futures = new HashMap<>();
        tasks = new HashMap<>();
    }

    public void submitTask(BigFileUploadTask bigFileUploadTask) {
        // A task with status 0 or 2 is resubmitted, and its new Future replaces the previous one
        // under the same id; status 1 is ignored.
        if (bigFileUploadTask != null && !isTaskUploading(bigFileUploadTask)) {
            // 将任务上传状态重置为等待中（0）
            bigFileUploadTask.setHttpClient(httpClient);
            bigFileUploadTask.setUploadStatus(0);
            tasks.put(bigFileUploadTask.getId(), bigFileUploadTask);
            Future future = executor.submit(bigFileUploadTask);
            futures.put(bigFileUploadTask.getId(), future);
        }
    }

    public Observer getObserver() {
        return observer;
    }

    /**
     * 获取上传任务，不存在时新建一个。
     *
     * @param taskId 上传大文件的任务Id
     * @return
     */
    public BigFileUploadTask getTask(String taskId) {
        // Unknown ids get a fresh empty task stored under taskId. So isUploading and pauseTask
        // each add an entry for an id that was never submitted.
        BigFileUploadTask bigFileUploadTask = tasks.get(taskId);
        if (bigFileUploadTask == null) {
            // The placeholder is stored under the requested taskId, not under its own getId(),
            // which comes from an empty builder.
            bigFileUploadTask = new BigFileUploadTask.Builder().build3();
            bigFileUploadTask = copyTask(bigFileUploadTask);
            tasks.put(taskId, bigFileUploadTask);
        }
        return bigFileUploadTask;
    }

    public final void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are all 1000 seconds.
        builder.connectTimeout(1000, TimeUnit.SECONDS);
        builder.readTimeout(1000, TimeUnit.SECONDS);
        builder.writeTimeout(1000, TimeUnit.SECONDS);
        // Host lookups for every upload go through the OkHttpDns singleton.
        builder.dns(OkHttpDns.getInstance());
        httpClient = builder.build();
    }

    /** 上传状态为1表示上传中 */
    public final boolean isTaskUploading(BigFileUploadTask bigFileUploadTask) {
        return bigFileUploadTask != null && bigFileUploadTask.getUploadStatus() == 1;
    }

    public boolean isUploading(String taskId) {
        return isTaskUploading(getTask(taskId));
    }

    public final BigFileUploadTask copyTask(BigFileUploadTask bigFileUploadTask) {
        // Sets a fresh Builder, filled from the task's own status, file name, URL and id, on the
        // same object and returns it; no second task object is created.
        bigFileUploadTask.setBuilder(new BigFileUploadTask.Builder()
                .setUploadStatus(bigFileUploadTask.getUploadStatus())
                .setFileName(bigFileUploadTask.getFileName())
                .setUrl(bigFileUploadTask.getUrl())
                .setId(bigFileUploadTask.getId())
        );
        return bigFileUploadTask;
    }

    public void pauseTask(String taskId) {
        BigFileUploadTask bigFileUploadTask = getTask(taskId);
        if (bigFileUploadTask != null) {
            // 上传状态2表示已暂停
            bigFileUploadTask.setUploadStatus(2);
        }
    }

    public void resumeTask(String taskId) {
        // Uses the map directly, so an unknown id does nothing and, unlike pauseTask, adds no
        // entry.
        BigFileUploadTask bigFileUploadTask = tasks.get(taskId);
        if (bigFileUploadTask != null) {
            submitTask(bigFileUploadTask);
        }
    }

    /**
     * 设置观察者.
     *
     * @param fileStatusChangedObserver
     */
    public void setObserver(Observer fileStatusChangedObserver) {
        this.observer = fileStatusChangedObserver;
    }

    public void updateTask(BigFileUploadTask bigFileUploadTask) {
        // getTask always returns a task, so any non-null task is stored under its own id. If that
        // id was unknown, an empty placeholder is first put there and then replaced.
        if (bigFileUploadTask != null && getTask(bigFileUploadTask.getId()) != null) {
            tasks.put(bigFileUploadTask.getId(), bigFileUploadTask);
        }
    }
}
