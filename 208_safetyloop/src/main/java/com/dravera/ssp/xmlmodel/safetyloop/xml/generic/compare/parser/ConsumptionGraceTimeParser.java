/*
 * Hands start-element events to the reader's grace-time reading step and returns its
 * TraversalAction, so whether the element's children are visited is the reader's decision. No
 * state lives here besides the reader reference.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readConsumptionGraceTime()</code> を呼び出す。
 */
public class ConsumptionGraceTimeParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ConsumptionGraceTimeParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readConsumptionGraceTime( r, nsURI );
    }
}
