/*
 * Listens for the start of each consumption element inside a task configuration row and appends an
 * empty TaskInfo to the last row of the last block's task table. Handlers that read the
 * consumption's nested fields later reach that entry through getLast, so this append must happen
 * before they run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class ConsumptionParser extends DefaultHandler {

	/**
	 * Matched by exact string equality against the full element path, so an element with the same
	 * name at any other depth is ignored.
	 */
	private static final String consumptionPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLECONSUMPTION";
	private SafetyBlockContainer model;

	public ConsumptionParser(SafetyBlockContainer model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader r, String path) throws XMLStreamException {
		// each consumption element starts a new entry on the current task row
		if (path.equals(consumptionPath))
			model.getBlocks().getLast().getTaskTable().getRows().getLast().getConsumptions().add(new TaskInfo());
		return TraversalAction.Continue;
	}
}
