/*
 * Models a yes/no session option named "Re-flash journal after recover", which starts set unless
 * the constructor is told otherwise. It always reports itself valid and writes its flag as a
 * "true" or "false" value attribute in one XML option element tagged with the sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class FlashToJournalAfterRecoverOption extends BinarySessionOption
{
  private static final long serialVersionUID = 1;

  public static final String NAME = "Re-flash journal after recover";
  public static final String RESTTYPE = "flashtojournalafterrecovery";

  public FlashToJournalAfterRecoverOption()
  {
    this(true);
  }

  public FlashToJournalAfterRecoverOption(boolean set)
  {
    super(NAME, set);
  }

  @Override
  public OptionsValidity validateOptions()
  {
    return new OptionsValidity();
  }

  @Override
  public String getRestType()
  {
    return RESTTYPE;
  }

  @Override
  public String toXML()
  {
    StringBuffer xml = new StringBuffer();
    xml.append(XMLUtils.createOpenTag("option", new String[] {"name",
        NAME,
        "value", this.isSet() ? "true" : "false",
        "sequence",
        this.getSequenceName()}));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }

}
