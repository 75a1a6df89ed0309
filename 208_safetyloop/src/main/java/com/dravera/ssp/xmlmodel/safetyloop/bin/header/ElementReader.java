/*
 * Reads header pieces from an IReader in a fixed order, each starting with a 32-bit code or count;
 * readKeyValues chains readText into KeyValues.parse to turn key=value text into HeaderEntry
 * objects.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.header;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

import java.util.List;

public class ElementReader {

	/**
	 * The reads must stay in stream order, code then name then version, and contextInfo goes to
	 * both readEntry calls.
	 */
	public static Header readHeaderWithId(final IReader binaryReader, final String contextInfo) throws SafetyloopException {
		final var headerCode = binaryReader.readUInt32();
		final ValueEntry formatName = binaryReader.readEntry(BinaryType.SSP_ID, contextInfo);
		final ValueEntry formatVersion = binaryReader.readEntry(BinaryType.INT32U, contextInfo);
		return new Header(headerCode, formatName, formatVersion);
	}

	public static Header readHeader(final IReader binaryReader) throws SafetyloopException {
		final var headerCode = binaryReader.readUInt32();
		// Here the name is the hex text of raw bytes and the version is the decimal text of a
		// 32-bit value.
		final String formatName = ByteUtils.toHexString(binaryReader.readBytes());
		final String formatVersion = Long.toString(binaryReader.readUInt32());
		return new Header(headerCode, formatName, formatVersion);
	}

	public static SizedValue readSizedValue(final IReader binaryReader, final String contextInfo) throws SafetyloopException {
		final var length = binaryReader.readUInt32();
		// The count is doubled before the read, so a stored 5 asks for 10, while the SizedValue
		// keeps 5.
		final ValueEntry value = binaryReader.readEntry(DataType.STRING, (int) length * 2, contextInfo);
		return new SizedValue(length, value);
	}

	public static String readText(final IReader binaryReader) throws SafetyloopException {
		final var length = binaryReader.readUInt32();
		return binaryReader.readString((int) length * 2);
	}

	public static List readKeyValues(final IReader binaryReader) throws SafetyloopException {
		return KeyValues.parse(readText(binaryReader));
	}
}
