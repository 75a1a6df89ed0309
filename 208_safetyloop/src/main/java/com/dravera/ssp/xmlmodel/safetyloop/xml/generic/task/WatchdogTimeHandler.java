/*
 * Reads the watchdog time element of the current task row and stores it on that row as a short.
 * The current row is the last row of the last block in the shared container, so a block and a row
 * must already be present when the element starts. Every start element returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigTable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class WatchdogTimeHandler extends DefaultHandler {
    
    private static final String WATCHDOG_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/tWatchdogTime";

    private SafetyBlockContainer blockContainer;

    public WatchdogTimeHandler(SafetyBlockContainer blockContainer) {
        this.blockContainer = blockContainer;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader xtr, String path)
            throws XMLStreamException {
        
        if (path.equals(WATCHDOG_PATH)) {
            getCurrentRow().setWatchdogTime(readShortValue(xtr));
        }
        return TraversalAction.Continue;
    }

    /**
     * getElementText consumes the text up to the end tag. Short.parseShort accepts only -32768 to
     * 32767, so "40000" or text with whitespace throws NumberFormatException rather than being
     * truncated.
     */
    private short readShortValue(XMLStreamReader xtr) throws NumberFormatException, XMLStreamException {
        String text = xtr.getElementText();
        return Short.parseShort(text);
    }
    
    /**
     * getLast throws NoSuchElementException if no block or no row has been added yet.
     */
    private TaskConfigRow getCurrentRow() {

        SafetyBlock block = blockContainer.getBlocks().getLast();
        TaskConfigTable table = block.getTaskTable();
        TaskConfigRow row = table.getRows().getLast();
        return row;
    }

}
