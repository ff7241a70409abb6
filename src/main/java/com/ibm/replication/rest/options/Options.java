package com.ibm.replication.rest.options;

/**
 * A REST option body that builds the common option it describes.
 */
public interface Options {

	/**
	 * Maps this REST body to the matching common options object.
	 */
	com.ibm.csm.common.options.Options build();
}
