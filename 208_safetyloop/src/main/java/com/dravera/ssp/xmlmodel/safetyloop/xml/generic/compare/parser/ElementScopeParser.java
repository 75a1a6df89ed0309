/*
 * Marks an element's scope on the DocumentXmlReader: the opening tag triggers resetMaps and the
 * closing tag triggers clearCurrentElements. Both results are returned unchanged. Because both go
 * to one reader, the reset always precedes the clear for each element this handler is bound to.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>resetMaps()</code>、
 * 終了時に <code>clearCurrentElements()</code>
 * をそれぞれ呼び出す。
 */
public class ElementScopeParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ElementScopeParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.resetMaps( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.clearCurrentElements( r, nsURI );
    }
}
