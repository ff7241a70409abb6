package com.ibm.csm.util.thread;

import com.ibm.csm.log.ILog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Generic written thread pool. Allows you to create thread
 * pools which allows for a minimal number of threads to be
 * spawned and a maximum and also for a high water mark where
 * future work should be denied up front.
 */
public class ThreadPool {
	/** Thread pool unique name */
	private final String threadPoolName;
	
	/** Number of core threads */
	private final int numCoreThreads;
	
	/** Number of max threads */
	private final int numMaxThreads;
	
	/** Thread keep alive time in milliseconds */
	private final long keepAliveTimeMs;
	
	/** Component logger */
	
	private final ILog logger;
	
	/** Cleared when the pool is shut down */
	private AtomicBoolean isRunning = new AtomicBoolean(true);
	
	/** Keeps track of how many threads have allocated for worker ID */
	private int workerNumberCount = 0;
	
	/** Total number of threads created */
	private long totalThreadCreation = 0;
	
	/** Thread pool executor */
	private final ThreadPoolExecutor executor;

	/** Lock Object */
	private final Object nameLock = new Object();
	
	/** Number of items we let queue up */
	private static final int BUFFER = 1;
	
	/**
	 * Protected constructor for use by subclasses.
	 * @param threadPoolName  the name to be given wherever possible to indicate the name of the thread pool
	 * @param numCoreThreads  the number of core threads
	 * @param numMaxThreads the maximum number of threads allowed for this thread pool
	 * @param keepAliveTimeMs amount of time a thread can remain idle before being removed
	 * @param logger the logger
	 */
	protected ThreadPool(final String threadPoolName, final int numCoreThreads, final int numMaxThreads, final long keepAliveTimeMs, final ILog logger) {
		
		if (threadPoolName == null) {
			throw new IllegalArgumentException("threadPoolName parameter is null");
		}
		if (logger == null) {
			throw new IllegalArgumentException("logger parameter is null");
		}
		
		// Core and max are both numMaxThreads. With an unbounded queue the executor never grows
		// past core, so this allows up to numMaxThreads workers. numCoreThreads is used only for
		// names and logging. allowCoreThreadTimeOut needs keepAliveTimeMs > 0 or it throws
		// IllegalArgumentException.
		executor = new ThreadPoolExecutor(numMaxThreads, numMaxThreads, keepAliveTimeMs,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>() /* no bounds*/);

		executor.allowCoreThreadTimeOut(true);
		executor.setThreadFactory(new ThreadFactory() {

			@Override
			public Thread newThread(final Runnable r) {
				final String METHOD = "newThread";
				String threadName;
				// multi thread lock to allocate the new name number
				synchronized(nameLock) {
					// Reset the worker count if it gets too large
					if (workerNumberCount >= 0xFFFF) {
						workerNumberCount = numCoreThreads;
						logger.info(this, METHOD, threadPoolName+": Resetting worker number count to 0x"
								+ Integer.toHexString(workerNumberCount).toUpperCase()+"; core="+numCoreThreads+", max="+numMaxThreads);
					}
					// For example, "myComponent" with counter 31 gives "myComp-1F", and "tp0" with
					// counter 1 gives "tp0-1".
					final String prefix = threadPoolName.substring(0, Math.min(threadPoolName.length(), 6));
					final String suffix = Integer.toHexString(++workerNumberCount).toUpperCase();

					threadName = prefix + "-" + suffix;
					totalThreadCreation++;

				}
				return new Thread(r, threadName);
			}
		});
		
		this.threadPoolName = threadPoolName;
		this.numCoreThreads = numCoreThreads;
		this.numMaxThreads = numMaxThreads;
		this.keepAliveTimeMs = keepAliveTimeMs;
		this.logger = logger;

		// No thread exists yet because threads start lazily, so the first name uses counter 1.
		workerNumberCount = 0;
		
		logger.info(this, "<init>", new StringBuilder(threadPoolName).append(": Thread pool has been started with ").append(numCoreThreads)
				.append(" threads; max=").append(numMaxThreads).toString());
	}

	public void addWork(Work workObj) {
		// After shutdown the executor rejects this with RejectedExecutionException.
		executor.execute(new WorkWrapper(workObj));
	}

	/**
	 * Method used to add the Work object to the threadpool, it is rejected
	 * if the number of active threads is at or near the maximum.
	 * 
	 * @param workObj to be executed by the threadpool
	 */
	public void addWorkIfNotFull(Work workObj) throws RejectedExecutionException {
		// Attempt to add the work unless we're too full
		if (executor.getActiveCount() >= numMaxThreads - BUFFER) {
			// Pool is full
			throw new RejectedExecutionException("ThreadPool is full");
		}
		
		executor.execute(new WorkWrapper(workObj));
	}
	
	/**
	 * Recalls work for usage within some given context.
	 * 
	 * Remember to drain the element after calling this method before
	 * adding again if you do intend on adding the work later.
	 * 
	 * @return true if found and removed, false if not found or already removed
	 */
	public final boolean recallWork(Work workObj) {
		final WorkWrapper ww = new WorkWrapper(workObj);
		// Only queued work can be removed, not running work. The match needs the same pool and
		// equal work.
		return executor.remove(ww);
	}


	/**
	 * Method that determines if this Work object has already been queued
	 * may not prevent the same work being executed multiple times due to
	 * race conditions but should prevent most cases.
	 * 
	 * @param workObj task
	 */
	public boolean isWorkQueued(Work workObj) {
		
		final WorkWrapper ww = new WorkWrapper(workObj);
		// This is a linear scan of the queue; running work is not found.
		return (executor.getQueue().contains(ww));
	}

	@Override
	public final String toString() {
		return new StringBuilder(" ").append(threadPoolName)
				.append(": core=")
				.append(numCoreThreads)
				.append(", max=")
				.append(numMaxThreads)
				.append(", threads=")
				.append(executor.getPoolSize())
				.append(", queue=")
				.append(executor.getQueue().size())
				.append(", working=")
				.append(executor.getActiveCount())
				.append(", alive=")
				.append(keepAliveTimeMs)
				.append("ms")
				.append(", workCnt=")
				.append(executor.getTaskCount())
				.append(", created=")
				.append(totalThreadCreation)
				.toString();
		
	}
	
	/**
	 * Shuts down the thread pool; no new work items are accepted.
	 */
	protected final void shutdown() {
		final String METHOD = "shutdown";
		logger.entry(this, METHOD, threadPoolName);
		isRunning.set(false);
		// Queued work still runs; later addWork calls are rejected.
		executor.shutdown(); // We let any pending events execute before we stop

		logger.exit(this, METHOD, threadPoolName);
	}

	/**
	 * Wrapper object for Runnable.
	 *
	 */
	private class WorkWrapper implements Runnable {
		private final Work work;

		public WorkWrapper(final Work workObj) {
			work = workObj;
		}

		@Override
		public void run() {
			final String METHOD = "run";
			try {
				work.work();
			} catch (final Throwable t) {
				// Throwable, including Error, is logged and swallowed, so it never reaches the
				// executor.
				logger.exception(this, METHOD, t);
			}
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// The outer pool is included so wrappers from different pools never match.
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((work == null) ? 0 : work.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			final WorkWrapper other = (WorkWrapper) obj;
			if (!getOuterType().equals(other.getOuterType())) {
				return false;
			}
			if (work == null) {
				if (other.work != null) {
					return false;
				}
			} else if (!work.equals(other.work)) {
				return false;
			}
			return true;
		}

		private ThreadPool getOuterType() { return ThreadPool.this; }
		
	}

}
