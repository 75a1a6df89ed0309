/*
 * A StAX handler that builds the Consumption and Production headers of a DataFlowBlock as
 * path-matched elements arrive. An opening Consumption or Production element creates a new object
 * and appends it to the model. The nested ID, Length and time elements that follow are written
 * into the most recently appended object, so the reader must deliver them in document order after
 * their parent. Entries whose fsst attribute is "st" (any case) create no object, and the handler
 * returns NO_TRAVERSAL for them instead of Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.ElementPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.PathContext;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.handler.XmlElementHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This parser should set only consumption and production attributes but not the subcomponents of the Consumptionvalues.
 */
public class DataflowListParser extends XmlElementHandler {
    /**
     * Paths are absolute from the DATAFLOWBLOCK root. An element with the same name at any other
     * depth does not match.
     */
    private static final ElementPath consumptionListPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption"});
    private static final ElementPath consumptionIdNamePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDName"});
    private static final ElementPath consumptionIdAlgorithmPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDAlgorithm"});
    private static final ElementPath consumptionIdMd5Path = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDMD5"});
    private static final ElementPath consumptionLengthPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "Length"});
    private static final ElementPath consumptionGraceTimePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "GraceTime"});

    private static final ElementPath productionListPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production"});
    private static final ElementPath productionIdNamePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID", "SSPIDName"});
    private static final ElementPath productionIdAlgorithmPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID", "SSPIDAlgorithm"});
    private static final ElementPath productionIdMd5Path = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID", "SSPIDMD5"});
    private static final ElementPath productionLengthPath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "Length"});
    private static final ElementPath productionDefaultValidTimePath = new ElementPath(new String[]{"DATAFLOWBLOCK", "ProductionList", "Production", "DefaultValidTime"});

    /**
     * The shared model that this handler appends to. Other handlers, such as ElementParser, read
     * the last entries of the same lists.
     */
    private DataFlowBlock model;

    public DataflowListParser(DataFlowBlock model) {
        this.model = model;
    }

    @Override
    public ParseResult parse(XMLStreamReader reader, PathContext pathContext) throws XMLStreamException {
        ParseResult parseResult = ParseResult.Continue;
        // The branches are exclusive and tested in order. Each element matches at most one path,
        // because every path has a distinct final segment or depth.
        if (pathContext.matches(consumptionListPath)) {
            // The fsst attribute must be present, because trim is called directly on its value.
            String fsst = reader.getAttributeValue(null, "fsst").trim();
            // toLowerCase makes the check case-insensitive: "ST", "St" and "st" all take this
            // branch. Any other value, such as "fs", builds a Consumption.
            if ("st".compareTo(fsst.toLowerCase()) == 0) {
                parseResult = ParseResult.NO_TRAVERSAL;
            } else {
                Consumption consumption = new Consumption();
                consumption.setFsst(fsst);
                // Starts the time value as an empty string, so a Consumption without a GraceTime
                // element is left with "" rather than an unset value.
                consumption.setTimeValue("");
                model.getConsumptions().add(consumption);
            };
        } else if (pathContext.matches(consumptionIdNamePath)) {
            // getElementText reads up to the matching end tag. The result is trimmed before it is
            // stored on the last Consumption appended.
            currentConsumption().setIdName(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionIdAlgorithmPath)) {
            currentConsumption().setIdAlgorithm(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionIdMd5Path)) {
            currentConsumption().setID(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionLengthPath)) {
            currentConsumption().setLength(reader.getElementText().trim());
        } else if (pathContext.matches(consumptionGraceTimePath)) {
            currentConsumption().setTimeValue(reader.getElementText().trim());
        } else if (pathContext.matches(productionListPath)) {
            // The same fsst rule as for consumptions: "st" in any case yields NO_TRAVERSAL, and
            // nothing is appended.
            String fsst = reader.getAttributeValue(null, "fsst").trim();
            if ("st".compareTo(fsst.toLowerCase()) == 0) {
                parseResult = ParseResult.NO_TRAVERSAL;
            } else {
                Production production = new Production();
                production.setFsst(fsst);
                // Starts empty, so a Production without DefaultValidTime keeps "".
                production.setTimeValue("");
                model.getProductions().add(production);
            };
        } else if (pathContext.matches(productionIdNamePath)) {
            currentProduction().setIdName(reader.getElementText().trim());
        } else if (pathContext.matches(productionIdAlgorithmPath)) {
            currentProduction().setIdAlgorithm(reader.getElementText().trim());
        } else if (pathContext.matches(productionIdMd5Path)) {
            currentProduction().setID(reader.getElementText().trim());
        } else if (pathContext.matches(productionLengthPath)) {
            currentProduction().setLength(reader.getElementText().trim());
        } else if (pathContext.matches(productionDefaultValidTimePath)) {
            // For productions, the time value comes from DefaultValidTime, while consumptions take
            // it from GraceTime. Both land in the same setTimeValue field.
            currentProduction().setTimeValue(reader.getElementText().trim());
        };

        // Continue unless an "st" list entry was seen at this event.
        return parseResult;
    }

    /**
     * Returns the last Consumption in the model. The list must not be empty: with size 0, the
     * index is -1 and get throws IndexOutOfBoundsException.
     */
    private Consumption currentConsumption() {
        int nIdx = model.getConsumptions().size() - 1;
        return (Consumption)model.getConsumptions().get(nIdx);
    }

    /**
     * Returns the last Production. Like currentConsumption, it needs at least one entry already
     * appended.
     */
    private Production currentProduction() {
        int nIdx = model.getProductions().size() - 1;
        return (Production)model.getProductions().get(nIdx);
    }
}
