/*
 * Reads the channelAonly and protected values of each instance row as integer flags and stores
 * them on the row being read, which InstanceRowHandler has already appended to the last block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.VarConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelFlagHandler extends DefaultHandler {
    private static final String CHANNEL_A_ONLY_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/channelAonly";
    private static final String PROTECTED_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/protected";

    private SspBlockGroup container;


    public ChannelFlagHandler(SspBlockGroup container) {
        this.container = container;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {

        if (fullPath.equals(CHANNEL_A_ONLY_PATH)) {

            boolean flag = readFlag(reader);
            // channelAonly is kept in the enabled property, and ChannelTableParser writes it back
            // under the same tag.
            currentInstance().setEnabled(flag);

        } else if (fullPath.equals(PROTECTED_PATH)) {

            boolean flag = readFlag(reader);
            currentInstance().setProtected(flag);
        }

        return TraversalAction.Continue;
    }

    /**
     * Any integer other than 0 counts as true, so "2" or "-1" give true; text that is not an
     * integer, including an empty element, throws NumberFormatException.
     */
    private boolean readFlag(XMLStreamReader reader) throws XMLStreamException {
        int i = Integer.parseInt(reader.getElementText());
        if (i == 0) {
            return false;
        }
        return true;
    }


    private VarConfig currentInstance() {
        return container.getBlocks().getLast().getItems().getLast();
    }


}
