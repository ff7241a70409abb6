/*
 * Copies message ID, inserts and timestamp into an RMCmdResult and converts each sub result in
 * order with mock2real; a null sub-result list stays null instead of becoming an empty array.
 */
package com.ibm.csm.client.rest.ops;

import java.util.List;

import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.replication.rest.results.Result;

/**
 * Turns a REST Result into an RMCmdResult with its sub results.
 */
public class ResultTranslator implements Translator<Result, RMCmdResult>
{
  @Override
  public RMCmdResult translate(Result r)
  {
    CmdResult[] subResults = null;
    List<Result> subs = r.getSubResults();
    if (subs != null)
    {
      subResults = new CmdResult[subs.size()];
      for (int i = 0; i < subResults.length; i++)
      {
        subResults[i] = subs.get(i).mock2real();
      }
    }
    return new RMCmdResult(r.getMessageID(), r.getInserts(), subResults, r.getTimestamp());
  }
}
