/*
 * Holds the box IDs and storage pools for the primary and secondary sides of a sequence, set only
 * through a constructor since there are no setters; the H1 getters return the primary values and
 * the H2 getters the secondary ones.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Element;

public class XIVSequenceSpecifics extends SequenceSpecifics
{
  private static final long	serialVersionUID	= 1L;
  private String primaryBoxID;
  private String secondaryBoxID;
  private Element  primaryPool;
  private Element  secondaryPool;

  /**
   * All four values start null, and toString then prints each of them as "null".
   */
  public XIVSequenceSpecifics()
  {
    this.primaryBoxID = null;
    this.secondaryBoxID = null;
    this.primaryPool = null;
    this.secondaryPool = null;
  }
  
  public XIVSequenceSpecifics(String primaryBoxID, String secondaryBoxID, Element primaryPool, Element secondaryPool)
  {
    this.primaryBoxID = primaryBoxID;
    this.secondaryBoxID = secondaryBoxID;
    this.primaryPool = primaryPool;
    this.secondaryPool = secondaryPool;
  }

  public String getH1BoxID()
  {
    return this.primaryBoxID;
  }
  
  public String getH2BoxID()
  {
    return this.secondaryBoxID;
  }
  
  public Element getH1Pool()
  {
    return this.primaryPool;
  }
  
  public Element getH2Pool()
  {
    return this.secondaryPool;
  }

  public String toString()
  {
    return "XIVSequenceSpecifics:"+this.primaryBoxID+", "+this.secondaryBoxID+", "+this.primaryPool+", "+this.secondaryPool;
  }

}
