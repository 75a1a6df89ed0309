/*
 * Forwards each start-element event to the DocumentXmlReader's block-ID step and returns that
 * reader's TraversalAction unchanged, so the reader alone decides how traversal goes on. End
 * events use DefaultHandler's inherited handling.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 要素の開始時に <code>readBlockIds()</code> を呼び出す。
 */
public class BlockIdsParser extends DefaultHandler {
    /**
     * This is the only state the handler holds. Everything parsed accumulates in this reader, not
     * here.
     */
    private DocumentXmlReader parser;
    
    public BlockIdsParser( DocumentXmlReader parser ) {
        this.parser = parser;
    }

    @Override
    public TraversalAction onStartElement( XMLStreamReader r, String nsURI ) throws XMLStreamException {
        return parser.readBlockIds( r, nsURI );
    }
}
