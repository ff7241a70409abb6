package com.ibm.storage.common.meta.client;

import com.ibm.storage.ui.protocol.MetaEnvironment;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Observable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The base for front ends that run meta methods; messages reach observers through Observable.
 */
public abstract class MetaProviderClient extends Observable {

	// Constants supported by validateInstance

	public static final int MPC_OBJECT_FOUND = 0;
	public static final int MPC_OBJECT_NOT_FOUND = 1;
	
	MetaEnvironment m_env;
	MetaProvider m_provider;
	String m_date;
	String m_version;
	private MetaMessageListener m_verboseListener = null;

	/**
	 * Constructor for MetaProviderClient.
	 */
	public MetaProviderClient(MetaEnvironment mEnv) {
		super();
		m_version = "v0.01";
		
		m_env = mEnv;
		Locale lLocale = mEnv.getLocale();
		// Falls back to the JVM default locale when the environment gives none.
		lLocale = lLocale == null?Locale.getDefault():lLocale;
		try {
			m_provider = new MetaProvider (m_env.getInitInfo(), lLocale, this );
		}
		catch(Exception ex) {
			// Provider setup failures are rethrown unchecked, so a client can never exist without
			// a provider.
			throw new RuntimeException("MetaProviderClient.constructor: " + ex.getLocalizedMessage() );
		}
	}
	
	public MetaEnvironment getMetaEnv() { return m_env; }


   public abstract boolean isConnected();

	/**
	 * Performs error handling for a failed method. This method can be
	 * overridden to provide additional information to the error handler.
	 *
	 * This method throws a MetaProcessException instance instead of returning it.
	 *
	 * @param mm			The MetaMethod being executed.
	 * @param errorID	The error id in the header file that matches
	 *						the res line that needs to be displayed.
	 */

	public void performErrorHandling (MetaMethod mm, String errorID) 
		throws MetaProcessException
	{
		MetaProcessException cimException = null;
		String methodName = mm.getName();
		String classname = mm.getParent().getName();
		// Supported methods use a key built from class, method and error ID, such as
		// "Pool.create.5". Unsupported ones use a generic message that carries the CLI name and
		// ID.
		if (mm.isSupported()) {
			cimException = new MetaProcessException(
				mm, classname + "." + methodName + "." + errorID,null);
		} else {	
			cimException = new MetaProcessException("app.unsupported.failure", 
			new Object[] {mm.getCLIName(), errorID },
			getProvider().getErrorProperties());	
		}
				
		throw cimException;
	}

  	public abstract Object[] buildQueryObject(MetaMethod mm, Hashtable parameters, String[] names)
		throws MetaProcessException;

   public abstract void executeCustomHandler(MetaMethod mm) throws MetaProcessException;

   public abstract boolean confirm( String message );

	/**
	 * executeChangeCommand - abstract to force implementation
	 */
   public abstract void executeChangeCommand(
		   Hashtable 		parameters,
		   MetaClass		mClass,			// class for which we are making the change
         MetaMethod     mm,			   // exact method.
			String			changeCommand
		)  throws MetaProcessException;

	/**
	 * executeExtrinsicCommand - abstract for implementation
	 */
   public abstract void executeExtrinsicCommand(
			MetaMethod mm, 
			MetaClass mClass
		) throws MetaProcessException;

	/**
	 * executeHelpCommand - abstract for implementation
	 */
   public abstract void executeHelpCommand( MetaMethod mm )
		throws MetaProcessException;

	/**
	 * executePropertyFunction - abstract for implementation
	 */
   public abstract Object executePropertyFunction(
			MetaFunction function,
			Object[] args,	//can delegate around values
         String context)
	 throws MetaProcessException;

	/**
	 * executeQueryCommand - abstract for implementation
	 */
   public abstract Object[] executeQueryCommand(
			Object[] queryRep, 		// returned instances or names
         MetaClass mc 				// class symbolizing instances
		) throws MetaProcessException;
		

	/**
	 * output - used for printing, others will re-define standard output.
	 */
	public abstract void output();

	public MetaProvider getProvider() 
	{
		return m_provider;
	}

	public String getVersion() {
		return m_version;
	}
	
	public void addMessage(String key, Object[] messageValues, int priority) {
		// setChanged is needed first, or notifyObservers delivers nothing.
		setChanged();
                notifyObservers(new MetaMessage(key, messageValues, priority));
	}
	
	public abstract void handleCommandException (MetaProcessException mpx);
	
    public abstract	void handleFeedback (MetaProcessException mpx);
    
    public void preEvaluateMethod ( MetaMethod mm ) throws MetaProcessException {}
    
   public abstract void triggerConnection() throws MetaProcessException;

   public abstract int validateInstance (MetaMethod mm, String instance );

   public abstract int validateInstance (MetaMethod mm );

	public void setListener(MetaMessageListener obs)
	{
		// Only the latest listener is kept for getListener, but every listener passed in stays
		// registered as an observer.
		m_verboseListener = obs;
	  	this.addObserver (obs);		
	}

	public MetaMessageListener getListener()	{ return m_verboseListener; }


   public abstract void processCompleted();


   //////////////////////////////////////////////////
   // filterByArguments - keeps only the instances
   // whose properties match every filter parameter
   //
   // preconditions:
   //    the lookups must be returned as one property
   //    for each object.
   //////////////////////////////////////////////////

   public MetaInstance[] filterByArguments(
         MetaMethod mm,
			Hashtable filterParameters,
			MetaInstance[] instances
		)  throws MetaProcessException
   {
		Vector vCache = new Vector();
      MetaInstance curMI;
      MetaProperty mpTarg;

      // Each filter narrows the survivors of the previous one, so an instance must match every
      // filter. With no filters, the input array itself is returned.
      MetaInstance[] retSet = instances;

		MetaElement meFilter = null;
      Enumeration e      = filterParameters.elements();

      while( e.hasMoreElements() == true ) 
		{
			meFilter = (MetaElement) e.nextElement();			
			MetaProperty mpSetting = ((MetaClass) mm.getParent()).getPropertyByName(meFilter.getName());

			// A setting that is a single value can be present in the filter parameters as Strings[] 
			// with only one element.  The ValueArray value matcher was developed to knock out that 
			// element in the array.
			
			if( mpSetting!= null && mpSetting.hasValueArray() ) {
				mpSetting.setValue(meFilter.getValue());
				meFilter = mpSetting;
			}

         // loop thru all remaining MPIs.  if the settings are different, then 
         // eliminate the MPI from the vector

         for( int x = 0; x < retSet.length; x++ )  
      	{
				curMI = retSet[x];

				mpTarg = (MetaProperty) curMI.getProperties().get(meFilter.getName());
				// Each instance must have a property for every filter name; a missing one fails
				// with a null dereference.
				if( mpTarg.getValue().compareTo(meFilter.getValue()) == 0 ) 
            {             
					vCache.add( retSet[x] );
				}
			}

			retSet = (MetaInstance[]) vCache.toArray(new MetaInstance[vCache.size()]); // return all that's left.

			// A fresh vector for each filter keeps one filter's matches out of the next filter's
			// result.
			vCache = new Vector();
      }

		return retSet;
  	}   

 /**
  *  filterByNames - keeps only the instances whose nameless parameter
  *  value is one of the given names.
  *
  * If the method has no nameless parameter or no names are given,
  * all instances are returned.
  */
   public MetaInstance[] filterByNames(
         MetaMethod mm,
         String[] names,
         MetaInstance[] instances_IN 
      )  
   {
      MetaParameter mpNameless = mm.getNamelessParameter();
         // The names array must not be null; an empty array disables filtering rather than
         // matching nothing.
         if( mpNameless == null || names.length == 0 ) {
            return instances_IN; //no unnamed  members
         }


      Hashtable hash    = new Hashtable();
      int i             = 0;
      MetaInstance piCur = null;

      for(i = 0; i < names.length; i++) {
         hash.put(names[i], names[i]);
      }

      Vector vItems = new Vector();
      for(i = 0; i < instances_IN.length; i++ ) 
		{
         piCur 		= instances_IN[i];
			MetaProperty mpCheck = (MetaProperty) piCur.getProperties().get(mpNameless.getName());
   
         // Matching is exact and case-sensitive on the nameless parameter's value.
         if( null != hash.get(mpCheck.getValue()) ) {
         	vItems.add(piCur);
		  }
      }
      return (MetaInstance[]) vItems.toArray(new MetaInstance[vItems.size()]);
    }

 	public MetaMethod createMetaMethod(String name, MetaClass parent)
	{
		return new MetaMethod (name, parent);
	}
	
	public MetaClass createMetaClass(String name, MetaElement parent)
	{
		return new MetaClass (name, parent);
	}

	protected void addErrorResources(ResourceBundle resBundle)
	{
		m_provider.addErrorResources(resBundle);
	}

	
   void initAppData(MetaInitData initData) { 
      m_version = initData.getVersion(); 
      m_date = initData.getDate(); 
   }
	
}
