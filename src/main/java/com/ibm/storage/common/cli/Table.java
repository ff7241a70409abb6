/*
 * Lays out a grid of strings as fixed-width text. Each entry becomes a Cell that wraps its own
 * text, and the table records the tallest cell in each row and the widest cell in each column. The
 * second constructor takes row 0 as the headers and builds every cell at once. toString then pads
 * each cell to its row height and column width, joins the cells line by line, and underlines the
 * header lines with '='. resizeColumn and setHeaders change later output without rebuilding the
 * cells, and column thresholds are only stored and returned.
 */
package com.ibm.storage.common.cli;

import java.util.Observable;
import java.util.Observer;

public class Table implements Observer{
	
	/**
	 * With no rows or columns, every per-column array has length zero, so the build and the
	 * threshold setup loop over nothing.
	 */
	public Table()
	{
		m_tableAsString = new String[0][0];
		m_origCellWidth = new int[getNumberOfColumns()];
		m_maxColCellWidth = new int[getNumberOfColumns()];
		m_availableColumnThreshold = new double[getNumberOfColumns()];
		initColumnThresholds();
		
		m_table = buildTable();
		
	}
	
	/**
	 * Row 0 of stringTable is the header row and sets the column count, so the grid needs at least
	 * one row. A padding of zero or less becomes DEFAULT_COLUMN_PADDING. A defaultCellWidth of
	 * zero or less turns wrapping off, so each cell is as wide as its text.
	 */
	public Table(String[][] stringTable, int[]dataTypes,int columnPadding, int defaultCellWidth, boolean headersOn)
	{
		m_tableAsString = stringTable;
		m_dataTypes = dataTypes;
		m_columnPadding = (columnPadding > 0) ? columnPadding : DEFAULT_COLUMN_PADDING;
		m_numColumns = stringTable[0].length;
		m_numRows = stringTable.length;
		m_headers = stringTable[0];
		m_viewHeaders = headersOn;
		m_origCellWidth = new int[getNumberOfColumns()];
		m_maxColCellWidth = new int[getNumberOfColumns()];
		m_defaultCellWidth = defaultCellWidth;
		m_availableColumnThreshold = new double[getNumberOfColumns()];
		m_table = buildTable();
	}
    
    /**
     * The value is ignored: any data type other than CELL_TYPE_STRING gives CELL_TYPE_NUMBER, and
     * Cell pads number cells on the left so they line up on the right.
     */
    public static int getCellType(String value, int dataType)
    {
        int nRetType = Cell.CELL_TYPE_STRING;
        
        if(dataType != Cell.CELL_TYPE_STRING)
                nRetType = Cell.CELL_TYPE_NUMBER;
        
        return nRetType;
    }

	
	public void setColumnThreshold(int col, double value)
	{
		m_availableColumnThreshold[col] = value;
	}
    
    public double getColumnThreshold(int col)
    {
        return m_availableColumnThreshold[col];
    }
    
    public int getColumnWidth(int col)
    {
        return m_maxColCellWidth[col];
    }
    
    public String getHeader(int col)
    {
        return m_headers[col];
    }
	
	public void setHeaders(boolean fswitch)
	{
		this.m_viewHeaders = fswitch;
	}
	
	public int getNumberOfColumns()
	{
		return m_numColumns;
	}
	
	public int getNumberOfRows()
	{
		return m_numRows;
	}
	

    public int getRowMaxHeight(int row)
    {
        return m_rowMaxCellHeight[row];
    }

    
    public Cell[][] getTable()
    {
        return m_table;
    }
    
    /**
     * Measures the first text line of row 1, padded to each column's width plus padding, so it
     * needs at least two rows. For cells no wider than columns of width 5 and 3 with padding 1,
     * the result is 6 + 4 = 10.
     */
    public int getTotalWidth()
    {
        String line = "";
        
        for(int i=0; i<m_numColumns;i++)
        {
            line += m_table[1][i].getCell(m_rowMaxCellHeight[0],m_maxColCellWidth[i])[0];
        }
        return line.length();
    }
	
	/**
	 * Centres string in a run of character and gives any odd leftover to the right side. For "ab",
	 * '-' and 7, pre = 2 and post = 3, which gives "--ab---". A string at least width - 1 long
	 * comes back unchanged.
	 */
	public static String createDivider(String string, char character, int width)
	{
        if (string.length() >= width - 1)
             return string;
             else {
                 int pre = (width - string.length()) / 2;
                 int post = width - string.length() - pre;
                 String divider = "";
                 for (int i = 0; i < pre; i++)
                 divider += character;
                 divider += string;
                 for (int i = 0; i < post; i++)
                 divider += character;
                 return divider;
             }
	}
    
    /**
     * Changes only the recorded width used by toString and getColumnWidth. The cells keep their
     * wrapped lines, so a narrower width neither rewraps nor cuts text.
     */
    public void resizeColumn(int col, int newWidth)
    {
        m_maxColCellWidth[col] = newWidth;
    }
	
	
	public String toString() {

		
		StringBuffer output = new StringBuffer();
		// Reads m_viewHeaders at print time, so a later setHeaders call changes whether row 0 is
		// printed.
		int startingRow = (m_viewHeaders?0:1);
        int totalLength = 0;
		for (int r = startingRow; r < m_numRows; r++) {
			int cellHeight = m_rowMaxCellHeight[r];
			for (int cellRow = 0; cellRow < cellHeight; cellRow++) {
				
                StringBuffer line = new StringBuffer();
				
				for (int c = 0; c < m_numColumns; c++) {
                    // getCell pads shorter cells with blank lines up to the row height, and each
                    // line to the column width plus padding, so every line in a row is built the
                    // same way.
                    String o =	m_table[r][c].getCell(m_rowMaxCellHeight[r], m_maxColCellWidth[c])[cellRow];
					line.append(o);
				}
                
                // The underline follows each text line of the header row and leaves out the
                // trailing padding of the last column.
                if (r == 0)
                {
                    line.append("\n" + Util.createBuffer("=", line.length()-m_columnPadding));
                }
                    
				output.append(line + "\n");
			}

		}


		return output.toString();
	}

	/**
	 * Ignores notifications from the cells, which register this table as their observer.
	 */
	public void update(Observable obs, Object obj) {
	}

	// Builds a table object as we receive it. Handles null values.
	private Cell[][] buildTable() {
		String output = "";
		Cell[][] table = new Cell[m_numRows][m_numColumns];
		m_rowMaxCellHeight = new int[m_numRows];
		int cellType = Cell.CELL_TYPE_HEADER;

		// id m_viewHeaders is flagged as false, then start on row 1 rather than
		// 0
		int startingRow = 0;
		// When headers are hidden, row 0 gets no Cell and its slots in the returned grid stay
		// null.
		if (!m_viewHeaders)
			startingRow = 1;

		// set the default col widths based on the column widths of the first shown row
		for (int c = 0; c < m_origCellWidth.length; c++) {
			// Seeds each column width with the text length of the first shown row; a null entry
			// counts as 0.
			m_origCellWidth[c] = (m_tableAsString[startingRow][c] == null) ? 0
					: m_tableAsString[startingRow][c].length();
			m_maxColCellWidth[c] = 0;

		}

		for (int r = startingRow; r < m_tableAsString.length; r++) {
			for (int c = 0; c < m_tableAsString[0].length; c++) {
				Cell cell;
				String value = m_tableAsString[r][c];
					if(value == null)
						value = "";
			
					// set cell type based on row
					if (r == 0)
						cellType = Cell.CELL_TYPE_HEADER;
					else {
	                    // Value cells are typed as numbers when there are no data types, or when
	                    // the array is shorter than the column count and indexing throws.
	                    if(m_dataTypes == null)
	                        cellType = getCellType(value, Cell.CELL_TYPE_NUMBER);
	                    else                            
	                    {
	                        try
	                        {
	                            cellType = getCellType(value, m_dataTypes[c]);
	                        }catch(ArrayIndexOutOfBoundsException aib)
	                        {
	                            cellType = getCellType(value, Cell.CELL_TYPE_NUMBER);
	                        }
	                    }
	 					
	                        
	                        

					}


					// Putting each string that needs to be printed into it's own cell
					// into a table
					cell = new Cell(value, m_origCellWidth[c],
							m_defaultCellWidth, r, c, m_columnPadding,
							cellType);
					cell.addObserver(this);
                    cell.buildCell();
					table[r][c] = cell;
					
					
					// set max cell height for value row
					int cellHeight = table[r][c].getHeight();
					// A row is as tall as its most-wrapped cell. With a starting width of 4 and
					// defaultCellWidth 10, "storage pool volume" widens to 10 and breaks at spaces
					// into "storage", "pool" and "volume". It then narrows to 7, so the row height
					// becomes 3 and the cell width 7.
					if ((cellHeight) > m_rowMaxCellHeight[r])
						m_rowMaxCellHeight[r] = cellHeight;
	
					// set longest String length
					if (r==startingRow) {
						// The first shown row fixes the starting width from which every later cell
						// in the column wraps; later rows can only raise the column width.
						m_origCellWidth[c] = table[r][c].getWidth();
						m_maxColCellWidth[c] = table[r][c].getWidth();
					} else if(m_maxColCellWidth[c] < table[r][c].getWidth()) {
	                    m_maxColCellWidth[c] = table[r][c].getWidth();
	                }
		
				}
	
			}
			


		return table;
	}

	private void initColumnThresholds() {

		// m_availableColumnThreshold must be allocated before this is called.
		for (int i = 0; i < m_availableColumnThreshold.length; i++) {
			m_availableColumnThreshold[i]  = COL_DEFAULT_THRESHOLD;
		}

	}

	/**
	 * Used when the constructor is given a padding of zero or less.
	 */
	public static final int DEFAULT_COLUMN_PADDING = 1;

	/**
	 * Only the no-argument constructor applies this to every column; the other constructor leaves
	 * each threshold at 0.0.
	 */
	public static final double COL_DEFAULT_THRESHOLD = 0.20;

	public static final int CELL_MAX_STUB_LENGTH = 2;

    /**
     * Per-column values kept by setColumnThreshold and getColumnThreshold.
     */
    private double[] m_availableColumnThreshold;


    // indicates what types of data exist in each column
    private int[] m_dataTypes;

    // the header names
    private String[] m_headers;
	
	/**
	 * Widest cell width per column, used to pad every cell in toString.
	 */
	private int[] m_maxColCellWidth;

	// the initial width of each column
    private int[] m_origCellWidth;

	/**
	 * Line count of the tallest cell in each row.
	 */
	private int[] m_rowMaxCellHeight;

    // the maximum width a cell may wrap to; wrapping is off if not positive
    private int m_defaultCellWidth;

	/**
	 * Indexed [row][column], like m_tableAsString.
	 */
	private Cell[][] m_table;

    private String[][] m_tableAsString;

	// indicates that the headers will be printed
	private boolean m_viewHeaders = true;
	
	// number of columns
	private int m_numColumns;
	
	// number of rows
	private int m_numRows;
    
    
	// the space between columns
	private int m_columnPadding = Table.DEFAULT_COLUMN_PADDING;
}
