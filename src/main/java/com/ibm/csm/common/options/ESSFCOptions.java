/*
 * Stores the flash and terminate command flags for a sequence and the list of flash options an end
 * user may set. validateOptions rejects FULL_COPY combined with NO_COPY and accepts everything
 * else. buildJSONMap writes both flag sets as comma-joined option names and adds one entry per
 * known flash option. toXML writes a fixed set of option elements derived only from the flash
 * flags, each tagged with the sequence name. getFlags and getFlashflags return the same field,
 * which the serializers read.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class ESSFCOptions extends Options
{
	private static final long serialVersionUID = 17568747645740001L;

	public static final String ESSFC = "ESSFC";

	/**
	 * Start as empty flag sets from the flag classes, so the default and sequence constructors
	 * have non-null flags for toString, printFlags and toXML.
	 */
	private CmdFlags flashflags = ESSFCFlashCmdOption.getCmdFlagsWithNoOptions();
	private CmdFlags terminateflags = ESSFCTerminateCmdOption.getCmdFlagsWithNoOptions();
	public  static final String RESTTYPE = "essfc";

	/**
	 * Returned by getPossibleEndUserCmdOptions unless a constructor is given another list;
	 * FULL_COPY and FAIL_FC_SEFC_OUT_OF_SPACE are not among the entries.
	 */
	private static final CmdFlagOption[] DEFAULT_USER_SETTABLE_OPTIONS =
	{
		ESSFCFlashCmdOption.NO_COPY,
		ESSFCFlashCmdOption.PERSISTENT,
		ESSFCFlashCmdOption.INCREMENTAL,
		
		
		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY,
		ESSFCFlashCmdOption.PMIR_NO,
		ESSFCFlashCmdOption.PMIR_PREFERRED,
		ESSFCFlashCmdOption.PMIR_REQUIRED,

		ESSFCFlashCmdOption.NO_ONLINE_TARGET,
		ESSFCFlashCmdOption.RESET_TARGET_RESERVE
	};
	/**
	 * Final and assigned in every constructor; the array reference is stored as passed in.
	 */
	private final CmdFlagOption[] userSettableOptions;

	public ESSFCOptions(){
		super(ESSFC);
		userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
	}
	
	public ESSFCOptions(String sequenceName){
		this(sequenceName, DEFAULT_USER_SETTABLE_OPTIONS);
	}
	

	/** Create the options for a sequence.
	    @param  sequenceName the sequence name.
	    @param  userSettableOptions the options the end user may set, or null for the defaults.
	 */
	public ESSFCOptions(String sequenceName, CmdFlagOption[] userSettableOptions)
	{
		super(ESSFC);
		// A null argument falls back to the defaults; an empty array is kept as is, leaving the
		// user no settable options.
		if(userSettableOptions == null){
			this.userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
		}
		else{
			this.userSettableOptions = userSettableOptions;
		}
		// Writes the base class's sequenceName field directly, since this constructor calls
		// super(ESSFC) without a sequence.
		this.sequenceName=sequenceName;
	}

	
	/** Create the options from the given flags.
    @param  flashflags the flash flags.
    @param  terminateflags the terminate flags.
	 */
	public ESSFCOptions(CmdFlags  flashflags, CmdFlags terminateflags)
	{
		// No sequence name is set here; the given flags replace the empty defaults exactly as
		// passed.
		super(ESSFC);
		this.setFlashFlags(flashflags);
		this.setTerminateflags(terminateflags);
		userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
	}

	
	@Override
	public OptionsValidity validateOptions() {
		
		// This is the only conflict checked: FULL_COPY with NO_COPY returns an
		// OptionsInvalidCombination naming both option texts.
		if ( flashflags.isOptionSet(ESSFCFlashCmdOption.FULL_COPY) && 
			 flashflags.isOptionSet(ESSFCFlashCmdOption.NO_COPY))
			
			return new OptionsInvalidCombination(
					new String[]{ESSFCFlashCmdOption.FULL_COPY.getText(),
						         ESSFCFlashCmdOption.NO_COPY.getText()} );
		return new OptionsValidity();
	}

	@Override
	public CmdFlagOption[] getPossibleEndUserCmdOptions() {
		return userSettableOptions;
	}
	

	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		try {
			// Null flash flags skip both the joined list and the eight per-option entries.
			if (this.getFlashflags() != null) {
				map.put( "flashflags"             , buildCmdFlagOptions(getFlashflags().getCmdOptions()));
				
		
				CmdFlagOption[] cfos = this.getFlashflags().getCmdOptions();
				
				// Every key is first written with its off value, so all eight are present whenever
				// flash flags exist; the loop then overwrites those found. Example: INCREMENTAL
				// and PMIR_REQUIRED give incremental "true" and pmirOption equal to
				// PMIR_REQUIRED's option name, leaving the other six at their defaults.
				map.put( "incremental"           , Boolean.toString(false));
				map.put( "persistent"            , Boolean.toString(false));
				map.put( "noCopy"                , Boolean.toString(false));
				map.put( "failFC"                , Boolean.toString(false));
				// pmirOption holds one value, so if several PMIR options are set, the last one in
				// array order wins.
				map.put( "pmirOption"            , "INACTIVE");
				map.put( "allowPPRC"             , Boolean.toString(false));
				map.put( "failTgtOnline"         , Boolean.toString(false));
				map.put( "resetTgtReserveFC"     , Boolean.toString(false));
				
				for(int j = 0; j < cfos.length; j++){
					if(cfos[j]==ESSFCFlashCmdOption.INCREMENTAL)
						map.put( "incremental"           , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.PERSISTENT)
						map.put( "persistent"            , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.NO_COPY)
						map.put( "noCopy"                , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE)
						map.put( "failFC"                , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_NO)
						map.put( "pmirOption"            , ESSFCFlashCmdOption.PMIR_NO.getOptionName() );
					else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_PREFERRED)
						map.put( "pmirOption"            , ESSFCFlashCmdOption.PMIR_PREFERRED.getOptionName() );
					else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_REQUIRED)
						map.put( "pmirOption"            , ESSFCFlashCmdOption.PMIR_REQUIRED.getOptionName() );
					else  if(cfos[j]==ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY)
						map.put( "allowPPRC"             , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.NO_ONLINE_TARGET)
						map.put( "failTgtOnline"         , Boolean.toString(true));
					else  if(cfos[j]==ESSFCFlashCmdOption.RESET_TARGET_RESERVE)
						map.put( "resetTgtReserveFC"     , Boolean.toString(true));

					
				}
			}
			// Terminate flags produce only the joined list, with no per-option entries.
			if (this.getTerminateflags() != null) {
				map.put( "termflags"           , buildCmdFlagOptions(getTerminateflags().getCmdOptions()));
			}
		}
		catch (Exception exe)
		{
		}
		return map;
	}

	/**
	 * Joins option names with commas, then cuts the trailing comma: names A and B build "A,B," and
	 * return "A,B". An empty array leaves options null, so the result, and the JSON value, is null
	 * rather than an empty string.
	 */
	private String buildCmdFlagOptions(CmdFlagOption[] cmdFlagOptions) 
	{
		
		String options = null;
		if (cmdFlagOptions.length != 0) {
			options = "";
		}
		
		for (int i = 0; i < cmdFlagOptions.length; i++) {
			options = options + cmdFlagOptions[i].getOptionName() + ",";
		}
		
		if (options != null) {
			return options.substring(0, options.length()-1);
		} else {
			return options;
		}
	}

	/** Return the flags value of this object.
	    @return the flags value of this object.
	 */
	public CmdFlags getFlags()
	{
		// Returns the same field as getFlashflags; toXML reads the flash flags through this
		// method.
		return flashflags;
	}

	/** Set the flags value of this object.
	    @param flags the flash flags to set.
	 */
	public void setFlashFlags(CmdFlags flags)
	{
		this.flashflags = flags;
	}

	public CmdFlags getTerminateflags() {
		return terminateflags;
	}

	public void setTerminateflags(CmdFlags flags) {
		this.terminateflags = flags;
	}

	/**
	 * Prints flash option texts, then terminate option texts, one per line on standard output;
	 * both flag sets must be non-null.
	 */
	public void printFlags() {
		CmdFlagOption[] fflags = null;
		CmdFlagOption[] tflags = null;
		fflags = flashflags.getCmdOptions();
		tflags = terminateflags.getCmdOptions();
		System.out.println("Flash Options are ");
		for (int i = 0; i < fflags.length; i++)
			System.out.println(fflags[i].getText() + ",");
		System.out.println("Terminate Options are ");
		for (int i = 0; i < tflags.length; i++)
			System.out.println(tflags[i].getText() + ",");
	}

	public CmdFlags getFlashflags() {
		return flashflags;
	}

	/**
	 * Appends the base text, then the flash option texts and the terminate option texts, each
	 * followed by a comma, with each group ending in the platform line separator.
	 */
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		CmdFlagOption[] fflags = null;
		CmdFlagOption[] tflags = null;
		fflags = flashflags.getCmdOptions();
		tflags = terminateflags.getCmdOptions();
		for (int i = 0; i < fflags.length; i++)
			text.append(fflags[i].getText() + ",");
		text.append(System.getProperty("line.separator"));
		for (int i = 0; i < tflags.length; i++)
			text.append(tflags[i].getText() + ",");
		text.append(System.getProperty("line.separator"));

		return text.toString();
	}

	@Override
	public String getRestType() {
		return RESTTYPE;
	}

	@Override
	public String toXML(){
		// Passes null so nothing extra is placed inside the ALLOW_PPRC_PRIMARY element.
		return toXML(null);
	}

	/**
	 * Builds eight option elements from the flash flags only, each carrying the sequence name; the
	 * terminate flags are not written.
	 */
	public String toXML(String message)
	{
		StringBuffer xml = new StringBuffer();
		
		// These defaults match the off values that buildJSONMap writes, including INACTIVE for
		// PMIR.
		boolean incremental      	 = false;
		boolean persistent           = false;
		boolean noCopy               = false;
		boolean failFC               = false;
		String  pmirOption           = "INACTIVE";
		boolean allowPPRC            = false;
		boolean noOnlineTgt          = false;
		boolean resetTgtReserve      = false;
		
		CmdFlags flags    = getFlags();
		CmdFlagOption[] cfos = flags.getCmdOptions();
		
		for(int j = 0; j < cfos.length; j++){
			if(cfos[j]==ESSFCFlashCmdOption.INCREMENTAL)
				incremental = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.PERSISTENT)
				persistent = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.NO_COPY)
				noCopy = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE)
				failFC = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_NO)
				pmirOption = ESSFCFlashCmdOption.PMIR_NO.getOptionName();
			else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_PREFERRED)
				pmirOption = ESSFCFlashCmdOption.PMIR_PREFERRED.getOptionName();
			else  if(cfos[j]==ESSFCFlashCmdOption.PMIR_REQUIRED)
				pmirOption = ESSFCFlashCmdOption.PMIR_REQUIRED.getOptionName();
			else  if(cfos[j]==ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY)
				allowPPRC = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.NO_ONLINE_TARGET)
				noOnlineTgt = true;
			else  if(cfos[j]==ESSFCFlashCmdOption.RESET_TARGET_RESERVE)
				resetTgtReserve = true;
		}

		// The first three elements take their name from getText and the later ones from
		// getOptionName, so the name attribute depends on which accessor each entry uses.
		xml.append( XMLUtils.createOpenTag( "option",
				new String[]{"name",  ESSFCFlashCmdOption.INCREMENTAL.getText(),
						     "value", Boolean.toString(incremental),
						     "sequence", getSequenceName()}))
		 					
		 					.append( XMLUtils.createCloseTag("option"))
		 					.append("\n");

		xml.append( XMLUtils.createOpenTag( "option",
				new String[]{"name",  ESSFCFlashCmdOption.PERSISTENT.getText(),
						"value", Boolean.toString(persistent),
					    "sequence", getSequenceName()}))
					    
					    .append( XMLUtils.createCloseTag("option"))
					    .append("\n");
		
		xml.append( XMLUtils.createOpenTag( "option",
				new String[]{"name",  ESSFCFlashCmdOption.NO_COPY.getText(),
						"value", Boolean.toString(noCopy),
						"sequence", getSequenceName()}))
						
						.append( XMLUtils.createCloseTag("option"))
						.append("\n");
		
		
		xml.append( XMLUtils.createOpenTag( "option",
					new String[]{"name",  ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE.getOptionName(),
							"value", Boolean.toString(failFC),
						    "sequence", getSequenceName()}))
			 					
						.append( XMLUtils.createCloseTag("option"))
				 					.append("\n");

		// Uses the literal name PMIR, and its value is the last PMIR option found in the flags, or
		// INACTIVE if none was found.
		xml.append( XMLUtils.createOpenTag( "option",
						new String[]{"name",  "PMIR",
								"value", pmirOption,
							    "sequence", getSequenceName()}))
				 					
							.append( XMLUtils.createCloseTag("option"))
				 					.append("\n");

		xml.append( XMLUtils.createOpenTag( "option",
							new String[]{"name",  ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY.getOptionName(),
									"value", Boolean.toString(allowPPRC),
									"sequence", getSequenceName()}));
				 					
		// The caller's message is placed inside the ALLOW_PPRC_PRIMARY element, between its open
		// and close tags, which is why this close tag is appended separately.
		if(message != null){
			xml.append(message);
		}
		xml.append( XMLUtils.createCloseTag("option"))
								.append("\n");



		xml.append( XMLUtils.createOpenTag( "option",
							new String[]{"name",  ESSFCFlashCmdOption.NO_ONLINE_TARGET.getOptionName(),
									"value", Boolean.toString(noOnlineTgt),
									"sequence", getSequenceName()}))
				 					
								.append( XMLUtils.createCloseTag("option"))
				 					.append("\n");

		xml.append( XMLUtils.createOpenTag( "option",
							new String[]{"name",  ESSFCFlashCmdOption.RESET_TARGET_RESERVE.getOptionName(),
									"value", Boolean.toString(resetTgtReserve),
									"sequence", getSequenceName()}))
				 					
								.append( XMLUtils.createCloseTag("option"))
				 					.append("\n");
		
		// Element order is fixed by this method, whatever the order of the options in the flags.
		return xml.toString();
	}
}
