/*
 * Starts a new, empty VarConfig for each instance table row and appends it to the last block,
 * which gives the other row handlers the target they reach through getLast.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.VarConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class InstanceRowHandler extends DefaultHandler {

    private static final String ROW_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW";

    private SspBlockGroup container;


    public InstanceRowHandler(SspBlockGroup container) {
        this.container = container;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {
        if (fullPath.equals(ROW_PATH)) {
            // This must happen at the row's start tag, before its field elements, because those
            // write into whichever row is last.
            container.getBlocks().getLast().getItems().add(new VarConfig());
        }
        return TraversalAction.Continue;
    }
}
