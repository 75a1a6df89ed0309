/*
 * Appends an empty TaskInfo to the production list of the current task row each time the reader
 * enters a production element, so that later field handlers have an entry to fill. The current row
 * is the last row of the last block in the shared SafetyBlockContainer, so a block and a row must
 * already be in that container before this element is seen.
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

public class ProductionHandler extends DefaultHandler {
    
    private static final String PRODUCTION_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK"
            + "/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEPRODUCTION";

    private SafetyBlockContainer blockContainer;

    public ProductionHandler(SafetyBlockContainer blockContainer) {
        this.blockContainer = blockContainer;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader xtr, String path)
            throws XMLStreamException {

        if (path.equals(PRODUCTION_PATH)) {
            // getLast throws NoSuchElementException when no block, or no row in that block, has
            // been added yet.
            SafetyBlock block = blockContainer.getBlocks().getLast();
            TaskConfigTable table = block.getTaskTable();
            TaskConfigRow row = table.getRows().getLast();
            row.getProductions().add(new TaskInfo());

        }
        // Every start element returns Continue, whether or not it matched the production path.
        return TraversalAction.Continue;
    }

}
