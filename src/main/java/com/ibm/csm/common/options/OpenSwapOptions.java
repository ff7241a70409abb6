/*
 * Models the OPENSWAP session option with two independent flags. The inherited set flag is read
 * through isOpenswapManaged and isOpenswapUnmanaged, and a separate disabled flag is toggled by
 * disableOpenSwap and enableOpenSwap. Both flags start false unless a constructor is told
 * otherwise, and both are written out as two XML option elements.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class OpenSwapOptions extends BinarySessionOption
{
  private static final long serialVersionUID = 17867587564540001L;
  public static final String OPENSWAP = "OPENSWAP";
  /**
   * Independent of the inherited flag; only the two-argument constructor and the enable and
   * disable methods change it.
   */
  private boolean openswapDisabled = false;


  public OpenSwapOptions()
  {
    super(OpenSwapOptions.OPENSWAP, false);
  }

  public OpenSwapOptions(boolean manageH1H2withOpenSwap)
  {
    super(OpenSwapOptions.OPENSWAP, manageH1H2withOpenSwap);
  }

  public OpenSwapOptions(boolean manageH1H2withOpenSwap, boolean isDisabled)
  {
    super(OpenSwapOptions.OPENSWAP, manageH1H2withOpenSwap);
    
    // Either branch leaves the disabled flag equal to isDisabled.
    if ( isDisabled )
    {
      this.disableOpenSwap();
    }
    else
    {
      this.enableOpenSwap();
    }
  }

  @Override
  public OptionsValidity validateOptions()
  {
    return new OptionsValidity(); // to indicate good
  }

  public boolean isOpenswapDisabled()
  {
    return openswapDisabled;
  }

  public boolean isOpenswapEnabled()
  {
    return !openswapDisabled;
  }

  public boolean isOpenswapManaged()
  {
    return this.isSet();
  }

  public boolean isOpenswapUnmanaged()
  {
    return !this.isSet();
  }

  public void disableOpenSwap()
  {
    this.openswapDisabled = true;
  }

  public void enableOpenSwap()
  {
    this.openswapDisabled = false;
  }

  @Override
  public String toXML()
  {
    StringBuffer options = new StringBuffer();

    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "ManageOpenswap",
                                                                   "value", Boolean.toString(this.isSet()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    // This element's value is isOpenswapDisabled(), so when openswap is enabled it is written as
    // false.
    options.append(XMLUtils.createOpenTag("option", new String[] { "name", "EnableOpenswap",
                                                                   "value", Boolean.toString(this.isOpenswapDisabled()),
                                                                   "sequence", this.getSequenceName()}));
    options.append(XMLUtils.createCloseTag("option"));

    return options.toString();
  }
}
