package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class to hold information specific to configuration of hyperswap priority order.
 */
public class HyperSwapPriorityOption extends Options {
  private static final long serialVersionUID = 1L;

  public static final String OPTION_NAME = "HyperSwapPriorityOption";

  /**
   * Whether or not IOS should own determining where I/O is to be performed.
   */
  private boolean allowIOSToDetermineTargetSite = true;

  /**
   * Roles in priority order; validateOptions requires exactly numRoles entries with no repeats.
   */
  private final List<String> sitePriorityOrder;
  private final int numRoles;

  /**
   * Construct an object of HyperSwapPriorityOption, and initialize it to empty.
   */
  public HyperSwapPriorityOption(int numRoles) {
    super(OPTION_NAME);
    this.numRoles = numRoles;
    this.sitePriorityOrder = new ArrayList<String>();
  }

  @Override
  public OptionsValidity validateOptions() {
    Set<String> values = new HashSet<String>();
    // wrong number of roles or a repeated role both report validity code 3
    if (sitePriorityOrder.size() != numRoles) {
      return new OptionsValidity(3);
    }

    for (String str : sitePriorityOrder) {
      if (values.contains(str)) {
        return new OptionsValidity(3);
      }
      values.add(str);
    }
    return new OptionsValidity();
  }

  public boolean isAllowIOSToDetermineTargetSite() {
    return allowIOSToDetermineTargetSite;
  }

  public void setAllowIOSToDetermineTargetSite(boolean allowIOSToDetermineTargetSite) {
    this.allowIOSToDetermineTargetSite = allowIOSToDetermineTargetSite;
  }

  public List<String> getSitesInPriorityOrder() {
    return Collections.unmodifiableList(this.sitePriorityOrder);
  }

  /**
   * Copies the given entries into this object's own list; a null argument throws before anything
   * is added, while an empty list clears the order.
   */
  public void setSitesInPriorityOrder(List<String> newSites) {
    this.sitePriorityOrder.clear();
    this.sitePriorityOrder.addAll(newSites);
  }

  @Override
  public String toString() {
    return OPTION_NAME + "{ allowIOSToDetermineTargetSite:" + allowIOSToDetermineTargetSite + ", sitePriorityOrder:" + sitePriorityOrder + "}";
  }

  /**
   * Returns the JSON specific map of properties.
   * 
   * @return The map object containing information for the parameter.
   */
  @Override
  public Map<String, Object> buildJSONMap() {
    Map<String, Object> map = super.buildJSONMap();
    String sitesInPriorityOrderString = "";
    for (String itSite : this.getSitesInPriorityOrder()) {
      // Every site gets a trailing colon, e.g. [A, B] gives "A:B:", unlike toXML.
      sitesInPriorityOrderString += itSite + ":";
    }
    map.put("sitesInPriorityOrder", sitesInPriorityOrderString);
    map.put("allowIOSToDetermineTargetSite", this.isAllowIOSToDetermineTargetSite());
    return map;
  }

  @Override
  public String toXML() {
    StringBuffer xml = new StringBuffer();
    List<String> priorityList = this.getSitesInPriorityOrder();
    String priority = "";
    for (String role : priorityList) {
      priority += role;
      // indexOf finds the first match, so with a repeated role a colon is added at each of its
      // occurrences, including the last one; [A, B, A] gives "A:B:A:".
      if (priorityList.size() > (priorityList.indexOf(role) + 1))
        priority += ":";
    }

    xml.append(XMLUtils.createOpenTag("option", new String[] { "name", HyperSwapPriorityOption.OPTION_NAME,
        "value", Boolean.toString(this.isAllowIOSToDetermineTargetSite()),
        "sitesInPriorityOrder", priority,
        "sequence", this.getSequenceName() }));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }
}
