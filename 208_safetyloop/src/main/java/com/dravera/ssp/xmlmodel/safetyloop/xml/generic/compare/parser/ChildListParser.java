/*
 * Pairs the start and end of one element with matching calls on the DocumentXmlReader, so whatever
 * the reader opens at the start tag it can close at the end tag. Both calls return a
 * TraversalAction that is passed back without change. The handler holds only the reader reference.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startChidList()</code>、
 * 終了時に <code>endChidList()</code>
 * をそれぞれ呼び出す。
 */
public class ChildListParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ChildListParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startChidList( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        // Fires after the element's content has been streamed, so the reader's end step sees
        // everything gathered since the matching start call.
        return parser.endChidList( r, nsURI );
    }
}
