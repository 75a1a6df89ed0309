/*
 * Copies the text of four identifier elements into the shared SafetyBlockContainer, routing each
 * to the most recently added block, task table, production or consumption. It only reads and
 * assigns. The entries it writes into must already exist, created by handlers that react to the
 * enclosing start elements. Paths are compared exactly, so the same child name under another
 * parent is not picked up.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigTable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class IdParser extends DefaultHandler {

	private static final String accessIdPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/tAccess_ID/SSPIDMD5";
	private static final String projectIdPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/tProject_ID/SSPIDMD5";
	private static final String productionIdPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEPRODUCTION/tDataItem_ID/tProduction_ID/SSPIDMD5";
	private static final String consumptionIdPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLECONSUMPTION/tDataItem_ID/tConsumption_ID/SSPIDMD5";

	private SafetyBlockContainer model;

	public IdParser(SafetyBlockContainer model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader r, String path) throws XMLStreamException {
		// Each branch calls getElementText, which consumes the element's text and leaves the
		// reader at its end tag. The access id becomes the block label and the project id becomes
		// the table description.
		if (path.equals(accessIdPath))
			currentBlock().setLabel(r.getElementText());
		else if (path.equals(projectIdPath))
			currentTaskTable().setDescription(r.getElementText());
		else if (path.equals(productionIdPath))
			currentProduction().setId(r.getElementText());
		else if (path.equals(consumptionIdPath))
			currentConsumption().setId(r.getElementText());

		return TraversalAction.Continue;
	}

	private SafetyBlock currentBlock() {
		return model.getBlocks().getLast();
	}

	private TaskConfigTable currentTaskTable() {
		return currentBlock().getTaskTable();
	}

	/**
	 * Relies on a TaskInfo having already been appended for the enclosing consumption element, as
	 * ConsumptionParser does, so the id goes to the entry for the element being read.
	 */
	private TaskInfo currentConsumption() {
		return currentTaskTable().getRows().getLast().getConsumptions().getLast();
	}

	private TaskInfo currentProduction() {
		return currentTaskTable().getRows().getLast().getProductions().getLast();
	}
}
