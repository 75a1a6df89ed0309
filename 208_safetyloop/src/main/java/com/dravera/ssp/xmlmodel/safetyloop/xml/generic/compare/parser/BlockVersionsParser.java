/*
 * Routes start-element events to the DocumentXmlReader's block-version step and returns its
 * TraversalAction as given. The handler keeps nothing but the reader reference, and end events
 * fall to the inherited DefaultHandler behaviour.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readBlockVersions()</code> を呼び出す。
 */
public class BlockVersionsParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public BlockVersionsParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        // The stream reader and namespace URI pass through untouched, so all attribute and text
        // reading happens inside the reader.
        return parser.readBlockVersions( r, nsURI );
    }
}
