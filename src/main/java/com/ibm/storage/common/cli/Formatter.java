/*
 * Collects items of one kind (meta instances, help elements, strings, raw elements or Formattable
 * objects) and renders them as text in one of six output types: column table, delimited lines,
 * XML, stanzas, help listings or unformatted text. setFormatter reads an output format and a meta
 * class, maps the format type and requested depth to an output type and a view, and fills the
 * property lists. addItem records the class of the first item and refuses later items of another
 * class, unless they are Formattable, by notifying observers. print and toString dispatch on the
 * output type to the matching to* method, which shows the properties whose display scope fits the
 * current view. printNext splits the rendered text into pages of m_pageRows lines and keeps the
 * unprinted rest in m_pagingRemaining between calls.
 */
package com.ibm.storage.common.cli;

import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaElement;
import com.ibm.storage.common.meta.client.MetaHelpElement;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaMessage;
import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaOutputFormat;
import com.ibm.storage.common.meta.client.MetaProperty;
import com.ibm.storage.common.meta.client.MetaRawElement;
import com.ibm.storage.common.meta.client.ValueArray;

import java.io.PrintStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Extends Observable so that refused items are reported as MetaMessage notifications to the
 * observer given at construction, and no exception is thrown.
 */
public class Formatter extends Observable {

/**
 * Output type codes. setOutputType accepts only 0 through 5 and replaces any other value with
 * OUTPUT_TYPE_DEFAULT, so a new type must stay inside that range or the check must widen with it.
 */
public static final int OUTPUT_TYPE_DEFAULT = 0;
public static final int OUTPUT_TYPE_DELIM = 1;
public static final int OUTPUT_TYPE_XML = 2;
public static final int OUTPUT_TYPE_STANZA = 3;
public static final int OUTPUT_TYPE_HELP = 4;
public static final int OUTPUT_TYPE_UNFORMATTED = 5;

/**
 * Static and shared by every Formatter; print and printNext write all output here, so replacing it
 * redirects the output of every instance.
 */
public static PrintStream outputStream = new FormatStream();

/**
 * View codes. SHORT shows key properties, DEFAULT key and vital ones, LONG key, vital and public
 * ones; the numbers do not follow that breadth, since SHORT is 1 and DEFAULT is 0. VIEW_SYSTEM has
 * no case in getViewedProperites or toHeaders, which therefore return empty results for it.
 */
public static final int VIEW_SHORT = 1;
public static final int VIEW_DEFAULT = 0;
public static final int VIEW_LONG = 2;
public static final int VIEW_SYSTEM = 3;

public static final char HEADER_SEPERATOR = '=';

/**
 * Number of columns in the grid that toHelp builds for the default help view.
 */
private static final int NUMBER_HELP_COLUMNS = 4;
/**
 * Returned by getValuePosition when no property has the requested name; the callers put a dash in
 * that cell.
 */
private static final int PROPERTY_NOT_FOUND = -1;
/**
 * Wraps every rendering that toXML produces, each tag on its own line.
 */
private static final String CIM_XML_PARENT_ELEMENT_OPEN = "<IRETURNVALUE>";
private static final String CIM_XML_PARENT_ELEMENT_CLOSE = "</IRETURNVALUE>";

/**
 * Shown in stanza output in place of a null or empty value; buildStringTable and buildDelimLine
 * write the same dash as a literal.
 */
public static final String EMPTY_VALUE = "-";

/**
 * Classes accepted by validateClass, compared by exact identity, so a subclass of one of these is
 * not matched here, although addItem separately accepts any Formattable or MetaInstance. Each
 * entry caches its Class object in the static field of the same name at the end of the class, and
 * toUnformatted reuses those fields.
 */
private static final Class[] m_validClasses = new Class[] {
    Formatter.metaHelpElementClass == null ? (Formatter.metaHelpElementClass = classForName("com.ibm.storage.common.meta.client.MetaHelpElement")) : Formatter.metaHelpElementClass,
    Formatter.metaInstanceClass == null ? (Formatter.metaInstanceClass = classForName("com.ibm.storage.common.meta.client.MetaInstance")) : Formatter.metaInstanceClass,
    Formatter.stringClass == null ? (Formatter.stringClass = classForName("java.lang.String")) : Formatter.stringClass,
    Formatter.metaRawElementClass == null ? (Formatter.metaRawElementClass = classForName("com.ibm.storage.common.meta.client.MetaRawElement")) : Formatter.metaRawElementClass,
    Formatter.formattableClass == null ? (Formatter.formattableClass = classForName("com.ibm.storage.common.cli.Formattable")) : Formatter.formattableClass
};

/**
 * Class of the first item added to an empty list. Later items must match it exactly unless they
 * are Formattable, and toDefault and toUnformatted choose their rendering from it.
 */
private Class m_formatterClassType;
private Locale m_locale = null;
private MetaClass m_mc;
private MetaMethod m_mm = null;
private MetaOutputFormat m_mof = null;
private Observer m_verboseObserver;
private ResourceBundle m_messages;
private String m_delim;
/**
 * Text that printNext has yet to print; null means the next printNext call starts afresh from
 * toString.
 */
private String m_pagingRemaining = null;
private String m_appLocale = null;
private Vector m_items = null;
private Vector m_publicProperties;
private Vector m_viewedProperties = null;
/**
 * Filled by setProperties with the vital properties of the meta class; each call appends to it and
 * never empties it.
 */
private Vector m_vitalProperties;
private boolean m_headersOn = true;
/**
 * Set to true when printNext stops with text still pending; read through printMore.
 */
private boolean m_pageMore = false;
private boolean m_pagingOn = false;
private boolean m_verboseOn = false;
private int m_currentOutputType = OUTPUT_TYPE_DEFAULT;
private int m_currentView = VIEW_DEFAULT;
private int m_defaultColumnWidth = 0;
private int m_pageRows;
/**
 * Lines written by printNext since paging was last restarted by setStringToPage or a fresh start.
 */
private int m_pagedLines = 0;
private int m_returnCode = 0;

/**
 * Takes the locale, messages and observer from the CLI environment but does not call setFormatter,
 * so m_mc stays null and view, paging rows and column width keep their defaults until setFormatter
 * runs. The delimiter comes from the DEFAULT_DELIM message.
 */
public Formatter(MetaOutputFormat mof, CLIEnvironment env){

    m_mof = mof;
    m_appLocale =  env.getBaseMetaLocale();
    m_messages = env.getMessages();
    m_locale = env.getLocale();

    m_verboseObserver = env.getObserver();
    // This observer receives the classNotSupported and classNotAllowed messages from addItem, and
    // setVerbose forwards to it when it is a CLIListener.
    addObserver(m_verboseObserver);
    m_items = new Vector();
    m_vitalProperties = new Vector();
    m_publicProperties = new Vector();
    m_delim = Util.getString(m_messages,"DEFAULT_DELIM");

    m_currentView = VIEW_DEFAULT;
    m_viewedProperties = new Vector();

}

/**
 * The lists are created before setFormatter runs because setFormatter, through setMetaClass,
 * appends to m_vitalProperties and m_publicProperties. m_messages stays null with this
 * constructor.
 */
public Formatter(MetaOutputFormat mof, MetaClass mc, int columnWidth, Observer observer){

    m_items = new Vector();
    m_vitalProperties = new Vector();
    m_publicProperties = new Vector();
    m_viewedProperties = new Vector();

    addObserver( observer );
    m_mc = mc;
    setFormatter( mof, mc, columnWidth );

}

/**
 * Builds a two-row table with setting names in row 0 and their values in row 1, column by column,
 * and renders it through Table. The delimiter column appears only for delimited output, so the
 * table has 6 or 7 columns.
 */
public String getCurrentState(){

    String output = "";
    String[][] outputTable = (String[][])null;
    Vector headers = new Vector();
    Vector values = new Vector();
    String paging = getOnStatus(m_pagingOn);

    String numOfRowsToPage = "";
    // The row count is shown only while paging is on; otherwise the dash.
    if(m_pagingOn){
        numOfRowsToPage = "" + m_pageRows;
    }
    else{
        numOfRowsToPage = EMPTY_VALUE;
    }

    String format = null;
    String delimiter = null;

    // HELP and UNFORMATTED types have no label of their own and are reported with the DEFAULT
    // label.
    if(m_currentOutputType == OUTPUT_TYPE_DELIM){
        format = Util.getString(m_messages,"DELIMITED");
        delimiter = getDelimiter();
    }
    else if(m_currentOutputType == OUTPUT_TYPE_XML){
        format = Util.getString(m_messages,"XML");
    }
    else if(m_currentOutputType == OUTPUT_TYPE_STANZA)
    {
        format = Util.getString(m_messages,"STANZA");
    }
    else{
        format = Util.getString(m_messages,"DEFAULT");
    }

    String header = getOnStatus(m_headersOn);
    String verbose = getOnStatus(m_verboseOn);
    // Needs m_mof to be set, which both constructors do.
    String banner = getOnStatus(m_mof.showBanner());

    headers.add(Util.getString(m_messages,"PAGING"));
    values.add(paging);
    headers.add(Util.getString(m_messages,"PAGING_ROWS"));
    values.add(numOfRowsToPage);
    headers.add(Util.getString(m_messages,"FORMAT"));
    values.add(format);
    if(delimiter != null ){
        headers.add(Util.getString(m_messages,"DELIMITER"));
        values.add(delimiter);
    }
    headers.add(Util.getString(m_messages,"HEADERS"));
    values.add(header);
    headers.add(Util.getString(m_messages,"VERBOSE"));
    values.add(verbose);
    headers.add(Util.getString(m_messages,"BANNER"));
    values.add(banner);

    // Column c pairs headersArray[c] over valuesArray[c]; for example column 0 holds the PAGING
    // name over ON or OFF.
    outputTable = new String[2][values.size()];
    String[] headersArray = (String[])headers.toArray(new String[0]);
    String[] valuesArray = (String[])values.toArray(new String[0]);

    for(int c = 0; c < headers.size(); c++)
    {
        outputTable[0][c] = headersArray[c];
        outputTable[1][c] = valuesArray[c];
    }

    Table setoutputTable = new Table(outputTable, null, 1, m_defaultColumnWidth, true);

    return setoutputTable.toString();

}

public int getDefaultColumnWidth(){
    return m_defaultColumnWidth;
}

public void setDelimiter(String delim){
    m_delim = delim;
}

public String getDelimiter(){
    return m_delim;
}

/**
 * Applies an output format and a meta class in order: the delimiter, then the output type mapped
 * from the format type, then a view derived from the requested depth and from how many key, public
 * and vital properties the class has, and finally the meta class, view, paging, header and verbose
 * settings. A requested view that would show no properties is widened to one that shows some.
 */
public void setFormatter(MetaOutputFormat mof, MetaClass mc, int columnWidth){

    m_mof = mof;
    m_defaultColumnWidth = columnWidth;

    int vitalView = 0;
    int keyView = 0;
    int publicView = 0;
    int view = mof.getDepth();
    int outputType = m_mof.getFormatType();
    setDelimiter(m_mof.getDelimiter());
    // With a null meta class every count stays 0, so every non-help depth ends as VIEW_LONG.
    if(mc != null){

        // count the class properties per display scope
        MetaProperty[] theProps = mc.getProperties();

        // Properties with system or any other scope are not counted.
        for(int x = 0; x < theProps.length; x++){

            if(theProps[x].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
            {
                keyView++;

            }
            else if (theProps[x].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC)
            {
                publicView++;

            }
            else if (theProps[x].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL)
            {
                vitalView++;
            }
        }
    }

    // map the format type of the output format to this formatter's output type
    if(outputType == MetaOutputFormat.MOF_FMTTYPE_DELIMITED)
    {
        outputType = OUTPUT_TYPE_DELIM;
    }

    else if(outputType == MetaOutputFormat.MOF_FMTTYPE_XML)
    {
        outputType = OUTPUT_TYPE_XML;
    }
    else if (outputType == MetaOutputFormat.MOF_FMTTYPE_STANZA)
    {
        outputType = OUTPUT_TYPE_STANZA;
    }
    else if(outputType == MetaOutputFormat.MOF_FMTTYPE_HELP)
    {
        outputType = OUTPUT_TYPE_HELP;
    }
    else if (outputType == MetaOutputFormat.MOF_FMTTYPE_UNFORMATTED)
    {
        outputType = OUTPUT_TYPE_UNFORMATTED;
    }
    else
    {
        // Any format type not recognised above becomes OUTPUT_TYPE_DEFAULT, so setOutputType never
        // gets an out-of-range value from here.
        outputType = OUTPUT_TYPE_DEFAULT;
    }

    setOutputType(outputType);

    // Help output keeps the depth as given, because toHelp reads VIEW_DEFAULT and VIEW_SHORT in
    // its own way.
    if(outputType != OUTPUT_TYPE_HELP){

        if(view == VIEW_LONG){

            view = VIEW_LONG;

        }
        else if(view == VIEW_SHORT){

            // A short view needs key properties; without them it widens to DEFAULT when vital
            // properties exist, else to LONG. For example a class with 0 key and 2 vital
            // properties turns SHORT into DEFAULT.
            if(keyView == 0){

                if(vitalView == 0){
                    view = VIEW_LONG;

                }
                else{
                    view = VIEW_DEFAULT;
                }
            }
            else{
                view = VIEW_SHORT;
            }

        }
        else{

            // Every other depth, VIEW_SYSTEM included, becomes DEFAULT when key or vital
            // properties exist and LONG otherwise.
            if((keyView != 0) || (vitalView != 0)){
                view = VIEW_DEFAULT;
            }
            else{
                view = VIEW_LONG;
            }
        }
    }


    // A non-null class also appends its vital and public properties to the stored lists.
    setMetaClass(mc);
    setView( view );
    setPagingStatus( m_mof.isPaging() );
    setPagingRows( m_mof.getPagerRows() );
    setViewHeaders( m_mof.printHeader() );
    setVerbose( m_mof.getVerbose() );

}

public Object getFormatterClassType(){
    return m_formatterClassType;
}

public boolean isHeadersOn(){
    return m_headersOn;
}

/**
 * Vector.get throws ArrayIndexOutOfBoundsException for an index outside the list.
 */
public Object getItem(int num){
    return m_items.get(num);
}

/**
 * Returns the stored list itself, so changes made by a caller change what is rendered.
 */
public Vector getItems(){
    return m_items;
}

/**
 * Returns the length of the longest display name, or -1 when the first element is not a
 * MetaProperty. Once the first element is one, every element is cast, so the whole list must hold
 * MetaProperty objects; an empty vector makes get(0) throw.
 */
public static int getLongestPropertyName(Vector properties){

    int length = -1;

    if(properties.get(0) instanceof MetaProperty){

        MetaProperty cmp = null;

        for(int i = 0; i < properties.size(); i++){
            cmp = (MetaProperty)properties.get(i);
            if(cmp.getDisplayName().length() > length){
                length = cmp.getDisplayName().length();
            }
        }
    }
    return length;
}

/**
 * Only a non-null class fills the property lists; passing null clears m_mc but leaves the earlier
 * list contents in place.
 */
public void setMetaClass(MetaClass mc){
    m_mc = mc;
    if(m_mc != null){
        setProperties();
    }
}

public MetaClass getMetaClass(){
    return m_mc;
}

public void setMetaOutputFormat(MetaOutputFormat mof){
    this.m_mof = mof;
}

/**
 * Values out of range are reported on standard error and replaced by OUTPUT_TYPE_DEFAULT; for
 * example 7 becomes 0.
 */
public void setOutputType(int outputType){
    if(outputType < OUTPUT_TYPE_DEFAULT || outputType > OUTPUT_TYPE_UNFORMATTED)
    {
        System.err.println(outputType + " is an invalid output type");
        outputType = OUTPUT_TYPE_DEFAULT;
    }
    m_currentOutputType = outputType;
}

public boolean isPaging(){
    return m_pagingOn;
}

public void setPagingRows(int rows){
    m_pageRows = rows;
}

public int getPagingRows(){
    return m_pageRows;
}

public void setPagingStatus(boolean status){
    m_pagingOn = status;
}

public String getRemaingPageString(){
    return m_pagingRemaining;
}

/**
 * Replaces any text printNext had left and restarts the paged-line count, so the next printNext
 * begins at the start of this string.
 */
public void setStringToPage(String string){
    m_pagingRemaining = string;
    m_pagedLines = 0;
}

/**
 * The state is also passed to the observer when it is a CLIListener, so verbose messages follow
 * this setting.
 */
public void setVerbose(boolean state){
    m_verboseOn = state;
    if(m_verboseObserver instanceof CLIListener){
        ((CLIListener)m_verboseObserver).setVerbose( state );
    }
}

public boolean isVerbose(){
    return m_verboseOn;
}

public void setView(int view){
    m_currentView = view;
}

public void setViewHeaders(boolean view){
    m_headersOn = view;
}

/**
 * -1 is out of range, so addItem(Object, int) turns it into an append at the end.
 */
public void addItem(Object item){
    addItem(item, -1);
}

/**
 * An item must pass two checks: its class must be one of m_validClasses or the item must be
 * Formattable or MetaInstance, and then its class must equal the formatter class type or the item
 * must be Formattable. A refused item is not stored; observers get a high-priority message naming
 * its class instead.
 */
public void addItem(Object item, int position){

    // Runs before the checks, so a refused first item still sets the class type while the list
    // stays empty, and the next addItem sets it again.
    if(m_items.size() < 1){
        initClassType(item.getClass());
    }

    // A negative position or one past the end means append; for example position 5 with 3 items
    // becomes 3.
    if(position < 0 || position > m_items.size()){
        position = m_items.size();
    }

    if( !validateClass(item.getClass()) && !(item instanceof Formattable) && !(item instanceof MetaInstance))
    {
        // Observable sends nothing unless setChanged is called before notifyObservers.
        setChanged();
        notifyObservers(new MetaMessage("classNotSupported",
            new Object[] { item.getClass().getName() },
            MetaMessage.PRIORITY_HIGH));
    }
    else if( item.getClass() != getFormatterClassType() && ((item instanceof Formattable) != true) ) {
        // A MetaInstance subclass passes the first check but is refused here unless its class is
        // the same as the first item's class.
        setChanged();
        notifyObservers(new MetaMessage("classNotAllowed",
            new Object[] { item.getClass().getName() },
            MetaMessage.PRIORITY_HIGH));
    }
    else{
        m_items.add(position, item);
    }

}

/**
 * Builds one data type per property of the first item in the given view, using the value array's
 * type where the property has one. Entries that are not MetaProperty stay 0; a null vector or a
 * first item that is not a MetaInstance returns null, and an empty vector makes get(0) throw.
 */
public static int[] buildDataTypesArray(Vector items, int view){

    MetaInstance cme = null;
    Object o = null;
    int[] dataTypes = null;
    if(items != null)
    {
        o = items.get(0);
        if(o instanceof MetaInstance)
        {

            cme = (MetaInstance)o;
            Vector properties = cme.getProperties(view);
            dataTypes = new int[properties.size()];
            MetaProperty cmp = null;

            for(int i = 0; i < properties.size(); i++){
                o = properties.get(i);
                if(o instanceof MetaProperty){
                    cmp = (MetaProperty)o;
                    if(cmp.hasValueArray())
                    {
                        ValueArray va = cmp.getValueArray();
                        dataTypes[i] = va.getDataType();
                    }
                    else
                    {
                        dataTypes[i] = cmp.getDataType();
                    }
                }
            }
        }
    }
    return dataTypes;
}

/**
 * Builds a two-column table whose first row is blank and whose other rows hold each property's
 * display name and value in list order. A null or empty value shows as the dash, and units follow
 * a non-null value after a space, so value 10 with units GB gives "10 GB".
 */
public static Table buildHorizontalTable(Vector properties){

    properties.trimToSize();
    // One extra row for the blank top row; 3 properties give a 4 by 2 table.
    int rows = properties.size() + 1;
    int columms = 2;
    String[][] stringTable = new String[rows][columms];
    for(int r = 0; r < rows; r++){
        for(int c = 0; c < columms; c++){
            if(r == 0){
                stringTable[r][c] = "";
             }
             else{
                MetaProperty cmp = (MetaProperty)properties.get(r - 1);
                if(c == 0){
                    stringTable[r][c] = cmp.getDisplayName();
                }

                if(c == 1){
                    String value = cmp.getValue();
                    if(value != null){
                        stringTable[r][c] = value.compareTo("") == 0 ? EMPTY_VALUE : value;
                        //units
                        if(cmp.hasUnits()){
                            stringTable[r][c] += " " + cmp.getUnits();
                        }
                    }
                    else
                    {
                        stringTable[r][c] = EMPTY_VALUE;
                    }
                }
            }
        }
    }
    return new Table(stringTable, new int[]{Cell.CELL_TYPE_STRING, Cell.CELL_TYPE_STRING}, 1, 0, false);
}

/**
 * Picks the properties whose scope in the class template is vital, public or key, in template
 * order, and looks each one up by name in the instance's property table; a name the instance lacks
 * adds a null entry.
 */
public static Table buildHorizontalTable(MetaInstance mI)
{
    MetaProperty[] template = mI.getMetaClass().getProperties();
    Vector props = new Vector();
    Hashtable hash = mI.getProperties();

    for (int n = 0; n < template.length; n++)
    {
        if( (template[n].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL) ||
                (template[n].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC)||
                (template[n].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY))
        {
            props.add((MetaProperty)hash.get(template[n].getName()));
        }
    }

    return buildHorizontalTable(props);
}

/**
 * Builds a grid with header texts in row 0 and one row per instance below it. Columns follow the
 * properties the view selects from the class, not from the instance, and each cell is found by
 * name among the instance's properties for that view; a missing property or empty value gives a
 * dash. Header count and column count agree because toHeaders and getViewedProperites apply the
 * same scope tests. Items must be MetaInstance and non-empty.
 */
public static String[][] buildStringTable(MetaClass mc, Vector items, int view){
    Vector properties = ((MetaInstance)items.get(0)).getProperties(view);
    String[] headers = toHeaders(mc, view);
    int numOfCols = headers.length;
    int numOfRows = items.size()+1;
    String[][] table = new String[numOfRows][numOfCols];
    MetaInstance cmi = null;
    String value = null;
    Vector viewedProperties  = getViewedProperites(mc, view);

    int r=0;
    for(int c=0; c<numOfCols; c++)
    {
        table[r][c] = headers[c];
    }

    for(r=1; r<numOfRows; r++)
    {
        cmi = (MetaInstance)items.get(r-1);
        properties = cmi.getProperties(view);
        MetaProperty[] mpArr = (MetaProperty[])properties.toArray(new MetaProperty[properties.size()]);
        int columnIterator = 0;
        MetaProperty viewedProp;
        for(Enumeration e = viewedProperties.elements(); e.hasMoreElements();)
        {
            viewedProp = (MetaProperty)e.nextElement();
            int valLocation = getValuePosition(mpArr, viewedProp.getName());
            if(valLocation == PROPERTY_NOT_FOUND)
            {
                table[r][columnIterator] = "-";
            }
            else
            {
                MetaProperty mpObj = (MetaProperty)properties.get(valLocation);
                // Units are not added to cells here; they appear in the column headers that
                // toHeaders builds.
                value = (mpObj.getValue().length() == 0) ? "-" : mpObj.getValue();
                table[r][columnIterator] = value;
            }
            columnIterator++;
        }
    }
    return table;
}

public int getCurrentView(){
    return m_currentView;
}

/**
 * Maps a property display scope to the narrowest view that shows it: key to SHORT, vital to
 * DEFAULT, public to LONG and system to SYSTEM; any other scope maps to LONG.
 */
public static int getFormatterDisplayScope(int displayScope){
    if(displayScope == MetaElement.META_DISPLAYSCOPE_KEY)
    {
        return Formatter.VIEW_SHORT;

    }
    else if (displayScope == MetaElement.META_DISPLAYSCOPE_VITAL)
    {
        return Formatter.VIEW_DEFAULT;

    }
    else if (displayScope == MetaElement.META_DISPLAYSCOPE_PUBLIC)
    {
        return Formatter.VIEW_LONG;

    }
    else if (displayScope == MetaElement.META_DISPLAYSCOPE_SYSTEM)
    {
        return Formatter.VIEW_SYSTEM;
    }

    return Formatter.VIEW_LONG;
}
/**
 * Emptying the list lets the next addItem set a new class type.
 */
public void clearItems(){
    if( m_items != null){
        m_items.clear();
    }
}

public boolean hasItems(){
     return m_items.size() != 0;
}

/**
 * Renders through toString, which also stores the current output type again, and counts newline
 * characters; for "a\nb\n" the search finds index 1 then index 3 and returns 2. Counting stops at
 * a newline found at index 0.
 */
public int numberOfLinesOfOutput(){
    int num = 0;
    int position = 0;
    String output = toString();
    while((position = output.indexOf("\n",position)) > 0)
    {
        num++;
        position++;
    }
    return num;
}

public void print(){
    print(m_currentOutputType);
}

/**
 * Unlike toString(int), this leaves the stored output type unchanged. An unknown type is reported
 * on standard error.
 */
public void print(int outputType){
    String output = null;
    if(outputType == OUTPUT_TYPE_DEFAULT)
    {
        output = toDefault();
    }
    else if( outputType == OUTPUT_TYPE_DELIM)
    {
        output = toDelimited();
    }
    else if (outputType == OUTPUT_TYPE_XML)
    {
        output = toXML();
    }
    else if (outputType == OUTPUT_TYPE_STANZA)
    {
        output = toStanza();
    }
    else if(outputType == OUTPUT_TYPE_HELP)
    {
        output = toHelp();
    }
    else if(outputType == OUTPUT_TYPE_UNFORMATTED)
    {
        output = toUnformatted();
    }
    else
    {
        System.err.println(outputType + "is not a valid output type.");
    }
    outputStream.print(output);
}

/**
 * Renders each item as its own two-column table of the properties the current view selects, with
 * one newline between tables and none after the last; every item is cast to MetaInstance.
 */
public String toStanza()
{
    StringBuffer output = new StringBuffer("");
    Table table = null;
    for(int x = 0; x < m_items.size(); x++)
    {
        output.append(buildHorizontalTable( getOutputViewProps( (MetaInstance)m_items.get(x) ) ));
        // no new line after the last stanza
        if(x != (m_items.size() - 1))
        { 
          output.append("\n");
        }
    }
    return output.toString();
}

/**
 * Takes the viewed properties from the meta class of the first item, not of theInstance, and
 * fetches each by name from theInstance's property table, so all items are taken to share one
 * class. A name missing from the instance gives a null entry.
 */
private Vector getOutputViewProps( MetaInstance theInstance)
{
    Hashtable instanceProps = theInstance.getProperties();
    Vector viewProps = getViewedProperites( ((MetaInstance)m_items.get(0)).getMetaClass(), getCurrentView());
    MetaProperty[] theViewedProps = (MetaProperty[])viewProps.toArray(new MetaProperty[viewProps.size()]);
    Vector theProps = new Vector();
    for(int y = 0; y < theViewedProps.length; y++)
    {
        theProps.add( instanceProps.get( theViewedProps[y].getName()));
    }
    return theProps;
}

public void printDefault(){

    print(Formatter.OUTPUT_TYPE_DEFAULT);

}

public void printDelimiter(){

    print(Formatter.OUTPUT_TYPE_DELIM);

}

public void printHelp(){

    print(Formatter.OUTPUT_TYPE_HELP);

}

public boolean printMore(){
    return m_pageMore;
}

/**
 * Prints up to m_pageRows lines, taking the text from toString when none is pending, and keeps the
 * rest for the next call. With m_pageRows 2 and text "a\nb\nc\n", the first call prints a and b,
 * keeps "c\n" and sets printMore to true; the second call prints c and clears the pending text.
 * With m_pageRows 0 or less nothing is printed and printMore reports true while text is pending.
 */
public void printNext()
{
    if(m_pagingRemaining == null)
    {
        m_pagingRemaining = toString();
        m_pagedLines = 0;
    }

    for(int i = 0; (i < m_pageRows) && (m_pagingRemaining != null); i++)
    {
        String line;

        int indexOfReturn = m_pagingRemaining.indexOf("\n");

        if(indexOfReturn >= 0)
        {
            line = m_pagingRemaining.substring(0,indexOfReturn);
        }
        else
        {
            line = "";
        }
        // The remainder is kept only while another newline follows this line; otherwise paging
        // ends after this line is printed.
        if(indexOfReturn >= 0 && m_pagingRemaining.indexOf("\n",indexOfReturn+1) > 0)
        {
            m_pagingRemaining = m_pagingRemaining.substring(indexOfReturn+1);
        }
        else
        {
            m_pagingRemaining = null;
            m_pageMore = false;
        }
        outputStream.println(line);
        m_pagedLines++;
    }

    if(m_pagingRemaining != null)
    {
        m_pageMore = true;
    }
}

public void printUnformatted(){

    print(Formatter.OUTPUT_TYPE_UNFORMATTED);

}

public void printXML(){
    print(OUTPUT_TYPE_XML);
}

/**
 * Counts the newlines in the pending text the same way numberOfLinesOfOutput does; "c\n" gives 1.
 * m_pagingRemaining is dereferenced directly, so text must be pending.
 */
public int getNumberOfPageRowsLeft()
{

    int currentIndex = 0;
    int count = 0;
    int value = 0;
    while( (value = m_pagingRemaining.indexOf("\n",currentIndex )) > 0)
    {
        currentIndex = value + 1;
        count++;
    }
    return count;
}

public int getNumberOfPagedLines()
{
    return m_pagedLines;
}

public int getPrintReturnCode(){
    return m_returnCode;
}


/**
 * Empties the items like clearItems; the class type stays until the next addItem to the empty list
 * replaces it.
 */
public void resetFormatter(){
    m_items.removeAllElements();
}

/**
 * When the class type's name ends in MetaInstance, builds a column table from buildStringTable and
 * buildDataTypesArray for the current view. Otherwise, when the first item is Formattable, joins
 * each item's own default rendering. Any other item class gives an empty string. At least one item
 * must have been added.
 */
public String toDefault()
{
    String output = "";
    Table table = null;
    Object formatterClass = getFormatterClassType();

    // Class.toString gives "class " followed by the full name, so this suffix test matches
    // MetaInstance and any class whose name ends the same way.
    if(formatterClass.toString().endsWith("MetaInstance"))
    {
        table = new Table( buildStringTable(m_mc, m_items, m_currentView), buildDataTypesArray(m_items, m_currentView), 1, m_defaultColumnWidth, m_headersOn);
        output = table.toString();
    }
    else if(m_items.get(0) instanceof Formattable){

        String line = "";
        for(int i = 0; i < m_items.size(); i++){

            Formattable command = (Formattable)m_items.get(i);

            output += command.toDefault(m_currentView,1,m_defaultColumnWidth,m_headersOn);
        }
    }


    return output;

}

/**
 * A Formattable first item renders the whole list itself with the current delimiter, or the call
 * falls back to toDefault when that item does not support delimiting. For MetaInstance items an
 * optional header line of header texts joined by the delimiter comes first, underlined with '=',
 * then one delimited line per instance.
 */
public String toDelimited(){
    String output = "";
    Object o = m_items.get(0);
    MetaInstance cme;

    if(o instanceof Formattable){

        if(((Formattable)o).isDelimSupported() == false){
            return toDefault();
        }
        return ((Formattable)o).toDelimited( m_delim );
    }
    else if(o instanceof MetaInstance){

        cme = (MetaInstance)o;
        if(m_headersOn){
            m_viewedProperties.clear();
            String[] headers = toHeaders(cme.getMetaClass(), m_currentView);
            for(int i = 0; i < headers.length; i++){

                if(i != 0){
                    output += m_delim;
                }
                output += headers[i];

            }
            // The underline is sized to the header line's length; headers Name and Size with
            // delimiter ':' give "Name:Size", a length of 9.
            output += "\n" + Util.createBuffer("=", output.length()) + "\n";
        }

        for(int i = 0; i < m_items.size(); i++){
            o = m_items.get(i);
            if(o instanceof MetaInstance){
                output += buildDelimLine((MetaInstance)m_items.get(i)) + "\n";
            }

        }

    }

    return output;
}

/**
 * Sorts the item list in place, which reorders m_items too, so the items must be mutually
 * comparable. DEFAULT with more than one item gives a four-column grid of command names; SHORT
 * gives pairs of name and short listing; otherwise each item's man page (DEFAULT with one item) or
 * usage line (every other view) is joined.
 */
public String toHelp(){
    String output = "";
    Table table = null;
    String[][] helpTable = (String[][])null;
    Vector items = m_items;
    Collections.sort(items);
    int[] types = new int[items.size()];
    int index = 0;

    for(int x = 0; x < items.size(); x++)
    {
        types[x] = Cell.CELL_TYPE_STRING;
    }

    if(items.size() > 1 && m_currentView == VIEW_DEFAULT )
    {

        // Rows are the ceiling of the item count over four plus one blank top row; 9 items give 3
        // rows of names plus 1, so 4 rows.
        int rows = (items.size()/NUMBER_HELP_COLUMNS) + ((items.size()%NUMBER_HELP_COLUMNS > 0) ? 1 : 0);
        rows++;

        helpTable = new String[rows][NUMBER_HELP_COLUMNS];

        MetaHelpElement mhe = null;

        // Fills down each column before moving right and skips row 0; with 9 items column 0 takes
        // items 0 to 2, column 1 items 3 to 5, column 2 items 6 to 8, and column 3 stays blank.
        for(int c = 0; c < NUMBER_HELP_COLUMNS ; c++)
        {
            for(int r = 0; r < rows ; r++)
            {
                if((r != 0) && (index < items.size()))
                {
                    if(items.get(index) instanceof MetaHelpElement)
                    {
                        mhe = (MetaHelpElement)items.get(index);
                        helpTable[r][c] = mhe.getCommandName();
                        index++;
                    }
                    else
                    {
                        // Items that are not MetaHelpElement are cast to String.
                        helpTable[r][c] = (String)items.get(index);
                        index++;
                    }
                }
                else
                {
                helpTable[r][c] = "";
                }
            }
        }

        table = new Table(helpTable, types, 3, m_defaultColumnWidth,false);
        return table.toString();
    }
    else if(m_currentView == VIEW_SHORT)
    {
        helpTable = new String[items.size() + 1][2];
        MetaHelpElement mhe = null;
        helpTable[0][0] = "";
        helpTable[0][1] = "";

        for(int i = 0; i < items.size(); i++)
        {
            // In the short view every item must be a MetaHelpElement.
            mhe = (MetaHelpElement)items.get(i);
            helpTable[i + 1][0] = mhe.getCommandName();
            helpTable[i + 1][1] = mhe.getShortListing();
        }

        table = new Table(helpTable, types, 5, m_defaultColumnWidth, false);
        return table.toString();
    }
    else
    {
        for(int i = 0; i < items.size(); i++)
        {
            MetaHelpElement mhe = (MetaHelpElement)items.get(i);
            if(m_currentView == VIEW_DEFAULT)
            {
                output += mhe.getManPage();
            }
            else
            {
                // Usage lines are separated by the platform line separator, not by "\n".
                output += (mhe.getUsage() + System.getProperty("line.separator"));
            }
        }
    }
    return output;
}

public String toString()
{
    return toString(m_currentOutputType);
}

/**
 * Stores the requested type as the current output type before rendering, so later print() and
 * toString() calls use it; an unknown type is stored too and yields null.
 */
public String toString(int outputType)
{
    m_currentOutputType = outputType;
    String sRet = null;

    if(outputType == OUTPUT_TYPE_DEFAULT)
    {
        sRet = toDefault();
    }
    else if(outputType == OUTPUT_TYPE_DELIM)
    {
        sRet = toDelimited();
    }
    else if(outputType == OUTPUT_TYPE_XML)
    {
        sRet = toXML();
    }
    else if(outputType == OUTPUT_TYPE_HELP)
    {
        sRet = toHelp();
    }
    else if (outputType == OUTPUT_TYPE_UNFORMATTED)
    {
        sRet = toUnformatted();
    }
    else if(outputType == OUTPUT_TYPE_STANZA)
    {
        sRet = toStanza();
    }
    else
    {
        System.err.println("Output type not found");
    }
    return sRet;
}

/**
 * Renders only when the class type is exactly String, one item per line, or MetaRawElement, as
 * name, colon, newline and value with a blank line between elements; any other class type gives an
 * empty string. A result of one newline, such as from a single empty string, is reduced to empty.
 */
public String toUnformatted(){
    String output = "";

    // Reuses the cached Class object in the static field and loads it on first use.
    if( getFormatterClassType() == (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)){

        for(int i = 0; i < m_items.size(); i++){
            output += (String)m_items.get(i) + "\n";
        }
    }
    else if(getFormatterClassType() == (metaRawElementClass == null ? (metaRawElementClass = classForName("com.ibm.storage.common.meta.client.MetaRawElement")) : metaRawElementClass)){

        for(int i = 0; i < m_items.size(); i++){
            MetaRawElement cmre = (MetaRawElement)m_items.get(i);
            output += cmre.getName() + ": \n" + cmre.getValue() + "\n";
            if(i < m_items.size() - 1){
                output += "\n";
            }
        }
    }

    if(output.compareTo("\n") == 0){
        output = "";
    }

    return output;

}

/**
 * Takes the property names for the current view from the first item and appends each instance's
 * XML for those names between the IRETURNVALUE open and close tags. Items must be MetaInstance.
 */
public String toXML()
{
    String output = null;
    String[] propertyNames = null;
    Vector instances = null;

    Object obj = m_items.get(0);
    if(obj instanceof MetaInstance){
        instances = m_items;
        propertyNames = ((MetaInstance)obj).getPropertyNames(m_currentView);
    }

    if( output == null )
    {
        output = CIM_XML_PARENT_ELEMENT_OPEN + "\n";
        for(int i = 0; i < instances.size(); i++){
            MetaInstance cme = (MetaInstance)instances.get(i);
            output += cme.toXML(propertyNames);
        }
    }
    else
    {
        output = CIM_XML_PARENT_ELEMENT_OPEN + "\n" + output;
    }
    output += CIM_XML_PARENT_ELEMENT_CLOSE + "\n";
    return output;
}

/**
 * Linear search by exact name that returns the first match, so duplicate names resolve to the
 * earliest index; no match returns PROPERTY_NOT_FOUND.
 */
private static int getValuePosition(MetaProperty[] valueProps, String propName)
{
    int nRet = PROPERTY_NOT_FOUND;

    for(int x = 0; x < valueProps.length; x++)
    {
        if( valueProps[x].getName().compareTo( propName ) == 0)
        {
            nRet = x;
            break;
        }
    }
    return nRet;
}

/**
 * Gives the localized ON or OFF text from the message bundle.
 */
private String getOnStatus(boolean state){
    return state ? Util.getString(m_messages,"ON") : Util.getString(m_messages,"OFF");
}

/**
 * Appends the vital and public properties of m_mc to the stored lists without emptying them first;
 * key and system properties go to neither list.
 */
private void setProperties(){

    MetaProperty[] mp = m_mc.getProperties();
    for(int x = 0; x < mp.length; x++)
    {
        if(mp[x].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL)
        {
            m_vitalProperties.add( mp[x] );
        }
        else if(mp[x].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC)
        {
            m_publicProperties.add( mp[x] );
        }
    }

}

private String getUnits(MetaProperty mp){

    String units = mp.getUnits();
    if(units.compareTo("") == 0){
        return null;
    }
    return units;

}

/**
 * Picks the class's properties for a view in class order; VIEW_SYSTEM and any unknown view get an
 * empty vector. The scope tests must stay in step with toHeaders so that columns line up with
 * headers.
 */
private static Vector getViewedProperites(MetaClass mc, int viewmode){

    MetaProperty[] props = mc.getProperties();
    Vector vRet = new Vector();
    switch(viewmode)
    {
        case VIEW_LONG:
            vRet = addLongProperties(props);
        break;
        case VIEW_SHORT:
            vRet = addShortProperties(props);
        break;
        case VIEW_DEFAULT:
            vRet = addDefaultProperties(props);
        break;
    }
    return vRet;
}

/**
 * Key and vital properties, the set shown in the default view.
 */
private static Vector addDefaultProperties(MetaProperty[] props)
{
    Vector vRet = new Vector();

    for(int i=0; i<props.length; i++)
    {
        if( (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY) || (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL) )
        {
            vRet.add(props[i]);
        }
    }

    return vRet;
}

/**
 * Key properties only, the set shown in the short view.
 */
private static Vector addShortProperties(MetaProperty[] props){

    Vector vRet = new Vector();
    for(int i = 0; i < props.length; i++){
        if(props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
        {
            vRet.add(props[i]);
        }
    }
    return vRet;
}

/**
 * Key, vital and public properties; system properties are left out even in the long view.
 */
private static Vector addLongProperties(MetaProperty[] props){

    Vector vRet = new Vector();
    for(int i = 0; i < props.length; i++){
      if( (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY) ||
              (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL) ||
              (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC) )
      {
          vRet.add(props[i]);
      }
    }
    return vRet;
}

/**
 * Joins the values of the viewed properties with the delimiter, each looked up by name among the
 * instance's properties for the view. Missing, null or empty values become a dash and units follow
 * a value after a space; value 5 with units GB, then an empty value, with delimiter ':' give "5
 * GB:-".
 */
private String buildDelimLine(MetaInstance me){
    Vector properties = me.getProperties(m_currentView);
    String output = "";
    Vector viewedProperties  = getViewedProperites(me.getMetaClass(), m_currentView);

    MetaProperty[] mpArr = (MetaProperty[])properties.toArray(new MetaProperty[properties.size()]);
    int columnIterator = 0;
    MetaProperty viewedProp;

    for(Enumeration e = viewedProperties.elements(); e.hasMoreElements();)
    {
        viewedProp = (MetaProperty)e.nextElement();
        int valLocation = getValuePosition(mpArr, viewedProp.getName());
        String value = "";
        if(valLocation == PROPERTY_NOT_FOUND)
        {
            value = "-";
        }
        else
        {
            MetaProperty mpObj = (MetaProperty)properties.get(valLocation);
            value = (mpObj.getValue() != null && mpObj.getValue().length() != 0) ? (mpObj.getValue() + (mpObj.hasUnits() ? (" " + mpObj.getUnits()) : "")) : "-";
        }
        if(columnIterator != 0)
        {
            output += m_delim;
        }
        output += value;
        columnIterator++;
    }

    return output;
}

private void initClassType(Class c){
    m_formatterClassType = c;
}

/**
 * Header text is the display name followed by units in parentheses, such as "Capacity (GB)";
 * elements that are not MetaProperty leave a null entry.
 */
private static String[] toHeaders(Vector properties){

    String[] items = new String[properties.size()];
    for(int i = 0; i < items.length; i++){
        Object o = properties.get(i);
        if(o instanceof MetaProperty){
            MetaProperty mp = (MetaProperty)properties.get(i);
            items[i] = mp.getDisplayName() + (mp.hasUnits() ? " (" + mp.getUnits() + ")" : "");
        }
    }
    return items;

}

/**
 * Applies the same scope selection per view as getViewedProperites but returns header texts;
 * VIEW_SYSTEM gives an empty array.
 */
private static String[] toHeaders(MetaClass mc, int viewmode){

    MetaProperty[] props = mc.getProperties();
    Vector vRet = new Vector();
    switch(viewmode)
    {
        case VIEW_LONG:
            vRet = addLongHeaders(props);
        break;
        case VIEW_SHORT:
            vRet = addShortHeaders(props);
        break;
        case VIEW_DEFAULT:
            vRet = addDefaultHeaders(props);
        break;
    }
    return (String[])vRet.toArray(new String[vRet.size()]);
}

private static Vector addDefaultHeaders(MetaProperty[] props)
{
    Vector vRet = new Vector();
    for(int i=0; i<props.length; i++)
    {
        if( (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY) || (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL) )
          vRet.add(props[i].getDisplayName() + (props[i].hasUnits() ? " (" + props[i].getUnits() + ")" : ""));
 }
 return vRet;
}

private static Vector addShortHeaders(MetaProperty[] props)
{
 Vector vRet = new Vector();
 for(int i=0; i<props.length; i++)
 {
    if(props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
      vRet.add(props[i].getDisplayName() + (props[i].hasUnits() ? " (" + props[i].getUnits() + ")" : ""));
 }
 return vRet;
}

private static Vector addLongHeaders(MetaProperty[] props)
{
 Vector vRet = new Vector();
 for(int i=0; i<props.length; i++)
 {
    if( (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY) ||
        (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL) ||
        (props[i].getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC) )
      vRet.add(props[i].getDisplayName() + (props[i].hasUnits() ? " (" + props[i].getUnits() + ")" : ""));
 }
 return vRet;
}

/**
 * Keeps the properties whose mapped view number is at most viewmode; viewmode 1 keeps key and
 * vital properties, viewmode 0 only vital ones.
 */
private static MetaProperty[] toMetaProperties(MetaClass mc, int viewmode){

    MetaProperty[] props = mc.getProperties();
    Vector vRet = new Vector();
    for(int i = 0; i < props.length; i++){
        if(getFormatterDisplayScope(props[i].getDisplayScope()) <= viewmode){
            vRet.add(props[i]);
        }
    }
    return (MetaProperty[])vRet.toArray(new MetaProperty[vRet.size()]);

}

/**
 * Compares by exact Class identity against m_validClasses.
 */
private boolean validateClass(Class c){
    for(int i = 0; i < m_validClasses.length; i++){
        if(c == m_validClasses[i]){
            return true;
        }
    }
    return false;
}

/**
 * Cached Class objects filled on first use by m_validClasses and toUnformatted. They have no
 * initializers, so the values set during the earlier initialization of m_validClasses are kept; an
 * initializer here would run afterwards and overwrite them.
 */
static Class metaHelpElementClass;
static Class metaInstanceClass;
static Class stringClass;
static Class metaRawElementClass;
static Class formattableClass;

/**
 * Turns a missing class into NoClassDefFoundError, an Error, so callers need no checked-exception
 * handling; from m_validClasses the failure surfaces while the class is being initialized.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }
}
}
