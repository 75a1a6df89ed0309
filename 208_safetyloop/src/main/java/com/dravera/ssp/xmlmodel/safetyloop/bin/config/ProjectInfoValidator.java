/*
 * Checks and trace-logs a project info table. readContent switches the base class into "fs" mode,
 * then compares the top-level length with the end of the transport range. It then reads the header
 * and a fixed run of length-prefixed strings, 32-bit numbers, a 64-bit build time, two SSP IDs and
 * a counted list of DM config SSP IDs. Finally it aligns the index. Unlike the device config
 * reader, the project strings carry no block length of their own, so only the top-level length is
 * checked.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

//** Diese Klasse dient zum Lesen und Ausgeben von Table-Files
public class ProjectInfoValidator extends AbstractBinReader {
	

	private static Logger logger =  Logger.getLogger(LoggerConfig.class);

	public ProjectInfoValidator(IReader reader) throws SafetyloopException {
		super(reader);
		
	}


	@Override
	public  void readContent()
			throws SafetyloopException {
		
		super.setFsstMode("fs");
		
		checkLength();
		readProjectInfo();
		
		logger.trace("ende gelaende\n\n");
		
	}
	
	private void checkLength() throws SafetyloopException {
		long contentLength;
		long realLength;
		contentLength = reader.readUInt32();  //TopLevel Header
		// realLength runs from the start of the length field to the range code, as in the device
		// config reader. The stored length must match it exactly.
		realLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize()) ;
		if (contentLength  != realLength) {
			throw new SafetyloopException("read content length: "
					+ contentLength + " differ from real length: "
					+ realLength + "!");
		}	
		logger.trace(contentLength);
	}

	
	private void readProjectInfo() throws SafetyloopException {

		reader.readBytes();
		reader.readUInt32(); //ignore version
		readProjectStrings();

		// The index is aligned after the strings and IDs, so the padding is consumed before
		// readContent finishes.
		reader.setIndex2(super.getAlignment());
	
	}
	
	/**
	 * The field order matches the byte layout; every read advances the shared index, so reordering
	 * or dropping a read shifts every later field.
	 */
	private void readProjectStrings() throws SafetyloopException {
		long stringLength;

		//Project Name
		stringLength  =reader.readUInt32();
		// A length of 0 means the string is absent and no bytes are consumed. Otherwise the count
		// is in characters and twice that many bytes are read, so 5 reads 10 bytes.
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING, (int)stringLength * 2, "ProjectName").getValue();  //null bytes
			logger.trace(str);
		}
		
		//Installation Name
		stringLength  =reader.readUInt32();
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING, (int)stringLength * 2, "ProjectName").getValue();  //null bytes
			logger.trace(str);
		}
		
		//Firmware Name
		stringLength  =reader.readUInt32();
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING,(int)stringLength * 2, "FirmwareVersion").getValue();  //null bytes
			logger.trace(str);
		}
		
		//Pas Version
		stringLength  =reader.readUInt32();
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING, (int)stringLength * 2, "PasVersion").getValue();  //null bytes
			logger.trace(str);
		}
		
		//ReleaseCycleNumber
		logger.trace(reader.readEntry(BinaryType.INT32U,"ReleaseCycleNumber").getValue());

		//BugfixNumber
		logger.trace(reader.readEntry(BinaryType.INT32U,"BugfixNumber").getValue());

		//integrationSlice
		stringLength  =reader.readUInt32();
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING, (int)stringLength * 2, "IntegrationSlice").getValue();  //null bytes
			logger.trace(str);
		}

		//BuildNumber
		logger.trace(reader.readEntry(BinaryType.INT32U,"BuildNumber").getValue());

		//PasRelease
		stringLength  =reader.readUInt32();
		if (stringLength > 0) {
			String str = reader.readEntry(DataType.STRING, (int)stringLength * 2, "PasRelease").getValue();  //null bytes
			logger.trace(str);
		}

		//ProjectBuildTime
		logger.trace(reader.readEntry(BinaryType.INT64U,"ProjectBuildTime").getValue());

		//ProjectFSChecksumStaticConfiguration
		logger.trace(reader.readEntry(BinaryType.INT32U,"ProjectFSChecksumStaticConfiguration").getValue());

		//DeviceOrderNumber
		logger.trace(reader.readEntry(BinaryType.INT32U,"DeviceOrderNumber").getValue());

		//ProductClassNumber
		logger.trace(reader.readEntry(BinaryType.INT32U,"ProductClassNumber").getValue());

		//Link to Licence Document SSPID
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"Link to Licence Document SSPID").getValue());

		//Network Device Type SSPID
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"Network Device Type SSPID").getValue());
		
		long entries;
		// A count of 0 reads no IDs; otherwise exactly that many SSP IDs follow.
		entries = reader.readUInt32();
		for (int index =0; index < entries; index++) {
			logger.trace(reader.readEntry(BinaryType.SSP_ID,"DMConfig SSPID").getValue());
		}
	}

}
