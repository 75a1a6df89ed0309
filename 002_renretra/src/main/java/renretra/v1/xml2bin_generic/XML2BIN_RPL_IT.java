/*
 * Converts an RPL instance-table document into one binary block, for the single SSP_TBLOCK whose
 * channel id and fsst match this converter's settings. generateBinSpecificContent picks that
 * block. writeBlock wraps it in a header and a CRC, and writeInstanceTable writes the instance
 * rows, then the LNS lookup with its recursive node tree, then a string table. Project and node
 * names are stored once in stringTable via internString and referred to by char offset, so every
 * name must be interned before the table is written. Block ids and versions come from
 * rpl.properties, loaded into blockIdentifiers by the constructors.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.rpl.it.LNSNODE;
import com.dravera.ssp.xmlmodel.v1.rpl.it.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKINSTANCETABLE;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", 
                minorVersion = "0", 
                revisionNr = "$Revision: 102306 $", 
                revisionAuthor = "$Author: mmuster $", 
                revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_IT.java $")
@SupportedVersionInfo(majorSupVersion = "1", 
                      lowerVersionBoundary = "0", 
                      upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.it.61131.v1")
public class XML2BIN_RPL_IT extends XML2BIN_ConverterBase {

    private final int endianes;

    private final int alignment;

    /**
     * Matched against each block's chid to pick the block to write.
     */
    private final int channel;

    /**
     * Matched case-sensitively (equals) against each block's fsst.
     */
    private final String fsst;

    private final byte[] emptyMd5 = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Holds each distinct name followed by a NUL char; stringOffsets maps a name to the position
     * of its first char here. Both last as long as the converter instance, and nothing in this
     * class clears them.
     */
    private StringBuilder stringTable = new StringBuilder();

    private HashMap stringOffsets = new HashMap();

    /**
     * Maps each name in blockIdentifierNames to the BlockInfo that supplies its id and version;
     * the write methods cast the looked-up values to BlockInfo.
     */
    private final HashMap blockIdentifiers =  new HashMap();

    private final String propertiesFile = "rpl.properties";

    /**
     * Keys loaded from the properties file; each is read by writeBlock, writeInstanceTable or
     * writeInstanceRow.
     */
    private final String[] blockIdentifierNames = new String[] {
            "SSP_TBLOCK_ID",
            "SSP_TBLOCK_INSTANCE_TABLE_ID_V2",
            "SSP_TBLOCK_INSTANCE_TABLE_ROW_ID",
            "SSP_TBLOCK_INSTANCE_TABLE_LNS_ID" };

    public XML2BIN_RPL_IT(final int endianesP,
                          final int alignmentP,
                          final int channelP,
                          final String fsstP) {
        super(ObjectFactory.class.getPackage());
        this.endianes = endianesP;
        this.alignment = alignmentP;
        this.channel = channelP;
        this.fsst = fsstP;
        // Loads every identifier before any conversion can run, because the write methods look
        // them up without checking for absence.
        BlockInfo.loadBlockInfos(this.propertiesFile,
                                 this.blockIdentifiers,
                                 this.blockIdentifierNames);
    }

    public XML2BIN_RPL_IT(final int endianesP,
                          final int alignmentP,
                          final int channelP,
                          final String fsstP,
                          final boolean fp_validateXml) {
        // Same as the other constructor, but fp_validateXml is passed on to the base converter.
        super(fp_validateXml, ObjectFactory.class.getPackage());
        this.endianes = endianesP;
        this.alignment = alignmentP;
        this.channel = channelP;
        this.fsst = fsstP;
        BlockInfo.loadBlockInfos(this.propertiesFile,
                                 this.blockIdentifiers,
                                 this.blockIdentifierNames);
    }

    @Override
    public byte[] convertFile(final String fileName) {
        return super.convertFile(fileName);
    }

    protected void generateBinSpecificContent(final SSPDocumentType contentRoot) {

        final SSPTBLOCKCONTAINER tbc = (SSPTBLOCKCONTAINER) contentRoot
            .getDocumentContent()
            .getDocumentContentAny()
            .getAny();

        this.m_serializer.setAlignment(this.alignment);
        this.m_serializer.setEndianes(this.endianes);

        SSPTBLOCK usedSsptblock = null;

        final int blockCount = tbc.getSSPTBLOCK().size();
        // Blocks are scanned in order, and the first one whose chid equals channel and whose fsst
        // equals fsst is written; later matches are ignored. A null entry or a chid of 0 met
        // before the match throws. If none match, the loop ends without writing anything.
        for (int i = 0; i < blockCount; ++i) {
            final SSPTBLOCK currentBlock = tbc.getSSPTBLOCK().get(i);

            if (currentBlock == null) {
                throw new XML2BIN_execption("no IT block found");
            }

            // This check runs before the match test, so a converter built with channel 0 can never
            // select a block.
            if (currentBlock.getChid() == 0) {
                throw new XML2BIN_execption("Invalid channel id found: "
                        + currentBlock.getChid());
            }

            if (currentBlock.getChid() == this.channel
                    && currentBlock.getFsst().equals(this.fsst)) {
                usedSsptblock = currentBlock;
                writeBlock(usedSsptblock);
                break;
            } else {
                continue;
            }
        }

        // An empty block list is rejected only here, after the loop has run zero times.
        if (blockCount == 0) {
            throw new XML2BIN_execption("no IT block found");
        }

    }

    /**
     * Writes the block header (size label, block id and version, three SSP ids and a CRC label),
     * then the instance table, then resolves the CRC and the size.
     */
    private void writeBlock(final SSPTBLOCK ssptblock) {
        // add size info
        final label len = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(len);

        this.m_serializer
            .write_SSP_ID(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_ID"))
                .getId());

        this.m_serializer
            .write_INT32U(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_ID"))
                .getVersion());

        this.m_serializer.write_SSP_ID(this.emptyMd5);

        this.m_serializer.write_SSP_ID(ssptblock.getTAccessID()
            .getSSPIDMD5()
            .getValue());

        this.m_serializer.write_SSP_ID(this.emptyMd5);

        final label crcLabel = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(crcLabel);
        this.m_serializer.write_INT32U(0);

        // The CRC range starts after the header words and ends after writeInstanceTable, so
        // resolveLabelAsCRC32 covers exactly the instance-table bytes.
        final int crcLiteralIndexStart = this.m_serializer.getIndex();

        writeInstanceTable(ssptblock);

        final int crcLiteralIndexEnd = this.m_serializer.getIndex();

        crcLabel.resolveLabelAsCRC32(crcLiteralIndexStart, crcLiteralIndexEnd);

        // Padding comes after the CRC range has ended, so it lies outside the CRC but before the
        // size is resolved.
        this.m_serializer.adjustIndex(this.alignment);
        // add size info
        len.resolveLabelAsSize();
    }

    /**
     * Writes two nested sections, each headed by its own length label: the instance rows, then the
     * LNS section with its node tree and string table. Labels are resolved innermost first;
     * instanceTableLen is resolved last, after the LNS section, so its size spans both.
     */
    private void writeInstanceTable(final SSPTBLOCK ssptblock) {
        final SSPTBLOCKINSTANCETABLE list = ssptblock.getSSPTBLOCKINSTANCETABLE();

        final label instanceTableLen = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(instanceTableLen);

        this.m_serializer
            .write_SSP_ID(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_ID_V2"))
                .getId());
        
        this.m_serializer
            .write_INT32U(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_ID_V2"))
                .getVersion());


        // The row count is written ahead of the rows, and each row carries its own length label.
        final int rows = list.getSSPTBLOCKINSTANCETABLEROW().size();
        this.m_serializer.write_INT32U(rows);

        for (int i = 0; i < rows; i++) {
            writeInstanceRow(list, i);
        }
        this.m_serializer.adjustIndex(this.alignment);

        final label instanceLnsTableLen = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(instanceLnsTableLen);

        this.m_serializer
            .write_SSP_ID(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_LNS_ID"))
                .getId());

        this.m_serializer
            .write_INT32U(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_LNS_ID"))
                .getVersion());

        this.m_serializer.write_SSP_ID(ssptblock.getLNSLOOKUP()
            .getLNSConfigID()
            .getValue());

        // The project name is interned before any node name, so on a new converter its offset is
        // 0. For example, "P1" gives offset 0 and leaves the table as "P1\0", length 3.
        final long offset = internString(ssptblock.getLNSLOOKUP()
            .getProjectName()
            .getValue()); 
        this.m_serializer.write_INT32U(offset); 

        // Counts only top-level nodes; child counts are written inside writeLnsNode.
        final int lnsRows = ssptblock.getLNSLOOKUP()
            .getLNSNODELIST()
            .getLNSNODE()
            .size();
        this.m_serializer.write_INT32U(lnsRows);

        // The node-table size label sits just before the first node, and is resolved after the
        // nodes and their alignment padding.
        final label lnsNodeTableLen = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(lnsNodeTableLen);
        for (final LNSNODE lnsnode : ssptblock.getLNSLOOKUP()
            .getLNSNODELIST()
            .getLNSNODE()) {
            writeLnsNode(lnsnode);
        }
        this.m_serializer.adjustIndex(this.alignment);
        lnsNodeTableLen.resolveLabelAsSize();

        // Runs only after the loop above has interned every node name. The length counts chars
        // including each NUL; for example, "P1\0N\0" gives 5. An empty table writes only the zero
        // length.
        final String stringPayload = this.stringTable.toString();
        final int stringTableLen = stringPayload.length();
        this.m_serializer.write_INT32U(stringTableLen);
        if (stringTableLen > 0) {
            this.m_serializer.write_String_ASCII(stringTableLen,
                                                 stringPayload);
        }
        this.m_serializer.adjustIndex(this.alignment);

        instanceLnsTableLen.resolveLabelAsSize();
        instanceTableLen.resolveLabelAsSize();
    }

    /**
     * Writes one node depth-first: name offset, instance number, protection byte and child count,
     * then each child the same way. A parent is therefore always followed directly by its whole
     * subtree.
     */
    private void writeLnsNode(final LNSNODE lnsnode) {

        final long offset = internString(lnsnode.getStName().getValue());
        this.m_serializer.write_INT32U(offset); 

        // A missing instance number is written as -1 in a signed 32-bit field.
        if (lnsnode.getU32InstanceNumber() != null) {
            this.m_serializer.write_INT32S(lnsnode.getU32InstanceNumber()
                .getValue());
        } else {
            this.m_serializer.write_INT32S(-1);
        }

        this.m_serializer.write_INT8U(lnsnode.getU8Protection().getValue());

        // A null childNodes and an empty child list both write a child count of 0.
        if (lnsnode.getChildNodes() != null
                && !lnsnode.getChildNodes().getLNSNODE().isEmpty()) {
            this.m_serializer.write_INT32U(lnsnode.getChildNodes()
                .getLNSNODE()
                .size());
            for (final LNSNODE childLnsNode : lnsnode.getChildNodes().getLNSNODE()) {
                writeLnsNode(childLnsNode);
            }
        } else { // no childnodes
            this.m_serializer.write_INT32U(0);
        }

    }

    /**
     * Returns the name's char offset within stringTable, appending the name plus a NUL only the
     * first time; repeats reuse the first offset. For example, interning "A", "BC", "A" returns 0,
     * 2, 0 and leaves "A\0BC\0".
     */
    private long internString(final String stName) {
        Long offset = null;
        offset = (Long) this.stringOffsets.get(stName);
        if (offset == null) { // not interned -> create offset and put into
                                // map
            offset = (long) this.stringTable.length();
            this.stringTable.append(stName).append("\0");
            this.stringOffsets.put(stName,
                                   offset);
        }
        return offset;
    }

    /**
     * Writes one row in a fixed field order, each row with its own length label: ids as SSP ids,
     * the task number as 16 bits, the other numbers as 32 bits and two TBOOL flags. The row is
     * then padded and its size resolved.
     */
    private void writeInstanceRow(final SSPTBLOCKINSTANCETABLE list,
                                  final int i) {

        final label instanceEntryLen = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(instanceEntryLen);
        this.m_serializer
            .write_SSP_ID(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_ROW_ID"))
                .getId());
        
        this.m_serializer
            .write_INT32U(((BlockInfo) this.blockIdentifiers.get("SSP_TBLOCK_INSTANCE_TABLE_ROW_ID"))
                .getVersion());

        this.m_serializer.write_SSP_ID(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getTInstanceID()
            .getSSPIDMD5()
            .getValue());

        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32InstanceNumber().getValue());


        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32ParentInstanceNumber().getValue());

        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32OffsetInParentInstance().getValue());

        this.m_serializer.write_SSP_ID(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getTCodeAccessID()
            .getSSPIDMD5()
            .getValue());

        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32CodeIndex().getValue());

        this.m_serializer.write_SSP_ID(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getTDataAccessID()
            .getSSPIDMD5()
            .getValue());

        this.m_serializer.write_INT16U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU16TaskNumber().getValue());

        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32InitDataOffset().getValue());

        this.m_serializer.write_INT32U(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getU32InitDataSize().getValue());

        this.m_serializer.write_SSP_ID(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getTInitDataAccessID()
            .getSSPIDMD5()
            .getValue());

        this.m_serializer.write_TBOOL(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getChannelAonly().getValue());
        this.m_serializer.write_TBOOL(list.getSSPTBLOCKINSTANCETABLEROW()
            .get(i)
            .getProtected().getValue());
        // Padding before resolving the size gives every row a length that is a multiple of the
        // alignment when that is what adjustIndex produces.
        this.m_serializer.adjustIndex(this.alignment);

        instanceEntryLen.resolveLabelAsSize();

    }

    /**
     * Casts the untyped root to SSPDocumentType, so another object raises ClassCastException, then
     * delegates to the typed overload.
     */
    @Override
    protected void generateBinSpecificContent(final Object contentRoot) {
        generateBinSpecificContent((SSPDocumentType) contentRoot);
    }

    @Override
    protected String getConvParam() {
        // Yields, for example, "endianes=0;alignment=4;channel=1;fsst=fs;".
        final StringBuilder sb = new StringBuilder();
        sb.append("endianes=")
            .append(this.endianes)
            .append(";")
            .append("alignment=")
            .append(this.alignment)
            .append(";")
            .append("channel=")
            .append(this.channel)
            .append(";")
            .append("fsst=")
            .append(this.fsst)
            .append(";");
        return sb.toString();
    }

    @Override
    protected XML2Binary getConverter() {
        return this;
    }

}
