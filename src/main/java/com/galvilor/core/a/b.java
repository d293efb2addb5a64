/*
 * Extends h_2 to report a buffered duration in milliseconds through Z(), which posts an a_2 task
 * to com.galvilor.core.p2p.h_2.t and waits up to 100 ms for its value. Flag y picks the fallback
 * and is set back to true on every Z() call, so k0() affects only the next Z().
 */
package com.galvilor.core.a;

import com.galvilor.core.abs.h_2;
import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;
import com.orhanobut.logger.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class b extends h_2 {
    public boolean y = true;
    public b(P2pConfig config, P2pStatisticsListener listener, boolean debug) {
        super(config, listener, debug);
    }

    public static P2pConfig B0(b outer) {
        return outer.b;
    }

    @Override
    public long Z() {

        // Fallback used when b.A() is null or the task gives a negative value: 10000 normally, 0
        // once after k0().
        long bufferedDuration = y ? 10000L : 0L;
        y = true;

        if (b.A() != null) {

            FutureTask<Object> futureTask = new FutureTask<>(new a_2(this));

            com.galvilor.core.p2p.h_2.t.post(futureTask);

            long bufferedMilliSeconds;

            try {

                // Blocks the calling thread for at most 100 ms; the result is unboxed as a Long.
                bufferedMilliSeconds = (Long) futureTask.get(100, TimeUnit.MILLISECONDS);

            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
                // Timeout, interruption or a failure inside the task all give 6000, which then
                // replaces the fallback because it is not negative.
                bufferedMilliSeconds = 6000L;
            }

            if (bufferedMilliSeconds >= 0) {
                bufferedDuration = bufferedMilliSeconds;
                Logger.i("onBufferedDuration: " + bufferedMilliSeconds);
            }
        }

        return bufferedDuration;
    }

    @Override
    public void k0() {
        y = false;
    }
}
