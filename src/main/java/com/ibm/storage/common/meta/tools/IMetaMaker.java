package com.ibm.storage.common.meta.tools;

/**
 *  Standard for all metadata classes
 */
public interface IMetaMaker {

    /**
     * Issued first - wakes up the classes
     */
    public void connect(Object args[]) throws TransformationException;

    /**
     * Calls the transformation code.
     */
    public void transform(Object[] args) throws TransformationException;

} // End of IMetaMaker
