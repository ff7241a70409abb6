package com.ibm.csm.client.rest.ops;

import java.util.Collections;
import java.util.List;

import com.ibm.csm.client.CSMClientException;
import com.ibm.replication.rest.ResultException;
import com.ibm.replication.rest.Runner;

/**
 * A request answered by a list. A server error Result goes to the list translator's
 * translateError; other failures become a CSMClientException.
 */
public class RestList<R, T> extends RestOp<R, T>
{
  public RestList(Class<R> clazz, Runner runner)
  {
    super(clazz, runner);
  }

  @Override
  public T run() throws CSMClientException
  {
    try
    {
      List<R> list = runner.list(urlModifier, method, clazz, parms, null);
      // A null list becomes empty, so the translator never sees null.
      return listTranslator.translate(list == null ? Collections.<R> emptyList() : list);
    }
    catch (ResultException re)
    {
      // Every error Result goes to translateError, whatever its class, unlike RestCmd.
      // listTranslator must be set.
      return listTranslator.translateError(re.getResult());
    }
    catch (Exception e)
    {
      throw new CSMClientException(CSMClientException.CLIENT_WRAPPED_EXCEPTION, e);
    }
  }
}
