/*
 * Starts a new TaskConfigRow at each task row element and appends it to the task table of the most
 * recently added block. That makes it the current row that the field, watchdog and production
 * handlers write into through getLast. A block must already be in the shared container, otherwise
 * getLast throws NoSuchElementException. Every start element returns Continue.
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

public class TaskRowHandler extends DefaultHandler {

    private static final String ROW_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW";

    private SafetyBlockContainer blockContainer;

    public TaskRowHandler(SafetyBlockContainer blockContainer) {
        this.blockContainer = blockContainer;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader xtr, String path)
            throws XMLStreamException {

        if (path.equals(ROW_PATH)) {
            TaskConfigRow row = new TaskConfigRow();
            SafetyBlock block = blockContainer.getBlocks().getLast();
            TaskConfigTable table = block.getTaskTable();
            // Appending at the end keeps document order, so getLast on this list yields the row
            // most recently started.
            table.getRows().addLast(row);
        }
        return TraversalAction.Continue;
    }

}
