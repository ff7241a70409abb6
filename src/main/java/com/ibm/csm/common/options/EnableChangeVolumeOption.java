/*
 * Models a yes/no session option under the name "Enable Change Volumes" and keeps a fixed list of
 * state names next to the flag. Both constructors fill that list, so it holds "Defined",
 * "Suspended" and "Target Available" in that order, and the getter hands out a read-only view of
 * it. The flag is written out as text, as a REST type string and as one XML option element.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class EnableChangeVolumeOption extends BinarySessionOption {
  private static final long serialVersionUID = 17883487564540001L;

  public static final String CHANGEVOLS = "Enable Change Volumes";
  public static final boolean ENABLED = true;
  public static final boolean DISABLED = false;

  /**
   * Only addChangeStates adds to this list, and callers get it wrapped as unmodifiable, so the
   * three entries can't be changed from outside.
   */
  private Collection<String> validChangeStates = new ArrayList<String>();

  public static final String RESTTYPE = "enablechangevolume";

  public EnableChangeVolumeOption(boolean isSet) {
    super(EnableChangeVolumeOption.CHANGEVOLS, isSet);
    addChangeStates();
  }

  /**
   * Without an argument the option starts enabled.
   */
  public EnableChangeVolumeOption() {
    super(EnableChangeVolumeOption.CHANGEVOLS, true);
    addChangeStates();
  }

  @Override
  public String toString() {
    StringBuffer text = new StringBuffer(super.toString());
    text.append("\t\tchange volume enabled = " + super.isSet() + System.getProperty("line.separator"));
    return text.toString();
  }

  @Override
  public OptionsValidity validateOptions() {
    return null;
  }

  public Collection<String> getValidChangeStates() {
    return Collections.unmodifiableCollection(validChangeStates);
  }

  private void addChangeStates() {
    validChangeStates.add("Defined");
    validChangeStates.add("Suspended");
    validChangeStates.add("Target Available");
  }

  @Override
  public String getRestType() {
    return EnableChangeVolumeOption.RESTTYPE;
  }

  @Override
  public String toXML() {
    StringBuffer xml = new StringBuffer();
    // The flag goes under the attribute enableChangeVol rather than value.
    xml.append(XMLUtils.createOpenTag("option", new String[] {
        "name", EnableChangeVolumeOption.CHANGEVOLS,
        "enableChangeVol", Boolean.toString(isSet()),
        "sequence", getSequenceName()}));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }
}
