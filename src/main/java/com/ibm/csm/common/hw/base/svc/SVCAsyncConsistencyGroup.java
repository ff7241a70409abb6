/*
 * A remote-copy consistency group that reports the asynchronous copy type; both constructors pass
 * their arguments unchanged to the parent class.
 */
package com.ibm.csm.common.hw.base.svc;

public class SVCAsyncConsistencyGroup 
extends SVCRemoteCopyConsistencyGroup {
	private static final long serialVersionUID = 1L;

	public SVCAsyncConsistencyGroup(String systemName, String cGroupName) {
		super(systemName, cGroupName);
	}

	public SVCAsyncConsistencyGroup(String systemName, String cGroupName, String remoteClusterName) {
		super(systemName, cGroupName, remoteClusterName);
	}

	/**
	 * Always returns COPY_TYPE_ASYNC_COPY, whatever arguments the group was built with.
	 */
	@Override
	public int getCopyType() {
		return RemoteCopyFlags.COPY_TYPE_ASYNC_COPY;
	}

}
