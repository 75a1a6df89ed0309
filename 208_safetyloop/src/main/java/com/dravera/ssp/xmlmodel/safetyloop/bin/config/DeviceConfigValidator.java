/*
 * Walks a device configuration table through the shared reader and checks sizes as it goes. The
 * values it reads are only trace-logged. readContent first compares the top-level length with the
 * end of the transport range. It then reads the config header and three sized sub-blocks in file
 * order: common config, SE group list, SE list. Each sub-block begins with a 4-byte length that
 * counts itself. After the block is read, the index is aligned and the bytes consumed must equal
 * that length, or a SafetyloopException is thrown. Every read advances the shared reader index, so
 * the calls must stay in this order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

//** Diese Klasse dient zum Lesen und Ausgeben von DeviceConfig-Table-Files
public class DeviceConfigValidator extends AbstractBinReader {
	

	
	
	private static Logger logger =  Logger.getLogger(LoggerConfig.class);

	public DeviceConfigValidator(IReader reader) throws SafetyloopException {
		super(reader);  
		
	}


	@Override
	public void readContent()
			throws SafetyloopException {
		
		checkLength();
		readConfig();
		
		
		logger.trace("ende gelaende\n\n");
		
	}
	
	
	
	private void checkLength() throws SafetyloopException {
		long contentLength;
		long realLength;
		contentLength = reader.readUInt32();  //TopLevel Header
		// The index is moved back by the width of the length field just read, so realLength runs
		// from the start of that field to the range code. For example, a field at 100 and a code
		// of 260 give 160, and the stored length must equal it exactly, with no rounding.
		realLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize()) ;
		if (contentLength  != realLength) {
			throw new SafetyloopException("read content length: "
					+ contentLength + " differ from real length: "
					+ realLength + "!");
		}	
		logger.trace(contentLength);
	}

	
	private void readConfig() throws SafetyloopException {
		//DM Configurations
		reader.readBytes();
		reader.readUInt32(); //ignore version
		readDMCommonConfig();
		readDMSEGroupList();
		readDMSEList();
		
		// The index is adjusted with the base-class alignment after the last sub-block, before
		// control returns to readContent.
		reader.setIndex2(super.getAlignment());
		
	}

	private void readDMCommonConfig() throws SafetyloopException {
		int startIndex;
        long length;
        // startIndex is taken before the length field, so the stored length counts the field
        // itself.
        startIndex = reader.getIndex();
        length = reader.readUInt32();
        
		reader.readBytes();
		reader.readUInt32(); //ignore version
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"EbConfigDoc SSPID").getValue());
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"DbConfigDoc SSPID").getValue());
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"BootUpEntityGroup SSPID").getValue());
		logger.trace(reader.readEntry(BinaryType.INT32U,"tDeviceCycleTime").getValue());
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"CommunicationEntityGroup SSPID").getValue());
		logger.trace(reader.readEntry(BinaryType.INT32U,"u32SNTPClient_ClientIsEnabled").getValue());
		
		//IP Addresses
		long iplength = reader.readUInt32();
		
		logger.trace(reader.readEntry(BinaryType.INT32U,"u32SNTPClient_Port").getValue());
		logger.trace(reader.readEntry(BinaryType.INT32U,"u32SNTPServer_ServerIsEnabled").getValue());
		// The IP address length was read before the port and server flags but applies here. It is
		// counted in characters of two bytes each, so 9 gives an 18-byte string.
		String ipAddress = reader.readEntry(DataType.STRING, (int)iplength * 2, "IpAddress").getValue();  //null bytes
		logger.trace(ipAddress);

		reader.setIndex2(super.getAlignment());
        // The check runs after alignment, so padding bytes count toward the stored length.
        if (reader.getIndex() - startIndex != length) {
        	throw new SafetyloopException("Error: readDMCommonConfig wrong size");
        }

	}
	
	private void readDMSEGroupList() throws SafetyloopException {
		int startIndex;
        long length;
        startIndex = reader.getIndex();
        length = reader.readUInt32();
        
		reader.readBytes();
		reader.readUInt32(); //ignore version
		long entries = reader.readUInt32();
				
		// Each group entry is a nested sized block that readSEListEntry reads and checks on its
		// own; a count of 0 reads no entries.
		for (int index=0; index < entries; index++) {
			readSEListEntry();
		}
		
		reader.setIndex2(super.getAlignment());
        if (reader.getIndex() - startIndex != length) {
        	throw new SafetyloopException("Error: readDMSEGroupList wrong size");
        }
	}


	private void readDMSEList() throws SafetyloopException {
		int startIndex;
        long length;
        startIndex = reader.getIndex();
        length = reader.readUInt32();
        
		reader.readBytes();
		reader.readUInt32(); //ignore version
		long entries = reader.readUInt32();
				
		for (int index=0; index < entries; index++) {
			// Each list entry is a single SSP ID with no inner length field.
			logger.trace(reader.readEntry(BinaryType.SSP_ID,"TSEConfigDoc SSPID").getValue());
		}
		
		reader.setIndex2(super.getAlignment());
        if (reader.getIndex() - startIndex != length) {
        	throw new SafetyloopException("Error: readDMSEList wrong size");
        }
	}

	
	/**
	 * Reads one SE group: a length field, a header, the group's SSP ID, then a counted run of
	 * system-entity SSP IDs. After alignment, the bytes consumed from the length field onward must
	 * match the stored length.
	 */
	private void readSEListEntry() throws SafetyloopException {
		int startIndex;
        long length;
        long count;
        startIndex = reader.getIndex();
        length = reader.readUInt32();
        
		reader.readBytes();
		reader.readUInt32(); //ignore version
		logger.trace(reader.readEntry(BinaryType.SSP_ID,"TSEGroup SSPID").getValue());
		count =  reader.readUInt32();
		for (int index = 0; index < count; index++) {
			logger.trace(reader.readEntry(BinaryType.SSP_ID,"SystemEntity SSPID").getValue());
		}
		
		reader.setIndex2(super.getAlignment());
        if (reader.getIndex() - startIndex != length) {
        	throw new SafetyloopException("Error: readSEListEntry wrong size");
        }
	}


}
