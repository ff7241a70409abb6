package com.ibm.csm.util.thread;

import com.ibm.csm.log.ILog;

import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Scheduler is a service that can accept work objects to be executed at a specific
 * time (or periodically). Once the work is ready to execute it is added to a ThreadService
 * for another thread to process it.
 */
public class SchedulerService {

	/**
	 * Registry of schedulers by name. Hashtable locks each single call, but get-then-put in
	 * createScheduler also holds the table's monitor so two callers cannot both create the same
	 * name.
	 */
	private final static Map<String, SchedulerService> schedulerServices = new Hashtable<String, SchedulerService>();

	private ThreadService threadService;
	private Timer timer = null;
	/**
	 * Holds only cancellable or periodic tasks. Work scheduled through schedule(Work) or the
	 * non-cancellable overloads is never entered here, so cancel(work) cannot stop it.
	 */
	private Map<Work, WorkerTask> taskMappings = new Hashtable<Work, WorkerTask>();
	private ILog componentLogger = null;

	// Simple locking object
	private final Object timerLock = new Object();

	/**
	 * Timer(true) runs on a daemon thread, so a pending schedule does not keep the JVM alive.
	 */
	private SchedulerService(ThreadService threadService, ILog componentLogger) {
		this.threadService = threadService;
		this.componentLogger = componentLogger;

		/*
		 * A Timer object is used to schedule the execution of work processed by the SchedulerService, thus no startup logic is
		 * necessary. The startScheduler() and stopScheduler() methods are currently empty.
		 */

		timer = new Timer(true);
	}

	/**
	 * Factory method to create a new SchedulerService with the given component name and given ThreadService used for processing
	 * Scheduled work objects
	 * 
	 * @param name
	 *            component name for the scheduler
	 * @param threadService
	 *            ThreadService used by this SchedulerService for work processing
	 * @return a reference to the newly created (or existing) SchedulerService will the given component name
	 */
	public final static SchedulerService createScheduler(final String name, final ThreadService threadService,
			final ILog componentLogger) {

		// An existing scheduler is returned before the arguments are checked, so a null
		// ThreadService or logger is accepted for a registered name, and the existing scheduler
		// keeps its original ThreadService.
		synchronized (schedulerServices) {
			SchedulerService schedulerService = schedulerServices.get(name);

			if (schedulerService != null) {
				return schedulerService;
			}

			if (threadService == null) {
				throw new IllegalArgumentException("SchedulerService: ThreadService specified cannot be null");
			}

			if (componentLogger == null) {
				throw new IllegalArgumentException("SchedulerService: ILog specified cannot be null.");
			}

			schedulerService = new SchedulerService(threadService, componentLogger);
			schedulerServices.put(name, schedulerService);

			return schedulerService;
		}
	}

	/**
	 * Retrieves a specific SchedulerService with the given name if one exists
	 * 
	 * @param name
	 * @return return the SchedulerService found with the given name. If no such name SchedulerService exists a null is returned.
	 */
	public final static SchedulerService getScheduler(final String name) {
		return schedulerServices.get(name);
	}

	/**
	 * Shutdown all the SchedulerService objects that are active.
	 */
	public final static void stopAllSchedulers() {
		synchronized (schedulerServices) {
			final Collection<SchedulerService> allSchedulers = schedulerServices.values();
			for (SchedulerService ss : allSchedulers) {
				ss.stopScheduler();
			}
		}
	}

	/**
	 * Shutdown the SchedulerService with the given name if one exists.
	 * 
	 * @param name
	 * @return True if the SchedulerService has been found and shutdown or false if no SchedulerService with such name
	 *         can be found.
	 */
	public final static boolean shutdownScheduler(final String name) {
		synchronized (schedulerServices) {
			// Removed from the registry before stopping, so a later createScheduler with this name
			// builds a new instance.
			final SchedulerService scheduler = schedulerServices.remove(name);

			if (scheduler != null) {
				scheduler.stopScheduler();
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Start the scheduler.
	 */
	public final void startScheduler() {
	}

	/**
	 * Stop the scheduler.
	 */
	public final void stopScheduler() {
	}

	/**
	 * Schedule the work to be handed to the ThreadService once, immediately. The work is not cancellable.
	 * 
	 * @param work
	 *            The object that will be processed by the ThreadService
	 */
	public void schedule(Work work) {
		final String METHOD = "schedule(Work)";

		// Drops any earlier cancellable or periodic task for the same work before a new task is
		// made for it.
		cancel(work);

		final WorkerTask task = new WorkerTask(work);

		synchronized (timerLock) {
			try {
				// Timer rejects a task only when the Timer itself is cancelled or its thread has
				// died. The task is then still unscheduled, so the catch can hand the same task to
				// a fresh Timer. Tasks queued on the dead Timer are lost.
				timer.schedule(task, 0);
			} catch (IllegalStateException ise) {
				// Timer thread may have been canceled due to an Error being thrown
				componentLogger.error(this, METHOD, "timer thread cancelled or crashed " + ise.getMessage());

				// No need to cancel/purge as the timer has already been cancelled
				timer = new Timer(true);
				timer.schedule(task, 0);
			}
		}
	}

	/**
	 * The same as calling schedule(work,date, false) to indicate that the work should not be cancellable
	 * 
	 * @param work
	 * @param firstTime
	 */
	public void schedule(Work work, Date firstTime) {
		schedule(work, firstTime, false);
	}

	/**
	 * The same as calling schedule(work,date) where firstTime is of the type Date
	 * 
	 * @param work
	 * @param firstTime
	 */
	public void schedule(Work work, long firstTime) {
		schedule(work, new Date(firstTime), false);
	}

	/**
	 * Schedule this Work object at the specified time with the ability to cancel the work if it wasn't
	 * yet added for processing on the ThreadService.
	 * 
	 * @param work
	 * @param firstTime
	 * @param cancellable
	 */
	public void schedule(Work work, Date firstTime, boolean cancellable) {
		final String METHOD = "schedule(Work, Date, boolean)";

		cancel(work);

		final WorkerTask task = new WorkerTask(work);

		if (cancellable) {
			// The mapping is added before the Timer accepts the task and outside timerLock.
			taskMappings.put(work, task);
		}

		synchronized (timerLock) {
			try {
				componentLogger.info(this, METHOD, "Schedule another piece of work scheduled for " + firstTime);
				// A firstTime in the past runs the task as soon as the Timer thread is free.
				timer.schedule(task, firstTime);
			} catch (IllegalStateException ise) {
				// A cancel(work) that took the task before the Timer did leaves the work cancelled
				if (cancellable && taskMappings.get(work) != task) return;
				// Timer thread may have been canceled due to an Error being thrown
				componentLogger.error(this, METHOD, "timer thread cancelled or crashed " + ise.getMessage());
				// No need to cancel/purge as the timer has already been cancelled
				timer = new Timer(true);
				timer.schedule(task, firstTime);
			}
		}
	}

	/**
	 * Schedule the work to be submitted to the ThreadService at the specified time and then repeatadly every period millsecond.
	 * The work will be cancellable so if it hasn't been added to the ThreadService (and not processing for a period)
	 * then an attempt to cancel it will be made.
	 * 
	 * @param work
	 *            the object to be processed by the ThreadService
	 * @param firstTime
	 *            time in milliseconds that would like to start the processing of this work
	 * @param period
	 *            time in milliseconds to wait between firstTime of processing the work and considering it to
	 *            be processed again for a future period
	 */
	public void schedule(Work work, long firstTime, long period) {
		final String METHOD = "schedule(Work, long, long)";
		cancel(work);

		final WorkerTask task = new WorkerTask(work);

		// Keep a pointer so we can cancel this in the future
		taskMappings.put(work, task);

		synchronized (timerLock) {
			try {
				// This is fixed-delay scheduling. Timer throws IllegalArgumentException for a
				// period of zero or less or a negative firstTime. A firstTime of 0 means the
				// epoch, so the first run is immediate.
				timer.schedule(task, new Date(firstTime), period);
			} catch (IllegalStateException ise) {
				// A cancel(work) that took the task before the Timer did leaves the work cancelled
				if (taskMappings.get(work) != task) return;
				// Timer thread may have been canceled due to an Error being thrown
				componentLogger.error(this, METHOD, "timer thread cancelled or crashed " + ise.getMessage());
				// No need to cancel/purge as the timer has already been cancelled
				timer = new Timer(true);
				timer.schedule(task, new Date(firstTime), period);
			}
		}
	}

	/**
	 * Cancel the work
	 * <p>
	 * Removes entry from the task mappings if its actually mapped and cancels the task.
	 * We do not cancel if its in the work queue but not yet processing.
	 * 
	 * @param work
	 */
	public void cancel(final Work work) {
		// Returns null for work that was never mapped or was already cancelled. Cancelling the
		// TimerTask does not recall work already handed to the ThreadService.
		final WorkerTask task = taskMappings.remove(work);
		componentLogger.trace(this, "cancel", "looking for " + work + " and found task=" + task);
		if (task != null) {
			task.cancel();
		}
	}

	/**
	 * Reset the frequency
	 * 
	 * @param work
	 * @param period
	 *            period in milliseconds
	 */
	public void reschedule(final Work work, long period) {
		cancel(work);
		// The first run happens one period from now, then every period after that
		schedule(work, System.currentTimeMillis() + period, period);
	}

	/**
	 * Run this work now
	 * 
	 * @param work
	 */
	public void runNow(final Work work) {
		cancel(work);
		// This also ends any periodic schedule for the work: it runs once and does not resume its
		// period.
		schedule(work, System.currentTimeMillis());
	}

	/**
	 * Wrapper Worker class for the ThreadService.addWork(Work) method.
	 * <p>
	 * called by the Timer.
	 */
	private class WorkerTask extends TimerTask {

		private Work work = null;

		public WorkerTask(Work work) {
			this.work = work;
		}

		/**
		 * Equality and hashing follow the wrapped work, so tasks for equal work compare equal.
		 */
		@Override
		public int hashCode() { return work.hashCode(); }

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof WorkerTask)) { return false; }
			WorkerTask that = (WorkerTask) obj;
			return work.equals(that.work);
		}

		@Override
		public String toString() { return work.toString(); }

		@Override
		public void run() {
			// Skips work still waiting in the ThreadService queue, so slow periods do not pile up
			// copies. Work that is already running is not in the queue and can be added again.
			if (!threadService.isWorkQueued(work)) {
				threadService.addWork(work);
			}
		}
	}
}
