package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.ConsistencyGroup;

/**
 * The result of a command used to query a unique Consistency group.
 * <p>
 * <b>Serialization implementation notes:</b><br>
 * The serializable format of this class is defined by the Java Serialization
 * specification.
 * Serialization changes to this class may require changes to the class
 * definition and/or implementation to accomodate version mismatches in nested
 * classes.
 * </p>
 *  
 */
public final class QueryConsistencyGroupResult
    extends HWCmdResult
{
  private static final long serialVersionUID = 1778762345450001L;

  private ConsistencyGroup theConsistencyGroup = null;
  
  /**
   * Stays null unless setQueriedCluster is called, because no constructor sets it.
   */
  private String queriedCluster = null;

  public QueryConsistencyGroupResult()
  {
    super("IWNH1000I", new String[]{});
    theConsistencyGroup = null;
  }

  public QueryConsistencyGroupResult(ConsistencyGroup theConsistencyGroup)
  {
    super("IWNH1000I", new String[]{});
    this.theConsistencyGroup = theConsistencyGroup;
  }

  public QueryConsistencyGroupResult(String msgKey, String[] inserts)
  {
    super(msgKey, inserts);
  }

  public QueryConsistencyGroupResult(ConsistencyGroup theConsistencyGroup, String msgKey,
      String[] inserts)
  {
    super(msgKey, inserts);
    this.theConsistencyGroup = theConsistencyGroup;
  }

  public ConsistencyGroup getTheConsistencyGroup()
  {
    return theConsistencyGroup;
  }

  public void setTheConsistencyGroup( ConsistencyGroup theConsistencyGroup)
  {
    this.theConsistencyGroup = theConsistencyGroup;
  }
  
  public String getQueriedCluster() {
      return queriedCluster;
  }
  
  public void setQueriedCluster(String clusterName) {
      queriedCluster = clusterName;
  }
}
