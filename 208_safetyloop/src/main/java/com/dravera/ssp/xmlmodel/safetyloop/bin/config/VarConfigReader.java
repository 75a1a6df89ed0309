package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.ElementReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

/**
 * Reads the variable configuration block of one channel in the order SspTBlockHandlers lists it
 * from the XML: the block's access ID, then per instance its number and its RAM variables, NV
 * variables, function references and global references. Layout after the header, as the variable
 * configuration converter writes it: block length, block id and version, zero ID, access ID, zero
 * ID, CRC, zero word, then the configuration (length, id, version, instance count) and its
 * instances (length, id, version, number, the four counts, the records); every record starts with
 * its length, id and version and is padded to the alignment. A variable's value is its size in
 * raw bytes; a function reference's offset in the instance, its first field, is listed after the
 * other four numbers, where the XML's list has it.
 */
public class VarConfigReader extends AbstractBinReader {

	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public VarConfigReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		long length = reader.readUInt32();
		// the length field itself counts towards the section length
		long realLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize());
		if (length != realLength)
			throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + "!");

		log.trace(ByteUtils.toHexString(reader.readBytes()));
		log.trace(reader.readUInt32());
		readZeroId();
		reader.readValue(BinaryType.SSP_ID, "SSPTBlock");
		readZeroId();
		long expectedCrc = reader.readUInt32();
		if (reader.readUInt32() != 0)
			throw new SafetyloopException("Dummy CRC in VC not found");

		int configBegin = reader.getIndex();
		log.trace(ElementReader.readHeader(reader).getName());
		long instances = reader.readUInt32();
		for (long n = 0; n < instances; n++) {
			log.trace(ElementReader.readHeader(reader).getName());
			reader.readValue(BinaryType.INT32U, "SSPTBlockVarConfigInstanceData");
			long ramVariables = reader.readUInt32();
			long nvVariables = reader.readUInt32();
			long functionReferences = reader.readUInt32();
			long globalReferences = reader.readUInt32();
			for (long i = 0; i < ramVariables; i++) {
				log.trace(ElementReader.readHeader(reader).getName());
				reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGRAMVARIABLE");
				long size = Long.parseLong(reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGRAMVARIABLE").getValue());
				readCode(size, "SSPTBLOCKVARCONFIGRAMVARIABLE");
			}
			for (long i = 0; i < nvVariables; i++) {
				log.trace(ElementReader.readHeader(reader).getName());
				reader.readValue(BinaryType.SSP_ID, "SSPTBLOCKVARCONFIGNVVARIABLE");
				reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGNVVARIABLE");
				reader.readValue(BinaryType.INT8U, "SSPTBLOCKVARCONFIGNVVARIABLE");
				long size = Long.parseLong(reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGNVVARIABLE").getValue());
				readCode(size, "SSPTBLOCKVARCONFIGNVVARIABLE");
			}
			for (long i = 0; i < functionReferences; i++) {
				log.trace(ElementReader.readHeader(reader).getName());
				// the offset in the instance comes first in the binary and last in the XML's list
				long offset = reader.readUInt32();
				for (int f = 0; f < 4; f++)
					reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");
				reader.addEntry(BinaryType.INT32U.getName(), Long.toString(offset), "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");
				reader.readValue(BinaryType.SSP_ID, "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");
				reader.setIndex2(getAlignment());
			}
			for (long i = 0; i < globalReferences; i++) {
				log.trace(ElementReader.readHeader(reader).getName());
				reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGGLOBALREFERENCE");
				reader.readValue(BinaryType.INT32U, "SSPTBLOCKVARCONFIGGLOBALREFERENCE");
				reader.setIndex2(getAlignment());
			}
			reader.setIndex2(getAlignment());
		}
		int configEnd = reader.getIndex();
		if (expectedCrc != ByteUtils.crc32(ByteUtils.toByteArray(reader.readList(configBegin, configEnd - configBegin))))
			throw new SafetyloopException("crcs are unequal");
	}

	private void readZeroId() throws SafetyloopException {
		if (ByteUtils.toHexString(reader.readBytes()).toLowerCase().compareTo("0000000000000000") != 0)
			throw new SafetyloopException("Dummy ID in VC not found");
	}

	private void readCode(long size, String info) throws SafetyloopException {
		reader.readEntryWithLength(DataType.CODE, (int) size, info);
		// the value has a variable length, so the index is realigned after it
		reader.setIndex2(getAlignment());
	}
}
