package com.ibm.storage.common.meta.client;

import com.ibm.storage.common.IBMErrorString;
import com.ibm.storage.common.cli.CLIEnvironment;
import com.ibm.storage.common.cli.CLIProviderClient;
import com.tivoli.srm.util.SRMCrypto;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class MetaProvider extends MetaElement {
    // the extension of the externalized (to disk) manpage files 
    private final static String MANPAGE_EXT = ".txt";

	/**
	 * The common locale prefix for the class loader.
	 */
	private static final String BASE_LOCALE = "com/ibm/storage";
	private static final String COMMON_BASE_LOCALE = "com/ibm/storage/common";
    public static final String COMMON_META_LOCALE = COMMON_BASE_LOCALE + "/meta";
    public static final String COMMON_PROTOCOL_LOCALE = COMMON_BASE_LOCALE + "/protocol";
    public static final String TPC_HELP_LOCATION = "device/tpccli/tpccli/meta";

    /**
     * an array of special help arguments that are carried over when a
     * help command is normalized
     */
    private static final String[] HELPARGS = {"-r", "-p", "-l", "-s" };

    /**
     * a constant to be used as a HELPARGS index
     */
    private static final int ROWARG = 0;

    /**
     * a constant to be used as a HELPARGS index
     */
    private static final int PAGEARG = 1;

    private static final String DEFAULT_CONFIG_FILE = System.getProperty("user.home") + File.separator + "tpccli.conf";
    private static String[][] defParams = {
        { "-user", "user"},
        { "-pwd", "password"},
        { "-url", "url"},
        { "-fs", "field-seperator"},
        { "-silent", "supress-output"},
        { "-header", "show-header"},
        { "-l", "long"},
        { "-dev", "subsystem"},
        { "-fabric", "fabric"},
        { "-svr", "server"}
    };
    private static String[][] builtinAliases = new String[0][];

    /**
     * This stores the environment elements used by the client.  This
     * member will be passed into any child entities thus they can be
     * uniform in what environment they get.
     */
    MetaInitInfo m_metaEnv;

    /**
     * the locale.
     */
    Locale m_locale;

    /**
     * used to store the class names and related object that this
     * provider deals with.  The client could use these to
     * create that client specific subclass.
     * they are used in the process of loading XML into this space.
     */
    MetaClass m_class;
    MetaElement m_this;
    MetaFunction m_function;
    MetaMethod m_method;
    MetaParameter m_parameter;
    MetaProperty m_property;
    ValueArray m_valueArray;
    ValueArrayItem m_valueArrayItem;
    BitValueArray m_bitValueArray;
    ExclusiveParamSet m_exclusiveParamSet;

    /**
     * this is used to store the classes that we have loaded.
     */
    Vector m_classes;

    /**
     * this is the main client for this provider.  If there is no
     * such client then this should be null.
     */
    MetaProviderClient m_metaClient = null;

    /**
     * this is the application specific portion of the resource file
     * used for this binary, merged with the sclif properties.
     */
    Properties m_appProperties;

    /**
     * this is the error resource file merged from the common, protocol
     * and deviceerrors files.
     */
    Properties m_errorProperties;

    /**
     * this is the command descriptions loaded from the sclif client.
     */
    Properties m_commandProperties;

    /**
     * this is the hash table of methods which is loaded on the fly
     * during the building of each meta file.  This is used to keep the
     * mapping of methods to parser commands quick and easy.
     */
    Hashtable m_cliCmdTbl;

    /**
     * used to keep the validation completely in the proper order, we keep
     * a reference to the current method
     */
    MetaMethod m_processingMethod = null;

    /**
     * This is the parser used to process the meta data, we keep this here
     * so that we can have a way to add XML at other times beyond the
     * boot of the system.
     */
    XMLReader m_xr = null;

    /**
     * If the sclif.xml doesn't give us everything, we should be willing
     * to dig all the meta content in order to get our classes,
     * see if this is set if not, then set it.
     */
    boolean m_allLoaded = false;

    /**
     * see if we are initializing or appending meta to the env.
     */
    boolean m_isInitializing = true;

    Properties defProp = null;

    /**
     * Creates a MetaProvider object based on the MetaInitInfo data.
     */
    public MetaProvider(MetaInitInfo metaEnv, Locale locale) {
        super("MetaProvider", null);
        clientInit(metaEnv, locale, null);
    }

    /**
     * Creates a MetaProvider object based on the MetaInitInfo data
     * and for use with a MetaProviderClient.
     */
    public MetaProvider(MetaInitInfo metaEnv, Locale locale, MetaProviderClient client) {
        super("MetaProvider", null);
        clientInit(metaEnv, locale, client);
    }

    public MetaProvider() {
        super( "MetaProvider", null );
        m_cliCmdTbl = new Hashtable(); 
    }

    /**
     * this is used to provide all sub-systems an easy way to gain
     * access to the class names loaded into this provider.
     */
    public MetaClass getClassByName(String name) {
        return (MetaClass)MetaElement.getElementByName( name, m_classes );
    }

    /**
     * this is used to provide all sub-systems an easy way to gain
     * access to the class names loaded into this provider.
     */
    public String[] getClassNames() {
        return MetaElement.getNames( m_classes );
    }

    /**
     * this is used to provide all subsystems an easy way to gain
     * access to the classes loaded into this provider
     */
    public MetaClass[] getClasses() {
        return (MetaClass[])m_classes.toArray(new MetaClass[m_classes.size()]);
    }

    /**
     * Returns the description of the given command from the command
     * properties, or an empty string if no command properties are loaded.
     */
    public String getDeviceCmdDescription( String command) { 
		String sDesc	= "";

		if(m_commandProperties != null) {
				try {
					sDesc = m_commandProperties.getProperty(command);
					if(sDesc == null) {
						throw new MissingResourceException(null, null, command);
					}
				}
				catch(MissingResourceException mre) {
				   // Throw a runtimeexception b'c should be in the file 
					throw new java.lang.RuntimeException("Command: " + command + 
																" does not have an entry in the help.properties file");
				}
		}
		return sDesc;
    }

    public Vector getDeviceCmdList() {
        Vector vRet = new Vector();
        if(m_commandProperties != null) {
            for(Enumeration e = m_commandProperties.keys(); e.hasMoreElements();) {
                vRet.add(e.nextElement());
            }
        }
        return vRet;
    }

    /**
     * this returns the error properites that can be used for all errors
     * accross the system.  Any error added with the
     * method, <code>addErrorResources</code> should be here.
     */
    public Properties getErrorProperties() { 
        return m_errorProperties; 
    }

    /**
     * This method will return the man page for the given command.
     * The locale specific help locations are searched in order and
     * the first one found is used.
     */
    public String getHelpManPage(String command) throws MetaProcessException {
        StringBuffer strbuffRet = new StringBuffer();
        if(m_metaClient instanceof CLIProviderClient == false) {
            throw new java.lang.RuntimeException("MetaProvider.getHelpManPage\n" +
                                                  "This handler only supports CLIProviderClient based clients");
        }

        CLIEnvironment cliEnv = (CLIEnvironment)((CLIProviderClient)(m_metaClient)).getMetaEnv();
        String clientsHelpLocation = cliEnv.getBaseHelpLocale();

        try {
            String[] pathOptions = getHelpPathOptions(command, clientsHelpLocation);
            InputStream is = null;
            for(int i=0; i<pathOptions.length; i++) {
                is = ClassLoader.getSystemResourceAsStream(pathOptions[i]);
                if( is != null ) {
                    break;
                }
            }
            if(is == null) { 
                throw new Exception(); 
            } // oops no man page file at all
            // man pages are read as UTF-8
            BufferedReader bReader = new BufferedReader( new InputStreamReader(is, "UTF-8" ));
            String line;
            while((line = bReader.readLine()) != null) {
                strbuffRet.append( line + "\n");
            }
        }
        catch(Exception ex) {
            throw new MetaProcessException("syntax.manpagenotexist",
                                            new Object[] {command},
                                            getErrorProperties());
        }

        return strbuffRet.toString();
    }

    /**
     * this method will return the MetaProviderClient fired from the
     * MetaProvider.  This will be the means of communication between all
     * systems.
     */
    public MetaProviderClient getMetaClient() {
        return m_metaClient;
    }

    /**
     * this is used to get easy access to the method and params that were
     * loaded into the meta.
     * @return A MetaMethod object which is the method matching this CLI, null if the method is not found.
     */
    public MetaMethod getMethodFromCLICmdName(String cliName) {
        return (MetaMethod)m_cliCmdTbl.get( cliName );
    }

    /**
     * this is an easy way to just get the resource bundle needed and 
     * do it consistantly accross systems.  If the locale is null
     * then the English locale is used.  The bundle name is the base
     * package name followed by the given name.
     */
    public static ResourceBundle getResourceBundle(String name, Locale locale, String basePackageName) {
        ResourceBundle rb = null;
        if( locale == null ) { 
            locale = Locale.ENGLISH; 
        }
        rb = ResourceBundle.getBundle(basePackageName + name, locale );
        return rb;
    }

    /**
     * This is an easy generic way to get error strings to the user
     * for the stroage product.
     */
    public IBMErrorString getSystemError(DeviceErrorInfo info, Object[] xtraInfo) {
        IBMErrorString ibmRet = null;
        // first try the "short" string of the error, then the
        // common.<id> string, then lastly "unknown"
        String[] options = { info.toString(), "common." + String.valueOf(info.getErrorID()), "unknown" };

        for(int ops = 0; ops<options.length; ops++) {
            try {
                ibmRet = new IBMErrorString( options[ops], getErrorProperties() );
                ibmRet.formatError(xtraInfo);
                break;
            }
            catch(MissingResourceException res) {}
        }
        if(ibmRet == null) {
            throw new RuntimeException("MetaProvider.getSystemError: Failed to get error string");
        }

        return ibmRet;
    }

    /**
     * this is used by each client to parse each cli properly and in
     * a consistent manner.  If there is an error, just throw a 
     * MetaProcessException.
     */
    public void parseCommand(String command) throws MetaProcessException {
        command = command.trim();

        //Check for Alias definition/removal and perform action.
        boolean isAlias = false;

        try {
            isAlias =checkForAliases(command);
        }
        catch (FileNotFoundException fe) {
            throw new MetaProcessException( "syntax.configfilemissing", null, m_errorProperties );
        }
        catch (IOException ie) {
            throw new MetaProcessException( "syntax.configfilemissing", null, m_errorProperties );
        }
        catch (Exception e) {
            throw new MetaProcessException( "app.method.returnvalueunknown",
                                             new Object[] {(Object)null, (Object)command },
                                             m_errorProperties );
        }
        if (isAlias) {
            return;
        }

        //Check for Aliases and replace config mappings to command received
        try {
            command = replaceAliases(command);
        }
        catch (Exception e1) {
            throw new MetaProcessException( "app.method.returnvalueunknown",
                                             new Object[] {(Object)null, (Object)command },
                                             m_errorProperties );
        }

        //locate this command in the properies file
        {
            try {
                String name = new StringTokenizer( command ).nextToken();
                if(null == m_commandProperties.getProperty(name.toLowerCase())) {
                    throw new MissingResourceException( null, null, null );
                }
                // don't allow the command to be equal to the app name.
                String appName = ((CLIProviderClient)getMetaClient()).getAppName();
                if( name.compareToIgnoreCase(appName) == 0) {
                    throw new MetaProcessException("syntax.cannotrunappnameascommand",
                                                   new Object[] {appName, appName, appName},
                                                   m_errorProperties);
                }
            }
            catch(MissingResourceException mre) {
                throw new MetaProcessException("syntax.commandnotfound",
                                                new Object[] {new StringTokenizer(command).nextToken()},
                                                m_errorProperties);
            }
        }

        // we have to check here to see if this a help command, and alter it if it is.
        // this mods the command.
        MetaMethod mm = null;
        try {
            if( isHelpCommand(command) ) {
                command = normalizeHelpCommand(command);
            }
            String commandName = new StringTokenizer(command).nextToken().toLowerCase();

            // Load that metafile if it has not yet been loaded.
            // Generic methods will never be found and will
            // throw an IOException below - that's ok.
            try {
                if( m_cliCmdTbl.get(commandName) == null ) {
                    addMetaFile(m_metaEnv.getBaseAppLocale() +
                        "/meta/classes/" + commandName);
                }
            } catch (java.io.IOException io) {
                // If there is an error this should be a generic method.
                // Just load in the rest of the meta and continue on
                loadAllClasses();
            }

            // Get the method and set the processing method
            mm = (MetaMethod)m_cliCmdTbl.get( new StringTokenizer(command).nextToken().toLowerCase() );
        }
        catch(Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }

        // Change command by replacing defaults
        command = replaceDefaults(command);

        // get rid of any common switches, and add defaulted switches
        String processedCmd = MetaMethod.preprocessCmd(mm, command);

        StringTokenizer strtok = new StringTokenizer( processedCmd );

        // strip out the verb
        strtok.nextToken();

        // add the MetaMethod for processing
        setProcessingMethod( mm );

        try {
            // fire the banner unless the display scope is 5
            if(mm.getDisplayScope() != META_DISPLAYSCOPE_NATIVE) {
                if( ((CLIProviderClient)getMetaClient()).getCurrentOutputFormat().showBanner()) {
                    ((CLIProviderClient)getMetaClient()).fireBanner(mm.getCLIName());
                }
            }

            // give the CLI the method and the command pieces so that 
            // the information can be parsed off of clean and effecient.
            mm.validateparams( strtok, processedCmd );
        }
        catch( Exception e) {
            if(e instanceof MetaProcessException)
                throw (MetaProcessException)e;
            else {
                e.printStackTrace();
                // we want to know if we have an unrecognized exception
                throw new RuntimeException("Unknown Error during MetaProvider.parseCommand:\n" + e.getMessage());
            }
        }
        finally {
            if(mm != null) { mm.reset(); }
            setProcessingMethod(null);
        }
    }// end parseCommand

    /*
        Check for Alias definition/removal and perform action,
        Returns true if its an Alias save/change/delete operation
    */
    boolean checkForAliases(String inpCmd) throws Exception {
        int in = inpCmd.indexOf('=');
        if(in==-1 || in==0)
            return false;
        String prop = inpCmd.substring(0, in).trim();
        if(prop.length()==0 || prop.indexOf(' ')!=-1 || prop.indexOf('\t')!=-1)
            return false;
        String value = inpCmd.substring(in+1).trim();

        if(prop.equals("pwd"))
            prop="password";
        String fileName = System.getProperty("confFile", DEFAULT_CONFIG_FILE);

        File pFile = new File(fileName);
        //If its the first property to be added then create new file
        if(!pFile.exists()) {
            File parent = pFile.getParentFile();
            if(parent != null && !parent.exists())
                parent.mkdirs();
            pFile.createNewFile();
        }
        Properties propSet = new Properties();
        propSet.load(new FileInputStream(pFile));

        if(value.length()==0)
            propSet.remove(prop);//Remove property's value
        else {
            if(prop.equals("password"))
                value = SRMCrypto.encrypt(value);//If password then encrypt
            propSet.setProperty(prop, value);
        }
        FileOutputStream fos = new FileOutputStream(pFile);
        propSet.store(fos, "TPC Cli configuration property file DO NOT EDIT");
        return true;
    }

    /*
        This Method will have to do the following actions:-
        1.Which command is the Alias mapped to
        2.Are the properties mapped/used in Alias properties like 
        url,user,pwd defined in configuration file. If yes replace.
        3.Replace all alias' in command to be associated command
        mappings.
        Return the modified command for processing if any changes
        otherwise same command.
    */
    String replaceAliases(String inpCmd) throws Exception {
        String fileName = System.getProperty("confFile", DEFAULT_CONFIG_FILE);
        Properties propSet = null;
        try {
            File pFile = new File(fileName);
            propSet = new Properties();
            for (int i=0; i<builtinAliases.length; i++) 
                propSet.setProperty(builtinAliases[i][0], builtinAliases[i][1]);
            if(pFile.exists())
                propSet.load(new FileInputStream(pFile));
        }
        catch(FileNotFoundException ie) {
            return inpCmd;
        }
        catch(IOException fe) {
            return inpCmd;
        }
        String sStr, pval;

        //Go thru default params and store them if present in config file
        defProp = new Properties();
        String val;
        boolean anyDefaults = false;
        for (int i=0; i< defParams.length; i++) {
            if ((val = propSet.getProperty(defParams[i][1])) != null) {
                defProp.setProperty(defParams[i][1], val);
                propSet.remove(defParams[i][1]);
                anyDefaults = true;
            }
        }

        if ((val = defProp.getProperty("password")) != null)
            defProp.setProperty("password", SRMCrypto.decrypt(val));

        if (!anyDefaults)
            defProp = null;

        //Check for property mappings/Chains in given set, and replace if any

        for (Enumeration nen = propSet.propertyNames(); nen.hasMoreElements(); ) {
            String key = (String)nen.nextElement();
            val = propSet.getProperty(key);

            for(StringTokenizer strTok= new StringTokenizer(val); strTok.hasMoreElements(); ) {
                sStr = strTok.nextToken();
                if((pval = propSet.getProperty(sStr)) != null) {
                    val = (new StringBuffer(" ").append(val).append(" ").toString()).replaceAll((new StringBuffer(" ").append(sStr).append(" ").toString()), (new StringBuffer(" ").append(pval).append(" ").toString()));
                
                    val = val.substring(1, val.length()-1);
                
                    propSet.setProperty(key, val);
                }
            }
        }

        //Replace keys in the string by its values

        Enumeration en = propSet.propertyNames();

        String inputString;
        inputString = new String(inpCmd);
        inputString = (new StringBuffer(" ").append(inputString).append(" ").toString());

        Vector cmVec, alVec;

        while(en.hasMoreElements()) {
            String key = (String)en.nextElement();
            val = propSet.getProperty(key);
            cmVec = getFlagsFromString(inputString);
            alVec = getFlagsFromString(val);
            if(!commonFlagsInVector(cmVec, alVec)) {
                inputString = inputString.replaceAll((new StringBuffer(" ").append(key).append(" ").toString()), (new StringBuffer(" ").append(val).append(" ").toString()));
            }
        }
        return inputString.trim();
    }

    // Replace missing flags with values from config file before validation
    String replaceDefaults(String inpCmd) {
        String inputString;
        inputString = new String(inpCmd);
        String[] metaParams = null;

        String cmdName = new StringTokenizer(inputString).nextToken().toLowerCase();
        MetaMethod mm = (MetaMethod)m_cliCmdTbl.get( cmdName );

        if (defProp == null)
            return inpCmd;

        // Find out the flags which are missing in the given command
        metaParams = mm.getParameterNames();

        if(metaParams==null) {
            return inpCmd;
        }

        //Append '-' in the names of parameters of the metacommand
        for(int i=0; i<metaParams.length; i++)
            metaParams[i] = (new StringBuffer( "-" )).append(metaParams[i]).toString();

        Vector missingFlags = new Vector();
        Vector cmdFlags = getFlagsFromString(inputString);

        for (int i=0; i<metaParams.length; i++) {
            if (cmdFlags.indexOf(metaParams[i]) == -1) {
                missingFlags.add(metaParams[i]);
            }
        }

        // Construct IPCommand from Defaults for all the missing flags
        String missingFlagsCmd = new String("");
        String flagVal;
        for(int i=0; i<defParams.length; i++) {
            if(missingFlags.indexOf(defParams[i][0])!=-1) {
                if((flagVal = defProp.getProperty(defParams[i][1])) != null)
                    missingFlagsCmd = (new StringBuffer(missingFlagsCmd).append(" ").append(defParams[i][0]).append(" ").append(flagVal).toString());
            }
        }

        // If cmd contains any parameters then insert missing flags after the command verb else
        // append them to the command name
        if (inputString.indexOf(' ') == -1)
            inputString = (new StringBuffer(inputString).append(" ").append(missingFlagsCmd).toString());
        else {
            StringTokenizer st = new StringTokenizer(inputString, " ");
            inputString = (new StringBuffer(st.nextToken()).append(" ").append(missingFlagsCmd).toString());

            while(st.hasMoreElements())
                inputString = (new StringBuffer(inputString).append(" ").append(st.nextToken()).toString());
        }
        return inputString;
    }

    /*
      Tokenize a string and return flags(starting with '-' in a vector
    */
    static Vector getFlagsFromString(String flagString) {
        StringTokenizer sTok = new StringTokenizer(flagString, " ");
        Vector flags = new Vector();
        String tok;

        while(sTok.hasMoreTokens()) {
            tok = sTok.nextToken();
            if(tok.startsWith("-")) flags.add(tok);
        }

        return flags;
    }

    /*
        Checks whether the two vectors of strings have any common elements
    */
    private static boolean commonFlagsInVector(Vector cVec, Vector aVec) {
        for (int i=0; i<cVec.size(); i++) {
            for (int j=0; j<aVec.size(); j++) {
                if (((String)cVec.get(i)).equals((String)aVec.get(j)))
                    return true;
            }
        }
        return false;
    }

    /**
     * this addition allows clients access to re-loading meta data
     * at any time in their lives.
     */
    protected void addMetaFile( String xmlFile ) throws java.io.IOException, RuntimeException {
        try {
            m_isInitializing = true;
            InputStream stream = ClassLoader.getSystemResourceAsStream(xmlFile);
            if(stream == null) {
                throw new java.io.IOException("MetaProvider.addMetaFile: Apparently " + xmlFile + " does not exist");
            }
            m_xr.parse( new InputSource( stream ));
            stream.close();
            if(m_metaClient != null) {
                addMessage("meta.load", new Object[] {xmlFile}, MetaMessage.PRIORITY_LOW);
            }
        }
        catch( Exception ex) {
            if( ex instanceof java.io.IOException ) {
                throw (java.io.IOException)ex;
            }
            throw new RuntimeException( "MetaProvider.addMetaFile: " + (ex.getLocalizedMessage()
                == null ? ("cannot locate file - " + xmlFile) : ex.getLocalizedMessage()) );
        }
        finally {
            m_isInitializing = false;
        }
    }

    /**
     * used as a convenience method to other child entities like 
     * MetaParameter, see comments there for more info.
     */
    Properties getAppResources() {
        return m_appProperties;
    }

    /**
     * A convenience method used mainly by MetaParser
     */
    Properties getDeviceCmds() {
        return m_commandProperties;
    }

    /**
     * used to see if we have a help command.
     */
    boolean isHelpCommand( String command ) {
		boolean isHelp = false;
		StringTokenizer strtok = new StringTokenizer( command );
		if( strtok.nextToken().compareTo( "help" ) == 0 ) {
			isHelp = true;
		}
		else {
			String item;
			while( strtok.hasMoreTokens() ) {
				item = strtok.nextToken();
				if( inArray( item, MetaMethod.HELP_OPTIONS )) {
					isHelp = true;
					break;
				}
			}
		}

        return isHelp;
    }

    /**
     * used by MetaMethod.validateparams(StringTokenizer);
     */
    boolean isInitializing() {
        return m_isInitializing;
    }

    /**
     * adds a class to the system.
     */
    void addClass( MetaClass metaClass ) {
        m_classes.add( metaClass );
    }

    /**
     * this allows error resources to be appended after the 
     * meta loading phase of the initialization.  Every key is
     * prefixed with "common." if it doesn't already start with it.
     * A key that already exists in the error properties causes a
     * RuntimeException.
     */
    void addErrorResources(ResourceBundle resBundle) {
        Enumeration e = resBundle.getKeys();
        while( e.hasMoreElements() ) {
            String realKeyName = (String)e.nextElement();
            String addKeyName = realKeyName.startsWith( "common." ) ?
                realKeyName : ("common." + realKeyName);
            try {
                if( m_errorProperties.getProperty( addKeyName ) != null ) {
                    throw new RuntimeException("MetaProviderClient.addErrorResources() - " +
                        "duplicate error resource: " + addKeyName);
                }
                m_errorProperties.setProperty(addKeyName, resBundle.getString( realKeyName ));
            }
            catch(Exception ex) { 
                throw new java.lang.RuntimeException(ex.getMessage()); 
            }
        }
    }

    /**
     * add's a message to the client; the message is always sent
     * with high priority.
     */
    void addMessage(String key, Object[] params, int priority) {
        m_metaClient.addMessage(key, params, MetaMessage.PRIORITY_HIGH);
    }

    void setProcessingMethod( MetaMethod mm ) {
        m_processingMethod = mm;
    }

    public MetaMethod getProcessingMethod() {
        return m_processingMethod;
    }

    public String getSyntax() {
        return "";
    }

    void generateAppResources(String resFileName) 
    throws IOException {
        BufferedWriter bw = new BufferedWriter(new FileWriter(resFileName));

        Vector vUnits = new Vector(); 
        for( Enumeration enumeration = m_classes.elements(); enumeration.hasMoreElements(); ) {
            ( ( MetaClass )enumeration.nextElement() ).dumpAppResources( bw, vUnits );
        }
        for( Enumeration enumeration = vUnits.elements(); enumeration.hasMoreElements(); ) {

            bw.write((String)enumeration.nextElement());
            bw.newLine();
        }
        bw.flush();
        bw.close();
    }

    /**
     * Loads the error, command and application resources, creates the
     * XML parser and loads the meta data (sclif.xml when there is a
     * client, otherwise all of the application meta).
     */
    void run() {
        m_classes = null; m_class = null; m_property = null; m_method = null;
        m_parameter = null; m_valueArray = null; m_bitValueArray = null;
        m_valueArrayItem = null; m_exclusiveParamSet = null;

        // error resources: 0 common, 1 protocol, 2 device
        final String devMissingRes = "WARNING: The system level resource file \"{0}\" not found.\n" +
        "The application will attempt to run without it but will " +
        "possibly result in some unexpected behavior."; 
        ResourceBundle[] errorresources = new ResourceBundle[3];
        ResourceBundle[] commandresources = new ResourceBundle[2];
        ResourceBundle[] metaresources = new ResourceBundle[2];
        
        if(m_metaClient != null) {	// We have a client to load resources for
            CLIProviderClient cliClient = null;
            if(m_metaClient instanceof CLIProviderClient) {
                cliClient = (CLIProviderClient)m_metaClient;
            }

            // error resources

            try {
                // first get a handle to common errors ...
                String basename = COMMON_META_LOCALE;
                errorresources[0] = getResourceBundle("/errors", m_locale, basename);
            }
            catch (Exception e) {
                System.err.println(MessageFormat.format(devMissingRes, "common/errors.properties"));}
            
            try {
                // then get the protocol errors
                String basename = "/" + m_metaEnv.getProtocol() + "/errors";
                try {
                    errorresources[1] = getResourceBundle(basename, m_locale, MetaProvider.COMMON_PROTOCOL_LOCALE );
                }catch(MissingResourceException mre){
                    errorresources[1] = getResourceBundle(basename, m_locale, m_metaEnv.getBaseAppLocale()+"/protocol" );
                }
            }
            catch (Exception e) { 
                System.err.println(MessageFormat.format(devMissingRes, "protocol/" +
                    m_metaEnv.getProtocol() +
                    "/errors.properties"));
            }

            // load the command descriptions

            try {
                String basename = "/help/command";
                commandresources[0] = getResourceBundle(basename, m_locale, COMMON_BASE_LOCALE);
            }
            catch(Exception e) {
                throw new java.lang.RuntimeException("Cannot locate the ssg frameworks copy of the command.properties file.\n" +
                                                      "Be sure you are including the ssgclihelp.jar binary in the classpath\n" +
                                                      "of this application");
            }

            if(cliClient != null) {
                String helpBase = ((CLIEnvironment)m_metaClient.getMetaEnv()).getBaseHelpLocale();
                try {
                    String basename = "/command";
                    commandresources[1] = getResourceBundle(basename, m_locale, helpBase);
                }
                catch (Exception e) {
                    System.err.println(MessageFormat.format(devMissingRes, helpBase + "/command.properties"));
                }
            }
            
            this.m_commandProperties = MetaProvider.mergeResourceFiles(commandresources);
        }

        try {
            errorresources[2] = getResourceBundle("/meta/deviceerrors", m_locale, m_metaEnv.getBaseAppLocale() );
        }
        catch (Exception e) {
            System.err.println(MessageFormat.format(devMissingRes,
                m_metaEnv.getBaseAppLocale() +
                "/deviceerrors.properties"));
        }

        m_errorProperties = MetaProvider.mergeResourceFiles(errorresources);

        // application resources
        if(m_metaClient != null) {
            try {
                metaresources[0] = getResourceBundle("/sclif", m_locale, COMMON_META_LOCALE);
            }
            catch(MissingResourceException mre) {
                throw new java.lang.RuntimeException("MetaProvider.run() - can't find sclif.properties at: " + COMMON_META_LOCALE);
            }
        }

        try {
            metaresources[1] = getResourceBundle("/meta/meta", m_locale, m_metaEnv.getBaseAppLocale());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        m_appProperties = MetaProvider.mergeResourceFiles(metaresources);

        // Parse after we have the sclif.properties loaded
        // and are able to provide the sclif.xml we just need to start parsing.
        try {
            // create an XMLReader
            m_xr = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
            MetaParser handler = new MetaParser(this);
            m_xr.setContentHandler(handler);
            m_xr.setErrorHandler(handler);
        }
        catch (SAXException e) {
            throw new RuntimeException("MetaProvider.run: " + e.getLocalizedMessage());
        }

        // get and load the files.
        m_classes = new Vector();

        if(m_metaClient != null) {
            try {
                addMetaFile("com/ibm/storage/common/meta/sclif.xml");
            } catch (IOException io) {
                addMessage("meta.load.failed", new Object[] {"com/ibm/storage/common/meta/sclif.xml"}, MetaMessage.PRIORITY_MED);
                throw new RuntimeException("MetaProvider.run: " + io.getMessage());
            }
        }
        else {	// no client to care about sclif.xml, just load everything
            loadAllClasses();
        }
    }

    private boolean inArray(String item, String[] arr) {
        boolean bIn = false;
        for(int x=0; x<arr.length; x++) {
            if(item.compareTo(arr[x]) == 0) {
                bIn = true;
                break;
            }
        }
        return bIn;
    }

    private void clientInit(MetaInitInfo metaEnv, Locale locale, MetaProviderClient client) {
        m_metaEnv = metaEnv;
        m_locale = locale;
        m_cliCmdTbl = new Hashtable();
        m_this = this;
        m_metaClient = client;
        run();

        if(m_metaClient != null) {
            //populate AppData, versionInfo
            MetaMethod sysMethod = this.getMethodFromCLICmdName("sclifsys");
            if( sysMethod != null ) {
               String version = "";
               String prompt = "";
               String date = "";
               
               MetaParameter mP = sysMethod.getParamByName("Version");
               if(mP != null)
               {
                  version = mP.getDefault();
                  mP = sysMethod.getParamByName("Prompt");
                  if(mP != null)
                  {
                     prompt = mP.getDefault();
                     m_metaClient.initAppData( new MetaInitData( version, prompt, date ));
                     
                     sysMethod = this.getMethodFromCLICmdName("outputflags");
                     if( sysMethod != null ) {
                         int x;
                         MetaOutputFormat formats = new MetaOutputFormat();
                     
                         MetaParameter mP1 = sysMethod.getParamByName("OutputFormat");
                         String defaultSetting = mP1.getDefault();
      
                         for(x=0; x<=3; x++) {
                             if(MetaOutputFormat.FORMAT_TYPES[x].compareTo(defaultSetting) == 0) {
                                 formats.setFormatType(x);
                                 break;
                             }
                         }
                         
                         formats.setDelimChars(sysMethod.getParamByName("Delimiter_Character").getDefault());
                         
                         mP1 = sysMethod.getParamByName("pager");
                         formats.setPager(mP1.getDefault());
                         
                         mP1 = sysMethod.getParamByName("Rows");
                         try {
                             formats.setPagerRows(mP1.getDefault());
                         }
                         catch(NumberFormatException nfe) {
                             throw new java.lang.RuntimeException("rows default is bad: " + nfe.getMessage());
                         }
                         
                         mP1 = sysMethod.getParamByName("TableHeaders");
                         formats.setHeader(mP1.getDefault());
                         
                         // since this is a framework level attribute the initialization
                         // of this boolean is controlled here
                         mP1 = sysMethod.getParamByName("verbose");
                         formats.setVerbose(mP1.getDefault());
                         
                         mP1 = sysMethod.getParamByName("quiet");
                         // quiet always starts off, whatever the default says
                         formats.setQuiet("false");
                         
                         ((CLIProviderClient)m_metaClient).setBaseOutputFormats(formats);
                         ((CLIProviderClient)m_metaClient).setCurrentOutputFormat(formats);
                     }
                     else {
                        throw new java.lang.RuntimeException("MetaProvider: outputflags " +
                                                             "method not found.");
                     }
                  }
                  else {
                      throw new java.lang.RuntimeException("MetaProvider: prompt Information not available");
                  }
               }
               else {
                  throw new java.lang.RuntimeException("MetaProvider: version Information not available");
               }
            }
			else {
				throw new java.lang.RuntimeException("MetaProvider: sclifsys method not found.");
            }
        }
    }

    private void loadAllClasses() {
        if(!m_allLoaded) {
            try {
                addMetaFile( m_metaEnv.getBaseAppLocale() + "/meta/meta.xml" );
                m_allLoaded = true;
            }
            catch(java.io.IOException io) {
                throw new RuntimeException("MetaProvider.run: " + io.getMessage());
            }
        }
    }

    // from a string help command account for most CLI centric features like -r, etc.
    private String normalizeHelpCommand(String command) throws java.io.IOException {
        String strRet = command;

        if(command.equals("help") || command.startsWith("help ")) {
            // as is we don't care.
        }
        else {
            StringTokenizer commandTok = new StringTokenizer( command );
            String targetCommand = commandTok.nextToken();

            StringBuffer commandBuff = new StringBuffer( "help ");
            while(commandTok.hasMoreElements()) {
                String tok = commandTok.nextToken();
                if(inArray(tok, MetaMethod.HELP_OPTIONS) != true && inArray(tok, HELPARGS) == true) {
                    commandBuff.append( " " + tok );
                    if(tok.equals(HELPARGS[PAGEARG]) || tok.equals(HELPARGS[ROWARG])) {
                        // the page and row arguments carry a value
                        if(commandTok.hasMoreElements()) {
                            commandBuff.append( " " + commandTok.nextToken());
                        }
                    }
                }
            }
            commandBuff.append(" " + targetCommand );
            strRet = commandBuff.toString();
        }

        // if help was asked for in any way then we really have to let the meta load everything else
        loadAllClasses();
        return strRet;
    }

    private String[] getHelpPathOptions( String commandName, String clientHelpBase ) {
        String localMsgFormatSpec = COMMON_BASE_LOCALE + "/help" + "/msg{0}";
        String appMsgFormatSpec = clientHelpBase + "/msg{0}";
        String tpcFormatSpec = TPC_HELP_LOCATION + "/help{0}";
        String namePart = ("/" + commandName + MetaProvider.MANPAGE_EXT);
        String[] arrRet = null;

       arrRet = new String[] {
            // tpc specific files
            MessageFormat.format(tpcFormatSpec, "/" + m_locale.getLanguage() + namePart ),
            MessageFormat.format(tpcFormatSpec, "/" + m_locale.getLanguage() + "_" + m_locale.getCountry() + namePart ),
            // common generic files
            MessageFormat.format(localMsgFormatSpec, "/" + m_locale.getLanguage() + "/" + m_locale.getCountry() + namePart ),
            MessageFormat.format(localMsgFormatSpec, "/" + m_locale.getLanguage() + namePart ),
            MessageFormat.format(localMsgFormatSpec, namePart ),
            // client help files
            MessageFormat.format(appMsgFormatSpec, "/" + m_locale.getLanguage() + "/" + m_locale.getCountry() + namePart ),
            MessageFormat.format(appMsgFormatSpec, "/" + m_locale.getLanguage() + namePart ),
            MessageFormat.format(appMsgFormatSpec, namePart ) 
        };
   
        return arrRet;
   }

   /**
    * utility method to merge all resource bundles into one property
    * set.  A key found in more than one bundle causes a RuntimeException.
    */
   public static Properties mergeResourceFiles(ResourceBundle[] resources) {
       Properties retProps = new Properties();
		if( resources != null )
		{
			for(int x=0; x<resources.length; x++) {
				if(resources[x] != null) {
					for( Enumeration e = resources[x].getKeys(); e.hasMoreElements(); ) {
						String key = (String)e.nextElement();
						try {
							if( retProps.getProperty( key ) != null ) {
								throw new RuntimeException("MetaProvider.mergeResourceFiles() - " +
									"duplicate string resource: " + key);
							}
							retProps.setProperty( key, resources[x].getString(key) );
						}
						catch(Exception ex) { 
							throw new java.lang.RuntimeException(ex.getMessage()); 
						}
					}
				} // different cli's have different sets of required resource files
			}
		}
		return retProps;
    }

    static class MetaParser extends DefaultHandler {
        private final MetaProvider provider;
        static final String ELEMENT_CLASS                   = "CLASS";
        static final String ELEMENT_PROPERTY                = "PROPERTY";
        static final String ELEMENT_VALUEARRAY              = "VALUEARRAY";
        static final String ELEMENT_BITVALUEARRAY           = "BITVALUEARRAY";
        static final String ELEMENT_EXCLUSIVEPARAMSET       = "EXCLUSIVEPARAMSET";
        static final String ELEMENT_VALUE                   = "VALUE";
        static final String ELEMENT_METHOD                  = "METHOD";
        static final String ELEMENT_PARAMETER               = "PARAMETER";
        static final String ELEMENT_FUNCTION                = "FUNCTION";
        String m_currentParentElement;
        boolean inExclusiveParamSet;

        public MetaParser(MetaProvider provider) {
            this.provider = provider;
            inExclusiveParamSet = false;
            m_currentParentElement = "";
        }

        public void endElement(String uri, String name, String qName) {
            if (name.compareToIgnoreCase(MetaParser.ELEMENT_CLASS) == 0) {
                // check to see if this class has been loaded before, if so,
                // just forget it
                if (!(null == provider.getClassByName(provider.m_class.getName()))){}
                else
                    provider.addClass(provider.m_class);
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_PROPERTY) == 0) {
                provider.m_class.addProperty(provider.m_property);
                // if this is a external property,set the property of the class
                if (provider.m_property.isExternal())
                    provider.m_class.setExternalPropertyFlag();
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_EXCLUSIVEPARAMSET) == 0) {
                    provider.m_method.addExclusiveParamSet(provider.m_exclusiveParamSet);
                    inExclusiveParamSet = false;
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_PARAMETER) == 0) {
                if (inExclusiveParamSet == true) {
                    provider.m_exclusiveParamSet.addParameter(provider.m_parameter);
                } else {
                    if (m_currentParentElement.compareTo(MetaParser.ELEMENT_FUNCTION) == 0)
                        provider.m_function.addParameter(provider.m_parameter);
                    else {
                        provider.m_method.addParameter(provider.m_parameter);

                        // add to the set of rules that we need to process...

                        if (provider.m_parameter.getRule() != MetaElement.RULE_NONE) {
                            provider.m_method.addRule(provider.m_parameter.getPropertySibling());
                        }
                    }
                }
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_VALUE) == 0) {
                if(provider.m_valueArray != null) {
                    provider.m_valueArray.addValue(provider.m_valueArrayItem);
                }
                else {
                    provider.m_bitValueArray.addValue(provider.m_valueArrayItem);
                }
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_VALUEARRAY) == 0) {
                if (m_currentParentElement.compareTo(MetaParser.ELEMENT_PROPERTY) == 0
                    || m_currentParentElement.compareTo(MetaParser.ELEMENT_FUNCTION) == 0
                ) {
                    provider.m_property.setValueArray(provider.m_valueArray);
                } // if property
                else if (m_currentParentElement.compareTo(MetaParser.ELEMENT_METHOD) == 0) {
                    provider.m_method.setValueArray(provider.m_valueArray);
                }
                else if (m_currentParentElement.compareTo(MetaParser.ELEMENT_PARAMETER) == 0) {
                    provider.m_parameter.setValueArray(provider.m_valueArray);
                }

                provider.m_valueArray = null;
            }
            
            // *** bit value array only exists inside of property
            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_BITVALUEARRAY) == 0) {
                provider.m_property.setValueArray(provider.m_bitValueArray);
                provider.m_bitValueArray = null;
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_METHOD) == 0) {
                if (!(null == provider.getMethodFromCLICmdName(provider.m_method.getCLIName()))){}
                else {
                    MetaClass metaClass = provider.getClassByName(provider.m_class.getName());
                    if (metaClass == null)
                        metaClass = provider.m_class;
                    metaClass.addMethod(provider.m_method);
                }
            } 
            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_FUNCTION) == 0) {
                provider.m_property.addFunction(provider.m_function);
            }
        } // endElement(String uri, String name, String qName)
            
        // -----------------------------
        // start Element
        //
        // if the handler encounters any of the
        // elements below it may make use used of if for instantiating
        // objects.
        // -----------------------------
        public void startElement(String uri, String name, String qName,
            Attributes atts) {

            if (name.compareToIgnoreCase(MetaParser.ELEMENT_CLASS) == 0)
                processClass(atts);
            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_PROPERTY) == 0) {
                m_currentParentElement = MetaParser.ELEMENT_PROPERTY; // keep track for values
                processProperty(atts);
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_VALUEARRAY) == 0)
                processValueArray(atts);

            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_BITVALUEARRAY) == 0)
                processBitValueArray(atts);

            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_EXCLUSIVEPARAMSET) == 0)
                processExclusiveParamSet(atts);

            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_VALUE) == 0)
                processValueArrayItem(atts);

            else if (name.compareToIgnoreCase(MetaParser.ELEMENT_METHOD) == 0) {
                m_currentParentElement = MetaParser.ELEMENT_METHOD; // keep track for values
                processMethod(atts);
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_PARAMETER) == 0) {
                // parameters of a function keep the function as their parent
                if (m_currentParentElement.compareTo(MetaParser.ELEMENT_FUNCTION) != 0)
                    m_currentParentElement = MetaParser.ELEMENT_PARAMETER;

                processParameter(atts);
            } else if (name.compareToIgnoreCase(MetaParser.ELEMENT_FUNCTION) == 0) {
                m_currentParentElement = MetaParser.ELEMENT_FUNCTION; // keep track for values
                processFunction(atts);
            }
        } // startElement(String uri, String name, String qName, Attributes atts)

        // ///////////////////////////////////////
        // helper methods for startElement
        // ///////////////////////////////////////
        void addBaseAttributes(MetaElement element, Attributes atts) {
            if (atts.getIndex("TYPE") != -1) {
                element.setDataType(atts.getValue(atts.getIndex("TYPE")));
            }

            if (atts.getIndex("MAXVALUE") != -1) {
                element.setMaxValue(atts.getValue(atts.getIndex("MAXVALUE")));
            } 
            if (atts.getIndex("MINVALUE") != -1) {
                element.setMinValue(atts.getValue(atts.getIndex("MINVALUE")));
            } 
            if (atts.getIndex("MAXLEN") != -1) {
                element.setMaxLen(MetaElement.getIntFromString(atts.getValue(atts.getIndex("MAXLEN"))));
            } 
            if (atts.getIndex("CLINAME") != -1) {
                element.setCLIName(atts.getValue(atts.getIndex("CLINAME")));
            } 
            if (atts.getIndex("UNITS") != -1) {
                element.setUnits(atts.getValue(atts.getIndex("UNITS")));
            } 
            if (atts.getIndex("DISPLAYNAME") != -1) {
                element.setDisplayName(atts.getValue(atts.getIndex("DISPLAYNAME")));
            }
            if (atts.getIndex("ALLOWHITESPACE") != -1) {
                element.setWhitespace();
            }
            if (atts.getIndex("STATIC") != -1) {
                element.setStatic(atts.getValue(atts.getIndex("STATIC")));
            }
            if (atts.getIndex("SUPPORTONLY") != -1) {
                element.setSupportOnly();
            }
            if (atts.getIndex("DEFAULT") != -1) {
                element.setDefault(atts.getValue(atts.getIndex("DEFAULT")));
            }

            if(atts.getIndex("DISPLAYSCOPE") != -1) {
                if( atts.getValue(atts.getIndex("DISPLAYSCOPE")).compareToIgnoreCase( "alternate" ) == 0 ) {
                    // an alternate must name its primary.
                    if( atts.getIndex("PRIMARY") != -1 ) {
                        ((MetaParameter)element).setPrimary( atts.getValue(atts.getIndex("PRIMARY")) );
                    } else {
                        throw new java.lang.RuntimeException("MetaProvider.addBaseAttributes: alternate type was stated but no primary was given for element: " + element.getName() );
                    }
                }
                element.setDisplayScope(atts.getValue(atts.getIndex("DISPLAYSCOPE")));
            }
        }

        void processBitValueArray(Attributes atts) {
            provider.m_bitValueArray = new BitValueArray(provider.m_property);

            // apply used attributes
            addBaseAttributes(provider.m_bitValueArray, atts);
        }

        void processClass(Attributes atts) {
            // get the class name
            if(provider.m_metaClient != null) {
                provider.m_class = provider.m_metaClient.createMetaClass(atts.getValue(atts.getIndex("NAME")), provider.m_this);
            }
            else {
                provider.m_class = new MetaClass(atts.getValue(atts.getIndex("NAME")), provider.m_this);
            }

            if (atts.getIndex("SINGULAR") != -1) {
                provider.m_class.setSingular();
            } 

            // apply used attributes
            addBaseAttributes(provider.m_class, atts);
        }

        void processExclusiveParamSet(Attributes atts) {
            inExclusiveParamSet = true;
            provider.m_exclusiveParamSet = new ExclusiveParamSet(atts.getValue(atts.getIndex("NAME")), provider.m_method);

            // apply used attributes
            addBaseAttributes(provider.m_exclusiveParamSet, atts);

            if (atts.getIndex("OPTIONAL") != -1) {
                provider.m_exclusiveParamSet.setOptional(atts.getValue(atts.getIndex("OPTIONAL")));
            }
        }

        void processFunction(Attributes atts) {
            provider.m_function = new MetaFunction(atts.getValue(atts.getIndex("NAME")),
                provider.m_property);
        }

        void processMethod(Attributes atts) {
            MetaClass metaClass = provider.getClassByName(provider.m_class.getName());
            if (metaClass == null)
                metaClass = provider.m_class;
            
            if(provider.m_metaClient != null) {
                provider.m_method = provider.m_metaClient.createMetaMethod(atts.getValue(atts.getIndex("NAME")), metaClass);
            }
            else {
                provider.m_method = new MetaMethod(atts.getValue(atts.getIndex("NAME")), metaClass );
            }

            if (atts.getIndex("INTRINSIC") != -1) {
                provider.m_method.setIntrinsic(atts.getValue(atts.getIndex("INTRINSIC")));
            } 
            if (atts.getIndex("CONFIRM") != -1) {
                provider.m_method.setConfirm();
            } 
            if (atts.getIndex("RAWOUTPUT") != -1) {
                provider.m_method.setRawOutput();
            } 
            if (atts.getIndex("CUSTOMHANDLER") != -1) {
                String handlerName =
                    atts.getValue(atts.getIndex("CUSTOMHANDLER"));
                if (handlerName.length() > 0) {
                    provider.m_method.setCustomHandler( handlerName );
                } else {
                    provider.m_method.setCustomHandler();
                }
            }
            if (atts.getIndex("ALLOWMULTIPLETARGETS") != -1) {
                provider.m_method.setMultipleTargets(atts.getValue(atts.getIndex("ALLOWMULTIPLETARGETS")));
            }
            if (atts.getIndex("EXCLUDEDPROPERTIES") != -1) {
                provider.m_method.excludedProperties(atts.getValue(atts.getIndex("EXCLUDEDPROPERTIES")));
            }

            // allow flags to be set for output
            if (atts.getIndex("USEFORMATOPTIONS") != -1) {
                provider.m_method.setUseFormatOptions();
            }

            if(atts.getIndex("UNSUPPORTED") != -1){
				provider.m_method.setUnsupported();
            }

            if(atts.getIndex("EXTRAVALIDATION") != -1){
				provider.m_method.setExtraValidation();
            }

            if(atts.getIndex("CUSTOMERRORHANDLER") != -1){
				provider.m_method.setCustomErrorHandler();
            }

            // apply used attributes
            addBaseAttributes(provider.m_method, atts);
        }

        void processParameter(Attributes atts) {
            if (inExclusiveParamSet == true) {
                provider.m_parameter = new MetaParameter(atts.getValue(atts.getIndex("NAME")), provider.m_exclusiveParamSet);
            } else {
                provider.m_parameter = new MetaParameter(atts.getValue(atts.getIndex("NAME")), provider.m_method);
            }
            // apply used attributes
            addBaseAttributes(provider.m_parameter, atts);
            if (atts.getIndex("CLASSTYPE") != -1) {
                provider.m_parameter.setClassType(atts.getValue(atts.getIndex("CLASSTYPE")));
            } 
            if (atts.getIndex("OPTIONAL") != -1) {
                provider.m_parameter.setOptional(atts.getValue(atts.getIndex("OPTIONAL")));
            } 
            if (atts.getIndex("OUT") != -1) {
                provider.m_parameter.setOut(atts.getValue(atts.getIndex("OUT")));
            } 
            if (atts.getIndex("IN") != -1) {
                provider.m_parameter.setIn(atts.getValue(atts.getIndex("IN")));
            }
            if (atts.getIndex("CLISYNTAX") != -1) {
                provider.m_parameter.setCLISyntax(atts.getValue(atts.getIndex("CLISYNTAX")));
            }

            if (atts.getIndex("DEPENDENCY") != -1) {
                provider.m_parameter.setDependency(atts.getValue(atts.getIndex("DEPENDENCY")));
            }
            if (atts.getIndex("ALTERNATE") != -1) {
                provider.m_parameter.setAlternate(atts.getValue(atts.getIndex("ALTERNATE")));
            }
            if (atts.getIndex("ISARRAY") != -1) {
                provider.m_parameter.setIsArray();
            }
            if (atts.getIndex("PROMPTCONTEXT") != -1) {
                provider.m_parameter.setPromptContext(atts.getValue(atts.getIndex("PROMPTCONTEXT")));
            }
        }

        void processProperty(Attributes atts) {
            provider.m_property = new MetaProperty(atts.getValue(atts.getIndex("NAME")), provider.m_class);

            // apply used attributes
            addBaseAttributes(provider.m_property, atts);

            if (atts.getIndex("DISPLAYNAME") != -1) {
               provider.m_property.setDisplayName(atts.getValue(atts.getIndex("DISPLAYNAME")));
            }
            if (atts.getIndex("KEY") != -1) {
                provider.m_property.setKey(atts.getValue(atts.getIndex("KEY")));
            }
            if (atts.getIndex("WRITEABLE") != -1) {
                provider.m_property.setWriteable(atts.getValue(atts.getIndex("WRITEABLE")));
            }
            if (atts.getIndex("EXTERNAL") != -1) {
                provider.m_property.setExternalName(atts.getValue(atts.getIndex("EXTERNAL")));
            }
            if (atts.getIndex("RULE") != -1) {
                provider.m_property.setRule(atts.getValue(atts.getIndex("RULE")));
            }
            if (atts.getIndex("DELIMITER") != -1) {
                provider.m_property.setDelimiter(atts.getValue(atts.getIndex("DELIMITER")));
            }
            if (atts.getIndex("ALLSUPPORTED") != -1) {
                provider.m_property.setAllSupported();
            }
        }

        // instantiates the valueArray based on which type of
        // element it belongs to.
        void processValueArray(Attributes atts) {
            MetaElement parent = null;
            if (m_currentParentElement.compareTo( MetaParser.ELEMENT_PROPERTY ) == 0 ||
                m_currentParentElement.compareTo( MetaParser.ELEMENT_FUNCTION ) == 0
            ) {
                parent = provider.m_property;
            }
            // method
            else if (m_currentParentElement.compareTo( MetaParser.ELEMENT_METHOD ) == 0) {
                parent = provider.m_method;
            }
            // parameter
            else if (m_currentParentElement.compareTo( MetaParser.ELEMENT_PARAMETER ) == 0) {
                parent = provider.m_parameter;
            }

            provider.m_valueArray = new ValueArray(parent);

            // apply used attributes
            addBaseAttributes(provider.m_valueArray, atts);
        }

        void processValueArrayItem(Attributes atts) {
            provider.m_valueArrayItem = new ValueArrayItem( 
            atts.getValue(atts.getIndex("NAME")), 
            provider.m_valueArray == null? provider.m_bitValueArray : provider.m_valueArray);

            // apply used attributes
            addBaseAttributes(provider.m_valueArrayItem, atts);
        }
    }

    public static void createBuiltinAliases(String[][] aliases) {
		if( aliases == null )
			aliases = new String[0][];
        builtinAliases = new String[aliases.length][2];
        for (int i=0; i<aliases.length; i++) {
            builtinAliases[i][0] = aliases[i][0];
            builtinAliases[i][1] = aliases[i][1];
        }
    }
} // MetaProvider
