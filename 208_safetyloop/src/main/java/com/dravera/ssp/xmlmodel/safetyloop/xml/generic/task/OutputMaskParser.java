/*
 * Turns the text of each output-mask element in a task row into a new SafetyMask and attaches it
 * to the last row of the last block's task table. Each match calls setSafetyMask on whichever row
 * is current at that moment.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyMask;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class OutputMaskParser extends DefaultHandler {

	private static final String outputMaskPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK/TDATAPROXYOUTPUTMASK";
	private SafetyBlockContainer model;

	public OutputMaskParser(SafetyBlockContainer model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader r, String path) throws XMLStreamException {
		if (path.equals(outputMaskPath)) {
			SafetyMask mask = new SafetyMask();
			// The mask string is stored as getElementText returns it, with no parsing or
			// validation. Non-text child content makes getElementText throw XMLStreamException,
			// which passes out of onStartElement.
			mask.setMask(r.getElementText());
			currentTaskRow().setSafetyMask(mask);
		}
		return TraversalAction.Continue;
	}

	private TaskConfigRow currentTaskRow() {
		return model.getBlocks().getLast().getTaskTable().getRows().getLast();
	}

}
