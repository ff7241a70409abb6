/*
 * Stand-in: not the replication server. Answers SystemStatusInterface.
 */
package standin;

import com.ibm.csm.common.SystemStatus;

/**
 * Reports the stand-in's own health, memory and ports.
 */
public class SystemStatusMgr {

	private final StandIn server;

	public SystemStatusMgr(StandIn server) {
		this.server = server;
	}

	public SystemStatus getSystemStatus() {
		Runtime rt = Runtime.getRuntime();
		SystemStatus s = new SystemStatus();
		s.setSystemHealth("ok");
		s.setTotalMem(rt.totalMemory());
		s.setFreeMem(rt.freeMemory());
		s.setMaxMem(rt.maxMemory());
		s.setServerPort(server.getSocketPort());
		s.setHttpsPort(server.getRestPort());
		return s;
	}
}
