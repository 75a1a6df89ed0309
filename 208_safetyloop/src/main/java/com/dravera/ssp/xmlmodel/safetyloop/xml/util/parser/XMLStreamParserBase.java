/*
 * Walks a StAX reader event by event, keeping a stack of open element names so each registered
 * handler gets its absolute path, such as /Document/DocumentHeader. createHandlers supplies
 * handlers keyed by local name; their TraversalAction results steer the loop: Stop ends it,
 * NO_TRAVERSAL suppresses handler calls until the element that asked for it ends.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public abstract class XMLStreamParserBase {
	
	protected void parseDocument(final XMLStreamReader reader) throws XMLStreamException, SafetyloopException {
		Map handlers = createHandlers();
		Stack path = new Stack();
		TraversalAction action = TraversalAction.Continue;
		String lastSkipped = "";
		while (reader.hasNext() && (action != TraversalAction.Stop)) {
			switch (reader.getEventType()) {
				case XMLEvent.START_ELEMENT:
					String elementName = reader.getLocalName();
					path.push(elementName);
					ElementHandler handler = (ElementHandler) handlers.get(elementName);
					if (handler != null) {
						String currentPath = buildPath(path);
						// While skipping, this break only leaves the switch, so the name stays
						// pushed and its END_ELEMENT pops it later.
						if (action == TraversalAction.NO_TRAVERSAL) {
							break;
						}
						action = handler.onStartElement(reader, currentPath);
						if (action == TraversalAction.NO_TRAVERSAL) {
							lastSkipped = currentPath;
						}
						// A handler that consumed the element leaves the reader on its
						// END_ELEMENT, which reader.next() would pass over, so the end is reported
						// and popped here.
						if (reader.getEventType() == XMLEvent.END_ELEMENT) {
							if ((action == TraversalAction.Continue)
									|| ((action == TraversalAction.NO_TRAVERSAL) && currentPath.equals(lastSkipped))) {
								
								action = handler.onEndElement(reader, currentPath);
								if (action == TraversalAction.NO_TRAVERSAL) {
									action = TraversalAction.Continue;
								}
							}
							path.pop();
						}
					}
					break;
				case XMLEvent.END_ELEMENT:
					handler = (ElementHandler) handlers.get(reader.getLocalName());
					if (handler != null) {
						String currentPath = buildPath(path);
						// While skipping, only the end whose path equals lastSkipped is reported;
						// NO_TRAVERSAL from an end callback becomes Continue.
						if ((action == TraversalAction.Continue)
								|| ((action == TraversalAction.NO_TRAVERSAL) && currentPath.equals(lastSkipped))) {
							action = handler.onEndElement(reader, buildPath(path));
							if (action == TraversalAction.NO_TRAVERSAL) {
								action = TraversalAction.Continue;
							}
						}
					}
					path.pop();
					break;
			}
			reader.next();
		}

	}
	
	/**
	 * Stack iterates bottom to top, so [Document, DocumentHeader] gives /Document/DocumentHeader.
	 */
	private String buildPath(final Stack path) {
		StringBuilder buffer = new StringBuilder();
		for (Iterator it = path.iterator(); it.hasNext();) {
			String e = (String) it.next();
			buffer.append('/').append(e);
		}
		return buffer.toString();
	}
	
	protected abstract Map createHandlers();
	
}
