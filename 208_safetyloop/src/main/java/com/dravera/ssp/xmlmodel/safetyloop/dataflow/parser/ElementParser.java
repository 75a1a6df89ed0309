/*
 * Adds Element entries from each ListOfElements to the consumption or production item that the
 * model lists hold last, then fills the newest element field by field from its child elements'
 * trimmed text. An Element start appends a new element object; Index, Type, Name and the other
 * children find that newest element through the model, since the model is the only state this
 * class keeps. The handler returns Continue for every path, and it does not skip elements whose
 * fsst is "st". The model lists must already contain the enclosing item, for example one appended
 * by ConsumptionProductionParser for the Consumption and Production paths.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ElementParser extends DefaultHandler {

	/**
	 * Each path is matched with equals, so BitOffset and Offset never collide despite their shared
	 * prefix, and the order of the branches below does not matter.
	 */
	private static final String CONSUMPTION_ELEMENT_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element";
	private static final String CONSUMPTION_ELEMENT_INDEX_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Index";
	private static final String CONSUMPTION_ELEMENT_TYPE_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Type";
	private static final String CONSUMPTION_ELEMENT_NAME_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Name";
	private static final String CONSUMPTION_ELEMENT_OFFSET_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Offset";
	private static final String CONSUMPTION_ELEMENT_BIT_OFFSET_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/BitOffset";
	private static final String CONSUMPTION_ELEMENT_SIZE_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Size";
	private static final String CONSUMPTION_ELEMENT_INVALIDITY_REACTION_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/InvalidityReaction";
	private static final String CONSUMPTION_ELEMENT_DEFAULT_VALUE_PATH = "/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/DefaultValue";

	private static final String PRODUCTION_ELEMENT_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element";
	private static final String PRODUCTION_ELEMENT_INDEX_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Index";
	private static final String PRODUCTION_ELEMENT_TYPE_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Type";
	private static final String PRODUCTION_ELEMENT_NAME_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Name";
	private static final String PRODUCTION_ELEMENT_OFFSET_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Offset";
	private static final String PRODUCTION_ELEMENT_BIT_OFFSET_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/BitOffset";
	private static final String PRODUCTION_ELEMENT_SIZE_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Size";
	private static final String PRODUCTION_ELEMENT_VALID_BIT_PATH = "/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/ValidBit";

	private DataInterface model;
		
	public ElementParser(DataInterface model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException {
		if (path.equals(CONSUMPTION_ELEMENT_PATH)) {
			ConsumptionElement element = new ConsumptionElement();
			// The fsst attribute must exist, because trim() on the null that getAttributeValue
			// returns for a missing attribute would throw. The value is stored even when it is
			// "st".
			element.setFsst(reader.getAttributeValue(null, "fsst").trim());
			// Index and InvalidityReaction start as empty strings, so elements that omit those
			// children keep non-null values; Type, Name, the offsets, Size and DefaultValue get no
			// preset here.
			element.setIndex("");			
			element.setInvalidityReaction("");
			// Consumption elements go into getElements(), whereas production elements below go
			// into getItems().
			currentConsumption().getElements().add(element);
		} else if (path.equals(CONSUMPTION_ELEMENT_INDEX_PATH)) {
			currentConsumptionElement().setIndex(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ELEMENT_TYPE_PATH)) {
			currentConsumptionElement().setType(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ELEMENT_NAME_PATH)) {
			currentConsumptionElement().setName(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ELEMENT_BIT_OFFSET_PATH)) {
			currentConsumptionElement().setBitOffset(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ELEMENT_OFFSET_PATH)) {
			currentConsumptionElement().setOffset(reader.getElementText().trim());
		}  else if (path.equals(CONSUMPTION_ELEMENT_SIZE_PATH)) {
			currentConsumptionElement().setSize(reader.getElementText().trim());
		} else if (path.equals(CONSUMPTION_ELEMENT_INVALIDITY_REACTION_PATH)) {
			currentConsumptionElement().setInvalidityReaction(reader.getElementText().trim());
		}  else if (path.equals(CONSUMPTION_ELEMENT_DEFAULT_VALUE_PATH)) {
			currentConsumptionElement().setDefaultValue(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_PATH)) {
			ProductionElement element = new ProductionElement();
			// Unlike consumption elements, no fields are preset here, so a production element
			// without an Index or ValidBit child keeps whatever its constructor leaves.
			element.setFsst(reader.getAttributeValue(null, "fsst").trim());
			currentProduction().getItems().add(element);
		} else if (path.equals(PRODUCTION_ELEMENT_INDEX_PATH)) {
			currentProductionElement().setIndex(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_TYPE_PATH)) {
			currentProductionElement().setType(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_NAME_PATH)) {
			currentProductionElement().setName(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_BIT_OFFSET_PATH)) {
			currentProductionElement().setBitOffset(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_OFFSET_PATH)) {
			currentProductionElement().setOffset(reader.getElementText().trim());
		}  else if (path.equals(PRODUCTION_ELEMENT_SIZE_PATH)) {
			currentProductionElement().setSize(reader.getElementText().trim());
		} else if (path.equals(PRODUCTION_ELEMENT_VALID_BIT_PATH)) {
			currentProductionElement().setValidBit(reader.getElementText().trim());
		}
		// Continue is returned for every path, matched or not, so this handler never stops or
		// prunes the traversal.
		return TraversalAction.Continue;
	}

	private ConsumptionItem currentConsumption() {
		int index = model.getConsumptions().size() - 1;
		return (ConsumptionItem) model.getConsumptions().get(index);
	}

	/**
	 * Resolves the current consumption twice, once for the size and once for the get. Both calls
	 * see the same last item because nothing is appended in between. An Element child seen before
	 * any Element start gives an index of -1.
	 */
	private ConsumptionElement currentConsumptionElement() {
		int index = currentConsumption().getElements().size() - 1;
		return (ConsumptionElement) currentConsumption().getElements().get(index);
	}
	
	private ProductionItem currentProduction() {
		int index = model.getProductions().size() - 1;
		return (ProductionItem) model.getProductions().get(index);
	}

	/**
	 * The same lookup for productions, through getItems(). ValidBit and the other production
	 * children need a preceding production Element start.
	 */
	private ProductionElement currentProductionElement() {
		int index = currentProduction().getItems().size() - 1;
		return (ProductionElement) currentProduction().getItems().get(index);
	}
}
