/*
 * Copies the text of /Document/DocumentHeader/DocumentName into the header info of the shared
 * DocumentState; every other path is ignored.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentNameHandler extends DefaultHandler {
	private final static String DOCUMENT_NAME_PATH = "/Document/DocumentHeader/DocumentName";
	
	private DocumentState context;
	
	public DocumentNameHandler(DocumentState context){
		this.context = context;
	}
	@Override
	public TraversalAction onStartElement(XMLStreamReader parser, String currentPath) throws XMLStreamException {
		if(currentPath.equals(DOCUMENT_NAME_PATH)){
			// getElementText consumes the text up to the end tag; an element with child elements
			// makes it throw XMLStreamException.
			context.getHeaderInfo().setDocName(parser.getElementText());
		}
		return TraversalAction.Continue;
	}
	
}
