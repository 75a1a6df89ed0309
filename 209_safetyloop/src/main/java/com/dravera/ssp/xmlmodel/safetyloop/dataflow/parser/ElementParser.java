/*
 * A StAX handler that fills in the Element entries nested under each Consumption and Production of
 * a DataFlowBlock. It relies on the Consumption or Production objects already being in the model,
 * as DataflowListParser appends them. An opening Element creates a new element object and appends
 * it to the last consumption or production. Each following Index, Type, Name, Offset and similar
 * child is written into that newest element. Every call returns Continue, so this handler never
 * ends or narrows the traversal.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.ElementPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.PathContext;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.handler.XmlElementHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the elements of the consumptions and productions.
 */
public class ElementParser extends XmlElementHandler {
    /**
     * Element paths extend the list paths of DataflowListParser by ListOfElements/Element. The
     * fields below add one more segment for each property.
     */
    private static final ElementPath consumptionElementPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element"});
    private static final ElementPath consumptionElementIndexPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Index"});
    private static final ElementPath consumptionElementTypePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Type"});
    private static final ElementPath consumptionElementNamePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Name"});
    private static final ElementPath consumptionElementOffsetPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Offset"});
    private static final ElementPath consumptionElementBitOffsetPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "BitOffset"});
    private static final ElementPath consumptionElementSizePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Size"});
    private static final ElementPath consumptionElementInvalidityReactionPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "InvalidityReaction"});
    /**
     * DefaultValue and InvalidityReaction exist only on the consumption side. Productions have
     * ValidBit instead.
     */
    private static final ElementPath consumptionElementDefaultValuePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "DefaultValue"});

    private static final ElementPath productionElementPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element"});
    private static final ElementPath productionElementIndexPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Index"});
    private static final ElementPath productionElementTypePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Type"});
    private static final ElementPath productionElementNamePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Name"});
    private static final ElementPath productionElementOffsetPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Offset"});
    private static final ElementPath productionElementBitOffsetPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "BitOffset"});
    private static final ElementPath productionElementSizePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Size"});
    /**
     * ValidBit is the only property with no consumption counterpart.
     */
    private static final ElementPath productionElementValidBitPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "ValidBit"});

    /**
     * The same DataFlowBlock that DataflowListParser fills. Its last consumption or production is
     * the parent for the elements read here.
     */
    private DataFlowBlock model;

    public ElementParser(DataFlowBlock model) {
        this.model = model;
    }

    @Override
    public ParseResult parse(XMLStreamReader reader, PathContext pathContext) throws XMLStreamException {
        // Matching the Element tag itself, rather than a child, starts a new element. Properties
        // read later go to it until the next Element tag appears.
        if (pathContext.matches(consumptionElementPath)) {
            ConsumptionElement consumptionElement = new ConsumptionElement();
            // The fsst attribute must be present on each Element, because trim is applied to it
            // directly.
            consumptionElement.setFsst(reader.getAttributeValue(null, "fsst").trim());
            // Index and InvalidityReaction start as empty strings, so elements that lack those
            // children hold "" instead of an unset value. Production elements get no such
            // defaults.
            consumptionElement.setIndex("");
            consumptionElement.setInvalidityReaction("");
            // Appends to the last Consumption in the model. That Consumption must already exist,
            // or currentConsumption fails.
            currentConsumption().getConsumptionElements().add(consumptionElement);
        } else if (pathContext.matches(consumptionElementIndexPath)) {
            // Each property is trimmed text written into the element appended most recently. For
            // example, with two Element entries, an Index under the second one updates only the
            // second.
            currentConsumptionElement().setIndex(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementTypePath)) {
            currentConsumptionElement().setType(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementNamePath)) {
            currentConsumptionElement().setName(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementOffsetPath)) {
            currentConsumptionElement().setOffset(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementBitOffsetPath)) {
            currentConsumptionElement().setBitOffset(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementSizePath)) {
            currentConsumptionElement().setSize(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementInvalidityReactionPath)) {
            currentConsumptionElement().setInvalidityReaction(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionElementDefaultValuePath)) {
            currentConsumptionElement().setDefaultValue(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementPath)) {
            // Production elements are built the same way but without defaults. Fields whose child
            // tags are absent keep whatever ProductionElement starts with.
            ProductionElement productionElement = new ProductionElement();
            productionElement.setFsst(reader.getAttributeValue(null, "fsst").trim());
            // getElements creates the list lazily, so the first element added to a Production
            // still has a list to go into.
            currentProduction().getElements().add(productionElement);
        } else if (pathContext.matches(productionElementIndexPath)) {
            currentProductionElement().setIndex(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementTypePath)) {
            currentProductionElement().setType(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementNamePath)) {
            currentProductionElement().setName(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementOffsetPath)) {
            currentProductionElement().setOffset(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementBitOffsetPath)) {
            currentProductionElement().setBitOffset(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementSizePath)) {
            currentProductionElement().setSize(reader.getElementText().trim());
        } else if (pathContext.matches(productionElementValidBitPath)) {
            // ValidBit is stored as trimmed text, like the other properties. No conversion happens
            // here.
            currentProductionElement().setValidBit(reader.getElementText().trim());
        };
        // Always Continue, whether or not a path matched, so tags outside these paths pass through
        // untouched.
        return ParseResult.Continue;
    }

    /**
     * The last Consumption of the model. With an empty list, the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    private Consumption currentConsumption() {
        int nIdx = model.getConsumptions().size() - 1;
        return (Consumption)model.getConsumptions().get(nIdx);
    }

    /**
     * Calls currentConsumption twice: once for the size and once for the lookup. Both return the
     * same last Consumption, because nothing changes in between.
     */
    private ConsumptionElement currentConsumptionElement() {
        int nIdx = currentConsumption().getConsumptionElements().size() - 1;
        return (ConsumptionElement) currentConsumption().getConsumptionElements().get(nIdx);
    }

    /**
     * The last Production of the model. It has the same non-empty precondition as
     * currentConsumption.
     */
    private Production currentProduction() {
        int nIdx = model.getProductions().size() - 1;
        return (Production)model.getProductions().get(nIdx);
    }

    /**
     * The newest element of the last Production. At least one Element tag must already have been
     * read for that Production.
     */
    private ProductionElement currentProductionElement() {
        int nIdx = currentProduction().getElements().size() - 1;
        return (ProductionElement) currentProduction().getElements().get(nIdx);
    }
}
