/*
 * Wraps an element with the reader's startConsumption call at the opening tag and endConsumption
 * at the closing tag. Each call returns a TraversalAction that goes back to the caller as is.
 * Since both calls go to the same reader instance, state set at the start is visible at the end.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startConsumption()</code>、
 * 終了時に <code>endConsumption()</code>
 * をそれぞれ呼び出す。
 */
public class ConsumptionParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ConsumptionParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startConsumption( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.endConsumption( r, nsURI );
    }
}
