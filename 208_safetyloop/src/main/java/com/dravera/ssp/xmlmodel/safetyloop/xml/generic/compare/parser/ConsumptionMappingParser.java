/*
 * Sends start-element events to the reader's consumption-mapping step and returns the resulting
 * TraversalAction unchanged. End events are left to DefaultHandler, and the handler keeps only the
 * reader it was built with.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startConsumptionMapping()</code> を呼び出す。
 */
public class ConsumptionMappingParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ConsumptionMappingParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startConsumptionMapping( r, nsURI );
    }
}
