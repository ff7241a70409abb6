/*
 * Stand-in: not the replication server. Session options: the type's defaults, their validation and
 * their storage by name and role pair.
 */
package standin;

import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.options.CyclePeriodOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.OptionsInvalidCombination;
import com.ibm.csm.common.options.OptionsInvalidRange;
import com.ibm.csm.common.options.OptionsValidity;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ScheduleOption;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Options are stored under their name and role pair (as the copy rules key their defaults); new
 * ones replace the stored ones of the same key when every check passes.
 */
final class SessionOptions {

	private SessionOptions() {
	}

	static String key(Options o) {
		return o.getOptionsName() + (o.getSequenceName() == null ? "" : o.getSequenceName());
	}

	/** The defaults of the session type. */
	static Options[] defaults(CopyRules rules) {
		return rules.getOptions() == null ? new Options[0] : merge(new Options[0], rules.getOptions().values().toArray(new Options[0]));
	}

	/** The stored options with the given ones put in by key. */
	static Options[] merge(Options[] stored, Options[] given) {
		Map<String, Options> m = new LinkedHashMap<>();
		for (Options o : stored) {
			m.put(key(o), o);
		}
		for (Options o : given) {
			m.put(key(o), o);
		}
		return m.values().toArray(new Options[0]);
	}

	private static Options find(Options[] all, Class<? extends Options> type, String sequence) {
		for (Options o : all) {
			if (type.isInstance(o) && Objects.equals(o.getSequenceName(), sequence)) {
				return o;
			}
		}
		return null;
	}

	/**
	 * null when the given options may join the stored ones, else the error: each option's own
	 * validation first, then the RPO, schedule and threshold options of a role pair together.
	 */
	static RMCmdResult check(Options[] stored, Options[] given) {
		for (Options o : given) {
			OptionsValidity v = o.validateOptions();
			if (v == null || v.getValidity() == OptionsValidity.VALID) {
				continue;
			}
			if (v instanceof OptionsInvalidRange) {
				OptionsInvalidRange r = (OptionsInvalidRange) v;
				return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_NOT_IN_RANGE,
						new String[] { r.getOptionName(), String.valueOf(r.getMin()), String.valueOf(r.getMax()) });
			}
			if (v instanceof OptionsInvalidCombination) {
				return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_INVALID_COMBO, ((OptionsInvalidCombination) v).getInvalidOptions());
			}
			return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_NOT_IN_RANGE, new String[] { o.getOptionsName() });
		}
		Options[] all = merge(stored, given);
		for (Options o : all) {
			String seq = o.getSequenceName();
			RPOOption rpo = (RPOOption) find(all, RPOOption.class, seq);
			Options level = rpo != null ? rpo : find(all, CyclePeriodOption.class, seq);
			if (o instanceof ScheduleOption && !ScheduleOption.isValidCombination(rpo, (ScheduleOption) o)) {
				return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_INVALID_SCHEDULE_RPO, new String[] { String.valueOf(seq) });
			}
			if (o instanceof RPOWarningLevelThresholdOption && !((RPOWarningLevelThresholdOption) o).isValidLevel(level)) {
				return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_INVALID_WARNING_LEVEL, new String[] { String.valueOf(seq) });
			}
			if (o instanceof RPOSevereLevelThresholdOption && !(((RPOSevereLevelThresholdOption) o).isValidLevel(level)
					&& ((RPOSevereLevelThresholdOption) o).isValidLevel((RPOWarningLevelThresholdOption) find(all, RPOWarningLevelThresholdOption.class, seq)))) {
				return new RMCmdResult(CmdProcessorMsgs.SETOPTIONS_INVALID_SEVERE_LEVEL, new String[] { String.valueOf(seq) });
			}
		}
		return null;
	}
}
