/*
 * Callbacks for header parsing, one per watched element kind; each gets the reader on that element
 * and its absolute slash path and returns a TraversalAction. Only the text-reading callbacks
 * declare XMLStreamException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface XmlEventHandler {
	
	TraversalAction onRootStart(XMLStreamReader reader, final String path);
	
	TraversalAction onRootEnd(XMLStreamReader reader, final String path);
	
	TraversalAction onBlockVersion(XMLStreamReader reader, final String path) throws XMLStreamException;
	
	TraversalAction onBlockIdName(XMLStreamReader reader, final String path) throws XMLStreamException;
	
	TraversalAction onBlockIdMd5(XMLStreamReader reader, final String path) throws XMLStreamException;
	
	TraversalAction onDocumentName(XMLStreamReader reader, final String path) throws XMLStreamException;
	
	TraversalAction onDocumentVersion(XMLStreamReader reader, final String path) throws XMLStreamException;
	
}
