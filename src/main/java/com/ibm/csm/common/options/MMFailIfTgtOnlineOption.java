package com.ibm.csm.common.options;

import com.ibm.csm.common.results.CmdPrompt;
import com.ibm.csm.util.XMLUtils;

/**
 * This class is a class that encapsulates the fail-if-target-online option available for Metro Mirror
 */
public class MMFailIfTgtOnlineOption extends BinarySessionOption
{
  private static final long serialVersionUID = 17568747645740001L;

  public static final String FAIL_IF_TGT_ONLINE = "FAIL_IF_TGT_ONLINE";
  /**
   * Shared instances built through the private constructor; they have no sequence name.
   */
  public static final MMFailIfTgtOnlineOption FAIL_IF_TGT_ONLINE_NOT_SET = new MMFailIfTgtOnlineOption(false);
  public static final MMFailIfTgtOnlineOption FAIL_IF_TGT_ONLINE_SET =new MMFailIfTgtOnlineOption(true);
  public static final String RESTTYPE            = "mmfailiftgtonline";

  public MMFailIfTgtOnlineOption()
  {
    this(false);
  }

  private MMFailIfTgtOnlineOption(boolean freezeAndStop)
  {
    super(MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE, freezeAndStop);
  }

  public MMFailIfTgtOnlineOption(String seqName, boolean freezeAndStop)
  {
    super(MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE, seqName, freezeAndStop);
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
    // Both branches return the same text, e.g. "FAIL_IF_TGT_ONLINE: true".
    if (this.isSet() )
    {
      return MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE  + ":" + " " + this.isSet();
    }
    else
    {
      return MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE  + ":" + " " + this.isSet();
    }
  }

  /**
   * Return the rest interface type information for the option
   * @return String of rest interface type
   */
  @Override
  public String getRestType()
  {
    return MMFailIfTgtOnlineOption.RESTTYPE;
  }

  /**
   * This Method is used to convert the option to an XML element.
   */
  @Override
  public String toXML()
  {
    StringBuffer xml = new StringBuffer();
    xml.append(XMLUtils.createOpenTag("option", new String[] { "name", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE,
                                                               "value", this.isSet()?"true":"false",
                                                               "sequence", this.getSequenceName()}));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }
}
