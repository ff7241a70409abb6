/*
 * Holds an SVCFC background copy rate and an incremental flag. The rate defaults to 50 and is
 * checked against the bounds 0 to 150. Every constructor marks the option to update the driver on
 * change. Only some constructors set the min and max bounds, while validateOptions tests the
 * constants and reports the stored bounds. JSON and XML both carry the rate and the flag.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public final class SVCFCOptions extends Options {
	private static final long serialVersionUID = 17883487564540001L;
	public final static String SVCFC = "SVCFC";
	
	/**
	 * The rate is not range-checked on assignment; out-of-range values surface only through
	 * validateOptions.
	 */
	private int backgroundCopyRate = 50;
	private boolean incremental = false;
	public final static String BG_COPYRATE_TEXT = "BACKGROUND_COPY_RATE";
	public final static String SVC_INCREMENTAL = "SVC_INCREMENTAL";
	private final static int MIN_BG_COPYRATE = 0;
	private final static int MAX_BG_COPYRATE = 150;
	
	public final static int OLD_MAX_BG_COPYRATE = 100;
	public static final String NEWMAX_BG_COPYRATE_CODELEVEL = "7.8.1.0";
	public static final String RESTTYPE = "svcfc";

	/**
	 * Default Constructor
	 */
	public SVCFCOptions () {
		super(SVCFC);
		// Only the max bound is set here; the min bound is not touched by this constructor.
		this.setMax(MAX_BG_COPYRATE);
		this.setUpdateDriverOnChange(true);
	}


	/**
	 * Constructor
	 * @param backgroundCopyRate 
	 */
	public SVCFCOptions (int backgroundCopyRate) {
		super(SVCFC);
		this.setMin(MIN_BG_COPYRATE);
		this.setMax(MAX_BG_COPYRATE);
		this.setBackgroundCopyRate(backgroundCopyRate);
		this.setUpdateDriverOnChange(true);
	}
	
	/**
	 * Constructor
	 * @param sequenceName
	 */
	public SVCFCOptions (String sequenceName) {
		super(SVCFC, sequenceName);
		this.setMax(MAX_BG_COPYRATE);
		this.setUpdateDriverOnChange(true);
	}
	
	public SVCFCOptions (boolean incremental, String sequenceName) {
		super(SVCFC, sequenceName);
		this.setMax(MAX_BG_COPYRATE);
		this.setIncremental(incremental);
		this.setUpdateDriverOnChange(true);
	}
	
	/**
	 * Constructor
	 * @param backgroundCopyRate 
	 * @param sequenceName
	 */
	public SVCFCOptions (int backgroundCopyRate, String sequenceName) {
		super(SVCFC, sequenceName);
		this.setMin(MIN_BG_COPYRATE);
		this.setMax(MAX_BG_COPYRATE);
		this.setBackgroundCopyRate(backgroundCopyRate);
		this.setUpdateDriverOnChange(true);
	}
	/**
	 * This constructor sets neither the min nor the max bound, so an invalid-range report built
	 * from getMin/getMax shows whatever Options holds by default.
	 */
	public SVCFCOptions (boolean incremental) {
		super(SVCFC);
		this.setIncremental(incremental);
		this.setUpdateDriverOnChange(true);
	}
	/**
	 * Validates the options
	 * 
	 * @return a valid OptionsValidity object 
	 * 
	 * Populate the OptionsInvalidRange object with the correct range
	 */
	@Override
	public OptionsValidity validateOptions() {
		// The test uses the constants, so 150 passes and 151 or -1 fails. The returned range comes
		// from getMin/getMax, which match the constants only when a constructor set them.
		if ((this.backgroundCopyRate < MIN_BG_COPYRATE) || (this.backgroundCopyRate > MAX_BG_COPYRATE)) {
			return new OptionsInvalidRange
				(this.getMin(), 
				 this.getMax(),
				 BG_COPYRATE_TEXT);
		}
		return new OptionsValidity();
	}

	
	public int getBackgroundCopyRate() {
		return backgroundCopyRate;
	}


	/**
	 * No bounds check here; call validateOptions after changing the rate.
	 */
	public void setBackgroundCopyRate(int backgroundCopyRate) {
		this.backgroundCopyRate = backgroundCopyRate;
	}


	public boolean isIncremental() {
		return incremental;
	}


	public void setIncremental(boolean incremental) {
		this.incremental = incremental;
	}
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("backgroundCopyRate", this.getBackgroundCopyRate());
		map.put("isIncremental", this.isIncremental());
		
		return map;
	}

	@Override
	public String getRestType() {
		return RESTTYPE;
	}

	public String toXML() {
		StringBuffer xml = new StringBuffer();
		String seq = this.getSequenceName();
		// The "seq" attribute falls back to "" when there is no sequence name, while "sequence"
		// below gets the raw name, which can be null.
		if (null == seq) seq = "";
		
		xml.append(XMLUtils.createOpenTag("option", new String[] {
			"name" , SVCFC,
			"seq" , seq,
			"value", Integer.toString(this.getBackgroundCopyRate()),
			"incremental", Boolean.toString(this.isIncremental()),
			"sequence" , this.getSequenceName()
		}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
