/*
 * Builds the consumption and production items of a data interface from a streamed XML document by
 * matching each element's full path against fixed paths. onStartElement adds a new item when a
 * Consumption or Production opens and fills the newest item from its child elements. It also
 * collects grace times and default valid times from the task config table into maps keyed by the
 * item's MD5 id. onEndElement then completes each item that lacks its own time from those maps,
 * and rejects a production whose default valid time is "0".
 */
package com.dravera.ssp.xmlmodel.safetyloop.datainterface;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import java.util.HashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the consumptions and productions of a data interface and completes
 * missing grace times and default valid times from the task config table.
 */
public class DataInterfaceHandler extends DefaultHandler {

	/**
	 * Each path is compared with equals against the whole qualified name, so an element matches
	 * only at exactly this nesting under this root.
	 */
	private static final String CONSUMPTION_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption";
	private static final String CONSUMPTION_ID_NAME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/tConsumption_ID/SSPIDName";
	private static final String CONSUMPTION_ID_ALGORITHM_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/tConsumption_ID/SSPIDAlgorithm";
	private static final String CONSUMPTION_ID_MD5_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/tConsumption_ID/SSPIDMD5";
	private static final String CONSUMPTION_LENGTH_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/Length";
	private static final String CONSUMPTION_GRACE_TIME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/GraceTime";

	private static final String PRODUCTION_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production";
	private static final String PRODUCTION_ID_NAME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/tProduction_ID/SSPIDName";
	private static final String PRODUCTION_ID_ALGORITHM_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/tProduction_ID/SSPIDAlgorithm";
	private static final String PRODUCTION_ID_MD5_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/tProduction_ID/SSPIDMD5";
	private static final String PRODUCTION_LENGTH_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/Length";
	private static final String PRODUCTION_DEFAULT_VALID_TIME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/DefaultValidTime";

	/**
	 * Task config table paths: the MD5 element gives the key that the sibling time element after
	 * it is stored under.
	 */
	private static final String TCT_CONSUMPTION_ID_MD5_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACETCT/SSPTBLOCKTASKCONFIGTABLECONSUMPTION/tDataItem_ID/tConsumption_ID/SSPIDMD5";
	private static final String TCT_CONSUMPTION_GRACE_TIME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACETCT/SSPTBLOCKTASKCONFIGTABLECONSUMPTION/tDataItem_ID/GraceTime";

	private static final String TCT_PRODUCTION_ID_MD5_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACETCT/SSPTBLOCKTASKCONFIGTABLEPRODUCTION/tDataItem_ID/tProduction_ID/SSPIDMD5";
	private static final String TCT_PRODUCTION_DEFAULT_VALID_TIME_PATH =
								"/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACETCT/SSPTBLOCKTASKCONFIGTABLEPRODUCTION/tDataItem_ID/DefaultValidTime";

	/**
	 * Target model: items are appended to its consumption and production lists, and the last entry
	 * of each list counts as the one being read.
	 */
	private DataInterface dataset;
	/**
	 * Raw maps holding String MD5 id to String time, filled only from the task config table.
	 */
	private HashMap graceTimesByConsumption;
	private HashMap defaultValidTimesByProduction;
	/**
	 * Last MD5 id read in the task config table, kept until the following time element pairs a
	 * value with it.
	 */
	private String consumptionId;
	private String productionId;

	public DataInterfaceHandler(DataInterface dataset) {
		this.dataset = dataset;
		this.graceTimesByConsumption = new HashMap();
		this.defaultValidTimesByProduction = new HashMap();
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader parser, String qualifiedElementName) throws XMLStreamException {
		// Continue is the result unless an "st" item is skipped below.
		TraversalAction traversalAction = com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction.Continue;
		if (qualifiedElementName.equals(CONSUMPTION_PATH)) {
			// The fsst attribute is trimmed and compared case-insensitively, so " ST " is skipped
			// as well as "st".
			String fsst = parser.getAttributeValue(null, "fsst").trim();
			if ("st".compareTo(fsst.toLowerCase()) == 0) {
				// The item is not added to the list, and NO_TRAVERSAL is returned for this
				// element.
				traversalAction = com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction.NO_TRAVERSAL;
			} else {
				// Appending here makes this item the one currentConsumption returns for the child
				// elements that follow.
				ConsumptionItem newItem = new ConsumptionItem();
				newItem.setFsst(fsst);
				dataset.getConsumptions().add(newItem);
			}
		} else if (qualifiedElementName.equals(CONSUMPTION_ID_NAME_PATH)) {
			String idName = parser.getElementText().trim();
			// Each child element writes into the newest consumption, so it relies on its enclosing
			// Consumption having added an item first.
			currentConsumption().setIdName(idName);
		} else if (qualifiedElementName.equals(CONSUMPTION_ID_ALGORITHM_PATH)) {
			String idAlgorithm = parser.getElementText().trim();
			currentConsumption().setIdAlgorithm(idAlgorithm);
		} else if (qualifiedElementName.equals(CONSUMPTION_ID_MD5_PATH)) {
			String md5 = parser.getElementText().trim();
			currentConsumption().setID(md5);
		} else if (qualifiedElementName.equals(CONSUMPTION_LENGTH_PATH)) {
			String length = parser.getElementText().trim();
			currentConsumption().setLength(length);
		} else if (qualifiedElementName.equals(PRODUCTION_PATH)) {
			String fsst = parser.getAttributeValue(null, "fsst").trim();
			if ("st".compareTo(fsst.toLowerCase()) == 0) {
				traversalAction = com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction.NO_TRAVERSAL;
			} else {
				ProductionItem newItem = new ProductionItem();
				newItem.setFsst(fsst);
				dataset.getProductions().add(newItem);
			}
		} else if (qualifiedElementName.equals(PRODUCTION_ID_NAME_PATH)) {
			String idName = parser.getElementText().trim();
			currentProduction().setIdName(idName);
		} else if (qualifiedElementName.equals(PRODUCTION_ID_ALGORITHM_PATH)) {
			String idAlgorithm = parser.getElementText().trim();
			currentProduction().setIdAlgorithm(idAlgorithm);
		} else if (qualifiedElementName.equals(PRODUCTION_ID_MD5_PATH)) {
			String md5 = parser.getElementText().trim();
			currentProduction().setID(md5);
		} else if (qualifiedElementName.equals(PRODUCTION_LENGTH_PATH)) {
			String length = parser.getElementText().trim();
			currentProduction().setLength(length);
		} else if (qualifiedElementName.equals(TCT_CONSUMPTION_ID_MD5_PATH)) {
			// Only remembered here; the pairing happens when the GraceTime element is reached.
			consumptionId = parser.getElementText().trim();
		} else if (qualifiedElementName.equals(TCT_CONSUMPTION_GRACE_TIME_PATH)) {
			// Uses whichever id was read last, so the id must come before its GraceTime; a
			// repeated id overwrites the earlier value.
			graceTimesByConsumption.put(consumptionId, parser.getElementText().trim());
		} else if (qualifiedElementName.equals(CONSUMPTION_GRACE_TIME_PATH)){
			String consumptionGraceTime = parser.getElementText().trim();
			// A time given on the item itself is set here, and it stops onEndElement from filling
			// in a value from the table.
			currentConsumption().setTimeValue(consumptionGraceTime);
		} else if (qualifiedElementName.equals(TCT_PRODUCTION_ID_MD5_PATH)) {
			productionId = parser.getElementText().trim();
		} else if (qualifiedElementName.equals(TCT_PRODUCTION_DEFAULT_VALID_TIME_PATH)) {
			// Same pairing as for consumptions: the value goes under the last production id read.
			defaultValidTimesByProduction.put(productionId, parser.getElementText().trim());
		} else if (qualifiedElementName.equals(PRODUCTION_DEFAULT_VALID_TIME_PATH)){
			String productionDefaultValidTime = parser.getElementText().trim();
			currentProduction().setTimeValue(productionDefaultValidTime);
		}
		return traversalAction;
	}

	@Override
	public TraversalAction onEndElement(XMLStreamReader parser, String qualifiedElementName) throws XMLStreamException, SafetyloopException {
		// Runs when the consumption closes, after its id and any own GraceTime have been read.
		if (qualifiedElementName.equals(CONSUMPTION_PATH)){
			ConsumptionItem toCommit = currentConsumption();
			// Only a missing (null) time is filled; an empty string read from the item is kept as
			// is.
			if(toCommit.getTimeValue() == null){
				// The lookup sees only table entries already read, and an id without an entry
				// gives "".
				String graceTime = graceTimeFor(toCommit.getID());
				toCommit.setTimeValue(graceTime);
			}
		} else if (qualifiedElementName.equals(PRODUCTION_PATH)){
			ProductionItem toCommit = currentProduction();
			String id = toCommit.getID();
			String defaultValidTime = toCommit.getTimeValue();
			// Falls back to the table only when the production carried no DefaultValidTime of its
			// own.
			if (defaultValidTime == null){
				defaultValidTime = defaultValidTimeFor(id);
			}
			// Exact string comparison: "0" throws, while "00", " 0" or "" pass; "" is what a
			// production with no time anywhere ends up with.
			if(defaultValidTime.compareTo("0") == 0){
				throw new SafetyloopException("Default valid time was set to:\n" +
											  defaultValidTime +
											  "\nin production\n" + id);
			}
			// Set even when the value came from the item, so the stored value is the one that
			// passed the check.
			toCommit.setTimeValue(defaultValidTime);
		}
		return com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction.Continue;
	}

	private ConsumptionItem currentConsumption() {
		// Index size - 1 selects the item appended most recently; with an empty list the index is
		// -1.
		int index = dataset.getConsumptions().size() - 1;
		return (ConsumptionItem) dataset.getConsumptions().get(index);
	}

	private ProductionItem currentProduction() {
		int index = dataset.getProductions().size() - 1;
		return (ProductionItem) dataset.getProductions().get(index);
	}

	private String graceTimeFor(String id){
		// The id may be null if no MD5 element was read, and the lookup then finds only a value
		// stored under a null key.
		String graceTime = (String) graceTimesByConsumption.get(id);
		if (graceTime != null){
			return graceTime;
		}
		// "" rather than null, so a consumption with no grace time anywhere still gets a non-null
		// time value.
		return "";
	}

	private String defaultValidTimeFor(String id){
		String defaultValidTime = (String) defaultValidTimesByProduction.get(id);
		if (defaultValidTime != null){
			return defaultValidTime;
		}
		// Returns "" for an unknown id, which then passes the "0" check in onEndElement.
		return "";
	}
}
