/*
 * Parses the six 32-bit numeric fields of an instance row as long values and stores each one on
 * the row being read. One instance is registered under all six tag names, and the full path picks
 * the setter. The row must already exist, so InstanceRowHandler has to have run for the enclosing
 * row.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.VarConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class InstanceNumberHandler extends DefaultHandler {

    private static final String INSTANCE_NUMBER_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32InstanceNumber";
    private static final String PARENT_INSTANCE_NUMBER_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32ParentInstanceNumber";
    private static final String OFFSET_IN_PARENT_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32OffsetInParentInstance";
    private static final String CODE_INDEX_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32CodeIndex";
    private static final String INIT_DATA_OFFSET_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32InitDataOffset";
    private static final String INIT_DATA_SIZE_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u32InitDataSize";


    private SspBlockGroup container;


    public InstanceNumberHandler(SspBlockGroup container) {
        this.container = container;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {
        // Setter names do not match tag names: u32InstanceNumber goes to offset,
        // u32ParentInstanceNumber to size, u32OffsetInParentInstance to index, u32CodeIndex to
        // instanceNumber, u32InitDataOffset to ramOffset and u32InitDataSize to romOffset.
        // ChannelTableParser reads the same pairs back, so renaming one side alone would put
        // values under the wrong tags.
        if (fullPath.equals(INSTANCE_NUMBER_PATH)) {
            long n = readLong(reader);
            currentInstance().setOffset(n);
        } else if (fullPath.equals(PARENT_INSTANCE_NUMBER_PATH)) {
            long n = readLong(reader);
            currentInstance().setSize(n);
        } else if (fullPath.equals(OFFSET_IN_PARENT_PATH)) {
            long n = readLong(reader);
            currentInstance().setIndex(n);
        } else if (fullPath.equals(CODE_INDEX_PATH)) {
            long n = readLong(reader);
            currentInstance().setInstanceNumber(n);
        } else if (fullPath.equals(INIT_DATA_OFFSET_PATH)) {
            long n = readLong(reader);
            currentInstance().setRamOffset(n);
        } else if (fullPath.equals(INIT_DATA_SIZE_PATH)) {
            long n = readLong(reader);
            currentInstance().setRomOffset(n);
        }

        return TraversalAction.Continue;
    }

    /**
     * A long holds the whole unsigned 32-bit range, so "4294967295" parses where int parsing would
     * fail. No range check is made, so "-1" is accepted too, and non-numeric text throws
     * NumberFormatException.
     */
    private long readLong(XMLStreamReader reader) throws XMLStreamException {
        return Long.parseLong(reader.getElementText());
    }

    private VarConfig currentInstance() {
        return container.getBlocks().getLast().getItems().getLast();
    }


}
