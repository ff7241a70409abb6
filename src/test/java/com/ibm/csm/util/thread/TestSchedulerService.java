/*
 * Exercises SchedulerService over a ThreadService named tp0. Each test gets a fresh scheduler that
 * setUp starts, and tearDown stops it and shuts both services down by name. Work items add to a
 * shared AtomicInteger and count down a CountDownLatch that each test replaces before scheduling.
 * The test waits on the latch with a timeout, then checks the counter and the StubLog's exception
 * count. The inner Work classes read counter and countDwn from the test instance, so a latch must
 * be assigned before the work that counts it down is scheduled.
 */
package com.ibm.csm.util.thread;

import com.ibm.csm.util.StubLog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Test the SchedulerService class
 */
public class TestSchedulerService {
	private SchedulerService scheduler = null;
	private StubLog ilog = new StubLog();
	private CountDownLatch countDwn;
	private final int numRuns = 10;
	private AtomicInteger counter;
	private String threadName = "tp0";

	Lock sequential = new ReentrantLock();

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {

	}

	@Before
	public void setUp() throws Exception {
		counter = new AtomicInteger(0);
		counter.set(0);
		// With a zero latch, a count down from work that runs before a test sets its own latch has
		// no effect.
		countDwn = new CountDownLatch(0);

		String[] defaultThreadServices = { threadName };
		// The scheduler and its thread service share the name tp0, which tearDown and
		// test_getScheduler use to find them.
		final ThreadService threadService = ThreadService.createThreadService(
				defaultThreadServices[0], ilog);
		scheduler = SchedulerService.createScheduler(defaultThreadServices[0],
				threadService, ilog);
		scheduler.startScheduler();
	}

	@After
	public void tearDown() throws Exception {
		// Stops this scheduler and then every registered one, removes the tp0 scheduler, and shuts
		// its thread service down last.
		scheduler.stopScheduler();
		SchedulerService.stopAllSchedulers();
		counter.set(0);
		SchedulerService.shutdownScheduler(threadName);
		ThreadService.shutdownThreadService(threadName);
	}

	@Test
	public void test_SchedulerOnce() {

		DoWork dw = new DoWork();
		countDwn = new CountDownLatch(1);
		scheduler.schedule(dw);

		try {
			// The result of the await is ignored; if the work did not run within three seconds,
			// the counter assertion is what fails.
			countDwn.await(3000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		Assert.assertEquals(1,
				counter.get());
		Assert.assertEquals(0, ilog.getExceptionCount());
	}

	@Test
	@Ignore
	public void test_Scheduler() {

		sequential.lock();
		// One count per work item: 10 runs of three kinds plus one more makes 31. Only DoWork adds
		// to the counter, 11 times, and the two throwing kinds are expected to log 20 exceptions
		// between them.
		countDwn = new CountDownLatch(numRuns * 3 + 1);
		for (int i = 0; i < numRuns; i++) {
			scheduler.schedule(new DoWork(), new Date());
			scheduler.schedule(new ExceptionWork(), new Date());
			scheduler.schedule(new ErrorWork(), new Date());
		}
		Date date = new Date();
		scheduler.schedule(new DoWork(), date);
		try {
			countDwn.await(3000 * 2, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		Assert.assertEquals(numRuns + 1, counter.get());
		Assert.assertEquals(numRuns * 2, ilog.getExceptionCount());
		sequential.unlock();
	}

	@Test
	public void test_SchedulerO() {

		countDwn = new CountDownLatch(1);

		scheduler.schedule(new DoWork());

		try {
			countDwn.await(3000 * 2, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		Assert.assertEquals(1, counter.get());
		Assert.assertEquals(0, ilog.getExceptionCount());

	}

	@Test
	public void test_SchedulerCancelable() {

		countDwn = new CountDownLatch(1);
		Date date = new Date();
		scheduler.schedule(new DoWork(), date, true);

		try {

			countDwn.await(3000, TimeUnit.MILLISECONDS);

		} catch (InterruptedException e) {
		}
		Assert.assertEquals(1, counter.get());
		Assert.assertEquals(0, ilog.getExceptionCount());
	}

	@Test
	public void test_SchedulerPeriod() {

		countDwn = new CountDownLatch(1);
		// With no delay and a 3000 ms period, only the first run falls inside the 3000 ms wait, so
		// the counter is expected to be exactly 1.
		scheduler.schedule(new DoWork(), 0, 3000);
		try {
			countDwn.await(3000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		Assert.assertEquals(1, counter.get());
		Assert.assertEquals(0, ilog.getExceptionCount());

	}

	@Test
	public void test_TimerCanceled() throws IllegalArgumentException,
			IllegalAccessException, SecurityException, NoSuchFieldException,
			InterruptedException {

		// Six counts are expected: one from each of the three single schedules, one from the
		// delayed DoWorkThenCancel, and two from the periodic one. The internal Timer is cancelled
		// before each schedule, so every count needs the scheduler to keep working after its Timer
		// is gone.
		int expectedNum = 6;
		int timeout = 1000;
		countDwn = new CountDownLatch(1);
		cancel();
		scheduler.schedule(new DoWork(), new Date());
		countDwn.await(timeout, TimeUnit.MILLISECONDS);
		cancel();
		countDwn = new CountDownLatch(1);
		scheduler.schedule(new DoWork(), new Date(), true);
		countDwn.await(timeout, TimeUnit.MILLISECONDS);
		cancel();
		countDwn = new CountDownLatch(1);
		scheduler.schedule(new DoWork());
		countDwn.await(timeout, TimeUnit.MILLISECONDS);

		cancel();
		countDwn = new CountDownLatch(1);
		scheduler.schedule(new DoWorkThenCancel(), 0);
		countDwn.await(timeout, TimeUnit.MILLISECONDS);
		cancel();
		// A latch of 2 waits for both periodic runs.
		countDwn = new CountDownLatch(2);
		scheduler.schedule(new DoWorkThenCancel(), 0, 300);
		countDwn.await(timeout, TimeUnit.MILLISECONDS);

		Assert.assertEquals(expectedNum, counter.get());
		Assert.assertEquals(0, ilog.getExceptionCount());
	}

	private void cancel() throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException {

		// Reads the private timer field by reflection and cancels that Timer directly, bypassing
		// the scheduler's own methods.
		final Field fieldTimer = scheduler.getClass().getDeclaredField("timer");
		fieldTimer.setAccessible(true);
		final Timer timer = (Timer) fieldTimer.get(scheduler);
		timer.cancel();
	}

	@Test
	public void test_CancelBeforeTimerTakesTask() throws Exception {
		// The scheduler logs its info line after mapping the work and before the Timer takes it
		final DoWork work = new DoWork();
		// The log's info callback cancels the same work on this scheduler, found by name because
		// the local variable is not yet assigned while its initializer runs. The cancel therefore
		// happens inside schedule, and the test passes if schedule returns without throwing.
		SchedulerService cancelling = SchedulerService.createScheduler("cancelling",
				ThreadService.getThreadService(threadName), new StubLog() {
					public void info(Object caller, String method, String msg) {
						SchedulerService.getScheduler("cancelling").cancel(work);
					}
				});
		try {
			cancelling.schedule(work, new Date(), true);
		} finally {
			// The finally block removes the cancelling scheduler from the registry whether or not
			// schedule threw.
			SchedulerService.shutdownScheduler("cancelling");
		}
	}

	@Test
	public void test_Reschedule() throws InterruptedException {
		// A period of a minute would not run again within the test; the new period of 50 ms does.
		DoWork work = new DoWork();
		countDwn = new CountDownLatch(3);
		// Unlike most tests here, this one asserts the result of the await, so a reschedule that
		// does not take effect fails on the timeout.
		scheduler.schedule(work, System.currentTimeMillis() + 60000, 60000);
		scheduler.reschedule(work, 50);
		Assert.assertTrue(countDwn.await(3000, TimeUnit.MILLISECONDS));
		// Stops the 50 ms repeats before tearDown.
		scheduler.cancel(work);
		Assert.assertEquals(0, ilog.getExceptionCount());
	}

	@Test
	public void test_getScheduler() {
		// An unknown name gives null, and tp0 gives the scheduler that setUp created.
		Assert.assertEquals(null, SchedulerService.getScheduler("noTDefined"));
		Assert.assertEquals(scheduler, SchedulerService.getScheduler("tp0"));
	}

	@Test
	public void test_Shutdown() {
		// shutdownScheduler returns false for an unknown name and true for a registered one;
		// tearDown then calls it for tp0 again.
		Assert.assertFalse(SchedulerService.shutdownScheduler("noTDefined"));
		Assert.assertTrue(SchedulerService.shutdownScheduler("tp0"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void test_createSchedulerNullLog() {
		// A null log is refused with IllegalArgumentException even though the thread service is
		// valid.
		ThreadService threadService = ThreadService.createThreadService(
				"test", ilog);
		scheduler = SchedulerService.createScheduler("test", threadService,
				null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void test_createSchedulerNullThrea() {
		// A null thread service is refused in the same way.
		scheduler = SchedulerService.createScheduler("test", null, ilog);
	}

	/**
	 * Throws an Error but counts the latch down in finally, so the wait still ends; it never
	 * touches the counter.
	 */
	private class ErrorWork implements Work {

		public void work() {
			try {
				throw new Error();

			} finally {
				countDwn.countDown();
			}

		}
	}

	/**
	 * Same as ErrorWork, but with a RuntimeException.
	 */
	private class ExceptionWork implements Work {

		public void work() {
			try {
				throw new RuntimeException();

			} finally {
				countDwn.countDown();
			}

		}
	}

	/**
	 * Adds to the counter before releasing the latch, so a test woken by the latch sees the
	 * increment.
	 */
	private class DoWork implements Work {

		public void work() {
			counter.incrementAndGet();
			countDwn.countDown();
		}
	}

	private class DoWorkThenCancel implements Work {

		/**
		 * hasRun belongs to each instance: the first run flips it, and a later run cancels this
		 * work, so under a periodic schedule the second run stops it.
		 */
		private AtomicBoolean hasRun = new AtomicBoolean(false);

		public void work() {
			counter.incrementAndGet();
			countDwn.countDown();

			// Cancel on the second run
			if (!hasRun.compareAndSet(false, true)) {
				scheduler.cancel(this);
			}
		}
	}

}
