package com.ibm.csm.common.communication;

import java.io.Serializable;

/**
 * One argument of a CommandParcel: the declared parameter type of the server method
 * (which picks the overload) and the value handed to it.
 */
public final class CommandParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The type is kept apart from the value because value.getClass() cannot pick the overload when
	 * the value is null or an instance of a subclass.
	 */
	private final Class<?> type;
	private final Object value;

	public CommandParameter(Class<?> declaredType, Object value) {
		this.type = declaredType;
		this.value = value;
	}

	public Class<?> getType() {
		return this.type;
	}

	public Object getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		// A missing type prints as "null".
		return (this.type == null ? "null" : this.type.getName()) + "=" + this.value;
	}
}
