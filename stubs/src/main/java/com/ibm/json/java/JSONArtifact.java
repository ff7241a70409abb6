// Stand-in for the maker's JSON library (not available from any registry): only what this tree calls.
package com.ibm.json.java;

import java.io.IOException;

/**
 * A JSON object or array that can write itself as compact single-line JSON text.
 */
public interface JSONArtifact
{
	public String serialize() throws IOException;
}
