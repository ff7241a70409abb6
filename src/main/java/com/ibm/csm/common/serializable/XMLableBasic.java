/*
 * Marshals an object to XML with JAXB: the wrapped object if one was given, otherwise this
 * instance itself, whose runtime class lets subclasses serialize their own fields.
 */
package com.ibm.csm.common.serializable;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class XMLableBasic implements XMLable 
{
	private static final long serialVersionUID = -5509347967884358885L;

	private Object pojo = null;

	public XMLableBasic()
	{}

	public XMLableBasic(Object pojo)
	{
		this.pojo = pojo;
	}

	@Override
	public String toXML() throws SerializeException
	{
		StringWriter sw = new StringWriter();
		try
		{
			JAXBContext jaxbContext = null;

			if (pojo != null)
				jaxbContext = JAXBContext.newInstance(pojo.getClass());
			else
				jaxbContext = JAXBContext.newInstance(this.getClass());

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			// Fragment mode leaves out the XML declaration so the output can be embedded
			// elsewhere; formatted output adds line breaks and indentation.
			jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE );
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );

			if (pojo != null)
				jaxbMarshaller.marshal(pojo, sw);

			else
				jaxbMarshaller.marshal(this, sw);
		} catch (JAXBException e)
		{
			// Any JAXB failure, whether building the context or marshalling, surfaces as a
			// SerializeException holding the original cause.
			throw new SerializeException(e);
		}

		return sw.toString();
	}
}
