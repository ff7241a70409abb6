package com.ibm.storage.common.meta.client;

/**
 * Classes that implement this interface must be used with CUSTOM processing
 * types, for methods that must be handled in a unique fashion.
 */
public interface CustomHandler 
{

	/*
	 * Execute a provider processing method that must be handled in a
	 * non-trivial manner.
	 */
    public void execute(MetaMethod mm) throws MetaProcessException;
}
