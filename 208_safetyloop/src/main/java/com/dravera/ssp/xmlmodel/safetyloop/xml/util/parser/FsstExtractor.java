package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public class FsstExtractor {
	
	
	/**
	 * Fast parse fsst attribute.
	 * 
	 * @param ddfFileContent
	 *            the xml text of the data flow document
	 * @return the fsst attribute of the first element
	 * @throws SafetyloopException
	 *             if the text can't be parsed or has no fsst attribute
	 */
	public String parseFsst(final String ddfFileContent) throws SafetyloopException {
		try {
			StringReader stringReader = new StringReader(ddfFileContent);
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// external entities are never resolved
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(stringReader);
			String fsst = null;
			// Only the first START_ELEMENT is examined. If the root lacks fsst, the call fails
			// even when a child element has it.
			while (xmlStreamReader.hasNext()) {
				if (xmlStreamReader.getEventType() == XMLEvent.START_ELEMENT) {
					// this is the first element, so this element has all attributes
					fsst = xmlStreamReader.getAttributeValue(null, "fsst");
					break;
				}
				xmlStreamReader.next();
			}
			// close streams
			xmlStreamReader.close();
			xmlStreamReader = null;
			stringReader.close();
			stringReader = null;
			
			// An empty fsst value is returned as it is. Only a missing attribute throws.
			if (fsst != null) {
				return fsst;
			}
			throw new SafetyloopException("Can't parse the fsst attribute of a dataflow block!");
			
		} catch (XMLStreamException ex) {
			throw new SafetyloopException("Can't parse the fsst attribute of a dataflow block!", ex);
		}
	}
	
	
}
