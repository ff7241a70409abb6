package com.ibm.csm.util.thread;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Blocks threads in await while closed. Both open and close wake waiters, and the waiters then
 * recheck the state.
 */
public class ThreadGate {
	
	private AtomicBoolean open;
	
	private Object lock = new Object();

	/**
	 * Creates the Thread gate and opens it.
	 */
	public ThreadGate() {
		this(true);
	}

	/**
	 * Creates the Thread gate in with its initial open/close state set.
	 * 
	 * @param open
	 */
	public ThreadGate(boolean open) {
		this.open = new AtomicBoolean(open);
	}

	/**
	 * Open the gate and notify waiting threads.
	 * 
	 * @return true if this operation resulted in a change of open/close state. false if the gate was already open.
	 */
	public boolean open() {
		boolean changed = open.compareAndSet(false, true);
		// If the gate was closed, open
		if (changed) {
			// The state flips through compareAndSet before the lock is taken. Waiters recheck
			// isOpen after waking, so ordering relies on that recheck.
			synchronized (lock) {
				lock.notifyAll();
			}
		}

		return changed;
	}
	
	/**
	 * Close the gate and notify waiting threads.
	 * 
	 * @return true if this operation resulted in a change of open/close state. false if the gate was already closed.
	 */
	public boolean close() {
		boolean changed = open.compareAndSet(true, false);
		// if this operation is changing the gate
		if (changed) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
		return changed;
	}

	public boolean isOpen() {
		return open.get();
	}

	public boolean isClosed() {
		return !isOpen();
	}

	public void await() throws InterruptedException {
		synchronized (lock) {		
			// The loop covers spurious wakeups and the notify sent by close().
			while (!isOpen()) {
				lock.wait();
			}
		}
	}

	/**
	 * Delegates to the object.wait(long) method of which this follows the semantics.
	 * 
	 * @param time
	 * @param unit
	 * @return true if the gate was opened. false if the timeout elapsed.
	 * @throws InterruptedException
	 */
	public boolean await(long time, TimeUnit unit) throws InterruptedException {
		// For example, 2 SECONDS becomes 2000 ms. A time of zero or less returns false at once,
		// even if the gate is open.
		long currentTime = System.currentTimeMillis();
		// convert to end time
		long timeOutAt = currentTime + TimeUnit.MILLISECONDS.convert(time, unit);
		long timeToWait = TimeUnit.MILLISECONDS.convert(time, unit);
		boolean wasOpened = false;

		while (timeToWait > 0) {
			if (isOpen()) {
				wasOpened = true;
				break;
			}
			
			// We block
			synchronized (lock) {
				if (!isOpen()) {
					lock.wait(timeToWait);
				}
			}
			
			if (isOpen()) {
				wasOpened = true;
				break;
			} else {
				// Adjust time to wait for the next interval (negative values ~0 will end next loop)
				timeToWait = timeOutAt - System.currentTimeMillis();
			}
		}
		
		return wasOpened;
	}
}
