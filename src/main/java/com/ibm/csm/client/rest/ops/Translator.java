package com.ibm.csm.client.rest.ops;

/**
 * Turns the REST result object of a single-object call into the client's result type.
 */
public interface Translator<R, T>
{
  /**
   * RestCmd passes null here when the call expects no answer body.
   */
  T translate(R input);
}
