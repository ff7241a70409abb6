package com.ibm.csm.util.thread;

import com.ibm.csm.client.CSMClientConfig;
import com.ibm.csm.log.ILog;

import java.util.Hashtable;
import java.util.Map;

/**
 * Thread service that manages components registration for a thread pool.
 */
public class ThreadService extends ThreadPool {
	/** Default core threads */
	public static int DEFAULT_CORE_THREAD_COUNT = 0;
	/** Max number of threads default */
	public static int DEFAULT_MAX_THREAD_COUNT = 16;
	/** Default keep alive time in milliseconds */
	public static int DEFAULT_KEEP_ALIVE_TIME_MS = 20000;
	
	/** Thread services map */
	private static Map<String, ThreadService> threadServices = new Hashtable<String, ThreadService>(6);
	
	private ThreadService(final String threadPoolName, final int numCoreThreads, final int numMaxThreads, final long keepAliveTimeMs, final ILog logger) {
		super(threadPoolName, numCoreThreads, numMaxThreads, keepAliveTimeMs, logger);
	}
	
   /**
    * Creates a thread pool for the named component if one is
    * not already defined. If a thread pool is already defined,
    * no changes are made regardless of input parameters.
    *
    * @param componentName thread pool name to be created for
    * @param componentLogger to be notified of this components error/exempt
    *        events.
    * @return ThreadPool reference to pool to use
    */
   public static ThreadService createThreadService(
      final String componentName, final ILog componentLogger)
   {
      return createThreadService(componentName,
         DEFAULT_CORE_THREAD_COUNT,
         DEFAULT_MAX_THREAD_COUNT,
         DEFAULT_KEEP_ALIVE_TIME_MS,
         componentLogger);
   }

   /**
    * Creates a thread pool for the named component if one is
    * not already defined. If a thread pool is already defined,
    * no changes are made regardless of input parameters.
    * <p>
    * The number of threads are controlled by a core and max.
    *
    * @param componentName thread pool name to be created for
    * 					   Any spaces within the name will be replaced with the character '_'
    * @param coreThreads  number of core threads
    * @param maxThreads    number of maximum threads
    * @param keepAliveTimeMs amount of time a thread can remain idle before being removed
    * @param componentLogger to be notified of this components error/exempt
    *        events.
    * @return ThreadPool reference to pool to use
    */
	public static ThreadService createThreadService(
			final String componentName, 
			final int coreThreads, final int maxThreads, 
			final long keepAliveTimeMs,
			final ILog componentLogger)
	{
	
		// A null name throws NullPointerException in getComponentKey. For example, " my pool\t"
		// becomes "my_pool".
		final String internalName = getComponentKey(componentName);
		ThreadService pool;
		synchronized (threadServices) {
			// For an existing pool, the given sizes, keep-alive and logger are ignored.
			if (threadServices.containsKey(internalName)) {
				pool = threadServices.get(internalName);
			} else {
				// Configuration keys such as "tp0.maxThreads" override the arguments.
				final int coreThreads_ = getProperty(internalName, "coreThreads", coreThreads);
				final int maxThreads_ = getProperty(internalName, "maxThreads", maxThreads);
				// keepAliveTimeMs is cast to int, so values above Integer.MAX_VALUE wrap before
				// lookup.
				final long keepAliveTimeMs_ = getProperty(internalName, "keepAliveTimeMs", (int)keepAliveTimeMs);
				
				// create a new thread service
				pool = new ThreadService(internalName, coreThreads_, maxThreads_, keepAliveTimeMs_, componentLogger);
				// keep reference
				threadServices.put(internalName, pool);
			}
		}
		return pool;
	}
	
	private static int getProperty(String componentName, String property, int defaultValue) {
		return CSMClientConfig.get(componentName+"."+property, defaultValue);
	}
	
	/**
	 * Retrieves the specified ThreadPool for the component name.
	 * @param componentName identifying name of the pool
	 * @return ThreadService to be used, never null
	 * @throws ThreadServiceNotFoundException if the ThreadService has not been instantiated
	 */
	public static ThreadService getThreadService(String componentName) throws ThreadServiceNotFoundException {
		componentName = getComponentKey(componentName);
		ThreadService service;
		// Locking the Hashtable uses the same monitor its own methods use, so a remove cannot slip
		// between containsKey and get.
		synchronized (threadServices) {
			if (!threadServices.containsKey(componentName)) {
				throw new ThreadServiceNotFoundException("There is no ThreadService found for the component "+componentName);
			}
			service = threadServices.get(componentName);
		}
		return service;
	}

   /**
    * Retrieves the specified ThreadPool for the component name.
    * If none exsits for the component, one is created, returning
    * that reference.
    * @param componentName identifying name of the pool
    * @return ThreadPool to be used, never null
    */
   public static ThreadService getThreadService(
      final String componentName, final ILog componentLogger)
   {
	   // This never throws; a missing pool is created with the default sizes.
	   return createThreadService(componentName, componentLogger);
   }

   /**
    * Shutdown the threadPool, so that no further work items are accepted.
    * Work that is already queued is still executed.
    * @param componentName thread pool to be shutdown
    * @return true if a thread pool was found in the registry, false if not
    * @throw NullPointerException if the componentName is null
    */
   public static boolean shutdownThreadService(String componentName) {
		if (componentName == null) {
			throw new NullPointerException(
			   "shutdownThreadService(): componentName parameter is null");
		}
		componentName = getComponentKey(componentName);
		// Removed before shutdown, so createThreadService with this name afterwards builds a fresh
		// pool.
		ThreadService pool = threadServices.remove(componentName);
		if (pool != null) {
			pool.shutdown();
			return true;
		}
		return false;
   }
   
   /**
    * Shutdown all the registered thread pools.
    */
   public static void shutdownAll() {
	   // Pools stay registered after this, so createThreadService returns a shut-down pool whose
	   // addWork is rejected.
	   synchronized(threadServices) {
		   for (ThreadService pool : threadServices.values()) {
			   pool.shutdown();
		   }
	   }
   }

	/**
	 * Retrieves some statistics on all the thread services
	 * @return formatted data of information
	 */
	public static String getThreadServiceStatistics() {
		// One line per pool with no trailing newline, and an empty string when none are
		// registered. Order follows Hashtable iteration.
		StringBuffer stats = new StringBuffer();
		synchronized(threadServices) {
			boolean goneOnce = false;
			for (ThreadService threadService : threadServices.values()) {
				if (goneOnce) {
					stats.append('\n');
				}
				stats.append(threadService.toString());
				goneOnce = true;
			}
		}
		return stats.toString();
	}


   /**
    * Returns a formatted name required for the map key.
    * @param componentName
    * @return string that will be used for this component as key
    */
   private static String getComponentKey(String componentName) {
	   // Basically just trim and replace all spaces (tabs also, etc) with "_"
	   return componentName.trim().replaceAll("(\\s)", "_");
   }


}
