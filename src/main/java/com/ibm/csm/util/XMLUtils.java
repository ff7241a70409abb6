package com.ibm.csm.util;

public final class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * @param attrPairs attribute names and values, one after the other; a null value is written empty
	 * @return <code>&lt;tag n1="v1" ...&gt;</code>
	 */
	public static String createOpenTag(String tag, String[] attrPairs) {
		StringBuilder sb = new StringBuilder("<").append(tag);
		if (attrPairs != null) {
			// The test i + 1 < length drops an odd last name that has no value. Example: {"id",
			// "a<b"} gives <tag id="a&lt;b">. Tag and attribute names are written unescaped.
			for (int i = 0; i + 1 < attrPairs.length; i += 2) {
				sb.append(' ').append(attrPairs[i]).append("=\"").append(attrPairs[i + 1] == null ? "" : escape(attrPairs[i + 1])).append('"');
			}
		}
		return sb.append('>').toString();
	}

	public static String createCloseTag(String tag) {
		return "</" + tag + ">";
	}

	/**
	 * @return <code>s</code> with the XML special characters escaped; null for null
	 */
	public static String escape(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			// Both quote kinds are escaped, so the result fits either attribute quoting.
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
