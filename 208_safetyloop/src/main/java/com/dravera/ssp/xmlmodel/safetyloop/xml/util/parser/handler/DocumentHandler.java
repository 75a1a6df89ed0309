/*
 * Passes the root element's start and end events from the traversal to an XmlEventHandler and
 * returns its TraversalAction unchanged, so that handler decides whether traversal goes on.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XmlEventHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The root element: its start and its end both go to the event handler.
 */
public class DocumentHandler extends DefaultHandler {

    /**
     * Receives both root events; the constructor sets it once.
     */
    private XmlEventHandler parser;

    public DocumentHandler(XmlEventHandler parser) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String name) throws XMLStreamException {
        return parser.onRootStart(reader, name);
    }

    @Override
    public TraversalAction onEndElement(XMLStreamReader reader, String name) throws XMLStreamException {
        return parser.onRootEnd(reader, name);
    }
}
