/*
 * Routes start-element events to the reader's element-type step and returns its TraversalAction.
 * Unlike most sibling handlers, this start method also passes on SafetyloopException from the
 * reader, so a failure can surface as soon as the opening tag is read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readElementType()</code> を呼び出す。
 */
public class ElementTypeParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ElementTypeParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException, SafetyloopException {
        return parser.readElementType( r, nsURI );
    }
}
