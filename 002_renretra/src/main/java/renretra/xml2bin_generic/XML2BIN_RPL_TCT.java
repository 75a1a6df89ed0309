/*
 * Converts a parsed task configuration table document into a binary image for one target channel
 * and FSST. generateBinSpecificContent picks the first SSP_TBLOCK whose channel id and FSST match
 * the constructor values and writes it as nested blocks: the outer block, the task config table,
 * one block per row, and per row an interrupt, output mask, production list and consumption list
 * block. Each block opens with a size label that is resolved after its content is written and
 * padded to the alignment. The outer block also carries a CRC32 over the table bytes. Block ids
 * and versions come from idProperties, and a new RplTctConfigWriter is created at the start of
 * each conversion; the list writers feed it items and the table writer serializes it after the
 * rows.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.tct.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import static com.dravera.ssp.xmlmodel.util.UsageInfo.Use.ENTRYPOINT;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Convert a RPL_TASK_CONFIG_TABLE XML file to a binary stream
 */
@UsageInfo(usage = ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "3",
        revisionNr = "$Revision: 115399 $", revisionAuthor = "$Author: devuser $",
        revisionDate = "$Date: 2016-09-26 13:46:31 +0200 (Mo, 26 Sep 2016) $",
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_TCT.java $")

@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "3", upperVersionBoundary = "3")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.tct.61131.v1")
public class XML2BIN_RPL_TCT extends XML2BIN_ConverterBase
{
    /**
     * XML to Binary converter parameter
     */
    final int endianes;
    /**
     * Passed to the serializer and used by every adjustIndex call, so each block is padded before
     * its size label is resolved and the padding counts in the size.
     */
    final int alignment;
    /**
     * Compared with each block's chid to choose the block to write; also reported by getConvParam.
     */
    private final int channel;
    /**
     * Matched case-sensitively against a block's FSST when the block is chosen, but
     * case-insensitively against each production's FSST tag.
     */
    private final String fsst;
    // all-zero ID
    private final byte[] emptyId = {
            0, 0, 0, 0, 0, 0, 0, 0
    };
    /**
     * Raw map from each name in idNames to the BlockInfo that loadBlockInfos fills in, which is
     * why every lookup below casts to BlockInfo.
     */
    final HashMap idProperties = new HashMap();
    private final String propertiesFile = "rpl.properties";
    /**
     * Keys handed to loadBlockInfos; the write methods look up their block id and version under
     * these exact strings.
     */
    private final String[] idNames = {
            "SSP_TBLOCK_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID",
            "SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID",
            "SSP_TBLOCK_DATA_INTERFACE_ID",
            "SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID",
            "SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"
    };
    /**
     * Set to a new writer at the start of convertFile and convertContent; the production and
     * consumption writers add items to it and writeTaskConfigTable serializes it.
     */
    private RplTctConfigWriter itemWriter;

    /**
     * Constructor
     *
     * @param _endianes  - endianes of target platform
     * @param _alignment - alignment of target platform
     */
    public XML2BIN_RPL_TCT(int _endianes, int _alignment, int _channel, String _fsst)
    {
        super(ObjectFactory.class.getPackage());
        endianes = _endianes;
        alignment = _alignment;
        channel = _channel;
        fsst = _fsst;
        // Block ids and versions are loaded once here, before any conversion looks them up in
        // idProperties.
        BlockInfo.loadBlockInfos(propertiesFile, idProperties, idNames);
    }

    /**
     * Constructor
     *
     * @param _endianes  - endianes of target platform
     * @param _alignment - alignment of target platform
     * @param strict     - passed on to the base converter
     */
    public XML2BIN_RPL_TCT(int _endianes, int _alignment, int _channel, String _fsst, boolean strict)
    {
        // Same setup as the other constructor, except that strict is passed to the base converter.
        super(strict, ObjectFactory.class.getPackage());
        endianes = _endianes;
        alignment = _alignment;
        channel = _channel;
        fsst = _fsst;
        BlockInfo.loadBlockInfos(propertiesFile, idProperties, idNames);
    }

    @Override
    public byte[] convertFile(String filename)
    {
        // A new writer per call keeps the items collected for this file apart from those of any
        // earlier conversion on the same instance.
        itemWriter = new RplTctConfigWriter(this);
        return super.convertFile(filename);
    }

    @Override
    public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlDeviceDescription)
            throws XML2BIN_execption
    {
        // Same per-call reset as in convertFile, for content that has already been parsed.
        itemWriter = new RplTctConfigWriter(this);
        return super.convertContent(sspDocumentType, xmlDeviceDescription);
    }

    protected void generateBinSpecificContent(SSPDocumentType sspDocumentType)
    {
        // The cast requires the document's any-content to be an SSPTBLOCKCONTAINER; any other type
        // throws ClassCastException.
        SSPTBLOCKCONTAINER doc = (SSPTBLOCKCONTAINER) sspDocumentType.getDocumentContent()
                .getDocumentContentAny().getAny();
        SSPTBLOCK block = null;

        // Alignment and byte order are set before the first write, so every value below uses the
        // target's settings.
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);

        int tblockSize = doc.getSSPTBLOCK().size();
        boolean found = false;

        // Only the first block whose channel id and FSST both match is written, and the loop stops
        // there. A block with channel id 0 aborts the conversion only if it comes before that
        // match. If no block matches, the conversion fails after the loop.
        for (int i = 0; i < tblockSize; i++)
        {
            block = doc.getSSPTBLOCK().get(i);
            if (block == null)
            {
                throw new XML2BIN_execption("no TCT block found");
            }

            if (block.getChid() == 0)
            {
                throw new XML2BIN_execption("Invalid channel id found: " + block.getChid());
            }

            // Example: with channel 2 and fsst "A", blocks (2,"B") then (2,"A") lead to the second
            // being written; "a" would not match, since equals is case-sensitive.
            if (block.getChid() == channel && block.getFsst().equals(fsst))
            {
                writeBlock(block);
                found = true;
                break;
            }
        }
        // An empty block list or one without a matching block is an error here.
        if (!found)
        {
            throw new XML2BIN_execption("no TCT block found");
        }
    }

    /**
     * Writes size label, block id, version, three IDs, a CRC placeholder and then the table; the
     * CRC is filled in once the table bytes exist.
     */
    private void writeBlock(SSPTBLOCK block)
    {
        label sizeLabel;
        sizeLabel = new label(m_serializer);
        // Places the outer size label at the block start; it is filled in by resolveLabelAsSize
        // after the trailing padding, so the size covers the whole block.
        m_serializer.set_INT32ULabel(sizeLabel);
        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_ID")).getId());

        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_ID")).getVersion());

        // Access ID framed by empty IDs
        m_serializer.write_SSP_ID(emptyId);
        m_serializer.write_SSP_ID(block.getTAccessID().getSSPIDMD5().getValue());
        m_serializer.write_SSP_ID(emptyId);

        label crcLabel;
        crcLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(crcLabel);
        // Zero placeholder in the CRC slot, overwritten by resolveLabelAsCRC32 below.
        m_serializer.write_INT32U(0);

        // Save the current index, because we need to calculate the CRC later.
        int markIdx = m_serializer.getIndex();
        writeTaskConfigTable(block);
        // The CRC spans only the table bytes from markIdx to the current index, not the header
        // before it or the padding added on the next line.
        crcLabel.resolveLabelAsCRC32(markIdx, m_serializer.getIndex());

        m_serializer.adjustIndex(alignment);
        sizeLabel.resolveLabelAsSize();
    }

    /**
     * Writes the table block: id, version, seven 16-bit event task numbers, the project ID, the
     * row count, the row blocks under their own size label, then the item writer's output.
     */
    private void writeTaskConfigTable(SSPTBLOCK block)
    {
        SSPTBLOCKTASKCONFIGTABLE table = block.getSSPTBLOCKTASKCONFIGTABLE();

        label tblockSize;
        tblockSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(tblockSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID")).getId());

        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID")).getVersion());

        m_serializer.write_INT16U(table.getU16StartEventTask().getValue());
        m_serializer.write_INT16U(table.getU16StopEventTask().getValue());
        m_serializer.write_INT16U(table.getU16Div0EventTask().getValue());
        m_serializer.write_INT16U(table.getU16OutOfBoundsEventTask().getValue());
        m_serializer.write_INT16U(table.getU16BeforeResetEventTask().getValue());
        m_serializer.write_INT16U(table.getU16AfterResetEventTask().getValue());
        m_serializer.write_INT16U(table.getU16ShutDownResetEventTask().getValue());

        //project id
        m_serializer.write_SSP_ID(table.getTProjectID().getSSPIDMD5().getValue());

        int rowsize = table.getSSPTBLOCKTASKCONFIGTABLEROW().size();

        // Row count is written before the rows' size label, so that label's size does not include
        // the count.
        m_serializer.write_INT16U(rowsize);


        // This label covers only the row blocks and the padding after them.
        label rowsSize;
        rowsSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(rowsSize);
        SSPTBLOCKTASKCONFIGTABLEROW row;

        for (int rowcount = 0; rowcount < rowsize; rowcount++)
        {
            row = table.getSSPTBLOCKTASKCONFIGTABLEROW().get(rowcount);
            // A null entry in the row list aborts the conversion; rows before it have already been
            // written.
            if (row == null)
            {
                throw new XML2BIN_execption("Row is empty!");
            }
            writeRow(row);
        }

        m_serializer.adjustIndex(alignment);
        rowsSize.resolveLabelAsSize();

        // Runs only after every row, because writeRow hands each production and consumption to the
        // writer and all of them must be collected first.
        itemWriter.serialize();

        m_serializer.adjustIndex(alignment);
        // Table size is resolved last, so it includes the rows and the item writer's output.
        tblockSize.resolveLabelAsSize();
    }

    /**
     * Writes one row: id, version, task number and priority, two signed 64-bit times, the watchdog
     * counter, code index and program instance, then four sub-blocks in fixed order.
     */
    private void writeRow(SSPTBLOCKTASKCONFIGTABLEROW row)
    {
        label rowSize;
        rowSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(rowSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID")).getId());

        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID")).getVersion());

        m_serializer.write_INT16U(row.getU16TaskNumber().getValue());
        m_serializer.write_INT16U(row.getU16TaskPriority().getValue());
        m_serializer.write_INT64S(row.getTIntervalTime().getValue());
        m_serializer.write_INT64S(row.getTWatchdogTime().getValue());
        m_serializer.write_INT8U(row.getU8WatchdogCounter().getValue());
        m_serializer.write_INT32U(row.getU32CodeIndex().getValue());
        m_serializer.write_INT32U(row.getU32ProgramInstanceNumber().getValue());

        writeInterrupt(row);
        writeOutputMask(row);
        writeProductionList(row);
        writeConsumptionList(row);

        m_serializer.adjustIndex(alignment);
        rowSize.resolveLabelAsSize();
    }

    /**
     * Fixed-layout interrupt block: id, version, bit and byte offsets, then the two 16-bit type
     * fields.
     */
    private void writeInterrupt(SSPTBLOCKTASKCONFIGTABLEROW row)
    {
        SSPTBLOCKTASKCONFIGTABLEINTERRUPT tableInterrupt = row.getSSPTBLOCKTASKCONFIGTABLEINTERRUPT();

        label interruptSize;
        interruptSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(interruptSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getVersion());
        m_serializer.write_INT32U(tableInterrupt.getU32OffsetBit().getValue());
        m_serializer.write_INT32U(tableInterrupt.getU32OffsetByte().getValue());
        m_serializer.write_INT16U(tableInterrupt.getU16ESingleType().getValue());
        m_serializer.write_INT16U(tableInterrupt.getU16ESingleEdgeType().getValue());

        m_serializer.adjustIndex(alignment);
        interruptSize.resolveLabelAsSize();
    }

    /**
     * The output mask block is always written; an absent mask or a null value gives length 0, but
     * a mask without its data proxy aborts the conversion.
     */
    private void writeOutputMask(SSPTBLOCKTASKCONFIGTABLEROW row)
    {
        SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK tableOutputmask = row.getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();

        label masklistSize;
        masklistSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(masklistSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getVersion());


        if (tableOutputmask == null)
        {
            // no output mask: length 0
            m_serializer.write_INT32U(0);
        } else
        {
            if (tableOutputmask.getTDATAPROXYOUTPUTMASK() == null)
            {
                throw new XML2BIN_execption("No dataproxy in tct outputmast found");
            }
            byte[] dataPoints = tableOutputmask.getTDATAPROXYOUTPUTMASK().getValue();
            if (dataPoints == null)
            {
                m_serializer.write_INT32U(0);
            } else
            {
                // Example: a 3-byte mask writes length 3 and the 3 bytes, then padding to the
                // alignment.
                m_serializer.write_INT32U(dataPoints.length);
                // An empty array writes length 0 and no bytes, the same as a null value.
                if (dataPoints.length > 0)
                {
                    //write all outputmasks
                    m_serializer.write_ByteArr(dataPoints);
                }
            }
        }

        m_serializer.adjustIndex(alignment);
        masklistSize.resolveLabelAsSize();
    }

    /**
     * Writes the count and then each consumption ID, stopping with an error at the first ID whose
     * bytes equal an earlier one in the same row.
     */
    private void writeConsumptionList(SSPTBLOCKTASKCONFIGTABLEROW row)
    {
        label consumptionListSize;
        consumptionListSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(consumptionListSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getVersion());

        int size = row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().size();
        m_serializer.write_INT32U(size);

        SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption;
        byte[] id;
        // Sized to the count only as a capacity hint; it holds IDs of this row alone, so the same
        // ID may appear in different rows.
        Map consumptionIDs = new HashMap(size);

        for (int consumptionListSizeCnt = 0; consumptionListSizeCnt < size; consumptionListSizeCnt++)
        {
            consumption = row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(consumptionListSizeCnt);
            id = consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
            // IDs are tracked by Arrays.toString, so two distinct arrays with equal bytes count as
            // the same ID.
            String hashValue = Arrays.toString(id);
            if (consumptionIDs.isEmpty())
            {
                consumptionIDs.put(hashValue, id);
            } else if (consumptionIDs.containsKey(hashValue))
            {
                // duplicate ID: report it as hex
                StringBuilder log = new StringBuilder();
                for (int x = 0; x < id.length; x++)
                {
                    // %x on a byte prints it unsigned without zero padding; example: bytes 0x0A,
                    // 0x05, 0xFF give "a5ff", uppercased to "A5FF".
                    log.append(String.format("%1$x", id[x]));
                }

                // Consumptions before the duplicate have already been written and handed to
                // itemWriter when this is thrown.
                throw new XML2BIN_execption("Found same consumption ID twice in one row: " + log.toString().toUpperCase());
            } else
            {
                consumptionIDs.put(hashValue, id);
            }

            m_serializer.write_SSP_ID(id);

            // hand item to the config writer
            itemWriter.addConsumption(row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(consumptionListSizeCnt));
        }

        consumptionIDs.clear();
        consumptionIDs = null;
        // Restores the constructor's byte order before the padding and the size label are written.
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(alignment);
        consumptionListSize.resolveLabelAsSize();
    }

    /**
     * Like writeConsumptionList, but each production's FSST tag must also match this converter's
     * fsst before its ID is checked and written.
     */
    private void writeProductionList(SSPTBLOCKTASKCONFIGTABLEROW row)
    {
        String usedFsst;
        label productionListSize;
        productionListSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(productionListSize);

        m_serializer.write_SSP_ID(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo) idProperties.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getVersion());

        int productionsize = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().size();
        m_serializer.write_INT32U(productionsize);

        SSPTBLOCKTASKCONFIGTABLEPRODUCTION prod;
        byte[] id;
        HashMap prodId = new HashMap(productionsize);

        for (int prodCnt = 0; prodCnt < productionsize;
             prodCnt++)
        {
            usedFsst = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(prodCnt).getTDataItemID().getFsst();
            // Comparison ignores case, so a converter built with "Abc" accepts a tag "ABC"; a null
            // tag fails the check.
            if (!fsst.equalsIgnoreCase(usedFsst))
            {
                throw new XML2BIN_execption("FSST tag in production is not correct");
            }

            id = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(prodCnt).getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
            // Duplicate production IDs are detected the same way as consumption IDs: by the
            // content of the ID bytes.
            String hashValue = Arrays.toString(id);
            if (prodId.isEmpty())
            {
                prodId.put(hashValue, id);
            } else if (prodId.containsKey(hashValue))
            {
                // duplicate ID: report it as hex
                StringBuilder log = new StringBuilder();
                for (int x = 0; x < id.length; x++)
                {
                    log.append(String.format("%1$x", id[x]));
                }
                // Reported the same way as a duplicate consumption ID, with unpadded hex bytes in
                // upper case.
                throw new XML2BIN_execption("Found same production ID twice in one row: " + log.toString().toUpperCase());


            } else
            {
                prodId.put(hashValue, id);
            }


            m_serializer.write_SSP_ID(id);

            // hand item to the config writer
            itemWriter
                    .addProduction(row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(prodCnt));
        }

        prodId.clear();
        prodId = null;
        // Same byte-order reset and padding as at the end of writeConsumptionList.
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(alignment);
        productionListSize.resolveLabelAsSize();
    }

    @Override
    protected void generateBinSpecificContent(Object sspT)
    {
        // Casts the object to SSPDocumentType and delegates to the typed overload; any other type
        // throws ClassCastException.
        generateBinSpecificContent(((SSPDocumentType) sspT));
    }

    @Override
    protected String getConvParam()
    {
        // Example: endianes 1, alignment 4, channel 2 and fsst "X" give
        // "endianes=1;alignment=4;channel=2;fsst=X;".
        String convParam = "";
        convParam += "endianes=" + endianes + ";";
        convParam += "alignment=" + alignment + ";";
        convParam += "channel=" + channel + ";";
        convParam += "fsst=" + fsst + ";";
        return convParam;
    }

    @Override
    protected XML2Binary getConverter()
    {
        // The converter itself is returned.
        return this;
    }
}
