package com.ibm.csm.client.rest.ops;

import java.util.List;

import com.ibm.replication.rest.results.Result;

/**
 * Turns the REST result list of a list call into the client's result type, or the server's error
 * Result into an error of that type.
 */
public interface ListTranslator<R, T>
{
  /**
   * RestList never passes null here; a null list arrives as empty.
   */
  T translate(List<R> input);

  T translateError(Result result);
}
