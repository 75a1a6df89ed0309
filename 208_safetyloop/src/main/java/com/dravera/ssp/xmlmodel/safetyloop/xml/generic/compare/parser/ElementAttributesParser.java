/*
 * Forwards start-element events to the reader's element-attribute step and returns its
 * TraversalAction unchanged, so attribute reading and the choice of how to continue both sit in
 * the reader. End events fall to DefaultHandler.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readElementAttributes()</code> を呼び出す。
 */
public class ElementAttributesParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ElementAttributesParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readElementAttributes( r, nsURI );
    }
}
