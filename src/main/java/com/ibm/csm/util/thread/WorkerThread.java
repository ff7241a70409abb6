package com.ibm.csm.util.thread;

import com.ibm.csm.client.CLog;

/*******************************************************************************
 * The <em>WorkerThread</em> is an abstract class. This class, which implements
 * the Work interface, defines a framework for creating specific implementations
 * of a Worker Thread. Each implementation of the WorkerThread abstract class
 * should implement the <code>performWork()</code> method.
 * <p>
 ******************************************************************************/
public abstract class WorkerThread implements Work {

    /**
     * Starts true so waiters block until workComplete() is called; it is only ever set back to
     * false.
     */
    private boolean isRunning = true;

    /**************************************************************************
     * Creates a worker in the running state.
     * <p>
     *************************************************************************/
    public WorkerThread() {
        isRunning = true;
    }

    /**************************************************************************
     * Allows the calling thread to suspend its operation until the work has
     * completed.
     * <p>
     *************************************************************************/
    public final synchronized void waitForComplete() {
        // Loops rather than waiting once, so a spurious wakeup or an interrupt does not return
        // before completion.
        while (isRunning == true) {
            try {
                wait();
            } catch (InterruptedException ex) {
                // An interrupt is logged and swallowed, and the wait resumes; the thread's
                // interrupted status is not restored.
                CLog.forceException(this, "waitForComplete() - InterruptedException", ex);
            }
        }
    }

    /**************************************************************************
     * Allows a worker thread to signal that work has completed and wakes up
     * all threads waiting for completion.
     * <p>
     *************************************************************************/
    public final synchronized void workComplete() {
        // Must be set before notifyAll() under the same lock so woken waiters see the completed
        // state.
        isRunning = false;
        notifyAll();
    }

    /**
     * Performs the work and always signals completion, even when the work
     * fails.
     */
    public final void work() {
        // Any Throwable from the subclass is logged here rather than propagated, so the caller of
        // work() never sees it.
        try {
            performWork();
        } catch (Throwable ex) {
            CLog.forceException(this, "work() - unexpected exception performing work", ex);
        } finally {
            // Signalling in finally guarantees waiters are released even if performWork() throws.
            workComplete();
        }
    }

    // The actual work, supplied by subclasses
    protected abstract void performWork();
}
