/*
 * Creates a SafetyBlock in the shared container for each block element whose chid attribute equals
 * the channel given at construction and whose fsst attribute is "fs", and copies both attribute
 * strings into it. It returns Continue only for such a block and NO_TRAVERSAL for every other
 * element, including every path that is not the block path.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class SafetyBlockHandler extends DefaultHandler {

    private static final String BLOCK_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK";

    private SafetyBlockContainer blockContainer;
    private int channel;

    public SafetyBlockHandler(SafetyBlockContainer blockContainer, int channel) {
        this.blockContainer = blockContainer;
        this.channel = channel;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader xtr, String path)
            throws XMLStreamException {

        TraversalAction action = TraversalAction.NO_TRAVERSAL;

        if (path.equals(BLOCK_PATH)) {

            String blockType = xtr.getAttributeValue(null, "fsst");
            // A missing chid gives null, and Integer.parseInt then throws NumberFormatException,
            // as it does for text with spaces; "01" parses to 1 and matches channel 1, while the
            // block keeps the string "01".
            String channelId = xtr.getAttributeValue(null, "chid");

            // only blocks of type "fs" on the configured channel are traversed
            if (Integer.parseInt(channelId) == channel) {
                // A missing fsst attribute on a matching channel makes this call throw
                // NullPointerException.
                if (blockType.equals("fs")) {
                    SafetyBlock block = new SafetyBlock();
                    block.setBlockType(blockType);
                    block.setChannelId(channelId);
                    blockContainer.getBlocks().add(block);
                    action = TraversalAction.Continue;

                }
            }
        }
        return action;
    }

}
