/*
 * Turns typed reads from a binary stream into ConfigEntry records. Each readEntry variant decodes
 * or takes a value, wraps it with its type name and the caller's field name, appends it to one
 * shared EntrySink and returns it. The sink given to the constructor gathers entries in read
 * order, and readLengthValue hands that same sink back, so a caller such as AbstractBinReader
 * collects everything read so far. Values are kept as strings: decimal for numbers and booleans,
 * lowercase hex for identifiers and byte arrays.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntrySink;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

import java.math.BigInteger;

public class BinValueReader extends BinaryReader implements IReader {
	/**
	 * Receives every entry this reader creates; nothing here clears it, so reusing one instance
	 * keeps appending to it.
	 */
	private EntrySink dataList;

	public BinValueReader(EntrySink dataList) {
		this.dataList = dataList;
	}

	/**
	 * Decodes one fixed-size value and records it under its BinaryType name. An unsupported type
	 * throws before anything is added to the sink. Each type takes the BinaryReader method of its
	 * width, as the other readers use them: readUInt16 reads four bytes, readUInt8 and readInt32
	 * two, readInt16 one.
	 */
	@Override
	public ValueEntry readEntry (BinaryType type, String name)
			throws SafetyloopException {
		ConfigEntry entry = null;
		long value = 0;
		BigInteger bigInt;
		String valueStr;
		switch (type) {
		case INT64U:
			// 64-bit values go through BigInteger so the unsigned type keeps its full range; the
			// stored text is decimal.
			bigInt = super.readBigUnsigned();
			entry = new ConfigEntry(BinaryType.INT64U.getName(), bigInt.toString(), name);
			break;
		case INT64S:
			bigInt = super.readBigSigned();
			entry = new ConfigEntry(BinaryType.INT64S.getName(), bigInt.toString(), name);
			break;
		case INT32U:
			value = super.readUInt32();
			entry = new ConfigEntry(BinaryType.INT32U.getName(), Long.toString(value), name);
			break;
		case INT32S:
			value = super.readUInt16();
			entry = new ConfigEntry(BinaryType.INT32S.getName(), Long.toString(value), name);
			break;
		case INT16U:
			value = super.readUInt8();
			entry = new ConfigEntry(BinaryType.INT16U.getName(), Long.toString(value), name);
			break;
		case INT16S:
			value = super.readInt32();
			entry = new ConfigEntry(BinaryType.INT16S.getName(), Long.toString(value), name);
			break;
		case INT8U:
			value = super.readInt16();
			entry = new ConfigEntry(BinaryType.INT8U.getName(), Long.toString(value), name);
			break;
		case INT8S:
			value = super.readInt8();
			entry = new ConfigEntry(BinaryType.INT8S.getName(), Long.toString(value), name);
			break;
		case TBOOL:
			value = super.readBool();
			entry = new ConfigEntry(BinaryType.TBOOL.getName(), Long.toString(value), name);
			break;
		case SSP_ID:
			Byte[] byteArray = super.readBytes();
			// Each byte becomes two lowercase hex digits, so bytes 0x0A and 0xFF give "0aff".
			valueStr = ByteUtils.toHexString(byteArray);
			entry = new ConfigEntry(BinaryType.SSP_ID.getName(), valueStr, name);
			break;
		case SSP_TTIMES:
			value = super.readTTimes();
			entry = new ConfigEntry(BinaryType.SSP_TTIMES.getName(), Long.toString(value), name);
			break;
		default:
			throw new SafetyloopException("unsupported type: " + type.getName());
		}
		dataList.add(entry);
		return entry;
	}

	/**
	 * Decodes a variable-length value whose size the caller supplies; as in the fixed-size
	 * variant, an unsupported type throws before the sink is touched.
	 */
	@Override
	public ValueEntry readEntry (DataType type, int length, String name)
			throws SafetyloopException {
		ConfigEntry entry = null;
		String value = null;
		Byte[] byteArray;
		switch (type) {
		case BYTE_ARR:
			byteArray = super.readByteArray(length);
			value = ByteUtils.toHexString(byteArray);
			entry = new ConfigEntry(DataType.BYTE_ARR.getName(), value, name);
			break;
		case STRING:
			value = super.readString(length);
			entry = new ConfigEntry(DataType.STRING.getName(), value, name);
			break;
		case STRING0:
			// a length of -1 means the length is not known in advance
			if (length == -1) 
				value = super.readString0();
			else 
				value = super.readFixedString(length);
			entry = new ConfigEntry(DataType.STRING0.getName(), value, name);
			break;
		case CODE:
			value = super.readCode(length);
			entry = new ConfigEntry(DataType.CODE.getName(), value, name);
			break;
		default:
			throw new SafetyloopException("unsupported type: " + type.getName());
		}
		dataList.add(entry);
		return entry;
	}

	@Override
	public EntrySink readLengthValue() throws SafetyloopException {
		return this.dataList;
	}

	/**
	 * Records a value already in text form, with no decoding and no check of the type id against
	 * the known types.
	 */
	@Override
	public ValueEntry readEntry (String dataTypeId, String dataValue, String dataName) throws SafetyloopException {
		ConfigEntry value = new ConfigEntry(dataTypeId, dataValue, dataName);
		dataList.add(value);
		return value;
	}

}
