/*
 * Base for element handlers that answers both start and end events with TraversalAction.Continue.
 * A subclass overrides only the event it reacts to, and traversal proceeds past the other.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public abstract class DefaultHandler implements ElementHandler {

    /**
     * Overrides may narrow this throws clause, as the forwarding handlers do by dropping
     * SafetyloopException.
     */
    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String element) throws XMLStreamException, SafetyloopException {
        return TraversalAction.Continue;
    }

    @Override
    public TraversalAction onEndElement(XMLStreamReader reader, String element) throws XMLStreamException, SafetyloopException {
        return TraversalAction.Continue;
    }
}
