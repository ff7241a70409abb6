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
				r = construct(type);
			}
			r.setMsgKey(msgKey);
			r.setInserts(inserts);
			return r;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(type.getName(), e);
		}
	}

	/** No (key, inserts) constructor: the first public one, fewest parameters first, that takes empty values. */
	private static <T> T construct(Class<T> type) throws ReflectiveOperationException {
		java.lang.reflect.Constructor<?>[] cs = type.getConstructors();
		java.util.Arrays.sort(cs, java.util.Comparator.comparingInt(java.lang.reflect.Constructor::getParameterCount));
		ReflectiveOperationException last = new NoSuchMethodException(type.getName());
		for (java.lang.reflect.Constructor<?> c : cs) {
			Object[] args = new Object[c.getParameterCount()];
			for (int i = 0; i < args.length; i++) {
				Class<?> p = c.getParameterTypes()[i];
				args[i] = p == String[].class ? new String[0] : p.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(p, 1), 0) : null;
			}
			try {
				return type.cast(c.newInstance(args));
			} catch (ReflectiveOperationException | RuntimeException x) {
				last = x instanceof ReflectiveOperationException ? (ReflectiveOperationException) x : new InstantiationException(x.toString());
			}
		}
		throw last;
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
