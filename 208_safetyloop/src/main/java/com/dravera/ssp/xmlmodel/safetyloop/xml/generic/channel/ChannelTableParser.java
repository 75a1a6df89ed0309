/*
 * Reads channel configuration from an XML document into an SspBlockGroup and flattens it into
 * ConfigEntry records. getContext creates the shared group, and registerHandlers hands that same
 * group to six handler classes that fill it while the document is read. buildRecords then walks
 * the filled group and appends typed records after those of the base class. TblockHandler decides
 * which blocks are kept, and the other handlers write into the last block and its last row.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel;

import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.ConfigNode;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.VarConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.AccessIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.ChannelFlagHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.InstanceNumberHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.InstanceRowHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.TaskNumberHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler.TblockHandler;

import java.util.List;
import java.util.Map;

public class ChannelTableParser extends AbstractDocumentReader {

    /**
     * Shared with every handler; it is set to null at the end of buildRecords, so the next
     * getContext call starts an empty group.
     */
    private SspBlockGroup store;
    /**
     * Only SSPTBLOCK elements whose chid parses to this number are kept by TblockHandler.
     */
    private int channel;


    public ChannelTableParser(int channel) {
        this.channel = channel;
    }

    @Override
    protected DocumentState getContext() {
        if (store == null) {
            store = new SspBlockGroup();
        }
        return store;
    }

    @Override
    protected void registerHandlers(Map targetMap) {
        targetMap.put("SSPIDMD5", new AccessIdHandler(store));
        targetMap.put("SSPTBLOCK", new TblockHandler(store, channel));
        targetMap.put("SSPTBLOCKINSTANCETABLEROW", new InstanceRowHandler(store));
        InstanceNumberHandler instanceHandler = new InstanceNumberHandler(store);
        targetMap.put("u32InstanceNumber", instanceHandler);
        targetMap.put("u32ParentInstanceNumber", instanceHandler);
        targetMap.put("u32OffsetInParentInstance", instanceHandler);
        targetMap.put("u32CodeIndex", instanceHandler);
        targetMap.put("u32InitDataOffset", instanceHandler);
        targetMap.put("u32InitDataSize", instanceHandler);
        targetMap.put("u16TaskNumber", new TaskNumberHandler(store));
        ChannelFlagHandler flagHandler = new ChannelFlagHandler(store);
        targetMap.put("channelAonly", flagHandler);
        targetMap.put("protected", flagHandler);
    }

    @Override
    protected List buildRecords() {
        // The base records come first, and the block records are appended to the same list.
        List entries = super.buildRecords();
        // Each kept block gives three entries and each of its rows thirteen, so one block with two
        // rows adds 3 + 2 × 13 = 29 entries. Property names differ from the tags, but each value
        // is written under the tag it was read from; for example, u32CodeIndex is held in
        // instanceNumber.
        for (ConfigNode block : store.getBlocks()) {
            entries.add(new ConfigEntry("STRING", block.getTitle(), "fsst"));
            entries.add(new ConfigEntry("STRING", block.getContent(), "chid"));
            entries.add(new ConfigEntry("SSP_ID", block.getKey(), "tAccess_ID"));
            for (VarConfig item : block.getItems()) {
                entries.add(new ConfigEntry("SSP_ID", item.getName(), "tInstance_ID"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getOffset()), "u32InstanceNumber"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getSize()), "u32ParentInstanceNumber"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getIndex()), "u32OffsetInParentInstance"));
                entries.add(new ConfigEntry("SSP_ID", item.getDataValue(), "tCodeAccess_ID"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getInstanceNumber()), "u32CodeIndex"));
                entries.add(new ConfigEntry("SSP_ID", item.getAccessPath(), "tDataAccess_ID"));
                entries.add(new ConfigEntry("INT16U", Integer.toString(item.getPriority()), "u16TaskNumber"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getRamOffset()), "u32InitDataOffset"));
                entries.add(new ConfigEntry("INT32U", Long.toString(item.getRomOffset()), "u32InitDataSize"));
                entries.add(new ConfigEntry("SSP_ID", item.getDescription(), "tInitDataAccess_ID"));
                entries.add(new ConfigEntry("TBOOL", toFlagText(item.isEnabled()), "channelAonly"));
                entries.add(new ConfigEntry("TBOOL", toFlagText(item.isProtected()), "protected"));
            }
            // The rows of a block are emptied once they have been turned into records.
            block.getItems().clear();
        }
        // the parsed data is dropped once the records are built
        store = null;
        return entries;
    }

    /**
     * Maps true to "1" and false to "0" for TBOOL records, matching the integers that
     * ChannelFlagHandler reads.
     */
    private String toFlagText(boolean flag) {
        if (!flag) {
            return "0";
        }
        return "1";
    }
}
