/*
 * Describes one CLI command of a meta class and runs it. validateparams joins quoted tokens, binds
 * flags to parameters and the leftover tokens to the one nameless parameter, checks required
 * parameters, exclusive sets, dependencies and greater-than rules, applies the output-format
 * flags, optionally confirms, and dispatches to the MetaProviderClient as help, custom handler,
 * query, intrinsic change or extrinsic command. Values stay on the shared MetaParameter objects
 * until reset, which also restores the base output format if applyFormats replaced it.
 */
package com.ibm.storage.common.meta.client;

import com.ibm.storage.common.cli.CLIProviderClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A method of a class: the command the user types. It holds the parameters and exclusive
 * parameter sets, and validateparams runs the whole command: parse, check, dispatch, output.
 */
public class MetaMethod extends MetaElement {

	/** tokens that turn any command into "help command" */
	public static final String[] HELP_OPTIONS = { "-help", "-h", "-?" };

	/** the intrinsic operation that lists instances; any other intrinsic is a change */
	static final String INTRINSIC_QUERY = "query";

	/** the built-in method whose parameters are the output-format flags */
	static final String OUTPUT_FLAGS = "outputflags";

	/**
	 * When set, validateparams asks the client to confirm before dispatching unless the quiet
	 * parameter was given.
	 */
	boolean m_confirm = false;
	/**
	 * Own parameters in declaration order; the first nameless one among them receives the target
	 * names.
	 */
	Vector m_parameters;
	Vector m_exclusiveSets;
	/**
	 * Rules held as MetaProperty entries; checkParams acts only on RULE_GREATER.
	 */
	Vector m_rules;
	/**
	 * Chooses the dispatch path: "query" in any letter case lists instances, any other non-empty
	 * value is a change command, and empty means an extrinsic command.
	 */
	String m_intrinsic = "";
	String m_handlerClass = "";
	String[] m_excludedProperties = null;
	boolean m_rawOutput = false;
	boolean m_customHandler = false;
	/**
	 * Without it, a second target token is rejected as an extra argument.
	 */
	boolean m_multipleTargets = false;
	boolean m_useFormatOptions = false;
	boolean m_supported = true;
	/**
	 * Makes validateparams call preEvaluateMethod after the checks and the format step, before any
	 * confirmation.
	 */
	boolean m_extraValidation = false;
	boolean m_customErrorHandler = false;
	/**
	 * Set only by applyFormats and cleared by reset, so the client's base format is restored once
	 * per changed run.
	 */
	boolean m_formatChanged = false;

	public MetaMethod(String name, MetaClass parent) {
		super(name, parent);
		m_parameters = new Vector();
		m_exclusiveSets = new Vector();
		m_rules = new Vector();
	}

	/**
	 * Undoes the quoting the command tokenizer keeps: one pair of enclosing quotes is dropped and
	 * escaped quotes are unescaped. Never returns null.
	 */
	public static String transposeDecoratedString(String s) {
		if (s == null)
			return "";
		// A lone quote is kept, and an escaped final quote does not count as enclosing: "say
		// \"hi\"" becomes say "hi", while "abc\" keeps its leading quote and becomes "abc".
		if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") && !s.endsWith("\\\""))
			s = s.substring(1, s.length() - 1);
		return s.replace("\\\"", "\"");
	}

	/**
	 * Returns the command with its verb replaced by the method's CLI name, ready to be tokenized
	 * again.
	 */
	static String preprocessCmd(MetaMethod mm, String cmd) {
		if (mm == null)
			return cmd;
		StringTokenizer tok = new StringTokenizer(cmd);
		StringBuffer sb = new StringBuffer(mm.getCLIName());
		// Drops the original verb, so the command must hold at least one token; tokens are
		// rejoined with single spaces, e.g. "ls   -v x" with CLI name lsx becomes "lsx -v x".
		tok.nextToken();
		while (tok.hasMoreTokens())
			sb.append(" ").append(tok.nextToken());
		return sb.toString();
	}

	/**
	 * Runs the command: parses flags, nameless targets and quoted values, validates them, applies
	 * the output-format flags, dispatches to the client and prints the output.
	 */
	void validateparams(StringTokenizer rest, String processedCmd) throws MetaProcessException {
		// Fetched once so that the same client gets processCompleted in the finally block, even
		// after an error or a declined confirmation.
		MetaProviderClient client = getMotherProvider().getMetaClient();
		Vector given = new Vector();
		Vector targets = new Vector();
		Vector tokens = joinQuoted(rest);
		try {
			for (int i = 0; i < tokens.size(); i++) {
				String tok = (String) tokens.get(i);
				if (isFlag(tok)) {
					// Looked up by CLI name without the dash; a nameless parameter cannot be named
					// as a flag.
					MetaParameter mp = getParamByCLIName(tok.substring(1));
					if (mp == null || mp.getDisplayScope() == META_DISPLAYSCOPE_NAMELESS)
						throw new MetaProcessException(this, "syntax.unknownoption", new Object[] { tok });
					// Boolean and masked parameters take no value token and are set to "true" by
					// their presence.
					String val = "true";
					if (mp.getDataType() != META_TYPE_BOOLEAN && mp.getDataType() != META_TYPE_MASKED) {
						// A following token that is itself a flag counts as a missing value;
						// negative numbers are not flags, so a flag followed by -5 takes -5 as its
						// value.
						if (i + 1 >= tokens.size() || isFlag((String) tokens.get(i + 1)))
							throw new MetaProcessException(this, "syntax.flagmissingvalue", new Object[] { mp.getCLIName() });
						val = (String) tokens.get(++i);
						if (mp.getDataType() == META_TYPE_STRINGARRAY && mp.getPropertySibling() != null)
							mp.setValue(mp.parseStringArray(val));
					}
					mp.setValue(val);
					// A repeated flag adds the same parameter object again, and its later value
					// wins.
					given.add(mp);
				} else if (tok.equals("-")) {
					readTargets(targets);
				} else {
					targets.add(tok);
				}
			}

			// Targets are joined with single spaces into the nameless value, e.g. a and b become
			// "a b"; with no nameless parameter the first target is reported, and without
			// multiple-target support the second.
			MetaParameter nameless = getNamelessParameter();
			if (targets.size() > 0) {
				if (nameless == null)
					throw new MetaProcessException(this, "syntax.extraargument", new Object[] { targets.get(0) });
				if (targets.size() > 1 && !allowsMultipleTargets())
					throw new MetaProcessException(this, "syntax.extraargument", new Object[] { targets.get(1) });
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < targets.size(); i++)
					sb.append(i == 0 ? "" : " ").append(targets.get(i));
				nameless.setValue(sb.toString());
				given.add(nameless);
			}

			// Checks run before the format step, so a syntax error never changes the current
			// output format.
			checkParams(given);
			applyFormats(client, given);

			if (m_extraValidation)
				client.preEvaluateMethod(this);
			// The prompt is the app.confirm message with the CLI name inserted; giving the quiet
			// parameter skips it, and declining returns without dispatching.
			if (m_confirm) {
				MetaParameter quiet = getParamByCLIName("quiet");
				String msg = MessageFormat.format(getMotherProvider().getErrorProperties().getProperty("app.confirm"),
						new Object[] { getCLIName() });
				if (!given.contains(quiet) && !client.confirm(msg))
					return;
			}
			dispatch(client, given, targets);
		} finally {
			client.processCompleted();
		}
	}

	// joins the pieces of a quoted value back into one token, quotes kept
	private static Vector joinQuoted(StringTokenizer rest) {
		Vector tokens = new Vector();
		while (rest.hasMoreTokens()) {
			String tok = rest.nextToken();
			// A quoted value starts at a token that begins with a quote and is a lone quote, has
			// no closing quote or ends in an escaped quote; pieces are added until one ends in an
			// unescaped quote or input runs out, e.g. -desc "my new session" yields -desc and "my
			// new session".
			if (tok.startsWith("\"") && (tok.length() == 1 || !tok.endsWith("\"") || tok.endsWith("\\\""))) {
				StringBuffer sb = new StringBuffer(tok);
				while (rest.hasMoreTokens()) {
					String piece = rest.nextToken();
					sb.append(" ").append(piece);
					if (piece.endsWith("\"") && !piece.endsWith("\\\""))
						break;
				}
				tok = sb.toString();
			}
			tokens.add(tok);
		}
		return tokens;
	}

	// a flag starts with a dash and is not a lone dash or a negative number
	private static boolean isFlag(String tok) {
		if (tok.length() < 2 || !tok.startsWith("-"))
			return false;
		try {
			// Anything BigDecimal parses, such as -5, -1.5 or -1e3, is a value rather than a flag.
			new BigDecimal(tok);
			return false;
		} catch (NumberFormatException nfe) {
			return true;
		}
	}

	// a lone "-" reads the target names from standard input, one a line
	private void readTargets(Vector targets) throws MetaProcessException {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			// Reads until end of input, trimming each line and skipping blank ones; a read failure
			// is reported as an extra argument named "-".
			while ((line = in.readLine()) != null) {
				if (line.trim().length() > 0)
					targets.add(line.trim());
			}
		} catch (IOException ioe) {
			throw new MetaProcessException(this, "syntax.extraargument", new Object[] { "-" });
		}
	}

	// required parameters, exclusive sets, dependencies and rules
	private void checkParams(Vector given) throws MetaProcessException {
		// Four passes in order, each throwing on its first failure: required parameters, required
		// exclusive sets, dependencies, then rules. A required input parameter is satisfied by
		// itself or by its alternate.
		for (Enumeration e = m_parameters.elements(); e.hasMoreElements();) {
			MetaParameter mp = (MetaParameter) e.nextElement();
			if (mp.isIn() && !mp.isOptional() && !given.contains(mp)
					&& !(mp.hasAlternate() && given.contains(mp.getAlternate()))) {
				throw new MetaProcessException(this, "syntax.missingparameter", new Object[] { mp.getDisplayScope() == META_DISPLAYSCOPE_NAMELESS
						? mp.getCLISyntax() : "-" + mp.getCLIName() });
			}
		}
		// A non-optional set fails when none of its parameters was set.
		for (Enumeration e = m_exclusiveSets.elements(); e.hasMoreElements();) {
			ExclusiveParamSet set = (ExclusiveParamSet) e.nextElement();
			if (!set.isOptional() && set.getSetParameter() == null)
				throw new MetaProcessException(this, "syntax.missingparameter", new Object[] { set.getSyntax() });
		}
		for (Enumeration e = given.elements(); e.hasMoreElements();) {
			MetaParameter mp = (MetaParameter) e.nextElement();
			// Dependencies are a comma-separated list; each name is tried as an internal name,
			// then as a CLI name, and a name matching neither is ignored.
			String[] deps = breakString(mp.getDependency(), ",");
			for (int x = 0; deps != null && x < deps.length; x++) {
				MetaParameter dep = getParamByName(deps[x].trim());
				if (dep == null)
					dep = getParamByCLIName(deps[x].trim());
				if (dep != null && !given.contains(dep))
					throw new MetaProcessException(this, "syntax.dependencymissing", new Object[] { "-" + mp.getCLIName(), "-" + dep.getCLIName() });
			}
		}
		for (Enumeration e = m_rules.elements(); e.hasMoreElements();) {
			MetaProperty rule = (MetaProperty) e.nextElement();
			MetaParameter mp = getParamByName(rule.getName());
			// Fails when the given value is not numerically greater than the rule value, e.g. 5
			// against 5; a non-numeric pair passes because compare returns 1.
			if (rule.getRule() == RULE_GREATER && given.contains(mp) && compare(mp.getValue(), rule.getValue()) <= 0)
				throw new MetaProcessException(this, "syntax.valuenotgreater", new Object[] { "-" + mp.getCLIName(), mp.getValue(), rule.getValue() });
		}
	}

	// numeric comparison; values that are not both numbers count as greater
	private static int compare(String newValue, String current) {
		try {
			// BigDecimal.compareTo ignores scale, so 1.0 and 1 compare equal.
			return new BigDecimal(newValue).compareTo(new BigDecimal(current));
		} catch (NumberFormatException nfe) {
			return 1;
		}
	}

	// the output format of this command: a copy of the base one changed by the given format flags
	// (the parameters of outputflags, and those of the same names that help has)
	private void applyFormats(MetaProviderClient client, Vector given) throws MetaProcessException {
		boolean help = isHelp();
		// Only a CLIProviderClient has output formats, and only methods with format options, raw
		// output or help change them.
		if (!(client instanceof CLIProviderClient) || !(m_useFormatOptions || m_rawOutput || help))
			return;
		CLIProviderClient cli = (CLIProviderClient) client;
		MetaOutputFormat mof;
		try {
			// Works on a clone so that the base format stays unchanged for reset to restore.
			mof = (MetaOutputFormat) cli.getBaseOutputFormats().clone();
		} catch (CloneNotSupportedException cnse) {
			throw new RuntimeException("MetaMethod.applyFormats: " + cnse.getMessage());
		}
		for (Enumeration e = given.elements(); e.hasMoreElements();) {
			MetaParameter mp = (MetaParameter) e.nextElement();
			String name = mp.getName();
			String val = mp.getValue();
			// Parameters are matched by internal name, case-sensitively; any other parameter
			// leaves the format alone.
			if (name.equals("OutputFormat")) {
				try {
					mof.setFormatType(val);
				} catch (NumberFormatException nfe) {
					throw new MetaProcessException(this, "syntax.parameterincorrecttype", new Object[] { "-" + mp.getCLIName(), val });
				}
			} else if (name.equals("Delimiter_Character")) {
				mof.setDelimChars(val);
			} else if (name.equals("pager")) {
				mof.setPager(val);
			} else if (name.equals("Rows")) {
				try {
					mof.setPagerRows(val);
				} catch (NumberFormatException nfe) {
					throw new MetaProcessException(this, "syntax.parameterincorrecttype", new Object[] { "-" + mp.getCLIName(), val });
				}
			} else if (name.equals("TableHeaders")) {
				mof.setHeader(val);
			} else if (name.equals("verbose")) {
				mof.setVerbose(val);
			} else if (name.equals("quiet")) {
				mof.setQuiet(val);
			} else if (name.equals("long")) {
				// long and short set the depth whatever value they carry.
				mof.setdepth(OutputSwitcher.VIEW_LONG);
			} else if (name.equals("short")) {
				mof.setdepth(OutputSwitcher.VIEW_SHORT);
			}
		}
		// Applied after the flags, so they override any OutputFormat given; help comes last and so
		// wins over raw output.
		if (m_rawOutput)
			mof.setFormatType(MetaOutputFormat.MOF_FMTTYPE_UNFORMATTED);
		if (help)
			mof.setFormatType(MetaOutputFormat.MOF_FMTTYPE_HELP);
		cli.setCurrentOutputFormat(mof);
		m_formatChanged = true;
	}

	// hands the command to the client callbacks, then prints
	private void dispatch(MetaProviderClient client, Vector given, Vector targets) throws MetaProcessException {
		MetaClass mc = (MetaClass) getParent();
		boolean feedback = false;
		// Help and custom handlers need no connection and no parameter table.
		if (isHelp()) {
			client.executeHelpCommand(this);
		} else if (m_customHandler) {
			client.executeCustomHandler(this);
		} else {
			if (!client.isConnected())
				client.triggerConnection();
			Hashtable params = new Hashtable();
			for (Enumeration e = given.elements(); e.hasMoreElements();) {
				MetaParameter mp = (MetaParameter) e.nextElement();
				// Only this method's own named parameters go to the client, keyed by internal
				// name; output flags and the nameless target are left out.
				if (mp.getMethodParent() == this && mp.getDisplayScope() != META_DISPLAYSCOPE_NAMELESS)
					params.put(mp.getName(), mp);
			}
			String[] names = new String[targets.size()];
			// Target names lose their enclosing quotes here.
			for (int x = 0; x < names.length; x++)
				names[x] = transposeDecoratedString((String) targets.get(x));
			if (m_intrinsic.equalsIgnoreCase(INTRINSIC_QUERY)) {
				// Non-MetaInstance results are dropped and the rest filtered by names, then by
				// arguments; an empty result is an error naming the class, and matches reach the
				// formatter only for a CLI client.
				Object[] found = client.executeQueryCommand(client.buildQueryObject(this, params, names), mc);
				Vector v = new Vector();
				for (int x = 0; found != null && x < found.length; x++) {
					if (found[x] instanceof MetaInstance)
						v.add(found[x]);
				}
				MetaInstance[] mis = client.filterByArguments(this, params,
						client.filterByNames(this, names, (MetaInstance[]) v.toArray(new MetaInstance[v.size()])));
				if (mis.length == 0)
					throw new MetaProcessException(this, "app.common.ls.noneexist", new Object[] { mc.getDisplayName() });
				for (int x = 0; x < mis.length && client instanceof CLIProviderClient; x++)
					((CLIProviderClient) client).getFormatterObject().addItem(mis[x]);
			} else if (m_intrinsic.length() > 0) {
				client.executeChangeCommand(params, mc, this, m_intrinsic);
				feedback = true;
			} else {
				for (int x = 0; x < names.length; x++) {
					// Each named target must exist; with no targets, the class-level check must
					// find something before the extrinsic command runs.
					if (client.validateInstance(this, names[x]) == MetaProviderClient.MPC_OBJECT_NOT_FOUND)
						throw new MetaProcessException(this, "app.objectnotfound", new Object[] { names[x] });
				}
				if (names.length == 0 && client.validateInstance(this) == MetaProviderClient.MPC_OBJECT_NOT_FOUND)
					throw new MetaProcessException(this, "app.common.ls.noneexist", new Object[] { mc.getDisplayName() });
				client.executeExtrinsicCommand(this, mc);
				feedback = true;
			}
		}
		client.output();
		// a success message "Class.method.0" is shown when the application defines one
		String success = mc.getName() + "." + getName() + ".0";
		// The key is class name, method name and 0, e.g. Session.create.0, and is shown only after
		// change or extrinsic commands.
		if (feedback && getMotherProvider().getErrorProperties().getProperty(success) != null)
			client.handleFeedback(new MetaProcessException(this, success, null));
	}

	boolean isHelp() {
		// A method counts as help when it has its own parameter named CommandName.
		return getElementByName("CommandName", m_parameters) != null;
	}

	void reset() {
		// Clears values on own and output-flag parameters and on the exclusive sets, so the next
		// command starts empty.
		super.reset();
		for (Enumeration e = allParameters().elements(); e.hasMoreElements();)
			((MetaParameter) e.nextElement()).reset();
		for (Enumeration e = m_exclusiveSets.elements(); e.hasMoreElements();)
			((ExclusiveParamSet) e.nextElement()).reset();
		if (m_formatChanged) {
			// The cast holds because the flag is set only after applyFormats has checked the
			// client type.
			CLIProviderClient cli = (CLIProviderClient) getMotherProvider().getMetaClient();
			cli.setCurrentOutputFormat(cli.getBaseOutputFormats());
			m_formatChanged = false;
		}
	}

	// own parameters, then the output-format flags when the method takes them
	private Vector allParameters() {
		// Built fresh on each call; the outputflags parameters are added only when format options
		// are used and this is not the outputflags method itself, so none appear twice.
		Vector v = new Vector(m_parameters);
		if (m_useFormatOptions) {
			MetaMethod flags = getMotherProvider().getMethodFromCLICmdName(OUTPUT_FLAGS);
			if (flags != null && flags != this)
				v.addAll(flags.m_parameters);
		}
		return v;
	}

	public MetaParameter getParamByName(String name) {
		// First match wins: own and output-flag parameters, then each exclusive set in the order
		// added.
		MetaParameter mp = (MetaParameter) getElementByName(name, allParameters());
		for (int x = 0; mp == null && x < m_exclusiveSets.size(); x++)
			mp = ((ExclusiveParamSet) m_exclusiveSets.get(x)).getParamByName(name);
		return mp;
	}

	public MetaParameter getParamByCLIName(String name) {
		MetaParameter mp = (MetaParameter) getElementByCLIName(name, allParameters());
		for (int x = 0; mp == null && x < m_exclusiveSets.size(); x++)
			mp = ((ExclusiveParamSet) m_exclusiveSets.get(x)).getParamByCLIName(name);
		return mp;
	}

	public MetaParameter[] getParameters() {
		Vector v = allParameters();
		return (MetaParameter[]) v.toArray(new MetaParameter[v.size()]);
	}

	public String[] getParameterNames() {
		// Own parameters only, unlike getParameters, which also includes the output flags.
		return getNames(m_parameters);
	}

	public MetaParameter getNamelessParameter() {
		for (Enumeration e = m_parameters.elements(); e.hasMoreElements();) {
			MetaParameter mp = (MetaParameter) e.nextElement();
			if (mp.getDisplayScope() == META_DISPLAYSCOPE_NAMELESS)
				return mp;
		}
		return null;
	}

	void addParameter(MetaParameter mp) {
		m_parameters.add(mp);
	}

	void addExclusiveParamSet(ExclusiveParamSet set) {
		m_exclusiveSets.add(set);
	}

	void addRule(MetaProperty prop) {
		m_rules.add(prop);
	}

	void setIntrinsic(String intrinsic) {
		m_intrinsic = intrinsic;
	}

	void setConfirm() {
		m_confirm = true;
	}

	void setRawOutput() {
		m_rawOutput = true;
	}

	void setCustomHandler(String handlerClass) {
		m_handlerClass = handlerClass;
		m_customHandler = true;
	}

	void setCustomHandler() {
		setCustomHandler("");
	}

	public String getHandlerClass() {
		return m_handlerClass;
	}

	void setMultipleTargets(String setting) {
		m_multipleTargets = getBoolean(setting);
	}

	public boolean allowsMultipleTargets() {
		return m_multipleTargets;
	}

	void excludedProperties(String names) {
		m_excludedProperties = breakString(names, ", ");
	}

	/** the names of the properties that instances of this command keep apart, or null */
	public String[] getExcludedProperties() {
		return m_excludedProperties;
	}

	void setUseFormatOptions() {
		m_useFormatOptions = true;
	}

	void setUnsupported() {
		m_supported = false;
	}

	public boolean isSupported() {
		return m_supported;
	}

	void setExtraValidation() {
		m_extraValidation = true;
	}

	void setCustomErrorHandler() {
		m_customErrorHandler = true;
	}

	public boolean hasBaseMethod() {
		return false;
	}

	public MetaMethod getBaseMethod() {
		return null;
	}

	/** the one-line syntax: cliname [params...] */
	public String getUsage() {
		return new MethodHelp(this).getParamHelpTable().getSyntax();
	}

	public boolean hasExclusiveParamSets() {
		return m_exclusiveSets.size() > 0;
	}

	public Vector getLocalExclusiveParamSets() {
		// Null rather than an empty vector when there are no sets.
		return hasExclusiveParamSets() ? m_exclusiveSets : null;
	}

	/** sets shared from other methods; methods here own all their sets */
	public Vector getGlobalExclusiveParamSets() {
		return null;
	}
}
