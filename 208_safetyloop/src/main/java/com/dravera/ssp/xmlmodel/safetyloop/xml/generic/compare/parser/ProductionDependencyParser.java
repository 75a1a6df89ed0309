/*
 * Forwards start-element events to the reader's production-dependency step and hands its
 * TraversalAction straight back. Nothing is done at the end tag beyond the DefaultHandler code,
 * and no state is kept here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startProductionDependency()</code> を呼び出す。
 */
public class ProductionDependencyParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ProductionDependencyParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startProductionDependency( r, nsURI );
    }
}
