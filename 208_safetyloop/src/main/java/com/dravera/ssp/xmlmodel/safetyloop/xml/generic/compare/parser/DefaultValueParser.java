/*
 * Delegates start-element events to the reader's default-value reading step and returns its
 * TraversalAction directly. The handler adds no logic of its own, and end events use the inherited
 * DefaultHandler behaviour.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readDefaultValue()</code> を呼び出す。
 */
public class DefaultValueParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public DefaultValueParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readDefaultValue( r, nsURI );
    }
}
