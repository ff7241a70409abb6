/*
 * Stand-in: not the replication server. Runs one action of a scheduled task.
 */
package standin;

import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.schedule.CommandScheduledActionOption;
import com.ibm.csm.common.schedule.CommandScheduledActionOptionWithOptions;
import com.ibm.csm.common.schedule.FlashScheduledActionOption;
import com.ibm.csm.common.schedule.ScheduledActionOption;
import com.ibm.csm.common.schedule.WaitForScheduledActionOption;

/**
 * Command actions run their session command (with the action's options when it has them), a flash
 * action runs "Flash", a wait action polls the session until it reaches the state or the timeout
 * (milliseconds, as the interval schedules count) passes.
 */
final class TaskActions {

	private TaskActions() {
	}

	static CmdResult run(SessionMgr sm, Model model, ScheduledActionOption a) {
		String session = a.getSessionName();
		if (a instanceof CommandScheduledActionOptionWithOptions) {
			CommandScheduledActionOptionWithOptions c = (CommandScheduledActionOptionWithOptions) a;
			return sm.runCommand(session, c.getCommand(), c.getOptions());
		}
		if (a instanceof CommandScheduledActionOption) {
			return sm.runCommand(session, ((CommandScheduledActionOption) a).getCommand());
		}
		if (a instanceof FlashScheduledActionOption) {
			return sm.runCommand(session, "Flash");
		}
		if (a instanceof WaitForScheduledActionOption) {
			WaitForScheduledActionOption w = (WaitForScheduledActionOption) a;
			long end = System.currentTimeMillis() + w.getTimeout();
			while (true) {
				Session s = model.getSession(session);
				if (s != null && s.getState().equals(w.getState())) {
					return new CmdResult(CmdProcessorMsgs.SCHEDULED_ACTION_WAITFOR_SUCCESS, session);
				}
				try {
					if (System.currentTimeMillis() >= end) {
						return new CmdResult(CmdProcessorMsgs.SCHEDULED_ACTION_WAITFOR_TIMEOUT, session);
					}
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return new CmdResult(CmdProcessorMsgs.SCHEDULED_ACTION_WAITFOR_TIMEOUT, session);
				}
			}
		}
		return Results.unsupported(RMCmdResult.class, a.getType());
	}
}
