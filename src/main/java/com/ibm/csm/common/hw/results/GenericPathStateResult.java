/*
 * Command result for path state: it holds the paths and an optional array of per-failure results.
 * Its text hook adds each failure that has a message key.
 */
package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.GenericPathIdentification;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class GenericPathStateResult extends HWCmdResult
{
  private static final long serialVersionUID = 1778426783478560001L;

  private GenericPathStateResult[] failureReport = null;
  
  private GenericPathIdentification[] thePaths = null;
  
  public GenericPathStateResult()
  {
    super( "IWNH1000I", new String[]{} );
  }

  public GenericPathStateResult( String msgKey, String[] inserts )
  {
    super( msgKey, inserts );
  }

  public GenericPathStateResult( GenericPathIdentification[] thePaths, String msgKey, String[] inserts )
  {
    super( msgKey, inserts );
    this.thePaths = thePaths;
  }

  public GenericPathIdentification[] getThePaths()
  {
    return thePaths;
  }

  public void setThePaths( GenericPathIdentification[] thePaths )
  {
    this.thePaths = thePaths;
  }

  public GenericPathStateResult[] getFailureReport()
  {
    return failureReport;
  }

  public void setFailureReport( GenericPathStateResult[] failureReport )
  {
    this.failureReport = failureReport;
  }
  
  /**
   * The returned text is added after the base message in HWCmdResult.toString; each child's
   * toString runs its own additionalToString, so nested failure reports are included recursively.
   */
  protected String additionalToString(){
    StringBuffer text = new StringBuffer( "" );
    boolean haveBundle = false;
    ResourceBundle resBndl = null;
    
    // Get resource bundle
    try {
    // If the bundle is missing, the error text is added and the loop below still runs.
    resBndl = ResourceBundle.getBundle( "HWMessages" );
    haveBundle = true;
    } catch (MissingResourceException mre) {
    // Cannot find a resource bundle
    text.append( "Error accessing resource bundle: Message text cannot be printed" );
    }
    
    // Append each failure that carries a message key, one per line
    GenericPathStateResult [] results = getFailureReport();
    // With no failure report, only the bundle-error text, if any, is returned.
    if(results != null) {
        for(int i = 0; i< results.length; i++){
            // Entries with a null or empty message key are skipped; a null array element would
            // throw NullPointerException here.
            if(results[i].getMsgKey() != null && !results[i].getMsgKey().equals("")) {
                text.append(results[i].toString() + System.getProperty( "line.separator" ));                
            }
        }
    }
    return text.toString();
}
}
