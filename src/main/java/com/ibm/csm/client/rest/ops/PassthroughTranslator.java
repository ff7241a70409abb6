package com.ibm.csm.client.rest.ops;

/**
 * Hands the REST result on unchanged.
 */
public class PassthroughTranslator<T> implements Translator<T, T>
{
  /**
   * R and T are the same type, so nothing is converted.
   */
  @Override
  public T translate(T input)
  {
    return input;
  }
}
