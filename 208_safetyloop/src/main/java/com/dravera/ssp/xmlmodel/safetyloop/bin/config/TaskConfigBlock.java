/*
 * Parses and verifies the task configuration block. After a content-length check and an identity
 * header with zero placeholders, it reads a task configuration table and checks its bytes with
 * CRC32 against a stored value. The table and each sub-block begin with a length word, a block ID
 * and a version word. Each one throws if the bytes it consumed, counted from its length word,
 * differ from the stated length. SSP IDs gathered from every row go into instance lists, which
 * later size and validate the event mapping entries, so the rows must be read before the mappings.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class TaskConfigBlock extends AbstractBinReader {
	
	/**
	 * Maps each event mapping entry's hex SSP ID to its BlockInfo. The TreeMap is later walked in
	 * ascending key order, and an entry with a repeated ID replaces the earlier one.
	 */
	private TreeMap productionEntries = new TreeMap();
	private TreeMap consumptionEntries = new TreeMap();
	/**
	 * Holds the SSP IDs from the production ID sub-blocks of all rows. These lists are never
	 * cleared, so a second readContent call on the same instance adds to them.
	 */
	private List productionSspIds = new ArrayList();
	private List consumptionSspIds = new ArrayList();
	/**
	 * Holds the hex SSP ID of every event mapping entry in read order, duplicates included. They
	 * are checked against the collected ID lists once all entries have been read.
	 */
	private List productionKeys = new ArrayList();
	private List consumptionKeys = new ArrayList();
	
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	public TaskConfigBlock(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		readPayload();
	    logger.trace("ende gelaende\n\n");
	}

	/**
	 * The stored length must equal the range's code value minus the offset where this length word
	 * began.
	 */
	private void checkContentLength() throws SafetyloopException {
	    long length = reader.readUInt32();
	    long codeLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize());
	    if (length != codeLength) {
	    	throw new SafetyloopException("read content length: " + length + " differ from real length: " + codeLength + "!");
	    }
	    logger.trace(length);
	}

	private void readPayload() throws SafetyloopException {
		readChecked();
	}
	/**
	 * The first byte block and word are read and discarded. The access ID and task ID must equal
	 * the all-zero placeholder string, and the SSP access ID is read between them.
	 */
	private void readChecked() throws SafetyloopException {
		reader.readBytes();
        reader.readUInt32();
        String accessId = ByteUtils.toHexString(reader.readBytes());
        logger.trace(accessId);
        if (accessId.toLowerCase().compareTo("0000000000000000")!=0){
        	throw new SafetyloopException("Dummy ID not found");
        }
        String sspId = reader.readEntry(BinaryType.SSP_ID,"tAccessID SSPID").getValue(); //tAccessID
        logger.trace(sspId);
        String taskId = ByteUtils.toHexString(reader.readBytes());
        logger.trace(taskId);
        if (taskId.toLowerCase().compareTo("0000000000000000")!=0){
        	throw new SafetyloopException("Dummy ID not found");
        }
        long expectedCrc = reader.readUInt32();
        logger.trace(expectedCrc);
        // This word is only logged. The CRC range comes from the index before and after
        // readTaskConfigTable, not from this value.
        long crcLength = reader.readUInt32();
        logger.trace(crcLength);
        int posCodeBegin = reader.getIndex();
        readTaskConfigTable();
        int posCodeEnd = reader.getIndex();
        long actualCrc = ByteUtils.crc32(ByteUtils.toByteArray(reader.readList(posCodeBegin, posCodeEnd-posCodeBegin)));
        if (expectedCrc != actualCrc) {
        	throw new SafetyloopException("crcs are unequal");            	
        }
        // Alignment happens after the CRC is computed, so the padding bytes are outside the
        // checksummed range.
        reader.setIndex2(getAlignment());
	}

	/**
	 * Seven event task numbers and a project ID come before the row count. The count is read as
	 * one unsigned byte, so there can be at most 255 rows.
	 */
	private void readTaskConfigTable() throws SafetyloopException{
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32(); //BLOCK LENGTH RPL_TCT
		reader.readBytes(); //BLOCK ID RPL_TCT
		reader.readUInt32(); //BLOCK VERSION RPL_TCT
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-StartEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-StopEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-Div0EventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-OutOfBoundsEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-BeforeResetEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-AfterResetEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBlockTaskConfigTable-DownResetEventTask").getValue());
		logger.trace(reader.readEntry(BinaryType.SSP_ID, "SSPTBlockTaskConfigTable-tProjectID-SSPID").getValue());
		long nrOfRowElements = reader.readUInt8();
		logger.trace(nrOfRowElements);
		long U32Something = reader.readUInt32();
		logger.trace(U32Something);
		for (int i = 0; i < nrOfRowElements; i++){
			readTaskConfigRow();
		}
	    // The padding after the rows and after the event mappings counts toward the table's stated
	    // length, which is compared with the bytes consumed since its length word.
	    reader.setIndex2(getAlignment());
	    readEventMappings();
		reader.setIndex2(getAlignment());
		if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	}

	/**
	 * A row's sub-blocks are read in a fixed order: interrupt configuration, output mask, then
	 * production and consumption IDs. The IDs land in the shared lists here, before
	 * readEventMappings needs them.
	 */
	private void readTaskConfigRow() throws SafetyloopException{
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskNumber").getValue());
		logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskPriority").getValue());
		logger.trace(reader.readEntry(BinaryType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TIntervalTime").getValue());
		logger.trace(reader.readEntry(BinaryType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TWatchdogTime").getValue());
		logger.trace(reader.readEntry(BinaryType.INT8U, "SSPTBLOCKTASKCONFIGTABLEROW-u8WatchdogCounter").getValue());
		logger.trace(reader.readEntry(BinaryType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32CodeIndex").getValue());
		logger.trace(reader.readEntry(BinaryType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32ProgramInstanceNumber").getValue());
		readInterruptConfig();
		readOutputMask();
		readProductionIds();
		readConsumptionIds();
	    reader.setIndex2(getAlignment());
	    
		if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	}

	/**
	 * Reads a counted list of SSP IDs and appends each to productionSspIds, then aligns and checks
	 * the stated length. readConsumptionIds does the same for consumption IDs.
	 */
	private void readProductionIds() throws SafetyloopException{
			int posCodeBegin = reader.getIndex();
			long blockLength = reader.readUInt32();
			reader.readBytes();//blockid
			reader.readUInt32();//version
			long nrOfRowElements = reader.readUInt32();
			logger.trace(nrOfRowElements);
			for (int i = 0; i < nrOfRowElements; i++){
				String value = reader.readEntry(BinaryType.SSP_ID, "SSPBlockTaskConfigTableProduction SSPID").getValue(); //SSPID
				logger.trace(value);
				productionSspIds.add(value);
			}
		    reader.setIndex2(getAlignment());
			if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
		
	}

	private void readConsumptionIds() throws SafetyloopException{
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		long nrOfRowElements = reader.readUInt32();
		logger.trace(nrOfRowElements);
		for (int i = 0; i < nrOfRowElements; i++){
			String value = reader.readEntry(BinaryType.SSP_ID, "SSPBlockTaskConfigTableConsumption SSPID").getValue(); //SSPID
			logger.trace(value);
			consumptionSspIds.add(value);
		}
	    reader.setIndex2(getAlignment());
		if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	
}

	private void readOutputMask() throws SafetyloopException{
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		reader.getIndex();
		long nrOfRows = reader.readUInt32();
		// A mask length of zero skips the byte array, leaving only the framing words and the
		// alignment.
		if (nrOfRows>0){
			logger.trace(reader.readEntry(DataType.BYTE_ARR,(int)nrOfRows, "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK"));
		}
	    reader.setIndex2(getAlignment());
		if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	
	}

	private void readInterruptConfig() throws SafetyloopException{
			int posCodeBegin = reader.getIndex();
			long blockLength = reader.readUInt32();
			reader.readBytes();//blockid
			reader.readUInt32();//version
			logger.trace(reader.readEntry(BinaryType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetBit").getValue());
			logger.trace(reader.readEntry(BinaryType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetByte").getValue());
			logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleType").getValue());
			logger.trace(reader.readEntry(BinaryType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleEdgeType").getValue());
	
		    reader.setIndex2(getAlignment());
			if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
		
	}

	/**
	 * All production entries are read first, then the map is walked from firstKey through
	 * higherKey. For each key, the checksum and offset pair is recorded once per matching row ID,
	 * and size counts down to zero. For example, if the rows list ID ab twice and an entry has ID
	 * AB, size is 2 and the pair is recorded twice. Consumptions then follow the same steps.
	 */
	private void readEventMappings() throws SafetyloopException{
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		long nrOfProductions = reader.readUInt32();
		long nrOfConsumptions = reader.readUInt32();
		for (int i = 0; i < nrOfProductions; i++){
			readProductionEntry();
		}
		if (!productionEntries.isEmpty()) {
		    String key = (String) productionEntries.firstKey();
		    while (key != null) {
		    	BlockInfo info = (BlockInfo) productionEntries.get(key);

		    	while (info.size > 0){
					reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(info.checksum), "prod " + key + " Offset"); 
					reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(info.offset), "prod " + key + " Length");
					info.size--;
				}
		        key = (String) productionEntries.higherKey(key);
		    }
		}

		for (int i = 0; i < nrOfConsumptions; i++){
			readConsumptionEntry();
		}
		if (!consumptionEntries.isEmpty()) {
		    String key = (String) consumptionEntries.firstKey();
			while (key != null) {
		    	BlockInfo info = (BlockInfo) consumptionEntries.get(key);

		    	while (info.size > 0){
					reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(info.checksum), "cons " + key + " Offset");
					reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(info.offset), "cons " + key + " Length");
					info.size--;
				}
		        key = (String) consumptionEntries.higherKey(key);
		    }
		}

	    // No alignment is applied before this size check, since the caller aligns afterwards.
	    if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	    checkProductionIds();
	    checkConsumptionIds();
	}

	/**
	 * Size is the number of collected production IDs that equal this entry's ID ignoring case, so
	 * the rows must already have been read.
	 */
	private void readProductionEntry() throws SafetyloopException{
		BlockInfo info = new BlockInfo(this);
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		String sspId = ByteUtils.toHexString(reader.readBytes());
		productionKeys.add(sspId);
		info.checksum = reader.readUInt32();
		info.offset = reader.readUInt32();
		info.size = 0;
		for (Iterator iter = productionSspIds.iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			if (0 == key.compareToIgnoreCase(sspId))
				info.size++;
		}
		productionEntries.put(sspId, info);
	    if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
		
	}
	
	private void readConsumptionEntry() throws SafetyloopException{
		BlockInfo info = new BlockInfo(this);
		int posCodeBegin = reader.getIndex();
		long blockLength = reader.readUInt32();
		reader.readBytes();//blockid
		reader.readUInt32();//version
		String sspId = ByteUtils.toHexString(reader.readBytes());
		consumptionKeys.add(sspId);
		info.checksum = reader.readUInt32();
		info.offset = reader.readUInt32();
		info.size = 0;
		for (Iterator iter = consumptionSspIds.iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			if (0 == key.compareToIgnoreCase(sspId))
				info.size++;
		}
		consumptionEntries.put(sspId, info);
	    if( blockLength != reader.getIndex() - posCodeBegin) {throw new SafetyloopException("Size does not match at " + "RPL_TCT");}
	}
	
	/**
	 * Every entry key must equal at least one collected production ID, compared with case, or the
	 * parse fails. An empty key list passes. The flag is reset after each key so that one key's
	 * match does not carry over to the next.
	 */
	private void checkProductionIds() throws SafetyloopException{
		boolean sspValid = false;
		for (Iterator iter = productionKeys.iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			for (Iterator iter2 = productionSspIds.iterator(); iter2.hasNext();) {
				String key2 = (String) iter2.next();
				if (0 == key.compareTo(key2)) {
					sspValid = true;
					break;
				}
			}
			if (!sspValid) {
				throw new SafetyloopException("production SSP_ID invalid !");
			}
			sspValid = false;
		}	
	}
	
	/**
	 * Applies the same rule to the consumption keys, checking each against the consumption IDs
	 * collected from the rows.
	 */
	private void checkConsumptionIds() throws SafetyloopException{
		boolean sspValid = false;
		for (Iterator iter = consumptionKeys.iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			for (Iterator iter2 = consumptionSspIds.iterator(); iter2.hasNext();) {
				String key2 = (String) iter2.next();
				if (0 == key.compareTo(key2)) {
					sspValid = true;
					break;
				}
			}
			if (!sspValid) {
				throw new SafetyloopException("consumption SSP_ID invalid !");
			}
			sspValid = false;
		}		
	}
}
