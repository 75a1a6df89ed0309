/*
 * Sends start-element events to the reader's length-reading step and returns its TraversalAction
 * unchanged. The handler keeps only the reader, and end events use DefaultHandler's inherited
 * handling.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readLengths()</code> を呼び出す。
 */
public class LengthsParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public LengthsParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readLengths( r, nsURI );
    }
}
