/*
 * Holds a whole-number drain time for consistency groups under the name MaxCGDrainTime, allowed
 * from 0 to 65535. Every constructor registers those bounds with the parent through setMin and
 * setMax. Two constructors also store a starting value; otherwise the value is 240. The setter
 * accepts any int, and the range is checked only when validateOptions runs, which returns a range
 * error that names the bounds.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public final class MaxCGDrainTimeOption extends Options
{
  private static final long serialVersionUID = 17883487564540001L;

  public static final String RESTTYPE = "maxcgdraintime";
  public static final String MAX_CG_DRAIN = "MaxCGDrainTime";
  public static final int CG_DRAIN_MIN   = 0;
  public static final int CG_DRAIN_MAX   = 65535;
  public static final int CG_DRAIN_DEFAULT = 30;

  /**
   * Starting value of croosin_timer and the value getDefault reports, distinct from
   * CG_DRAIN_DEFAULT.
   */
  public static final int DEFAULT = 240;

  /**
   * Package-private, so classes in this package can read or write it without going through the
   * setter.
   */
  int croosin_timer = DEFAULT;

  /**
   * Default MaxCGDrainTimeOption Constructor
   */
  public MaxCGDrainTimeOption()
  {
    super(MaxCGDrainTimeOption.MAX_CG_DRAIN);
    super.setMin(MaxCGDrainTimeOption.CG_DRAIN_MIN);
    super.setMax(MaxCGDrainTimeOption.CG_DRAIN_MAX);
  }

  /**
   * MaxCGDrainTimeOption Constructor taking the sequence name
   * @param seqName - name of the sequence
   */
  public MaxCGDrainTimeOption(String seqName)
  {
    super(MaxCGDrainTimeOption.MAX_CG_DRAIN, seqName);
    super.setMin(MaxCGDrainTimeOption.CG_DRAIN_MIN);
    super.setMax(MaxCGDrainTimeOption.CG_DRAIN_MAX);
  }

  public MaxCGDrainTimeOption(String seqName, int val)
  {
    super(MaxCGDrainTimeOption.MAX_CG_DRAIN, seqName);
    super.setMin(MaxCGDrainTimeOption.CG_DRAIN_MIN);
    super.setMax(MaxCGDrainTimeOption.CG_DRAIN_MAX);
    this.setCroosin_timer(val);
  }

  public MaxCGDrainTimeOption(int val)
  {
    super(MaxCGDrainTimeOption.MAX_CG_DRAIN);
    super.setMin(MaxCGDrainTimeOption.CG_DRAIN_MIN);
    super.setMax(MaxCGDrainTimeOption.CG_DRAIN_MAX);
    this.setCroosin_timer(val);
  }

  public int getCroosin_timer()
  {
    return croosin_timer;
  }

  /**
   * Stores the value unchecked, so out-of-range numbers such as -1 or 70000 are kept until
   * validateOptions is called.
   */
  public void setCroosin_timer(int i)
  {
    croosin_timer = i;
  }

  @Override
  public OptionsValidity validateOptions()
  {
    // Both bounds are inclusive: 0 and 65535 pass, while -1 and 65536 fail.
    if (croosin_timer < MaxCGDrainTimeOption.CG_DRAIN_MIN || croosin_timer > MaxCGDrainTimeOption.CG_DRAIN_MAX)
    {
      return new OptionsInvalidRange(MaxCGDrainTimeOption.CG_DRAIN_MIN, MaxCGDrainTimeOption.CG_DRAIN_MAX, MaxCGDrainTimeOption.MAX_CG_DRAIN);
    }

    return new OptionsValidity();
  }

  /**
   * Return the default CG Drain timer value
   * @return the default timer value
   */
  public int getDefault()
  {
    return MaxCGDrainTimeOption.DEFAULT;
  }

  @Override
  public String toString()
  {

    StringBuffer text = new StringBuffer(super.toString());
    // Appends one tab-indented line after the parent's text and ends it with the platform line
    // separator.
    text.append("\t" + MaxCGDrainTimeOption.MAX_CG_DRAIN + " is " + croosin_timer + ", sequence: "+this.sequenceName+System.getProperty("line.separator"));
    return text.toString();
  }
  
  /**
   * Returns the JSON specific map of properties.
   * @return The map object containing information for the parameter.
   */
  @Override
  public Map<String,Object> buildJSONMap()
  {
    Map<String,Object> map = super.buildJSONMap();
    // The JSON key is the field name as it stands.
    map.put("croosin_timer", this.croosin_timer);
    return map;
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
    xml.append(XMLUtils.createOpenTag("option", new String[] {"name", MaxCGDrainTimeOption.MAX_CG_DRAIN,
                                                              "value", Integer.toString(this.getCroosin_timer()),
                                                              "sequence", this.getSequenceName()}));
    xml.append(XMLUtils.createCloseTag("option")).append("\n");
    return xml.toString();
  }
}
