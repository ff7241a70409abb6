/*
 * Parses a date string of three dash-separated parts into year, month and day integers, and
 * rejects anything else with a plain Exception whose message is "bad date format". The constructor
 * keeps the raw text, splits it, and calls setYear, setMonth and setDay in that order, so the
 * first bad part decides which check fails. getSimpleDate checks the raw text again against the
 * fixed "yyyy-MM-dd" pattern. main runs the constructor over sample strings and prints the fields
 * of one valid date.
 */
package com.ibm.storage.common.meta.client;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MetaDate{
    private static final int YEAR_FIELD = 0;
    private static final int MONTH_FIELD = 1;
    private static final int DAY_FIELD = 2;
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private int    m_year;
    private int    m_month;
    private int    m_day;
    private String m_dateString;

    public MetaDate(String dateString) throws Exception{
        // The raw string is stored before validation, and it is what getSimpleDate later parses.
        m_dateString = dateString;
        String [] stringParts = MetaElement.breakString(dateString,"-");
        if(stringParts.length == 3){
            setYear(stringParts[0]);
            setMonth(stringParts[1]);
            setDay(stringParts[2]);
        }else{
            throw new Exception("bad date format");
        }
    }

    public int getYear(){
        return m_year;
    }
    public int getMonth(){
        return m_month;
    }
    /**
     * Reports false only when all three fields are zero, the values an int field holds before any
     * setter runs.
     */
    public boolean isSet()
    {
        boolean bRet = true;
        if(m_year ==0 && m_month == 0 && m_day == 0)
            bRet = false;
        return bRet;
    }
    public int getDay(){
        return m_day;
    }

    private void setMonth(String month) throws Exception{
        try{
            // A non-numeric part makes parseInt throw NumberFormatException, which the catch below
            // rethrows unchanged; "0" parses and then fails the 1 to 12 range test.
            m_month = Integer.parseInt(month);
            if(m_month < 1 || m_month > 12){
                throw new Exception("bad date format");
            }
        }catch(Exception e){
            throw e;
        }
    }

    private void setDay(String day) throws Exception{
        try{
            // Only the length of the day is checked, one or two characters; the number itself is
            // stored without a range test.
            if(day.length() > 2 || day.length() == 0){
                throw new Exception("bad date format");
            }
            m_day = Integer.parseInt(day);
        }catch(Exception e){
            throw e;
        }
    }

    private void setYear(String year) throws Exception
    {
        try{
            // The year must be exactly four characters, so "12345" and "12" are rejected before
            // parsing.
            if(year.length() != 4){
                throw new Exception("bad date format");
            }
            m_year = Integer.parseInt(year);
        }catch(Exception e){
            throw e;
        }
    }

    public SimpleDateFormat getSimpleDate() throws ParseException
    {
        // The formatter is returned, not the parsed date; parse only confirms that m_dateString
        // matches the pattern and throws ParseException otherwise.
        SimpleDateFormat formatter = new SimpleDateFormat(this.DATE_FORMAT);
        formatter.parse(m_dateString);
        return formatter;
    }

    public String getFormat()
    {
       return this.DATE_FORMAT;
    }
    
    public static void main(String[] args)
    {
        MetaDate metaDate = null;
        boolean testResult = true;
        //tests
        String[] tests = new String[]{"12345-12-12",
                                      "1234-13-03",
                                      "1234--12",
                                      "-12-12",
                                      "",
                                      "12-12-12",
                                      "1234-12-20",
                                      "foobar-12-12",
                                      "1234-0-99",
        		};
        // For example, "12345-12-12" fails on year length, "1234-13-03" on month 13,
        // "foobar-12-12" on year length, "1234-0-99" on month 0, and "1234-12-20" passes.
        for(int x=0; x<tests.length; x++)
        {
            try
            {
                testResult=true;
                metaDate = new MetaDate(tests[x]);
            }
            catch(Exception e1)
            {
                testResult = false;
            }
            finally
            {
                System.out.println("Date setting: " + tests[x] + (testResult ? " passed." : " failed."));
            }

        }
        try
        {
            // tests[6] is "1234-12-20", which passed above, so this prints year 1234, month 12 and
            // day 20.
            metaDate = new MetaDate(tests[6]);
            System.out.println("Getters on date entry: " + tests[6] + "\n" +
            "Year: " + metaDate.getYear() + "\n" +
            "Month: " + metaDate.getMonth() + "\n" +
            "Day: " + metaDate.getDay());
        }
        catch(Exception ex)
        {
            System.out.println("This shouldn't have happened.");
            ex.printStackTrace();
        }
    }
}
