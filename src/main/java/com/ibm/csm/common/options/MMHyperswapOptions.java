/*
 * Holds the HyperSwap settings of a session as six booleans: whether HyperSwap is enabled, how to
 * react to configuration data load and to planned or unplanned swap errors, and whether to reset
 * in-use secondaries and unbox secondaries. Both constructors pass true as the inherited flag, but
 * isSet is overridden to report the enabled field instead, and setHSIBOptions is the only method
 * that changes the six fields. The same values are exported as a JSON map and as six XML option
 * elements, and three of them are packed into a flag byte.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class MMHyperswapOptions extends BinarySessionOption
{
  private static final long serialVersionUID = 17867587564540001L;
  public static final String MMHYPER= "MMHYPER";
  /**
   * Backs isSet. It starts true, matching the constructors' flag, until setHSIBOptions overwrites
   * it.
   */
  private boolean hyperswapEnabled = true;

  public static final String RESTTYPE = "mmhyperswap";

  private boolean configurationDataLoad = false;
  private boolean plannedSwap           = false;
  /**
   * Unplanned swap is the only error reaction that starts true; toString shows true as partition
   * and false as disable.
   */
  private boolean unplannedSwap         = true;
  private boolean resetInUseSecondaries = false;
  private boolean unboxSecondaries      = false;

  /**
   * Constructor with no sequence name
   */
  public MMHyperswapOptions()
  {
    super(MMHyperswapOptions.MMHYPER, true);
  }

  /**
   * Constructor
   * @param seqName - name of sequence
   */
  public MMHyperswapOptions(String seqName)
  {
    super(MMHyperswapOptions.MMHYPER, seqName, true);
  }

  @Override
  public OptionsValidity validateOptions()
  {
    return new OptionsValidity(); // to indicate good
  }

  /**
   * Replaces every setting at once. There are no single-field setters, so a caller changing one
   * value must pass the current values of the other five.
   */
  public void setHSIBOptions(boolean hyperswapStatus, boolean configurationDataLoadStatus, boolean plannedSwapStatus, boolean unplannedSwapStatus, boolean resetInUseSecondaries, boolean unboxSecondaries)
  {
    this.hyperswapEnabled = hyperswapStatus;
    this.configurationDataLoad = configurationDataLoadStatus;
    this.plannedSwap = plannedSwapStatus;
    this.unplannedSwap = unplannedSwapStatus;
    this.resetInUseSecondaries = resetInUseSecondaries;
    this.unboxSecondaries = unboxSecondaries;
  }

  public boolean isHyperswapEnabled()
  {
    return hyperswapEnabled;
  }

  public boolean isConfigurationDataLoad()
  {
    return configurationDataLoad;
  }

  public boolean isPlannedSwap()
  {
    return plannedSwap;
  }

  public boolean isUnplannedSwap()
  {
    return unplannedSwap;
  }

  /**
   * Two of the three bits are inverted. With the argument false, plannedSwap true and
   * unplannedSwap true: 0x80 | 0x40 | 0x00 = 0xC0. With the argument true, plannedSwap false and
   * unplannedSwap false: 0x00 | 0x00 | 0x20 = 0x20. The configurationDataLoad field is not read
   * here; only the argument decides 0x80.
   */
  public byte getOptionsInByteForm(boolean shouldConfigDataLoadFailedParitionOut)
  {
    // flag byte: 0x80 config data load, 0x40 planned swap, 0x20 unplanned swap
    byte options = 0;

    // As an int 0x80 is 128, but as a byte it is -128, so a result with this bit set prints as a
    // negative number.
    options |= (shouldConfigDataLoadFailedParitionOut) ? (byte)0x00 : (byte)0x80;
    options |= (plannedSwap) ? (byte)0x40 : (byte)0x00;
    options |= (unplannedSwap) ? (byte)0x00 : (byte)0x20;

    return options;
  }

  /**
   * The enabled field decides whether the option is on, not the flag passed to the parent
   * constructor.
   */
  @Override
  public boolean isSet()
  {
    return hyperswapEnabled;
  }

  @Override
  public String toString()
  {
    // super.toString supplies the base text, and the five extra settings are appended after it.
    StringBuffer text = new StringBuffer(super.toString());
    text.append(", resetInUseSecondaries:").append(this.isResetInUseSecondaries());
    text.append(", unboxSecondaries:").append(this.isUnboxSecondaries());
    text.append(", onConfigLoad:").append(configurationDataLoad ? "partition" : "disable");
    text.append(", onPlannedHSError:").append(plannedSwap ? "partition" : "disable");
    text.append(", onUnplannedHSError:").append(unplannedSwap ? "partition" : "disable");
    return text.toString();
  }

  public boolean isResetInUseSecondaries()
  {
    return resetInUseSecondaries;
  }

  public boolean isUnboxSecondaries()
  {
    return unboxSecondaries;
  }
  
  @Override
  public Map<String, Object> buildJSONMap()
  {
    // Extends the parent's map, so these keys sit beside whatever the parent puts in. Each key is
    // named after its getter's field.
    Map<String, Object> map = super.buildJSONMap();
    map.put("hyperswapEnabled", this.isHyperswapEnabled());
    map.put("configurationDataLoad", this.isConfigurationDataLoad());
    map.put("plannedSwap", this.isPlannedSwap());
    map.put("unplannedSwap", this.isUnplannedSwap());
    map.put("resetInUseSecondaries", this.isResetInUseSecondaries());
    map.put("unboxSecondaries", this.isUnboxSecondaries());
    return map;
  }

  @Override
  public String getRestType()
  {
    return MMHyperswapOptions.RESTTYPE;
  }

  /**
   * Emits six option elements in a row, with no wrapping element and no newlines, each carrying
   * the same sequence name, so a reader must tell them apart by name.
   */
  @Override
  public String toXML()
  {
    StringBuffer options = new StringBuffer();

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "HyperswapEnabled",
                                                                   "value", Boolean.toString(this.isHyperswapEnabled()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "ConfigurationDataLoad",
                                                                   "value", Boolean.toString(this.isConfigurationDataLoad()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "PlannedSwapRecovery",
                                                                   "value", Boolean.toString(this.isPlannedSwap()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "UnplannedSwapRecovery",
                                                                   "value", Boolean.toString(this.isUnplannedSwap()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));
    
    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "resetInUseSecondaries",
                                                                   "value", Boolean.toString(this.isResetInUseSecondaries()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "unboxSecondaries",
                                                                   "value", Boolean.toString(this.isUnboxSecondaries()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    return options.toString();
  }
}
