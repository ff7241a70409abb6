/*
 * Result holding a list of export constraints, each a DataType limited to a start and end date and
 * optionally to one sequence. Callers add constraints one at a time, and getConstraints returns a
 * read-only view over the live list. buildJSONMap turns each constraint into its own map and
 * places them in a "constraints" array.
 */
package com.ibm.csm.common.results;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CSVExportConstraints extends RMCmdResult {
	public enum DataType {
        rpo, oos, ese_box, ese_volume
    }

	private static final long serialVersionUID = 1L;

	/**
	 * The capacity of 4 only sizes the first allocation; the list grows as more constraints are
	 * added.
	 */
	private List<Constraint> data = new ArrayList<Constraint>(4);

	public void addConstraint(Constraint c) {
		data.add(c);
	}

	public List<Constraint> getConstraints() {
		return Collections.unmodifiableList(data);
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		// An empty list leaves the "constraints" key out rather than writing an empty array.
		if (!data.isEmpty()) {
			@SuppressWarnings("unchecked")
			Map<String, Object>[] constraints = new HashMap[data.size()];
			int index = 0;
			for (Constraint r: data) {
				constraints[index] = r.buildJSONMap();
				index++;
			}
			map.put("constraints", constraints);
		}

		return map;
	}

	/**
	 * A data type restricted to a date range, optionally for a single sequence.
	 */
	public static class Constraint implements Serializable {
		private static final long serialVersionUID = 1L;

		private String sequence;
		private DataType type;
		private Date start, end;

		/**
		 * Values are stored as given without checks; start and end must be non-null before
		 * buildJSONMap is called, because formatting a null Date throws.
		 */
		public Constraint(String sequence, DataType type, Date start, Date end) {
			this.start = start;
			this.end = end;
			this.sequence = sequence;
			this.type = type;
		}

		public Date getStart() {
			return start;
		}

		public Date getEnd() {
			return end;
		}

		public DataType getType() {
			return type;
		}

		public String getSequence() {
			return sequence;
		}

		public Map<String, Object> buildJSONMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			// A null sequence means the constraint is not tied to one sequence, and the key is
			// omitted.
			if (null != sequence) {
				map.put("sequence", sequence);
			}

			// A new formatter per call avoids sharing SimpleDateFormat across threads; the string
			// forms keep only year, month and day, while the raw Date objects are written
			// alongside them.
			SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
			map.put("datatype", type);
			map.put("starttime", start);
			map.put("endtime", end);
			map.put("starttimestring", dformat.format(start));
			map.put("endtimestring", dformat.format(end));

			return map;
		}
	}
}
