package com.renvovan.rainbowchat.cache;

import com.selsatec.android.Observers;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counter of pending friend requests. Observers receive the new value as the notify argument.
 */
public class FriendsReqProvider
{
    public final static String TAG = FriendsReqProvider.class.getSimpleName();

    /** 当前好友请求数 */
    public final AtomicInteger reqCount = new AtomicInteger(0);

    /** 此集合中的对象统一用"观察者模式"来管理，以实现自动通知 */
    public final Observers observers = new Observers();

    public FriendsReqProvider()
    {

    }

    /**
     * 添加一个观察者。当数据源有变化时它们将收到通知。
     * @param observer
     */
    public void addObserver(Observer observer)
    {
        this.observers.addObserver(observer);
    }

    /**
     * 对当前好友请求数作出增量操作处理。
     *
     * @param addCount 增量的值，可以是负数
     * @param sync 如果本次更新后想立即将此最新的未处理请求数显示在Tab栏上，请指定本参数为true，否则请指定为false
     * @return 更新后的最终未处理请求数
     */
    public int addReqCount(int addCount, boolean sync)
    {
        // There is no lower bound. From 1, addReqCount(-3, true) stores -2 and observers receive
        // -2, while getReqCount() returns 0.
        int finalResule = reqCount.addAndGet(addCount);
        if(sync)
        {
            // 数据处理完后自动主动刷新所有观察者
            this.observers.notifyObservers(finalResule);
        }
        return finalResule;
    }

    /**
     * 将当前好友请求数归零。
     *
     * @param sync 如果本次更新后立即将此最新的未阅读请求数显示在Tab栏上，请指定本参数为true，否则请指定为false
     * @see #setReqCount(int, boolean)
     */
    public void resetReqCount(boolean sync)
    {
        setReqCount(0, sync);
    }

    /**
     * 返回当前的好友请求数。
     *
     * @return 当前好友请求数，小于0时返回0
     */
    public int getReqCount()
    {
        int r = this.reqCount.get();
        // Clamps only the value that is read; the stored counter may stay negative.
        return r<0?0:r;
    }

    /**
     * 对当前好友请求数自增1操作。
     *
     * @param sync 如果本次更新后想立即将此最新的未阅读请求数显示在Tab栏上，请指定本参数为true，否则请指定为false
     * @return 更新后的最终未阅读请求数
     * @see #addReqCount(int, boolean)
     */
    public int incrementReqCount(boolean sync)
    {
        // Counts up from the raw value, so from -2 the result is -1, and getReqCount() still shows
        // 0.
        int finalResule = this.reqCount.incrementAndGet();
        if(sync)
        {
            // 数据处理完后自动主动刷新所有观察者
            this.observers.notifyObservers(finalResule);
        }
        return finalResule;
    }

    /**
     * 删除一个观察者。
     *
     * @param o
     */
    public void removeObserver(Observer o)
    {
        this.observers.removeObserver(o);
    }

    /**
     * 将当前的未阅读总数量设置为指定的值。
     *
     * @param reqCount 要设置的请求数目
     * @param notify true表示设置后同时将其显示设置到Tab栏的图标上，否则不显示
     */
    public void setReqCount(int reqCount, boolean notify)
    {
        // Stored as given, negatives included.
        this.reqCount.set(reqCount);
        if(notify)
        {
            // 数据处理完后自动主动刷新所有观察者
            this.observers.notifyObservers(reqCount);
        }
    }
}
