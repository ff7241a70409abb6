/*
 * Builds help for one method by passing its parameters, in getParameters order, to a
 * ParamHelpTable; the getters expose the method, its CLI name and that table.
 */
package com.ibm.storage.common.meta.client;

import java.util.Vector;

public class MethodHelp
{
   MetaMethod m_method;
   ParamHelpTable m_paramHelp;

   public MethodHelp(MetaMethod mm)
   {
      m_method = mm;
      // The Vector turns the parameter array into the Enumeration that ParamHelpTable's
      // constructor takes.
      Vector vect           = new Vector();
		MetaParameter[] params = mm.getParameters();
      for( int x = 0; x < params.length; x++ ) {
         vect.add(params[x]);
      }
      m_paramHelp           = new ParamHelpTable(m_method, vect.elements());
   }

   public MetaMethod getMethod()      { return m_method; }

   public String getMethodCLIName()      { return m_method.getCLIName(); }

   public ParamHelpTable getParamHelpTable()  { return m_paramHelp; }
}
