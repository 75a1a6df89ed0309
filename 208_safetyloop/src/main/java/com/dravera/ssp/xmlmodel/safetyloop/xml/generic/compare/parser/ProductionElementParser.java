/*
 * Brackets an element with the reader's startProductionElement and endProductionElement calls and
 * returns each TraversalAction unchanged. Both calls reach the same reader, so data set up at the
 * opening tag is still there when the closing tag arrives.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startProductionElement()</code>、
 * 終了時に <code>endProductionElement()</code> を呼び出す。
 */
public class ProductionElementParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ProductionElementParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startProductionElement( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.endProductionElement( r, nsURI );
    }
}
