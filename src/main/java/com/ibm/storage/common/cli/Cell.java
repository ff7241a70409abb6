package com.ibm.storage.common.cli;

import java.util.Observable;
import java.util.Vector;

/**
* A Cell class is a unit of data that can be represented in a table.
*/
public class Cell extends Observable {
	public static final int CELL_TYPE_HEADER = 0;

	public static final int CELL_TYPE_STRING = 9;

	public static final int CELL_TYPE_NUMBER = 10;

	/**
	* Cell constructor
	* 
	* @param text
	*            cell text
	* @param width
	*            cell width
	* @param maxWidth
	*            cell max width
	* @param row
	*            cell row
	* @param col
	*            cell column
	* @param padding
	*            column padding
	* @param type
	*            cell type
	**/
	public Cell(String text, int width, int maxWidth, int row, int col,
			int padding, int type) {

		m_text = text;
		m_width = width;
		m_maxWidth = maxWidth;
		// A non-positive max width turns wrapping off, and the cell width becomes the full text
		// length, so the text stays on one line.
		if(maxWidth <= 0)
		{
			m_wrapOn = false;
			m_width = text.length();
		}
		
		m_row = row;
		m_column = col;
		m_padding = padding;
		m_type = type;
		m_height = 1;
		// m_type and m_padding are set first, although buildCell itself reads only m_wrapOn,
		// m_width and m_maxWidth.
		m_brokenText = buildCell(m_text,m_width);
	}

	/**
	* Cell constructor
	* @param text
	*            cell text
	**/
	public Cell(String text) {
		m_text = text;
		// This constructor keeps the field defaults: width 24, wrapping on, max width 0, so lines
		// wider than 24 are broken at 24 and never widened.
		m_brokenText = buildCell(m_text,m_width);
		m_height = m_brokenText.length;
	}

	/**
	* getCell
	* 
	* This will pad the cell vertically to the desired height and
	* horizontally to the desired width.  The default height and width of
	* a cell is the height of the cell text and the width specified in this cell.
	* 
	* @param height
	* @param width
	**/
	public String[] getCell(int height, int width) {
		// Only pads when the requested height is greater; a smaller height returns every broken
		// line, not a truncated set.
		if ((getHeight() < height) && (m_brokenText != null)) {
			String[] temp = new String[height];
			for (int i = 0; i < m_height; i++) {
				temp[i] = m_brokenText[i];
			}
			for (int i = m_height; i < height; i++) {
				// Filler rows are a single space so addBufferSpace can widen them like any other
				// line.
				temp[i] = " ";
			}
			return addBufferSpace(temp, width);
		} else {
			return addBufferSpace(m_brokenText, width);
		}
	}

	/**
	* Returns a cell with it's default height and width
	**/
	public String[] getCell() {
		return getCell(m_height, m_width);
	}

	/**
	* getColumn returns the table column that this cell is in.
	**/
	public int getColumn() {
		return m_column;
	}

	/**
	* Returns the number of rows in the cell
	**/
	public int getHeight() {
		// Height is re-read from the broken text each time because setWidth and buildCell can
		// change the line count.
		m_height = m_brokenText.length;
		return m_height;
	}

	public int getLongestStringLength() {
		int num = 0;
		for (int i = 0; i < m_brokenText.length; i++) {
			if (num < m_brokenText[i].length())
				num = m_brokenText[i].length();
		}
		return num;
	}

	/**
	* Returns the table row that this cell is held.
	**/
	public int getRow() {
		return m_row;
	}

	/**
	* Adjust the cell's width attribute.
	* @param newWidth the cell's new width
	**/
	public void setWidth(int newWidth) {
		m_width = newWidth;
		m_brokenText = buildCell(m_text, m_width);
	}

	/**
	* Gets the cell's width
	* @return width
	**/
	public int getWidth() {
		return m_width;
	}

	/**
	* Builds the broken text for this cell based on it's text with it's max
	* width
	**/
	public String[] buildCell() {
		return buildCell(m_text,m_width);
	}

	/*
	 * Takes the cell lines and fills each up to a certain length, followed by
	 * the column padding. @param s the lines to fill up @param width the length
	 * to which each line will be filled up
	 */
	private String[] addBufferSpace(String[] s, int width) {
		int maxSpaces = width;
		String[] strings = new String[s.length];
		System.arraycopy(s, 0, strings, 0, strings.length);
		for (int i = 0; i < strings.length; i++) {
			String buffer = "";
			// A line already longer than width gets no fill and is not cut, so the column can come
			// out wider than width.
			while (buffer.length() < maxSpaces - strings[i].length())
				buffer += " ";
			// Number cells are right-aligned by putting the fill in front; every other type is
			// left-aligned.
			if(m_type == Cell.CELL_TYPE_NUMBER)
				strings[i] = buffer + strings[i];
			else
				strings[i] += buffer;
			
			// Column padding is added after alignment, so it always sits on the right edge of the
			// cell.
			for (int j = 0; j < m_padding; j++) {
				strings[i] = strings[i] + " ";
			}

		}
		return strings;
	}

	private void breakLine(Vector strings, String string, int curColWidth) {

		string = string.trim();
		if (string.length() <= curColWidth) {
			strings.add(string);

		} else {
			// The column first grows one character at a time up to m_maxWidth, and the cell width
			// follows it; for example, a 30-character line with width 24 and max 28 ends at width
			// 28.
			while (curColWidth < m_maxWidth && string.length() > curColWidth) {
				curColWidth++;
				m_width = curColWidth;
			}

			// A space found no later than the limit means the line breaks at a word boundary, and
			// that space is dropped.
			if (string.indexOf(" ") >= 0
					&& string.indexOf(" ") <= curColWidth) {
				int curPosition = curColWidth;

				// Walks back from the last allowed position to the nearest space; the check above
				// guarantees that one exists.
				while (string.charAt(curPosition) != ' ')
					curPosition = curPosition - 1;

				strings.add(string.substring(0, curPosition));
				breakLine(strings, string.substring(curPosition + 1),
						curColWidth);

			} else {
				// With no usable space, the first width-1 characters are kept and a hyphen is
				// added, so each piece is exactly width long. For example, "abcdefgh" at width 5
				// gives "abcd-", then "efgh".
				String beg = string.substring(0, (curColWidth - 1));
				String end = string.substring((curColWidth - 1));
				beg = beg + "-";
				strings.add(beg);
				breakLine(strings, end, curColWidth);
			}

		}
	}

	private String[] buildCell(String instr, int nLength) {
		String[] strRet = null;
		String trimmedString = new String(instr);

		// strip the last character if it is a '\n'.
		if (trimmedString.endsWith("\n")) {
			trimmedString = trimmedString.substring(0, (trimmedString.length() - 1));
		}

		// strip the first character if it is a '\n'.
		if (trimmedString.startsWith("\n")) {
			trimmedString = trimmedString.substring(1);
		}

		Vector vString = new Vector();

		int nCurrentPtr = 0;
		int nIndexPtr = 0;
	
	
		// Construct vector where each element contains the
		// a line for the cell.
		if (trimmedString.indexOf('\n') == -1) {
			vString.add(trimmedString);
		} else { // locate all \n's in string and parse accordingly
			nIndexPtr = trimmedString.indexOf('\n');
			// Splits on every embedded newline. A trailing empty piece is not added because the
			// remainder is appended only when it is non-empty.
			while (nIndexPtr != -1) {
				String strBreak = trimmedString.substring(nCurrentPtr, nIndexPtr);
				vString.add(strBreak);
				nCurrentPtr = nIndexPtr + 1;
				nIndexPtr = trimmedString.indexOf('\n', nCurrentPtr);
			}
			// add remaining chars
			if (nCurrentPtr < trimmedString.length()) {
				String strBreak = trimmedString.substring(nCurrentPtr);
				vString.add(strBreak);
			}
		}
		

		Vector vec = new Vector();
		
		if(m_wrapOn)
		{
			// Each newline-separated line is wrapped on its own.
			for(int i=0; i<vString.size(); i++)
				breakLine(vec,(String)vString.get(i),m_width);
		}else
		{
			vec.addAll(vString);
		}
		
		strRet = finalizeCellWidth((String[])vec.toArray(new String[]{}));

		return strRet;
	}
	
	private String[] finalizeCellWidth(String[] strings)
	{
		int longestWidth = 0;
		for(int i=0; i<strings.length;i++)
		{
			if(strings[i].length()>longestWidth)
				longestWidth = strings[i].length();
		}
		
		// The width only shrinks to the longest line here; growing is done by breakLine.
		if(longestWidth < m_width)
			m_width = longestWidth;
		
		return strings;
	}

	private String m_text = "";
	private Table m_table;
	private String[] m_brokenText = null;
	private boolean m_wrapOn = true;
	
	private int m_column = 0;
	private int m_height = 0;
	private int m_maxWidth = 0;
	private int m_padding = 0;
	private int m_row = 0;
	private int m_type = Cell.CELL_TYPE_STRING;
	private int m_width = 24;
}
