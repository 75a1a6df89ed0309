/*
 * Copies the text of SSPIDMD5 elements into the channel model and chooses the target by the parent
 * element in the full path. The tAccess_ID identifier goes onto the last block, and the four row
 * identifiers go onto the last row of that block. TblockHandler and InstanceRowHandler must
 * therefore already have added that block and row.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.VarConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class AccessIdHandler extends DefaultHandler {

    private static final String TACCESS_ID_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/tAccess_ID/SSPIDMD5";
    private static final String INSTANCE_ID_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/tInstance_ID/SSPIDMD5";
    private static final String CODE_ACCESS_ID_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/tCodeAccess_ID/SSPIDMD5";
    private static final String DATA_ACCESS_ID_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/tDataAccess_ID/SSPIDMD5";
    private static final String INIT_DATA_ACCESS_ID_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/tInitDataAccess_ID/SSPIDMD5";

    /**
     * The same group that ChannelTableParser shares with the other handlers.
     */
    private SspBlockGroup container;

    public AccessIdHandler(SspBlockGroup container) {
        this.container = container;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {
        if (fullPath.equals(TACCESS_ID_PATH)) {
            container.getBlocks().getLast().setKey(reader.getElementText());
        } else if (fullPath.equals(INSTANCE_ID_PATH)) {
            String name = reader.getElementText();
            currentInstance().setName(name);
        } else if (fullPath.equals(CODE_ACCESS_ID_PATH)) {
            String data = reader.getElementText();
            currentInstance().setDataValue(data);
        } else if (fullPath.equals(DATA_ACCESS_ID_PATH)) {
            String access = reader.getElementText();
            currentInstance().setAccessPath(access);
        } else if (fullPath.equals(INIT_DATA_ACCESS_ID_PATH)) {
            String rom = reader.getElementText();
            currentInstance().setDescription(rom);
        }
        return TraversalAction.Continue;
    }

    /**
     * The newest row of the newest block, which is the row being read when its child elements
     * arrive.
     */
    private VarConfig currentInstance() {
        return container.getBlocks().getLast().getItems().getLast();
    }


}
