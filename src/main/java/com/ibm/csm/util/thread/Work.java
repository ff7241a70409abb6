package com.ibm.csm.util.thread;

/*
 * A unit of work that can be performed.
 */
public interface Work {
    /**
     * Runs one unit of work; implementations decide threading and failure handling.
     */
    void work();

}
