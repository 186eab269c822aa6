/*
 * Wraps one fixed-size thread pool behind an eagerly created singleton, so every caller of
 * getInstance shares the same three worker threads and task queue.
 */
package com.selnelor.android.tvapi.function.tpupgrade.common.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <功能描述> 线程池管理类，用于实现线程池
 */

public class ThreadPoolManager {
	private static ThreadPoolManager mInstance = new ThreadPoolManager();
	
	private int corePoolSize = 3;// 最小线程池数量
	/**
	 * Equal core and maximum sizes with an unbounded LinkedBlockingQueue keep the pool at three
	 * threads; further tasks wait in the queue instead of starting new threads.
	 */
	private int maximumPoolSize = corePoolSize;// 最大线程池数量
	private long keepAliveTime = 1;// 空闲线程存活时间
	private TimeUnit unit = TimeUnit.HOURS;// 时间单位
	
	private ThreadPoolExecutor executor;

	public static ThreadPoolManager getInstance() {
		return mInstance;
	}

	private ThreadPoolManager() {
		executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
				unit, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.AbortPolicy());
	}
	
	public void execute(Runnable runnable) {
		if (runnable != null) {
			executor.execute(runnable);
		}
	}
	
	/**
	 * ThreadPoolExecutor.remove only takes out a task still waiting in the queue; a task already
	 * running keeps running.
	 */
	public void remove(Runnable runnable) {
		if (runnable != null) {
			executor.remove(runnable);
		}
	}
	
	
}
