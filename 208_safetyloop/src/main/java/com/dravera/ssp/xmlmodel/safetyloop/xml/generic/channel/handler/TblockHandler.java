/*
 * Decides for each SSPTBLOCK element whether its block is read. A match adds a ConfigNode holding
 * the fsst and chid attribute text to the group and lets traversal continue, while anything else
 * returns NO_TRAVERSAL.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.ConfigNode;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TblockHandler extends DefaultHandler {

    private static final String TBLOCK_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK";

    private SspBlockGroup container;
    private int channel;

    public TblockHandler(SspBlockGroup container, int channel) {
        this.container = container;
        this.channel = channel;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {
        // NO_TRAVERSAL is also returned for any path other than TBLOCK_PATH.
        TraversalAction action = TraversalAction.NO_TRAVERSAL;
        if (fullPath.equals(TBLOCK_PATH)) {
            String fsst = reader.getAttributeValue(null, "fsst");
            String chid = reader.getAttributeValue(null, "chid");

            // only blocks of this channel with fsst "fs" are traversed
            if (Integer.parseInt(chid) == channel && fsst.equals("fs")) {
                ConfigNode block = new ConfigNode();
                block.setTitle(fsst);
                block.setContent(chid);
                container.getBlocks().add(block);
                action = TraversalAction.Continue;
            }
        }

        return action;
    }

}
