package com.ibm.csm.client.rest.ops;

import com.ibm.csm.client.CSMClientException;
import com.ibm.replication.rest.ResultException;
import com.ibm.replication.rest.Runner;

/**
 * A request answered by one object. A server error that carries a Result of the expected class
 * is translated like a success, so its message ID reaches the caller as the socket client returns
 * errors; other failures become a CSMClientException.
 */
public class RestCmd<R, T> extends RestOp<R, T>
{
  public RestCmd(Class<R> clazz, Runner runner)
  {
    super(clazz, runner);
  }

  /**
   * The translator must be set before run, or the NullPointerException arrives wrapped in a
   * CSMClientException.
   */
  @Override
  public T run() throws CSMClientException
  {
    try
    {
      if (clazz == null)
      {
        // No answer is expected: the body is not decoded.
        runner.cmd(urlModifier, method, Object.class, parms);
        // The translator then receives null and must accept it.
        return translator.translate(null);
      }
      return translator.translate(runner.cmd(urlModifier, method, clazz, parms));
    }
    catch (ResultException re)
    {
      // Only a Result of the expected class becomes a normal return; any other error result is
      // wrapped.
      if (clazz != null && clazz.isInstance(re.getResult()))
      {
        return translator.translate(clazz.cast(re.getResult()));
      }
      throw new CSMClientException(CSMClientException.CLIENT_WRAPPED_EXCEPTION, re);
    }
    catch (Exception e)
    {
      // This also catches exceptions thrown by the translator itself.
      throw new CSMClientException(CSMClientException.CLIENT_WRAPPED_EXCEPTION, e);
    }
  }
}
