/*
 * A snapshot identified by its group name alone: equality and hash use only snapgroupname,
 * compared through Objects, so two null names are equal.
 */
package com.ibm.replication.rest.results;

import java.util.Objects;

/**
 * A snapshot of a snapshot group.
 */
public class Snapshot {

	public String snapgroupname;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Snapshot)) {
			return false;
		}
		return Objects.equals(snapgroupname, ((Snapshot) o).snapgroupname);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(snapgroupname);
	}

	public String toString() {
		return "Snapshot: " + snapgroupname;
	}
}
