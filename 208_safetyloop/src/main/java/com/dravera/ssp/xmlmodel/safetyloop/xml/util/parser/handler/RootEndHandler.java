/*
 * Forwards each end-element event to the XmlEventHandler's onRootEnd and returns its
 * TraversalAction. Unlike the start-side handlers, it leaves start events to DefaultHandler's
 * Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XmlEventHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RootEndHandler extends DefaultHandler {

    private XmlEventHandler parser;

    public RootEndHandler(XmlEventHandler parser) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onEndElement(XMLStreamReader reader, String name) throws XMLStreamException {
        return parser.onRootEnd(reader, name);
    }
}
