/*
 * Parses the external mapping block as a fixed sequence of reads from the shared reader, logging
 * each value at trace level. In order it reads a leading word, a reserved word, a cycle-time list,
 * an enable word, a doclink ID, a list of external-to-internal SSP ID pairs and two per-ID time
 * tables. Only read order keeps the fields aligned, since nothing here checks a length or CRC.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

public class ExternalMappingBlock extends AbstractBinReader {

	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	public ExternalMappingBlock(IReader reader) throws SafetyloopException {
		super(reader);

	}

	@Override
	public void readContent() throws SafetyloopException {
		readMainSection();
	    logger.trace("ende gelaende\n\n");
	}

	/**
	 * Each count is read as an unsigned 32-bit value and drives its loop directly, so a count of
	 * zero skips its list and a wrong count shifts every later field.
	 */
	private void readMainSection() throws SafetyloopException{
	    long value = reader.readUInt32();
		logger.trace(value);
		long reservedInt32U = reader.readUInt32(); //Reserved
		logger.trace(reservedInt32U);
	    long cycletimeItems = reader.readUInt32();
		logger.trace(cycletimeItems);
	    for (int i = 0; i < cycletimeItems; i++){
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "CycleTime SSPID").getValue());
	    	// The stored cycle time is multiplied by 1000 in long arithmetic before it is passed
	    	// on as a string, so a stored 5 becomes 5000. Even the largest unsigned 32-bit value
	    	// times 1000 fits in a long.
	    	long cycletime = reader.readUInt32()*1000;
	    	logger.trace(reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(cycletime), "CycleTime Value").getValue());    	
	    }

	    long vwEnable = reader.readUInt32(); //VWenable
		logger.trace(reader.readEntry(BinaryType.INT32U.getName(), String.valueOf(vwEnable), "VWenable").getValue()); 
	    Byte[] doclinkID = reader.readBytes(); //DoclinkID
	    logger.trace(reader.readEntry(BinaryType.SSP_ID.getName(), ByteUtils.toHexString(doclinkID), "VW DoclinkID").getValue());
	    long sspmappingItems = reader.readUInt32();    
	    logger.trace(sspmappingItems);
	    for (int i = 0; i < sspmappingItems; i++){
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "External SSPID").getValue());
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "Internal SSPID").getValue());
	    }
	    // Both tables start with their own count read from the current position, so they must
	    // follow the mapping list in this order.
	    readDefaultValidTimeTable();
	    readGraceTimeTable();

	}

	/**
	 * Each row holds an external and an internal SSP ID, a length, a reserved word and the default
	 * valid time. readGraceTimeTable reads the same row layout but ends with a grace time.
	 */
	private void readDefaultValidTimeTable() throws SafetyloopException {
		long nrElementsTable = reader.readUInt32();
		logger.trace(nrElementsTable);
		for (int i = 0; i < nrElementsTable; i++){
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "External SSPID").getValue());
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "Internal SSPID").getValue());
	    	logger.trace(reader.readEntry(BinaryType.INT32U, "Length").getValue());
	    	long reserverdInt32U = reader.readUInt32();
	    	logger.trace(reserverdInt32U);
	    	logger.trace(reader.readEntry(BinaryType.INT32U, "Default Valid Time").getValue());
		}	
	}

	private void readGraceTimeTable() throws SafetyloopException {
		long nrElementsTable = reader.readUInt32();
		logger.trace(nrElementsTable);
		for (int i = 0; i < nrElementsTable; i++){
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "External SSPID").getValue());
	    	logger.trace(reader.readEntry(BinaryType.SSP_ID, "Internal SSPID").getValue());
	    	logger.trace(reader.readEntry(BinaryType.INT32U, "Length").getValue());
	    	long reserverdInt32U = reader.readUInt32();
	    	logger.trace(reserverdInt32U);
	    	logger.trace(reader.readEntry(BinaryType.INT32U, "Grace Time").getValue());
		}
	}

}
