/*
 * Models the yes/no HYPERSWAP session option, which starts unset unless a constructor is given a
 * mode, and which can be tied to a sequence name. Its XML form is one option element named
 * HyperswapCapable. The no-argument toXML writes false into the valid and iszosconnected
 * attributes, and callers that know those facts pass them to the two-argument form.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class HyperswapOptions extends BinarySessionOption
{
  private static final long serialVersionUID = 17867587564540001L;
  public static final String HYPER= "HYPERSWAP";
  public static final String RESTTYPE = "hyperswap";
  
  public HyperswapOptions()
  {
    super(HyperswapOptions.HYPER, false);
  }
  
  public HyperswapOptions(String seqName)
  {
    super(HyperswapOptions.HYPER, seqName, false);
  }
  
  public HyperswapOptions(boolean hyperswapmode)
  {
    super(HyperswapOptions.HYPER, hyperswapmode);
  }
  
  public HyperswapOptions(String seqName, boolean hyperswapmode)
  {
    super(HyperswapOptions.HYPER, seqName, hyperswapmode);
  }

  @Override
  public OptionsValidity validateOptions()
  {
    return new OptionsValidity(); // to indicate good
  }
  
  @Override
  public String getRestType()
  {
    return HyperswapOptions.RESTTYPE;
  }

  @Override
  public String toXML()
  {
    return toXML(false, false);
  }

  /**
   * hyperswapValid and isZOSConnected come only from the caller and are written as given; the
   * option does not store them.
   */
  public String toXML(boolean hyperswapValid, boolean isZOSConnected)
  {
    StringBuffer options = new StringBuffer();

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "HyperswapCapable",
                                                                   "value", Boolean.toString(this.isSet()),
                                                                   "valid", Boolean.toString(hyperswapValid),
                                                                   "iszosconnected", isZOSConnected ? "true" : "false",
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    return options.toString();
  }
}
