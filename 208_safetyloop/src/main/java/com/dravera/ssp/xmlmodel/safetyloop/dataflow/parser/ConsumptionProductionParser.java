/*
 * Fills the shared DataInterface model with consumption and production items while an XML
 * traversal reports each start element with its slash-separated path. A Consumption or Production
 * start element appends a new item to the matching model list, unless its trimmed fsst attribute
 * is "st" in any letter case. Each known child element then writes its trimmed text into the last
 * item of that list. The handler therefore depends on document order: child fields are only
 * correct when their parent start element has been seen first and has produced an item.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ConsumptionProductionParser extends DefaultHandler {

	/**
	 * Each constant is compared with String.equals against the full path, so only an exact match
	 * from the root triggers its branch.
	 */
	private static final String CONSUMPTION_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption";
	private static final String CONSUMPTION_ID_NAME_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/tConsumption_ID/SSPIDName";
	private static final String CONSUMPTION_ID_ALGORITHM_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/tConsumption_ID/SSPIDAlgorithm";
	private static final String CONSUMPTION_ID_MD5_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/tConsumption_ID/SSPIDMD5";
	private static final String CONSUMPTION_LENGTH_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/Length";
	private static final String CONSUMPTION_GRACE_TIME_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/GraceTime";
	private static final String PRODUCTION_PATH = "/DATAFLOWBLOCK/ProductionList/Production";
	private static final String PRODUCTION_ID_NAME_PATH = "/DATAFLOWBLOCK/ProductionList/Production/tProduction_ID/SSPIDName";
	private static final String PRODUCTION_ID_ALGORITHM_PATH = "/DATAFLOWBLOCK/ProductionList/Production/tProduction_ID/SSPIDAlgorithm";
	private static final String PRODUCTION_ID_MD5_PATH = "/DATAFLOWBLOCK/ProductionList/Production/tProduction_ID/SSPIDMD5";
	private static final String PRODUCTION_LENGTH_PATH = "/DATAFLOWBLOCK/ProductionList/Production/Length";
	private static final String PRODUCTION_DEFAULT_VALID_TIME_PATH = "/DATAFLOWBLOCK/ProductionList/Production/DefaultValidTime";
	
	private DataInterface model;
		
	public ConsumptionProductionParser(DataInterface model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException {
		TraversalAction result = TraversalAction.Continue;
		if (path.equals(CONSUMPTION_PATH)) {
			// The fsst attribute must be present: getAttributeValue returns null when it is
			// absent, and trim() would then throw. Example: fsst=" ST " trims to "ST", lowercases
			// to "st" and is skipped without adding an item.
			String fsst = reader.getAttributeValue(null, "fsst").trim();
			
			// entries marked "st" are not traversed any further
			if ("st".compareTo(fsst.toLowerCase()) == 0) {			
				result = TraversalAction.NO_TRAVERSAL;
			} else {			
				ConsumptionItem consumption = new ConsumptionItem();
				consumption.setFsst(fsst);
				// Preset to empty so that an item with no GraceTime element still has a non-null
				// time; the GraceTime branch overwrites it.
				consumption.setTime("");
				model.getConsumptions().add(consumption);
			}
			
		} else if (path.equals(CONSUMPTION_ID_NAME_PATH)) {
			// getElementText reads the element's text up to its end tag, and the value lands on
			// whichever consumption was appended last.
			currentConsumption().setSspIdName(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ID_ALGORITHM_PATH)) {
			currentConsumption().setSspIdAlgorithm(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ID_MD5_PATH)) {
			// The SSPIDMD5 text is stored as the item's ID, not the SSPIDName text.
			currentConsumption().setID(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_LENGTH_PATH)) {
			currentConsumption().setLength(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_GRACE_TIME_PATH)) {
			currentConsumption().setTime(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_PATH)) {
			String fsst = reader.getAttributeValue(null, "fsst").trim();

			if ("st".compareTo(fsst.toLowerCase()) == 0) {	
				result = TraversalAction.NO_TRAVERSAL;
			} else {
				ProductionItem production = new ProductionItem();
				production.setFsst(fsst);
				// Same empty default as for consumptions; for productions, DefaultValidTime rather
				// than GraceTime fills it.
				production.setTime("");
				model.getProductions().add(production);
			}
		} else if (path.equals(PRODUCTION_ID_NAME_PATH)) {
			currentProduction().setSspIdName(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ID_ALGORITHM_PATH)) {
			currentProduction().setSspIdAlgorithm(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ID_MD5_PATH)) {
			currentProduction().setID(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_LENGTH_PATH)) {
			currentProduction().setLength(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_DEFAULT_VALID_TIME_PATH)) {
			currentProduction().setTime(reader.getElementText().trim());
		}
		
		return result;
	}

	/**
	 * Returns the most recently appended consumption. With an empty list the computed index is -1,
	 * so the child branches need a preceding Consumption item.
	 */
	private ConsumptionItem currentConsumption() {
		int index = model.getConsumptions().size() - 1;
		return (ConsumptionItem) model.getConsumptions().get(index);
	}

	private ProductionItem currentProduction() {
		int index = model.getProductions().size() - 1;
		return (ProductionItem) model.getProductions().get(index);
	}
}
