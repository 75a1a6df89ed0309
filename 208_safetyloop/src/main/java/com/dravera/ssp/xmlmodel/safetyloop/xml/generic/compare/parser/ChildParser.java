/*
 * Passes each start-element event to the DocumentXmlReader's per-child step and returns its
 * TraversalAction as is. At the end tag, only DefaultHandler's inherited behaviour runs.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startChid()</code> を呼び出す。
 */
public class ChildParser extends DefaultHandler {
    /**
     * The handler holds no other state; results live in this reader.
     */
    private DocumentXmlReader parser;
    
    public ChildParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startChid( r, nsURI );
    }
}
