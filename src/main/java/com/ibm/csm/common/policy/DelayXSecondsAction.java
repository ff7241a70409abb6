package com.ibm.csm.common.policy;

/**
 * Action to add a delay of X seconds
 * 
 */
public class DelayXSecondsAction extends Action {

    private static final long serialVersionUID = 212384723897L;

    /**
     * 120 seconds, which is 120000 milliseconds when multiplied by MILLISECONDS_PER_SECOND.
     */
    public static final long DEFAULT_DELAY_TIME_IN_SECONDS = 120; // 120 seconds
    public static final long MILLISECONDS_PER_SECOND = 1000;
    /**
     * A property key starts with this header, and a suffix such as GMED_WITHGC_PROP may be added
     * to it.
     */
    public static final String PROP_LOOKUP_HEADER = "csm.server.delaytimeinsecsaction";
    public static final String GMED_WITHGC_PROP = ".GMED_WITHGC";
    /**
     * -1 means no delay was given; only the no-argument constructor leaves it at that value.
     */
    private long delayTimeInSeconds = -1;
    private String propLookupValue = "";

    public DelayXSecondsAction() {

    }

    /**
     * @param delayTimeInSeconds how many seconds to wait
     * @param propLookup A string allowing us to lookup a corresponding value in the properties file
     */
    public DelayXSecondsAction(long delayTimeInSeconds, String propLookup) {
        this.setDelayTimeInSeconds(delayTimeInSeconds);
        this.setPropLookupValue(propLookup);
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("DelayXSecondsAction Action " + System.getProperty("line.separator"));
        return strBuf.toString();

    }

    /**
     * @return the delayTimeInSeconds
     */
    public long getDelayTimeInSeconds() {
        return delayTimeInSeconds;
    }

    /**
     * @param delayTimeInSeconds the delayTimeInSeconds to set
     */
    private void setDelayTimeInSeconds(long delayTimeInSeconds) {
        this.delayTimeInSeconds = delayTimeInSeconds;
    }

    /**
     * @return the propLookupValue
     */
    public String getPropLookupValue() {
        return propLookupValue;
    }

    /**
     * @param propLookupValue the propLookupValue to set
     */
    public void setPropLookupValue(String propLookupValue) {
        this.propLookupValue = propLookupValue;
    }

}
