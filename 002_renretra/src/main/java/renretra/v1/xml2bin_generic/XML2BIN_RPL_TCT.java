/*
 * Converts a task configuration table document into one binary block for the configured channel
 * and fsst. Each conversion entry point first creates a fresh TaskConfigTableWriter, then
 * generateBinSpecificContent picks the matching block and writes it through the shared
 * m_serializer. Every section follows one pattern: reserve a 32-bit label, write an id and version
 * loaded from rpl.properties, write the content, pad to alignment, then resolve the label. Rows
 * pass their production and consumption entries to dataItemWriter, which is serialized once after
 * all rows, so two conversions must not run at once on one instance.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(
		majorVersion = "1", 
		minorVersion = "1", 
		revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: builduser $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Tue, 11 Jun 2013) $", 
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/developer/compiler/comp_r11_0s_32npoc_stack/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_TCT.java $")
@SupportedVersionInfo(majorSupVersion="1", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.tct.61131.v1")
public class XML2BIN_RPL_TCT extends XML2BIN_ConverterBase	
{		
	/**
	 * Both are applied to the serializer before any byte is written. Alignment also sets the
	 * padding after every section.
	 */
	final int endianess;	
	final int alignment;
	
	/**
	 * The pair selects the block to write. The block fsst is matched case-sensitively, while each
	 * production fsst is matched ignoring case.
	 */
	private final int channel;
	private final String fsst;

	/**
	 * Eight zero bytes, written as the user header and again in the id slot after the access id.
	 */
	private final byte[] zeroSspId = new byte[]{0,0,0,0,0,0,0,0};
	
	/**
	 * Maps each key below to the BlockInfo that supplies a section's id and version. If a key has
	 * no entry, the lookup returns null and the write fails with NullPointerException.
	 */
	final HashMap propertyEntries = new HashMap();
	private final String propertiesFileName = "rpl.properties";
	private final String[] propertyKeys = new String[]{
			"SSP_TBLOCK_ID",
			"SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2",
			"SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_2",
			
			"SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID",
			"SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID",
			"SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID",
			"SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID",
			
			"SSP_TBLOCK_DATA_INTERFACE_ID",
			"SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID",
			"SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"
	};
		
	
	/**
	 * Replaced on every convertFile or convertContent call. If neither has run, it is still null
	 * and writing rows fails.
	 */
	private TaskConfigTableWriter dataItemWriter;	

	public XML2BIN_RPL_TCT(int endianess, int alignment, int channel, String fsst) 
	{
		super(ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		
		this.channel = channel;
		this.fsst = fsst;
		
		// The block infos are loaded once, at construction, and are shared by every later
		// conversion.
		BlockInfo.loadBlockInfos(propertiesFileName, propertyEntries, propertyKeys);		
	}
	
	/**
	 * Same as the four-argument constructor, except that bLongGuard is passed on to the base
	 * class.
	 */
	public XML2BIN_RPL_TCT(int endianess, int alignment, int channel, String fsst, boolean bLongGuard)
	{
		super(bLongGuard, ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;		
		
		this.channel = channel;
		this.fsst = fsst;
		
		BlockInfo.loadBlockInfos(propertiesFileName, propertyEntries, propertyKeys);
	}
	
	@Override
	public byte[] convertFile(String filename) 
	{
		// A new writer per conversion keeps productions and consumptions from an earlier run out
		// of this output.
		dataItemWriter = new TaskConfigTableWriter(this);
		return super.convertFile(filename);		
	}

	/**
	* converts XML content
	* @return return converted content
	*/
	@Override
	public byte[] convertContent(SSPDocumentType xmlDoc, String toConsole) throws XML2BIN_execption
	{
		dataItemWriter = new TaskConfigTableWriter(this);
		return super.convertContent(xmlDoc, toConsole);
	}
		
	protected void generateBinSpecificContent(SSPDocumentType xmlDoc) {		
		// Assumes the document content is a block container. Any other content type throws
		// ClassCastException.
		SSPTBLOCKCONTAINER tct = (SSPTBLOCKCONTAINER) xmlDoc.getDocumentContent().getDocumentContentAny().getAny();
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianess);
		
		int noOfBlocks = 0;
		long chid = 0L;
		boolean found = false;
		
		noOfBlocks = tct.getSSPTBLOCK().size();

		// Scanning stops at the first match. Blocks before it are checked for null and a zero
		// chid, and later blocks are never examined, not even duplicates of the match.
		for(int i = 0; i < noOfBlocks; i++) 
		{
			// get one block from list
			SSPTBLOCK tctBlock = tct.getSSPTBLOCK().get(i);
			if(tctBlock == null) 	throw new XML2BIN_execption("no TCT block found");

			chid = tctBlock.getChid();
			
			// A zero chid aborts the conversion, so a converter built with channel 0 can never
			// find its block.
			if(chid == 0L)		throw new XML2BIN_execption("Invalid channel id found: " + chid);		
			
			// The long chid is compared with the int channel after widening. For example, with
			// channel 3 and fsst "A", a list holding chid 5 and then chid 3 with fsst "A" writes
			// the second block.
			if( (chid==channel) && (tctBlock.getFsst().equals(fsst)) )
			{
				writeTctBlock(tctBlock);	found = true;	break;
			}			
		}
		
		// An empty list makes the loop do nothing, so it is rejected here, as is a non-empty list
		// with no matching block.
		if (!found)	throw new XML2BIN_execption("no TCT block found");
	}

	/**
	 * Writes, in order: a block size label, the block id and version, the zero user header, the
	 * access id, a zero id, a checksum placeholder, and then the task configuration table.
	 */
	private void writeTctBlock(SSPTBLOCK tctBlock)
	{
		// Reserves a 32-bit slot at the current index; resolveLabelAsSize fills it at the end,
		// after padding.
		label BLOCK_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(BLOCK_Header);

		// <SSPBLOCKHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_ID")).getVersion());

		// <USERHEADER>
		m_serializer.write_SSP_ID(zeroSspId);
		// </USERHEADER>

		// <TACCESSID>		
		m_serializer.write_SSP_ID(tctBlock.getTAccessID().getSSPIDMD5().getValue());
		// </TACCESSID>

		m_serializer.write_SSP_ID(zeroSspId);
		// <SIGNATUREHEADER>
		
		label checkSum = new label(m_serializer);
		// The checksum slot is written as zero first, and startPos is read after it, so the
		// checksum never covers its own field.
		m_serializer.set_INT32ULabel(checkSum);
		m_serializer.write_INT32U(0L);		
		
		// startPos and endPos bound only the table bytes, so the header and the later padding fall
		// outside the CRC32.
		int startPos = m_serializer.getIndex();
		
		writeTaskConfigTable(tctBlock);
		
		int endPos = m_serializer.getIndex();
		
		// calculate checksum for this header.
		checkSum.resolveLabelAsCRC32(startPos, endPos);

		// Padding follows the CRC, so the pad bytes count toward the block size but not toward the
		// checksum.
		m_serializer.adjustIndex(alignment);

		BLOCK_Header.resolveLabelAsSize();
	}

	/**
	 * Writes the table header, seven 16-bit event task values, the online change flag, the project
	 * id, the row count, the rows inside their own size label, and then the data interface from
	 * dataItemWriter.
	 */
	private void writeTaskConfigTable(SSPTBLOCK tctBlock)
	{
		
		SSPTBLOCKTASKCONFIGTABLE taskConfigTable = tctBlock.getSSPTBLOCKTASKCONFIGTABLE();
		
		label Table_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(Table_Header);

		// <TASKCONFIGTABLEHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ID_2")).getVersion());
		// </TASKCONFIGTABLEHEADER>
		
		// <TASKCONFIGTABLECONTENT>
		m_serializer.write_INT16U(taskConfigTable.getU16StartEventTask().getValue()); //u16StartEventTask		
		m_serializer.write_INT16U(taskConfigTable.getU16StopEventTask().getValue());  //u16StopEventTask				
		m_serializer.write_INT16U(taskConfigTable.getU16Div0EventTask().getValue());  //u16Div0EventTask		
		m_serializer.write_INT16U(taskConfigTable.getU16OutOfBoundsEventTask().getValue());		//u16OutOfBoundsEventTask
		m_serializer.write_INT16U(taskConfigTable.getU16BeforeResetEventTask().getValue());		//u16BeforeResetEventTask
		m_serializer.write_INT16U(taskConfigTable.getU16AfterResetEventTask().getValue());		//u16AfterResetEventTask
		m_serializer.write_INT16U(taskConfigTable.getU16ShutDownResetEventTask().getValue());		//u16ShutDownResetEventTask
		m_serializer.write_TBOOL(taskConfigTable.getBOnlineChangeAllowed().getValue());			//bOnlineChangeAllowed		
		m_serializer.write_SSP_ID(taskConfigTable.getTProjectID().getSSPIDMD5().getValue());		//tProjectID
				
		int tCTRows = taskConfigTable.getSSPTBLOCKTASKCONFIGTABLEROW().size();
		// The row count is written as 16 bits, ahead of the rows' size label.
		m_serializer.write_INT16U(tCTRows);
		
		label list_row = new label(m_serializer);
		// This label spans only the rows and their padding. The data interface comes after it but
		// stays inside Table_Header.
		m_serializer.set_INT32ULabel(list_row);		
		// <TASKCONFIGTABLEROW>
		
		for(int i = 0; i < tCTRows; i++) 
		{
			// get one row from list
			SSPTBLOCKTASKCONFIGTABLEROW tCTRow = taskConfigTable.getSSPTBLOCKTASKCONFIGTABLEROW().get(i);
			// A null row aborts the whole conversion. Any rows already written stay in the
			// serializer.
			if(tCTRow == null) 			throw new XML2BIN_execption("Row is empty!");
			
			writeTaskConfigRow(tCTRow);
		}
		// </TASKCONFIGTABLEROW>
		
		m_serializer.adjustIndex(alignment);
		list_row.resolveLabelAsSize();		
				
		// This must follow every row, because the rows fill dataItemWriter through addProduction
		// and addConsumption.
		dataItemWriter.serialize();	// dataInterface		
		
		m_serializer.adjustIndex(alignment);		
		Table_Header.resolveLabelAsSize();	
		// </TASKCONFIGTABLECONTENT>
	}
	
	/**
	 * Writes the fixed row fields, including two signed 64-bit times, followed by four
	 * sub-sections. The call order of those sub-sections is the binary layout.
	 */
	private void writeTaskConfigRow(SSPTBLOCKTASKCONFIGTABLEROW tCTRow) 
	{
		label row_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(row_Header);
		// <TASKCONFIGTABLEROWHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_2")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_ROW_ID_2")).getVersion());
		// </TASKCONFIGTABLEROWHEADER>
		
		// <TASKCONFIGTABLEROWCONTENT>
		m_serializer.write_INT16U(tCTRow.getU16TaskNumber().getValue());	// u16TaskNumber
		m_serializer.write_INT16U(tCTRow.getU16TaskPriority().getValue());	// u16Priority
		m_serializer.write_INT64S(tCTRow.getTIntervalTime().getValue());			// tIntervalTime
		m_serializer.write_INT64S(tCTRow.getTWatchdogTime().getValue());			// tWatchdogTime
		m_serializer.write_INT8U(tCTRow.getU8WatchdogCounter().getValue());	// u8WatchdogCounter
		m_serializer.write_INT32U(tCTRow.getU32CodeIndex().getValue());		// u32CodeIndex
		m_serializer.write_INT32U(tCTRow.getU32ProgramInstanceNumber().getValue());		// u32ProgramInstanceNumber
		m_serializer.write_INT32U(tCTRow.getU32MaximumStackUsage().getValue());		// u32MaximumStackUsage
		
		// Production comes before consumption in the output, so swapping these calls changes the
		// format.
		writeInterruptConfig(tCTRow);
		writeOutputMask(tCTRow);
		writeProductionList(tCTRow);
		writeConsumptionList(tCTRow);
				
		m_serializer.adjustIndex(alignment);
		row_Header.resolveLabelAsSize();
		// </TASKCONFIGTABLEROWCONTENT>		
	}

	/**
	 * The interrupt element is used without a null check, so a row that lacks it throws
	 * NullPointerException.
	 */
	private void writeInterruptConfig(SSPTBLOCKTASKCONFIGTABLEROW tCTRow)
	{
		final SSPTBLOCKTASKCONFIGTABLEINTERRUPT taskConfigInterrupt = tCTRow.getSSPTBLOCKTASKCONFIGTABLEINTERRUPT();
		
		label configTaskInterrupt_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(configTaskInterrupt_Header);
		// <TASKCONFIGTABLEINTERRUPTHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_INTERRUPT_ID")).getVersion());
		// </TASKCONFIGTABLEINTERRUPTHEADER>
		
		// <TASKCONFIGTABLEINTERRUPTCONTENT>		
		m_serializer.write_INT32U(taskConfigInterrupt.getU32OffsetBit().getValue());	// u32OffsetBit
		m_serializer.write_INT32U(taskConfigInterrupt.getU32OffsetByte().getValue());	// u32OffsetByte
		
		m_serializer.write_INT16U(taskConfigInterrupt.getU16ESingleType().getValue()); 	// eSingleType
		m_serializer.write_INT16U(taskConfigInterrupt.getU16ESingleEdgeType().getValue());	// eSingleEdge
		
		m_serializer.adjustIndex(alignment);								
		configTaskInterrupt_Header.resolveLabelAsSize();		
		// </TASKCONFIGTABLEINTERRUPTCONTENT>
	}

	/**
	 * A missing mask, or a mask whose value is null, writes a size of 0. A mask with no data proxy
	 * throws.
	 */
	private void writeOutputMask(SSPTBLOCKTASKCONFIGTABLEROW tCTRow)
	{
		final SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK outputMask = tCTRow.getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();
	
		label outPutMask_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(outPutMask_Header);
		// <TASKCONFIGTABLEOUTPUTMASKHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_OUTPUT_MASK_ID")).getVersion());
		// </TASKCONFIGTABLEOUTPUTMASKHEADER>
		
		// <TASKCONFIGTABLEOUTPUTMASKCONTENT>
		if(outputMask == null)
		{
			m_serializer.write_INT32U(0);	// size of outputmask struct
		}
		else
		{
			byte[] maskEntriesVal;
					
			if (outputMask.getTDATAPROXYOUTPUTMASK() == null) 
				throw new XML2BIN_execption("No dataproxy in tct outputmast found");
			
			maskEntriesVal = outputMask.getTDATAPROXYOUTPUTMASK().getValue();
		
			if(maskEntriesVal == null)
			{
				m_serializer.write_INT32U(0);	// size of outputmask struct
			}
			else
			{			
				// For example, a 3-byte mask writes a size of 3, then the 3 bytes, then padding up
				// to the alignment.
				m_serializer.write_INT32U(maskEntriesVal.length);	// size of outputmask struct
								
				// An empty mask writes only its size of 0.
				if(maskEntriesVal.length > 0) m_serializer.write_ByteArr(maskEntriesVal);		
			}
		}
		
		m_serializer.adjustIndex(alignment);								
		outPutMask_Header.resolveLabelAsSize();		
		// </TASKCONFIGTABLEOUTPUTMASKCONTENT>
	}
	
	/**
	 * Writes the 32-bit count, then each consumption id, and passes each entry to dataItemWriter.
	 * A repeated id throws, but only after the earlier ids have been written and added.
	 */
	private void writeConsumptionList(SSPTBLOCKTASKCONFIGTABLEROW tCTRow)
	{
		label consumption_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(consumption_Header);
		// <TASKCONFIGTABLECONSUMPTIONLISTHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_CONSUMPTION_LIST_ID")).getVersion());
		// </TASKCONFIGTABLECONSUMPTIONLISTHEADER>
		
		// <TASKCONFIGTABLECONSUMPTIONLISTCONTENT>
		final int listCount = tCTRow.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().size();
		m_serializer.write_INT32U(listCount);			
		
		String chid = null;
		byte[] id = null;
		
		// Duplicates are found by Arrays.toString of the ID bytes. Two IDs with equal bytes count
		// as the same ID.
		Map foundTags = new HashMap(listCount);
		StringBuilder hexString = new StringBuilder();	
		
		for(int i = 0; i < listCount; i++) 
		{
			id = tCTRow.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(i).getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
			chid = Arrays.toString(id);
		
			// The first id is always stored. Each later id is looked up before it is stored.
			if(foundTags.isEmpty())
			{
				foundTags.put(chid, id);
			}
			else
			{				
				if(foundTags.containsKey(chid))
				{
					// Each byte is formatted with %x, without zero padding and as unsigned, so {5,
					// -2} reads "5FE" in the message.
					for(int k = 0; k < id.length; k++)					
						hexString.append(String.format("%1$x", id[k]));
					
					throw new XML2BIN_execption("Found same consumption ID twice in one row: " + hexString.toString().toUpperCase());
				}
				else
				{
					foundTags.put(chid, id);
				}
			}
			
			m_serializer.write_SSP_ID(id);			
			dataItemWriter.addConsumption(tCTRow.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(i));
		}
		
		foundTags.clear();
		foundTags = null;
		hexString = null;
		id = null;
		
		// Sets the configured byte order again before the padding and the next section.
		m_serializer.setEndianes(endianess);
				
		m_serializer.adjustIndex(alignment);								
		consumption_Header.resolveLabelAsSize();		
		// </TASKCONFIGTABLECONSUMPTIONLISTCONTENT>
	}
	
	/**
	 * Works like writeConsumptionList, but also requires each production fsst to match this
	 * converter's fsst, ignoring case.
	 */
	private void writeProductionList(SSPTBLOCKTASKCONFIGTABLEROW tCTRow)
	{
		label production_Header = new label(m_serializer);
		m_serializer.set_INT32ULabel(production_Header);
		// <TASKCONFIGTABLEPRODUCTIONLISTHEADER>
		m_serializer.write_SSP_ID(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo)propertyEntries.get("SSP_TBLOCK_TASK_CONFIG_TABLE_PRODUCTION_LIST_ID")).getVersion());
		// </TASKCONFIGTABLEPRODUCTIONLISTHEADER>
		
		// <TASKCONFIGTABLEPRODUCTIONLISTCONTENT>
		final int listCount = tCTRow.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().size();
		m_serializer.write_INT32U(listCount);
			
		String chid = null;
		byte[] id = null;
		
		Map foundTags = new HashMap(listCount);
		StringBuilder hexString = new StringBuilder();	
        
		for(int i = 0; i < listCount; i++) 
		{	
			final String channelId = tCTRow.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(i).getTDataItemID().getFsst();
			// A production with a null fsst fails this test and throws. A converter fsst of null
			// throws NullPointerException instead.
			if(!fsst.equalsIgnoreCase(channelId))
			{
				throw new XML2BIN_execption("FSST tag in production is not correct");
			}
			
			id = tCTRow.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(i).getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
			chid = Arrays.toString(id);
			
			if(foundTags.isEmpty())
			{
				foundTags.put(chid, id);
			}
			else
			{				
				if(foundTags.containsKey(chid))
				{
					for(int k = 0; k < id.length; k++)					
						hexString.append(String.format("%1$x", id[k]));
					
					// The check happens before the id is written, but the ids before it are
					// already in the output and in dataItemWriter.
					throw new XML2BIN_execption("Found same production ID twice in one row: " + hexString.toString().toUpperCase());
				}
				else
				{
					foundTags.put(chid, id);
				}
			}	        
			        
			m_serializer.write_SSP_ID(id);
			dataItemWriter.addProduction(tCTRow.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(i));
		}

		foundTags.clear();
		foundTags = null;
		hexString = null;
		id = null;
		
		m_serializer.setEndianes(endianess);
				
		m_serializer.adjustIndex(alignment);								
		production_Header.resolveLabelAsSize();	
		// </TASKCONFIGTABLEPRODUCTIONLISTCONTENT>
	}
	
	@Override
	protected void generateBinSpecificContent(Object XmlDoc) {
		// Entry from the base class. A document that is not an SSPDocumentType throws
		// ClassCastException.
		this.generateBinSpecificContent((SSPDocumentType) XmlDoc);
	}
	
	@Override
	protected String getConvParam () {
		// For example, endianess 0, alignment 4, channel 3 and fsst "X" give
		// "endianes=0;alignment=4;channel=3;fsst=X;".
		return "endianes=" + endianess + ";alignment=" + alignment + ";channel=" + channel + ";fsst=" + fsst + ";";
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
