package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A handler for a xml element, which might have none (empty tag), or many (stubbed tag) children elements.
 */
public interface ElementHandler {
	
	/**
	 * Called for every occurred start Element.
	 * 
	 * @param reader
	 *            the current parse position
	 * @param path
	 *            the path from the root element to the target element (included)
	 * @return whether the traversal shall continue
	 */
	TraversalAction onStartElement(XMLStreamReader reader, final String path) throws
			XMLStreamException, SafetyloopException;
	
	/**
	 * Called for every occurred end Element.
	 * <p>
	 * May access the reader properties.
	 * 
	 * @param reader
	 *            the current parse position
	 * @param path
	 *            the path from the root element to the target element (included)
	 * @return whether the traversal shall continue
	 */
	TraversalAction onEndElement(XMLStreamReader reader, final String path) throws
			XMLStreamException, SafetyloopException;
	
}
