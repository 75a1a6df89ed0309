/*
 * Pairs the opening and closing tags of an element with the reader's startProduction and
 * endProduction calls, returning both TraversalAction values as given. The handler itself is
 * stateless apart from the shared reader reference.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startProduction()</code>、
 * 終了時に <code>endProduction()</code>
 * をそれぞれ呼び出す。
 */
public class ProductionParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ProductionParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startProduction( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.endProduction( r, nsURI );
    }
}
