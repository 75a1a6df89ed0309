/*
 * Checks that the root /DATAFLOWBLOCK carries fsst "fs" in any letter case. If so, it copies the
 * root's alignment and endianes attributes into the model and lets traversal continue. Any other
 * start element, or a root without that marker, yields Stop and a debug log entry.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class DataFlowHeaderParser extends DefaultHandler {

	private static Logger log = Logger.getLogger(LoggerConfig.class);
	private static final String ROOT_PATH = "/DATAFLOWBLOCK";

	private DataInterface model;
		
	public DataFlowHeaderParser(DataInterface model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException {
		TraversalAction result = TraversalAction.Stop;
		if (path.equals(ROOT_PATH)) {			
			// Unlike the item parsers, this value is not trimmed, so " fs" does not match. A
			// missing fsst attribute is not "fs".
			String fsst = reader.getAttributeValue(null, "fsst");
			if (fsst != null && fsst.toLowerCase().compareTo("fs") == 0){
				String alignment = reader.getAttributeValue(null, "alignment");				
				// The attribute is read under the name "endianes". Either value is null when its
				// attribute is absent, and it is stored as is.
				String endianess = reader.getAttributeValue(null, "endianes");
				model.setAlignment(alignment);	
				model.setEndianess(endianess);
				result = TraversalAction.Continue;
			}
		}
		if (result == TraversalAction.Stop) {
			log.debug("No fs dataflow object found in destination " + ROOT_PATH + "!");
		}
		return result;
	}
}
