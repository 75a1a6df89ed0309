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
 * Reads the instance table of one channel, in the order ChannelTableParser lists it from the XML:
 * fsst and channel, the access ID, then per row the instance, code, data and init data
 * references with the task number and the two flags. Layout after the header, as the instance
 * table converter writes it: block length, block id and version, zero ID, access ID, zero ID,
 * table CRC, zero word, then the table (length, id, version, row count) and its rows (length, id,
 * version, fields), each padded to the alignment.
 */
public class InstanceTableReader extends AbstractBinReader {

	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public InstanceTableReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		long length = reader.readUInt32();
		// the length field itself counts towards the section length
		long realLength = super.getTransSuppRange().getCode() - (reader.getIndex() - BinaryType.INT32U.getSize());
		if (length != realLength)
			throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + "!");

		reader.addEntry(DataType.STRING.getName(), getDocName(), "fsst");
		reader.addEntry(DataType.STRING.getName(), String.valueOf(getChannel()), "chid");

		log.trace(ByteUtils.toHexString(reader.readBytes()));
		log.trace(reader.readUInt32());
		readZeroId();
		reader.readValue(BinaryType.SSP_ID, "tAccess_ID");
		readZeroId();
		long expectedCrc = reader.readUInt32();
		if (reader.readUInt32() != 0)
			throw new SafetyloopException("Dummy CRC in IT not found");

		int tableBegin = reader.getIndex();
		log.trace(ElementReader.readHeader(reader).getName());
		long rows = reader.readUInt32();
		log.trace(rows);
		for (long i = 0; i < rows; i++) {
			log.trace(ElementReader.readHeader(reader).getName());
			reader.readValue(BinaryType.SSP_ID, "tInstance_ID");
			reader.readValue(BinaryType.INT32U, "u32InstanceNumber");
			reader.readValue(BinaryType.INT32U, "u32ParentInstanceNumber");
			reader.readValue(BinaryType.INT32U, "u32OffsetInParentInstance");
			reader.readValue(BinaryType.SSP_ID, "tCodeAccess_ID");
			reader.readValue(BinaryType.INT32U, "u32CodeIndex");
			reader.readValue(BinaryType.SSP_ID, "tDataAccess_ID");
			reader.readValue(BinaryType.INT16U, "u16TaskNumber");
			reader.readValue(BinaryType.INT32U, "u32InitDataOffset");
			reader.readValue(BinaryType.INT32U, "u32InitDataSize");
			reader.readValue(BinaryType.SSP_ID, "tInitDataAccess_ID");
			reader.readValue(BinaryType.TBOOL, "channelAonly");
			reader.readValue(BinaryType.TBOOL, "protected");
			reader.setIndex2(getAlignment());
		}
		int tableEnd = reader.getIndex();
		if (expectedCrc != ByteUtils.crc32(ByteUtils.toByteArray(reader.readList(tableBegin, tableEnd - tableBegin))))
			throw new SafetyloopException("crcs are unequal");
	}

	private void readZeroId() throws SafetyloopException {
		if (ByteUtils.toHexString(reader.readBytes()).toLowerCase().compareTo("0000000000000000") != 0)
			throw new SafetyloopException("Dummy ID in IT not found");
	}
}
