/*
 * Collects the copy sets returned by a query, counts how many are valid, and renders them either
 * as text from the ECMessage bundle or as a JSON-style map. A result is built either from an array
 * of copy sets or by merging several earlier CopySetMatches. When merging, processMatches joins
 * their copy sets, moves inputs that carried none into the other-messages list, and picks a
 * summary key from the severities it saw. Every path that stores copy sets calls processArray, so
 * the valid and invalid counts stay in step with the stored array.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CopySetMatches extends CmdResult {
	private static final long serialVersionUID = 17168131981100502L;
	CopySet[] copysets;
	/**
	 * Number of copy sets whose isValid returns true, while num_invalid holds the rest; both are
	 * recomputed only by processArray.
	 */
	int num_valid;
	int num_invalid;
	/**
	 * Merged inputs that contributed no copy sets, or the array passed as otherMessages; null
	 * until one of these is stored.
	 */
	CmdResult[] messages;
	/**
	 * Selects which family of summary keys processMatches uses; it starts true and changes only
	 * through setAdd.
	 */
	private boolean add;

	public CopySetMatches() {
		messages = null;
		copysets = new CopySet[0];
		add = true;
	}

	public CopySetMatches(CopySet[] sets) {
		messages = null;
		copysets = new CopySet[0];
		add = true;
		copysets = sets;
		processArray();
	}

	public CopySetMatches(String msgKey, String[] inserts) {
		super(msgKey, inserts);
		messages = null;
		copysets = new CopySet[0];
		add = true;
	}

	public CopySetMatches(CopySet[] sets, String msgKey, String[] inserts) {
		super(msgKey, inserts);
		messages = null;
		copysets = new CopySet[0];
		add = true;
		copysets = sets;
		processArray();
	}

	public CopySetMatches(CopySetMatches[] matches) {
		messages = null;
		copysets = new CopySet[0];
		add = true;
		processMatches(matches);
	}

	public CopySetMatches(CopySetMatches[] matches, CopySetMatches[] otherMessages) {
		messages = null;
		copysets = new CopySet[0];
		add = true;
		processMatches(matches);
		messages = otherMessages;
	}

	/**
	 * Merges the given results in two passes: the first sizes the combined array and the second
	 * copies each input's copy sets at offset currLen. Every element of matches must be non-null,
	 * because each one is dereferenced.
	 */
	private void processMatches(CopySetMatches[] matches) {
		int newLen = 0;
		boolean someSuccess = false;
		boolean someError = false;
		boolean someWarning = false;

		for (int i = 0; i < matches.length; i++) {
			newLen += matches[i].getCopySets().length;
		}
		CopySet newCS[] = new CopySet[newLen];

		int currLen = 0;
		for (int i = 0; i < matches.length; i++) {
			if (matches[i].getCopySets().length > 0)
				for (int j = 0; j < matches[i].getCopySets().length; j++)
					newCS[currLen + j] = matches[i].getCopySets()[j];
			else {
				// An input with no copy sets is kept as a message instead; rebuilding the list
				// from the current array appends it after earlier ones, so input order is
				// preserved.
				ArrayList<CmdResult> otherMessages = new ArrayList<CmdResult>();

				if (messages != null)
					for (CmdResult message : messages)
						otherMessages.add(message);

				otherMessages.add(matches[i]);
				messages = otherMessages.toArray(new CmdResult[otherMessages.size()]);
			}
			// Each input overwrites the flag, so the last input decides which key family is
			// chosen.
			setAdd(matches[i].isAdd());

			// Severity comes from the key's last letter; only the two listed info keys count as
			// success, and any other key sets no flag.
			if (matches[i].getMsgKey().endsWith("E"))
				someError = true;
			else if (matches[i].getMsgKey().endsWith("W"))
				someWarning = true;
			else if (matches[i].getMsgKey().equals("IWNE9408I") || matches[i].getMsgKey().equals("IWNE9400I"))
				someSuccess = true;

			currLen += matches[i].getCopySets().length;
		}

		// Summary key depends on the operation and on the severities of the merged results
		if (isAdd()) {
			// Every flag combination ends in one of the four keys. For example, one input ending
			// in E plus one IWNE9400I sets someError and someSuccess, giving IWNE9422W. An empty
			// matches array leaves all flags false and falls through to IWNE9452E.
			if (someSuccess && !someWarning && !someError)
				setMsgKey("IWNE9408I");
			else if (someError && (someSuccess || someWarning))
				setMsgKey("IWNE9422W");
			else if (someWarning)
				setMsgKey("IWNE9431W");
			else if (!someSuccess)
				setMsgKey("IWNE9452E");
		} else {
			if (someSuccess && !someWarning && !someError)
				setMsgKey("IWNE9408I");
			else if (someError && (someSuccess || someWarning))
				setMsgKey("IWNE9458W");
			else if (someWarning)
				setMsgKey("IWNE9459W");
			else if (!someSuccess)
				setMsgKey("IWNE9457E");
		}

		// The merged summary carries no inserts, whatever inserts the inputs had.
		setInserts(new String[0]);
		setCopySets(newCS);
		processArray();
	}

	public void setCopySets(CopySet[] sets) {
		copysets = sets;
		processArray();
	}

	public CopySet[] getCopySets() {
		return copysets;
	}

	public int getTotalCount() {
		return copysets.length;
	}

	public int getInvalidCount() {
		return num_invalid;
	}

	public int getValidCount() {
		return num_valid;
	}

	public CmdResult[] getOtherMessages() {
		return messages;
	}

	/**
	 * Counts valid entries in one pass, and a null array leaves both counts at zero. For example,
	 * three sets with one valid give num_valid 1 and num_invalid 2.
	 */
	private void processArray() {
		num_valid = 0;
		num_invalid = 0;
		if (copysets != null) {
			for (int i = 0; i < copysets.length; i++)
				if (copysets[i].isValid())
					num_valid++;

			num_invalid = copysets.length - num_valid;
		}
	}

	/**
	 * Writes the summary line, then one line for each copy set whose last result is not null, all
	 * looked up in the ECMessage bundle. A missing bundle or key appends a fixed notice after any
	 * text already built. Any other exception replaces the whole output with an error string.
	 */
	public String toString() {
		StringBuffer text = new StringBuffer("");
		boolean haveBundle = false;
		ResourceBundle resBndl = null;

		try {
			resBndl = ResourceBundle.getBundle("ECMessage");
			haveBundle = true;

			if (getMsgKey() != null)
				if (haveBundle) {
					text.append((MessageFormat.format(resBndl.getString(getMsgKey()),
							RMUtil.insertDate(getInserts(), getBaseDate()))
							+ System.getProperty("line.separator")));
				} else {
					text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}

			for (int i = 0; i < copysets.length; i++) {
				CopySet copyset = copysets[i];
				CmdResult lastResult = copyset.getLastResult();

				if (lastResult != null)
					text.append((MessageFormat.format(resBndl.getString(lastResult.getMsgKey()),
							RMUtil.insertDate(lastResult.getInserts(), lastResult.getBaseDate()))
							+ System.getProperty("line.separator")));
			}
		} catch (MissingResourceException mre) {
			text.append("Error accessing resource bundle: Message text cannot be printed");
		} catch (Exception e) {
			e.printStackTrace();
			return "There was an error while creating Copyset Information String: " + e.getMessage();
		}

		return text.toString();
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		// Null message or copy set arrays become empty lists rather than missing keys.
		map.put("numvalid", num_valid);
		map.put("numinvalid", num_invalid);
		map.put("messages", buildMessageList(messages));
		map.put("copysets", buildCopysetList(copysets));

		return map;
	}

	private List<Object> buildMessageList(CmdResult[] messages) {
		List<Object> list = new ArrayList<>();
		if (messages != null)
			for (CmdResult cr : messages)
				list.add(cr.buildJSONMap());
		return list;
	}

	private List<Object> buildCopysetList(CopySet[] copysets) {
		List<Object> list = new ArrayList<>();
		if (copysets != null)
			for (CopySet cs : copysets)
				list.add(cs.buildJSONMap());

		return list;
	}

	public boolean isAdd() {
		return add;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}

}
