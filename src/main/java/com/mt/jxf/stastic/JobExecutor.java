package com.mt.jxf.stastic;

import java.util.concurrent.Executor;

/**
 * A thread executor interface that indicates the class will execute a task in a background thread.
 */
public interface JobExecutor extends Executor {
}
