/*
 * Stand-in: not the replication server. Builds the result objects of the stand-in's answers.
 */
package standin;

import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.WrapperResult;

/**
 * Builds a result of the exact CmdResult subclass the client casts to.
 */
public final class Results {

	private Results() {
	}

	/** A result of class type with the message key and inserts. */
	public static <T extends CmdResult> T of(Class<T> type, String msgKey, String... inserts) {
		try {
			T r;
			try {
				r = type.getConstructor(String.class, String[].class).newInstance(msgKey, inserts);
			} catch (NoSuchMethodException e) {
				r = type.getConstructor().newInstance();
			}
			r.setMsgKey(msgKey);
			r.setInserts(inserts);
			return r;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(type.getName(), e);
		}
	}

	/** The answer to a method the stand-in's model does not hold. */
	static CmdResult unsupported(Class<?> returnType, String cmd) {
		if (CmdResult.class.isAssignableFrom(returnType)) {
			return of(returnType.asSubclass(CmdResult.class), CmdProcessorMsgs.METHOD_DOES_NOT_EXIST, "stand-in", cmd, "not supported");
		}
		return new WrapperResult(new UnsupportedOperationException(cmd + " is not supported by the stand-in"));
	}

	/** The answer to a method that threw. */
	static CmdResult failed(Class<?> returnType, Throwable t) {
		if (CmdResult.class.isAssignableFrom(returnType)) {
			return of(returnType.asSubclass(CmdResult.class), CmdProcessorMsgs.METHOD_DOES_NOT_EXIST, "stand-in", String.valueOf(t), "failed");
		}
		return new WrapperResult(t);
	}
}
