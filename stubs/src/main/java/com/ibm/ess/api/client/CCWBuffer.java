// Stand-in: replaces the storage vendor's CCWBuffer (a prepared channel program the server hands out).
// No member of it is called in this project; it only travels as a parameter and field type.
package com.ibm.ess.api.client;

public class CCWBuffer implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
}
