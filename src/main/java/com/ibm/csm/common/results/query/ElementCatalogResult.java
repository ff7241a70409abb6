/*
 * Holds the result of an element catalog command, carrying either per-element ECResult entries or
 * a list of entities, with its message text resolved from the ECMessage bundle. The entity array
 * starts empty, while the ECResult array stays null until a constructor or setter supplies one.
 * Callers use anyErrorMsgs to check whether any ECResult entry has a non-zero result type.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Entity;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ECResult;

public class ElementCatalogResult extends CmdResult {
	private static final long serialVersionUID = 24516847581100551L;
	private static final String ECMSGS_PROPERTIES_FILE = "ECMessage";
	private ECResult[] ecCmdResult = null;
	private Entity[] entity = new Entity[0];

	public ElementCatalogResult() {
	}

	public ElementCatalogResult(String messageKey) {
		this(messageKey, new String[0]);
	}

	public ElementCatalogResult(String messageKey, String[] inserts) {
		super(messageKey, inserts);
	}

	public ElementCatalogResult(String messageKey, ECResult[] ecCmdResult) {
		super(messageKey);
		this.ecCmdResult = ecCmdResult;
	}

	public ElementCatalogResult(String messageKey, Entity[] entity) {
		super(messageKey);
		this.entity = entity;
	}

	public ECResult[] getECresults() {
		return this.ecCmdResult;
	}

	public Entity[] getEntities() {
		return this.entity;
	}

	public void setECResult(ECResult[] newcmdResult) {
		this.ecCmdResult = newcmdResult;
	}

	public void setEntities(Entity[] newEntity) {
		this.entity = newEntity;
	}

	/**
	 * Returns true at the first entry whose result type is not zero. A null or empty array, or one
	 * in which every type is zero, gives false.
	 */
	public boolean anyErrorMsgs() {
		boolean isError = false;
		if (ecCmdResult != null && ecCmdResult.length != 0) {
			for (int i = 0; i < ecCmdResult.length; i++) {
				// any result type other than 0 counts as an error
				if (ecCmdResult[i].getResultType() != 0) {
					return true;
				}
			}
		} else {
			return false;
		}
		return isError;
	}

	@Override
	public String toString() {
		// Delegates to the inherited toString that takes a bundle name, passing ECMessage.
		return toString(ECMSGS_PROPERTIES_FILE);
	}

}
