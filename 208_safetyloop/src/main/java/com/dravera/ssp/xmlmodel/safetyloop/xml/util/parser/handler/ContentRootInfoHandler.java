package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XmlEventHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The header part of a document ends with DocumentContentRootInfo: at its end the event handler
 * is told, as at the root's end, so nothing after it is read.
 */
public class ContentRootInfoHandler extends DefaultHandler {

    private XmlEventHandler parser;

    public ContentRootInfoHandler(XmlEventHandler parser) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onEndElement(XMLStreamReader reader, String name) throws XMLStreamException {
        return parser.onRootEnd(reader, name);
    }
}
