/*
 * Brackets an element between the reader's generic startElement step and a consumption-specific
 * end step, returning each TraversalAction unchanged. Only the end side can also raise
 * SafetyloopException, so code driving this handler must expect that exception at the closing tag.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>startElement()</code>、
 * 終了時に <code>endConsumptionElement()</code> を呼び出す。
 */
public class ConsumptionElementParser extends DefaultHandler {
    private DocumentXmlReader parser;
    
    public ConsumptionElementParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.startElement( r, nsURI );
    }

    @Override
    public TraversalAction onEndElement( XMLStreamReader r, String nsURI ) throws XMLStreamException, SafetyloopException {
        // Declares SafetyloopException because the reader's end step may throw it. The start side
        // declares only XMLStreamException.
        return parser.endConsumptionElement( r, nsURI );
    }
}
