/*
 * Writes a CommandParameter whose declared type is int.class with a plain ObjectOutputStream. It
 * reads it back through VersionlessObjectInputStream and checks that the primitive class survives.
 * A parcel's parameter types can be primitives, so the reading stream has to resolve them.
 */
package com.ibm.csm.common.communication;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class TestVersionlessObjectInputStream {

	/** A parcel's declared parameter types include primitive classes such as int.class. */
	@Test
	public void readsPrimitiveClassObjects() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new CommandParameter(int.class, 4));
		}
		try (VersionlessObjectInputStream in = new VersionlessObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertEquals(int.class, ((CommandParameter) in.readObject()).getType());
		}
	}
}
