/*
 * Identifies a z/OS target by name, with the subclass supplying the type; equals and hashCode both
 * use type and name, so they stay consistent.
 */
package com.ibm.csm.common.connections;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names a z/OS system or sysplex reached through a connection.
 */
public abstract class ZOSIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	protected ZOSIdentifier(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public abstract ZOSIdentifierType getType();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ZOSIdentifier)) return false;
		ZOSIdentifier other = (ZOSIdentifier) obj;
		// Two identifiers with the same name but different types are not equal.
		return getType() == other.getType() && Objects.equals(this.name, other.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getType(), this.name);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
