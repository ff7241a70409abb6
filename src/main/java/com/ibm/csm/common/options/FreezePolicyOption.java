package com.ibm.csm.common.options;

import com.ibm.csm.common.results.CmdPrompt;
import com.ibm.csm.util.XMLUtils;

/**
 * This class is a class that encapsulates the Freeze Policy Option available for Metro Mirror
 */
public class FreezePolicyOption extends BinarySessionOption
{
  private static final long serialVersionUID = 17568747645740001L;

  public static final String RESTTYPE            = "freezepolicy";

  public static final String FREEZE_AND_GO_TXT   = "FREEZE_AND_GO";
  public static final String FREEZE_AND_STOP_TXT = "FREEZE_AND_STOP";

  public static final String FREEZE_POLICY = "FREEZE_POLICY";
  
  /**
   * Shared instances built through the private constructor; they have no sequence name.
   */
  public static final FreezePolicyOption FREEZE_AND_GO_POLICY = new FreezePolicyOption(false);
  public static final FreezePolicyOption FREEZE_AND_STOP_POLICY = new FreezePolicyOption(true);

  /**
   * Constructor - default is FREEZE_AND_GO
   */
  public FreezePolicyOption()
  {
    this(false);
  }

  /**
   * Constructor for FreezePolicyOption
   * @param freezeAndStop - value of the freeze and stop
   */
  private FreezePolicyOption(boolean freezeAndStop)
  {
    super(FreezePolicyOption.FREEZE_POLICY, freezeAndStop);
  }

  /**
   * Constructor for FreezePolicyOption
   * @param seqName - name of the sequence
   * @param freezeAndStop - value of the freeze and stop
   */
  public FreezePolicyOption(String seqName, boolean freezeAndStop)
  {
    super(FreezePolicyOption.FREEZE_POLICY, seqName, freezeAndStop);
  }

  @Override
  public OptionsValidity validateOptions()
  {
    return new OptionsValidity();
  }

  public CmdPrompt getWarnings()
  {
    return null;
  }

  /**
   * Create the text version of the name and value
   * @return A string for the name/value pair for this option
   */
  @Override
  public String toString()
  {
    // isSet holds freeze-and-stop, so false prints FREEZE_AND_GO.
    if (this.isSet() ) // freeze and stop
    {
      return FreezePolicyOption.FREEZE_POLICY  + ":" + " " + FreezePolicyOption.FREEZE_AND_STOP_TXT;
    }
    else
    {
      return FreezePolicyOption.FREEZE_POLICY  + ":" + " " + FreezePolicyOption.FREEZE_AND_GO_TXT;
    }
  }

  /**
   * Return the rest interface type information for the option
   * @return String of rest interface type
   */
  @Override
  public String getRestType()
  {
    return FreezePolicyOption.RESTTYPE;
  }

  /**
   * This Method is used to convert the option to an XML element.
   */
  @Override
  public String toXML()
  {
    StringBuffer xml = new StringBuffer();
    // The name attribute is FREEZE_AND_STOP_TXT rather than FREEZE_POLICY, and value tells whether
    // it applies.
    xml.append(XMLUtils.createOpenTag("option", new String[] {"name", FreezePolicyOption.FREEZE_AND_STOP_TXT,
                                                              "value", this.isSet()?"true":"false",
                                                              "sequence", this.getSequenceName()}));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }
}
