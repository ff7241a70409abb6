/*
 * Keeps snapshot XIVVolume objects in a list owned by the result, refilled by copying in
 * setSnapshots and read through an unmodifiable view.
 */
package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVVolume;
import com.ibm.csm.common.hw.results.CommandResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class XIVQuerySnapshotResult extends CommandResult {
		
		private static final long serialVersionUID = 1L;
		
		private ArrayList<XIVVolume> snapShots = new ArrayList<XIVVolume>();
		
		public XIVQuerySnapshotResult() {
			super();
		}

		public XIVQuerySnapshotResult(int commandReturnCode) {
			super(commandReturnCode);
		}

		public XIVQuerySnapshotResult(String msgKey, String[] inserts) {
			super(msgKey, inserts);
		}

		/**
		 * @return the snapShots
		 */
		public Collection<XIVVolume> getSnapshots() {
			// Callers cannot change the list through this view, but it tracks each later
			// setSnapshots call.
			return Collections.unmodifiableCollection(snapShots);
		}

		/**
		 * @param snapShots the snapShots to set
		 */
		public void setSnapshots(Collection<XIVVolume> snapShots) {
			// The old contents are dropped before the new ones are copied in, so passing two
			// volumes leaves exactly two; null fails at addAll with the list already emptied.
			this.snapShots.clear();
			this.snapShots.addAll(snapShots);
		}
				
	}
