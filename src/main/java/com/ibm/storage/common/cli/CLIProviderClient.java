/*
 * Runs a command-line front end over a metadata provider: cliMain picks one of seven modes from
 * the arguments, runs the chosen mode and ends the process with a computed exit code. Commands
 * from the argument list, an interactive prompt or a script file all pass through parse, which
 * resets per-command state, hands the line to the provider and turns its exceptions into printed
 * messages and return codes. Results are queued as items in a Formatter and printed by output,
 * which then replaces the formatter with a fresh one. Return codes pile up in a list that reset
 * clears before each command, and the exit code is the newest nonzero entry. Interactive mode
 * keeps a newest-first history that "!" lists and "!n" replays.
 */
package com.ibm.storage.common.cli;

import com.ibm.storage.common.meta.client.CustomHandler;
import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaHelpElement;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaOutputFormat;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.common.meta.client.MetaProvider;
import com.ibm.storage.common.meta.client.MetaProviderClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Abstract base for provider clients; the default buildQueryObject and executeQueryCommand pair
 * only marks and rejects queries, so query support has to come from a subclass.
 */
public abstract class CLIProviderClient extends MetaProviderClient
{
    /**
     * Mode values stored in m_currentMode by setMode and dispatched by cliMain; any other value
     * reaches the default case and runs nothing.
     */
    public static final int MODE_SINGLESHOT = 0;
    public static final int MODE_INTERACTIVE = 1;
    public static final int MODE_SCRIPT = 2;
    public static final int MODE_VERSION = 3;
    public static final int MODE_OVERVIEW = 4;
    public static final int MODE_USAGE = 5;
    public static final int MODE_HELP = 6;

    protected boolean m_connected = false;
    /**
     * Set through setBaseOutputFormats; doInteractive calls setPager on it, so it must be set
     * before interactive mode starts.
     */
    MetaOutputFormat m_baseFormats; 
    /**
     * Handed to each new Formatter and re-applied by output just before printing.
     */
    MetaOutputFormat m_currentFormats; 
    /**
     * Filled by setMode only when "-script" is the first of exactly two arguments.
     */
    String m_scriptFile; 
    int m_currentMode; 
    /**
     * Created at the start of each parse, even when the command then fails; doInteractive pushes
     * it into history after parse returns.
     */
    private CLICommand m_lastCommandExecuted; 
    private CLIEnvironment m_env;

    private Formatter m_formatter = null;
    private MetaMethod m_systemMethod = null;
    /**
     * Newest first, because pushHistory inserts at index 0; "!n" reads entry n-1, matching the
     * numbers doHistory prints.
     */
    private Vector m_history = new Vector();
    /**
     * Appended to by every handler during a command; getReturnCode scans it from the end for the
     * first nonzero value.
     */
    private Vector m_returnCodes = new Vector();
    /**
     * Gates the printing in handleFeedback; each command run turns it on and output turns it off
     * when it has result items, so success messages are hidden once results are printed.
     */
    private boolean m_allowFeedback = true;
    private boolean m_processingCustom;
    private int m_returnCodesIndex = 0;
  
    private static final boolean PROFILE = false; 

    /**
     * Stamped onto each command through setTime; reset zeroes it before every provider call.
     */
    private long m_clientTime = 0;
    private long m_timeLast = 0;
    
    /**
     * Script lines whose trimmed text starts with this are skipped.
     */
    private static final String SCRIPT_COMMENT = "#";

    /**
     * The "usage" method is looked up before m_env is assigned, which works because
     * setSystemMethod uses only the provider from the superclass; m_env must be set before the
     * Formatter is built, since the formatter is given the environment.
     */
    public CLIProviderClient(CLIEnvironment env)
    {
        super(env);

        Runtime.getRuntime().addShutdownHook(new CLIProviderClientClosure(this));
        setSystemMethod();
        m_env = env;
        setListener(env.getObserver());

        // Built with whatever m_currentFormats holds at this point; output applies the current
        // format again before printing anything.
        m_formatter = new Formatter(m_currentFormats, m_env);

    }

    /**
     * Marker object that the default buildQueryObject returns and executeQueryCommand checks for.
     */
    protected class NoQuerySupport
    {

        public NoQuerySupport()
        {
        }

    } 

    /**
     * Strips a trailing "> " from the prompt, so "app> " gives "app"; a prompt without that ending
     * is returned unchanged, and a null prompt gives null.
     */
    public String getAppName()
    {
        String appName = m_env.getPrompt();
        if(appName != null && appName.endsWith("> "))
        {
            appName = appName.substring(0, appName.length()-2);
        }
        return appName;
    }

    /**
     * Copied into the base formats' pager flag by doInteractive; the value here is fixed at true.
     */
    public boolean getPaging()
    {
        return true;
    }

    public void setBaseOutputFormats(MetaOutputFormat formats)
    {
        m_baseFormats = formats;
    }

    public MetaOutputFormat getBaseOutputFormats()
    {
        return m_baseFormats;
    }

    public boolean isConnected()
    {
        return m_connected;
    }

    public void setCurrentOutputFormat(MetaOutputFormat formats)
    {

        m_currentFormats = formats;
    }

    public String getMessage(String key)
    {
        return m_env.getMessages().getString(key);
    }

    public MetaOutputFormat getCurrentOutputFormat(){
        return m_currentFormats;
    }

    public int getExectutionMode()
    {
        return m_currentMode;
    }

    public MetaOutputFormat getOutputFormat()
    {
        return m_currentFormats;
    }

    public String getPrompt()
    {
        return m_env.getPrompt();
    }

    /**
     * Ignores all arguments and returns a one-element array holding the NoQuerySupport marker.
     */
    public Object[] buildQueryObject(MetaMethod mm, Hashtable paramHash, String[] objNames)
      throws MetaProcessException
    {
        return (new Object[]{(new NoQuerySupport())});
    }

    public void fireBanner(String commandName)
    {
    }

    public CLIEnvironment getEnvironment(){
        return m_env;
    }

    /**
     * Every path that completes here ends in System.exit, so the method does not return to its
     * caller; the exit code comes from getReturnCode after the chosen mode has run.
     */
    public void cliMain(String[] args)
    {
        try
        {
            // A bad argument list throws a usage error here, before any mode runs, and the catch
            // below exits with code 2.
            setMode(args);
            switch(m_currentMode)
            {
                case CLIProviderClient.MODE_SINGLESHOT:
                    {
                    doSingleShot(args);
                    }
                    break;
                case CLIProviderClient.MODE_INTERACTIVE:
                    {
                    doInteractive(args);
                    }
                    break;
                case CLIProviderClient.MODE_SCRIPT:
                    {
                    doScript();
                    }
                    break;
                case CLIProviderClient.MODE_VERSION:
                    {
                    doVersion();
                    }
                    break;
                case CLIProviderClient.MODE_OVERVIEW:
                    {
                    doOverview();
                    }
                    break;
                case CLIProviderClient.MODE_USAGE:
                    {
                    doUsage();
                    }
                    break;
                case CLIProviderClient.MODE_HELP:
                    {
                    doHelp();
                    }
                    break;
                default:
                    break;
            }
        }
        catch(CLIException cliex)
        {
            // The message goes to standard error before the exit code is computed.
            System.err.println(cliex.getMessage());
            // CLI errors always end the process. The exception's exit code, or 14 when it carries
            // none, is added as the newest code.
            addReturnCode(cliex.hasExitCode() ? cliex.getExitCode() : 14);
            System.exit(getReturnCode());
        }
        System.exit(getReturnCode());
    }

    /**
     * Prints the question without a newline and reads answers from standard input; trimmed input
     * is compared without regard to case against the long and short yes and no prompt messages.
     * Any other answer repeats the question, while end of input or a read error returns false.
     */
    public boolean confirm(String message)
    {
        print(System.out, message, false);
        try
        {

            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null)
            {
                line = line.trim().toUpperCase();
                if ((line.compareToIgnoreCase((Util.getString(m_env.getPromptMessages(), "LONG_YES"))) == 0) ||
                            (line.compareToIgnoreCase((Util.getString(m_env.getPromptMessages(), "SHORT_YES"))) == 0))
                    return true;
                if ((line.compareToIgnoreCase((Util.getString(m_env.getPromptMessages(), "LONG_NO"))) == 0) ||
                            (line.compareToIgnoreCase((Util.getString(m_env.getPromptMessages(), "SHORT_NO"))) == 0))
                    return false;
                print(System.out, message, false);
            }
        }
        catch (IOException e)
        {
            println(System.err, Util.getString(m_env.getMessages(), "IO_EXCEPTION_INPUT"), true);
            e.printStackTrace(System.err);
        }
        return false;
    }

    /**
     * An empty CommandName lists every device command; a non-empty one produces a single entry.
     * Each entry is queued on the formatter as a MetaHelpElement, and nothing is printed until
     * output runs.
     */
    public void executeHelpCommand(MetaMethod mHelp)
      throws MetaProcessException
    {
        String helpCommand = mHelp.getParamByName("CommandName").getValue();
        String helpCommandDescription = "";
        String usage = "";
        MetaProvider cmp = getProvider();
        if (helpCommand.compareTo("") == 0)
        {
            Vector commands = cmp.getDeviceCmdList();
            commands.trimToSize();
            for (int i = 0; i < commands.size(); i++)
            {
                try
                {
                    helpCommand = (String)commands.get(i);
                    helpCommandDescription = cmp.getDeviceCmdDescription(helpCommand);
                    MetaMethod method = cmp.getMethodFromCLICmdName(helpCommand);
                    // Support-only commands are left out of the full listing.
                    if (method != null && method.isSupportOnly())
                    {
                        continue;
                    }
                    // A command with no matching method shows its own name as the usage text.
                    if (method == null)
                    {
                        usage = helpCommand;
                    }
                    else
                    {
                        usage = method.getUsage();
                    }
                    m_formatter.addItem(new MetaHelpElement(helpCommand, cmp.getHelpManPage(helpCommand), usage, helpCommandDescription));
                }
                catch(Exception mpe)
                {
                    // Provider errors pass through unchanged; any other failure becomes a
                    // RuntimeException naming the command, which parse reports with return code 6.
                    if(mpe instanceof MetaProcessException)
                    {
                        throw (MetaProcessException)mpe;
                    }
                    throw new RuntimeException("Error finding help for "+ helpCommand + "\n" +
                                "Unknown error: " + mpe.toString());
                }
            }
        }
        else 
        {
            try
            {
                // A command the provider cannot describe is reported as "syntax.commandnotfound"
                // with the name that was asked for.
                helpCommandDescription = cmp.getDeviceCmdDescription(helpCommand);
            }
            catch (Exception e)
            {
                throw new MetaProcessException("syntax.commandnotfound", new Object[]{helpCommand}, getProvider().getErrorProperties());
            }
            // Asking for help on the application's own name takes its usage text from the "usage"
            // method, while the description and man page are still looked up under the name that
            // was asked for.
            mHelp = cmp.getMethodFromCLICmdName(helpCommand.compareTo(getAppName()) == 0? "usage" : helpCommand);
            usage = (mHelp == null) ? helpCommand : mHelp.getUsage();
            m_formatter.addItem(new MetaHelpElement(helpCommand, cmp.getHelpManPage(helpCommand), usage, helpCommandDescription));
        }
    }

    /**
     * With the NoQuerySupport marker first, which is what the default buildQueryObject returns,
     * this throws; any other first element gives a single empty string. An empty array fails on
     * the index.
     */
    public Object[] executeQueryCommand(Object[] queryData, MetaClass mc)
      throws MetaProcessException
    {
        if(!(queryData[0] instanceof NoQuerySupport))
        {
            return new Object[]{""};
        }
        throw new RuntimeException("CLIProviderClient.executeQueryCommand: " +
                    "The derived CIMProviderClient client needs to " +
                    "override this method with " +
                    "implemation specific code.");
    }

    /**
     * Loads the class named by the method's handler attribute, creates it with its no-argument
     * constructor and passes the method to its execute call. Each reflection failure, and an empty
     * handler name, ends in a RuntimeException.
     */
    public void executeCustomHandler(MetaMethod mm)
      throws MetaProcessException
    {
        String handlerClass = mm.getHandlerClass();

        if(handlerClass.length() > 0)
        {
            try
            {
                Class dynClass = Class.forName(handlerClass);
                // A class that does not implement CustomHandler fails at this cast and is caught
                // below.
                CustomHandler custHandler = (CustomHandler)dynClass.newInstance();
                custHandler.execute(mm);
                return;
            }
            catch(java.lang.ClassNotFoundException cnfex)
            {
                throw new RuntimeException("CLIProviderClient.executeCustomHandler\n"
                        + "Class specified not found: " + cnfex.getLocalizedMessage());
            }
            catch(java.lang.IllegalAccessException iaex)
            {
                throw new RuntimeException("CLIProviderClient.executeCustomHandler\n"
                        + "Apparently access to the method specified is unavailable: " +
                        iaex.getLocalizedMessage());
            }
            catch(java.lang.InstantiationException iex)
            {
                throw new RuntimeException("CLIProviderClient.executeCustomHandler\n"
                        + "The method specified is uninstantiatable: " +
                        iex.getLocalizedMessage());
            }
            catch(java.lang.ClassCastException cce)
            {
                throw new RuntimeException("CLIProviderClient.executeCustomHandler\n"
                        + "The specified target handler: " + handlerClass +
                        ", does not implement the CustomHandler interface.");
            }
        }
        // Reached only when the handler name is empty.
        throw new RuntimeException("CLIProviderClient.executeCustomHandler\n"
                + "This default implementation does nothing with empty CUSTOMHANDLER\n" +
                "attribute values. Either state a valid class to call, or provide a customized\n" +
                "executeCustomHandler command in your client implementation to perform the proper behavior.");

    }

    /**
     * Severity 2 records the exception's category, and any other severity records 0; an explicit
     * return code is appended after that, so it takes priority when nonzero. For example, category
     * 5 with return code 9 gives [5, 9] and exit code 9, while return code 0 gives [5, 0] and exit
     * code 5.
     */
    public void handleCommandException(MetaProcessException errorMsg)
    {
        addReturnCode((errorMsg.getSeverity() == 2) ?
                    errorMsg.getCategory() : 0);
        doOutputMsg(errorMsg);
        if(MetaProcessException.UNDEFINED_RETURN_CODE != errorMsg.getReturnCode())
        {
            addReturnCode(errorMsg.getReturnCode());
        }
    }

    /**
     * The message is printed only while feedback is allowed, but its return code is recorded
     * either way.
     */
    public void handleFeedback(MetaProcessException msg)
    {
        if(m_allowFeedback){
            doOutputMsg(msg);
        }
        addReturnCode((msg.getSeverity() == 2) ?
                   msg.getCategory() : 0);
    }

    /**
     * Takes the MetaClass from the provider's current method, or from the first item when the
     * items are MetaInstance objects, configures the formatter and prints the queued items, one
     * page at a time when paging is on. The formatter is always replaced at the end, so items
     * never carry over to the next command.
     */
    public void output()
    {
        MetaClass mc = null;

        if (getProvider().getProcessingMethod() != null)
        {
            mc = (MetaClass)getProvider().getProcessingMethod().getParent();
        }

        m_formatter.setMetaOutputFormat(m_currentFormats);

        if (m_formatter.hasItems())
        {
            // Printed results replace success feedback for the rest of this command.
            setShowSuccess(false);

            // The item type is recognised by its class name suffix, and the first item is taken as
            // representative of all of them.
            if (m_formatter.getFormatterClassType().toString().endsWith("MetaInstance"))
            {
                MetaInstance cme = (MetaInstance)m_formatter.getItem(0);
                mc = cme.getMetaClass();
            }

            if(mc != null) setFormatter(mc);
            if (m_currentMode == CLIProviderClient.MODE_OVERVIEW || m_currentMode == CLIProviderClient.MODE_VERSION)
            {
                // Overview and version text always uses output type 5, whatever format has been
                // chosen.
                m_formatter.setOutputType(5);
            }
            if (m_formatter.isPaging())
            {
                // Prints one page and then, if more remain, shows the continue prompt and waits
                // for any line; the line's content is ignored. A read error is printed and paging
                // carries on.
                do
                {

                    m_formatter.printNext();
                    if (m_formatter.printMore())
                    {
                        System.out.println(Util.getString(m_env.getPromptMessages(), "PAGING_CONTINUE"));
                        try
                        {
                            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                            in.readLine();
                        }
                        catch (IOException e)
                        {

                            e.printStackTrace(System.err);

                        }

                    }

                } while (m_formatter.printMore());
            }
            else
            {
                m_formatter.print();
            }
            // The formatter's own print result joins the command's return codes.
            addReturnCode(m_formatter.getPrintReturnCode());
        }
        else
        {
            // With no items, the formatter is still configured with the current format and class
            // before the listener's messages are printed.
            m_formatter.setFormatter(getOutputFormat(), mc, m_env.getDefaultColumnWidth());
        }
        // the formatter has set the listener's verbose flag from the current output format
        m_env.getObserver().printMessages();
        m_formatter.resetFormatter();
        // The next command starts with an empty formatter built on the current output format.
        m_formatter = new Formatter(getCurrentOutputFormat(), m_env);

    }

    /**
     * Every exception type is caught here, so a failing command never stops the interactive or
     * script loop. A RuntimeException records code 6, a MetaProcessException is routed to
     * handleCommandException, and any other exception is printed without adding a return code.
     */
    public void parse(String command)
    {
        try
        {
            // Created first so that the caller can record the command in history even when it
            // fails.
            m_lastCommandExecuted = new CLICommand(command);

            // An exact match of the SETOUTPUT text only prints the formatter state; it skips reset
            // and never reaches the provider.
            if (command.compareTo((Util.getString(m_env.getMessages(), "SETOUTPUT"))) == 0)
            {
                printFormatter();
                
                return;

            }
            // Clears return codes and queued items, so the exit code and the script stop test
            // reflect only this command.
            reset();
            long t = System.currentTimeMillis();

            getProvider().parseCommand(command);

            t = System.currentTimeMillis() - t;
            // Timing is recorded only when the provider call returns normally.
            m_lastCommandExecuted.setTime(m_clientTime);
            m_lastCommandExecuted.setExecutionTime(t);
        }
        catch(MetaProcessException ex)
        {
            handleCommandException(ex);
        }
        catch(RuntimeException rt)
        {
            System.err.println("A RuntimeException has occurred:");
            rt.printStackTrace();
            addReturnCode(6);
        }
        catch (Exception ex)
        {
            System.err.println("DynamicCommandLine.parse: An uncaught Exception has occurred:");
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Only a PrintStream target with String output is accepted, and anything else throws; the
     * format flag is not used.
     */
    public void print(Object outputMechanism, Object output, boolean format) throws RuntimeException
    {
        if ((outputMechanism instanceof PrintStream) && (output instanceof String))
        {
            ((PrintStream)outputMechanism).print((String)output);
            return;
        }
        else
            throw new RuntimeException(new StringBuffer().append(getClass().getName())
                .append(".print() : Invalid attempt to print.").toString());
    }

    /**
     * Appends the platform line separator, or "\n\r" on OpenVMS, and passes the result to print,
     * so the same PrintStream and String rule applies.
     */
    public void println(Object outputMechanism, String output, boolean format)
    {
        String lineFeed = System.getProperty ("line.separator");

        if (System.getProperty ("os.name").equals("OpenVMS"))
        {
                lineFeed = "\n\r";
        }

        output = new StringBuffer().append(output).append(lineFeed).toString();
        print(outputMechanism, output, format);
    }

    public void setShowSuccess(boolean bShow)
    {
       m_allowFeedback = bShow;
    }

    /**
     * Always throws "app.common.ls.noneexist" with the display name of the method's parent class.
     */
    protected static final void throwNoObjectMessage(MetaMethod mm)
      throws MetaProcessException
    {
        throw new MetaProcessException("app.common.ls.noneexist",
                new Object[]{mm.getParent().getDisplayName()},
                mm.getMotherProvider().getErrorProperties());
    }

    protected Formatter getFormatter()
    {
        return m_formatter;
    }

    public Formatter getFormatterObject(){
        return m_formatter;
    }

    /**
     * Severity 0 or 1 goes to standard output and any other severity to standard error. An error
     * ID starting with "{" is left out of the printed line; otherwise the ID comes first. Usage
     * and tip lines follow only when they are non-empty, and the stream is flushed after each
     * part.
     */
    void doOutputMsg(MetaProcessException cmdException)
    {
        PrintStream pStream = new PrintStream(System.err);
        CLIProcessException cliEX = null;
        cliEX = new CLIProcessException(cmdException);
        if ((cliEX.getSeverity() == 0) || (cliEX.getSeverity() == 1))
        {
            pStream = new PrintStream(System.out);
        }
        if(cliEX.getErrorID().startsWith("{"))
        {
            println(pStream, cliEX.getLocalizedMessage(), true);
        }
        else
        {
            println(pStream, new StringBuffer().append(cliEX.getErrorID()).append(" ")
                    .append(cliEX.getLocalizedMessage()).toString(), true);
        }
        pStream.flush();
        String usage = cliEX.getUsage();
        if (usage.compareTo("") != 0)
        {
            println(pStream, usage, true);
        }
        pStream.flush();
        String tip = cliEX.getTip();
        if (tip.length() > 0)
        {
            println(pStream, tip, true);
        }
        pStream.flush();
    }

    /**
     * Rebuilds a single command line from the argument array and passes it to parse; with no
     * arguments nothing runs.
     */
    void doSingleShot(String[] m_args)
    {
        m_currentMode = CLIProviderClient.MODE_SINGLESHOT;
        String command = "";
        setShowSuccess(true);
        if (m_args.length == 0)
        {
            return;
        }
        // Plain form: arguments are joined with spaces, and any argument with a space after its
        // first character is wrapped in quotes, so {"mk", "my vol"} becomes mk "my vol".
        if(!m_args[0].startsWith("\""))
        {
            for (int i = 0; i < m_args.length; i++)
            {
                if (m_args[i].indexOf(" ") > 0)
                {
                      command = new StringBuffer().append(command).append("\"")
                        .append(m_args[i]).append("\"").toString();
                    if(i != m_args.length-1)
                        {
                             command = new StringBuffer().append(command)
                                .append(" ").toString();
                        }
                }
                else
                {
                        command = new StringBuffer().append(command)
                            .append(m_args[i]).toString();
                    if(i != m_args.length-1)
                        {
                             command = new StringBuffer().append(command)
                                .append(" ").toString();
                        }

                }
            }
        }
        else
        {
            // Quoted form: pieces of a quoted value that the shell split apart are rejoined. For
            // example, {"\"a", "b\"", "\"c\""} gives the tokens "\"a b\"" and "\"c\"". In this
            // form an unquoted argument also starts a compound token and needs a later piece that
            // ends in a quote.
            String[] tokens = new String[m_args.length];
            int index = 0;
            for(int i = 0; i < m_args.length; i++)
            {
                if(!m_args[i].startsWith("\"") || !m_args[i].endsWith("\"") ||
                        m_args[i].endsWith("\\\""))
                {
                    String compoundToken = m_args[i++];
                    // Joins the following pieces until one ends in a quote that is not an escaped
                    // quote. If no closing quote is found, a usage error is reported and no
                    // command is run.
                    while(i < m_args.length && (!m_args[i].endsWith("\"") || m_args[i].endsWith("\\\"")))
                        {
                         compoundToken = new StringBuffer().append(compoundToken)
                                .append(" ").append(m_args[i]).toString();
                            i++;
                        }
                    if(i >= m_args.length)
                    {
                        System.err.println(createUsageError(2, true).getMessage());
                        addReturnCode(2);
                        return;
                    }
                    compoundToken = new StringBuffer().append(compoundToken)
                            .append(" ").append(m_args[i]).toString();
                    tokens[index++] = compoundToken;
                    }
                else
                    {
                    // A two-character argument is an empty quoted pair; it is wrapped in another
                    // pair so that stripping below leaves "\"\"" in the command.
                    if(m_args[i].length() == 2)
                        {
                            tokens[index++] = new StringBuffer().append("\"")
                            .append(m_args[i]).append("\"").toString();
                        }
                        else
                        {
                        tokens[index++] = m_args[i];
                        }
                    }
                }
            // Stops at the first unused slot; tokens without spaces lose their first and last
            // characters, while spaced tokens keep their quotes. The example above becomes "\"a
            // b\" c".
            for(int i = 0; i < tokens.length && tokens[i] != null; i++)
            {
                if(tokens[i].indexOf(" ") < 0)
                {
                    command = new StringBuffer().append(command)
                            .append(tokens[i].substring(1, tokens[i].length() - 1)).toString();
                    if(i+1 < tokens.length && tokens[i+1] != null)
                    {
                         command = new StringBuffer().append(command)
                                .append(" ").toString();
                         }
                        }
                else
                        {
                    command = new StringBuffer().append(command)
                            .append(tokens[i]).toString();
                        if(i+1 < tokens.length && tokens[i+1] != null)
                        {
                          command = new StringBuffer().append(command)
                                .append(" ").toString();
                       }
                    }
                 }

            }
        parse(command);
    }

    private void setFormatter(MetaClass mc)
    {
        m_formatter.setFormatter(getOutputFormat(), mc, m_env.getDefaultColumnWidth());
    }

    /**
     * Index into the newest-first history; an index out of range throws, and doInteractive catches
     * that.
     */
    private String getHistory(int index)
    {
        return ((CLICommand)m_history.get(index)).getCommand();
    }

    /**
     * No arguments selects interactive mode. Each argument is stripped of escapes, lowercased when
     * it starts with a dash, and mapped to its last position. "-script" is accepted only as the
     * first of exactly two arguments. A single dash argument must be one of the listed switches,
     * so "-H" selects help. With several arguments, a dash-led first argument is a usage error,
     * and otherwise single-shot mode is chosen.
     */
    private void setMode(String[] args) throws CLIException
    {
        Hashtable ht = new Hashtable();
        int mode = m_currentMode;

        if (args.length == 0)
        {
            m_currentMode = CLIProviderClient.MODE_INTERACTIVE;
        }
        else
        {
         for(int i = 0; i < args.length; i++)
         {
             String arg = Util.stripEscapeCharacters(args[i]);
             if(arg.startsWith("-")) arg = arg.toLowerCase();
             ht.put(arg, new Integer(i));
         }

         String scriptArg = "-script";
         Integer currentVal = (Integer)ht.get(scriptArg);

         // Because later duplicates overwrite earlier positions, "-script f -script" finds
         // position 2 and is rejected.
         if(currentVal != null && currentVal.intValue() == 0)
         {
                if (args.length != 2)
                {
                  throw createUsageError(2, true);
                }
                m_scriptFile = Util.stripEscapeCharacters(args[1]);
                m_currentMode = CLIProviderClient.MODE_SCRIPT;
            }
          else if(currentVal != null)
            {
                  throw createUsageError(2, true);
            }
          else
          {
               Hashtable singleArgs = new Hashtable();
               singleArgs.put("-ver", new Integer(CLIProviderClient.MODE_VERSION));
               singleArgs.put("-overview", new Integer(CLIProviderClient.MODE_OVERVIEW));
               singleArgs.put("-help", new Integer(CLIProviderClient.MODE_HELP));
               singleArgs.put("-h", new Integer(CLIProviderClient.MODE_HELP));
               singleArgs.put("-?", new Integer(CLIProviderClient.MODE_HELP));
             
             if(args.length == 1)
             {
                     String arg = Util.stripEscapeCharacters(args[0]);
                       if(arg.startsWith("-")) arg = arg.toLowerCase();

                     boolean found = false;
               Enumeration keys = singleArgs.keys();
               while(keys.hasMoreElements() && !found)
               {
                  String key = (String)keys.nextElement();
                         if(arg.compareTo(key) == 0) found = true;
               }

               if(found)
               {
                   m_currentMode = ((Integer)singleArgs.get(arg)).intValue();
               }
               else if (arg.startsWith("-"))
          {
                   throw createUsageError(2, true);
               }
          else
          {
                   m_currentMode = CLIProviderClient.MODE_SINGLESHOT;
               }
             }
             else
             {
                    // Several arguments starting with an option are rejected, while {"lsvol",
                    // "-x"} runs as a single-shot command.
                    if (Util.stripEscapeCharacters(args[0]).indexOf("-") == 0 && args.length > 1)
                    {
                        throw createUsageError(2, true);
                    }
                    else
                    {

                      m_currentMode = CLIProviderClient.MODE_SINGLESHOT;
                    }
                }
           }

              }
    }

    /**
     * Returns the newest nonzero code, or 0 when the list is empty or holds only zeros; for
     * example, [0, 3, 0, 5, 0] gives 5.
     */
    private int getReturnCode()
    {
        int size = m_returnCodes.size();
        if (size < 1)
        {
            return 0;
        }
        else
        {

            for(int i=m_returnCodes.size()-1; i >= 0; i--)
            {
                int ret = ((Integer)m_returnCodes.get(i)).intValue();
                if(ret != 0)
                {
                    return ret;
                }
            }

        }
        return 0;
    }

    /**
     * The "usage" command's method supplies the usage text that createUsageError appends.
     */
    private void setSystemMethod()
    {
        m_systemMethod = getProvider().getMethodFromCLICmdName("usage");
    }

    public void addReturnCode(int value)
    {
        m_returnCodes.add(new Integer(value));
    }

    private void clearReturnCodes()
    {
        m_returnCodes.clear();
    }

    /**
     * The message is the "app.usage" error property followed by a space and the usage text of the
     * "usage" method; the exit code and the fatal flag travel with the exception.
     */
    private CLIException createUsageError(int exitCode, boolean isFatal)
    {
        Properties rb = getProvider().getErrorProperties();
        String usageErrorKey = "app.usage";
        return new CLIException(new StringBuffer().append(rb.getProperty(usageErrorKey))
                .append(" ").append(CLIProcessException.getUsage(m_systemMethod)).toString(), exitCode, isFatal);
    }

    /**
     * Runs the command "help <app name>" through doSingleShot.
     */
    private void doHelp()
      throws CLIException
    {
        m_currentMode = CLIProviderClient.MODE_SINGLESHOT;
        doSingleShot(new String[]{"help", getAppName()});
    }

    /**
     * Lists entries with 1-based numbers, where [1] is the newest; the loop starts at the highest
     * number, so the newest command is printed last. The time part is always empty.
     */
    private void doHistory()
    {
        String line = "";
        String time = "";
        String string = "";
        for(int i=m_history.size()-1; i >= 0 ; i--)
        {
            CLICommand command = (CLICommand)m_history.get(i);

            string = new StringBuffer().append("[").append(i+1).append(time)
                    .append("] ").append(command.getCommand()).toString();
              println(System.out, string, false);
        }
    }

    /**
     * Builds the key "<class>.<method>.<err>", so class Volume, method create and err "failed"
     * give "Volume.create.failed"; it needs the provider to be processing a method.
     */
    public void throwMethodException(String err)
      throws MetaProcessException
    {
        MetaMethod theMethod = getProvider().getProcessingMethod();

        throw new MetaProcessException(theMethod,
                new StringBuffer().append(theMethod.getParent().getName()).append(".").append(theMethod.getName())
                        .append(".").append(err).toString(), null);
    }

    /**
     * Reads lines until end of input or an exit word, handling blank lines, SETOUTPUT, history
     * listing and replay before anything reaches parse; the prompt is printed again after each
     * line.
     */
    private void doInteractive(String[] args)
    throws CLIException 
        {
        boolean continueOn = true;

        m_baseFormats.setPager(getPaging());
        print(System.out, m_env.getPrompt(), false);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;

            while (continueOn && ((line = in.readLine()) != null)) {
                setShowSuccess(true);
                line = line.trim();
                // After trimming, the line must equal the lowercased EXIT or QUIT message exactly;
                // this comparison does ignore case.
                if ((line.compareTo((Util.getString(m_env.getMessages(), "EXIT"))
                        .toLowerCase()) == 0) ||
                        (line.compareTo((Util.getString(m_env.getMessages(), "QUIT"))
                                .toLowerCase()) == 0)) {
                    return;
                }
                if (line.compareTo("") == 0) {
                    line = null;
                } else if (line.compareToIgnoreCase(Util.getString(m_env.getMessages(), "SETOUTPUT")) == 0) {
                    m_formatter.setFormatter(getOutputFormat(), null, m_env.getDefaultColumnWidth());
                    println(System.out, m_formatter.getCurrentState(), false);
                    m_lastCommandExecuted = new CLICommand(Util.getString(m_env.getMessages(), "SETOUTPUT"));
                    pushHistory(m_lastCommandExecuted);
                    line = null;
                }
                else if (line.startsWith("!")) {
                    if (line.length() == 1) {
                        doHistory();
                        line = null;
                    } else {
                        try {
                            // "!2" gives getHistory(1), the second newest command; the replayed
                            // text then runs below like typed input and is recorded again.
                            int num = Integer.parseInt(line.substring(1));
                            line = getHistory(num - 1);
                        } catch (Exception e) {
                            // A non-numeric or out-of-range number prints an error and lists the
                            // history instead of running anything.
                            CLIException ce = new CLIException("HISTORYNUMBERFORMAT", m_env.getMessages(), new String[]{line.substring(1)}, false, e);
                            print(System.err, ce.getMessage(), true);
                            line = null;
                            doHistory();
                        }
                    }
                }
                if (line != null) {
                    // A line ending in a dash is reported as a syntax error and is not recorded in
                    // history.
                    if (line.endsWith("-")) {
                        MetaProcessException mpe = new MetaProcessException("syntax.dashininteractivemode", null, getProvider().getErrorProperties());
                        handleCommandException(mpe);
                    } else {
                        parse(line);
                        // Failed commands are recorded too, because parse creates the CLICommand
                        // before running it.
                        pushHistory(m_lastCommandExecuted);

                    }
                }
                print(System.out, continueOn ? m_env.getPrompt() : "\n", false);

            }
        }

        catch (IOException e) {
            // A read failure ends interactive mode; cliMain prints the message and exits with the
            // exception's code, or 14.
            throw new CLIException("IO_EXCEPTION_INPUT", m_env.getMessages(), null, false, e);
        }

    }

    /**
     * Queues the "overview" man page and prints it through output, which uses output type 5 in
     * this mode; a provider error becomes a fatal CLIException.
     */
    private void doOverview()
   throws CLIException
    {
        try
        {
            m_formatter.addItem(getProvider().getHelpManPage("overview"));
            output();
            addReturnCode(0);
        }
        catch(MetaProcessException mpe)
        {
            throw new CLIException(mpe, true);
        }
    }

    /**
     * Runs each trimmed, non-blank line that is not a comment. Because parse clears the codes
     * before each command, the loop stops right after the first command that leaves a nonzero
     * code: if "a" ends with 3, the next line "b" never runs and the exit code is 3.
     */
    private void doScript()
      throws CLIException
    {
        String line = "";

        String fileName = m_scriptFile;
        try
        {
            File properties = new File(fileName);
            BufferedReader propReader = new BufferedReader(new FileReader(properties));

            while (((line = propReader.readLine()) != null) && (getReturnCode() == 0))
            {
              setShowSuccess(true);

                line = line.trim();
                if (line.startsWith(CLIProviderClient.SCRIPT_COMMENT))
                {
                    line = "";
                }
                if(line.compareTo("") != 0)
                {
                  parse(line);
                }
            }
        }
        catch(FileNotFoundException e)
        {
            throw new CLIException("SCRIPT_FILE_NOT_FOUND", m_env.getMessages(), new String[]{fileName}, true, e);
        }
        catch (IOException e)
        {
            throw new CLIException("IO_EXCEPTION_INPUT", m_env.getMessages(), null, true, e);
        }
    }

    /**
     * The usage text is delivered as a non-fatal CLIException with exit code 0, so cliMain prints
     * it to standard error and exits.
     */
    private void doUsage()
      throws CLIException
    {
        throw createUsageError(0, false);
    }

    /**
     * Same pattern as doOverview, using the "ver" man page.
     */
    public void doVersion()
      throws CLIException
    {
       try
       {
           m_formatter.addItem(getProvider().getHelpManPage("ver"));
           output();

           addReturnCode(0);
       }
       catch(MetaProcessException mpe)
       {
           throw new CLIException(mpe, true);
       }
    }

    /**
     * Configured with no class, so the printed state reflects only the current output format.
     */
    private void printFormatter()
    {

        m_formatter.setFormatter(getOutputFormat(), null, m_env.getDefaultColumnWidth());
        println(System.out, m_formatter.getCurrentState(), false);

    }

    /**
     * Inserts at the front; a command with null text is not recorded.
     */
    private void pushHistory(CLICommand command)
    {
        if (command.getCommand() != null)
        {

            m_history.add(0, command);
        }
    }

    /**
     * Called by parse before each provider call; it clears the per-command flags, timing, return
     * codes and queued formatter items.
     */
    private void reset()
    {

           m_processingCustom = false;
           m_timeLast = 0;
           m_clientTime = 0L;

        clearReturnCodes();  

        if (m_formatter != null)
        {
                m_formatter.clearItems();
        }
    }

}
