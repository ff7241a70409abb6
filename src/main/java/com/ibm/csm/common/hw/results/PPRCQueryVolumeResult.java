package com.ibm.csm.common.hw.results;

/**
 * The result of a command used to query PPRC relationships in the storage
 * server for PPRCVolumeData.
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
public class PPRCQueryVolumeResult
    extends HWCmdResult
{

  private static final long serialVersionUID = -8483239258954470399L;

  private MultiRelationshipResult srcResult = null;
  private MultiRelationshipResult tgtResult = null;

  public PPRCQueryVolumeResult()
  {
    super("IWNH1000I", new String[]{});
  }

  public PPRCQueryVolumeResult(MultiRelationshipResult srcResult,
      MultiRelationshipResult tgtResult)
  {
    // Either side can be null when that query did not run or did not return a result.
    super("IWNH1000I", new String[]{});

    this.srcResult = srcResult;
    this.tgtResult = tgtResult;
  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data.
   */
  public PPRCQueryVolumeResult(String msgKey, String[] inserts)
  {
    super(msgKey, inserts);
  }

  /**
   * @return the result of the query with the volume as source
   */
  public MultiRelationshipResult getResultOfQueryAsSource()
  {
    return srcResult;
  }

  /**
   * @return the result of the query with the volume as target
   */
  public MultiRelationshipResult getResultOfQueryAsTarget()
  {
    return tgtResult;
  }
}
