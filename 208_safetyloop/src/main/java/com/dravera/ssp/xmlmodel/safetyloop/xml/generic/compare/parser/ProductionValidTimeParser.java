/*
 * Delegates start-element events to the reader's production-valid-time step and returns its
 * TraversalAction, leaving the continue-or-skip decision to the reader. End events use the
 * inherited DefaultHandler behaviour.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readProductionValidTime()</code> を呼び出す。
 */
public class ProductionValidTimeParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ProductionValidTimeParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readProductionValidTime( r, nsURI );
    }
}
