package com.ibm.csm.client.rest.ops;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.csm.client.CSMClientException;
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.util.json.Obj2Json;

/**
 * One REST request: the URL suffix under the runner's prefix, the HTTP method (GET unless set),
 * the parameters and the translator that turns the REST result of type R into the client result T.
 */
public abstract class RestOp<R, T>
{
  /**
   * A null class tells RestCmd not to decode the answer.
   */
  protected final Class<R> clazz;
  protected final Runner runner;
  protected String urlModifier;
  protected RESTCall.Method method = RESTCall.Method.GET;
  /**
   * Insertion order is kept. Adding the same name again replaces its value but keeps its first
   * position.
   */
  protected final Map<String, String> parms = new LinkedHashMap<String, String>();
  /**
   * RestCmd uses only translator and RestList only listTranslator; the other may stay null.
   */
  protected Translator<R, T> translator;
  protected ListTranslator<R, T> listTranslator;

  protected RestOp(Class<R> clazz, Runner runner)
  {
    this.clazz = clazz;
    this.runner = runner;
  }

  public void urlModifier(String urlModifier)
  {
    this.urlModifier = urlModifier;
  }

  public void method(RESTCall.Method method)
  {
    this.method = method;
  }

  /**
   * A null value is left out, so the text "null" is never sent.
   */
  public void addParm(String name, String value)
  {
    // A null value also leaves any earlier value for the same name in place.
    if (value != null)
    {
      parms.put(name, value);
    }
  }

  /**
   * Sends the value (an array, collection or map) as compact JSON text.
   */
  public void addParmSerializeToJSON(String name, Object value) throws CSMClientException
  {
    if (value != null)
    {
      try
      {
        // Null is skipped here as in addParm; a serialization failure becomes a
        // CSMClientException.
        parms.put(name, Obj2Json.toJson(value).serialize());
      }
      catch (IOException e)
      {
        throw new CSMClientException(CSMClientException.CLIENT_WRAPPED_EXCEPTION, e);
      }
    }
  }

  public void translator(Translator<R, T> translator)
  {
    this.translator = translator;
  }

  public void listTranslator(ListTranslator<R, T> listTranslator)
  {
    this.listTranslator = listTranslator;
  }

  public abstract T run() throws CSMClientException;
}
