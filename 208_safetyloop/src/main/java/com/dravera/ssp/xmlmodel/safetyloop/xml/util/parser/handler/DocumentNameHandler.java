/*
 * Forwards each start-element event to the XmlEventHandler's onDocumentName and returns its
 * TraversalAction unchanged; end-element events fall back to DefaultHandler, which continues
 * traversal.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XmlEventHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentNameHandler extends DefaultHandler {

    private XmlEventHandler parser;

    public DocumentNameHandler(XmlEventHandler parser) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String name) throws XMLStreamException {
        return parser.onDocumentName(reader, name);
    }
}
