/*
 * Waits for the end of /Document/DocumentContent/DocumentContentRootInfo and then calls reset on
 * its owning reader, which swaps the generic handlers for the subclass's own.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentContentRootInfoHandler extends DefaultHandler {
	private static String DOCUMENT_CONTENT_ROOT_INFO_PATH ="/Document/DocumentContent/DocumentContentRootInfo";
	
	private AbstractDocumentReader owner;
	
	public DocumentContentRootInfoHandler(AbstractDocumentReader owner){
		this.owner = owner;
	}
	@Override
	public TraversalAction onEndElement(XMLStreamReader parser, String currentPath) throws XMLStreamException {
		// Any other path leaves the handlers as they are.
		if(currentPath.equals(DOCUMENT_CONTENT_ROOT_INFO_PATH))
			owner.reset();
		return TraversalAction.Continue;
	}
	
}
