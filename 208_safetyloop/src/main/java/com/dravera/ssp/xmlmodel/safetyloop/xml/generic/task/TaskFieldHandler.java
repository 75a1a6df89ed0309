/*
 * Fills numeric fields of the current task row from the text of leaf elements under a task row:
 * code index, program instance number, the two interrupt offsets, and the offset and length values
 * of the last production and last consumption entry. For each matching start element the text is
 * read and parsed as a long, then stored on the most recently added block and row in the shared
 * container. The row, and for production or consumption values the TaskInfo entry, must already
 * exist when the element starts, because this handler creates none of them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigTable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class TaskFieldHandler extends DefaultHandler {
    
    private static final String CODE_INDEX_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/u32CodeIndex";
    
    private static final String PROGRAM_INSTANCE_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/u32ProgramInstanceNumber";
    
    private static final String INTERRUPT_OFFSET_BIT_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEINTERRUPT/u32OffsetBit";

    private static final String INTERRUPT_OFFSET_BYTE_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEINTERRUPT/u32OffsetByte";
    
    private static final String PRODUCTION_OFFSET_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEPRODUCTION/u32OffsetOfDataPointerInIOArea";

    private static final String PRODUCTION_LENGTH_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEPRODUCTION/u32LengthOfDataInIOArea";
    
    private static final String CONSUMPTION_OFFSET_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLECONSUMPTION/u32OffsetOfDataPointerInIOArea";

    private static final String CONSUMPTION_LENGTH_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLECONSUMPTION/u32LengthOfDataInIOArea";

    private SafetyBlockContainer blockContainer;

    public TaskFieldHandler(SafetyBlockContainer blockContainer) {
        this.blockContainer = blockContainer;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader xtr, String path)
            throws XMLStreamException {

        // Paths are compared exactly, so at most one branch runs per element; unmatched elements
        // leave the model untouched and still return Continue.
        if (path.equals(CODE_INDEX_PATH)) {
            getCurrentRow().setCodeIndex(readLongValue(xtr));

        } else if (path.equals(PROGRAM_INSTANCE_PATH)) {
            getCurrentRow().setProgramInstanceNumber(readLongValue(xtr));

        } else if (path.equals(INTERRUPT_OFFSET_BIT_PATH)) {
            // getInterrupt creates the InterruptConfig on first use, so the interrupt branches
            // need no earlier step.
            getCurrentRow().getInterrupt().setOffsetBit(readLongValue(xtr));

        } else if (path.equals(INTERRUPT_OFFSET_BYTE_PATH)) {
            getCurrentRow().getInterrupt().setOffsetByte(readLongValue(xtr));

        } else if (path.equals(PRODUCTION_OFFSET_PATH)) {
            // The production offset is stored as minTime and the production length as maxTime of
            // the last production entry; the consumption branches below do the same for the last
            // consumption entry.
            getProductionRow().setMinTime(readLongValue(xtr));

        } else if (path.equals(PRODUCTION_LENGTH_PATH)) {
            getProductionRow().setMaxTime(readLongValue(xtr));
            
        } else if (path.equals(CONSUMPTION_OFFSET_PATH)) {
            getConsumptionRow().setMinTime(readLongValue(xtr));

        } else if (path.equals(CONSUMPTION_LENGTH_PATH)) {
            getConsumptionRow().setMaxTime(readLongValue(xtr));
            
        }

        return TraversalAction.Continue;
    }
    
    /**
     * getElementText reads the element's text up to its end tag and leaves the reader on that end
     * tag, throwing XMLStreamException if the element has child elements. Long.parseLong throws
     * NumberFormatException for empty text or surrounding whitespace, and "4294967295" parses
     * without overflow.
     */
    private long readLongValue(XMLStreamReader xtr) throws NumberFormatException, XMLStreamException {
        String text = xtr.getElementText();
        return Long.parseLong(text);
    }


    /**
     * getTaskTable never returns null, but getLast throws NoSuchElementException when the block
     * list or the row list is empty.
     */
    private TaskConfigRow getCurrentRow() {

        SafetyBlock block = blockContainer.getBlocks().getLast();
        TaskConfigTable table = block.getTaskTable();
        TaskConfigRow row = table.getRows().getLast();
        return row;
    }
    
    private TaskInfo getProductionRow() {
        TaskInfo trc = getCurrentRow().getProductions().getLast();
        return trc;
    }
    
    /**
     * Like getProductionRow, this throws NoSuchElementException unless a TaskInfo was already
     * appended to the current row's consumption list.
     */
    private TaskInfo getConsumptionRow() {
        TaskInfo trc = getCurrentRow().getConsumptions().getLast();
        return trc;
    }


}
