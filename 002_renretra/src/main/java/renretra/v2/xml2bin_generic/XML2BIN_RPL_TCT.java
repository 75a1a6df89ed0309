/*
 * Converts one parsed task configuration document into a binary image. generateBinSpecificContent
 * selects the single block whose channel id and fsst match the constructor arguments, and
 * writeTctBlock serializes it as nested sections. Each section opens with a size label, a block ID
 * and a version taken from paramMap, and closes with alignment padding before its size is
 * resolved. The table section writes its header, then every row with its interrupt, output mask,
 * production and consumption subsections, then the TaskConfigTableWriter output that was fed while
 * rows were written. The CRC32 label in the outer block covers the table section.
 */
package renretra.v2.xml2bin_generic;

import app.util.HashUtil;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Entry-point converter for one document type. Each instance is fixed to one channel, fsst,
 * endianness and alignment, and creates a new TaskConfigTableWriter for every conversion.
 */
@OwnVersionInfo(majorVersion = "2", minorVersion = "0", revisionNr = "$Revision: 111959 $",
revisionAuthor = "$Author: jdoe $",
revisionDate = "$Date: 2016-04-14 15:58:45 +0200 (Do, 14 Apr 2016) $",
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v2/xml2bin_generic/XML2BIN_RPL_TCT.java $")
@UsageInfo (usage = UsageInfo.Use.ENTRYPOINT)
@SupportedVersionInfo (majorSupVersion = "2", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo (documentType = "ssp.platform.sw_domain::rpl.tct.61131.v1")

public class XML2BIN_RPL_TCT extends XML2BIN_ConverterBase
{
    // Applied to the serializer at the start of generateBinSpecificContent. It is also restored
    // after each production and consumption list.
    final int endianes;
    // Used both for the serializer setting and for the padding that ends every section before its
    // size label is resolved.
    final int alignment;
    // Together with fsst this selects the block to convert. Both are also reported by
    // getConvParam.
    private final int channel;
    private final String fsst;
    private final byte[] emptyId = new byte[] {0,0,0,0,0,0,0,0};
    
    // Filled by BlockInfo.loadBlockInfos in each constructor and keyed by the names in
    // blockIdNames. The map is a raw type, so every read casts its value to BlockInfo before getId
    // or getVersion.
    final HashMap paramMap = new HashMap();
    
    private final String propertiesFile = "rpl.properties";
    
    // Keys passed to BlockInfo.loadBlockInfos. The section writers below look up their ID and
    // version by these exact strings, so renaming an entry here breaks the matching paramMap.get
    // call.
    private final String[] blockIdNames = new String[] {
        "SSP_TBLOCK_ID",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_3",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID",
        "SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID",
        "SSP_TBLOCK_DATA_INTERFACE_ID",
        "SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID",
        "SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"
    };
    
    // Replaced in convertFile and convertContent before the base conversion runs. During row
    // writing it receives every production and consumption item, and it writes its own output once
    // per table after all rows.
    private TaskConfigTableWriter tctWriter;

    // Block IDs and versions are loaded from the properties file eagerly, once per instance,
    // rather than per conversion.
    public XML2BIN_RPL_TCT(int endianes, int alignment, int channel, String fsst)
    {
        super(ObjectFactory.class.getPackage());
        
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        
        BlockInfo.loadBlockInfos(propertiesFile, paramMap, blockIdNames);
    }

    // Same as the four-argument constructor, except that the debug flag is passed on to the base
    // class.
    public XML2BIN_RPL_TCT(int endianes, int alignment, int channel, String fsst, boolean bDebugOutput)
    {
        super(bDebugOutput, ObjectFactory.class.getPackage());
        
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;

        BlockInfo.loadBlockInfos(propertiesFile, paramMap, blockIdNames);
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public byte[] convertFile(String pathToXmlFile) {
        // start each conversion with a fresh writer
        tctWriter = new TaskConfigTableWriter(this);
        byte[] retval = super.convertFile(pathToXmlFile);
        return retval;
    }
    
//////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public byte[] convertContent(SSPDocumentType document, String name) throws XML2BIN_execption {
        // start each conversion with a fresh writer
        tctWriter = new TaskConfigTableWriter(this);
        byte[] retval = super.convertContent(document, name);
        return retval;
    }
    
//////////////////////////////////////////////////////////////////////////////////////////////////////
protected void generateBinSpecificContent(SSPDocumentType document) {
    // The document content must be an SSPTBLOCKCONTAINER; any other content type fails this cast
    // with a ClassCastException.
    SSPTBLOCKCONTAINER tct = (SSPTBLOCKCONTAINER) document.getDocumentContent().getDocumentContentAny().getAny();

    // Both settings must be set before the first write, since every later write and padding step
    // depends on them.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianes);

    int tcountent = tct.getSSPTBLOCK().size();

    int docIndex = 0;

    SSPTBLOCK sspTBLock = null;
    for (; docIndex < tcountent; ++docIndex) {
        sspTBLock = tct.getSSPTBLOCK().get(docIndex);
        if (sspTBLock == null) {
            throw new XML2BIN_execption("no TCT block found");
        }
        // A channel id of 0 is rejected, but only for blocks visited before the matching one.
        if (sspTBLock.getChid() == 0) {
            throw new XML2BIN_execption("Invalid channel id found: " +
                sspTBLock.getChid());
        }
        // The channel is compared first, so fsst is only read for blocks on the requested channel.
        if ((sspTBLock.getChid() == channel) &&
            (sspTBLock.getFsst().equals(fsst))) {
            writeTctBlock(sspTBLock);
            break;
        }
    }
    // With zero blocks, or when no block matches, the loop ends without a break and is caught here.
    if (docIndex == tcountent) {
        throw new XML2BIN_execption("no TCT block found");
    }
}
    
    // Outer block layout: size label, block ID and version, then an ID slot, the access ID,
    // another ID slot, a CRC32 label and a zero INT32U word, followed by the table section.
    private void writeTctBlock(SSPTBLOCK block) {
        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);
        
        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_ID")).getVersion());  // component version
        
        m_serializer.write_SSP_ID(emptyId);
        
        m_serializer.write_SSP_ID(block.getTAccessID().getSSPIDMD5().getValue());
        
        m_serializer.write_SSP_ID(emptyId);
        
        label a_lblCrc32 = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblCrc32);
        
        m_serializer.write_INT32U(0);
        
        // The position is taken after the CRC label and the zero word. The checksum therefore
        // covers only the table section bytes, not the header fields before it.
        int nCurrentPos = m_serializer.getIndex();

        writeTaskConfigTable(block);
        
        // The CRC is resolved before the alignment padding is added, so padding bytes count toward
        // the size but not the checksum.
        a_lblCrc32.resolveLabelAsCRC32(nCurrentPos, m_serializer.getIndex());
        
        m_serializer.adjustIndex(alignment);
        
        // The size is resolved last, after padding, so it includes the whole block.
        a_lblSize.resolveLabelAsSize();
    }

    // Table header: seven INT16U event task numbers, the online-change flag, the project ID and
    // the row count as INT16U. After that come the row section, the writer section, and then
    // padding and the size.
    private void writeTaskConfigTable(SSPTBLOCK block) {
        SSPTBLOCKTASKCONFIGTABLE content = block.getSSPTBLOCKTASKCONFIGTABLE();
        
        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);

        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2")).getVersion());  // component version
        
        m_serializer.write_INT16U(content.getU16StartEventTask().getValue());
        m_serializer.write_INT16U(content.getU16StopEventTask().getValue());
        m_serializer.write_INT16U(content.getU16Div0EventTask().getValue());
        m_serializer.write_INT16U(content.getU16OutOfBoundsEventTask().getValue());
        m_serializer.write_INT16U(content.getU16BeforeResetEventTask().getValue());
        m_serializer.write_INT16U(content.getU16AfterResetEventTask().getValue());
        m_serializer.write_INT16U(content.getU16ShutDownResetEventTask().getValue());

        m_serializer.write_TBOOL(content.getBOnlineChangeAllowed().getValue());

        m_serializer.write_SSP_ID(content.getTProjectID().getSSPIDMD5().getValue());
        
        int taskCount = content.getSSPTBLOCKTASKCONFIGTABLEROW().size();
        m_serializer.write_INT16U(taskCount);
        
        // This label spans all rows plus their padding. It is resolved before tctWriter writes, so
        // the writer output falls outside the row size but inside the table size.
        label rowSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(rowSize);
     
        SSPTBLOCKTASKCONFIGTABLEROW row;
        for (int j = 0; j < taskCount; ++j) {
            row = content.getSSPTBLOCKTASKCONFIGTABLEROW().get(j);

            // A null entry in the row list aborts the conversion instead of writing a partial row.
            if (row == null) {
                throw new XML2BIN_execption("Row is empty!");
            }

            writeTaskConfigRow(row);
        }

        m_serializer.adjustIndex(alignment);
        rowSize.resolveLabelAsSize();
        
        // This must come after the row loop, because writeProductionList and writeConsumptionList
        // feed tctWriter while each row is written.
        tctWriter.writeTaskConfigTable();
        
        // Pads after the writer output so the table size resolved below ends on an aligned
        // boundary.
        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }
    
    // Row layout in order: ID and version, task number, priority, interval and watchdog times as
    // INT64S, watchdog counter as INT8U, then code index, program instance number and maximum
    // stack usage as INT32U.
    private void writeTaskConfigRow(SSPTBLOCKTASKCONFIGTABLEROW row) {
        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);
        
        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_3")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_3")).getVersion());  // component version

        m_serializer.write_INT16U(row.getU16TaskNumber().getValue());
        m_serializer.write_INT16U(row.getU16TaskPriority().getValue());
        m_serializer.write_INT64S(row.getTIntervalTime().getValue());
        m_serializer.write_INT64S(row.getTWatchdogTime().getValue());
        m_serializer.write_INT8U(row.getU8WatchdogCounter().getValue());
        m_serializer.write_INT32U(row.getU32CodeIndex().getValue());
        m_serializer.write_INT32U(row.getU32ProgramInstanceNumber().getValue());
        m_serializer.write_INT32U(row.getU32MaximumStackUsage().getValue());

        Object udpid = null;
        // When there is no production data domain, HashUtil.invalidDomainHash8() is written, so
        // the ID slot is still filled. Otherwise the domain's MD5 ID is written.
        if ( row.getUDPPRODUCTION() == null ) {
            m_serializer.write_SSP_ID(HashUtil.invalidDomainHash8());
        }
        else {
            udpid = row.getUDPPRODUCTION();
            if (udpid instanceof SSPIDTypeDC) {
                SSPIDTypeDC domain = (SSPIDTypeDC)udpid;
                m_serializer.write_SSP_ID(domain.getSSPIDMD5().getValue());
            }
        }

        // The consumption domain is handled the same way as the production domain above.
        if ( row.getUDPCONSUMPTION() == null ) {
            m_serializer.write_SSP_ID(HashUtil.invalidDomainHash8());
        }
        else {
            udpid = row.getUDPCONSUMPTION();
            if (udpid instanceof SSPIDTypeDC) {
                SSPIDTypeDC domain = (SSPIDTypeDC)udpid;
                m_serializer.write_SSP_ID(domain.getSSPIDMD5().getValue());
            }
        }
        
        // The four subsections are written in a fixed order: interrupt, output mask, production
        // list, consumption list. Readers of the binary depend on this order.
        writeInterruptConfig(row);
        
        writeOutputMask(row);

        writeProductionList(row);
        
        writeConsumptionList(row);
        
        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }
    
    // Writes the ID and version, then bit and byte offsets as INT32U and the single type and edge
    // type as INT16U. Each value is read straight from the row's interrupt element.
    private void writeInterruptConfig(SSPTBLOCKTASKCONFIGTABLEROW row) {
        SSPTBLOCKTASKCONFIGTABLEINTERRUPT interruptConfig = row.getSSPTBLOCKTASKCONFIGTABLEINTERRUPT();

        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);

        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getVersion());  // component version

        m_serializer.write_INT32U(interruptConfig.getU32OffsetBit().getValue());
        m_serializer.write_INT32U(interruptConfig.getU32OffsetByte().getValue());
        m_serializer.write_INT16U(interruptConfig.getU16ESingleType().getValue());
        m_serializer.write_INT16U(interruptConfig.getU16ESingleEdgeType().getValue());

        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }

    // The length field is 0 when the mask element is absent or its value is null. Otherwise it is
    // the byte count, followed by the bytes. For example, a 3-byte mask writes 3, then the three
    // bytes, then alignment padding.
    private void writeOutputMask(SSPTBLOCKTASKCONFIGTABLEROW row) {
        SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK outputMask = row.getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();

        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);

        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getVersion());  // component version

        if (outputMask == null) {
            m_serializer.write_INT32U(0);
        }
        else {
            // A mask element without its data proxy child aborts, whereas an absent mask element
            // is written as length 0.
            if (outputMask.getTDATAPROXYOUTPUTMASK() == null) { //Do we still need this case?
                throw new XML2BIN_execption("No dataproxy in tct outputmast found");
            }

            byte[] bytes = outputMask.getTDATAPROXYOUTPUTMASK().getValue();

			if (bytes == null)
                m_serializer.write_INT32U(0);
			else 
			{
                m_serializer.write_INT32U(bytes.length);
				if(bytes.length > 0)
					m_serializer.write_ByteArr(bytes);
			}
		}

        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }
    
    // Writes the consumption count as INT32U, then each consumption ID, and registers each item
    // with tctWriter. A repeated ID within the row aborts the conversion.
    private void writeConsumptionList(SSPTBLOCKTASKCONFIGTABLEROW row) {
        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);

        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getVersion());  // component version

        int inputCount = row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().size();
        m_serializer.write_INT32U(inputCount);
        
        // byte[] keys compare by identity, so duplicates are tracked by Arrays.toString of the ID
        // contents. The map is local, so duplicates are only detected within one row.
        Map<String, byte[]> compareList = new HashMap<String, byte[]>(inputCount);
        
        String hash = null;
        byte[] inputId = null;
        for (int j = 0; j < inputCount; ++j) {
            inputId = row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(j).getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
            
            hash = Arrays.toString(inputId);
            // The first ID is stored without a lookup; later IDs are checked against all IDs
            // stored so far.
            if (compareList.isEmpty()) {
                compareList.put(hash, inputId);
            }
            else {
                if (compareList.containsKey(hash)) {
                    StringBuilder sb = new StringBuilder();
                    
                    for (int i = 0; i < inputId.length; i++) {
                        // Each byte is formatted with %x; a negative byte such as -1 prints as
                        // "ff", which is then uppercased along with the rest of the message.
                        sb.append(String.format("%1$x", inputId[i]));
                    }
                    
                    throw new XML2BIN_execption("Found same consumption ID twice in one row: " + sb.toString().toUpperCase());
                }
                else {
                    compareList.put(hash, inputId);
                }
            }
            
            m_serializer.write_SSP_ID(inputId);
            // The item is registered only after its ID has been checked and written, so a
            // duplicate stops the conversion before tctWriter sees it.
            tctWriter.addConsumption(row.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(j));
        }

        compareList.clear();
        compareList = null;
        inputId = null;
        
        // Restores the configured endianness before padding and resolving this section's size.
        m_serializer.setEndianes(endianes);

        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }

    // Same structure as writeConsumptionList, using production IDs. Within each row this list is
    // written before the consumption list.
    private void writeProductionList(SSPTBLOCKTASKCONFIGTABLEROW row) {
        label a_lblSize = new label(m_serializer);
        m_serializer.set_INT32ULabel(a_lblSize);

        m_serializer.write_SSP_ID(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)paramMap.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getVersion());  // component version

        int outputCount = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().size();
        m_serializer.write_INT32U(outputCount);
        
        // Same duplicate rule as writeConsumptionList: IDs are matched by content and only
        // within this row.
        Map<String, byte[]> compareList = new HashMap<String, byte[]>(outputCount);
        
        String hash = null;
        byte[] outputId = null;
        for (int j = 0; j < outputCount; ++j) {
            outputId = row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(j).getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
            
            hash = Arrays.toString(outputId);
            if (compareList.isEmpty()) {
                compareList.put(hash, outputId);
            }
            else {
                // Two production items with byte-identical IDs in one row produce the same
                // Arrays.toString key and reach this throw.
                if (compareList.containsKey(hash)) {
                    StringBuilder sb = new StringBuilder();
                    
                    for (int i = 0; i < outputId.length; i++) {
                        sb.append(String.format("%1$x", outputId[i]));
                    }
                    
                    throw new XML2BIN_execption("Found same production ID twice in one row: " + sb.toString().toUpperCase());
                }
                else {
                    compareList.put(hash, outputId);
                }
            }
            
            
            m_serializer.write_SSP_ID(outputId);
            // Feeds tctWriter once per production item. Its collected output is written after all
            // rows in writeTaskConfigTable.
            tctWriter.addProduction(row.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(j));
        }

        compareList.clear();
        compareList = null;
        outputId = null;
        
        m_serializer.setEndianes(endianes);

        m_serializer.adjustIndex(alignment);
        
        a_lblSize.resolveLabelAsSize();
    }
    
//////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void generateBinSpecificContent(Object arg0) {
        // Bridges the untyped base-class hook to the typed overload. A non-SSPDocumentType
        // argument fails with a ClassCastException.
        generateBinSpecificContent ( (SSPDocumentType) arg0 );
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected String getConvParam() {
        // Builds a key=value; list of the four settings. For endianes 1, alignment 4, channel 2
        // and fsst "X", the result is "endianes=1;alignment=4;channel=2;fsst=X;".
        StringBuilder convParam = new StringBuilder();
        convParam.append("endianes=" + endianes + ";");
        convParam.append("alignment=" + alignment + ";");
        convParam.append("channel=" + channel + ";");
        convParam.append("fsst=" + fsst + ";");
        return convParam.toString();
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected XML2Binary getConverter() {
        // The converter serves as its own XML2Binary implementation for the base class.
        return this;
    }

}
