/*
 * Chooses a replication schedule from the fixed Schedule entries, each pairing a text label with a
 * number of seconds. The two setters take either seconds or text, resolve it to an entry, and
 * throw IllegalArgumentException when nothing matches. The default is MIN_INTERVAL, which is 20
 * seconds. isValidCombination checks an RPOOption's desired RPO against the schedule's seconds.
 * Both JSON and XML carry the seconds, not the label.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.SimpleTimeZone;

public class ScheduleOption extends Options
{
    private static final long serialVersionUID = 1L;
    public static final String SCHEDULE_TYPE = "SCHEDULE_TYPE";
    public static final String SCHEDULE_H1H3 = "SCHEDULE_h1h3";
    public static final String SCHEDULE_H2H3 = "SCHEDULE_h2h3";

    /**
     * Most labels use HH:mm:ss form; NEVER and MIN_INTERVAL use words. DEFAULT_INTERVAL and
     * ONE_MINUTE share "00:01:00" and 60, so both lookups return DEFAULT_INTERVAL, which comes
     * first in values() order.
     */
    public enum Schedule
    {
        NEVER("never", 0),
        DEFAULT_INTERVAL("00:01:00", 60),
        MIN_INTERVAL("min_interval", 20),
        THIRTY_SECONDS("00:00:30", 30),
        FORTY_SECONDS("00:00:40", 40),
        FIFTY_SECONDS("00:00:50", 50),
        ONE_MINUTE("00:01:00", 60),
        ONE_MIN_10_SEC("00:01:10", 70),
        ONE_MIN_20_SEC("00:01:20", 80),
        ONE_MIN_30_SEC("00:01:30", 90),
        ONE_MIN_40_SEC("00:01:40", 100),
        ONE_MIN_50_SEC("00:01:50", 110),
        TWO_MINUTES("00:02:00", 120),
        FIVE_MINUTES("00:05:00", 300),
        TEN_MINUTES("00:10:00", 600),
        FIFTEEN_MINUTES("00:15:00", 900),
        THIRTY_MINUTES("00:30:00", 1800),
        ONE_HOUR("01:00:00", 3600),
        TWO_HOURS("02:00:00", 7200),
        THREE_HOURS("03:00:00", 10800),
        FOUR_HOURS("04:00:00", 14400),
        SIX_HOURS("06:00:00", 21600),
        EIGHT_HOURS("08:00:00", 28800),
        TWELVE_HOURS("12:00:00", 43200);

        private final String schedule;
        private final int seconds;

        private Schedule(String schedule, int seconds)
        {
            this.schedule = schedule;
            this.seconds = seconds;
        }

        /**
         * The default is MIN_INTERVAL (20 s), not DEFAULT_INTERVAL.
         */
        public static Schedule getDefaultSchedule()
        {
            return MIN_INTERVAL;
        }

        public String getSchedule()
        {
            return this.schedule;
        }

        /**
         * This scans in declaration order and returns the first match. For example, 60 gives
         * DEFAULT_INTERVAL and 45 gives null.
         */
        public static Schedule getSchedule(int schedule)
        {
            for (Schedule i : Schedule.values())
            {
                if (schedule == i.getSeconds())
                {
                    return i;
                }
            }

            return null;
        }

        public static Schedule getSchedule(String schedule)
        {
            if (schedule == null)
            {
                return null;
            }

            // A round trip through a lenient HH:mm:ss format normalizes the time text, so "0:5:0"
            // becomes "00:05:00". Parse and format share one fixed zone, so the round trip keeps
            // the same clock text.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(SimpleTimeZone.getTimeZone("UTC"));

            try
            {
                Date d = sdf.parse(schedule);
                schedule = sdf.format(d);
            }
            catch (ParseException e)
            {
                // Not a time value; matched below as given
            }

            // The comparison ignores case, so "NEVER" matches NEVER. Text that never parsed, such
            // as "min_interval", is compared as given.
            for (Schedule i : Schedule.values())
            {
                if (schedule.equalsIgnoreCase(i.getSchedule()))
                {
                    return i;
                }
            }

            return null;
        }

        public int getSeconds()
        {
            return this.seconds;
        }
    }

    private Schedule schedule = Schedule.getDefaultSchedule();

    public static final String RESTTYPE = "schedule";

    /**
     * Constructor
     */
    public ScheduleOption()
    {
        super(SCHEDULE_TYPE);
    }

    /**
     * Constructor
     * 
     * @param sequence
     *            The schedule option sequence name
     */
    public ScheduleOption(String sequence)
    {
        super(SCHEDULE_TYPE, sequence);
    }

    /**
     * Sets the schedule option
     * 
     * @param schedule
     *            The schedule option
     * @throws IllegalArgumentException
     *             If an invalid value is passed
     */
    public void setSchedule(String schedule)
    {
        // Null input is rejected too, because the lookup returns null for it.
        Schedule eSchedule = Schedule.getSchedule(schedule);

        if (null == eSchedule)
        {
            throw new IllegalArgumentException("Invalid valid provided: " + schedule);
        }

        this.schedule = eSchedule;
    }

    /**
     * Sets the schedule option
     * 
     * @param schedule
     *            The schedule option
     * @throws IllegalArgumentException
     *             If an invalid value is passed
     */
    public void setSchedule(int schedule)
    {
        // For example, 300 selects FIVE_MINUTES and 45 throws.
        Schedule eSchedule = Schedule.getSchedule(schedule);

        if (null == eSchedule)
        {
            throw new IllegalArgumentException("Invalid valid provided: " + schedule);
        }

        this.schedule = eSchedule;
    }

    public Schedule getSchedule()
    {
        return this.schedule;
    }

    public String getScheduleAsString()
    {
        return this.schedule.getSchedule();
    }

    public int getScheduleSeconds()
    {
        return this.schedule.getSeconds();
    }

    /**
     * Validates the options
     * 
     * @return a valid OptionsValidity object
     */
    public OptionsValidity validateOptions()
    {
        return new OptionsValidity();
    }

    /**
     * Validates the RPOOption and SCheduleOption combination
     * 
     * @param rpoOpt
     *            The RPOOption
     * @param schedOpt
     *            The ScheduleOption
     * 
     * 
     * @return true is inputs are valid; false otherwise
     * 
     */
    public static boolean isValidCombination(RPOOption rpoOpt, ScheduleOption schedOpt)
    {

        // A missing option on either side is treated as a valid combination.
        if ((rpoOpt == null) || (schedOpt == null))
        {
            return true;
        }
        else
        {
            // The desired RPO must be strictly greater than the schedule's seconds. With
            // ONE_MINUTE (60), an RPO of 60 gives false and 61 gives true.
            if (rpoOpt.getDesiredRPO() > schedOpt.getScheduleSeconds())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public String toString()
    {
        // Output is the runtime class name followed by the label, such as
        // "...ScheduleOption:00:05:00".
        return this.getClass().getName() + ":" + this.schedule.getSchedule();
    }

    @Override
    public Map<String, Object> buildJSONMap()
    {
        Map<String, Object> map = super.buildJSONMap();
        // JSON stores the seconds, such as 300 for FIVE_MINUTES, which setSchedule(int) can read
        // back.
        map.put("schedule", this.schedule.getSeconds());

        return map;
    }

    @Override
    public String getRestType()
    {
        return RESTTYPE;
    }

    public String toXML()
    {
        StringBuffer xml = new StringBuffer();

        // The XML value is also the seconds, so FIVE_MINUTES writes "300".
        xml.append(XMLUtils.createOpenTag("option", new String[] { "name", SCHEDULE_TYPE, "sequence", this.getSequenceName(), "value", Integer.toString(this.getScheduleSeconds()) }));
        xml.append(XMLUtils.createCloseTag("option")).append("\n");

        return xml.toString();
    }
}
