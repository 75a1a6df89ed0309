/*
 * Fills a DataInterface with the consumption and production elements of the data interface DB
 * part, choosing what to do by comparing the full element path. On an Element start it creates a
 * ConsumptionElement or ProductionElement from the fsst attribute and appends it to the last
 * consumption or production item of the document. Each child element start then stores its trimmed
 * text on the most recently appended element. On an Element end it checks that the required fields
 * were set and otherwise throws SafetyloopException naming the element. Both handlers always
 * return Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.datainterface;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ElementParser extends DefaultHandler {
	/**
	 * Full paths from the root; an Element below any other parent, such as the TCT part, matches
	 * none of them and is ignored. Consumption elements carry InvalidityReaction and DefaultValue,
	 * whereas production elements carry ValidBit instead.
	 */
	private static final String consumptionElementPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element";
	private static final String consumptionIndexPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/Index";
	private static final String consumptionTypePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/Type";
	private static final String consumptionNamePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/Name";
	private static final String consumptionOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/Offset";
	private static final String consumptionBitOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/BitOffset";
	private static final String consumptionSizePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/Size";
	private static final String consumptionInvalidityReactionPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/InvalidityReaction";
	private static final String consumptionDefaultValuePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ConsumptionList/Consumption/ListOfElements/Element/DefaultValue";

	private static final String productionElementPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element";
	private static final String productionIndexPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/Index";
	private static final String productionTypePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/Type";
	private static final String productionNamePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/Name";
	private static final String productionValidBitPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/ValidBit";
	private static final String productionOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/Offset";
	private static final String productionBitOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/BitOffset";
	private static final String productionSizePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB/ProductionList/Production/ListOfElements/Element/Size";
	
	/**
	 * Shared with the other handlers of the loader; this class only reads the last consumption and
	 * production items and appends elements to them, and never creates the items itself.
	 */
	private DataInterface document;
	
	public ElementParser(DataInterface document) {
		this.document = document;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException {
		if (path.equals(consumptionElementPath)) {
			ConsumptionElement consumptionElement = new ConsumptionElement();
			// fsst is required on every Element because trim is called on it directly.
			// InvalidityReaction starts as "0" and DefaultValue as empty, so an element without
			// those children keeps these values, and a child that is present overwrites them.
			consumptionElement.setFsst(reader.getAttributeValue(null, "fsst").trim());
			consumptionElement.setInvalidityReaction("0");
            consumptionElement.setDefaultValue("");
			// The element joins the consumption item that was appended last, so its Consumption
			// item must already be in the document when the Element starts.
			currentBlock().getElements().add(consumptionElement);
		} else if(path.equals(consumptionIndexPath)) {
			// getElementText reads the child's text up to its end tag, so each value is taken in
			// the start callback; a child containing nested elements makes it throw
			// XMLStreamException.
			currentConsumptionElement().setIndex(reader.getElementText().trim());
		} else if(path.equals(consumptionTypePath)) {
			currentConsumptionElement().setType(reader.getElementText().trim());
		} else if(path.equals(consumptionNamePath)) {
			currentConsumptionElement().setName(reader.getElementText().trim());
		} else if(path.equals(consumptionOffsetPath)) {
			currentConsumptionElement().setOffset(reader.getElementText().trim());
		} else if(path.equals(consumptionBitOffsetPath)) {
			currentConsumptionElement().setBitOffset(reader.getElementText().trim());
		} else if(path.equals(consumptionSizePath)) {
			currentConsumptionElement().setSize(reader.getElementText().trim());
		} else if(path.equals(consumptionInvalidityReactionPath)) {
			currentConsumptionElement().setInvalidityReaction(reader.getElementText().trim());
		} else if(path.equals(consumptionDefaultValuePath)) {
			currentConsumptionElement().setDefaultValue(reader.getElementText().trim());
		} else if (path.equals(productionElementPath)) {
			ProductionElement productionElement = new ProductionElement();
			// No defaults are set for production elements here, unlike the consumption case.
			productionElement.setFsst(reader.getAttributeValue(null, "fsst").trim());
			// Production elements go into getItems of the last production item, whereas
			// consumption elements go into getElements.
			currentProductionList().getItems().add(productionElement);
		} else if(path.equals(productionIndexPath)) {
			currentProductionElement().setIndex(reader.getElementText().trim());
		} else if(path.equals(productionTypePath)) {
			currentProductionElement().setType(reader.getElementText().trim());
		} else if(path.equals(productionNamePath)) {
			currentProductionElement().setName(reader.getElementText().trim());
		} else if(path.equals(productionValidBitPath)) {
			currentProductionElement().setValidBit(reader.getElementText().trim());
		} else if(path.equals(productionOffsetPath)) {
			currentProductionElement().setOffset(reader.getElementText().trim());
		} else if(path.equals(productionBitOffsetPath)) {
			currentProductionElement().setBitOffset(reader.getElementText().trim());
		} else if(path.equals(productionSizePath)) {
			currentProductionElement().setSize(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}
	
	@Override
	public TraversalAction onEndElement(XMLStreamReader reader, String path) throws XMLStreamException, SafetyloopException {
		// Checks run in order and report only the first missing field; a consumption element needs
		// BitOffset and Size but not Offset, so one with Size but no BitOffset reports the
		// BitOffset error.
		if(path.equals(consumptionElementPath)) {
			ConsumptionElement consumptionElement = currentConsumptionElement();
			if(consumptionElement.getBitOffset() == null) {
				// getName is null if no Name child was read, and then the message shows "null".
				throw new SafetyloopException("Missing BitOffset for element:\n" + consumptionElement.getName());
			} else if(consumptionElement.getSize() == null) {
				throw new SafetyloopException("Missing Size for element:\n" + consumptionElement.getName());
			}
		} else if(path.equals(productionElementPath)) {
			ProductionElement productionElement = currentProductionElement();
			// Production elements additionally require Offset, while Index, Type, Name and
			// ValidBit are not checked.
			if(productionElement.getOffset() == null) {
				throw new SafetyloopException("Missing Offset for element:\n" + productionElement.getName());
			} else if(productionElement.getBitOffset() == null) {
				throw new SafetyloopException("Missing BitOffset for element:\n" + productionElement.getName());
			} else if(productionElement.getSize() == null) {
				throw new SafetyloopException("Missing Size for element:\n" + productionElement.getName());
			}
		}
		return TraversalAction.Continue;
	}
	
	/**
	 * Last entry of the document's consumptions; with an empty list the index computes to -1 and
	 * the lookup fails, so a Consumption item must exist before any consumption Element starts.
	 */
	private ConsumptionItem currentBlock() {
		int index = document.getConsumptions().size() -1;
		return (ConsumptionItem) document.getConsumptions().get(index);
	}
	
	/**
	 * Most recently added element of the current item; child callbacks rely on their enclosing
	 * Element start having appended it, which the path nesting provides.
	 */
	private ConsumptionElement currentConsumptionElement() {
		int index = currentBlock().getElements().size() -1;
		return (ConsumptionElement) currentBlock().getElements().get(index);
	}
	
	/**
	 * Same pattern for productions: the last production item, and through currentProductionElement
	 * its last element.
	 */
	private ProductionItem currentProductionList() {
		int index = document.getProductions().size() -1;
		return (ProductionItem) document.getProductions().get(index);
	}
	
	private ProductionElement currentProductionElement() {
		int index = currentProductionList().getItems().size() -1;
		return (ProductionElement) currentProductionList().getItems().get(index);
	}
}
